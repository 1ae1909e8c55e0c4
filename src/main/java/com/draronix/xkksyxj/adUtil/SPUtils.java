/*
 * Wraps one private SharedPreferences file, opened on the first getInstance. saveAdConfig writes
 * the server's scene and comment fields in one batch; until then the getters return 0 or the empty
 * string. The store-comment flow uses three separate keys: a jump timestamp, a commented flag and
 * a showing flag. Every write uses apply, so it returns before the data reaches disk.
 */
package com.draronix.xkksyxj.adUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.draronix.xkksyxj.MyApplication;

/**
 * Keeps the ad config's comment scenes and the store-comment state in SharedPreferences.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        // MyApplication.getContext must already hold a context when getInstance is first called.
        // The file is opened here and kept for the life of the process.
        sp = MyApplication.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void saveAdConfig(ADConfigInfoEntity.DataBean data) {
        // SharedPreferences treats a null string as a removal. A null id or praise from the server
        // therefore makes the matching getter fall back to the empty string.
        sp.edit().putString("adSceneFixedId", data.adSceneFixedId)
                .putInt("adSceneFixedStatus", data.adSceneFixedStatus)
                .putString("adSceneFloatId", data.adSceneFloatId)
                .putInt("adSceneFloatStatus", data.adSceneFloatStatus)
                .putInt("marketCommentBenefit", data.marketCommentBenefit)
                .putString("marketCommentPraise", data.marketCommentPraise)
                .apply();
    }

    public String getAdSceneFixedId() {
        return sp.getString("adSceneFixedId", "");
    }

    public int getAdSceneFixedStatus() {
        return sp.getInt("adSceneFixedStatus", 0);
    }

    public String getAdSceneFloatId() {
        return sp.getString("adSceneFloatId", "");
    }

    public int getAdSceneFloatStatus() {
        return sp.getInt("adSceneFloatStatus", 0);
    }

    public int getMarketCommentBenefit() {
        return sp.getInt("marketCommentBenefit", 0);
    }

    public String getMarketCommentPraise() {
        return sp.getString("marketCommentPraise", "");
    }

    /**
     * The time of the last jump to the store, noted by MarketCommentUtils.
     */
    public void setMarketCommentTime(long time) {
        sp.edit().putLong("marketCommentTime", time).apply();
    }

    /**
     * The shortest stay in the store, from the noted jump to the return, that leaves time for a comment.
     */
    public static final long MARKET_COMMENT_MIN_STAY = 15 * 1000L;

    /**
     * True once a jump to the store was noted and at least MARKET_COMMENT_MIN_STAY has passed since.
     */
    public boolean getMarketCommentTime() {
        // A stored 0 means no jump was noted. For a jump at t, a check at t + 14,999 ms gives
        // false and one at t + 15,000 ms gives true. A clock set back before t gives a negative
        // difference, and so false.
        long time = sp.getLong("marketCommentTime", 0);
        return time > 0 && System.currentTimeMillis() - time >= MARKET_COMMENT_MIN_STAY;
    }

    public boolean getMarketCommented() {
        return sp.getBoolean("marketCommented", false);
    }

    public void setMarketCommented(boolean commented) {
        sp.edit().putBoolean("marketCommented", commented).apply();
    }

    public boolean getMarketCommentShowing() {
        return sp.getBoolean("marketCommentShowing", false);
    }

    public void setMarketCommentShowing(boolean showing) {
        sp.edit().putBoolean("marketCommentShowing", showing).apply();
    }
}
