/*
 * Keeps the city select screen's header in step with its variables. The back image calls the
 * activity's clickBack, the hint text shows the view model's locationHint, and a tap on the hint
 * calls requestLocationPermission. Each setter stores its variable, sets a dirty bit and requests
 * a rebind; executeBindings then takes and clears the bits and redoes only the parts whose mask
 * they hit. The hint's LiveData is watched in local slot 0, so its changes come back through
 * onFieldChange as bit 0x1.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.subway.CitySelectActivity
import com.oblanor.daohang.module.subway.CitySelectViewModel

/** Dirty bits: 0x1 viewModel.locationHint, 0x2 onClickListener, 0x4 viewModel, 0x8 everything. */
class ActivityCitySelectBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityCitySelectBinding(bindingComponent, root, 1, bindings[3] as RecyclerView, bindings[4] as RecyclerView) {
    /**
     * mapBindings fills five slots from the root: the image and text at 1 and 2, and the two lists
     * at 3 and 4 through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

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
        // 0x8 falls inside both masks of executeBindings (0xd and 0xa), so a full refresh redoes
        // the text and the listeners.
        synchronized(this) { mDirtyFlags = 0x8 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onClickListener -> setOnClickListener(variable as CitySelectActivity?)
            BR.viewModel -> setViewModel(variable as CitySelectViewModel?)
            else -> return false
        }
        return true
    }

    override fun setOnClickListener(onClickListener: CitySelectActivity?) {
        mOnClickListener = onClickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: CitySelectViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        // For slot 0 this sets 1 shl 0 = 0x1, the hint's bit, which mask 0xd picks up on the next
        // pass.
        synchronized(this) { mDirtyFlags = mDirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        // Reading and clearing under one lock keeps any bit set during the pass for the next pass.
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        if ((flags and 0xdL) != 0L) {
            val locationHint = mViewModel?.locationHint
            // Slot 0 follows the current LiveData; a null hint stops the watching, and the text is
            // set to null.
            updateLiveDataRegistration(0, locationHint)
            TextViewBindingAdapter.setText(mboundView2, locationHint?.value)
        }
        // 0xa is the click target's bit or the full refresh; a new view model alone (0x4) leaves
        // the listeners as they are.
        if ((flags and 0xaL) != 0L) {
            val page = mOnClickListener
            // A null activity yields null listeners, which clears both clicks.
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.clickBack(it) } })
            ViewClickBindingAdapter.setClickListener(mboundView2, page?.let { p -> View.OnClickListener { p.requestLocationPermission() } })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.rv_city, 3)
            put(R.id.rv_hot_city, 4)
        }
    }
}
