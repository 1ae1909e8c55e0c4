/*
 * Holds the fragment_lock views imgTop and layoutMarket as final fields, set once by the protected
 * constructor, and provides static inflate and bind entry points. The two short inflate overloads
 * fetch DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal with R.layout.fragment_lock. bind wraps a view already inflated from that
 * layout.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

/**
 * Abstract data binding for R.layout.fragment_lock, holding the top image and the comment button.
 */
public abstract class FragmentLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout layoutMarket;

  /**
   * The subclass passes the views already cast; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTop, LinearLayout layoutMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.layoutMarket = layoutMarket;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, null, false, component);
  }

  public static FragmentLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.fragment_lock, so view should be a root inflated from
    // that layout.
    return (FragmentLockBinding)bind(component, view, R.layout.fragment_lock);
  }
}
