/*
 * Reaches the Cocos engine from Java only through reflection, trying the org.cocos2dx class names
 * first and the com.cocos.lib names second. getContext pulls a context from an SDKWrapper
 * singleton, and invokedCocosBridge queues a script string to be evaluated on the engine's thread.
 * Failures in both methods are logged instead of being passed on.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LiYanCocosHelper {

    /**
     * 通过反射从SDKWrapper获取Context
     */
    public static Context getContext() {
        // First path: getInstance() then getContext(); setAccessible allows a non-public
        // getContext. invoke ignores its receiver only for a static method, otherwise it throws
        // and control moves to the fallback.
        try {
            Class<?> mClass = Class.forName("org.cocos2dx.javascript.SDKWrapper");
            Method mGetInstanceMethod = mClass.getDeclaredMethod("getInstance");
            Object mInstance = mGetInstanceMethod.invoke(new Object());

            Method mContextMethod = mClass.getDeclaredMethod("getContext");
            mContextMethod.setAccessible(true);
            return (Context) mContextMethod.invoke(mInstance);
        }catch (Exception e) {
            // Any exception in the first path, not only a missing class, leads here. The fallback
            // uses shared() and getActivity(), and returns null when it also fails, so callers get
            // null rather than an exception.
            Log.e("LiYanCocosHelper","SDKWrapper.class not found");
            try {
                Class<?> mClass = Class.forName("org.cocos2dx.javascript.SDKWrapper");
                Method mGetInstanceMethod = mClass.getDeclaredMethod("shared");
                Object mInstance = mGetInstanceMethod.invoke(new Object());

                Method mContextMethod = mClass.getDeclaredMethod("getActivity");
                mContextMethod.setAccessible(true);
                return (Context) mContextMethod.invoke(mInstance);
            }catch (Exception ex) {
                Log.e("LiYanCocosHelper","SDKWrapper.class not found");
                return null;
            }
        }
    }

    /**
     * 调用通道
     */
    public static void invokedCocosBridge(final String evalString) throws Exception {
        // Resolves the static evalString(String) method and hands a Runnable to runOnGLThread, so
        // the string runs later on that thread, not during this call.
        try {
            Class<?> mClass = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
            final Method mEvalMethod = mClass.getDeclaredMethod("evalString", String.class);

            Class<?> mThreadClass = Class.forName("org.cocos2dx.lib.Cocos2dxHelper");
            Method mRunOnThreadMethod = mThreadClass.getDeclaredMethod("runOnGLThread",Runnable.class);
            mRunOnThreadMethod.invoke(null,new Runnable() {
                @Override
                public void run() {
                    try {
                        // Evaluation errors surface on the engine thread and are only printed, not
                        // rethrown.
                        mEvalMethod.invoke(null, evalString);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {
            // Any exception from the first attempt falls through to the com.cocos.lib names and
            // runOnGameThread. This fallback catches its own exceptions too, so lookup failures
            // are logged here and not passed on.
            Log.e("LiYanCocosHelper","Cocos2dxJavascriptJavaBridge.class not found");
            try {
                Class<?> mClass = Class.forName("com.cocos.lib.CocosJavascriptJavaBridge");
                final Method mEvalMethod = mClass.getDeclaredMethod("evalString", String.class);

                Class<?> mThreadClass = Class.forName("com.cocos.lib.CocosHelper");
                Method mRunOnThreadMethod = mThreadClass.getDeclaredMethod("runOnGameThread",Runnable.class);
                mRunOnThreadMethod.invoke(null,new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mEvalMethod.invoke(null, evalString);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception ex) {
                Log.e("LiYanCocosHelper","Cocos2dxJavascriptJavaBridge.class not found");
            }

        }
    }
}
