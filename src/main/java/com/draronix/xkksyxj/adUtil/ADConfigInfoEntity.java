/*
 * Holds the parsed getADConfigInfo reply, read only through getters. The nested DataBean's scene
 * and store-comment fields are what SPUtils.saveAdConfig copies into preferences.
 */
package com.draronix.xkksyxj.adUtil;

/**
 * Reply of getADConfigInfo: {code, msg, data}. The data fields keep the server's names.
 */
public class ADConfigInfoEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean ad_boo2, ad_boo5, ad_boo7, ad_boo_exit;
        public String showAdId2, showAdId5, showAdId7, showAdIdExit, showAdIdReward;
        public int switchTimes5;
        public String adSceneFixedId, adSceneFloatId;
        /**
         * These statuses are kept as ints; SPUtils reads them back as 0 when they were never
         * saved.
         */
        public int adSceneFixedStatus, adSceneFloatStatus;
        /** Hours without ads that a store comment earns. */
        public int marketCommentBenefit;
        /** Praise text copied to the clipboard before the store opens. */
        public String marketCommentPraise;
    }
}
