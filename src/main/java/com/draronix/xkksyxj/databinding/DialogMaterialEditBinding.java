/*
 * Typed holder for the views of dialog_material_edit: ten StateChangeButton fields named switch…,
 * six TextViews, three EditTexts (tvDirector, tvWorkArea, tvWorkDesc), the ImageViews ivClose and
 * ivLogo, two LinearLayout groups and a ScrollView. The static inflate methods build the tree from
 * that layout and bind wraps one inflated elsewhere. Both return a subclass instance whose
 * constructor stores every view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which alone reach
 * ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.custom.StateChangeButton;

public abstract class DialogMaterialEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * layoutLoc and layoutWork are plain LinearLayout groups with no other typed behaviour here.
   */
  @NonNull
  public final LinearLayout layoutLoc;

  @NonNull
  public final LinearLayout layoutWork;

  @NonNull
  public final ScrollView scroll;

  /**
   * These ten switch fields use the project's StateChangeButton type, so the constructor accepts
   * only views of that class or a subclass for them.
   */
  @NonNull
  public final StateChangeButton switchAltitude;

  @NonNull
  public final StateChangeButton switchDate;

  @NonNull
  public final StateChangeButton switchDirector;

  @NonNull
  public final StateChangeButton switchLatLong;

  @NonNull
  public final StateChangeButton switchLogo;

  @NonNull
  public final StateChangeButton switchPlace;

  @NonNull
  public final StateChangeButton switchTime;

  @NonNull
  public final StateChangeButton switchWeather;

  @NonNull
  public final StateChangeButton switchWorkArea;

  @NonNull
  public final StateChangeButton switchWorkDesc;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvDate;

  /**
   * Unlike the other tv fields, tvDirector, tvWorkArea and tvWorkDesc are EditTexts, so the user
   * can type into them and getText returns what was entered.
   */
  @NonNull
  public final EditText tvDirector;

  @NonNull
  public final TextView tvLatLong;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final EditText tvWorkArea;

  @NonNull
  public final EditText tvWorkDesc;

  /**
   * Takes 24 views in field-name order, not layout order; a subclass must pass each in its
   * matching slot. _localFieldCount is the number of observable fields the base will watch.
   */
  protected DialogMaterialEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivLogo, LinearLayout layoutLoc, LinearLayout layoutWork,
      ScrollView scroll, StateChangeButton switchAltitude, StateChangeButton switchDate,
      StateChangeButton switchDirector, StateChangeButton switchLatLong,
      StateChangeButton switchLogo, StateChangeButton switchPlace, StateChangeButton switchTime,
      StateChangeButton switchWeather, StateChangeButton switchWorkArea,
      StateChangeButton switchWorkDesc, TextView tvAltitude, TextView tvDate, EditText tvDirector,
      TextView tvLatLong, TextView tvPlace, TextView tvTime, TextView tvWeather,
      EditText tvWorkArea, EditText tvWorkDesc) {
    // The base constructor runs first and records the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layoutLoc = layoutLoc;
    this.layoutWork = layoutWork;
    this.scroll = scroll;
    this.switchAltitude = switchAltitude;
    this.switchDate = switchDate;
    this.switchDirector = switchDirector;
    this.switchLatLong = switchLatLong;
    this.switchLogo = switchLogo;
    this.switchPlace = switchPlace;
    this.switchTime = switchTime;
    this.switchWeather = switchWeather;
    this.switchWorkArea = switchWorkArea;
    this.switchWorkDesc = switchWorkDesc;
    this.tvAltitude = tvAltitude;
    this.tvDate = tvDate;
    this.tvDirector = tvDirector;
    this.tvLatLong = tvLatLong;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWorkArea = tvWorkArea;
    this.tvWorkDesc = tvWorkDesc;
  }

  @NonNull
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent so the root's XML layout params are resolved against it; attachToRoot true
    // also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_material_edit and creates its binding; a null component is allowed.
    return ViewDataBinding.<DialogMaterialEditBinding>inflateInternal(inflater, R.layout.dialog_material_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogMaterialEditBinding>inflateInternal(inflater, R.layout.dialog_material_edit, null, false, component);
  }

  public static DialogMaterialEditBinding bind(@NonNull View view) {
    // For a dialog_material_edit tree that was inflated without this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMaterialEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_material_edit tree; the layout id tells
    // the base which binding to create for it.
    return (DialogMaterialEditBinding)bind(component, view, R.layout.dialog_material_edit);
  }
}
