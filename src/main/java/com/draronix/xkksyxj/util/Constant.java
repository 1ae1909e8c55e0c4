/*
 * A static field, so it lives only as long as the process and may be null.
 */
package com.draronix.xkksyxj.util;

import android.graphics.Bitmap;

/**
 * Values shared between screens. original is the last captured or picked photo that the edit and
 * saved screens show.
 */
public class Constant {
    public static Bitmap original;
}
