/*
 * Shows the address search screen with a map that tracks the user's location, and lists matches
 * for the typed text in the current city. The fragment owns the MapView and forwards its lifecycle
 * callbacks to it. Each text change runs a search on the IO dispatcher and passes the result to
 * AddressResultHandler. The view model's loading LiveData then refreshes InputAdapter and the
 * button label. A tapped result is returned through the previous entry's saved state, while the
 * button clears RouteInfoHolder.endPoi and goes back.
 */
package com.oblanor.daohang.module.planning

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.databinding.FragmentInputBinding
import com.oblanor.daohang.databinding.ItemInputBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.util.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class InputFragment : MYBaseFragment<FragmentInputBinding, InputViewModel>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * mapView is assigned in initView, and the lifecycle forwards below use !!, so they rely on
     * initView having run first.
     */
    private var mapView: MapView? = null
    private var aMap: AMap? = null
    private var locationHelper: LocationHelper? = null
    var locationStyle: MyLocationStyle? = null

    private val viewModelLazy = viewModel<InputViewModel>()

    /**
     * Resolved lazily through Koin on first read; InputAdapter reads addresses through this
     * property.
     */
    override val viewModel: InputViewModel
        get() = viewModelLazy.value

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }


    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
    }

    /**
     * Created on first use, so the loading observer and the RecyclerView share one adapter
     * instance.
     */
    private val adapterLazy = lazy { InputAdapter(this) }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.apply {
            page = this@InputFragment
            lifecycleOwner = this@InputFragment
        }


        mapView = mViewBinding.map
        if (aMap == null) {
            aMap = mapView!!.map
        }
        // The bundle passed here holds whatever onSaveInstanceState forwarded from the map.
        mapView!!.onCreate(savedInstanceState)
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.setLogoBottomMargin(-100)
        //初始化定位
        locationHelper = LocationHelper(
            Looper.getMainLooper(),
            context = context
        )


        locationStyle = MyLocationStyle()
        locationStyle?.showMyLocation(true)
        // Sets the location dot's refresh interval to 2000 ms.
        locationStyle?.interval(2000)
        locationStyle?.myLocationType(4)
        aMap?.isMyLocationEnabled = true
        aMap?.setMyLocationStyle(locationStyle)
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(15f))

        locationHelper?.startLocation()

        // When inputForEnd is set, the field asks for the destination instead.
        if (RouteInfoHolder.inputForEnd){
            mViewBinding.inputContentEt.hint = "请输入终点"
        }

        // Each loading change redraws the list and sets the button to 搜索 (search) when there are
        // no results, or 取消 (cancel) otherwise.
        viewModel.loading.observe(this) {
            adapterLazy.value.notifyDataSetChanged()
            if (viewModel.addresses.isEmpty()) {
                mViewBinding.searchResultBtn.text = "搜索"
            } else {
                mViewBinding.searchResultBtn.text = "取消"
            }
        }
        mViewBinding.apply {
            recyclerViewSearch.adapter = adapterLazy.value
            recyclerViewSearch.layoutManager =
                LinearLayoutManager(requireContext())

            // Each change starts a new search, using the city from the app view model or an empty
            // string if none is set.
            inputContentEt.doAfterTextChanged {
                val city = MyApplication.me.appViewModel.cityName.value.orEmpty()
                viewModel.launch { AddressResultHandler(viewModel)(withContext(Dispatchers.IO) { AddressSearchLambda(city, it.toString())() }) }
            }
            // Whatever the label says, the button clears endPoi and goes back without setting
            // selectedPlan.
            searchResultBtn.setOnClickListener {
                RouteInfoHolder.endPoi = ""
                findNavController().popBackStack()
            }
        }
    }

    inner class HistoryViewHolder protected constructor() : RecyclerView.ViewHolder(requireView())
    /**
     * Declared inner so InputAdapter creates it through the fragment; binding is public so the
     * adapter can fill tvAddress and set the click listener.
     */
    inner class AddressViewHolder(val binding: ItemInputBinding) :
        RecyclerView.ViewHolder(binding.root)

}
