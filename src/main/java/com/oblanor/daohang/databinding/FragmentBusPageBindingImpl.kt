/*
 * Binds the bus page layout to three variables (an AppViewModel, a BusPageViewModel and the
 * BusPageFragment), keeping three text views in step with LiveData strings and wiring the
 * clickable views to page actions. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the values whose bits are set, re-registers the LiveData observers and pushes the
 * results to the views. Click handling lives in small nested listener classes. Each is created
 * once per binding, pointed at the current fragment through setValue, and answers clicks by
 * routing, showing a toast or requesting location permissions.
 */
package com.oblanor.daohang.databinding

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ViewClickBindingAdapter
import com.ahzy.base.util.ActivityRouter
import com.amap.api.maps.model.LatLng
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.module.address.AddressFragment
import com.oblanor.daohang.module.bus.BusAddressRouteCopyLambda
import com.oblanor.daohang.module.bus.BusAddressRouteLambda
import com.oblanor.daohang.module.bus.BusLineFragment
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.bus.BusPageRefreshAltLambda
import com.oblanor.daohang.module.bus.BusPageRefreshLambda
import com.oblanor.daohang.module.bus.EmptyUnitLambda
import com.oblanor.daohang.module.bus.NoOpCallback
import com.oblanor.daohang.module.bus.OpenPlanningAction
import com.oblanor.daohang.module.bus.viewModel.BusPageViewModel
import com.oblanor.daohang.module.subway.AppViewModel
import com.oblanor.daohang.module.subway.CitySelectActivity
import com.oblanor.daohang.util.LocationClientUtil
import com.oblanor.daohang.util.PermissionManager
import functionbinding.ClickBindingAdapter
import toast.ToastUtils

class FragmentBusPageBindingImpl : FragmentBusPageBinding {

    /**
     * Bit map of pending work: 0x01 temperatureText, 0x02 city LiveData, 0x04 weatherText, 0x08
     * appViewModel, 0x10 page, 0x20 viewModel, 0x40 full invalidation. It starts at -1, with all
     * bits set, so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * it to 0x40.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Bound views are taken from the mapBindings array by index, and the number in each name is
     * its slot; for example, mboundView10 is bindings[10].
     */
    private val mboundView0: FrameLayout
    private val mboundView1: TextView
    private val mboundView10: TextView
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: TextView
    private val mboundView14: ImageView
    private val mboundView2: TextView
    private val mboundView3: QMUIRoundLinearLayout
    private val mboundView5: TextView
    private val mboundView7: ImageView
    private val mboundView8: QMUIRoundButton
    private val mboundView9: QMUIRoundButton

    /**
     * These listener instances are cached across executeBindings passes, so the same object is
     * re-pointed at the current page instead of being allocated again. They stay null until a
     * non-null page is bound.
     */
    private var mPageClickCityKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mPageOpenComAndroidViewViewOnClickListener: OnClickListenerImpl? =
        null
    private var mPageRefreshAndroidViewViewOnClickListener: OnClickListenerImpl1? =
        null
    private var mPageOnLocationClickAndroidViewViewOnClickListener: OnClickListenerImpl2? =
        null
    private var mPageOpenHomeAndroidViewViewOnClickListener: OnClickListenerImpl3? =
        null
    private var mPageSearchNearBusLineAndroidViewViewOnClickListener: OnClickListenerImpl4? =
        null
    private var mPageOpenAddressAndroidViewViewOnClickListener: OnClickListenerImpl5? =
        null
    private var mPageClickPlanningAndroidViewViewOnClickListener: OnClickListenerImpl6? =
        null

    /**
     * Collects 18 views from the inflated root into an array. sViewsWithIds supplies the id-only
     * slots 15 to 17, and no layouts are included.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds))
    /**
     * Passes 3 as the count of observable local fields (temperatureText, city and weatherText) and
     * hands slots 4, 16, 6, 17 and 15 to the superclass in the order its constructor takes them.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3, bindings[4] as QMUIRoundLinearLayout, bindings[16] as LinearLayout, bindings[6] as TextView, bindings[17] as RecyclerView, bindings[15] as LinearLayout) {
        this.mboundView0 = bindings[0] as FrameLayout
        // Each bound view's tag is cleared after lookup, and setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as TextView
        this.mboundView12.setTag(null)
        this.mboundView13 = bindings[13] as TextView
        this.mboundView13.setTag(null)
        this.mboundView14 = bindings[14] as ImageView
        this.mboundView14.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as QMUIRoundLinearLayout
        this.mboundView3.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView7 = bindings[7] as ImageView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as QMUIRoundButton
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as QMUIRoundButton
        this.mboundView9.setTag(null)
        this.btn.setTag(null)
        this.etKeyword.setTag(null)
        setRootTag(root)
        // Sets only the 0x40 bit, which every mask in executeBindings includes, so the first pass
        // reads and applies every value.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Reads under the same lock the setters use, so a flag raised on another thread is seen.
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any specific bits are dropped, because 0x40 alone already
            // selects every branch.
            this.mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Dispatches by variable id and returns false for any id this layout does not declare, so
     * callers can tell the variable was not accepted. A null variable is passed through and clears
     * that binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.appViewModel -> {
                setAppViewModel(variable as AppViewModel?)
            }
            BR.page -> {
                setPage(variable as BusPageFragment?)
            }
            BR.viewModel -> {
                setViewModel(variable as BusPageViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration (0 temperature, 1 city, 2 weather). Returning true asks the base
     * class to schedule executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_VIEW_MODEL_TEMPERATURE_TEXT -> {
                return onChangeViewModelTemperatureText(`object` as androidx.lifecycle.MutableLiveData<String>?, fieldId)
            }
            INDEX_APP_VIEW_MODEL_CITY -> {
                return onChangeAppViewModelCity(`object` as androidx.lifecycle.MutableLiveData<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_WEATHER_TEXT -> {
                return onChangeViewModelWeatherText(`object` as androidx.lifecycle.MutableLiveData<String>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelTemperatureText(
        ViewModelTemperatureText: androidx.lifecycle.MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 dirties the binding; any other field id is ignored and returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x01 is in masks 0x61 and 0x65 only, so just the temperature text is
                    // refreshed.
                    mDirtyFlags = mDirtyFlags or 0x01
                }
                return true
            }
        }
        return false
    }
    private fun onChangeAppViewModelCity(
        AppViewModelCity: androidx.lifecycle.MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x02 appears only in mask 0x4a, so a city change touches mboundView5
                    // alone.
                    mDirtyFlags = mDirtyFlags or 0x02
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelWeatherText(
        ViewModelWeatherText: androidx.lifecycle.MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x04 selects masks 0x64 and 0x65, so only the weather text is refreshed.
                    mDirtyFlags = mDirtyFlags or 0x04
                }
                return true
            }
        }
        return false
    }

    /**
     * Replacing the AppViewModel sets 0x08. Mask 0x4a then re-reads its cityName LiveData and
     * moves the observer registration to the new object.
     */
    override fun setAppViewModel(appViewModel: AppViewModel?) {
        this.mAppViewModel = appViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        // notifyPropertyChanged informs listeners on this binding that the variable changed, and
        // requestRebind schedules executeBindings instead of running it inline.
        notifyPropertyChanged(BR.appViewModel)
        super.requestRebind()
    }
    /**
     * Setting the page raises 0x10, which only mask 0x50 tests. The listeners are re-pointed and
     * all eleven click bindings are re-applied, with no text re-read.
     */
    override fun setPage(page: BusPageFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }
    /**
     * 0x20 is in 0x61, 0x64 and 0x65, so a new view model re-reads and re-observes both
     * temperatureText and weatherText.
     */
    override fun setViewModel(viewModel: BusPageViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
    /**
     * Works on a snapshot of the dirty bits. A setter that runs mid-pass sets bits in the freshly
     * cleared mDirtyFlags and requests another rebind.
     */
    override fun executeBindings() {
        var flag: Long = 0
        synchronized(this) {
            flag = mDirtyFlags
            // Clearing under the lock before reading the variables means a change arriving during
            // the pass is not lost.
            mDirtyFlags = 0
        }
        // The variables are read into locals once, so every branch in this pass uses the same
        // objects.
        val appViewModel = mAppViewModel
        val page = mPage
        var javaLangStringCityViewMode: LiveData<String>? = null
        val viewModel = mViewModel
        var cityNameJavaLangStringAppViewModelCity: String? = null
        var ViewModelTemperatureText: LiveData<String>? = null
        var viewModelTemperatureTextJavaLangStringViewM: String? = null
        var ViewModelWeatherText: LiveData<String>? = null
        var viewModelWeatherTextJavaLangStringViewModel: String? = null

        // 0x4a is 0x40 | 0x08 | 0x02, so this runs on full invalidation, a new AppViewModel or a
        // city LiveData change. For example, flag 0x02 & 0x4a = 0x02, so this branch runs while
        // the page and weather branches are skipped.
        val andDescr_4_appViewModel = flag and 0x4aL
        if (andDescr_4_appViewModel != 0L) {
            if (appViewModel != null) {
                // read appViewModel.city
                javaLangStringCityViewMode = appViewModel.cityName
            }
            // Called even when the LiveData is null, so an observer left on an earlier
            // AppViewModel's LiveData is removed.
            updateLiveDataRegistration(INDEX_APP_VIEW_MODEL_CITY, javaLangStringCityViewMode)

            // A null AppViewModel or an unset LiveData value leaves the city text null.
            if (javaLangStringCityViewMode != null) {
                // read appViewModel.city.value
                cityNameJavaLangStringAppViewModelCity = javaLangStringCityViewMode.getValue()
            }
        }

        // These locals stay null unless a page is bound in this pass. If flag 0x50 is set and page
        // is null, they are applied below as null listeners.
        var pageClickCityKotlinJvmFunctionsFunction0: Function0Impl? = null
        var pageOpenComAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageRefreshAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var pageOnLocationClickAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var pageOpenHomeAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageSearchNearBusLineAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var pageOpenAddressAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var pageClickPlanningAndroidViewViewOnClickListener: OnClickListenerImpl6? = null

        // 0x50 is 0x40 | 0x10, so only a full invalidation or a new page rebuilds the listeners.
        val andDescr_3_page = flag and 0x50L
        if (andDescr_3_page != 0L) {
            if (page != null) {
                // the listener objects are created once and re-bound to the current page
                pageClickCityKotlinJvmFunctionsFunction0 = (mPageClickCityKotlinJvmFunctionsFunction0 ?: Function0Impl().also { mPageClickCityKotlinJvmFunctionsFunction0 = it }).setValue(page)
                pageOpenComAndroidViewViewOnClickListener = (mPageOpenComAndroidViewViewOnClickListener ?: OnClickListenerImpl().also { mPageOpenComAndroidViewViewOnClickListener = it }).setValue(page)
                pageRefreshAndroidViewViewOnClickListener = (mPageRefreshAndroidViewViewOnClickListener ?: OnClickListenerImpl1().also { mPageRefreshAndroidViewViewOnClickListener = it }).setValue(page)
                pageOnLocationClickAndroidViewViewOnClickListener = (mPageOnLocationClickAndroidViewViewOnClickListener ?: OnClickListenerImpl2().also { mPageOnLocationClickAndroidViewViewOnClickListener = it }).setValue(page)
                pageOpenHomeAndroidViewViewOnClickListener = (mPageOpenHomeAndroidViewViewOnClickListener ?: OnClickListenerImpl3().also { mPageOpenHomeAndroidViewViewOnClickListener = it }).setValue(page)
                pageSearchNearBusLineAndroidViewViewOnClickListener = (mPageSearchNearBusLineAndroidViewViewOnClickListener ?: OnClickListenerImpl4().also { mPageSearchNearBusLineAndroidViewViewOnClickListener = it }).setValue(page)
                pageOpenAddressAndroidViewViewOnClickListener = (mPageOpenAddressAndroidViewViewOnClickListener ?: OnClickListenerImpl5().also { mPageOpenAddressAndroidViewViewOnClickListener = it }).setValue(page)
                pageClickPlanningAndroidViewViewOnClickListener = (mPageClickPlanningAndroidViewViewOnClickListener ?: OnClickListenerImpl6().also { mPageClickPlanningAndroidViewViewOnClickListener = it }).setValue(page)
            }
        }
        // 0x65 combines the temperature mask (0x61) and the weather mask (0x64), so both inner
        // checks are skipped together when neither text is dirty.
        val andDescr_5_viewModel2 = flag and 0x65L
        if (andDescr_5_viewModel2 != 0L) {

            val andDescr_1_viewModel2 = flag and 0x61L
            if (andDescr_1_viewModel2 != 0L) {
                if (viewModel != null) {
                    // read viewModel.temperatureText
                    ViewModelTemperatureText = viewModel.temperatureText
                }
                // Slot 0 is INDEX_VIEW_MODEL_TEMPERATURE_TEXT, which onFieldChange maps back to
                // bit 0x01.
                updateLiveDataRegistration(INDEX_VIEW_MODEL_TEMPERATURE_TEXT, ViewModelTemperatureText)

                if (ViewModelTemperatureText != null) {
                    // read viewModel.temperatureText.getValue()
                    viewModelTemperatureTextJavaLangStringViewM = ViewModelTemperatureText.getValue()
                }
            }

            val andDescr_2_viewModel2 = flag and 0x64L
            if (andDescr_2_viewModel2 != 0L) {
                if (viewModel != null) {
                    // read viewModel.weatherText
                    ViewModelWeatherText = viewModel.weatherText
                }
                // Slot 2 feeds bit 0x04 through onChangeViewModelWeatherText.
                updateLiveDataRegistration(INDEX_VIEW_MODEL_WEATHER_TEXT, ViewModelWeatherText)

                if (ViewModelWeatherText != null) {
                    // read viewModel.weatherText.getValue()
                    viewModelWeatherTextJavaLangStringViewModel = ViewModelWeatherText.getValue()
                }
            }

        }

        // Uses the same 0x50 mask as the listener build, so views receive listeners only in the
        // pass that computed them. Applying them in other passes would push the null locals and
        // wipe the click handlers.
        val andDescr_4_appViewModel2 = flag and 0x50L
        if (andDescr_4_appViewModel2 != 0L) {
            // btn is the only view bound through ClickBindingAdapter, and it takes the Function0
            // form; the others take View.OnClickListener.
            ClickBindingAdapter.setClickListener(this.btn, pageClickCityKotlinJvmFunctionsFunction0)
            // etKeyword and mboundView3 share the search listener, and mboundView8, mboundView9
            // and mboundView10 share the planning listener.
            ViewClickBindingAdapter.setClickListener(this.etKeyword, pageSearchNearBusLineAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView10, pageClickPlanningAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView11, pageOpenHomeAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView12, pageOpenComAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView13, pageOpenAddressAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView14, pageRefreshAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView3, pageSearchNearBusLineAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView7, pageOnLocationClickAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView8, pageClickPlanningAndroidViewViewOnClickListener)
            ViewClickBindingAdapter.setClickListener(this.mboundView9, pageClickPlanningAndroidViewViewOnClickListener)
        }

        val andDescr_1_appViewModel = flag and 0x61L
        if (andDescr_1_appViewModel != 0L) {
            // Applied whenever a 0x61 bit is set, even when the value is null, so clearing the
            // view model blanks the temperature text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTemperatureTextJavaLangStringViewM)
        }

        val andDescr_2_appViewModel = flag and 0x64L
        if (andDescr_2_appViewModel != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWeatherTextJavaLangStringViewModel)
        }

        val andDescr_4_appViewModel3 = flag and 0x4aL
        if (andDescr_4_appViewModel3 != 0L) {
            // mboundView5 shows the value read from appViewModel.cityName above.
            TextViewBindingAdapter.setText(this.mboundView5, cityNameJavaLangStringAppViewModelCity)
        }

    }

    /**
     * These slot numbers must match the dispatch in onFieldChange and stay below the count of 3
     * passed to the superclass.
     */
    companion object {
        private val INDEX_APP_VIEW_MODEL_CITY = 1
        private val INDEX_VIEW_MODEL_TEMPERATURE_TEXT = 0
        private val INDEX_VIEW_MODEL_WEATHER_TEXT = 2
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the ids of views referenced only by id to their slots, 15 to 17, in the mapBindings
         * array.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.horizontalScrollView_bus_page_bua_tab_list, 15)
            sViewsWithIds.put(R.id.recyclerView_bus_page_bua_route_recommend, 16)
            sViewsWithIds.put(R.id.recyclerView_bus_page_hot_bus_line, 17)
        }
    }
    /**
     * Exposes the page's city action as a no-argument function. setValue returns null for a null
     * page, so the caller then binds no listener.
     */
    class Function0Impl : Function0<Unit> {
        private var value: BusPageFragment? = null
        fun setValue(value: BusPageFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            // value holds a non-null page before this object reaches any view, because
            // executeBindings calls setValue only inside its page != null check.
            val page = value!!
            // requireActivity throws if the fragment is not attached to an activity at click time.
            val activity: FragmentActivity = page.requireActivity()
            CitySelectActivity.start(activity)
        }
    }
    /**
     * When a location is known, loads address type 2 through the page's view model with a
     * BusAddressRouteCopyLambda; otherwise it shows a toast.
     */
    class OnClickListenerImpl : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            // locationBean is read at click time, not at bind time, so a location obtained after
            // binding is used without a rebind.
            val bean: LocationBean? = page.locationBean
            if (bean != null) {
                page.viewModel.loadAddress(2, BusAddressRouteCopyLambda(page, bean))
            } else {
                ToastUtils.showToast(page, "\u8bf7\u5148\u5b9a\u4f4d\u5f53\u524d\u57ce\u5e02")
            }
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Asks the PermissionManager instance for the page's location permissions, passing
     * NoOpCallback and a BusPageRefreshLambda for the page as its two callbacks.
     */
    class OnClickListenerImpl1 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            // The !! throws if getInstance returns null.
            val permissionManager = PermissionManager.getInstance()!!
            permissionManager.requestPermissions(page, page.locationPermissions, NoOpCallback, BusPageRefreshLambda(page))
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Unlike OnClickListenerImpl1, this first checks that the device location service is enabled.
     * Only then does it request permissions, with EmptyUnitLambda and BusPageRefreshAltLambda as
     * callbacks.
     */
    class OnClickListenerImpl2 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            val context: Context = page.requireContext()
            if (!LocationClientUtil.isLocationServiceEnabled(context)) {
                ToastUtils.showToast(page, "\u8bf7\u5148\u6253\u5f00GPS\u5b9a\u4f4d\u670d\u52a1")
            } else {
                val permissionManager = PermissionManager.getInstance()!!
                permissionManager.requestPermissions(page, page.locationPermissions, EmptyUnitLambda, BusPageRefreshAltLambda(page))
            }
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Mirrors OnClickListenerImpl, but uses address type 1 and BusAddressRouteLambda.
     */
    class OnClickListenerImpl3 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            val bean: LocationBean? = page.locationBean
            if (bean != null) {
                page.viewModel.loadAddress(1, BusAddressRouteLambda(page, bean))
            } else {
                ToastUtils.showToast(page, "\u8bf7\u5148\u5b9a\u4f4d\u5f53\u524d\u57ce\u5e02")
            }
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Opens BusLineFragment for the current city, passing request code 1101 and the city info and
     * coordinates as extras.
     */
    class OnClickListenerImpl4 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            // isEmpty is true for a null or zero-length city, and both cases only show a toast.
            if (TextUtils.isEmpty(page.city)) {
                ToastUtils.showToast(page, "\u8bf7\u5148\u5b9a\u4f4d\u5f53\u524d\u57ce\u5e02")
            } else {
                // Only city is checked, so cityInfo and latLng must also be set once city is
                // non-empty; if either is null, the !! throws here.
                val cityBean: CityList = page.cityInfo!!
                val latLng: LatLng = page.latLng!!
                val router = ActivityRouter(page)
                router.requestCode = 1101
                router.putExtra("intent_lu_xian_bus_params", cityBean)
                router.putExtra("intent_lu_xian_bus_lng", latLng)
                router.startFragment(BusLineFragment::class.java)
            }
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Opens AddressFragment with the current LocationBean under the "locationInfo" key. Without a
     * location, it only shows a toast.
     */
    class OnClickListenerImpl5 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            val bean: LocationBean? = page.locationBean
            if (bean != null) {
                val router = ActivityRouter(page)
                router.putExtra("locationInfo", bean)
                router.startFragment(AddressFragment::class.java)
            } else {
                ToastUtils.showToast(page, "\u8bf7\u5148\u5b9a\u4f4d\u5f53\u524d\u57ce\u5e02")
            }
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Every planning click goes through the page's showInterstitialAd, which is handed an
     * OpenPlanningAction built for the page.
     */
    class OnClickListenerImpl6 : android.view.View.OnClickListener {
        private var value: BusPageFragment? = null
        override fun onClick(arg0: android.view.View) {
            val page = value!!
            page.showInterstitialAd(OpenPlanningAction(page))
        }
        fun setValue(value: BusPageFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
