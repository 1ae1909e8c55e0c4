// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): it accepts the calls and every ad load answers no fill.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
