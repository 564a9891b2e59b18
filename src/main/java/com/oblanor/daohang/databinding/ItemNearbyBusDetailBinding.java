/*
 * Abstract binding with one NearbyBusBean variable held in mItem and no named views; the subclass
 * implements setItem, and getItem returns the stored bean or null.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.oblanor.daohang.data.bean.NearbyBusBean;

public abstract class ItemNearbyBusDetailBinding extends ViewDataBinding {
  protected NearbyBusBean mItem;

  protected ItemNearbyBusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(NearbyBusBean item);

  public NearbyBusBean getItem() {
    return mItem;
  }
}
