/*
 * Abstract binding with one CityEntity variable in mItem; setItem is left to the subclass, and
 * getItem returns what was last stored, or null before any set.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.oblanor.daohang.data.bean.CityEntity;

public abstract class ItemHotCityBinding extends ViewDataBinding {
  protected CityEntity mItem;

  protected ItemHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(CityEntity item);

  public CityEntity getItem() {
    return mItem;
  }
}
