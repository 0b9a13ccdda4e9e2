// Stand-in for the reward SDK's result callback (not rebuilt here): the members the code calls.
package com.liyan.tasks.impl;

public interface OnResultCallback2 {

    void onResult(int coin, int everydays, int achievement);

    void onError(String errorMsg);
}
