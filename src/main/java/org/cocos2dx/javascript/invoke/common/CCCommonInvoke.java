/*
 * Holds what every script call carries: the numeric invoke type, the raw JSON argument and the
 * engine Context. The Context is read from LiYanCocosHelper once, when the object is built.
 */
package org.cocos2dx.javascript.invoke.common;

import android.content.Context;

import org.cocos2dx.javascript.utils.LiYanCocosHelper;

/**
 * 调用的公共部分: 调用类型, 参数, 引擎的Context
 */
public class CCCommonInvoke {

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected int invokeType;
    protected String invokeJson;
    protected Context mContext;

    public CCCommonInvoke(int type, String invokeJson) {
        this.invokeType = type;
        this.invokeJson = invokeJson;
        this.mContext = LiYanCocosHelper.getContext();
    }

    /**
     * Accepts only the invoke type that the page was called with.
     */
    protected boolean checkNumber(int number) {
        return invokeType == number;
    }
}
