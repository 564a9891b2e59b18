/*
 * Abstract binding base that declares no views or variables and only hands its constructor
 * arguments to ViewDataBinding.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogListLayoutBinding extends ViewDataBinding {
    protected DialogListLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
