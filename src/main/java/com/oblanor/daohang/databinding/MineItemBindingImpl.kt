package com.oblanor.daohang.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** mine_item is bound from its root views; the first one is the binding's root. */
class MineItemBindingImpl(bindingComponent: DataBindingComponent?, roots: Array<View>) : MineItemBinding(bindingComponent, roots[0], 0) {
    init {
        roots[0].tag = null
        setRootTag(roots)
    }

    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
}
