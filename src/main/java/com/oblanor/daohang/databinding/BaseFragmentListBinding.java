/*
 * Base binding for a list fragment layout; it exposes no views and no variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentListBinding extends ViewDataBinding {
    protected BaseFragmentListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
