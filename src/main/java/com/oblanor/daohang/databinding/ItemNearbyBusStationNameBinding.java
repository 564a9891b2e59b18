/*
 * Abstract binding exposing a single TextView, busStationName, fixed at construction; with no
 * variables declared, its text has to be set by outside code.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNearbyBusStationNameBinding extends ViewDataBinding {
  public final TextView busStationName;

  protected ItemNearbyBusStationNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView busStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busStationName = busStationName;
  }
}
