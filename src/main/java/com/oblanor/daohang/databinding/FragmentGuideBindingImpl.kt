/*
 * Binds the view model's location title and address to two text views. It also binds four Boolean
 * option LiveData to four option views that act as a single-choice group: a click sets the tapped
 * option to true and the rest to false. Setters and LiveData changes set dirty bits, and
 * executeBindings refreshes only the views whose own bit, the viewModel bit or the everything bit
 * is set.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import clickbinding.ViewClickBindingAdapter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.guide.GuideFragment
import com.oblanor.daohang.module.guide.viewModel.GuideViewModel

/**
 * Dirty bits: 0x1 myLocationTitle, 0x2 address, 0x4..0x20 the four travel options, 0x40 page,
 * 0x80 viewModel, 0x100 everything.
 */
class FragmentGuideBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentGuideBinding(bindingComponent, root, 6, bindings[8] as MapView) {
    /**
     * Nine slots: the map view is found by id at slot 8. The back image, two text views and four
     * options come from slots 1 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    private var mDirtyFlags = -1L
    private val mboundView1 = bindings[1] as ImageView
    private val mboundView2 = bindings[2] as TextView
    private val mboundView3 = bindings[3] as TextView
    /**
     * options[i] comes from slot 4 + i and pairs with local field 2 + i and dirty bit 0x4 shl i.
     */
    private val options = Array(4) { bindings[4 + it] as TextView }

    init {
        root.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        options.forEach { it.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x100 }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as GuideFragment?)
            BR.viewModel -> setViewModel(variable as GuideViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: GuideFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: GuideViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local field n sets bit 1 shl n, so fields 0 to 5 map onto 0x1 to 0x20. For example, the
     * third option, registered as field 4, sets 0x10.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or (1L shl localFieldId) }
        return true
    }

    /**
     * Built fresh on each call, so a click uses whatever LiveData objects the view model holds at
     * that moment.
     */
    private fun optionsOf(vm: GuideViewModel?): List<MutableLiveData<Boolean>?> =
        listOf(vm?.firstOptionSelected, vm?.secondOptionSelected, vm?.thirdOptionSelected, vm?.fourthOptionSelected)

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        val vm = mViewModel
        if ((flags and 0x181L) != 0L) {
            updateLiveDataRegistration(0, vm?.myLocationTitle)
            TextViewBindingAdapter.setText(mboundView2, vm?.myLocationTitle?.value)
        }
        if ((flags and 0x182L) != 0L) {
            updateLiveDataRegistration(1, vm?.address)
            TextViewBindingAdapter.setText(mboundView3, vm?.address?.value)
        }
        val selected = optionsOf(vm)
        for (i in 0 until 4) {
            // For i = 2 the mask is 0x180 or 0x10 = 0x190. Only that option's change, a new view
            // model or a full invalidate refreshes it.
            if ((flags and (0x180L or (0x4L shl i))) != 0L) {
                updateLiveDataRegistration(2 + i, selected[i])
                // safeUnbox turns a null value or a missing LiveData into false, so such an option
                // shows as unselected with the second colour.
                val on = ViewDataBinding.safeUnbox(selected[i]?.value)
                options[i].isSelected = on
                options[i].setTextColor(if (on) 0xFF3D7CF5.toInt() else 0xFF666666.toInt())
            }
        }
        if ((flags and 0x140L) != 0L) {
            val page = mPage
            ViewClickBindingAdapter.setClickListener(mboundView1, page?.let { p -> View.OnClickListener { p.requireActivity().finish() } })
        }
        // The option listeners depend only on the view model, so only its bit or the everything
        // bit reinstalls them.
        if ((flags and 0x180L) != 0L) {
            for (i in 0 until 4) {
                // Tapping option 2 writes false, false, true, false; null entries are skipped.
                // Each write notifies the binding's LiveData observer, so the options rebind
                // through onFieldChange.
                ViewClickBindingAdapter.setClickListener(options[i], vm?.let { v ->
                    View.OnClickListener { optionsOf(v).forEachIndexed { k, option -> option?.value = k == i } }
                })
            }
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.mapView, 8) }
    }
}
