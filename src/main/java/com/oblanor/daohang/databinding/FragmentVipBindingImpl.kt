/*
 * Looks up the VIP screen's three views by id and stores the page and view model without binding
 * them. The setters only write the fields: no dirty bit, no change notification and no rebind
 * request.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.mine.vip.VipFragment
import com.oblanor.daohang.module.mine.vip.VipViewModel

/** The VIP screen's views are driven by AhzyVipFragment; the layout binds no expressions. */
class FragmentVipBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentVipBinding(bindingComponent, root, 0, bindings[1] as RecyclerView, bindings[2] as TextView, bindings[3] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    init {
        root.tag = null
        setRootTag(root)
    }

    /**
     * Known ids return true even though storing them changes no view; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as VipFragment?)
            BR.viewModel -> setViewModel(variable as VipViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only getPage sees this value; executeBindings never reads it.
     */
    override fun setPage(page: VipFragment?) {
        mPage = page
    }

    override fun setViewModel(viewModel: VipViewModel?) {
        mViewModel = viewModel
    }

    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Always false, since no setter records pending work.
     */
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            // Indices 1 to 3 follow the constructor's order: list, protocol, reCheckVip.
            put(R.id.price_recycler_view, 1)
            put(R.id.protocol, 2)
            put(R.id.re_check_vip, 3)
        }
    }
}
