/*
 * Fired by the view's gesture detector, which sees every touch first.
 */
package com.draronix.xkksyxj.util.pdfview.listener;

import android.view.MotionEvent;

/** Told when the document is long-pressed. */
public interface OnLongPressListener {
    void onLongPress(MotionEvent e);
}
