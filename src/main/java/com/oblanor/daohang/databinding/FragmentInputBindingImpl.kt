/*
 * Binds the input screen's back icon to the page fragment; once a page is set and a pass runs,
 * tapping the icon pops the fragment's navigation back stack. setPage marks bit 0x1 and asks for a
 * rebind, invalidateAll marks 0x2, and executeBindings consumes both under the lock. The text
 * field, map, list and button are only looked up by id and exposed through the base class.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.planning.InputFragment

/** Dirty bits: 0x1 page, 0x2 everything. */
class FragmentInputBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentInputBinding(bindingComponent, root, 0, bindings[2] as EditText, bindings[3] as MapView, bindings[4] as RecyclerView, bindings[5] as TextView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * All bits are set until init calls invalidateAll, which leaves only 0x2.
     */
    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView

    init {
        root.tag = null
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than page is refused with false, which tells the caller the variable is not
        // part of this layout.
        if (variableId != BR.page) return false
        setPage(variable as InputFragment?)
        return true
    }

    override fun setPage(page: InputFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // Either bit triggers the pass: page alone gives 0x1, the first pass gives 0x2, and both
        // fall inside mask 0x3.
        if ((flags and 0x3L) != 0L) {
            val page = mPage
            // The listener is null when no page is set. The page is captured now, so a later
            // setPage needs a pass before taps reach the new page.
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.findNavController().popBackStack() } })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.input_content_et, 2)
            put(R.id.map, 3)
            put(R.id.recycler_view_search, 4)
            put(R.id.search_result_btn, 5)
        }
    }
}
