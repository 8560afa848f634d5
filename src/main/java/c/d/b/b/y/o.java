package c.d.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the clicked item of p's popup as p's text and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener
{
    public final p a;

    public o(p autoCompleteTextView) {
        a = autoCompleteTextView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.a(a, parent.getItemAtPosition(position));
        a.e.dismiss();
    }
}
