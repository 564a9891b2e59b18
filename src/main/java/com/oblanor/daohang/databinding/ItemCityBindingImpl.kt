/*
 * Shows a CityEntity's cityname in one TextView. setItem, also reached through setVariable with
 * BR.item, stores the item, sets dirty bit 1 and schedules a rebind; invalidateAll sets the flags
 * to 2; executeBindings clears them and rewrites the text. After the field initializer, every
 * access to mDirtyFlags is under synchronized(this).
 */
package com.oblanor.daohang.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.data.bean.CityEntity

/** A city of the city list: its name. */
class ItemCityBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemCityBinding(bindingComponent, root, 0) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * -1 sets every bit, so hasPendingBindings is already true before init's invalidateAll runs.
     */
    private var mDirtyFlags = -1L
    /**
     * Declared above init so it is assigned before init clears its tag; no id map is passed, so
     * slot 1 comes from its binding tag.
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
        // Any other id returns false, meaning this layout has no such variable; a non-null value
        // of another type fails the cast.
        if (variableId != BR.item) return false
        setItem(variable as CityEntity?)
        return true
    }

    override fun setItem(item: CityEntity?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        // A null item or a null cityname leaves the TextView empty.
        TextViewBindingAdapter.setText(mboundView1, mItem?.cityname)
    }
}
