// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): it accepts the calls and every ad load answers no fill.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height, boolean isExpressVideo);
}
