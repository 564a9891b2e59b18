/*
 * Base for the city select layout's binding. It exposes the two city lists for the activity to
 * fill, and it holds the click target and view model that the subclass's setters store and its
 * bind pass reads.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.module.subway.CitySelectActivity;
import com.oblanor.daohang.module.subway.CitySelectViewModel;

public abstract class ActivityCitySelectBinding extends ViewDataBinding {
    public final RecyclerView rvCity;
    public final RecyclerView rvHotCity;
    protected CitySelectActivity mOnClickListener;
    protected CitySelectViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass may watch; the subclass passes 1, for
     * the location hint.
     */
    protected ActivityCitySelectBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvCity, RecyclerView rvHotCity) {
        super(bindingComponent, root, localFieldCount);
        this.rvCity = rvCity;
        this.rvHotCity = rvHotCity;
    }

    public abstract void setOnClickListener(CitySelectActivity onClickListener);

    public CitySelectActivity getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(CitySelectViewModel viewModel);

    public CitySelectViewModel getViewModel() {
        return mViewModel;
    }
}
