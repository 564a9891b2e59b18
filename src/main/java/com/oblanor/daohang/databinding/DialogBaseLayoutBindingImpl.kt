/*
 * Dialog binding with nothing to bind. invalidateAll sets the flag and requests a rebind, and
 * executeBindings only clears it; setVariable refuses every id.
 */
package com.oblanor.daohang.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

class DialogBaseLayoutBindingImpl(bindingComponent: DataBindingComponent?, root: View) : DialogBaseLayoutBinding(bindingComponent, root, 0) {
    /**
     * Holds -1 until init's invalidateAll sets 1; any nonzero value counts as pending.
     */
    private var mDirtyFlags = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 1 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
    }
}
