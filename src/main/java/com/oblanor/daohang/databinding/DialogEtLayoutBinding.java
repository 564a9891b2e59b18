/*
 * Abstract binding that exposes no views and no variables; it only forwards its three arguments to
 * ViewDataBinding.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEtLayoutBinding extends ViewDataBinding {
    protected DialogEtLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
