/*
 * Holds direct, non-null references to the five views of the photo-edit screen, so callers reach
 * them without looking them up by id. A subclass resolves the views from the inflated tree and
 * hands them to the protected constructor, which only stores them. The fields are final, so each
 * reference stays fixed for the life of the binding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Abstract data binding for R.layout.activity_photo_edit: the photo under its watermark overlay,
 * back and save.
 */
public abstract class ActivityPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSave;

  protected ActivityPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraView, ImageView ivBack, PhotoEditorView photoEditorView,
      RelativeLayout rootView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.tvSave = tvSave;
  }
}
