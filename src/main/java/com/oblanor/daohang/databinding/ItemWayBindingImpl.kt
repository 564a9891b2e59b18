/*
 * Looks up the arrow image and the route-name text by id, hands both to the base class and
 * attaches the binding to its root; it binds no data.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.oblanor.daohang.R

class ItemWayBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemWayBinding(bindingComponent, root, 0, bindings[1] as ImageView, bindings[2] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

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
            // These indices pair with the bindings[1] and bindings[2] casts; swapping them makes
            // the casts fail.
            put(R.id.iv_route_arrow, 1)
            put(R.id.tv_route_name, 2)
        }
    }
}
