/*
 * Binds a PtnearList's title into the one unnamed TextView and hands four id-found views to the
 * base class for callers to fill. Items arrive through setItem or setVariable, which set dirty bit
 * 1 and schedule a rebind; invalidateAll, run once from init, sets the flags to 2; executeBindings
 * clears the flags under the lock and rewrites the title.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.data.net.rtbus.ptnear.PtnearList

/** A nearby station: its name (item.title) above its lines and their buses. */
class ItemNearbyBusBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemNearbyBusBinding(bindingComponent, root, 0, bindings[2] as RecyclerView, bindings[3] as TextView, bindings[4] as RecyclerView, bindings[5] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    /**
     * Declared before init, so the lookup is done by the time init clears its tag.
     */
    private val mboundView1 = bindings[1] as TextView

    init {
        root.tag = null
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.item) return false
        setItem(variable as PtnearList?)
        return true
    }

    override fun setItem(item: PtnearList?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        // Only the title is bound; a null item or title leaves the text empty, and the two
        // RecyclerViews are not touched here.
        TextViewBindingAdapter.setText(mboundView1, mItem?.title)
    }

    companion object {
        /**
         * Indices 2 to 5 must match the casts to RecyclerView, TextView, RecyclerView, TextView in
         * the private constructor.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.collasp_bus_num, 2)
            put(R.id.collasp_tv, 3)
            put(R.id.nearby_bus_collasp, 4)
            put(R.id.total_bus_tv, 5)
        }
    }
}
