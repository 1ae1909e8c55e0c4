// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): it accepts the calls and every ad load answers no fill.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
