/*
 * Typed holder for the dialog_material views: imgClose and ivLogo ImageViews, the RelativeLayout
 * layoutTop, a ScrollView, six LinearLayout groups and six TextViews named for time, date,
 * weather, location, lat/long and altitude. inflate methods create the tree from that layout and
 * bind wraps a tree inflated elsewhere. Both return the subclass whose constructor fills every
 * field. Overloads with no component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms, which alone call ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public abstract class DialogMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * layout1 to layout4 are found by ids layout_1 to layout_4; the field names drop the underscore.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutDirector;

  /**
   * layoutTop and scroll are typed as RelativeLayout and ScrollView, so the views behind them in
   * the layout must be those classes.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ScrollView scroll;

  /**
   * Nothing in the binding sets text on these six TextViews, so callers write into them directly.
   */
  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatLong;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * Parameters come in field-name order, 16 views in all, and must be passed in the slot that
   * matches each field.
   */
  protected DialogMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView ivLogo, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layout3, LinearLayout layout4, LinearLayout layoutDesc,
      LinearLayout layoutDirector, RelativeLayout layoutTop, ScrollView scroll, TextView tvAltitude,
      TextView tvDate, TextView tvLatLong, TextView tvLocation, TextView tvTime,
      TextView tvWeather) {
    // The base constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.ivLogo = ivLogo;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutDesc = layoutDesc;
    this.layoutDirector = layoutDirector;
    this.layoutTop = layoutTop;
    this.scroll = scroll;
    this.tvAltitude = tvAltitude;
    this.tvDate = tvDate;
    this.tvLatLong = tvLatLong;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  @NonNull
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_material; with attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<DialogMaterialBinding>inflateInternal(inflater, R.layout.dialog_material, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached tree.
    return ViewDataBinding.<DialogMaterialBinding>inflateInternal(inflater, R.layout.dialog_material, null, false, component);
  }

  public static DialogMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is a dialog_material root.
    return (DialogMaterialBinding)bind(component, view, R.layout.dialog_material);
  }
}
