/*
 * Declares a binding that exposes no views beyond the root and holds no variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolsPageBinding extends ViewDataBinding {
  protected FragmentToolsPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
