/*
 * setImmersiveStatusBar sets window flags and system UI flags on the activity's window, while
 * setStatusBarColor only paints the bar.
 */
package com.draronix.xkksyxj.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. Immersive mode lays the content out behind the status bar; darkIcons picks
 * dark status bar icons for light backgrounds.
 */
public class StatusBarUtil {

    public static void setImmersiveStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // A colour from setStatusBarColor shows only while the window draws system bar backgrounds
        // and is not translucent, which these two lines arrange.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier flags, so a later call with darkIcons false switches the dark
        // icons off again.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
