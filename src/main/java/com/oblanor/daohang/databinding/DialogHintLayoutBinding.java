/*
 * Abstract binding base with no view fields or variables; its constructor passes the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHintLayoutBinding extends ViewDataBinding {
    protected DialogHintLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
