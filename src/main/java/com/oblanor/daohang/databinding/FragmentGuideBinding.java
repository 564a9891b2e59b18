/*
 * Abstract binding that exposes a map view and carries page and viewModel variables. Subclasses
 * provide the setters, while the getters return the protected fields as stored.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.guide.GuideFragment;
import com.oblanor.daohang.module.guide.viewModel.GuideViewModel;

public abstract class FragmentGuideBinding extends ViewDataBinding {
    public final MapView mapView;
    protected GuideFragment mPage;
    protected GuideViewModel mViewModel;

    protected FragmentGuideBinding(Object bindingComponent, View root, int localFieldCount, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    /**
     * Implementations must assign mPage here for getPage to reflect it.
     */
    public abstract void setPage(GuideFragment page);

    public GuideFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(GuideViewModel viewModel);

    public GuideViewModel getViewModel() {
        return mViewModel;
    }
}
