/*
 * Drives each of MainActivity's static ad calls once, between launch and destroy, as a smoke run.
 */
package com.velromex.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric launches the app as Android would, then this calls MainActivity as the
 * game's script does. No assertions; the log shows each step.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.showInterAd();
        MainActivity.showNativeAd(0);
        MainActivity.showVideoAd();
        MainActivity.showBanner(false);
        MainActivity.showBanner(true);
        // Idling only once means anything these calls posted to the main thread runs together,
        // after all five calls and before destroy.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }
}
