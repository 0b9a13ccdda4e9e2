/*
 * Turns a script call into a Java job by building the named class reflectively and running its
 * invoke at once.
 */
package org.cocos2dx.javascript.invoke.common;

import android.util.Log;

/**
 * 脚本通过jsb.reflection调用的入口
 */
public class CCInvokeManager {

    private static final String TAG = "CCInvokeManager";

    /**
     * Creates org.cocos2dx.javascript.invoke.name with (type, invokeJson) and runs it. What fails
     * is logged and goes no further.
     */
    public static void invoke(String name, int type, String invokeJson) {
        try {
            Class<?> mClass = Class.forName("org.cocos2dx.javascript.invoke." + name);
            // The class must declare an (int, String) constructor and implement ICCInvoke;
            // otherwise the exception lands in the catch below.
            ICCInvoke mInvoke = (ICCInvoke) mClass.getDeclaredConstructor(int.class, String.class).newInstance(type, invokeJson);
            mInvoke.invoke();
        } catch (Exception e) {
            Log.e(TAG, "name: " + name + ",type: " + type + ",err: " + e);
        }
    }
}
