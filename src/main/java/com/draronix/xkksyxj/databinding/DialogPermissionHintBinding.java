/*
 * Base type that the permission-hint implementation extends; its constructor passes the component,
 * root view and local field count straight to ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for R.layout.dialog_permission_hint, the permission hint; it holds the
 * root alone.
 */
public abstract class DialogPermissionHintBinding extends ViewDataBinding {
  protected DialogPermissionHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
