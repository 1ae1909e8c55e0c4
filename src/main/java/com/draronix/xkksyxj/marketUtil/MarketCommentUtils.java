/*
 * marketComment saves the time and opens this app's store page. marketCommentLooperTask starts a
 * check on the main thread every minute; the check posts a MarketCommentEvent while no comment is
 * recorded and no offer is on screen. Both work on the comment state kept in SPUtils, and all
 * loops share one handler.
 */
package com.draronix.xkksyxj.marketUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.draronix.xkksyxj.adUtil.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Opens this app's store page for a comment and offers it again on a schedule until one is made.
 */
public class MarketCommentUtils {
    private static final int REQUEST_MARKET_COMMENT = 1001;
    private static final long LOOPER_DELAY = 60 * 1000L;
    private static MarketCommentUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MarketCommentUtils getInstance() {
        if (instance == null) {
            instance = new MarketCommentUtils();
        }
        return instance;
    }

    //跳转应用商店评论，记录跳转时间
    public void marketComment(Activity activity) {
        // The time is saved before the launch, so it is kept even when no store app is found.
        SPUtils.getInstance().setMarketCommentTime(System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, REQUEST_MARKET_COMMENT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    //循环检测：未评论且未在展示时，发出评论事件
    public void marketCommentLooperTask(Activity activity) {
        // Weak, so a waiting check does not keep a closed activity alive.
        WeakReference<Activity> reference = new WeakReference<>(activity);
        // Cancels an earlier loop's pending check so that only one loop runs; every other message
        // on this handler is removed too.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity current = reference.get();
                // Ends the loop for good: nothing is rescheduled once the activity is gone or
                // finishing, or once a comment is recorded.
                if (current == null || current.isFinishing() || SPUtils.getInstance().getMarketCommented()) {
                    return;
                }
                if (!SPUtils.getInstance().getMarketCommentShowing()) {
                    EventBus.getDefault().post(new MarketCommentEvent());
                }
                handler.postDelayed(this, LOOPER_DELAY);
            }
        }, LOOPER_DELAY);
    }
}
