/*
 * Keeps the context given at construction in a protected field for subclasses; the callback
 * methods themselves are left to them.
 */
package com.draronix.xkksyxj.it;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;

/**
 * The app's EasyHttp callback; the reply body is parsed into T.
 */
public abstract class MyCallBack<T> extends CallBack<T> {
    protected Context context;

    public MyCallBack(Context context) {
        this.context = context;
    }
}
