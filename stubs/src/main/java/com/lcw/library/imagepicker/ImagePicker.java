// Stands in for ImagePicker (com.lcw.library.imagepicker, not served): the builder that opens
// the picker screen for a result.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

public final class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private String title;
    private boolean filterGif;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The picker offers no camera entry, so there is nothing to show or hide. */
    public ImagePicker showCamera(boolean showCamera) {
        // The flag is ignored here, unlike ImagePicker itself, which shows a camera entry in the
        // grid when it is true.
        return this;
    }

    /** The picker lists images only; the app edits the picked file as a photo. */
    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.TITLE, title)
                .putExtra(ImagePickerActivity.FILTER_GIF, filterGif);
        activity.startActivityForResult(intent, requestCode);
    }
}
