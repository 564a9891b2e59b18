/*
 * Binding for the route planning layout. Its one expression sets the back image's click to finish
 * the page fragment's activity. Each setter stores its variable, marks a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits and rebuilds the listener only when the page
 * bit or the full-refresh bit is set.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.planning.PlanningAmapFragment
import com.oblanor.daohang.module.planning.PlanningAmapViewModel

/** Dirty bits: 0x1 page, 0x2 viewModel, 0x4 everything. */
class ActivityPlanningBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityPlanningBinding(
        bindingComponent, root, 0, bindings[2] as View, bindings[3] as View, bindings[4] as MapView,
        bindings[5] as LinearLayout, bindings[6] as TextView, bindings[7] as TextView, bindings[8] as RecyclerView,
        bindings[9] as RelativeLayout, bindings[10] as ScrollView, bindings[11] as TextView, bindings[12] as TextView,
        bindings[13] as TextView
    ) {
    /**
     * Fourteen slots: the root at 0, the back image at 1, and the views mapped by id at 2 to 13,
     * which the indexed casts above read back.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView

    init {
        root.tag = null
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // The full-refresh bit 0x4 lies inside mask 0x5, so the first pass installs the listener.
        synchronized(this) { mDirtyFlags = 0x4 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as PlanningAmapFragment?)
            BR.viewModel -> setViewModel(variable as PlanningAmapViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: PlanningAmapFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: PlanningAmapViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * No observable is watched (localFieldCount 0), so no field change can set a dirty bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // Reading and clearing under one lock keeps bits set during the pass for the next pass.
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // 0x5 is page 0x1 or full 0x4. setViewModel alone leaves 0x2, and 0x2 and 0x5 = 0, so a
        // new view model changes no view.
        if ((flags and 0x5L) != 0L) {
            val page = mPage
            // A null page clears the click. requireActivity throws IllegalStateException if the
            // fragment is no longer attached when the image is tapped.
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
        }
    }

    companion object {
        /**
         * These slot numbers must match the constructor's indexed casts, or a view is cast to the
         * wrong type.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.devider_v, 2)
            put(R.id.line_v, 3)
            put(R.id.map, 4)
            put(R.id.my_swipe_layout, 5)
            put(R.id.planning_end_text, 6)
            put(R.id.planning_start_text, 7)
            put(R.id.recycler_view_station, 8)
            put(R.id.rl_search, 9)
            put(R.id.scroll_view, 10)
            put(R.id.tv_info, 11)
            put(R.id.tv_route_name, 12)
            put(R.id.tv_xydurtime, 13)
        }
    }
}
