/*
 * Holds the six views of the save-success screen as final fields: the photo image, the video
 * container and its VideoView, the success layout, the back button and the root. Nothing here
 * loads media or changes visibility; callers use these references. A subclass supplies them once
 * through the protected constructor.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for R.layout.activity_save_success: the saved photo or looping video and
 * the saved banner.
 */
public abstract class ActivitySaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters run in alphabetical order of the field names, so a subclass must pass views in that
   * order rather than in layout order.
   */
  protected ActivitySaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto, ImageView ivBack, LinearLayout layoutSuccess, RelativeLayout layoutVideo,
      RelativeLayout rootView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.ivBack = ivBack;
    this.layoutSuccess = layoutSuccess;
    this.layoutVideo = layoutVideo;
    this.rootView = rootView;
    this.videoView = videoView;
  }
}
