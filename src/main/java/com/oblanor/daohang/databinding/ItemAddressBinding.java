/*
 * Declares a list row binding with a menu icon, a name text view and one AddressItem variable,
 * which the subclass setter stores in mItem for getItem.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import history.AddressItem;

public abstract class ItemAddressBinding extends ViewDataBinding {
  public final ImageView ivMenu;
  public final TextView name;
  protected AddressItem mItem;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMenu, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.name = name;
  }

  public abstract void setItem(AddressItem item);

  public AddressItem getItem() {
    return mItem;
  }
}
