/*
 * Drives one script call end to end under Robolectric, with system properties giving the job name,
 * type and JSON, then presses or cancels the dialog the job opened.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.invoke.common.CCInvokeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as the README starts it: the engine's activity sets up SDKWrapper, the script
 * calls CCInvokeManager.invoke with -Dinvoke, -Dtype and -Djson, and the open dialog's Close button
 * is pressed (or the dialog cancelled with -Dbutton=cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class CocosHostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before the invoke, because each job reads the context when it is built.
        SDKWrapper.getInstance().init(activity);
        CCInvokeManager.invoke(System.getProperty("invoke", "CCTreasureBox"),
                Integer.parseInt(System.getProperty("type", "37")), System.getProperty("json", "{\"eval\":\"cb\"}"));
        // Runs the tasks posted to the main looper, so the job's dialog is actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when the job opened nothing, for example when the type does not match the job's.
        if (dialog == null) {
            System.out.println("no dialog open");
            return;
        }
        System.out.println("dialog: " + shadowOf(dialog).getTitle());
        if ("cancel".equals(System.getProperty("button"))) {
            dialog.cancel();
        } else if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Runs the click or cancel listener, which sends the callback to the engine.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
