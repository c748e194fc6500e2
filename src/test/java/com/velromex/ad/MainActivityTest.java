/*
 * Robolectric tests that launch MainActivity on top of the stub ad SDK. They check how it places
 * the banner, shows and reloads the interstitial and reward video, tells the game about video
 * results, and releases the workers on destroy. Results are read through MainActivity's static
 * fields and through the lines the UnityPlayer stub logs. The fields are static, so each test
 * reads them right after its own launch. Calls that may post work to the main thread are followed
 * by idling the main looper before any assertion.
 */
package com.velromex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * True if the UnityPlayer stub logged a message to the given method of the sdkManager object.
     * The stub writes gameObject.method, so gameReceived("VideoSuccessCallBack") matches a line
     * such as UnitySendMessage sdkManager.VideoSuccessCallBack("..."). It searches the whole Unity
     * log, so an earlier message also counts.
     */
    private static boolean gameReceived(String method) {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(l -> l.msg.contains("sdkManager." + method));
    }

    @Test
    public void launchShowsBannerAtBottomAndReadiesTheOthers() {
        // setupActivity runs create, start and resume, and the stub calls its listeners at once,
        // so loads made at launch are already finished here.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FrameLayout banner = MainActivity.mBannerLayout;
        assertEquals(activity.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        // The single child is the stub's placeholder strip, which the stub adds only when the
        // banner is shown.
        assertEquals(1, banner.getChildCount());
        assertTrue(MainActivity.mInterAd.isReady());
        assertTrue(MainActivity.mVideoAd.isReady());
    }

    @Test
    public void interstitialIsShownWhenReadyElseLoaded() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.showInterAd();
        // Runs the tasks posted to the main looper so the show has happened before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The stub clears ready whenever an ad is shown.
        assertFalse(MainActivity.mInterAd.isReady());
        // The interstitial is no longer ready, so this call is expected to load it rather than
        // show it.
        MainActivity.showNativeAd(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.mInterAd.isReady());
    }

    @Test
    public void completedVideoRewardsTheGameAndPreloadsTheNext() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.showVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gameReceived("VideoSuccessCallBack"));
        // The stub runs start, complete and dismiss at once inside show, and show clears ready, so
        // a ready worker here means a new load followed.
        assertTrue(MainActivity.mVideoAd.isReady());
    }

    @Test
    public void failedVideoTellsTheGame() {
        String posId = APPConst.REWARD_VIDEO_POS_ID;
        // An empty id makes the stub's load fail with onAdFailed. The static is restored in
        // finally so later tests in the same process load normally.
        APPConst.REWARD_VIDEO_POS_ID = "";
        try {
            Robolectric.setupActivity(MainActivity.class);
            // No show is called: the failure is expected to reach the game from the load made at
            // launch.
            assertTrue(gameReceived("VideoFailourCallBack"));
            assertFalse(gameReceived("VideoSuccessCallBack"));
        } finally {
            APPConst.REWARD_VIDEO_POS_ID = posId;
        }
    }

    @Test
    public void showBannerHidesAndShowsItsContainer() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.showBanner(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, MainActivity.mBannerLayout.getVisibility());
        MainActivity.showBanner(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, MainActivity.mBannerLayout.getVisibility());
    }

    @Test
    public void destroyRecyclesTheWorkers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();
        // The stub's recycle removes the placeholder strip and clears ready. The static fields can
        // still be read after destroy.
        assertEquals(0, MainActivity.mBannerLayout.getChildCount());
        assertFalse(MainActivity.mInterAd.isReady());
        assertFalse(MainActivity.mVideoAd.isReady());
    }
}
