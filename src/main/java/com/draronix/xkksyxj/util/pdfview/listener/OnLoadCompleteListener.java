/*
 * show calls it on the main thread before scrolling to defaultPage.
 */
package com.draronix.xkksyxj.util.pdfview.listener;

/** Told once the document's pages are shown, with their count. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
