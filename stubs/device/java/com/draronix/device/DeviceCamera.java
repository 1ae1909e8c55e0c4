// Device stand-in for the phone's camera hardware (android.hardware.Camera), registered with
// Robolectric: one back and one front camera whose takePicture answers with the bytes of a JPEG.
package com.draronix.device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.io.InputStream;

@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
    /** The frame the sensor "sees"; stubs' sample.jpg unless a caller puts another JPEG here. */
    public static byte[] jpeg = resource("device/sample.jpg");

    @RealObject
    private Camera realCamera;

    static byte[] resource(String name) {
        try (InputStream in = DeviceCamera.class.getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = cameraId == 0 ? 90 : 270;
    }

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        ShadowParameters shadow = Shadow.extract(parameters);
        shadow.setSupportedFlashModes(Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_OFF,
                Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH);
        return parameters;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
        Camera camera = realCamera;
        byte[] frame = jpeg;
        new Handler(Looper.myLooper()).post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpegCallback != null) {
                jpegCallback.onPictureTaken(frame, camera);
            }
        });
    }
}
