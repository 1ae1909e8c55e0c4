// Stand-in for AMap's privacy consent calls (com.amap.api.maps.MapsInitializer); the local stand-ins send nothing
// anywhere, so consent is accepted without effect.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
