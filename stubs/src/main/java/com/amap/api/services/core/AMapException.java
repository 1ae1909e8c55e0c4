// Stand-in for AMap's service error (com.amap.api.services.core.AMapException) and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message, Throwable cause) {
        super(message, cause);
    }
}
