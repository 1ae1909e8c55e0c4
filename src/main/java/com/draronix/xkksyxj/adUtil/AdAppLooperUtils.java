/*
 * Checks the stored store-comment flag. When no comment is recorded, it starts the single
 * interstitial looper with an empty close listener, so destroyAD's callback then does nothing.
 */
package com.draronix.xkksyxj.adUtil;

import android.content.Context;

/**
 * Starts the app-wide interstitial looper unless a store comment already removed the ads.
 */
public class AdAppLooperUtils {
    private static AdAppLooperUtils instance;

    public static synchronized AdAppLooperUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AdAppLooperUtils();
        }
        return instance;
    }

    public void showInsertAd() {
        if (!SPUtils.getInstance().getMarketCommented()) {
            AdChaPingAppLooperUtils.getInstance(() -> {
            }).start();
        }
    }
}
