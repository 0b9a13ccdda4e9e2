/*
 * Opens the video box red-packet dialog, gated by checkNumber(37), and reports its outcome to the
 * script side the same way as the other red-packet invokers: msg 1 from close, msg 2 from
 * onDismiss, each paired with invokeType in a call to the eval function named in invokeJson.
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
 * 显示宝箱
 */
public class CCTreasureBox extends CCCommonInvoke implements ICCInvoke {

    public CCTreasureBox(int type, String invokeJson) {
        super(type, invokeJson);
    }

    @Override
    public void invoke() {
        // Returns without opening the dialog or calling the script when checkNumber(37) is false.
        if(!checkNumber(37)) return;

        LYGameTaskManager.getInstance().showVideoBoxRedpacket(mContext, new LYCustomspassCallback() {
            @Override
            public void close(int coins) {
                // The coins passed to close are dropped. Parsing or bridge errors in either
                // callback are printed and swallowed.
                try {
                    Gson gson = new Gson();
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
                    // Example: invokeType 9 on dismiss evaluates eval + ({"type":9,"msg":2}).
                    LiYanCocosHelper.invokedCocosBridge(eval + "({\"type\":" + invokeType + ",\"msg\":" + 2 + "})");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
