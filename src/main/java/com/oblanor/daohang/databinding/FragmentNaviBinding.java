/*
 * Declares a binding with no views beyond the root and no variables; the constructor only forwards
 * to ViewDataBinding.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNaviBinding extends ViewDataBinding {
    protected FragmentNaviBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
