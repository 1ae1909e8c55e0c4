/*
 * Base type for the list_item_place binding; its constructor forwards the component, root and
 * field count to ViewDataBinding and adds no fields.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for R.layout.list_item_place. The adapters look its two texts up by id.
 */
public abstract class ListItemPlaceBinding extends ViewDataBinding {
  protected ListItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
