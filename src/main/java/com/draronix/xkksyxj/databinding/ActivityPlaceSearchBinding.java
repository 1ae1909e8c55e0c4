/*
 * Gives typed access to the cancel text, the SearchBar and the result RecyclerView of the
 * place-search screen. It also offers one factory that inflates that layout without attaching it.
 * A subclass casts the found views into the protected constructor, which stores them once.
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
import com.draronix.xkksyxj.util.SearchBar;

/**
 * Abstract data binding for R.layout.activity_place_search: search bar, cancel and result list.
 */
public abstract class ActivityPlaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final SearchBar foodSearch;

  @NonNull
  public final RecyclerView placeRecycler;

  protected ActivityPlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, SearchBar foodSearch, RecyclerView placeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.foodSearch = foodSearch;
    this.placeRecycler = placeRecycler;
  }

  @NonNull
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a parent until the caller adds it. The default binding component is used.
    return ViewDataBinding.<ActivityPlaceSearchBinding>inflateInternal(inflater, R.layout.activity_place_search, null, false, DataBindingUtil.getDefaultComponent());
  }
}
