/*
 * Shows a permission explanation as a transparent window with a title and a message, sized to the
 * screen and pinned to the top. The constructor makes it impossible to dismiss by touching
 * outside. When the dialog is first created, onCreate sets the content, stretches the window to
 * the display and then finds the two text views. setData fills those views, so it only works once
 * onCreate has run, for example after show().
 */
package com.draronix.xkksyxj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draronix.xkksyxj.R;

public class PermissionDialog extends Dialog {
    TextView title_tv;
    TextView content_tv;

    /**
     * Calling this before the dialog is created throws a NullPointerException, because title_tv
     * and content_tv are only assigned in initViews().
     */
    public void setData(String title, String content) {
        title_tv.setText(title);
        content_tv.setText(content);
    }

    public PermissionDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // Window sizing is done after setContentView so that the window and its attributes belong
        // to the installed content.
        initParams();
        initViews();
    }

    private void initViews() {
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
    }

    private void initParams() {
        // full-screen transparent window anchored at the top
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width and height are the default display's pixel size as reported by WindowManager,
        // so on a 1080 by 2340 display the window asks for exactly 1080 by 2340.
        params.width = getScreenWidth();
        params.height = getScreenHeight();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
