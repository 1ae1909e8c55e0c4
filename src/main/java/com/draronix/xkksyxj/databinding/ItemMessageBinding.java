/*
 * Base type for the item_message binding. It adds no view fields and forwards the component, root
 * and field count to ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for item_message; no layout file ships.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
