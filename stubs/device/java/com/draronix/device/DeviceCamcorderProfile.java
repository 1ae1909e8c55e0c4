// Device stand-in for the phone's camcorder profiles (android.media.CamcorderProfile), registered
// with Robolectric: every camera offers LOW, HIGH and 480P profiles.
package com.draronix.device;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;

@Implements(CamcorderProfile.class)
public class DeviceCamcorderProfile extends ShadowCamcorderProfile {
    @Implementation
    protected static boolean hasProfile(int cameraId, int quality) {
        return quality == CamcorderProfile.QUALITY_LOW || quality == CamcorderProfile.QUALITY_HIGH
                || quality == CamcorderProfile.QUALITY_480P;
    }

    @Implementation
    protected static CamcorderProfile get(int cameraId, int quality) {
        if (!hasProfile(cameraId, quality)) {
            return null;
        }
        int width = quality == CamcorderProfile.QUALITY_LOW ? 320 : 640;
        int height = quality == CamcorderProfile.QUALITY_LOW ? 240 : 480;
        return createProfile(0, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                1_000_000, 30, width, height, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1);
    }
}
