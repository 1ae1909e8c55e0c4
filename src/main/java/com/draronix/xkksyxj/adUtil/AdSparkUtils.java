/*
 * Starts the ad SDK at most once per process. inited is set before the SDK calls, so a later call
 * returns at once even if the first start failed. The result of start is only logged.
 */
package com.draronix.xkksyxj.adUtil;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once.
 */
public class AdSparkUtils {
    private static AdSparkUtils instance;
    private boolean inited;

    public static synchronized AdSparkUtils getInstance() {
        if (instance == null) {
            instance = new AdSparkUtils();
        }
        return instance;
    }

    public void initAdSpark(Context context) {
        if (inited) {
            return;
        }
        inited = true;
        // Only the application context is handed to the SDK, never an activity. The app name comes
        // from the manifest label.
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("ad_spark", "ad sdk started");
            }

            @Override
            public void fail(int code, String msg) {
                Log.d("ad_spark", "ad sdk start fail " + code + " " + msg);
            }
        });
    }
}
