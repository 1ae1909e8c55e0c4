/*
 * Finds the views of the activity_camera layout by ID and keeps them as final fields, using view
 * binding rather than data binding, so it holds no rebinding state. Both inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and then call bind, which looks up
 * twenty-one required children one after another. The first lookup that comes back null ends the
 * search with a NullPointerException naming that ID; only when all succeed is the private
 * constructor called. The root RelativeLayout is kept twice, in the private rootView_ that getRoot
 * returns and in the public rootView.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronix.xkksyxj.R;
import com.otaliastudios.cameraview.CameraView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView below refers to the same object, since bind passes
   * the one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * bottomPicture, bottomTakeMore and bottomVideo are typed as plain View, so the binding assumes
   * nothing about their concrete class.
   */
  @NonNull
  public final View bottomPicture;

  @NonNull
  public final View bottomTakeMore;

  @NonNull
  public final View bottomVideo;

  @NonNull
  public final LinearLayout cameraPermissionLayout;

  @NonNull
  public final TextView cameraPermissionTv;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView goMarket;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchFlash;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final LinearLayout layoutPicture;

  @NonNull
  public final LinearLayout layoutTakeMore;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout lyCamera;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned
   * non-null; each field is therefore set once and never null.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView_, @NonNull View bottomPicture,
      @NonNull View bottomTakeMore, @NonNull View bottomVideo,
      @NonNull LinearLayout cameraPermissionLayout, @NonNull TextView cameraPermissionTv,
      @NonNull CameraView cameraView, @NonNull ImageView goMarket, @NonNull ImageView ivGallery,
      @NonNull ImageView ivHelp, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivSwitchFlash, @NonNull ImageView ivTakePicture,
      @NonNull LinearLayout layoutMarket, @NonNull LinearLayout layoutPicture,
      @NonNull LinearLayout layoutTakeMore, @NonNull LinearLayout layoutVideo,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout lyCamera,
      @NonNull PhotoEditorView photoEditorView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomPicture = bottomPicture;
    this.bottomTakeMore = bottomTakeMore;
    this.bottomVideo = bottomVideo;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.cameraPermissionTv = cameraPermissionTv;
    this.cameraView = cameraView;
    this.goMarket = goMarket;
    this.ivGallery = ivGallery;
    this.ivHelp = ivHelp;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchFlash = ivSwitchFlash;
    this.ivTakePicture = ivTakePicture;
    this.layoutMarket = layoutMarket;
    this.layoutPicture = layoutPicture;
    this.layoutTakeMore = layoutTakeMore;
    this.layoutVideo = layoutVideo;
    this.llMaterial = llMaterial;
    this.lyCamera = lyCamera;
    this.photoEditorView = photoEditorView;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to having no parent: the tree gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which bind needs; inflating with
    // true would return the parent instead, so attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup leaves this block through break missingId, skipping the return and reaching
    // the throw below it.
    missingId: {
      id = R.id.bottomPicture;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      View bottomPicture = ViewBindings.findChildViewById(rootView, id);
      if (bottomPicture == null) {
        break missingId;
      }

      id = R.id.bottomTakeMore;
      View bottomTakeMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomTakeMore == null) {
        break missingId;
      }

      id = R.id.bottomVideo;
      View bottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideo == null) {
        break missingId;
      }

      id = R.id.camera_permission_layout;
      // The result type is inferred from the variable, so a view with this ID but another class
      // fails with ClassCastException here instead of taking the missing-view path.
      LinearLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.camera_permission_tv;
      TextView cameraPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionTv == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // Library view classes follow the same rule: the view under this ID must be a CameraView or
      // a subclass for the assignment to pass.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.go_market;
      ImageView goMarket = ViewBindings.findChildViewById(rootView, id);
      if (goMarket == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      // Lookups run in fixed order and stop at the first gap; for example, if ivHelp is absent, id
      // is left at R.id.ivHelp and nothing after it is searched.
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_switch_flash;
      ImageView ivSwitchFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFlash == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.layout_market;
      LinearLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      LinearLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutTakeMore;
      LinearLayout layoutTakeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeMore == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_material;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ly_camera;
      LinearLayout lyCamera = ViewBindings.findChildViewById(rootView, id);
      if (lyCamera == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast, so a root of another class throws
      // ClassCastException.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // The same cast root is passed twice, once for rootView_ and once for rootView.
      return new ActivityCameraBinding((RelativeLayout) rootView, bottomPicture, bottomTakeMore,
          bottomVideo, cameraPermissionLayout, cameraPermissionTv, cameraView, goMarket,
          ivGallery, ivHelp, ivSwitchCamera, ivSwitchFlash, ivTakePicture, layoutMarket,
          layoutPicture, layoutTakeMore, layoutVideo, llMaterial, lyCamera, photoEditorView,
          progressBar, rlMain, rootView1);
    }
    // The resource name has the form package:type/entry. For example, a missing camera view gives
    // "Missing required view with ID: com.draronix.xkksyxj:id/cameraView".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
