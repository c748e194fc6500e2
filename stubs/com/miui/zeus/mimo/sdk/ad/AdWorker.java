// Stand-in for the ad SDK's workers: no network and no real ad. A load succeeds when a position
// id is given; a shown banner is a plain coloured strip in its container. Callbacks run at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * One class serves all three ad types: load sets ready only for a non-empty position id, show does
 * nothing unless ready and clears it so each load gives one show, and recycle removes the banner
 * strip that show added.
 */
class AdWorker implements IAdWorker, IRewardVideoAdWorker {
    private final Context context;
    private final ViewGroup container;
    private final AdType type;
    private MimoAdListener listener;
    private String posId;
    private boolean ready;
    private View placeholder;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type, String posId) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
        this.posId = posId;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        load(posId);
    }

    @Override
    public void load(String posId) {
        this.posId = posId;
        ready = posId != null && !posId.isEmpty();
        if (ready) {
            listener.onAdLoaded(1);
        } else {
            listener.onAdFailed("empty position id");
        }
    }

    @Override
    public void loadAndShow(String posId) {
        load(posId);
        show();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("MimoSdk", "show " + type + " " + posId);
        listener.onAdPresent();
        if (type == AdType.AD_BANNER) {
            placeholder = new View(context);
            placeholder.setBackgroundColor(Color.rgb(255, 140, 0));
            int height = (int) (50 * context.getResources().getDisplayMetrics().density);
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (type == AdType.AD_INTERSTITIAL) {
            listener.onAdDismissed();
        } else {
            MimoRewardVideoListener videoListener = (MimoRewardVideoListener) listener;
            videoListener.onVideoStart();
            videoListener.onVideoComplete();
            videoListener.onAdDismissed();
        }
    }

    @Override
    public void recycle() {
        ready = false;
        if (placeholder != null) {
            container.removeView(placeholder);
            placeholder = null;
        }
    }
}
