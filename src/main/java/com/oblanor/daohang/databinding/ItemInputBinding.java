/*
 * Abstract binding exposing one TextView, tvAddress, set once in the constructor; with no
 * variables declared, callers fill the view themselves.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInputBinding extends ViewDataBinding {
  public final TextView tvAddress;

  protected ItemInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
  }
}
