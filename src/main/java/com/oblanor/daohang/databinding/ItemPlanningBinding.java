/*
 * Abstract binding exposing three views set once by the constructor: a RecyclerView, rvWay, and
 * two TextViews, tvInfo and tvXydurtime. It has no variables, so outside code fills them.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanningBinding extends ViewDataBinding {
  public final RecyclerView rvWay;
  public final TextView tvInfo;
  public final TextView tvXydurtime;

  protected ItemPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWay, TextView tvInfo, TextView tvXydurtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWay = rvWay;
    this.tvInfo = tvInfo;
    this.tvXydurtime = tvXydurtime;
  }
}
