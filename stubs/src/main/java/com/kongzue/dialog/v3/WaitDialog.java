// Stands in for Kongzue DialogV3's WaitDialog (com.kongzue.dialog.v3, not served): closes the
// wait dialog that is showing, if any.
package com.kongzue.dialog.v3;

import android.app.Dialog;

public final class WaitDialog {
    private static Dialog showing;

    private WaitDialog() {
    }

    public static void dismiss() {
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = null;
    }
}
