/*
 * Runs at process start, before any activity: it copies the app ID, key, token and ad placement
 * IDs from the Key.json asset into APPConst, then initializes the ad SDK with them. MainActivity
 * reads APPConst when it builds its ad workers, so this step decides which IDs the ads use.
 */
package com.velromex.ad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application{
    public static Context m_Context;

    private static final String TAG = "MI";
    @Override
    public void onCreate() {
        super.onCreate();
        m_Context = this;


        JSONObject sdkJson = parseJSONWithJSONObject("Key.json");

        // Without a readable Key.json the defaults in APPConst are kept
        if (sdkJson != null) {
            try {
                // getString throws at the first missing key, leaving earlier fields updated and
                // later ones unchanged: if AD_INTER is absent, the four fields above it take file
                // values while the interstitial and banner IDs keep placeholders. The file's
                // APP_SECRET fills APP_TOKEN.
                APPConst.APPID = sdkJson.getString("APP_ID");
                APPConst.APP_KEY = sdkJson.getString("APP_KEY");
                APPConst.APP_TOKEN = sdkJson.getString("APP_SECRET");
                APPConst.REWARD_VIDEO_POS_ID = sdkJson.getString("AD_VIDEO");
                APPConst.INTERSTITIAL_POS_ID = sdkJson.getString("AD_INTER");
                APPConst.BANNER_POS_ID = sdkJson.getString("AD_BANNER");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //初始化小米sdk
        MimoSdk.init(this,APPConst.APPID , APPConst.APP_KEY, APPConst.APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d(TAG,"小米sdk初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d(TAG,"小米sdk初始化失败");
            }
        });
    }

    /**
     * Lines are joined without their breaks; any failure, whether a missing asset, a read error or
     * malformed JSON, is printed and yields null.
     */
    private JSONObject parseJSONWithJSONObject(String fileName) {
        StringBuilder json  = new StringBuilder();
        try (InputStreamReader inputStreamReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line = "";

            while ((line = bufReader.readLine()) != null) {
                json.append(line);
            }
            return new JSONObject(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
