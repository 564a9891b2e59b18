/*
 * Declares the route planning screen's binding: seven views, including a map, a RecyclerView and
 * the start and end text views, plus one page variable. The subclass constructor passes the views
 * in once. The subclass setter stores the page in mPage for getPage.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.planning.PlanningFragment;

public abstract class FragmentPlanningBinding extends ViewDataBinding {
    public final ImageView btnChange;
    public final TextView btnQuire;
    public final LinearLayout llHistory;
    public final MapView map;
    public final RecyclerView recyclerViewPlanning;
    public final TextView tvEnd;
    public final TextView tvStart;
    protected PlanningFragment mPage;

    /**
     * The parameter order puts tvEnd before tvStart. The subclass passes index 3 as tvEnd and
     * index 2 as tvStart, so keep both sides in step if the order changes.
     */
    protected FragmentPlanningBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnChange, TextView btnQuire, LinearLayout llHistory, MapView map, RecyclerView recyclerViewPlanning, TextView tvEnd, TextView tvStart) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.btnQuire = btnQuire;
        this.llHistory = llHistory;
        this.map = map;
        this.recyclerViewPlanning = recyclerViewPlanning;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }

    public abstract void setPage(PlanningFragment page);

    public PlanningFragment getPage() {
        return mPage;
    }
}
