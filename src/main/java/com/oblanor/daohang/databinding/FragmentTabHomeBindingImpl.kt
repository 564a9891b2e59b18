/*
 * Finds the tab host by id at index 1 and binds nothing else. No dirty flags exist,
 * hasPendingBindings is always false, and invalidateAll and executeBindings do nothing.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import com.ahzy.base.widget.tab.StableFragmentTabHost
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.oblanor.daohang.R

class FragmentTabHomeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentTabHomeBinding(bindingComponent, root, 0, bindings[1] as StableFragmentTabHost) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds))

    init {
        // setRootTag records this binding on the root view after its lookup tag is cleared.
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
            put(R.id.tabhost, 1)
        }
    }
}
