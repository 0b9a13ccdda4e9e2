/*
 * Opens the task manager's achievement view for the type number read from invokeJson, using 1 when
 * the JSON is empty or lacks a type key.
 */
package org.cocos2dx.javascript.invoke;

import android.text.TextUtils;

import com.liyan.tasks.LYGameTaskManager;

import org.cocos2dx.javascript.invoke.common.CCCommonInvoke;
import org.cocos2dx.javascript.invoke.common.ICCInvoke;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用成就页面
 */
public class CCAchievementAndDailyTask extends CCCommonInvoke implements ICCInvoke {

    public CCAchievementAndDailyTask(int type, String invokeJson) {
        super(type, invokeJson);
    }

    @Override
    public void invoke() throws JSONException {
        // Substitutes a default for null or empty input; malformed non-empty JSON still throws
        // JSONException to the caller.
        if(TextUtils.isEmpty(invokeJson)) {
            invokeJson = "{\"type\":1}";
        }
        JSONObject jsonObject = new JSONObject(invokeJson);
        int views = 1;
        if(jsonObject.has("type")) {
            views = jsonObject.getInt("type");
        }
        LYGameTaskManager.getInstance().showAchievement(mContext, views);
    }
}
