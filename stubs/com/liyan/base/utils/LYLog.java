// Stand-in for the reward SDK's log helper: android.util.Log.d.
package com.liyan.base.utils;

import android.util.Log;

public class LYLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
