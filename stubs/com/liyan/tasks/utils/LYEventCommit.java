// Stand-in for the reward SDK's event reporting (not rebuilt here): a show event is logged.
package com.liyan.tasks.utils;

import android.content.Context;
import android.util.Log;

public class LYEventCommit {

    public static final String PAGE_REDPACKET_CLEAR = "page_redpacket_clear";

    public static void commitShowEvent(Context context, String page) {
        Log.d("LYEventCommit", "show " + page);
    }
}
