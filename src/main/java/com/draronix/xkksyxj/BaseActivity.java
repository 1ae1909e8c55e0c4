/*
 * Keeps the application's lists of living screens in step with the activity lifecycle: onCreate
 * adds the activity and its rootView, onDestroy removes both. rootView is read at each call, so a
 * value changed in between stays listed.
 */
package com.draronix.xkksyxj;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps the screen and its rootView in MyApplication's survive lists while it lives. A subclass
 * that wants its root view listed sets rootView before super.onCreate; it may stay null.
 */
public class BaseActivity extends AppCompatActivity {
    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getSurviveActivityList().add(this);
        MyApplication.getInstance().getSurviveRootViewList().add(rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().getSurviveActivityList().remove(this);
        MyApplication.getInstance().getSurviveRootViewList().remove(rootView);
    }
}
