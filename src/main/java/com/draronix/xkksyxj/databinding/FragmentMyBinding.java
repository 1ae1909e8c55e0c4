/*
 * Exposes the fragment_my views as final fields and supplies static inflate and bind entry points.
 * The views are the back image, eight LinearLayout rows, the FrameLayout rlAd and the
 * RelativeLayout rootView. The short inflate overloads take DataBindingUtil's default component
 * and forward to the deprecated ones, which call inflateInternal with R.layout.fragment_my. The
 * concrete subclass casts the mapped views and passes them to the protected constructor in the
 * order of its parameter list.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

/**
 * Abstract data binding for R.layout.fragment_my, holding the root, the rows and the ad container.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llGetPersoninfo;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final LinearLayout llRecomment;

  @NonNull
  public final LinearLayout llSdk;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llYs;

  @NonNull
  public final FrameLayout rlAd;

  /**
   * rootView is the layout's root itself, filled from slot 0, unlike the other fields, which are
   * children.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameters are in alphabetical order by field name, not layout order, so the subclass must
   * match them; llGetPersoninfo, for example, is the third argument.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAbout, LinearLayout llGetPersoninfo, LinearLayout llHelp,
      LinearLayout llProblem, LinearLayout llRecomment, LinearLayout llSdk, LinearLayout llUser,
      LinearLayout llYs, FrameLayout rlAd, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAbout = llAbout;
    this.llGetPersoninfo = llGetPersoninfo;
    this.llHelp = llHelp;
    this.llProblem = llProblem;
    this.llRecomment = llRecomment;
    this.llSdk = llSdk;
    this.llUser = llUser;
    this.llYs = llYs;
    this.rlAd = rlAd;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.fragment_my, so view should be a root inflated from
    // that layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
