// Stands in for EasyHttp (com.zhouyou.http, not served): the entry point that holds the base URL
// and makes the GET and POST requests the app sends to its backend.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private String baseUrl = "";

    /**
     * The Application is ignored here, unlike EasyHttp, which stores it for later use.
     */
    public static void init(Application app) {
        // Requests need no context: they run on their own thread and answer on the main looper.
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public static GetRequest get(String path) {
        return new GetRequest(INSTANCE.baseUrl + path);
    }

    public static PostRequest post(String path) {
        return new PostRequest(INSTANCE.baseUrl + path);
    }
}
