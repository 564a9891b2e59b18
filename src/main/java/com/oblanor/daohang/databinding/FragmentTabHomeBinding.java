/*
 * Declares a binding that exposes one StableFragmentTabHost, passed once by the subclass
 * constructor, and has no variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import com.ahzy.base.widget.tab.StableFragmentTabHost;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  public final StableFragmentTabHost tabhost;

  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, StableFragmentTabHost tabhost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabhost = tabhost;
  }
}
