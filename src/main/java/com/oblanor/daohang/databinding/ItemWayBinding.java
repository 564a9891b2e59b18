/*
 * Abstract binding exposing an ImageView, ivRouteArrow, and a TextView, tvRouteName, both fixed at
 * construction; no variables are declared, so outside code sets their content.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWayBinding extends ViewDataBinding {
  public final ImageView ivRouteArrow;
  public final TextView tvRouteName;

  protected ItemWayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRouteArrow, TextView tvRouteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRouteArrow = ivRouteArrow;
    this.tvRouteName = tvRouteName;
  }
}
