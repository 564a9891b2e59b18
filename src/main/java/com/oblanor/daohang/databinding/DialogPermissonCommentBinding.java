/*
 * Abstract binding base with no view fields or variables; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissonCommentBinding extends ViewDataBinding {
    protected DialogPermissonCommentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
