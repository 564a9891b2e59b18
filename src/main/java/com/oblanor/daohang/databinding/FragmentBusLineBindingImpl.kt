/*
 * Wires a back image to finish the hosting activity, and a search text view to call the view
 * model's searchLine with the EditText's current text. Setting page or viewModel raises its own
 * bit and requests a rebind. executeBindings rebuilds only the listener tied to that bit, and a
 * null variable clears the listener. No fields are observed, so onFieldChange always returns
 * false.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.bus.BusLineFragment
import com.oblanor.daohang.module.bus.viewModel.BusLineViewModel

/** Dirty bits: 0x1 page, 0x2 viewModel, 0x4 everything. */
class FragmentBusLineBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentBusLineBinding(bindingComponent, root, 0, bindings[2] as RecyclerView, bindings[3] as LinearLayout, bindings[4] as RecyclerView) {
    /**
     * Seven slots: the two RecyclerViews and the LinearLayout come by id at slots 2, 3 and 4. The
     * back image, EditText and search text view come from slots 1, 5 and 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView
    private val mboundView5 = bindings[5] as EditText
    private val mboundView6 = bindings[6] as TextView

    init {
        root.tag = null
        mboundView1.tag = null
        mboundView5.tag = null
        mboundView6.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as BusLineFragment?)
            BR.viewModel -> setViewModel(variable as BusLineViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: BusLineFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: BusLineViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // Taking and clearing the flags inside one lock keeps a setter that runs during this pass
        // from being lost.
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // 0x6 is viewModel plus everything, so the first pass after init installs the search
        // listener.
        if ((flags and 0x6L) != 0L) {
            val vm = mViewModel
            // The text is read when the view is clicked, not when bound, and is passed on
            // unchanged even when empty.
            ViewClickBindingAdapter.setClickListener(mboundView6, vm?.let { v -> View.OnClickListener { v.searchLine(mboundView5.text.toString()) } })
        }
        // 0x5 pairs the page bit with the everything bit.
        if ((flags and 0x5L) != 0L) {
            val page = mPage
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.recyclerView, 2)
            put(R.id.search_bus_line_ll, 3)
            put(R.id.search_bus_line_rv, 4)
        }
    }
}
