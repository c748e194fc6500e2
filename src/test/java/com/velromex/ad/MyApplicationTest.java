/*
 * Checks that launching the app under Robolectric fills the APPConst ids with the expected test
 * values and starts the ad SDK.
 */
package com.velromex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateFillsAppConstFromKeyJsonAndInitsSdk() {
        // Robolectric has already run MyApplication.onCreate from the manifest.
        assertEquals("2882303761517000001", APPConst.APPID);
        assertEquals("fake_app_key", APPConst.APP_KEY);
        assertEquals("fake_app_token", APPConst.APP_TOKEN);
        assertEquals("video_pos_0001", APPConst.REWARD_VIDEO_POS_ID);
        assertEquals("inter_pos_0001", APPConst.INTERSTITIAL_POS_ID);
        assertEquals("banner_pos_0001", APPConst.BANNER_POS_ID);
        // The stub's init reports success only when app id, key and token are all non-empty.
        assertTrue(ShadowLog.getLogsForTag("MI").stream().anyMatch(l -> l.msg.equals("小米sdk初始化成功")));
    }
}
