/*
 * Base type for the xj_activity_load_page binding; it declares no view fields and passes the
 * component, root view and field count to ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for xj_activity_load_page; no layout file ships.
 */
public abstract class XjActivityLoadPageBinding extends ViewDataBinding {
  protected XjActivityLoadPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
