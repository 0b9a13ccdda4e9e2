/*
 * Shows the eliminate red-packet dialog when checkNumber(34) passes and tells the script side how
 * it ended. Each callback re-reads the eval field from invokeJson and evaluates
 * eval({"type":invokeType,"msg":n}), with n 1 for close and 2 for onDismiss. A show event for the
 * red-packet page is committed before the dialog opens.
 */
package org.cocos2dx.javascript.invoke;

import com.liyan.base.gson.Gson;
import com.liyan.tasks.LYGameTaskManager;
import com.liyan.tasks.dialog.callback.LYCustomspassCallback;
import com.liyan.tasks.utils.LYEventCommit;

import java.util.HashMap;

import org.cocos2dx.javascript.invoke.common.CCCommonInvoke;
import org.cocos2dx.javascript.invoke.common.ICCInvoke;
import org.cocos2dx.javascript.utils.LiYanCocosHelper;

/**
 * 二消红包
 */
public class CCEliminateRedpacket extends CCCommonInvoke implements ICCInvoke {

    public CCEliminateRedpacket(int type, String invokeJson) {
        super(type, invokeJson);
    }

    @Override
    public void invoke() {
        // When checkNumber(34) is false nothing is shown, no event is committed and the script is
        // never called.
        if(!checkNumber(34)) return;

        LYEventCommit.commitShowEvent(mContext, LYEventCommit.PAGE_REDPACKET_CLEAR);

        LYGameTaskManager.getInstance().showEliminateRedpacket(mContext, new LYCustomspassCallback() {
            @Override
            public void close(int coins) {
                // The coins argument is not used; only invokeType and the fixed msg reach the
                // script.
                try {
                    Gson gson = new Gson();
                    // Gson parses into a raw HashMap on every callback; a missing eval key gives
                    // null, which concatenates as the text null. Example: invokeType 7 gives eval
                    // + ({"type":7,"msg":1}). Parse or bridge errors are only printed.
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
                    LiYanCocosHelper.invokedCocosBridge(eval + "({\"type\":" + invokeType + ",\"msg\":" + 2 + "})");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
