/*
 * Shows the level-up red-packet dialog when checkNumber(43) passes, then reports to the script
 * side by evaluating the eval field of invokeJson as eval({"type":invokeType,"msg":n}). Close
 * sends msg 1 and onDismiss sends msg 2; no show event is committed first.
 */
package org.cocos2dx.javascript.invoke;

import com.liyan.base.gson.Gson;
import com.liyan.tasks.LYGameTaskManager;
import com.liyan.tasks.dialog.callback.LYCustomspassCallback;

import java.util.HashMap;

import org.cocos2dx.javascript.invoke.common.CCCommonInvoke;
import org.cocos2dx.javascript.invoke.common.ICCInvoke;
import org.cocos2dx.javascript.utils.LiYanCocosHelper;

/**
 * 闯关开红包
 */
public class CCLevelupRedpacket extends CCCommonInvoke implements ICCInvoke {

    public CCLevelupRedpacket(int type, String invokeJson) {
        super(type, invokeJson);
    }

    @Override
    public void invoke() {
        // A false result skips the dialog and both callbacks.
        if(!checkNumber(43)) return;

        LYGameTaskManager.getInstance().showLevelupRedpacket(mContext, new LYCustomspassCallback() {
            @Override
            public void close(int coins) {
                try {
                    Gson gson = new Gson();
                    // invokeJson is parsed again inside each callback, so it must hold an eval
                    // string when the dialog closes; an absent key yields a call on the text null,
                    // and any failure is printed, not thrown.
                    HashMap<String, String> hashMap = gson.fromJson(invokeJson, HashMap.class);
                    String eval = hashMap.get("eval");
                    LiYanCocosHelper.invokedCocosBridge(eval + "({\"type\":" + invokeType + ",\"msg\":" + 1 + "})");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
                try {
                    Gson gson = new Gson();
                    HashMap<String, String> hashMap = gson.fromJson(invokeJson, HashMap.class);
                    String eval = hashMap.get("eval");
                    // Dismissal sends msg 2; e.g. invokeType 3 gives eval + ({"type":3,"msg":2}).
                    LiYanCocosHelper.invokedCocosBridge(eval + "({\"type\":" + invokeType + ",\"msg\":" + 2 + "})");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
