/*
 * Exposes the three TextViews of the dialog_provicy layout as final fields and offers static
 * inflate and bind entry points. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal with
 * R.layout.dialog_provicy. bind attaches to a view already inflated from the same layout. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

/**
 * Abstract data binding for R.layout.dialog_provicy, holding the text and its two buttons.
 */
public abstract class DialogProvicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView anCancel;

  @NonNull
  public final TextView anEnsure;

  @NonNull
  public final TextView wzContent;

  /**
   * The views arrive already cast by the subclass, and because the fields are final they stay
   * fixed for the life of the binding.
   */
  protected DialogProvicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anCancel, TextView anEnsure, TextView wzContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anCancel = anCancel;
    this.anEnsure = anEnsure;
    this.wzContent = wzContent;
  }

  @NonNull
  public static DialogProvicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogProvicyBinding>inflateInternal(inflater, R.layout.dialog_provicy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProvicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root, so callers must add
    // it to a window or container themselves.
    return ViewDataBinding.<DialogProvicyBinding>inflateInternal(inflater, R.layout.dialog_provicy, null, false, component);
  }

  public static DialogProvicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProvicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.dialog_provicy, so view should be the root of an
    // inflation of that layout.
    return (DialogProvicyBinding)bind(component, view, R.layout.dialog_provicy);
  }
}
