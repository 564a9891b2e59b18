/*
 * Declares the search result screen's binding: an edit text, a back icon, a RecyclerView and a
 * search text view fixed at construction, with no binding variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ImageView ivBack;
  public final RecyclerView recyclerView;
  public final TextView tvSearch;

  /**
   * The subclass passes 0 local fields, so nothing observable is tracked.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }
}
