/*
 * Robolectric tests drive CameraActivity through clicks, key events and permission results, then
 * check the icons, the started intents and the pictures and videos produced. Native graphics mode
 * makes bitmaps hold real pixels, and the fixed 360x640 dp xhdpi screen makes the overlay 720
 * pixels wide. DeviceCamera.jpeg and DeviceMediaRecorder.video are what the camera and the
 * recorder return; tests replace them, and restoreDevice puts the samples back. Photos are read
 * from Constant.original and the media store, and videos through an ffmpeg process, which must be
 * on the PATH.
 */
package com.draronix.xkksyxj;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.draronix.device.Compositor;
import com.draronix.device.DeviceCamera;
import com.draronix.device.DeviceMediaRecorder;
import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.SavedSuccessActivity;
import com.draronix.xkksyxj.util.Constant;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera screen, watermarked photo and video, and leaving the camera, through CameraActivity and the device stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraTest extends AppTestSupport {
    /**
     * Read when the class loads, before any test replaces them, so that restoreDevice can put them
     * back.
     */
    private static final byte[] SAMPLE_JPEG = DeviceCamera.jpeg;
    private static final byte[] SAMPLE_MP4 = DeviceMediaRecorder.video;
    /**
     * The order matches frame's loop: top left, top right, bottom left, bottom right.
     */
    private static final int[] QUADRANTS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @After
    public void restoreDevice() {
        // Restored after every test, because the static arrays outlive it.
        DeviceCamera.jpeg = SAMPLE_JPEG;
        DeviceMediaRecorder.video = SAMPLE_MP4;
    }

    /** A JPEG frame of w x h with red, green, blue and yellow quadrants (reading order) and the given EXIF orientation. */
    private static byte[] frame(int w, int h, int orientation) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        for (int i = 0; i < 4; i++) {
            p.setColor(QUADRANTS[i]);
            // i % 2 picks the column and i / 2 the row: i = 3 fills w/2..w by h/2..h, the bottom
            // right, in yellow.
            new Canvas(b).drawRect(i % 2 * w / 2f, i / 2 * h / 2f, (i % 2 + 1) * w / 2f, (i / 2 + 1) * h / 2f, p);
        }
        File file = File.createTempFile("frame", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation is added after compressing, because compress writes no EXIF;
        // saveAttributes rewrites the file with it.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    private static CameraActivity openCamera(boolean granted) {
        if (granted) {
            // Granted before the activity is built, so it finds the permissions when it starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        // setup runs create, start and resume, so the activity is in the foreground.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Compositor.showSurfaces(activity.getWindow().getDecorView());
        // Without permission the camera never opens, so there is no preview to wait for.
        if (granted) {
            previewing(activity);
        }
        return activity;
    }

    /** Waits until CameraView's engine has (re)bound its preview: a take asked for earlier is dropped. */
    private static void previewing(CameraActivity activity) {
        // Reads CameraView's private engine field by reflection to follow its state.
        CameraEngine engine = ReflectionHelpers.getField(activity.findViewById(R.id.cameraView), "mCameraEngine");
        // settle first runs posted work, so a state change asked for by the last click is under
        // way before the state is checked.
        settle();
        idleUntil(() -> engine.getState() == CameraState.PREVIEW && !engine.isChangingState());
    }

    private static int icon(CameraActivity activity, int id) {
        // Icons are compared by the resource id the drawable was made from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(CameraActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static Intent nextStarted(CameraActivity activity) {
        // peek does not consume the intent and the get after it does, so each call returns a new
        // start.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean near(int color, int expected) {
        // Each channel may differ by up to 39 and alpha is ignored: (220, 30, 20) counts as red,
        // with differences of 35, 30 and 20.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    /** Colours at the quadrants' centres; the top left one is read near the middle, clear of the template. */
    private static void assertQuadrants(Bitmap out, int tl, int tr, int bl, int br) {
        int w = out.getWidth(), h = out.getHeight();
        // Each probe sits at a quadrant's centre, so w/4, 3h/4 is the bottom left; the top-left
        // probe at 45% still lies inside its quadrant, which ends at 50%.
        assertTrue(near(out.getPixel(w / 4, h * 3 / 4), bl));
        assertTrue(near(out.getPixel(w * 3 / 4, h / 4), tr));
        assertTrue(near(out.getPixel(w * 3 / 4, h * 3 / 4), br));
        assertTrue(near(out.getPixel(w * 45 / 100, h * 45 / 100), tl));
    }

    @Test
    public void cameraPermissionPrompt() {
        CameraActivity activity = openCamera(false);
        View cover = activity.findViewById(R.id.camera_permission_layout);
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        assertEquals(View.VISIBLE, cover.getVisibility());

        click(activity, R.id.camera_permission_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("相机权限", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("使用相机拍照获取图片", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // Robolectric records the request but never answers it, so the test calls
        // onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 1033 is the request code the activity uses for the camera permission.
        assertEquals(1033, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // refused: the toast, the cover stays, no camera
        activity.onRequestPermissionsResult(1033, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(dialog.isShowing());
        // The toast uses a custom view, so its text is read from toast_tv.
        assertEquals("请授权相机权限，再使用该功能",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
        assertEquals(View.VISIBLE, cover.getVisibility());
        // settle gives a camera that was started by mistake time to open before isOpened is
        // checked.
        settle();
        assertFalse(cameraView.isOpened());

        // granted: the cover hides and the camera opens
        click(activity, R.id.camera_permission_tv);
        // Recorded on the application before the result, so any later permission check agrees with
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1033, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, cover.getVisibility());
        // Opening happens asynchronously, so the test waits for it.
        idleUntil(cameraView::isOpened);
    }

    @Test
    public void flashSwitchAndTabs() {
        CameraActivity activity = openCamera(true);
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        assertEquals(R.mipmap.ic_flash_auto, icon(activity, R.id.iv_switch_flash));
        assertEquals(Flash.AUTO, cameraView.getFlash());
        // One click moves AUTO to OFF, then ON, then back to AUTO; three clicks end where they
        // began.
        int[] icons = {R.mipmap.ic_flash_off, R.mipmap.ic_flash_on, R.mipmap.ic_flash_auto};
        Flash[] modes = {Flash.OFF, Flash.ON, Flash.AUTO};
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.iv_switch_flash);
            assertEquals(icons[i], icon(activity, R.id.iv_switch_flash));
            assertEquals(modes[i], cameraView.getFlash());
        }

        // Two switches starting from BACK return to BACK.
        assertEquals(Facing.BACK, cameraView.getFacing());
        click(activity, R.id.iv_switch_camera);
        assertEquals(Facing.FRONT, cameraView.getFacing());
        click(activity, R.id.iv_switch_camera);
        assertEquals(Facing.BACK, cameraView.getFacing());

        int[] tabs = {R.id.layoutVideo, R.id.layoutTakeMore, R.id.layoutPicture};
        int[] markers = {R.id.bottomVideo, R.id.bottomTakeMore, R.id.bottomPicture};
        // The video and take-more tabs share the record icon, and the picture tab shows the
        // capture icon.
        int[] shutter = {R.mipmap.img_record_start, R.mipmap.img_record_start, R.mipmap.ic_capture};
        for (int i = 0; i < 3; i++) {
            click(activity, tabs[i]);
            for (int m = 0; m < 3; m++) {
                assertEquals(m == i ? View.VISIBLE : View.GONE, activity.findViewById(markers[m]).getVisibility());
            }
            assertEquals(shutter[i], icon(activity, R.id.iv_take_picture));
            if (tabs[i] == R.id.layoutTakeMore) {
                // take-more: the shutter does nothing
                click(activity, R.id.iv_take_picture);
                // settle leaves time for any capture or activity start the click might have begun.
                settle();
                assertNull(shadowOf(activity).getNextStartedActivity());
                assertFalse(cameraView.isTakingPicture() || cameraView.isTakingVideo());
            }
        }
    }

    @Test
    public void watermarkedPhoto() throws Exception {
        DeviceCamera.jpeg = frame(2400, 1800, ExifInterface.ORIENTATION_NORMAL);
        CameraActivity activity = openCamera(true);
        View overlay = activity.findViewById(R.id.photoEditorView);
        click(activity, R.id.iv_take_picture);
        // Type 1 marks a photo for SavedSuccessActivity; the video test expects 2.
        Intent next = nextStarted(activity);
        assertEquals(SavedSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // halved to 1200x900, cropped to the overlay's 720:808, drawn with the overlay at the larger size
        Bitmap out = Constant.original;
        assertEquals(900, out.getHeight());
        // The overlay is 720 x 808 pixels here, so the width is 900 * 720 / 808 = 801 in integer
        // division.
        assertEquals(900 * overlay.getWidth() / overlay.getHeight(), out.getWidth());
        assertQuadrants(out, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        View template = activity.findViewById(R.id.tvTime);
        int[] at = new int[2], base = new int[2];
        template.getLocationInWindow(at);
        overlay.getLocationInWindow(base);
        // Maps overlay pixels to output pixels: 900 / 808 is about 1.11.
        float scale = 900f / overlay.getHeight();
        // A point 4 pixels inside the template's corner, in the red top-left quadrant, must not be
        // red, which shows the template was drawn onto the photo.
        assertFalse(near(out.getPixel((int) ((at[0] - base[0] + 4) * scale), (int) ((at[1] - base[1] + 4) * scale)), Color.RED));

        // the JPEG goes to the store's first row (the test JVM cannot close the store's file descriptors)
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Whatever is written to row 1's URI lands in written, so the saved JPEG can be decoded
        // below.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        // Built from the intent the camera started.
        SavedSuccessActivity saved = Robolectric.buildActivity(SavedSuccessActivity.class, next).setup().get();
        ImageView photo = saved.findViewById(R.id.imgPhoto);
        // assertSame: the screen shows the very bitmap held in Constant.original.
        assertSame(out, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layoutSuccess).getVisibility());
        try (Cursor row = saved.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // One row, with id 1 and a JPEG MIME type, so the write went to the URI being watched.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(1, row.getLong(0));
            assertEquals("image/jpeg", row.getString(1));
        }
        // Decoding shows the written bytes form a complete image of the output's size.
        Bitmap stored = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(out.getWidth(), stored.getWidth());
        assertEquals(out.getHeight(), stored.getHeight());

        // the screen again without the photo (the process was lost): no entry is written
        Constant.original = null;
        // setup runs the save again, this time with no bitmap to write.
        Robolectric.buildActivity(SavedSuccessActivity.class, next).setup();
        try (Cursor rows = saved.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Still one row: only the earlier save.
            assertEquals(1, rows.getCount());
        }
        // a media store that refuses the entry: the failure toast and no success banner
        Constant.original = out;
        // Replaces the media store provider for the rest of this test.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingStore());
        SavedSuccessActivity refused = Robolectric.buildActivity(SavedSuccessActivity.class, next).setup().get();
        // insert returning null is the failure the activity reports with this toast.
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, refused.findViewById(R.id.layoutSuccess).getVisibility());
    }

    /** A media store that refuses every new entry. */
    public static class RefusingStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Null is the refusal: no URI is given for the new entry.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void frontPhotoIsTurnedMirroredAndCroppedToTheTemplate() throws Exception {
        DeviceCamera.jpeg = frame(2400, 1800, ExifInterface.ORIENTATION_ROTATE_270);
        CameraActivity activity = openCamera(true);
        // The material dialog's second choice brings up the template area.
        click(activity, R.id.ll_material);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutArea).getVisibility());
        click(activity, R.id.iv_switch_camera);
        // The facing switch rebinds the preview, so the test waits again before taking the photo.
        previewing(activity);
        click(activity, R.id.iv_take_picture);
        nextStarted(activity);

        // halved to 1200x900, turned upright to 900x1200, cropped to the overlay's 720:808
        Bitmap out = Constant.original;
        View overlay = activity.findViewById(R.id.photoEditorView);
        assertEquals(900, out.getWidth());
        // 900 / (720 / 808) is about 1010. The mirror step then swaps the columns, so green,
        // yellow over red, blue becomes yellow, green over blue, red.
        assertEquals((int) (900 / ((float) overlay.getWidth() / overlay.getHeight())), out.getHeight());
        // turned a quarter anticlockwise (green, yellow / red, blue), then mirrored left to right
        assertQuadrants(out, Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
    }

    @Test
    public void exifOrientationRule() throws Exception {
        // Only the pure rotations give an angle; a flip or a transpose gives 0.
        int[][] cases = {{ExifInterface.ORIENTATION_ROTATE_180, 180}, {ExifInterface.ORIENTATION_ROTATE_270, 270},
                {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 0}, {ExifInterface.ORIENTATION_TRANSPOSE, 0}};
        for (int[] c : cases) {
            File file = File.createTempFile("exif", ".jpg");
            // An 8 x 8 frame is enough, since only the EXIF tag is read.
            Files.write(file.toPath(), frame(8, 8, c[0]));
            assertEquals(c[1], CameraActivity.getCameraPhotoOrientation(file.getPath()));
        }
        // An unreadable path also gives 0 rather than an exception.
        assertEquals(0, CameraActivity.getCameraPhotoOrientation("/no/such/file.jpg"));
    }

    private static Bitmap firstFrame(String video) throws Exception {
        File png = File.createTempFile("frame", ".png");
        // Exit code 0 is required; inheritIO sends ffmpeg's errors to the test output.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", video, "-frames:v", "1", png.getPath())
                .inheritIO().start().waitFor());
        byte[] bytes = Files.readAllBytes(png.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void shoot(CameraActivity activity) {
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        click(activity, R.id.layoutVideo);
        // Switching to video rebinds the preview, so recording waits for it.
        previewing(activity);
        click(activity, R.id.iv_take_picture);
        assertEquals(R.mipmap.img_record_stop, icon(activity, R.id.iv_take_picture));
        // Stop is clicked only once recording has begun.
        idleUntil(cameraView::isTakingVideo);
        click(activity, R.id.iv_take_picture);
        assertEquals(R.mipmap.img_record_start, icon(activity, R.id.iv_take_picture));
    }

    @Test
    public void watermarkedVideo() throws Exception {
        File take = File.createTempFile("take", ".mp4");
        // A one-second, all-white 1080 x 1440 clip at 5 frames a second, in yuv420p.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=white:s=1080x1440:d=1:r=5",
                "-pix_fmt", "yuv420p", take.getPath()).inheritIO().start().waitFor());
        DeviceMediaRecorder.video = Files.readAllBytes(take.toPath());
        CameraActivity activity = openCamera(true);
        // A one-element array, so the anonymous listener can set it.
        Audio[] recorded = new Audio[1];
        ((CameraView) activity.findViewById(R.id.cameraView)).addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                recorded[0] = result.getAudio();
            }
        });
        shoot(activity);
        Intent next = nextStarted(activity);
        assertEquals(SavedSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        File video = new File(next.getStringExtra("video_path"));
        // The watermarked file goes to the app's external movies folder.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), video.getParentFile());
        // The name is checked by pattern only, since its digits vary.
        assertTrue(video.getName().matches("watermarked_\\d+\\.mp4"));
        // The progress bar is hidden once processing ends.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // The recording was made with sound on.
        assertEquals(Audio.ON, recorded[0]);

        // the 720x808 overlay is scaled to the white 1080x1440 take's width (1080x1212) and centred (y + 114):
        // its template box darkens x 48..324, y 162..729
        Bitmap marked = firstFrame(video.getPath());
        assertEquals(1440, marked.getHeight());
        // (180, 450) lies inside the box x 48..324, y 162..729, so it is not white; (180, 135)
        // lies above the box and (900, 1200) right of and below it, so both stay white.
        assertFalse(near(marked.getPixel(180, 450), Color.WHITE));
        assertTrue(near(marked.getPixel(180, 135), Color.WHITE));
        assertTrue(near(marked.getPixel(900, 1200), Color.WHITE));

        SavedSuccessActivity saved = Robolectric.buildActivity(SavedSuccessActivity.class, next).setup().get();
        // A video result hides the photo view and shows the video layout.
        assertEquals(View.GONE, saved.findViewById(R.id.imgPhoto).getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layoutVideo).getVisibility());
        VideoView player = saved.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        // Robolectric's media player needs info registered for the path before prepare: 1000 ms
        // long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(video.getPath());
        mp.prepare();
        // The listener is invoked by hand with the prepared player to check that it turns looping
        // on and starts playback.
        shadowOf(player).getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());
        // START means playback began after prepare.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void unreadableTakeShowsFailureAndOpensNothing() {
        // Bytes that are not a video make the watermarking fail.
        DeviceMediaRecorder.video = "not a video".getBytes();
        CameraActivity activity = openCamera(true);
        shoot(activity);
        // The failure is reported asynchronously, so the test waits for the toast.
        idleUntil(() -> "视频处理失败".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backGoesThroughExitAdToHomeScreen() {
        CameraActivity activity = openCamera(false);
        // Loads the ad config from the backend server, then waits until the config turns the exit
        // ad on.
        MyApplication.getInstance().getADConfigInfo(activity, null, null);
        idleUntil(() -> MyApplication.getInstance().ad_boo_exit);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(activity).peekNextStartedActivity()); // the exit ad answers first (no fill)
        Intent home = nextStarted(activity);
        // The home intent has the MAIN action and the HOME category.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Exactly NEW_TASK, with no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // Back opens the home screen and leaves the activity running.
        assertFalse(activity.isFinishing());
        // Keys other than back are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
