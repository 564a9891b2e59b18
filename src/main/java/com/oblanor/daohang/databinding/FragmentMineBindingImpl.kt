/*
 * Binds the mine screen's text view at index 1 to a click that opens VipFragment through an
 * ActivityRouter built from the page. Both setters mark a dirty bit and ask for a rebind, but only
 * the page feeds a listener. The version text view is looked up by id and is never written here.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import clickbinding.ViewClickBindingAdapter
import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.mine.MineFragment
import com.oblanor.daohang.module.mine.MineViewModel
import com.oblanor.daohang.module.mine.vip.VipFragment

/** Dirty bits: 0x1 page, 0x2 viewModel, 0x4 everything. */
class FragmentMineBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentMineBinding(bindingComponent, root, 0, bindings[2] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    /**
     * Starts as all ones; init's invalidateAll narrows it to 0x4.
     */
    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as TextView

    init {
        root.tag = null
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as MineFragment?)
            BR.viewModel -> setViewModel(variable as MineViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: MineFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * The value is stored for getViewModel. Its 0x2 bit alone does not rebuild the listener (see
     * the mask in executeBindings).
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // Mask 0x5 covers page and everything, but not view model. setViewModel alone leaves 0x2,
        // and 0x2 and 0x5 is 0, so the pass skips the listener work.
        if ((flags and 0x5L) != 0L) {
            val page = mPage
            // A null page gives a null listener. Otherwise the router is created at click time
            // from the captured page.
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p ->
                View.OnClickListener { ActivityRouter(p).startFragment(VipFragment::class.java) }
            })
        }
    }

    companion object {
        /**
         * tv_version is found by id at index 2; index 1 is the expression-bound text view whose
         * tag init clears.
         */
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.tv_version, 2) }
    }
}
