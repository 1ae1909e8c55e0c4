/*
 * Inflates widget_my_toast with the application context, puts the text into toast_tv and shows it
 * for the short duration. Each call builds a new Toast. Because it uses the application context,
 * the toast holds no reference to the calling activity.
 */
package com.draronix.xkksyxj.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draronix.xkksyxj.R;

/**
 * A short toast drawn with the app's own rounded layout (widget_my_toast).
 */
public class MyToast {

    public static void show(Context context, String text) {
        Context app = context.getApplicationContext();
        View view = LayoutInflater.from(app).inflate(R.layout.widget_my_toast, null);
        ((TextView) view.findViewById(R.id.toast_tv)).setText(text);
        Toast toast = new Toast(app);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
