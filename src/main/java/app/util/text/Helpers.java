package app.util.text;

import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small stateless helpers for arithmetic and string building.
 */
public class Helpers {

    /** scaleOffset — ((value - start) * scale) + offset. */
    public static float scaleOffset(float value, float start, float scale, float offset) {
        // Example: scaleOffset(5, 1, 2, 3) = (4 * 2) + 3 = 11.
        return ((value - start) * scale) + offset;
    }

    /** lengthPlus — String.valueOf(s).length() + n. */
    public static int lengthPlus(String s, int n) {
        // A null s counts as "null", adding 4 to n.
        int len = String.valueOf(s).length();
        return len + n;
    }

    /** newBuilder — new StringBuilder().append(s). */
    public static StringBuilder newBuilder(String s) {
        // A null s appends the text "null".
        return new StringBuilder().append(s);
    }

    /** readBinderInterface — Stub.asInterface(parcel.readStrongBinder()), then parcel.recycle(). */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled before returning; callers must not read it afterwards.
        parcel.recycle();
        return result;
    }

    /** joinWithInt — new StringBuilder(capacity).append(text).append(number).toString(). */
    public static String joinWithInt(int capacity, String text, int number) {
        // capacity sets only the initial capacity and is never appended; a negative capacity throws
        // NegativeArraySizeException.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /** appendViewInfo — sb.append(the view's exception label).toString(). */
    public static String appendViewInfo(RecyclerView view, StringBuilder sb) {
        // Appends to the caller's builder, so sb keeps the added text.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    /** concatTwo — a + b. */
    public static String concatTwo(String a, String b) {
        // A null operand turns into "null" in the result.
        return a + b;
    }

    /** concatThree — a + b + c. */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** joinStrings — new StringBuilder(capacity).append(first).append(second).append(third).toString(). */
    public static String joinStrings(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /** joinWithInts — new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString(). */
    public static String joinWithInts(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    /** appendPositionDescription — sb.append(parser.getPositionDescription()).append(suffix).toString(). */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        // Both pieces are appended to sb itself, so the caller's builder is changed as well.
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
}
