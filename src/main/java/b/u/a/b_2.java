package b.u.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.i.j.k;
import b.i.j.n;
import b.i.j.w;

/**
 * Hands the applied insets to every child of the pager, so that no child
 * consumes them for the others, and reduces each side of the result to the
 * smallest value that the children returned.
 */
public class b_2 implements k {
    
    public final ViewPager b_4;
    public final Rect a;

    public b_2(ViewPager vp) {
        b_4 = vp;
        this.a = new Rect();
    }

    @Override
    public w a(View view, w windowInsets) {
        w w = n.w(view, windowInsets);
        if (w.g()) {
            return w; // nothing to do
        }
        // One Rect is reused for every call instead of allocating per dispatch, so calls must not
        // overlap.
        Rect rect = a;
        rect.left = w.b();
        rect.top = w.d();
        rect.right = w.c();
        rect.bottom = w.a();
        final int count = b_4.getChildCount();
        // With no children the rect keeps the incoming values unchanged.
        for (int i = 0; i < count; i++) {
            w childInsets = n.e(b_4.getChildAt(i), w);
            // Each side keeps its smallest value; left 24 with children returning 24 and 0 becomes
            // 0.
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return w.h(rect.left, rect.top, rect.right, rect.bottom);
    }
}
