/*
 * Extends the Unity player activity with banner, interstitial and rewarded-video ads. onCreate
 * builds one worker per ad type from the IDs in APPConst and starts loading them, and the banner
 * shows at once in a strip over the game. The static show methods post a message to mHandler,
 * whose handleMessage runs the matching handle method, and that method shows a ready ad or starts
 * another load. Rewarded-video results go back to Unity through UnitySendMessage, and onDestroy
 * recycles all three workers.
 */
package com.velromex.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Only MSG_SHOW_INTER, MSG_SHOW_IHIDE_BANNER and MSG_SHOW_VIDEO have a case in mHandler, so
     * any other code is dropped without effect.
     */
    private final static int MSG_EXIT_GAME         = 1001 ;
    private final static int MSG_DO_PAY            = 1002 ;
    private final static int MSG_SHOW_INTER        = 1003 ;
    private final static int MSG_SHOW_IHIDE_BANNER = 1004 ;
    private final static int MSG_SHOW_VIDEO        = 1005 ;
    private final static int MSG_SHOW_NATIVE       = 1006 ;
    private final static int MSG_SHOW_NATIVESPLASH = 1007 ;

    private static final String TAG = "MI";




    /**
     * Static so the static handle methods can reach them; before onCreate assigns them, a handle
     * method hits null and only prints the caught exception.
     */
    static IAdWorker mInterAd;
    static IAdWorker mBannerAd;
    static FrameLayout mBannerLayout;
    static IRewardVideoAdWorker mVideoAd;

    static Activity activity;
    /**
     * The no-argument Handler binds to the looper of the thread running this static initializer,
     * so queued work runs there in send order, not on the caller's thread.
     */
    static Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what)
            {
                case MSG_SHOW_INTER:
                {
                    handleShowIntersAd();
                }
                break;
                case MSG_SHOW_IHIDE_BANNER:
                {
                    // If the "BRET" key were absent, getBoolean would return false and the banner
                    // would be hidden.
                    boolean bret = msg.getData().getBoolean("BRET");
                    handleShowBanner(bret);
                }
                break;
                case MSG_SHOW_VIDEO:
                {
                    handleShowVideoAd();
                }
                break;
            }
        }
    };


    /**
     * Only logs, so a failed interstitial load is not retried here; the next handleShowIntersAd
     * call starts a new load instead.
     */
    MimoAdListener InterAdListener = new MimoAdListener() {
        @Override
        public void onAdPresent() {
        }

        @Override
        public void onAdClick() {
            Log.d(TAG,"关闭插屏广告 onAdClose");
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdFailed(String s) {
        }

        @Override
        public void onAdLoaded(int i) {
            Log.d(TAG,"插屏加载成功，条数为"+i);
        }

        @Override
        public void onStimulateSuccess() {
        }
    };




    MimoAdListener bannerAdListener = new MimoAdListener() {
        @Override
        public void onAdPresent() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdFailed(String failureInfo) {
            Log.e(TAG,"Banner广告展示-----》onAdFailed"+failureInfo);
        }

        @Override
        public void onAdLoaded(int size) {
            Log.d(TAG,"Banner广告展示 onAdShow");
        }

        @Override
        public void onStimulateSuccess() {
        }
    };

    /**
     * Completion reports success to Unity and preloads the next video, while a failure passes the
     * SDK's message to Unity as the error text.
     */
    MimoRewardVideoListener videoAdListener = new MimoRewardVideoListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG,"调用video-----》onVideoStart");

        }

        @Override
        public void onVideoPause() {
            Log.e(TAG,"调用video-----》onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            Log.e(TAG,"调用video-----》onVideoComplete");
            // Targets the Unity object "sdkManager" with an empty argument, then reloads so a
            // later handleShowVideoAd finds an ad ready instead of only starting a load.
            UnityPlayer.UnitySendMessage("sdkManager","VideoSuccessCallBack","");
            try {
                mVideoAd.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdPresent() {
            Log.e(TAG,"调用video-----》onAdPresent");

        }

        @Override
        public void onAdClick() {
            Log.e(TAG,"调用video-----》onAdClick");

        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG,"调用video-----》onAdDismissed");
        }

        @Override
        public void onAdFailed(String s) {
            Log.e(TAG,"调用video-----》onAdFailed："+s);
            Log.e(TAG,"调用video-----》ID："+APPConst.REWARD_VIDEO_POS_ID);
            // Failures are not retried here; the next handleShowVideoAd call sees no ready ad and
            // loads one.
            UnityPlayer.UnitySendMessage("sdkManager","VideoFailourCallBack",s);
        }

        @Override
        public void onAdLoaded(int i) {
            Log.d(TAG,"视频广告加载成功，条数为"+i);
        }

        @Override
        public void onStimulateSuccess() {
            Log.e(TAG,"调用video-----》onStimulateSuccess");
        }
    };





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG,"onCreate: MainActivity");

        Log.e(TAG,"onCreate: MainActivity"+mUnityPlayer.toString());

        activity = this;



        // A full-width, content-height frame pinned bottom-centre over the Unity view holds the
        // banner, and mBannerLayout keeps it so handleShowBanner can toggle it.
        FrameLayout layout = new FrameLayout(this);
        mBannerLayout = layout;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT) ;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL ;
        super.addContentView(layout, layoutParams);
        // Each worker has its own try so one failing SDK call still lets the rest be created; IDs
        // are read now, after MyApplication.onCreate has had its chance to fill them from
        // Key.json.
        try {
            mBannerAd = AdWorkerFactory.getAdWorker(this, layout, bannerAdListener, AdType.AD_BANNER);
            mBannerAd.loadAndShow(APPConst.BANNER_POS_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The interstitial hangs on the window's decor view and is only preloaded here.
            mInterAd = AdWorkerFactory.getAdWorker(this, (ViewGroup) this.getWindow().getDecorView(), InterAdListener, AdType.AD_INTERSTITIAL);
            mInterAd.load(APPConst.INTERSTITIAL_POS_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The video worker gets its placement ID at creation, which is why its load() calls
            // take no ID.
            mVideoAd = AdWorkerFactory.getRewardVideoAdWorker(this.getApplicationContext(), APPConst.REWARD_VIDEO_POS_ID, AdType.AD_REWARDED_VIDEO);
            mVideoAd.setListener(videoAdListener);
            mVideoAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
      
        Log.e(TAG,"onCreate: RigistercallBack");

    }



    /**
     * This can be called from any thread, and it defers to handleShowBanner through mHandler.
     */
    public static void showBanner(boolean bRet)
    {
        // getData creates the message's Bundle on first use, so the flag can be put without a null
        // check.
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_IHIDE_BANNER;
        msg.getData().putBoolean("BRET", bRet);
        mHandler.sendMessage(msg);
    }

    public static void handleShowBanner(boolean bRet)
    {
        try {
            // GONE hides the strip and frees its space; the worker is not recycled, so
            // showBanner(true) brings back the same banner.
            mBannerLayout.setVisibility(bRet ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void showInterAd()
    {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTER;
        mHandler.sendMessage(msg);
    }

    public static void handleShowIntersAd()
    {
        Log.d(TAG,"Start Show Inters");
        try {
            // Shows only a loaded ad; otherwise this call starts a load and shows nothing, so a
            // call made before loading finishes shows no ad and a later call can show it.
            if(mInterAd.isReady()){
                mInterAd.show();
            } else {
                mInterAd.load(APPConst.INTERSTITIAL_POS_ID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MSGID is ignored; the request is served as an interstitial.
     */
    public static void  showNativeAd(int MSGID)
    {
        showInterAd();
    }

    public static void showVideoAd()
    {

        Message msg = Message.obtain();
        msg.what = MSG_SHOW_VIDEO;
        mHandler.sendMessage(msg);
    }

    public static void handleShowVideoAd()
    {
        Log.e(TAG,"handleShowVideoAd: 调用video");



        try {
            // Same show-or-load rule as the interstitial: an unready video is loaded, not shown.
            if(mVideoAd.isReady()){
                mVideoAd.show();
            } else {
                mVideoAd.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * These overrides only delegate to UnityPlayerActivity; the ad workers are not paused or
     * resumed with the activity.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }


    @Override public void onDestroy() {
        super.onDestroy();
        // Each worker gets its own try, so one that is missing or fails to recycle still lets the
        // others be released.
        try {
            mBannerAd.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            mInterAd.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            mVideoAd.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
