/*
 * Runs one repeating main-thread task shared by the whole app: start posts the first run LOOP_MS
 * away, each run posts the next, and destroyAD removes the pending one. The running flag stops
 * repeated start calls from stacking extra loops. The listener is replaced on every getInstance
 * call, so only the latest caller hears onAdClose.
 */
package com.draronix.xkksyxj.adUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.draronix.xkksyxj.MyApplication;

import java.util.List;

/**
 * The interstitial looper: every LOOP_MS it asks for the ad_boo5 interstitial on the newest
 * surviving screen, while no store comment was made. destroyAD stops it and tells the listener.
 */
public class AdChaPingAppLooperUtils {
    private static final long LOOP_MS = 90_000;
    private static AdChaPingAppLooperUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAdKaiPingExitAppListener listener;
    private boolean running;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            MyApplication app = MyApplication.getInstance();
            List<Activity> activities = app.getSurviveActivityList();
            List<View> views = app.getSurviveRootViewList();
            // The comment flag is read afresh on each tick, so a comment recorded mid-loop stops
            // ads on the next run. The last entry of each survive list is taken as the top screen.
            if (app.ad_boo5 && !SPUtils.getInstance().getMarketCommented()
                    && !activities.isEmpty() && !views.isEmpty() && views.get(views.size() - 1) instanceof ViewGroup) {
                app.initInsertAD(app.showAdId5, activities.get(activities.size() - 1),
                        (ViewGroup) views.get(views.size() - 1), 0);
            }
            // The task is posted again even when nothing was shown, so it keeps ticking every 90
            // seconds until destroyAD removes it.
            handler.postDelayed(this, LOOP_MS);
        }
    };

    public static synchronized AdChaPingAppLooperUtils getInstance(OnAdKaiPingExitAppListener listener) {
        if (instance == null) {
            instance = new AdChaPingAppLooperUtils();
        }
        instance.listener = listener;
        return instance;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(loop, LOOP_MS);
        }
    }

    public void destroyAD() {
        running = false;
        handler.removeCallbacks(loop);
        listener.onAdClose();
    }
}
