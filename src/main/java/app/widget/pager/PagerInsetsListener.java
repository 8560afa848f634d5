/*
 * Acts as the window-insets listener of a ViewPager. It first lets the pager apply the insets
 * itself through ViewCompat and stops there if they come back consumed. Otherwise it sends the
 * same insets to each child in turn and folds their results into the shared tempRect. The insets
 * it returns carry those folded system-window values.
 */
package app.widget.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hands the applied insets to every child of the pager, so that no child
 * consumes them for the others, and reduces each side of the result to the
 * smallest value that the children returned.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    
    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(ViewPager vp) {
        pager = vp;
        this.tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The pager's default handling runs first; its result, not the raw argument, is what every
        // child receives.
        WindowInsetsCompat w = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (w.isConsumed()) {
            return w; // nothing to do
        }
        // One Rect is reused for every call instead of allocating per dispatch, so calls must not
        // overlap.
        Rect rect = tempRect;
        rect.left = w.getSystemWindowInsetLeft();
        rect.top = w.getSystemWindowInsetTop();
        rect.right = w.getSystemWindowInsetRight();
        rect.bottom = w.getSystemWindowInsetBottom();
        // Children are visited in index order, but because each gets w, the order does not change
        // the folded minimum.
        final int count = pager.getChildCount();
        // With no children the rect keeps the incoming values unchanged.
        for (int i = 0; i < count; i++) {
            // Each child gets w, never the previous child's result.
            WindowInsetsCompat childInsets = WindowInsetsCompat.toWindowInsetsCompat(
                    pager.getChildAt(i)
.dispatchApplyWindowInsets(w.toWindowInsets()));
            // Each side keeps its smallest value; left 24 with children returning 24 and 0 becomes
            // 0.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // Only the system-window insets are replaced; other inset types in w pass through as they
        // are.
        return w.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
