/*
 * Resolves fifteen views by id and passes them, cast to their types, to the base class, then
 * attaches the binding to its root. No data is bound, so every binding callback is empty or
 * returns false.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.oblanor.daohang.R

class ItemStation2BindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemStation2Binding(bindingComponent, root, 0, bindings[1] as LinearLayout, bindings[2] as TextView, bindings[3] as TextView, bindings[4] as TextView, bindings[5] as ImageView, bindings[6] as ImageView, bindings[7] as TextView, bindings[8] as TextView, bindings[9] as View, bindings[10] as View, bindings[11] as View, bindings[12] as RecyclerView, bindings[13] as RecyclerView, bindings[14] as TextView, bindings[15] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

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
            // Indices run 1 to 15 in the order of the constructor's arguments; adding a view needs
            // a new index here, a larger slot count and a new cast.
            put(R.id.ll_all, 1)
            put(R.id.planning_all_text, 2)
            put(R.id.planning_end_sta_text, 3)
            put(R.id.planning_start_sta_text, 4)
            put(R.id.planning_step_icon1, 5)
            put(R.id.planning_step_icon2, 6)
            put(R.id.planning_step_text1, 7)
            put(R.id.planning_step_text2, 8)
            put(R.id.planning_step_view11, 9)
            put(R.id.planning_step_view12, 10)
            put(R.id.planning_step_view2, 11)
            put(R.id.recycler_view_sta_list, 12)
            put(R.id.recycler_view_via_sta, 13)
            put(R.id.tv_direction, 14)
            put(R.id.tv_route_name, 15)
        }
    }
}
