// Stands in for EasyHttp's request base (com.zhouyou.http, not served): sends the request off the
// main thread with HttpURLConnection, parses the whole reply into the callback's T with Gson and
// calls back on the main looper.
package com.zhouyou.http.request;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final Gson GSON = new Gson();
    private final String url;
    private final boolean post;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private Object life;

    BaseRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /** Callbacks are skipped once the bound activity is finishing or destroyed. */
    public R bindLife(Object life) {
        this.life = life;
        return (R) this;
    }

    public R params(String key, String value) {
        fields.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        fields.put(key, value);
        return (R) this;
    }

    public R json(String key, Object value) {
        fields.put(key, value);
        return (R) this;
    }

    public <T> void execute(CallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        new Thread(() -> {
            T result = null;
            ApiException error = null;
            try {
                String body = send();
                Type type = typeOf(callBack.getClass());
                // The whole reply becomes T here, unlike EasyHttp, which by default reads a code,
                // msg and data envelope and hands only the data to onSuccess.
                result = type == String.class ? (T) body : GSON.fromJson(body, type);
                if (result == null) {
                    error = new ApiException(PARSE_ERROR, "empty reply", null);
                }
            } catch (ApiException e) {
                error = e;
            } catch (IOException e) {
                error = new ApiException(NETWORK_ERROR, String.valueOf(e.getMessage()), e);
            } catch (RuntimeException e) {
                error = new ApiException(PARSE_ERROR, String.valueOf(e.getMessage()), e);
            }
            T success = result;
            ApiException failure = error;
            main.post(() -> {
                if (life instanceof Activity && (((Activity) life).isFinishing() || ((Activity) life).isDestroyed())) {
                    return;
                }
                if (failure != null) {
                    callBack.onError(failure);
                } else {
                    callBack.onSuccess(success);
                }
                callBack.onCompleted();
            });
        }, "EasyHttp").start();
    }

    private String send() throws IOException, ApiException {
        String target = url;
        if (!post && !fields.isEmpty()) {
            Uri.Builder query = new Uri.Builder();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                query.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            target += (url.contains("?") ? "&" : "?") + query.build().getEncodedQuery();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (post) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                // Both params and json entries go into one JSON body here, whereas EasyHttp sends
                // plain params on a POST as form fields.
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(GSON.toJson(fields).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) {
                throw new ApiException(code, "HTTP " + code + " " + c.getResponseMessage(), null);
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }

    /** The first concrete type argument met walking up the callback's generic superclasses. */
    private static Type typeOf(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        return String.class;
    }
}
