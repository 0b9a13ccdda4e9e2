/*
 * Static helpers that each run one short fixed sequence: append strings to a caller's
 * StringBuilder and then measure, search, hash, log or display the result; build an animator or a
 * span; set window flags; send a broadcast; sort a set. The helpers share no state. Every
 * StringBuilder argument is changed in place, so the caller's builder keeps whatever was appended.
 */
package miveren.helper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.liyan.base.utils.LYLog;
import com.liyan.base.utils.LYMd5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class CommonHelper {
    /**
     * Returns the builder's whole length after appending plus cursor, not just the added length;
     * e.g. sb "ab", s1 "c", s2 "de", cursor 3 gives 5 + 3 = 8.
     */
    public static int appendAndMeasure(StringBuilder sb, String s1, String s2, int cursor) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString().length() + cursor;
    }

    /**
     * Looks for the builder's entire content inside s3 and returns -1 when it is absent; e.g. sb
     * "x", s1 "y", s2 "z", s3 "wxyz" gives 1.
     */
    public static int appendAndFindIndex(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        return s3.indexOf(sb.toString());
    }

    public static ObjectAnimator createFloatAnimator(View view, String name, float[] floats, long duration, int count) {
        // The property named by name is animated through the floats values. count goes to
        // setRepeatCount, so 0 plays once. The animator is returned unstarted.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, name, floats);
        animator.setDuration(duration);
        animator.setRepeatCount(count);
        return animator;
    }

    public static RelativeSizeSpan applyRelativeSizeSpan(SpannableString spannableString, ForegroundColorSpan foregroundColorSpan, int size, int flags, float value) {
        // The color span covers from size to the end of the text, e.g. length 10 and size 4 colors
        // 4..10; the returned RelativeSizeSpan is not attached and must be set by the caller.
        spannableString.setSpan(foregroundColorSpan, size, spannableString.length(), flags);
        return new RelativeSizeSpan(value);
    }

    public static UnderlineSpan applyUnderlineSpan(SpannableString spannableString, ForegroundColorSpan foregroundColorSpan, int start, int end, int flags) {
        // Only the color span is applied to start..end; the returned UnderlineSpan is still
        // unattached.
        spannableString.setSpan(foregroundColorSpan, start, end, flags);
        return new UnderlineSpan();
    }

    public static Object logAndGet(String tag, String message, String pre, HashMap map, String key) {
        // Logs with pre as the first LYLog.d argument, then returns the mapped value, or null when
        // key is absent.
        LYLog.d(pre, tag + message);
        return map.get(key);
    }

    public static String concatFour(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    public static String md5WithTimestamp(StringBuilder sb) {
        // The timestamp stays in sb, so hashing the same builder again covers a longer string.
        sb.append(System.currentTimeMillis());
        return LYMd5.md5(sb.toString());
    }

    public static String md5Append(StringBuilder sb, String s) {
        sb.append(s);
        return LYMd5.md5(sb.toString());
    }

    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder concatToBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static ArrayList sortedList(Set set) {
        // Copies into a new list and sorts by natural order, so elements must be mutually
        // Comparable or Collections.sort throws ClassCastException; the set itself is unchanged.
        ArrayList list = new ArrayList<>(set);
        Collections.sort(list);
        return list;
    }

    public static void applyWindowFlags(Window window, int clearFlags, int visibility, int addFlags) {
        // Flags are cleared before they are added, so a bit present in both clearFlags and
        // addFlags ends up set.
        window.clearFlags(clearFlags);
        window.getDecorView().setSystemUiVisibility(visibility);
        window.addFlags(addFlags);
    }

    public static void sendBroadcastAction(String action, Context context) {
        context.sendBroadcast(new Intent(action));
    }

    public static void logDebug(String prefix, String tag, String message) {
        // message becomes LYLog.d's first argument and prefix + tag the second.
        LYLog.d(message, prefix + tag);
    }

    public static void appendIntToView(StringBuilder sb, int value, TextView textView) {
        // The view shows the builder's full text, not just the number; e.g. sb "Lv." and 3 shows
        // "Lv.3".
        sb.append(value);
        textView.setText(sb.toString());
    }

    public static void appendTextToView(StringBuilder sb, String s1, String s2, TextView textView) {
        sb.append(s1);
        sb.append(s2);
        textView.setText(sb.toString());
    }

    public static void appendAndLog(StringBuilder sb, String s, String prefix) {
        sb.append(s);
        LYLog.d(prefix, sb.toString());
    }
}
