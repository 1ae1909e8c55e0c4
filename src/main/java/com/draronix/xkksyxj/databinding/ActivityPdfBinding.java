/*
 * Abstract base that adds no fields, so only the root view is reachable; ActivityPdfBindingImpl
 * provides the binding logic.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding named by DataBinderMapperImpl for activity_pdf; no layout file ships.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
