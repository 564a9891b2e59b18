/*
 * Binds four LiveData fields of the view model to three text views, and binds the page to a back
 * image's click listener. Each setter and each LiveData change sets a dirty bit. executeBindings
 * then refreshes only the views whose own bit, the viewModel bit or the everything bit is set.
 * While doing so it re-registers the LiveData it reads, so later changes flow back through
 * onFieldChange.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import clickbinding.ViewClickBindingAdapter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.bus.BusAmapFragment
import com.oblanor.daohang.module.bus.viewModel.BusAmapViewModel

/** Dirty bits: 0x1 lineName, 0x2 stationName, 0x4 index, 0x8 count, 0x10 page, 0x20 viewModel, 0x40 everything. */
class FragmentBusBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentBusBinding(bindingComponent, root, 4, bindings[5] as MapView) {
    /**
     * Six slots: the map view is found by id at slot 5. The back image and the three text views
     * are read from slots 1 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView
    /**
     * texts[0], texts[1] and texts[2] come from slots 2, 3 and 4.
     */
    private val texts = Array(3) { bindings[2 + it] as TextView }

    init {
        root.tag = null
        mboundView1.tag = null
        texts.forEach { it.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as BusAmapFragment?)
            BR.viewModel -> setViewModel(variable as BusAmapViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: BusAmapFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: BusAmapViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * LiveData changes report fieldId BR._all. localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 2 (index) sets bit 0x4. Returning true lets
     * ViewDataBinding request the rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        val vm = mViewModel
        // 0x61 is everything, viewModel and lineName, so replacing the view model refreshes this
        // text as well as a lineName change.
        if ((flags and 0x61L) != 0L) {
            updateLiveDataRegistration(0, vm?.lineNameLiveData)
            TextViewBindingAdapter.setText(texts[0], vm?.lineNameLiveData?.value)
        }
        if ((flags and 0x62L) != 0L) {
            updateLiveDataRegistration(1, vm?.stationNameLiveData)
            TextViewBindingAdapter.setText(texts[1], vm?.stationNameLiveData?.value)
        }
        // Index and count feed one label, so 0x6c covers both bits. For example, a count change
        // sets 0x8, and 0x8 and 0x6c is non-zero.
        if ((flags and 0x6cL) != 0L) {
            updateLiveDataRegistration(2, vm?.indexLiveData)
            updateLiveDataRegistration(3, vm?.countLiveData)
            // With a null view model the text becomes null. A LiveData without a value is rendered
            // by the string template as null inside the label.
            TextViewBindingAdapter.setText(texts[2], vm?.let { "第${it.indexLiveData.value}站 / 共${it.countLiveData.value}站" })
        }
        // 0x50 is page plus everything, so a viewModel change leaves this listener alone.
        if ((flags and 0x50L) != 0L) {
            ViewClickBindingAdapter.setClickListener(mboundView1, mPage?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.mapView, 5) }
    }
}
