/*
 * Abstract binding exposing the map view and holding two variables, page and viewModel. Each
 * variable has an abstract setter for subclasses and a getter that only returns the protected
 * field.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.bus.BusAmapFragment;
import com.oblanor.daohang.module.bus.viewModel.BusAmapViewModel;

public abstract class FragmentBusBinding extends ViewDataBinding {
    public final MapView mapView;
    protected BusAmapFragment mPage;
    protected BusAmapViewModel mViewModel;

    protected FragmentBusBinding(Object bindingComponent, View root, int localFieldCount, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    public abstract void setPage(BusAmapFragment page);

    public BusAmapFragment getPage() {
        return mPage;
    }

    /**
     * An implementation must store into mViewModel, because getViewModel reads it back with no
     * other logic.
     */
    public abstract void setViewModel(BusAmapViewModel viewModel);

    public BusAmapViewModel getViewModel() {
        return mViewModel;
    }
}
