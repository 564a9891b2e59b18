/*
 * Binds the planning screen's three clickable views to the page fragment. The icon at index 1
 * finishes the hosting activity. The start and end text views each record in RouteInfoHolder which
 * field is being edited, then navigate to the input destination. setPage marks 0x1 and
 * invalidateAll marks 0x2; executeBindings consumes both under the lock and rebuilds all three
 * listeners together.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.planning.PlanningFragment
import com.oblanor.daohang.module.planning.RouteInfoHolder

/** Dirty bits: 0x1 page, 0x2 everything. */
class FragmentPlanningBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentPlanningBinding(
        bindingComponent, root, 0, bindings[4] as ImageView, bindings[5] as TextView, bindings[6] as LinearLayout,
        bindings[7] as MapView, bindings[8] as RecyclerView, bindings[3] as TextView, bindings[2] as TextView
    ) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    /**
     * All ones until init's invalidateAll sets 0x2.
     */
    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView

    init {
        root.tag = null
        mboundView1.tag = null
        // tvStart and tvEnd are expression-bound like the icon, so their lookup tags are cleared
        // too.
        tvStart.tag = null
        tvEnd.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.page) return false
        setPage(variable as PlanningFragment?)
        return true
    }

    override fun setPage(page: PlanningFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // Mask 0x3: setPage gives 0x1 and invalidateAll gives 0x2, and either one rebuilds the
        // listeners.
        if ((flags and 0x3L) != 0L) {
            val page = mPage
            // With no page, each listener is null. With a page, all three capture it, so a new
            // page needs a pass before taps reach it.
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
            ViewClickBindingAdapter.setClickListener(tvStart, page?.let { p -> View.OnClickListener { input(p, false) } })
            ViewClickBindingAdapter.setClickListener(tvEnd, page?.let { p -> View.OnClickListener { input(p, true) } })
        }
    }

    /** Opens the address input for the start (false) or the end (true). */
    private fun input(page: PlanningFragment, end: Boolean) {
        // The flag lives in shared state rather than in navigation arguments, so it must be set
        // before navigate is called. A later tap overwrites it; for example, tapping end and then
        // start leaves it false.
        RouteInfoHolder.inputForEnd = end
        page.findNavController().navigate(R.id.action_planning_to_input)
    }

    companion object {
        /**
         * Indices 4 to 8 are found by id; 1 to 3 are the expression-bound views whose tags init
         * clears.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btn_change, 4)
            put(R.id.btn_quire, 5)
            put(R.id.ll_history, 6)
            put(R.id.map, 7)
            put(R.id.recycler_view_planning, 8)
        }
    }
}
