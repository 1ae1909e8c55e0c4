/*
 * Gives typed access to five views of the activity_about layout and builds instances either by
 * inflating that layout or by attaching to a view already inflated from it. Each overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin passes R.layout.activity_about to ViewDataBinding's inflateInternal
 * or bind, and the library then picks the concrete subclass that resolves the views.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView icNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout rlAd;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores the views it is handed; finding and casting them is left to the subclass, and
   * _localFieldCount goes on to ViewDataBinding for the observables it tracks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icNum, ImageView ivBack, FrameLayout rlAd, RelativeLayout rootView,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icNum = icNum;
    this.ivBack = ivBack;
    this.rlAd = rlAd;
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only lends layout parameters; with true the inflated
    // view is also added to root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating a new one; the cast assumes the view was
    // inflated from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
