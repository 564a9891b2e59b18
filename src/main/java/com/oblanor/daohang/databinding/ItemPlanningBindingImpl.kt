/*
 * Resolves three views by id, passes them to the base class and attaches itself to the root;
 * nothing is bound from data, and all callbacks are no-ops.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.oblanor.daohang.R

class ItemPlanningBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemPlanningBinding(bindingComponent, root, 0, bindings[1] as RecyclerView, bindings[2] as TextView, bindings[3] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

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
        /**
         * Each id's index must match its cast above; a view of another type at that index fails
         * the cast.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.rv_way, 1)
            put(R.id.tv_info, 2)
            put(R.id.tv_xydurtime, 3)
        }
    }
}
