/*
 * Drives CameraActivity's gallery button through the PermissionDialog prompt and request 2021 for
 * READ_MEDIA_IMAGES. After a grant, a picked photo reaches PhotoEditActivity, where the form
 * dialog changes the watermark overlay (date switch, logo, place and weather). Saving writes to
 * the media store, and the decoded bytes are checked for width, photo colour and logo pixels. A
 * refused grant must show a toast, close the prompt and start nothing. Pictures, picking, idling,
 * the overlay and form helpers, RED and LOCATION come from WatermarkTestSupport, and
 * Constant.original is the static bitmap that the picked photo is decoded into.
 */
package com.draronix.xkksyxj;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.PhotoEditActivity;
import com.draronix.xkksyxj.activity.PlaceSelectActivity;
import com.draronix.xkksyxj.dialog.PermissionDialog;
import com.draronix.xkksyxj.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A gallery photo gets the current watermark in PhotoEditActivity and is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryEditTest extends WatermarkTestSupport {
    /**
     * Fill colour of photo.jpg; photo pixels in the decoded bitmaps are recognised by comparing
     * against it with near().
     */
    private static final int BLUE = Color.rgb(30, 60, 200);

    /** The gallery button: the storage permission prompt and request 2021. */
    private static ShadowActivity.PermissionsRequest askGallery(CameraActivity camera) {
        camera.findViewById(R.id.iv_gallery).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt must already be a showing PermissionDialog while the system request is
        // pending.
        assertTrue(prompt instanceof PermissionDialog && prompt.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(2021, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        return asked;
    }

    @Test
    public void pickedPhotoIsEditedAndSavedWithItsWatermark() throws Exception {
        picture("photo.jpg", BLUE);
        picture("logo.png", RED);
        shadowOf(app()).grantPermissions(LOCATION);
        CameraActivity camera = camera();
        camera.findViewById(R.id.ll_material).performClick();
        // The layout_3 choice in the material dialog later reaches the edit intent as its type
        // extra of 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_3).performClick();

        ShadowActivity.PermissionsRequest asked = askGallery(camera);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Result 0 is PackageManager.PERMISSION_GRANTED; the shadow app is granted first so that
        // later permission checks agree with this result.
        camera.onRequestPermissionsResult(2021, asked.requestedPermissions, new int[]{0});
        pick(camera, 100, "photo.jpg");
        // The edit screen starts only after the pick is handled, so the test idles until a started
        // intent is queued.
        idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent edit = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("type", 0));
        // Constant.original now holds the decoded photo, so a pixel inside it must be near BLUE.
        assertTrue(near(BLUE, Constant.original.getPixel(40, 30)));
        // the same photo picked again: the bitmap handed on is not the one recycled for it
        camera.findViewById(R.id.iv_gallery).performClick();
        // The second click is answered with the same grant, without checking the prompt again.
        camera.onRequestPermissionsResult(2021, asked.requestedPermissions, new int[]{0});
        pick(camera, 100, "photo.jpg");
        idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(edit.getComponent(), shadowOf(camera).getNextStartedActivity().getComponent());
        assertFalse(Constant.original.isRecycled());

        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
        View overlay = overlay(editor);
        // ivLogo sits in a nested container, not directly in the overlay.
        assertNotSame(overlay, overlay.findViewById(R.id.ivLogo).getParent());
        // The decor view of the dialog returned by tapOverlay holds the form whose controls drive
        // the overlay.
        View form = tapOverlay(editor).getWindow().getDecorView();
        form.findViewById(R.id.switchDate).performClick();
        assertFalse(shown(overlay, R.id.tvDate));
        form.findViewById(R.id.ivLogo).performClick();
        // Request 101 is the logo pick, separate from the photo pick's 100.
        pick(editor, 101, "logo.png");
        idleUntil(() -> isLogo(overlay.findViewById(R.id.ivLogo)));

        // with the location permissions held, the place row opens place selection at once
        form.findViewById(R.id.tvPlace).performClick();
        // The place row starts PlaceSelectActivity for a result; the test builds that activity
        // itself from the same intent.
        Intent select = shadowOf(editor).getNextStartedActivityForResult().intent;
        PlaceSelectActivity selection = Robolectric.buildActivity(PlaceSelectActivity.class, select).setup().get();
        RecyclerView list = selection.findViewById(R.id.placeRecycler);
        // The place list fills later, so the test idles until at least one row exists before
        // tapping the first.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        returnTo(editor, select);
        // The weather text arrives after the selection is returned, so the test idles until the
        // overlay shows it; the form must then show the same text.
        idleUntil(() -> "晴 26".equals(text(overlay, R.id.tvWeather)));
        assertEquals("晴 26", text(form, R.id.tvWeather));
        assertEquals("天安门城楼", text(overlay, R.id.tvLocation));
        assertEquals("116.3974，39.9092", text(form, R.id.tvLatLong));

        // the bytes of the media store's first entry come here (the host cannot close its file descriptors)
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Id 1 is the first row inserted into the images table, and registerOutputStream captures
        // every byte written to it.
        Uri entry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(editor.getContentResolver()).registerOutputStream(entry, saved);
        editor.findViewById(R.id.tvSave).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The inserted row's DATA column must carry the save folder and the image_ file prefix.
        try (Cursor row = editor.getContentResolver().query(entry, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains("/Pictures/CamScanner/image_"));
        }
        Bitmap composite = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        View editorView = editor.findViewById(R.id.photoEditorView);
        // The composite is as wide as photoEditorView, so the save renders the view rather than
        // the original photo at its own size.
        assertEquals(editorView.getWidth(), composite.getWidth());
        // A point 5 px inside the bottom-right corner must still show the photo colour.
        assertTrue(near(BLUE, composite.getPixel(composite.getWidth() - 5, composite.getHeight() - 5)));
        boolean logoDrawn = false;
        // Every pixel inside the overlay's bounds is tested, and a single pixel near RED is enough
        // to count the logo as drawn.
        for (int x = overlay.getLeft(); x < overlay.getRight(); x++) {
            for (int y = overlay.getTop(); y < overlay.getBottom(); y++) {
                logoDrawn |= near(RED, composite.getPixel(x, y));
            }
        }
        assertTrue(logoDrawn);
    }

    /**
     * Sum of absolute channel differences, with alpha ignored; for example, rgb(30,60,200) against
     * rgb(40,70,210) gives 30, which is below 40 and so near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    @Test
    public void refusedStoragePermissionShowsItsToastAndOpensNothing() {
        CameraActivity camera = camera();
        ShadowActivity.PermissionsRequest asked = askGallery(camera);
        // Clearing the queue makes the final null check see only activities started after the
        // refusal.
        shadowOf(camera).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED.
        camera.onRequestPermissionsResult(2021, asked.requestedPermissions, new int[]{-1});
        // The refusal must close the prompt that askGallery found showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请授权相册权限，再使用该功能", toast());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }
}
