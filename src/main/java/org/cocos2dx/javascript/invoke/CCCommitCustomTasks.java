/*
 * Commits a custom task whose numeric id comes from the type field of invokeJson, then reports
 * back to the script side by evaluating the eval field as a call with a JSON object argument.
 * Parsing and the commit share one catch-all, so bad JSON or a non-numeric type is only printed.
 * The result callbacks come from the task manager after invoke returns.
 */
package org.cocos2dx.javascript.invoke;

import android.text.TextUtils;
import android.util.Log;

import com.liyan.tasks.LYGameTaskManager;
import com.liyan.tasks.impl.OnResultCallback2;

import org.cocos2dx.javascript.invoke.common.CCCommonInvoke;
import org.cocos2dx.javascript.invoke.common.ICCInvoke;
import org.cocos2dx.javascript.utils.LiYanCocosHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交自定义任务数据
 */
public class CCCommitCustomTasks extends CCCommonInvoke implements ICCInvoke {

    public CCCommitCustomTasks(int type, String invokeJson) {
        super(type, invokeJson);
    }

    @Override
    public void invoke() throws JSONException {
        try {
            JSONObject jsonObject = new JSONObject(invokeJson);
            String type = jsonObject.has("type") ? jsonObject.getString("type") : "";
            String finalEval = jsonObject.has("eval") ? jsonObject.getString("eval") : "";

            // A missing or empty type ends here, with no task commit and no script callback.
            if (TextUtils.isEmpty(type)) return;

            LYGameTaskManager.getInstance().commitCustomTask(LiYanCocosHelper.getContext(), Integer.parseInt(type), new OnResultCallback2() {
                @Override
                public void onResult(int coin, int everydays, int achievement) {
                    if (TextUtils.isEmpty(finalEval)) return;
                    try {
                        // Example: coin 50 and everydays 10 evaluate eval +
                        // ({"coin":50,"videoCoin":10}); achievement is not forwarded.
                        LiYanCocosHelper.invokedCocosBridge(finalEval + "({\"coin\":" + coin + ",\"videoCoin\":" + everydays + "})");
                    } catch(Exception e) {
                        Log.e(TAG, "type: "  + invokeType + ",err: " + e.getMessage());
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    try {
                        // On error both coin and videoCoin are sent as -1.
                        LiYanCocosHelper.invokedCocosBridge(finalEval + "({\"coin\":" + -1 + ",\"videoCoin\":" + -1 + "})");
                    } catch(Exception e) {
                        Log.e(TAG, "type: "  + invokeType + ",err: " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
}
