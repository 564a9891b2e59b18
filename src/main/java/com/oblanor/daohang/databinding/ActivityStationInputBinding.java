/*
 * Base for the station input layout's binding. It exposes the search field, back image and station
 * list for the activity to wire up itself, with no bound variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityStationInputBinding extends ViewDataBinding {
    public final EditText etStation;
    public final ImageView ivBack;
    public final RecyclerView rvStation;

    /**
     * The views come from slots 1 to 3 of the subclass's id table.
     */
    protected ActivityStationInputBinding(Object bindingComponent, View root, int localFieldCount, EditText etStation, ImageView ivBack, RecyclerView rvStation) {
        super(bindingComponent, root, localFieldCount);
        this.etStation = etStation;
        this.ivBack = ivBack;
        this.rvStation = rvStation;
    }
}
