// Stand-in for the Cocos2d-x template's SDKWrapper (the engine is not rebuilt here): holds the
// Context that the engine's activity hands to init.
package org.cocos2dx.javascript;

import android.content.Context;

public class SDKWrapper {

    private static final SDKWrapper INSTANCE = new SDKWrapper();
    private Context mContext;

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
