/*
 * Has one callback; AdChaPingAppLooperUtils.destroyAD calls it after removing its loop.
 */
package com.draronix.xkksyxj.adUtil;

/**
 * Told when an ad is over: closed, skipped, timed out, or when none came.
 */
public interface OnAdKaiPingExitAppListener {
    void onAdClose();
}
