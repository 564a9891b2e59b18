/*
 * Binds the home page layout to a page fragment and a view model, and turns them into click
 * listeners on the location icon and on the text view at index 1. Setting either variable ORs in
 * its dirty bit, announces the change and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock. It then rebuilds both listeners from whichever page and view
 * model are current. The map view is looked up by id and exposed, but takes no binding.
 */
package com.oblanor.daohang.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import clickbinding.ViewClickBindingAdapter
import com.ahzy.base.util.ActivityRouter
import com.amap.api.maps.MapView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.home.HomePageFragment
import com.oblanor.daohang.module.home.SearchFragment
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel

/** Dirty bits: 0x1 page, 0x2 viewModel, 0x4 everything. */
class FragmentHomePageBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentHomePageBinding(bindingComponent, root, 0, bindings[1] as ImageView, bindings[3] as MapView) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * Starts with every bit set; the init block's invalidateAll then replaces it with the
     * everything bit before the first pass.
     */
    private var mDirtyFlags = -1L
    private val mboundView2 = bindings[2] as TextView

    init {
        root.tag = null
        ivLocation.tag = null
        mboundView2.tag = null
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
            BR.page -> setPage(variable as HomePageFragment?)
            BR.viewModel -> setViewModel(variable as HomePageViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: HomePageFragment?) {
        mPage = page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: HomePageViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a setter that runs during this pass
        // marks a fresh pass instead of being lost.
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        // Mask 0x7 covers page, view model and everything. setViewModel alone leaves 0x2, and 0x2
        // and 0x7 is 0x2, so the listeners are rebuilt around the new view model.
        if ((flags and 0x7L) != 0L) {
            val page = mPage
            val vm = mViewModel
            // When no page is set, the listener passed is null.
            ViewClickBindingAdapter.setClickListener(ivLocation, page?.let { p -> View.OnClickListener { p.requestLocationPermission() } })
            ViewClickBindingAdapter.setClickListener(mboundView2, page?.let { p ->
                View.OnClickListener {
                    val router = ActivityRouter(p)
                    // The view model is captured at bind time, but its location value is read at
                    // click time. The extra is added only if the view model, the location and the
                    // value are all non-null; otherwise the search screen opens without it.
                    vm?.location?.value?.let { location -> router.putExtra("locationInfo", location) }
                    router.startFragment(SearchFragment::class.java)
                }
            })
        }
    }

    companion object {
        /**
         * Index 3 is the map, found by id. Indices 1 and 2 hold the expression-bound views whose
         * tags init clears.
         */
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.mapView, 3) }
    }
}
