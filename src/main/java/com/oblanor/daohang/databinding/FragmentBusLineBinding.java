/*
 * Abstract binding exposing two RecyclerViews and a LinearLayout from the layout, plus page and
 * viewModel variables. Subclasses implement the two setters, and the getters return the protected
 * fields. A setter that skipped the assignment would leave its getter returning the old value.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.module.bus.BusLineFragment;
import com.oblanor.daohang.module.bus.viewModel.BusLineViewModel;

public abstract class FragmentBusLineBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout searchBusLineLl;
    public final RecyclerView searchBusLineRv;
    protected BusLineFragment mPage;
    protected BusLineViewModel mViewModel;

    /**
     * The three views are assigned once here, and the public fields are final, so they cannot be
     * swapped later.
     */
    protected FragmentBusLineBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout searchBusLineLl, RecyclerView searchBusLineRv) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchBusLineLl = searchBusLineLl;
        this.searchBusLineRv = searchBusLineRv;
    }

    public abstract void setPage(BusLineFragment page);

    public BusLineFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(BusLineViewModel viewModel);

    public BusLineViewModel getViewModel() {
        return mViewModel;
    }
}
