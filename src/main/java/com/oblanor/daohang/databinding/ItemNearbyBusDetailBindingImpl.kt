/*
 * Fills four tag-found TextViews from a NearbyBusBean: line name, destination, and the first and
 * second arrival as stops and minutes. setItem or setVariable stores the bean, sets dirty bit 1
 * and schedules a rebind; executeBindings clears the flags and rewrites all four texts on each
 * pass.
 */
package com.oblanor.daohang.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.data.bean.NearbyBusBean

/** A line at a nearby station: its name, direction and the next two buses (stops away / minutes). */
class ItemNearbyBusDetailBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemNearbyBusDetailBinding(bindingComponent, root, 0) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as TextView
    private val mboundView2 = bindings[2] as TextView
    private val mboundView3 = bindings[3] as TextView
    private val mboundView4 = bindings[4] as TextView

    init {
        root.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        mboundView4.tag = null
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
        setItem(variable as NearbyBusBean?)
        return true
    }

    override fun setItem(item: NearbyBusBean?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        // Read once into a local so every text in this pass comes from the same bean.
        val item = mItem
        TextViewBindingAdapter.setText(mboundView1, item?.lineName)
        // With endStation null the text is the prefix plus a trailing space; with a null item the
        // view is cleared.
        TextViewBindingAdapter.setText(mboundView2, item?.let { "开往 ${it.endStation ?: ""}" })
        // Example: stopsAway 3 and minutes 5 give "3站/5分钟".
        TextViewBindingAdapter.setText(mboundView3, item?.let { "${it.stopsAway}站/${it.minutes}分钟" })
        // Same shape for the following bus, e.g. nextStopsAway 7 and nextMinutes 12 give "下一辆
        // 7站/12分钟".
        TextViewBindingAdapter.setText(mboundView4, item?.let { "下一辆 ${it.nextStopsAway}站/${it.nextMinutes}分钟" })
    }
}
