/*
 * Connects the subway screen's layout views to three variables: a SubwayViewModel, an AppViewModel
 * and a SubwayFragment that receives clicks. Each setter and each observed LiveData change sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * a lock, reads only the values whose bits are set, re-registers their LiveData observers, and
 * pushes the results into texts, visibility, click handlers and a Glide image load. Clicks go
 * through small cached listener objects that hold the fragment and act on its view model, start
 * activities or run scripts in its WebView.
 */
package com.oblanor.daohang.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.module.subway.AppViewModel
import com.oblanor.daohang.module.subway.CitySelectActivity
import com.oblanor.daohang.module.subway.EvaluateDirectionLambda
import com.oblanor.daohang.module.subway.StationInputActivity
import com.oblanor.daohang.module.subway.SubwayFragment
import com.oblanor.daohang.module.subway.SubwayViewModel
import adapter.ClickBindingAdapter
import toast.ToastUtils

/**
 * The bindings array comes from mapBindings and has 20 slots. Slots 16 to 19 are filled through
 * sViewsWithIds, and the rest are views matched by their layout tag. The 8 passed to the
 * superclass is the number of local field ids, 0 to 7, that onFieldChange handles.
 */
open class FragmentSubwayBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSubwayBinding(bindingComponent, root, 8
    , bindings[17] as LinearLayout
    , bindings[19] as ImageView
    , bindings[18] as ImageView
    , bindings[16] as LinearLayout
    , bindings[14] as TextView
    , bindings[5] as ImageView
    , bindings[6] as WebView
    ) {
    /**
     * Maps the inflated root into 20 view slots before the private constructor runs. The init
     * block casts each slot, so a layout whose slots do not match these types fails with
     * ClassCastException while the object is being built.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
    )

    /**
     * These are per-instance caches for the click stubs. executeBindings creates each stub once
     * and afterwards only re-points it at the current fragment through setValue, so rebinding does
     * not allocate new listener objects.
     */
    private var mOnClickListenerClickBackToMapKotlinJvmFunctionsFunction0: ClickBackToMap? = null
    private var mOnClickListenerClickCityKotlinJvmFunctionsFunction0: ClickCity? = null
    private var mOnClickListenerClickClearKotlinJvmFunctionsFunction0: ClickClear? = null
    private var mOnClickListenerClickEndKotlinJvmFunctionsFunction0: ClickEnd? = null
    private var mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0: ClickGetCity? = null
    private var mOnClickListenerClickReversalKotlinJvmFunctionsFunction0: ClickReversal? = null
    private var mOnClickListenerClickSearchKotlinJvmFunctionsFunction0: ClickSearch? = null
    private var mOnClickListenerClickStartKotlinJvmFunctionsFunction0: ClickStart? = null
    /**
     * One bit per input. 0x1 to 0x80 are the eight LiveData fields (local ids 0 to 7), 0x100 is
     * appViewModel, 0x200 is onClickListener, 0x400 is viewModel and 0x800 means everything. The
     * -1 here is replaced by 0x800 in init through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    /**
     * These are views with no public field in the superclass that the bindings still write to.
     * Each number matches its slot in the bindings array.
     */
    private val mboundView0: RelativeLayout
    private val mboundView1: TextView
    private val mboundView10: QMUIRoundButton
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: ConstraintLayout
    private val mboundView15: TextView
    private val mboundView2: TextView
    private val mboundView3: QMUIRoundLinearLayout
    private val mboundView4: TextView
    private val mboundView7: ImageView
    private val mboundView8: QMUIRoundButton
    private val mboundView9: ImageView

    /**
     * Clearing each tag after the cast keeps the view's tag free once mapBindings no longer needs
     * it to locate the view. setRootTag links the root to this binding, and invalidateAll
     * schedules the first full bind.
     */
    init {
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.tag = null
        this.mboundView10 = bindings[10] as QMUIRoundButton
        this.mboundView10.tag = null
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as TextView
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as ConstraintLayout
        this.mboundView13.tag = null
        this.mboundView15 = bindings[15] as TextView
        this.mboundView15.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[3] as QMUIRoundLinearLayout
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.tag = null
        this.mboundView7 = bindings[7] as ImageView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as QMUIRoundButton
        this.mboundView8.tag = null
        this.mboundView9 = bindings[9] as ImageView
        this.mboundView9.tag = null
        sbtGetCity.tag = null
        weatherIconQmui.tag = null
        webView.tag = null
        setRootTag(root)
        invalidateAll()
    }
    /**
     * 0x800 is included in every mask tested in executeBindings, so this makes the next pass
     * refresh every text, listener, visibility and image. It replaces any pending bits rather than
     * OR-ing them, which is harmless because 0x800 already covers them all.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800
        }
        requestRebind()
    }
    /**
     * Any set bit means a pass is still owed. The check is under the same lock the setters and
     * executeBindings use, so it never sees a half-written flag value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            // The ids are the same values the setters pass to notifyPropertyChanged.
            // Any other id is rejected by returning false.
            if (BR.appViewModel == variableId) {
                setAppViewModel(variable as AppViewModel?)
            }
            else if (BR.onClickListener == variableId) {
                setOnClickListener(variable as SubwayFragment?)
            }
            else if (BR.viewModel == variableId) {
                setViewModel(variable as SubwayViewModel?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }

    /**
     * The order is store the variable, mark bit 0x100, notify observers of this binding, then
     * request the rebind. Only the city text depends on this bit, through mask 0x940.
     */
    override fun setAppViewModel(AppViewModel: AppViewModel?) {
        this.mAppViewModel = AppViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.appViewModel)
        super.requestRebind()
    }
    /**
     * Bit 0x200 is tested only by mask 0xa00, so a new fragment re-wires the nine click handlers
     * without touching any text.
     */
    override fun setOnClickListener(OnClickListener: SubwayFragment?) {
        this.mOnClickListener = OnClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }
    /**
     * Bit 0x400 is part of every view-model mask (0xc01 to 0xc80 and 0xcbf). Replacing the view
     * model therefore re-reads and re-registers all seven of its LiveData fields.
     */
    override fun setViewModel(ViewModel: SubwayViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Called when a registered LiveData emits. The localFieldId is the number given to
     * updateLiveDataRegistration in executeBindings: 0 temperature, 1 weatherIcon, 2 weather, 3
     * viewModel.cityName, 4 isShown, 5 loading, 6 appViewModel.cityName and 7 searchText. Unknown
     * ids return false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTemperatureText(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelWeatherIcon(`object` as MutableLiveData<Int>?, fieldId)
            }
            2 -> {
                return onChangeViewModelWeatherText(`object` as MutableLiveData<String>?, fieldId)
            }
            3 -> {
                return onChangeViewModelStart(`object` as MutableLiveData<String>?, fieldId)
            }
            4 -> {
                return onChangeViewModelIsShow(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            5 -> {
                return onChangeViewModelShowMap(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            6 -> {
                return onChangeAppViewModelCity(`object` as MutableLiveData<String>?, fieldId)
            }
            7 -> {
                return onChangeViewModelEnd(`object` as MutableLiveData<String>?, fieldId)
            }
        }
        return false
    }
    /**
     * Each of these handlers reacts only to BR._all, which is what a LiveData change reports. It
     * sets that field's bit and returns true so the framework schedules a rebind. Any other
     * fieldId leaves the flags alone.
     */
    private fun onChangeViewModelTemperatureText(ViewModelTemperature: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelWeatherIcon(ViewModelWeatherIcon: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelWeatherText(ViewModelWeatherText: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelStart(ViewModelStart: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsShow(ViewModelIsShown: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelShowMap(ViewModelLoading: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeAppViewModelCity(AppViewModelCityName: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelEnd(ViewModelSearchText: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives during this pass sets
     * new bits and triggers another pass instead of being lost. Example: after only searchText
     * changes, flag is 0x80. Mask 0xcbf passes, the 0xc80 block reads searchText, and only
     * mboundView10's text is set.
     */
    override fun executeBindings() {
        var viewModelTemperatureGetValue: String? = null
        var viewModelWeatherTextGetValue: String? = null
        var viewModelWeatherIconGetValue = 0
        var viewModelIsShownGetValue = false
        var viewModelLoadingGetValue = false
        var appViewModelCityName: String? = null
        var viewModelCityNameGetValue: String? = null
        var viewModelSearchTextGetValue: String? = null
        val flag: Long
        var onClickListenerClickStart: ClickStart? = null
        var onClickListenerClickCity: ClickCity? = null
        var onClickListenerClickGetCity: ClickGetCity? = null
        var onClickListenerClickEnd: ClickEnd? = null
        var onClickListenerClickBackToMap: ClickBackToMap? = null
        var onClickListenerClickReversal: ClickReversal? = null
        var onClickListenerClickClear: ClickClear? = null
        var onClickListenerClickSearch: ClickSearch? = null
        synchronized(this) {
                // Values are computed from the snapshot and the local copies of the three
                // variables, so a setter running on another thread during this pass cannot change
                // what this pass writes.
                flag = mDirtyFlags
                mDirtyFlags = 0
        }
        val appViewModel = mAppViewModel
        val onClickListener = mOnClickListener
        val viewModel = mViewModel

        // Runs for bit 0x800, appViewModel replaced (0x100) or its cityName emitted (0x40). A null
        // appViewModel registers null for id 6, which drops any earlier observer, and leaves the
        // text null.
        if ((flag and 0x940L) != 0L) {
                var appViewModelCityName1: LiveData<String>? = null
                if (appViewModel != null) {
                    // read appViewModel.cityName
                    appViewModelCityName1 = appViewModel.cityName
                }
                // Registering again on each pass keeps the observer attached to the LiveData now
                // held by appViewModel, so a swapped instance is watched and the old one is not.
                updateLiveDataRegistration(6, appViewModelCityName1)


                if (appViewModelCityName1 != null) {
                    // read appViewModel.cityName.getValue()
                    appViewModelCityName = appViewModelCityName1.value
                }
        }
        // With a null fragment the block is skipped and all eight locals stay null. setOnClick
        // below then receives null for every view. When the fragment is present, setValue returns
        // the cached stub now pointing at it.
        if ((flag and 0xa00L) != 0L && onClickListener != null) {
                // read onClickListener::clickClear
                onClickListenerClickClear = (mOnClickListenerClickClearKotlinJvmFunctionsFunction0 ?: ClickClear().also { mOnClickListenerClickClearKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickStart
                onClickListenerClickStart = (mOnClickListenerClickStartKotlinJvmFunctionsFunction0 ?: ClickStart().also { mOnClickListenerClickStartKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickSearch
                onClickListenerClickSearch = (mOnClickListenerClickSearchKotlinJvmFunctionsFunction0 ?: ClickSearch().also { mOnClickListenerClickSearchKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickEnd
                onClickListenerClickEnd = (mOnClickListenerClickEndKotlinJvmFunctionsFunction0 ?: ClickEnd().also { mOnClickListenerClickEndKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickReversal
                onClickListenerClickReversal = (mOnClickListenerClickReversalKotlinJvmFunctionsFunction0 ?: ClickReversal().also { mOnClickListenerClickReversalKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickGetCity
                onClickListenerClickGetCity = (mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0 ?: ClickGetCity().also { mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickCity
                onClickListenerClickCity = (mOnClickListenerClickCityKotlinJvmFunctionsFunction0 ?: ClickCity().also { mOnClickListenerClickCityKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
                // read onClickListener::clickBackToMap
                onClickListenerClickBackToMap = (mOnClickListenerClickBackToMapKotlinJvmFunctionsFunction0 ?: ClickBackToMap().also { mOnClickListenerClickBackToMapKotlinJvmFunctionsFunction0 = it }).setValue(onClickListener)
        }

        // Masks out bits 0x40, 0x100 and 0x200, so an appViewModel or fragment change alone does
        // not touch the view-model reads.
        if ((flag and 0xcbfL) != 0L)  {

                // Each inner block checks invalidate-all (0x800), viewModel replaced (0x400) and
                // its own LiveData bit. A null viewModel registers null for that id and keeps the
                // default value.
                if ((flag and 0xc01L) != 0L) {
                        var viewModelTemperature: LiveData<String>? = null
                        if (viewModel != null) {
                            // read viewModel.temperature
                            viewModelTemperature = viewModel.temperature
                        }
                        updateLiveDataRegistration(0, viewModelTemperature)


                        if (viewModelTemperature != null) {
                            // read viewModel.temperature.getValue()
                            viewModelTemperatureGetValue = viewModelTemperature.value
                        }
                }
                if ((flag and 0xc02L) != 0L) {
                        var viewModelWeatherIcon: LiveData<Int>? = null
                        if (viewModel != null) {
                            // read viewModel.weatherIcon
                            viewModelWeatherIcon = viewModel.weatherIcon
                        }
                        // safeUnbox turns a missing or null Integer into 0, so the Glide call
                        // below always gets an Int.
                        updateLiveDataRegistration(1, viewModelWeatherIcon)

                        // read viewModel.weatherIcon.getValue()
                        viewModelWeatherIconGetValue = ViewDataBinding.safeUnbox(viewModelWeatherIcon?.value)
                }
                if ((flag and 0xc04L) != 0L) {
                        var viewModelWeatherText: LiveData<String>? = null
                        if (viewModel != null) {
                            // read viewModel.weather
                            viewModelWeatherText = viewModel.weather
                        }
                        updateLiveDataRegistration(2, viewModelWeatherText)


                        if (viewModelWeatherText != null) {
                            // read viewModel.weather.getValue()
                            viewModelWeatherTextGetValue = viewModelWeatherText.value
                        }
                }
                if ((flag and 0xc08L) != 0L) {
                        var viewModelCityName: LiveData<String>? = null
                        if (viewModel != null) {
                            // read viewModel.cityName
                            viewModelCityName = viewModel.cityName
                        }
                        updateLiveDataRegistration(3, viewModelCityName)


                        if (viewModelCityName != null) {
                            // read viewModel.cityName.getValue()
                            viewModelCityNameGetValue = viewModelCityName.value
                        }
                }
                if ((flag and 0xc10L) != 0L) {
                        var viewModelIsShown: LiveData<Boolean>? = null
                        if (viewModel != null) {
                            // read viewModel.isShown
                            viewModelIsShown = viewModel.isShown
                        }
                        // The value is negated after unboxing, so a null or false isShown gives
                        // true and mboundView13 is passed true. Only an explicit true gives false.
                        updateLiveDataRegistration(4, viewModelIsShown)

                        // read !viewModel.isShown.getValue()
                        viewModelIsShownGetValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsShown?.value))
                }
                if ((flag and 0xc20L) != 0L) {
                        var viewModelLoading: LiveData<Boolean>? = null
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading
                        }
                        // A null loading value unboxes to false. That false is passed to
                        // setVisible for webView.
                        updateLiveDataRegistration(5, viewModelLoading)

                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading?.value)
                }
                if ((flag and 0xc80L) != 0L) {
                        var viewModelSearchText: LiveData<String>? = null
                        if (viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.searchText
                        }
                        updateLiveDataRegistration(7, viewModelSearchText)


                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.getValue()
                            viewModelSearchTextGetValue = viewModelSearchText.value
                        }
                }
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only when its source was re-read in this pass.
        if ((flag and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTemperatureGetValue)
        }
        if ((flag and 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSearchTextGetValue)
        }
        // mboundView15 and mboundView3 both get the city click, so either view starts city
        // selection.
        if ((flag and 0xa00L) != 0L) {
            ClickBindingAdapter.setOnClick(this.mboundView10, onClickListenerClickEnd)
            ClickBindingAdapter.setOnClick(this.mboundView11, onClickListenerClickSearch)
            ClickBindingAdapter.setOnClick(this.mboundView12, onClickListenerClickClear)
            ClickBindingAdapter.setOnClick(this.mboundView15, onClickListenerClickCity)
            ClickBindingAdapter.setOnClick(this.mboundView3, onClickListenerClickCity)
            ClickBindingAdapter.setOnClick(this.mboundView7, onClickListenerClickBackToMap)
            ClickBindingAdapter.setOnClick(this.mboundView8, onClickListenerClickStart)
            ClickBindingAdapter.setOnClick(this.mboundView9, onClickListenerClickReversal)
            ClickBindingAdapter.setOnClick(this.sbtGetCity, onClickListenerClickGetCity)
        }
        if ((flag and 0xc10L) != 0L) {
            ClickBindingAdapter.setVisible(this.mboundView13, viewModelIsShownGetValue)
        }
        if ((flag and 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWeatherTextGetValue)
        }
        if ((flag and 0x940L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, appViewModelCityName)
        }
        if ((flag and 0xc08L) != 0L) {
            // viewModel.cityName feeds the button text of mboundView8. The same button opens the
            // start-station input in ClickStart.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCityNameGetValue)
        }
        // The unboxed icon value is loaded by Glide into weatherIconQmui on every pass where bit
        // 0x2, 0x400 or 0x800 is set.
        if ((flag and 0xc02L) != 0L) {
            val mWeatherIconQmui =this.weatherIconQmui
            Glide.with(mWeatherIconQmui).load(viewModelWeatherIconGetValue).into(mWeatherIconQmui)

        }
        if ((flag and 0xc20L) != 0L) {
            ClickBindingAdapter.setVisible(this.webView, viewModelLoadingGetValue)
        }
    }
    // Listener Stub Implementations
    class ClickBackToMap() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The stub holds the fragment it was last bound to. setValue returns null for a null
         * fragment, so a view never gets a stub whose invoke would fail.
         */
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickBackToMap? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            // The non-null assertion relies on invoke being reachable only through the non-null
            // result of setValue.
            val value = this.value!!;

                // It runs clearResults in the fragment's WebView with a JsEvaluateCallback, then
                // sets permissionHintVisible to false.
                value.webView.evaluateJavascript("javascript:clearResults()", com.oblanor.daohang.module.subway.JsEvaluateCallback());
                (value.viewModel as SubwayViewModel).permissionHintVisible.setValue(false);
        }
    }
    class ClickCity() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickCity? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;

                // Starts city selection from the fragment's host activity. requireActivity throws
                // if the fragment is not attached when clicked.
                CitySelectActivity.CitySelectLauncher.start((value).requireActivity())
        }
    }
    class ClickEnd() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickEnd? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;

            // Only an explicit true for loading opens the input. A null or false value shows the
            // toast instead. The "type" extra 2 is what separates this launch from ClickStart's,
            // which passes 1.
            if ((value.viewModel as SubwayViewModel).loading.value == true) {
                value.activityLauncher.launch(Intent(value.requireActivity(), StationInputActivity::class.java).apply {
                    putExtra(
                        "type",
                        2
                    )
                })
            } else {
                ToastUtils.showToast(value, "未获取到定位，无法搜索")
            }
        }
    }
    class ClickGetCity() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickGetCity? {
            this.value = value
            return if (value == null) null else this
        }
        
        /**
         * Asks for both coarse and fine location through PermissionRequester.request. It passes
         * two message strings, UnitReturnLambda, FalseReturnLambda and an InitLocationLambda built
         * around the fragment.
         */
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;

                com.ahzy.permission.PermissionRequester.request(
                    value, listOf<String>(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION),
                    "定位权限使用说明:需要开启定位权限，才能使用定位功能 ",
                    "未获得权限,无法继续", com.oblanor.daohang.module.subway.UnitReturnLambda, com.oblanor.daohang.module.subway.FalseReturnLambda,
                    com.oblanor.daohang.module.subway.InitLocationLambda(value)
                )
        }
    }
    class ClickReversal() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickReversal? {
            this.value = value
            return if (value == null) null else this
        }
        
        /**
         * Swaps the two fields through a temporary. Example: cityName "A" and searchText "B"
         * become cityName "B" and searchText "A". If cityName was null, searchText becomes "",
         * while cityName takes whatever searchText held, including null.
         */
        override /*public*/ fun invoke(): Unit {
            var value = this.value!!;

                val viewModel = (value).viewModel as SubwayViewModel;
                val cityTemp = viewModel.cityName.value
                viewModel.cityName.value = viewModel.searchText.value;
                viewModel.searchText.value = cityTemp ?: "";
        }
    }
    class ClickSearch() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickSearch? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;


                val viewModel = (value as SubwayFragment).viewModel as SubwayViewModel;
                // Both fields must be non-null and non-empty to continue. After ClickClear sets
                // both to "", a search click returns here and does nothing.
                if (viewModel.cityName.value.isNullOrEmpty() || viewModel.searchText.value.isNullOrEmpty()) {
                    return;
                }

                // The direction lambda is built with the fragment and invoked at once. The ad call
                // runs only after it returns.
                EvaluateDirectionLambda(value)()
                com.oblanor.daohang.module.base.BaseFragment.showHomeInterAd(value)
        }
    }
    class ClickStart() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickStart? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;

            // This mirrors ClickEnd with "type" 1. The result arrives through the fragment's
            // activityLauncher, not in this class.
            if ((value.viewModel as SubwayViewModel).loading.value == true) {
                value.activityLauncher.launch(Intent(value.requireActivity(), StationInputActivity::class.java).apply {
                    putExtra(
                        "type",
                        1
                    )
                })
            } else {
                ToastUtils.showToast(value, "未获取到定位，无法搜索")
            }
        }
    }
    class ClickClear() : kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: SubwayFragment? = null
        fun setValue(value: SubwayFragment?): ClickClear? {
            this.value = value
            return if (value == null) null else this
        }
        
        override /*public*/ fun invoke(): Unit {
            val value = this.value!!;

            // Setting both to "" rather than null makes the bound button texts empty. It also
            // makes ClickSearch's empty check stop the next search.
            val viewModel = value.viewModel as SubwayViewModel
            viewModel.cityName.value = ""
            viewModel.searchText.value = ""
        }
    }
    /**
     * There are no included layouts. sViewsWithIds tells mapBindings which slot each plain id view
     * fills. The slots 16 to 19 here match the bindings indices cast in the superclass call.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vl_city_clear, 16)
            sViewsWithIds.put(R.id.iv_clear_de, 17)
            sViewsWithIds.put(R.id.iv_clear_ds, 18)
            sViewsWithIds.put(R.id.iv_back_de, 19)
        }
    }
}
