/*
 * Root-only abstract binding for dialog_create_message. It declares no view fields, and its
 * protected constructor passes the component, root and local-field count to ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for R.layout.dialog_create_message, the watermark-in-progress prompt; it
 * holds the root alone.
 */
public abstract class DialogCreateMessageBinding extends ViewDataBinding {
  protected DialogCreateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
