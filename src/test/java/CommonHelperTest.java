/*
 * Checks CommonHelper's small wrappers one group at a time: string building, sorting, MD5,
 * logging, view text, animators, spans, window flags and broadcasts. Every check runs under
 * Robolectric so that the Android classes work.
 */
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import miveren.helper.CommonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperTest {

    @Test
    public void textAndListHelpers() {
        assertEquals(6, CommonHelper.appendAndMeasure(new StringBuilder("ab"), "c", "d", 2));
        assertEquals(1, CommonHelper.appendAndFindIndex(new StringBuilder("a"), "b", "c", "xabc"));
        assertEquals("abcd", CommonHelper.concatFour("a", "b", "c", "d"));
        assertEquals("abcde", CommonHelper.concatFive("a", "b", "c", "d", "e"));
        assertEquals("abc", CommonHelper.appendTwo(new StringBuilder("a"), "b", "c"));
        assertEquals("a", CommonHelper.newStringBuilder("a").toString());
        assertEquals("ab", CommonHelper.concatToBuilder("a", "b").toString());
        // The set iterates b then a; sortedList must return a sorted list and leave that order in
        // the set untouched, as the check after it shows.
        LinkedHashSet<String> set = new LinkedHashSet<>(List.of("b", "a"));
        assertEquals(List.of("a", "b"), CommonHelper.sortedList(set));
        assertEquals(List.of("b", "a"), List.copyOf(set));
    }

    @Test
    public void md5Helpers() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonHelper.md5Append(new StringBuilder("ab"), "c"));
        StringBuilder sb = new StringBuilder("a");
        // The hash covers the builder as it is after the call: it has grown past its one
        // character, and hashing its new text with md5Append gives the same value.
        String hash = CommonHelper.md5WithTimestamp(sb);
        assertTrue(sb.length() > 1);
        assertEquals(CommonHelper.md5Append(new StringBuilder(), sb.toString()), hash);
    }

    @Test
    public void logHelpers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("k", "v");
        // Returns the map value for the key and logs the first two arguments joined under the
        // third, here "tm" under tag "p".
        assertEquals("v", CommonHelper.logAndGet("t", "m", "p", map, "k"));
        // Same shape: message "xy" under tag "z"; appendAndLog logs the builder with its text
        // appended, "ab" under tag "q".
        CommonHelper.logDebug("x", "y", "z");
        CommonHelper.appendAndLog(new StringBuilder("a"), "b", "q");
        assertEquals("tm", ShadowLog.getLogsForTag("p").get(0).msg);
        assertEquals("xy", ShadowLog.getLogsForTag("z").get(0).msg);
        assertEquals("ab", ShadowLog.getLogsForTag("q").get(0).msg);
    }

    @Test
    public void viewAndSpanHelpers() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Writes the builder's text with the number appended into the view, so "n" and 7 give
        // "n7".
        CommonHelper.appendIntToView(new StringBuilder("n"), 7, view);
        assertEquals("n7", view.getText().toString());
        CommonHelper.appendTextToView(new StringBuilder("a"), "b", "c", view);
        assertEquals("abc", view.getText().toString());
        // The returned animator keeps the given duration in milliseconds and the given repeat
        // count.
        ObjectAnimator animator = CommonHelper.createFloatAnimator(view, "alpha", new float[]{0f, 1f}, 300, 2);
        assertEquals(300, animator.getDuration());
        assertEquals(2, animator.getRepeatCount());

        SpannableString text = new SpannableString("abcdef");
        ForegroundColorSpan red = new ForegroundColorSpan(Color.RED);
        // No end index is passed, so the given span runs from index 2 to the text's end at 6; the
        // returned object carries the 1.5 size change.
        assertEquals(1.5f, CommonHelper.applyRelativeSizeSpan(text, red, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, 1.5f).getSizeChange(), 0f);
        assertEquals(2, text.getSpanStart(red));
        assertEquals(6, text.getSpanEnd(red));
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.BLUE);
        // Here start and end are both given, so the span covers exactly 1 to 3.
        CommonHelper.applyUnderlineSpan(text, blue, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assertEquals(1, text.getSpanStart(blue));
        assertEquals(3, text.getSpanEnd(blue));
    }

    @Test
    public void windowAndBroadcastHelpers() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // The window flags come with a mask, and the system UI flags go to the decor view, as the
        // two checks show.
        CommonHelper.applyWindowFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN,
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, window.getDecorView().getSystemUiVisibility());
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric records sent broadcasts, so the action can be read back.
        CommonHelper.sendBroadcastAction("done", application);
        assertEquals("done", shadowOf(application).getBroadcastIntents().get(0).getAction());
    }
}
