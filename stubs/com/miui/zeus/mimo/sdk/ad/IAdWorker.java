// Stand-in for the ad SDK's banner and interstitial worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void loadAndShow(String posId);

    void load(String posId);

    boolean isReady();

    void show();

    void recycle();
}
