/*
 * Runs each job through CCInvokeManager as the script would and checks what the job shows or
 * sends. Pages are checked by dialog title, and results by the JSON callbacks that the stubbed
 * bridge logs under its own tag.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.invoke.common.CCInvokeManager;
import org.cocos2dx.javascript.utils.LiYanCocosHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The invoke jobs, started as the script starts them, with the engine set up as the host does. */
@RunWith(RobolectricTestRunner.class)
public class InvokeJobsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test starts with the activity as the engine context, so jobs built afterwards read
        // it.
        SDKWrapper.getInstance().init(activity);
    }

    private static AlertDialog invoke(String name, int type, String json) {
        CCInvokeManager.invoke(name, type, json);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the latest dialog means a null from the next call proves that call opened
        // nothing.
        ShadowAlertDialog.reset();
        return dialog;
    }

    private static String title(AlertDialog dialog) {
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void invokeRunsTheNamedClassAndLogsAnUnknownName() {
        assertEquals("Achievement and daily tasks, views 2", title(invoke("CCAchievementAndDailyTask", 0, "{\"type\":2}")));
        assertNull(invoke("CCMissing", 0, "{}"));
        // Only the missing class fails, and the manager logs its failure once.
        assertEquals(1, logs("CCInvokeManager").size());
    }

    @Test
    public void achievementFallsBackToViewsOneAndRefusesANonNumericType() {
        assertEquals("Achievement and daily tasks, views 1", title(invoke("CCAchievementAndDailyTask", 0, "")));
        // A type that is not a number makes the job throw, and the manager catches and logs it.
        assertNull(invoke("CCAchievementAndDailyTask", 0, "{\"type\":\"x\"}"));
        assertEquals(1, logs("CCInvokeManager").size());
    }

    @Test
    public void customTaskSendsTheResultToTheEngine() {
        invoke("CCCommitCustomTasks", 0, "{\"type\":\"3\",\"eval\":\"cb\"}");
        // The stub answers with coin 0 and its per-type commit count; this is the first commit of
        // type 3, so videoCoin is 1.
        assertEquals(List.of("cb({\"coin\":0,\"videoCoin\":1})"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void customTaskNeedsATypeAndAnEvalAndReportsAnError() {
        invoke("CCCommitCustomTasks", 0, "{\"eval\":\"cb\"}");
        invoke("CCCommitCustomTasks", 0, "{\"type\":\"9\"}");
        // Without either key, nothing reaches the bridge.
        assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
        invoke("CCCommitCustomTasks", 0, "{\"type\":\"9\",\"eval\":\"cb\"}");
        // With no context, the stub reports an error, which the job sends on as a coin and
        // videoCoin of -1.
        SDKWrapper.getInstance().init(null);
        invoke("CCCommitCustomTasks", 0, "{\"type\":\"9\",\"eval\":\"cb\"}");
        assertEquals(List.of("cb({\"coin\":0,\"videoCoin\":2})", "cb({\"coin\":-1,\"videoCoin\":-1})"),
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    private static void redpacket(String name, int type, String title) {
        // One more than the job's type fails checkNumber, so no dialog opens.
        assertNull(invoke(name, type + 1, "{\"eval\":\"cb\"}"));
        AlertDialog dialog = invoke(name, type, "{\"eval\":\"cb\"}");
        assertEquals(title, title(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close sends msg 1 and cancelling sends msg 2, each with the job's type.
        invoke(name, type, "{\"eval\":\"cb\"}").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cb({\"type\":" + type + ",\"msg\":1})", "cb({\"type\":" + type + ",\"msg\":2})"),
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void eliminateRedpacketCommitsItsEventAndCallsBack() {
        redpacket("CCEliminateRedpacket", 34, "Eliminate red packet");
        // Two show events are expected, matching the two dialogs that opened.
        assertEquals(2, logs("LYEventCommit").size());
    }

    @Test
    public void levelupRedpacketCallsBack() {
        redpacket("CCLevelupRedpacket", 43, "Level-up red packet");
    }

    @Test
    public void treasureBoxCallsBack() {
        redpacket("CCTreasureBox", 37, "Video treasure box");
    }

    @Test
    public void contextIsTheEnginesOrNull() {
        assertSame(activity, LiYanCocosHelper.getContext());
        SDKWrapper.getInstance().init(null);
        assertNull(LiYanCocosHelper.getContext());
    }

    @Test
    public void bridgeHandsTheScriptToTheEngine() throws Exception {
        // The string reaches evalString unchanged, and the stubbed GL thread runs it at once.
        LiYanCocosHelper.invokedCocosBridge("cb(1)");
        assertEquals(List.of("cb(1)"), logs("Cocos2dxJavascriptJavaBridge"));
    }
}
