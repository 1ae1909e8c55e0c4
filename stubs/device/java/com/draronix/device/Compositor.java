// Stand-in for the phone's window compositor: announces a surface for every SurfaceView on screen
// (GLSurfaceViews, which need EGL, are left alone), as the system does once a window is drawn.
package com.draronix.device;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

public final class Compositor {
    private Compositor() {
    }

    public static void showSurfaces(View view) {
        if (view instanceof SurfaceView && !(view instanceof GLSurfaceView)) {
            ShadowSurfaceView shadow = Shadow.extract(view);
            shadow.getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888,
                    Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showSurfaces(group.getChildAt(i));
            }
        }
    }
}
