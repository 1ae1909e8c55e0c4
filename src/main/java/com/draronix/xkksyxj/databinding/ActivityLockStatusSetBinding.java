/*
 * Abstract base exposing nothing beyond ViewDataBinding's root view;
 * ActivityLockStatusSetBindingImpl holds the behaviour.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for activity_lock_status_set; no layout file
 * ships.
 */
public abstract class ActivityLockStatusSetBinding extends ViewDataBinding {
  protected ActivityLockStatusSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
