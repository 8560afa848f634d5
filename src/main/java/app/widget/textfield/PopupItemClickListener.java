/*
 * Connects MaterialAutoCompleteTextView's own popup back to the field. The field's constructor
 * registers it on that popup. A click reads the item at the position from the adapter view and
 * passes it to setTextFromItem, so the text changes without starting a filter, and then the popup
 * is dismissed.
 */
package app.widget.textfield;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the clicked item of the field's popup as the field's text and closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener
{
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public PopupItemClickListener(MaterialAutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MaterialAutoCompleteTextView.setTextFromItem(autoCompleteTextView, parent.getItemAtPosition(position));
        autoCompleteTextView.popup.dismiss();

    }
}
