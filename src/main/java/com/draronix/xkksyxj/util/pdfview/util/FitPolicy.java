/*
 * Accepted by Configurator.pageFitPolicy, which ignores the value it gets.
 */
package com.draronix.xkksyxj.util.pdfview.util;

/** How pages are scaled to the view: WIDTH fills the view's width. */
public enum FitPolicy {
    WIDTH
}
