/*
 * Abstract binding for a row with two RecyclerViews and two TextViews exposed as public final
 * fields, plus one PtnearList variable in mItem. The constructor takes the four views in the order
 * its subclass pulls them from the mapped bindings; getItem returns the last stored item, or null
 * before setItem.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.data.net.rtbus.ptnear.PtnearList;

public abstract class ItemNearbyBusBinding extends ViewDataBinding {
  public final RecyclerView collaspBusNum;
  public final TextView collaspTv;
  public final RecyclerView nearbyBusCollasp;
  public final TextView totalBusTv;
  protected PtnearList mItem;

  protected ItemNearbyBusBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView collaspBusNum, TextView collaspTv, RecyclerView nearbyBusCollasp, TextView totalBusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collaspBusNum = collaspBusNum;
    this.collaspTv = collaspTv;
    this.nearbyBusCollasp = nearbyBusCollasp;
    this.totalBusTv = totalBusTv;
  }

  public abstract void setItem(PtnearList item);

  public PtnearList getItem() {
    return mItem;
  }
}
