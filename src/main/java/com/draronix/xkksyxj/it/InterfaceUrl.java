/*
 * Each constant's value equals its field name, so packAgeName in getPdf and packageName in
 * getPosivacyAndUserAndVip_2 are different keys.
 */
package com.draronix.xkksyxj.it;

/**
 * Parameter names of the backend requests, grouped by request.
 */
public class InterfaceUrl {
    //协议地址
    public static class getPosivacyAndUserAndVip_2 {
        public static final String packageName = "packageName";
        public static final String channel = "channel";
        public static final String agreementType = "agreementType";
    }

    //权限说明pdf
    public static class getPdf {
        public static final String packAgeName = "packAgeName";
    }
}
