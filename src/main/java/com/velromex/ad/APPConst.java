/*
 * Mutable statics holding app credentials and ad placement IDs, which startup may overwrite from
 * an asset before ads read them.
 */
package com.velromex.ad;

public class APPConst {
     public static String APPID ="YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String APP_TOKEN  = "YOUR_APP_TOKEN";
    public static String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    public static String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
}
