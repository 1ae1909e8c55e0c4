// Stand-in for the Tencent ad SDK (com.qq.e.ads.cfg): option holders that the mediation slot accepts and ignores.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
