/*
 * Base for the no-city layout's binding; it exposes only the head image and binds no variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoCityBinding extends ViewDataBinding {
    public final ImageView head;

    protected ActivityNoCityBinding(Object bindingComponent, View root, int localFieldCount, ImageView head) {
        super(bindingComponent, root, localFieldCount);
        this.head = head;
    }
}
