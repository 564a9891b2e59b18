/*
 * Binds one AddressItem to a row: executeBindings puts the item's icon on the image at index 1 and
 * its address into the name text view. setItem marks bit 1 and asks for a rebind, and
 * invalidateAll marks bit 2. The menu icon is only looked up by id.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import history.AddressItem

/** A saved address row: its icon and its (labelled) address. */
class ItemAddressBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemAddressBinding(bindingComponent, root, 0, bindings[3] as ImageView, bindings[2] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView

    init {
        root.tag = null
        mboundView1.tag = null
        name.tag = null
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
        setItem(variable as AddressItem?)
        return true
    }

    override fun setItem(item: AddressItem?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * No mask is checked here: every pass clears the flags and writes both views, even when only
     * the invalidate bit was set.
     */
    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        val item = mItem
        // When the item or its icon is missing, the resource id falls back to 0.
        mboundView1.setImageResource(item?.icon ?: 0)
        TextViewBindingAdapter.setText(name, item?.address)
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            // Only iv_menu is found by id; indices 1 and 2 are the expression-bound views whose
            // tags init clears.
            put(R.id.iv_menu, 3)
        }
    }
}
