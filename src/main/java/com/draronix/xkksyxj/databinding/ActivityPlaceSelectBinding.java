/*
 * Exposes the search entry text, the place list and the current-place text of the place-select
 * screen as final fields. It also inflates that layout with no parent through the default
 * component. A subclass must resolve all three views before calling the protected constructor,
 * which only stores them.
 */
package com.draronix.xkksyxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draronix.xkksyxj.R;

/**
 * Abstract data binding for R.layout.activity_place_select: search entry, located place and nearby
 * list.
 */
public abstract class ActivityPlaceSelectBinding extends ViewDataBinding {
  /**
   * This is a TextView here, not the SearchBar that the search screen uses under the same name.
   */
  @NonNull
  public final TextView foodSearch;

  @NonNull
  public final RecyclerView placeRecycler;

  @NonNull
  public final TextView tvPlace;

  protected ActivityPlaceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView foodSearch, RecyclerView placeRecycler, TextView tvPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodSearch = foodSearch;
    this.placeRecycler = placeRecycler;
    this.tvPlace = tvPlace;
  }

  @NonNull
  public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPlaceSelectBinding>inflateInternal(inflater, R.layout.activity_place_select, null, false, DataBindingUtil.getDefaultComponent());
  }
}
