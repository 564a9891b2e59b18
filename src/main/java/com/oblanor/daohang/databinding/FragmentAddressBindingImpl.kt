/*
 * Binds the page variable to two click handlers: an image that finishes the hosting activity and a
 * text view that opens a search for a new address. setPage stores the page, raises its dirty bit
 * and requests a rebind. executeBindings then reinstalls both listeners from the current page, or
 * sets null listeners when the page is null.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.address.AddressFragment
import com.oblanor.daohang.module.home.SearchResultFragment
import toast.ToastUtils

/** Dirty bits: 0x1 page, 0x2 everything. */
class FragmentAddressBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentAddressBinding(bindingComponent, root, 0, bindings[3] as RecyclerView) {
    /**
     * mapBindings fills four slots, and sViewsWithIds puts the RecyclerView at slot 3. The private
     * constructor reads the two clickable views from slots 1 and 2.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView
    private val mboundView2 = bindings[2] as TextView

    init {
        root.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Only BR.page is accepted; any other ID returns false so the caller knows this layout lacks
     * it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.page) return false
        setPage(variable as AddressFragment?)
        return true
    }

    override fun setPage(page: AddressFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step. A setPage that arrives while binding
        // therefore sets a fresh bit for the next pass instead of being lost.
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // Mask 0x3 combines the page bit with the full-invalidate bit, so the first pass after
        // init (flags 0x2) also installs the listeners.
        if ((flags and 0x3L) != 0L) {
            val page = mPage
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
            ViewClickBindingAdapter.setClickListener(mboundView2, page?.let { p -> View.OnClickListener { addAddress(p) } })
        }
    }

    /** A new address is picked from a search result, which comes back as an AddressSelectedEvent of type 2. */
    private fun addAddress(page: AddressFragment) {
        // location is read when the view is clicked, not when bound, so a location set after
        // binding is still used. When it is null, a toast is shown and no search opens.
        val location = page.viewModel.location
        if (location == null) ToastUtils.showToast(page, "请先定位当前城市")
        else SearchResultFragment.start(page, location, "", 2)
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.recyclerView, 3) }
    }
}
