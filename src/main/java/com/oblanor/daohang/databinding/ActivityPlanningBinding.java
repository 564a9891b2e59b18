/*
 * Base for the route planning layout's binding. It exposes the layout's map, texts, station list,
 * containers and divider views for the fragment to drive directly. It also holds the page and view
 * model variables, which the subclass's setters store and its bind pass reads.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.planning.PlanningAmapFragment;
import com.oblanor.daohang.module.planning.PlanningAmapViewModel;

public abstract class ActivityPlanningBinding extends ViewDataBinding {
    public final View deviderV;
    public final View lineV;
    public final MapView map;
    public final LinearLayout mySwipeLayout;
    public final TextView planningEndText;
    public final TextView planningStartText;
    public final RecyclerView recyclerViewStation;
    public final RelativeLayout rlSearch;
    public final ScrollView scrollView;
    public final TextView tvInfo;
    public final TextView tvRouteName;
    public final TextView tvXydurtime;
    /**
     * The fragment whose activity the back image finishes in the subclass's bind pass.
     */
    protected PlanningAmapFragment mPage;
    /**
     * Stored by setViewModel; no expression in the subclass reads it.
     */
    protected PlanningAmapViewModel mViewModel;

    /**
     * The subclass passes 0 for localFieldCount because it watches no observable. The views arrive
     * in the slot order 2 to 13 of its id table.
     */
    protected ActivityPlanningBinding(Object bindingComponent, View root, int localFieldCount, View deviderV, View lineV, MapView map, LinearLayout mySwipeLayout, TextView planningEndText, TextView planningStartText, RecyclerView recyclerViewStation, RelativeLayout rlSearch, ScrollView scrollView, TextView tvInfo, TextView tvRouteName, TextView tvXydurtime) {
        super(bindingComponent, root, localFieldCount);
        this.deviderV = deviderV;
        this.lineV = lineV;
        this.map = map;
        this.mySwipeLayout = mySwipeLayout;
        this.planningEndText = planningEndText;
        this.planningStartText = planningStartText;
        this.recyclerViewStation = recyclerViewStation;
        this.rlSearch = rlSearch;
        this.scrollView = scrollView;
        this.tvInfo = tvInfo;
        this.tvRouteName = tvRouteName;
        this.tvXydurtime = tvXydurtime;
    }

    public abstract void setPage(PlanningAmapFragment page);

    public PlanningAmapFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(PlanningAmapViewModel viewModel);

    public PlanningAmapViewModel getViewModel() {
        return mViewModel;
    }
}
