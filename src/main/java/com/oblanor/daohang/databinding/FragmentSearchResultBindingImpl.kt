/*
 * Looks up the search result screen's four views by id and keeps no dirty state.
 * hasPendingBindings is always false, invalidateAll does nothing and executeBindings has no work,
 * so this class never asks for a rebind.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.R

class FragmentSearchResultBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentSearchResultBinding(bindingComponent, root, 0, bindings[1] as EditText, bindings[2] as ImageView, bindings[3] as RecyclerView, bindings[4] as TextView) {
    /**
     * Size 5 leaves index 0 to no field here and holds the four id-mapped views at indices 1 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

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
            put(R.id.et_search, 1)
            put(R.id.iv_back, 2)
            put(R.id.recycler_view, 3)
            put(R.id.tv_search, 4)
        }
    }
}
