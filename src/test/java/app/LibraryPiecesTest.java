/*
 * Robolectric unit tests, run on AppTestBase's app context. They cover the pager inset fold, the
 * auto-complete field's measuring, dropdown and item click, the password end icon and the theme
 * overlay wrap, and they pin two helper classes' results as exact strings. material() supplies a
 * MaterialComponents theme, which TextInputLayout and the overlay attribute require.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowInsets;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import app.media.stats.EncodingStats;
import app.util.text.Helpers;
import app.widget.pager.PagerInsetsListener;
import app.widget.textfield.MaterialAutoCompleteTextView;
import app.widget.textfield.PasswordToggleEndIconDelegate;
import app.widget.theme.MaterialThemeOverlay;

import com.garmenix.opus_mp3.AppTestBase;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LibraryPiecesTest extends AppTestBase {
    private Context material() {
        return new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light);
    }

    /**
     * Builds insets that have only the system-window values set, given as left, top, right,
     * bottom.
     */
    private static WindowInsetsCompat insets(int l, int t, int r, int b) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(l, t, r, b)).build();
    }

    @Test
    public void pagerInsetsGoToEachChildAndKeepTheSmallestSide() {
        // Because the pager returns the insets untouched, only PagerInsetsListener sends insets to
        // the children, and seen records its dispatches alone.
        ViewPager pager = new ViewPager(app) { // no framework dispatch to the children
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets in) { return in; }
        };
        List<WindowInsetsCompat> seen = new ArrayList<>();
        // Each child records what it receives and returns fixed insets. Per side, the minimum of
        // the incoming 30 and the two results is 5, 10, 20, 30.
        for (WindowInsetsCompat out : new WindowInsetsCompat[] {insets(5, 30, 30, 40), insets(30, 10, 20, 30)}) {
            View child = new View(app);
            ViewCompat.setOnApplyWindowInsetsListener(child, (v, in) -> { seen.add(in); return out; });
            pager.addView(child);
        }
        WindowInsetsCompat in = insets(30, 30, 30, 30);
        WindowInsetsCompat res = new PagerInsetsListener(pager).onApplyWindowInsets(pager, in);
        // Both children must get the same incoming insets, not a result passed on from one child
        // to the next.
        assertEquals(Collections.nCopies(2, in), seen);
        assertEquals(Insets.of(5, 10, 20, 30), res.getSystemWindowInsets());
    }

    /**
     * Twenty short items with one long item at index. No popup is showing, so onMeasure looks only
     * at items 0..14.
     */
    private static int widthWithLongItemAt(MaterialAutoCompleteTextView field, int index) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) items.add(i == index ? "a very very very long item of the list" : "a" + i);
        field.setAdapter(new ArrayAdapter<>(field.getContext(), android.R.layout.simple_list_item_1, items));
        // AT_MOST 2000 lets the field widen up to 2000 px; a height spec of 0 means UNSPECIFIED
        // with size 0.
        field.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST), 0);
        return field.getMeasuredWidth();
    }

    @Test
    public void autoCompleteWidensForFifteenItemsSetsClickedItemAndShowsPopup() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        TextInputLayout layout = new TextInputLayout(material());
        MaterialAutoCompleteTextView field = new MaterialAutoCompleteTextView(layout.getContext(), null);
        layout.addView(field);
        act.setContentView(layout);
        // At 14 the long item is inside the measured window and widens the field; at 15 it falls
        // outside, so the width is smaller.
        assertTrue(widthWithLongItemAt(field, 14) > widthWithLongItemAt(field, 15));
        // With touch exploration on, showDropDown shows the field's own popup, which the following
        // asserts check.
        shadowOf(field.accessibilityManager).setTouchExplorationEnabled(true);
        field.showDropDown();
        assertTrue(field.popup.isShowing());
        // A click at position 3 runs PopupItemClickListener, which sets the text to a3 and
        // dismisses the popup.
        field.popup.performItemClick(3);
        assertEquals("a3", field.getText().toString());
        assertFalse(field.popup.isShowing());
    }

    @Test
    public void endIconTogglesPasswordVisibility() {
        TextInputLayout layout = new TextInputLayout(material());
        TextInputEditText text = new TextInputEditText(layout.getContext());
        // 0x80 equals TYPE_TEXT_VARIATION_PASSWORD exactly, which is the condition for
        // initialize() to mask the text at once.
        text.setInputType(0x80);
        layout.addView(text);
        // The layout already holds the field when initialize runs, so the field is masked
        // immediately.
        new PasswordToggleEndIconDelegate(layout).initialize();
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
        View icon = layout.findViewById(R.id.text_input_end_icon);
        // Each click flips the method: first from masked to null, then back to masked.
        icon.performClick();
        assertNull(text.getTransformationMethod());
        icon.performClick();
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void materialThemeOverlayWrapsTheContext() {
        // The attribute set names the dark overlay, which wrap must install as the wrapper's theme
        // resource.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context ctx = material();
        Context wrapped = MaterialThemeOverlay.wrap(ctx, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // With no attributes the overlay id reads 0, so the very same context object comes back.
        assertSame(ctx, MaterialThemeOverlay.wrap(ctx, null, 0, 0));
    }

    @Test
    public void helpersBuildStrings() {
        assertEquals("03", Helpers.newBuilder("0").append(3).toString());
        assertEquals("a1", Helpers.joinWithInt(9, "a", 1));
        assertEquals("ab", Helpers.concatTwo("a", "b"));
        assertEquals("abc", Helpers.concatThree("a", "b", "c"));
        assertEquals("abc", Helpers.joinStrings(0, "a", "b", "c"));
        assertEquals("x1/2", Helpers.joinWithInts(0, "x", 1, "/", 2));
        assertEquals(5, Helpers.lengthPlus(null, 1));
    }

    @Test
    public void encodingStatsListsItsFields() {
        // toString must list every field in the order shown, with the float fields printed in
        // decimal form such as videoFps=3.0.
        EncodingStats s = new EncodingStats();
        s.executionId = 1; s.videoFrameNumber = 2; s.videoFps = 3; s.videoQuality = 4;
        s.size = 5; s.time = 6; s.bitrate = 7; s.speed = 8;
        assertEquals("Statistics{executionId=1, videoFrameNumber=2, videoFps=3.0, videoQuality=4.0, size=5,"
                + " time=6, bitrate=7.0, speed=8.0}", s.toString());
    }
}
