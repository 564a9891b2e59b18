/*
 * Base binding for a recycler item layout; it offers no views and no variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemRecyclerBinding extends ViewDataBinding {
    protected BaseItemRecyclerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
