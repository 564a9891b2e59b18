/*
 * Abstract binding for a dialog layout with three TextView actions. The constructor stores each
 * one once in a final public field, so the references stay fixed for the binding's life.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditAddressBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvModify;

    protected DialogEditAddressBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCancel, TextView tvDelete, TextView tvModify) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvModify = tvModify;
    }
}
