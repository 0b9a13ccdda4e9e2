// Stand-in for the reward SDK's red-packet dialog callback (not rebuilt here): the members the code calls.
package com.liyan.tasks.dialog.callback;

public interface LYCustomspassCallback {

    void close(int coins);

    void onDismiss();
}
