/*
 * Wraps one request, sceneSave, which posts the app's package name and a scene id and passes the
 * reply text, or the ApiException, to an OnHttpListener. One lazily made instance is shared, and
 * it holds no state of its own.
 */
package com.draronix.xkksyxj.marketUtil;

import android.content.Context;

import com.draronix.xkksyxj.it.MyCallBack;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

/**
 * Backend calls of the store-comment flow; replies come back raw.
 */
public class HttpUtils {
    private static HttpUtils instance;

    public interface OnHttpListener {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    //上报评论场景
    public void sceneSave(Context context, String sceneId, OnHttpListener listener) {
        EasyHttp.post("/renren-api/api/sceneSave")
                .params("packageName", context.getPackageName())
                .params("sceneId", sceneId)
                .execute(new MyCallBack<String>(context) {
                    @Override
                    public void onSuccess(String result) {
                        // The listener is called with no null check on both outcomes, so it must
                        // not be null.
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onError(e);
                    }
                });
    }
}
