/*
 * Abstract base that adds nothing over ViewDataBinding, so it exposes only the root view;
 * ActivityLedBindingImpl supplies the logic.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for activity_led; no layout file ships.
 */
public abstract class ActivityLedBinding extends ViewDataBinding {
  protected ActivityLedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
