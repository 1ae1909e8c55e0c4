/*
 * Typed holder for the dialog_led_text views: the EditText etZimu and the TextViews tvCancel and
 * tvEnsure. inflate builds the tree from that layout and bind wraps one that already exists. Both
 * return the subclass instance whose constructor stores the three views. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public abstract class DialogLedTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etZimu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  /**
   * Views must arrive in field-name order, etZimu, tvCancel, tvEnsure, and are stored as given.
   */
  protected DialogLedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etZimu, TextView tvCancel, TextView tvEnsure) {
    // The base constructor runs first so the root and component are recorded before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etZimu = etZimu;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @NonNull
  public static DialogLedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is also added to root.
    return ViewDataBinding.<DialogLedTextBinding>inflateInternal(inflater, R.layout.dialog_led_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the tree detached for the caller to place.
    return ViewDataBinding.<DialogLedTextBinding>inflateInternal(inflater, R.layout.dialog_led_text, null, false, component);
  }

  public static DialogLedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLedTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_led_text tree.
    return (DialogLedTextBinding)bind(component, view, R.layout.dialog_led_text);
  }
}
