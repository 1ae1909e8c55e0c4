/*
 * Gives typed access to the views of the dialog_led_set layout: nine background-color ImageViews,
 * nine text-color ImageViews, four size TextViews and four speed TextViews, all final and
 * non-null. The static inflate methods build the view tree from that layout, and bind wraps a tree
 * inflated elsewhere. Both return a subclass instance whose constructor fills these fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated forms, which are the only ones that call into ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public abstract class DialogLedSetBinding extends ViewDataBinding {
  /**
   * tvBgColor1 to tvBgColor9 are ImageViews, not TextViews; their number suffix matches the suffix
   * of the tv_bg_color ids they are looked up by.
   */
  @NonNull
  public final ImageView tvBgColor1;

  @NonNull
  public final ImageView tvBgColor2;

  @NonNull
  public final ImageView tvBgColor3;

  @NonNull
  public final ImageView tvBgColor4;

  @NonNull
  public final ImageView tvBgColor5;

  @NonNull
  public final ImageView tvBgColor6;

  @NonNull
  public final ImageView tvBgColor7;

  @NonNull
  public final ImageView tvBgColor8;

  @NonNull
  public final ImageView tvBgColor9;

  /**
   * Four size and four speed TextViews follow, numbered 1 to 4 like their tv_size and tv_speed
   * ids.
   */
  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  @NonNull
  public final TextView tvSize4;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  /**
   * The nine text-color fields are ImageViews numbered like the background set, from ids
   * tv_text_color1 to tv_text_color9.
   */
  @NonNull
  public final ImageView tvTextColor1;

  @NonNull
  public final ImageView tvTextColor2;

  @NonNull
  public final ImageView tvTextColor3;

  @NonNull
  public final ImageView tvTextColor4;

  @NonNull
  public final ImageView tvTextColor5;

  @NonNull
  public final ImageView tvTextColor6;

  @NonNull
  public final ImageView tvTextColor7;

  @NonNull
  public final ImageView tvTextColor8;

  @NonNull
  public final ImageView tvTextColor9;

  /**
   * Takes views that were already found in the inflated tree and only stores them. The parameters
   * are ordered by field name, not by position in the layout, so a subclass must put each view in
   * its matching slot. _localFieldCount tells the base class how many observable fields it will
   * watch.
   */
  protected DialogLedSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvBgColor1, ImageView tvBgColor2, ImageView tvBgColor3, ImageView tvBgColor4,
      ImageView tvBgColor5, ImageView tvBgColor6, ImageView tvBgColor7, ImageView tvBgColor8,
      ImageView tvBgColor9, TextView tvSize1, TextView tvSize2, TextView tvSize3, TextView tvSize4,
      TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4,
      ImageView tvTextColor1, ImageView tvTextColor2, ImageView tvTextColor3,
      ImageView tvTextColor4, ImageView tvTextColor5, ImageView tvTextColor6,
      ImageView tvTextColor7, ImageView tvTextColor8, ImageView tvTextColor9) {
    // The base constructor has to run first; it records the root view and the component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBgColor1 = tvBgColor1;
    this.tvBgColor2 = tvBgColor2;
    this.tvBgColor3 = tvBgColor3;
    this.tvBgColor4 = tvBgColor4;
    this.tvBgColor5 = tvBgColor5;
    this.tvBgColor6 = tvBgColor6;
    this.tvBgColor7 = tvBgColor7;
    this.tvBgColor8 = tvBgColor8;
    this.tvBgColor9 = tvBgColor9;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSize4 = tvSize4;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.tvTextColor1 = tvTextColor1;
    this.tvTextColor2 = tvTextColor2;
    this.tvTextColor3 = tvTextColor3;
    this.tvTextColor4 = tvTextColor4;
    this.tvTextColor5 = tvTextColor5;
    this.tvTextColor6 = tvTextColor6;
    this.tvTextColor7 = tvTextColor7;
    this.tvTextColor8 = tvTextColor8;
    this.tvTextColor9 = tvTextColor9;
  }

  /**
   * Pass a parent so the root's XML layout params are resolved against it; with attachToRoot true,
   * the inflated tree is also added to that parent.
   */
  @NonNull
  public static DialogLedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_led_set and creates the binding for it; a null component is
    // accepted.
    return ViewDataBinding.<DialogLedSetBinding>inflateInternal(inflater, R.layout.dialog_led_set, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is returned detached and keeps no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogLedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach leave the tree unattached; the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<DialogLedSetBinding>inflateInternal(inflater, R.layout.dialog_led_set, null, false, component);
  }

  /**
   * Use this for a tree that was already inflated, for example one set as an activity's content
   * view.
   */
  public static DialogLedSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLedSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_led_set tree; the layout id tells the base
    // which binding to create for it.
    return (DialogLedSetBinding)bind(component, view, R.layout.dialog_led_set);
  }
}
