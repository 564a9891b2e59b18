/*
 * Abstract binding exposing one TextView, tvName, assigned in the constructor; no variables exist,
 * so its text comes from outside code.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStaListBinding extends ViewDataBinding {
  public final TextView tvName;

  protected ItemStaListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
