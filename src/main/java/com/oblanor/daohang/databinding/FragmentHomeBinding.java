/*
 * Abstract binding exposing the layout's map view, typed as com.huawei.hms.maps.MapView rather
 * than the com.amap MapView used by FragmentBusBinding and FragmentGuideBinding. It also holds
 * page and viewModel variables whose getters return the protected fields.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.oblanor.daohang.module.home.HomeFragment;
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final com.huawei.hms.maps.MapView mapView;
    protected HomeFragment mPage;
    protected HomePageViewModel mViewModel;

    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, com.huawei.hms.maps.MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    public abstract void setPage(HomeFragment page);

    public HomeFragment getPage() {
        return mPage;
    }

    /**
     * Subclasses must store into mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(HomePageViewModel viewModel);

    public HomePageViewModel getViewModel() {
        return mViewModel;
    }
}
