/*
 * Shows one bus line on the map with its live buses, taken either from a line search result or
 * from a nearby station's row. initView binds the layout and starts the MapView. It then sets the
 * line and station names and launches a coroutine that queries the live line and passes the result
 * to onRtBusLoaded through the view model's listener. onRtBusLoaded records the stop count and the
 * station's position, then replaces any earlier route drawing. The fragment's own resume, pause
 * and destroy callbacks drive the MapView.
 */
package com.oblanor.daohang.module.bus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.databinding.FragmentBusBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.bus.viewModel.BusAmapViewModel
import com.oblanor.daohang.module.planning.RtBusQueryLambda
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import overlay.BusRouteDrawer
import toast.showToast

/**
 * 公交线路地图：线路的站点与实时公交；从线路查询打开时把该线路交回（请求码 1101）
 */
class BusAmapFragment : MYBaseFragment<FragmentBusBinding, BusAmapViewModel>(), BusAmapViewModel.BusAmapCallback {

    override val viewModel: BusAmapViewModel by viewModel { parametersOf(arguments) }
    private var drawer: BusRouteDrawer? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.mapView.onCreate(savedInstanceState)
        viewModel.listener = this
        // Only a line from the search is returned to the caller, under intent_out_rt_bus, and it
        // is set before anything is loaded.
        viewModel.luXianBusRes?.let { requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("intent_out_rt_bus", it)) }
        // A line from the line search, or the line of a nearby station's row.
        val line = viewModel.luXianBusRes ?: viewModel.nearbyBus?.let {
            // Builds the same line shape from the nearby-bus fields; with neither source, initView
            // stops here and nothing is loaded.
            LuXianBusRes(it.bus_linestrid, it.bus_linenum, it.bus_staname, it.startStation, it.endStation)
        } ?: return
        viewModel.lineNameLiveData.value = line.bus_staname
        // The nearby row's station name takes precedence; otherwise the name the screen was sent
        // is used.
        onStationNameLoaded(viewModel.nearbyBus?.stationName ?: viewModel.sentStationName)
        // getOrNull turns a failed query into null, which onRtBusLoaded reports with a toast.
        lifecycleScope.launch { viewModel.listener?.onRtBusLoaded(RtBusQueryLambda(line)().getOrNull()) }
    }

    override fun onRtBusLoaded(rtBus: RtBus?) {
        viewModel.rtBusLiveData.value = rtBus
        if (rtBus?.returl_list == null) return showToast("获取实时公交失败")
        val stations = rtBus.returl_list.stations.orEmpty()
        val station = viewModel.stationNameLiveData.value.orEmpty()
        viewModel.countLiveData.value = stations.size
        // The position is 1-based and becomes 0 when no stop name is contained in the station
        // name. For stops [A, B, C] and station B it gives 2; for station D it gives 0. A stop
        // with no name matches any station.
        viewModel.indexLiveData.value = stations.indexOfFirst { station.contains(it.bus_staname.orEmpty()) } + 1
        // Removing the old drawer first keeps repeated loads from stacking routes on the map.
        drawer?.removeFromMap()
        drawer = BusRouteDrawer(mViewBinding.mapView.map, rtBus).apply {
            addToMap()
            zoomToSpan()
        }
    }

    override fun onStationNameLoaded(stationName: String?) {
        viewModel.stationNameLiveData.value = stationName
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.mapView.onDestroy()
    }
}
