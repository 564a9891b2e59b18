/*
 * Keeps the map view found by id, plus the page and view model handed in. The setters only assign
 * fields, with no dirty bit, notifyPropertyChanged or rebind request, so listeners on the binding
 * hear nothing when they change.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.huawei.hms.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.home.HomeFragment
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel

/** The layout binds no expression: the variables are only held for the page. */
class FragmentHomeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentHomeBinding(bindingComponent, root, 0, bindings[1] as MapView) {
    /**
     * Two slots, with sViewsWithIds placing the map view at slot 1 for the private constructor's
     * cast.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds))

    private var mDirtyFlags = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x4 is the only bit ever set. The first executeBindings clears it and no setter raises
        // another, so hasPendingBindings stays false afterwards.
        synchronized(this) { mDirtyFlags = 0x4 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as HomeFragment?)
            BR.viewModel -> setViewModel(variable as HomePageViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: HomeFragment?) {
        mPage = page
    }

    override fun setViewModel(viewModel: HomePageViewModel?) {
        mViewModel = viewModel
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * There is nothing to write to views, so the pass only resets the flag.
     */
    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.mapView, 1) }
    }
}
