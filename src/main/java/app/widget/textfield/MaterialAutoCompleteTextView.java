/*
 * Auto-complete field meant to sit inside a TextInputLayout. It takes that layout's hint, counts
 * the layout's end icon into its width, and keeps its own ListPopupWindow that is anchored to
 * itself and shares its adapter. The constructor wraps the context with the theme overlay, reads
 * the styled attributes and builds the popup; setAdapter keeps the popup in step afterwards. A
 * click in that popup goes to PopupItemClickListener, which calls setTextFromItem and dismisses
 * it. getHint, onAttachedToWindow and onMeasure all find the enclosing layout through
 * findTextInputLayout.
 */
package app.widget.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import app.widget.theme.MaterialThemeOverlay;

import com.garmenix.opus_mp3.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * Auto-complete field that, under an AT_MOST width, widens itself to fit up to 15 list items. With
 * touch exploration on, it calls popup.show() in place of the standard dropdown.
 */
public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView
{

    /**
     * Scratch rect allocated once and reused by every onMeasure call to receive the popup
     * background's padding.
     */
    public final Rect tempRect;

    /**
     * Read by showDropDown, which treats a null manager as touch exploration being off.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * Modal popup separate from the dropdown that super manages; showDropDown shows it under touch
     * exploration, and onMeasure reads its selection and background.
     */
    public final ListPopupWindow popup;

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with materialThemeOverlay before super runs, so style attributes
        // resolve against the overlay. From here on getContext() returns that wrapped context, not
        // the parameter.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        tempRect = new Rect();
        // The attributes, the accessibility manager and the popup all use the wrapped context, so
        // the overlay reaches them as well.
        Context context2 = getContext();
        // The theme's autoCompleteTextViewStyle is tried first;
        // Widget_AppCompat_AutoCompleteTextView is the fallback when the theme does not set it.
        TypedArray obtainStyledAttributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        com.google.android.material.R.styleable.MaterialAutoCompleteTextView,
                        R.attr.autoCompleteTextViewStyle,
                        R.style.Widget_AppCompat_AutoCompleteTextView);
        // When the styled attribute at index 0 is present and equals 0, the key listener is
        // removed, so typing is off and the text changes only programmatically.
        if (obtainStyledAttributes.hasValue(0)
                && obtainStyledAttributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        accessibilityManager =
                (AccessibilityManager) context2.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The popup's look comes from listPopupWindowStyle in the wrapped theme.
        popup = new ListPopupWindow(context2, null, R.attr.listPopupWindowStyle, 0);
        // While a modal popup is shown, it takes touch and key focus.
        popup.setModal(true);
        popup.setAnchorView(this);
        // INPUT_METHOD_NOT_NEEDED lets this popup window ignore the soft keyboard rather than
        // interact with it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // getAdapter() is read here and again in setAdapter, so the popup holds whatever adapter
        // the view holds at each point.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new PopupItemClickListener(this));
        // Recycled only after every read; a TypedArray must not be read once recycled.
        obtainStyledAttributes.recycle();
    }

    /**
     * Static so that PopupItemClickListener can call it with the field. The item becomes text
     * through convertSelectionToString, which for a filterable adapter asks the adapter's filter.
     */
    public static void setTextFromItem(MaterialAutoCompleteTextView autoCompleteTextView, Object item) {
        // From API 17 the second argument false suppresses filtering. Below that, the adapter is
        // detached around setText so the change cannot start a filter, then the same adapter is
        // restored. Keep that order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            autoCompleteTextView.setText(autoCompleteTextView.convertSelectionToString(item), false);
        } else {
            ListAdapter listAdapter = autoCompleteTextView.getAdapter();
            autoCompleteTextView.setAdapter(null);
            autoCompleteTextView.setText(autoCompleteTextView.convertSelectionToString(item));
            // The intersection cast is there to satisfy setAdapter's generic bound; the object is
            // the same adapter removed above, possibly null.
            autoCompleteTextView.setAdapter((ListAdapter & Filterable) listAdapter);
        }
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        // The enclosing layout is looked up again here, after the view has joined a hierarchy.
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // super.getHint() is used so that the field's own hint is tested rather than the layout
        // hint returned by the override.
        if (textInputLayout != null
                && textInputLayout.isHintEnabled()
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            // Only for one manufacturer, only inside a TextInputLayout with its hint enabled, and only when
            // this field has no hint of its own, an empty non-null hint is set.
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first; afterwards only the width is reconsidered, and the height always
        // stays as super set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only AT_MOST widens the view; EXACTLY and UNSPECIFIED keep super's result.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            // The width from super is saved before any item views are measured, because it becomes
            // the lower bound.
            int measuredWidth = getMeasuredWidth();

            ListAdapter listAdapter = getAdapter();
            TextInputLayout textInputLayout = findTextInputLayout();
            int itemsWidth = 0;
            // Starts as view type 0, the type the first item is assumed to have, so a type-0 first
            // item gets no convertView anyway. After the loop it is overwritten with the computed
            // width.
            int widthOrViewType = 0;
            if (listAdapter != null && textInputLayout != null) {
                // UNSPECIFIED lets each item report its natural width; the size parts carry the
                // field's measured size but that mode ignores them.
                int makeMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                int makeMeasureSpec2 =
                        View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

                // No selection gives -1, clamped to 0. The window is the 15 items ending just
                // before selected+15, capped at the count. Selected 30 of 100 gives 30..44, none
                // gives 0..14, and a count of 5 gives 0..4.
                int max = Math.max(0, popup.isShowing() ? popup.getSelectedItemPosition() : -1);
                View view = null;
                int min = Math.min(listAdapter.getCount(), max + 15);
                for (int position = Math.max(0, min - 15); position < min; position++) {
                    int itemViewType = listAdapter.getItemViewType(position);
                    // A convert view is reused only between items of the same view type; a type
                    // change forces a fresh view.
                    if (itemViewType != widthOrViewType) {
                        view = null;
                        widthOrViewType = itemViewType;
                    }
                    // The previous view goes back in as convertView, so the adapter can reuse one
                    // view across the window; the layout is passed as the parent.
                    view = listAdapter.getView(position, view, textInputLayout);
                    // Item views created without a parent may have no layout params; they get
                    // WRAP_CONTENT both ways before they are measured.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(makeMeasureSpec, makeMeasureSpec2);
                    // Only the widest item counts; narrower ones never lower itemsWidth.
                    itemsWidth = Math.max(itemsWidth, view.getMeasuredWidth());
                }
                // The background's left and right padding are added so the popup frame is counted
                // in the width; with no background nothing is added.
                Drawable background = popup.getBackground();
                if (background != null) {
                    background.getPadding(tempRect);
                    Rect rect = tempRect;
                    itemsWidth += rect.left + rect.right;
                }
                // widthOrViewType now holds a width: widest item, plus background padding, plus
                // end icon. For example 200 + 8 + 8 + 48 = 264.
                widthOrViewType = itemsWidth + textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // Never narrower than super's width and never wider than the spec size. Without an
            // adapter or an enclosing layout, the extra width is 0.
            setMeasuredDimension(
                    Math.min(
                            Math.max(measuredWidth, widthOrViewType), View.MeasureSpec.getSize(widthMeasureSpec)),
                    getMeasuredHeight());
        }
    }

    /**
     * Walks the whole parent chain and returns the nearest TextInputLayout ancestor, or null if
     * there is none.
     */
    public final TextInputLayout findTextInputLayout() {
        // Parents are checked nearest first, so with nested layouts the innermost TextInputLayout
        // is returned.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T t) {
        // super must run first, so that getAdapter() already returns the new adapter when the
        // popup is updated.
        super.setAdapter(t);
        // Keeps popup on the same adapter as this view, as the constructor does.
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        // When accessibilityManager is null, or touch exploration is off, the standard dropdown of
        // super is used.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            popup.show();
        } else {
            super.showDropDown();
        }
    }
}
