/*
 * Abstract binding that exposes an ImageView, ivLocation, and a map view from its layout, and
 * carries page and viewModel variables. The setters are left to subclasses. The getters only
 * return the protected fields, so an implementation has to assign them.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.home.HomePageFragment;
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
    public final ImageView ivLocation;
    public final MapView mapView;
    protected HomePageFragment mPage;
    protected HomePageViewModel mViewModel;

    /**
     * Both views are stored once in final fields; the local field count goes straight to
     * ViewDataBinding.
     */
    protected FragmentHomePageBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLocation, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.ivLocation = ivLocation;
        this.mapView = mapView;
    }

    public abstract void setPage(HomePageFragment page);

    public HomePageFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(HomePageViewModel viewModel);

    public HomePageViewModel getViewModel() {
        return mViewModel;
    }
}
