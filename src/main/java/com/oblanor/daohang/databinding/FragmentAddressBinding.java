/*
 * Abstract binding that exposes the layout's RecyclerView and holds one variable, the page.
 * Subclasses implement setPage, and getPage just returns the stored field.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.module.address.AddressFragment;

public abstract class FragmentAddressBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected AddressFragment mPage;

    protected FragmentAddressBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must assign mPage, because getPage reads that field directly.
     */
    public abstract void setPage(AddressFragment page);

    public AddressFragment getPage() {
        return mPage;
    }
}
