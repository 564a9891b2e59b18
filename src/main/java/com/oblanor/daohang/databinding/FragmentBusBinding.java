package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBusBinding extends ViewDataBinding {
    protected FragmentBusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
