/*
 * Abstract binding with no view fields for the message dialog layout. A subclass supplies the
 * root, and the protected constructor forwards it to ViewDataBinding.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for R.layout.dialog_commen_message, the general message prompt; it holds
 * the root alone.
 */
public abstract class DialogCommenMessageBinding extends ViewDataBinding {
  protected DialogCommenMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
