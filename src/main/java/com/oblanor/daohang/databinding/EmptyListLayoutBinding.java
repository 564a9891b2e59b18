/*
 * Abstract binding base for a layout without bound views or variables, passing its three
 * constructor arguments to ViewDataBinding unchanged.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListLayoutBinding extends ViewDataBinding {
    protected EmptyListLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
