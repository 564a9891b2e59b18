/*
 * Looks up the name TextView by id and registers the binding on its root; all binding callbacks
 * are empty or return false, so executePendingBindings has nothing to run.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.oblanor.daohang.R

/** One line name at a nearby station; NearBusNameAdapter sets its text. */
class ItemNearbyBusStationNameBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemNearbyBusStationNameBinding(bindingComponent, root, 0, bindings[1] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds))

    init {
        root.tag = null
        setRootTag(root)
    }

    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            // Changing this index means changing the bindings[1] cast too, or the cast reads the
            // wrong slot.
            put(R.id.bus_station_name, 1)
        }
    }
}
