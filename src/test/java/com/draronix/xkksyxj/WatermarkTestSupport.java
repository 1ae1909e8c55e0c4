package com.draronix.xkksyxj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draronix.xkksyxj.activity.CameraActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the watermark, place and gallery-edit tests. */
abstract class WatermarkTestSupport extends AppTestSupport {
    static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The camera screen with its camera permission and the ad config loaded. */
    static CameraActivity camera() {
        // the application asked before the backend stand-in was up: ask again
        MyApplication.getInstance().getADConfigInfo(app(), null, null);
        idleUntil(() -> MyApplication.getInstance().switchTimes5 == 3);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    /** The watermark overlays the screen's PhotoEditorView holds. */
    static List<View> overlays(Activity activity) {
        ViewGroup editor = activity.findViewById(R.id.photoEditorView);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < editor.getChildCount(); i++) {
            View child = editor.getChildAt(i);
            if (child.findViewById(R.id.tvTime) != null || child.findViewById(R.id.layoutArea) != null) {
                found.add(child);
            }
        }
        return found;
    }

    static View overlay(Activity activity) {
        List<View> found = overlays(activity);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** A short tap on the overlay; returns the edit dialog it opens. */
    static Dialog tapOverlay(Activity activity) {
        View view = overlay(activity);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A solid-colour picture in the public Pictures folder, where the picker looks. */
    static File picture(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Runs the picker the activity started (request code expected), taps the named file and hands the result back. */
    static void pick(Activity activity, int requestCode, String name) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Hands an activity-result launch back to the activity that started it (results as a phone would). */
    static void returnTo(Activity activity, Intent started) {
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
    }

    /** The text of the latest toast, also of the app's own MyToast view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.toast_tv);
    }

    /** Whether the view shows the red 80x60 logo picture. */
    static boolean isLogo(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getWidth() == 80 && bitmap.getPixel(40, 30) == RED;
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static final int RED = Color.rgb(220, 30, 30);
}
