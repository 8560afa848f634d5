/*
 * Builds the themed context that MaterialAutoCompleteTextView passes to its super constructor. It
 * reads materialThemeOverlay from the view's attributes and default style and wraps the context in
 * a ContextThemeWrapper with that overlay. It then reapplies any android:theme, or failing that
 * app:theme, given on the view, so those still take effect over the overlay.
 */
package app.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garmenix.opus_mp3.R;

public class MaterialThemeOverlay
{
    /**
     * Index 0 is android:theme and index 1 is the app theme attribute; wrap reads them at those
     * positions.
     */
    public static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    /**
     * A single-entry array, so the overlay id is read at index 0.
     */
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * Returns the context wrapped with materialThemeOverlay. Without an overlay, or when it is
     * already wrapped with the same overlay, the input comes back unchanged.
     */
    public static Context wrap(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        // 得到 materialThemeOverlay
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay is set.
        int themeRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // A context already wrapped with this exact overlay id is returned as it is, so calling
        // wrap on its own result gives that same context back.
        boolean wrapped = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == themeRes;

        // 当同一个 View 同时覆写二级主题两次时, 不需要再操作第二次
        if (themeRes == 0 || wrapped) {
            return context;
        }

        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeRes);

        // 得到 theme
        TypedArray androidTheme = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int androidThemeRes = androidTheme.getResourceId(0, 0);
        int appThemeRes = androidTheme.getResourceId(1, 0);
        androidTheme.recycle();

        int finalAndroidThemeRes = androidThemeRes;
        if (androidThemeRes == 0) {
            // 回退到 app:theme
            finalAndroidThemeRes = appThemeRes;
        }

        if (finalAndroidThemeRes != 0) {
            // Passing true forces the view's own theme attributes to override the overlay's
            // values.
            themedContext.getTheme().applyStyle(finalAndroidThemeRes, true);
        }

        return themedContext;
    }



}
