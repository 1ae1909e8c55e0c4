/*
 * Reported only on change; pageCount is the number of pages shown.
 */
package com.draronix.xkksyxj.util.pdfview.listener;

/** Told when the page at the top of the view changes; page counts from 0. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
