/*
 * Binding for the station input layout. It only finds the three views by id and has no variables,
 * so a bind pass just clears the dirty flag.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.R

class ActivityStationInputBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityStationInputBinding(bindingComponent, root, 0, bindings[1] as EditText, bindings[2] as ImageView, bindings[3] as RecyclerView) {
    /**
     * Four slots: the root at 0, then the field, back image and list at 1 to 3 from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    private var mDirtyFlags = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Any nonzero value marks a pass as pending; executeBindings sets it back to 0.
        synchronized(this) { mDirtyFlags = 1 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Every variable id is refused, so setting any layout variable returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.et_station, 1)
            put(R.id.iv_back, 2)
            put(R.id.rv_station, 3)
        }
    }
}
