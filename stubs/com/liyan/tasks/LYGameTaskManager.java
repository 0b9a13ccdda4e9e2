// Stand-in for the reward SDK's task manager (an ad and reward service, not rebuilt here): each page
// is a plain AlertDialog, and custom tasks are counted in memory.
package com.liyan.tasks;

import android.app.AlertDialog;
import android.content.Context;

import com.liyan.tasks.dialog.callback.LYCustomspassCallback;
import com.liyan.tasks.impl.OnResultCallback2;

import java.util.HashMap;

public class LYGameTaskManager {

    private static final LYGameTaskManager INSTANCE = new LYGameTaskManager();
    private final HashMap<Integer, Integer> commits = new HashMap<>();

    public static LYGameTaskManager getInstance() {
        return INSTANCE;
    }

    public void showAchievement(Context context, int views) {
        new AlertDialog.Builder(context).setTitle("Achievement and daily tasks, views " + views).show();
    }

    public void showEliminateRedpacket(Context context, LYCustomspassCallback callback) {
        showRedpacket(context, "Eliminate red packet", callback);
    }

    public void showLevelupRedpacket(Context context, LYCustomspassCallback callback) {
        showRedpacket(context, "Level-up red packet", callback);
    }

    public void showVideoBoxRedpacket(Context context, LYCustomspassCallback callback) {
        showRedpacket(context, "Video treasure box", callback);
    }

    public void commitCustomTask(Context context, int type, OnResultCallback2 callback) {
        if (context == null) {
            callback.onError("no context");
            return;
        }
        int count = commits.merge(type, 1, Integer::sum);
        callback.onResult(0, count, count);
    }

    private void showRedpacket(Context context, String title, LYCustomspassCallback callback) {
        new AlertDialog.Builder(context).setTitle(title)
                .setPositiveButton("Close", (dialog, which) -> callback.close(0))
                .setOnCancelListener(dialog -> callback.onDismiss())
                .show();
    }
}
