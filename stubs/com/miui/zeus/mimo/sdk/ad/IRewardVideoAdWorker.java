// Stand-in for the ad SDK's reward video worker; its position id is bound when it is made.
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

public interface IRewardVideoAdWorker {
    void setListener(MimoRewardVideoListener listener);

    void load();

    boolean isReady();

    void show();

    void recycle();
}
