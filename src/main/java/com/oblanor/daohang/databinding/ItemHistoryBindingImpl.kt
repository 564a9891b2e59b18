/*
 * Binds no data: the binding only registers itself on its root view, and every callback is empty
 * or returns false.
 */
package com.oblanor.daohang.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

class ItemHistoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemHistoryBinding(bindingComponent, root, 0) {
    init {
        // The layout tag is removed first, then setRootTag stores this binding on the root so it
        // can be found from that view.
        root.tag = null
        setRootTag(root)
    }

    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
}
