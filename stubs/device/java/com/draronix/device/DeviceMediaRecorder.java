// Device stand-in for the phone's media recorder (android.media.MediaRecorder), registered with
// Robolectric: stop() leaves the small MP4 of stubs/ at the output that the recorder was given.
package com.draronix.device;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {
    /** The take that stop() leaves; stubs' sample.mp4 unless a caller puts other bytes here. */
    public static byte[] video = DeviceCamera.resource("device/sample.mp4");

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        try (OutputStream out = getOutputPath() != null ? new FileOutputStream(getOutputPath())
                : new FileOutputStream(getOutputFileDescriptor())) {
            out.write(video);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
