/*
 * Abstract binding that exposes five views from its layout: a QMUIRoundLinearLayout, two
 * LinearLayouts, a TextView and a RecyclerView. It also holds three variables: appViewModel, page
 * and viewModel. Each variable has an abstract setter and a getter that returns the matching
 * protected field, so an implementation must store the value for the getter to see it.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.module.bus.BusPageFragment;
import com.oblanor.daohang.module.bus.viewModel.BusPageViewModel;
import com.oblanor.daohang.module.subway.AppViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentBusPageBinding extends ViewDataBinding {
    public final QMUIRoundLinearLayout btn;
    public final LinearLayout commonAddressLl;
    public final TextView etKeyword;
    public final RecyclerView nearyStationBusRv;
    public final LinearLayout planningLl;
    protected AppViewModel mAppViewModel;
    protected BusPageFragment mPage;
    protected BusPageViewModel mViewModel;

    /**
     * Each view argument is assigned exactly once to a final public field; the local field count
     * is only forwarded to ViewDataBinding.
     */
    protected FragmentBusPageBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundLinearLayout btn, LinearLayout commonAddressLl, TextView etKeyword, RecyclerView nearyStationBusRv, LinearLayout planningLl) {
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
        this.commonAddressLl = commonAddressLl;
        this.etKeyword = etKeyword;
        this.nearyStationBusRv = nearyStationBusRv;
        this.planningLl = planningLl;
    }

    public abstract void setAppViewModel(AppViewModel appViewModel);

    public AppViewModel getAppViewModel() {
        return mAppViewModel;
    }

    public abstract void setPage(BusPageFragment page);

    public BusPageFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(BusPageViewModel viewModel);

    public BusPageViewModel getViewModel() {
        return mViewModel;
    }
}
