/*
 * Exposes three views of the activity_advice_succ layout, the root RelativeLayout, an ImageView
 * and a TextView, through the usual factories. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent() and hand off to deprecated versions. Those versions call
 * ViewDataBinding with R.layout.activity_advice_succ and return whichever subclass the library
 * registers for it.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public abstract class ActivityAdviceSuccBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout myRoot;

  @NonNull
  public final ImageView zsBack;

  @NonNull
  public final TextView zsTvTomain;

  /**
   * Keeps the views exactly as passed; resolving them from the inflated tree is the subclass's
   * job.
   */
  protected ActivityAdviceSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myRoot, ImageView zsBack, TextView zsTvTomain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRoot = myRoot;
    this.zsBack = zsBack;
    this.zsTvTomain = zsTvTomain;
  }

  @NonNull
  public static ActivityAdviceSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only with a non-null root, which then receives the inflated tree as
    // a child.
    return ViewDataBinding.<ActivityAdviceSuccBinding>inflateInternal(inflater, R.layout.activity_advice_succ, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdviceSuccBinding>inflateInternal(inflater, R.layout.activity_advice_succ, null, false, component);
  }

  public static ActivityAdviceSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdviceSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view instead of inflating a new one.
    return (ActivityAdviceSuccBinding)bind(component, view, R.layout.activity_advice_succ);
  }
}
