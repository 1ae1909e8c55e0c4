/*
 * Abstract base with no view fields of its own, so callers reach only the root;
 * ActivityLockSetBindingImpl carries the logic.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for activity_lock_set; no layout file ships.
 */
public abstract class ActivityLockSetBinding extends ViewDataBinding {
  protected ActivityLockSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
