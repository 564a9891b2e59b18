/*
 * Shows one planned transit route as a map, with the user's location and drawn bus lines, above a
 * list with one row per ride. The route comes from RouteInfoHolder, which the companion start
 * method fills before the page opens. onActivityCreated splits the route's lineinfo steps into
 * StationGroup segments, collects station names, parses duration and distance, then asks the view
 * model to search each line named in the title. Line answers arrive through onRtBus, which trims a
 * line's stations to the route's names before drawing it, and onLuXianBus, which adds line details
 * that StationAdapter shows in arrival order. The MapView and the location helper follow the
 * fragment's lifecycle through the forwarded callbacks.
 */
package com.oblanor.daohang.module.planning

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.ActivityRouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MyLocationStyle
import com.ahzy.common.module.policy.StationClickListener
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.Planning
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.databinding.ActivityPlanningBinding
import com.oblanor.daohang.databinding.ItemStaListBinding
import com.oblanor.daohang.databinding.ItemStation2Binding
import com.oblanor.daohang.databinding.ItemViaStaBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.util.LocationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import overlay.BusRouteDrawer
import statusbar.StatusBarHelper

/**
 * Implements the view-model Listener for line answers and the camera listener that
 * onActivityCreated registers on the map.
 */
class PlanningAmapFragment : MYBaseFragment<ActivityPlanningBinding, PlanningAmapViewModel>(), PlanningAmapViewModel.Listener, AMap.OnCameraChangeListener {
    private var distanceKm = 0f
    /**
     * Koin builds the view model with the fragment's arguments as its parameters.
     */
    override val viewModel by viewModel<PlanningAmapViewModel> {
        parametersOf(arguments)
    }
    private val viaStaAdapter by lazy { ViaStaAdapter() }
    private val staListAdapter by lazy { StaListAdapter() }
    private val stationAdapter by lazy { StationAdapter(this) }

    private val maxItems = 300

    /**
     * Holds one entry per ride, built once in onActivityCreated; StationAdapter takes its row
     * count from it, so it must be assigned before the list is attached.
     */
    private lateinit var lineSegments: MutableList<StationGroup>
    /**
     * Index i is shown in row i of the station list, so the title's lines are matched to segments
     * by order.
     */
    private lateinit var lineNames: List<String>
    private var aMap: AMap? = null
    private var mapView: MapView? = null
    private var locationHelper: LocationHelper? = null
    private var locationStyle: MyLocationStyle? = null
    /**
     * Holds the name of every start, via and end station on the route, filled while parsing and
     * used by onRtBus to trim drawn lines.
     */
    private val stationNames = ArrayList<String>()
    private var stationCount = 0f
    private var durationMinutes = 0f

    /**
     * Keeps only the stations whose names appear in the route, so the drawn line covers the
     * planned stops. filter returns a new list, which is why the source list can be cleared and
     * refilled from it. A null bus returns early, while a bus with no station list skips the
     * trimming and is drawn as it came.
     */
    override fun onRtBus(bus: RtBus?) {
        if (bus == null) return
        bus.returl_list?.stations?.filter {
            stationNames.contains(it.bus_staname)
        }?.let {
            bus.returl_list?.stations?.apply {
                clear()
                addAll(it)
            }
        }
        BusRouteDrawer(aMap, bus).apply {
            removeFromMap()
            addToMap()
            zoomToSpan()
        }
    }

    /**
     * Each answer is appended, so busList index i holds the i-th answer to arrive and row i shows
     * it; the whole list is then rebound.
     */
    override fun onLuXianBus(luXianBusRes: LuXianBusRes) {
        stationAdapter.apply {
            busList.add(luXianBusRes)
            notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setTranslucentStatusBar(activity)
        StatusBarHelper.setStatusBarLightMode(activity)
        // The listener is set before searchBusLine runs below, so the view model has a target for
        // onRtBus and onLuXianBus.
        viewModel.listener = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        // 处理 lineinfo 数据
        val lineinfo = RouteInfoHolder.currentRoute().lineinfo
        // currentGroupIndex points at the open group and stays -1 until the first "2"; stepCounter
        // counts the "2" entries seen so far.
        val resultList = mutableListOf<StationGroup>()
        var currentGroupIndex = -1
        var stepCounter = 0

        // Each "2" entry is a step between rides. The first one opens group 0 with its msg as
        // startStep. Every later one closes the current group with its msg as endStep and opens a
        // new group with an empty startStep. Entries "1", "3" and "4" write into the group at
        // currentGroupIndex, so one must follow a "2", or index -1 throws.
        lineinfo.forEach { info ->
            when (info.stype) {
                "1" -> {
                    // Null names are kept out of stationNames, but they are still written into the
                    // group.
                    info.staname?.let { stationNames.add(it) }
                    resultList[currentGroupIndex].startStation = info.staname

                }

                "2" -> {
                    stepCounter++
                    if (stepCounter % 2 != ZERO) {
                        if (currentGroupIndex > -1) {
                            resultList[currentGroupIndex].endStep = info.msg
                            resultList.add(StationGroup("", mutableListOf()))
                        } else { // 如果是第一个站点，则没有上一个站点的结束标志
                            resultList.add(StationGroup(info.msg, mutableListOf()))
                        }
                    } else { // 当计数器为偶数时，处于两个站点之间
                        resultList[currentGroupIndex].endStep = info.msg
                        resultList.add(StationGroup("", mutableListOf()))
                    }
                    currentGroupIndex++
                }

                "3" -> {
                    info.staname?.let { stationNames.add(it) }
                    resultList[currentGroupIndex].viaStations.add(info.staname)
                }

                "4" -> {
                    info.staname?.let { stationNames.add(it) }
                    resultList[currentGroupIndex].endStation = info.staname
                }
            }
        }
        // 移除最后一个末尾站点
        resultList.removeAt(resultList.lastIndex)

        // For steps 2(walk A), 1(S1), 3, 3, 4(S2), 2(walk B), group 0 gets startStep walk A, start
        // S1, two via stations, end S2 and endStep walk B. The second "2" opens group 1, which the
        // removal above drops, leaving one segment.
        lineSegments = resultList
        // Only "3" entries count, so each ride's start and end stations are left out; this total
        // is the denominator StationAdapter uses to share out distance and time.
        stationCount = RouteInfoHolder.currentRoute().lineinfo.count { it.stype == "3" }.toFloat()

        mapView = mViewBinding.map
        // The map is fetched from each new map view, so a recreated view gets its settings.
        aMap = mapView!!.map
        // The MapView gets onCreate before use, and each later lifecycle call is forwarded in the
        // overrides below.
        mapView!!.onCreate(savedInstanceState)
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.setLogoBottomMargin(-100)
        aMap?.addOnCameraChangeListener(this)
        // Location updates are started and stopped in onStart and onStop, so they run only while
        // the fragment is started.
        locationHelper = LocationHelper(Looper.getMainLooper(), context)
        locationStyle = MyLocationStyle()
        locationStyle!!.showMyLocation(true)
        locationStyle?.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
        aMap?.isMyLocationEnabled = true
        aMap?.myLocationStyle = locationStyle
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(15f))

        // Each arrow-separated part of the title is taken as one line.
        lineNames = RouteInfoHolder.currentRoute().xytitle.split("→")
        // Texts such as "35分钟" and "12.5km" become 35 and 12.5; any other form makes toFloat throw
        // NumberFormatException.
        durationMinutes = RouteInfoHolder.currentRoute().xydurtime.replace("分钟", "").toFloat()
        distanceKm = RouteInfoHolder.currentRoute().xcdist.replace("km", "").toFloat()
        lineNames.forEach { name ->
            val lineName = name.replace("轨道交通", "")
            viewModel.searchBusLine(lineName)
        }

        mViewBinding.apply {
            //监听 recyclerView 滚动到最顶时，外层的 nestedScrollView 自动滚动到最顶
            val lParams = scrollView.layoutParams as ViewGroup.MarginLayoutParams
            // The original top margin is saved so the at-top branch can restore it after the
            // scrolling branch sets every margin to zero.
            scrollTopMargin = lParams.topMargin
            // The listener has three states. At the very top, the margins return and the search
            // bar shows; routes with more than three steps also give the line view weight 1.2 and
            // turn swipe off. Scrolling down removes the margins, gives the divider weight 4 and
            // hides the line view. Scrolling up hides the search bar and shows the line view with
            // swipe off.
            scrollView.setOnScrollChangeListener { v, _, scrollY, oldScrollX, oldScrollY ->
                scrollView.isNestedScrollingEnabled = false
                if (scrollY == ZERO) { //应用的时候deviderV代表的是第一个View，具体情况具体分析，我就固定第一个View了
                    scrollView.setMargins(scrollTopMargin, scrollTopMargin, scrollTopMargin, 0)
                    setViewWeight(this@PlanningAmapFragment, deviderV, 0f)
                    if (RouteInfoHolder.currentRoute().lineinfo.size > 3) {
                        setViewWeight(this@PlanningAmapFragment, lineV, 1.2f)
                        mySwipeLayout.isEnabled = false
                    } else {
                        mySwipeLayout.isEnabled = true
                    }
                    rlSearch.visibility = View.VISIBLE

                } else if (scrollY > oldScrollY) {
                    rlSearch.visibility = View.GONE
                    scrollView.setMargins(0, 0, 0, 0)
                    v.scrollTo(0, 0)
                    tvRouteName.isFocusable = true
                    setViewWeight(this@PlanningAmapFragment, deviderV, 4f)
                    setViewWeight(this@PlanningAmapFragment, lineV, 0f)
                    mySwipeLayout.isEnabled = true
                } else {
                    rlSearch.visibility = View.GONE
                    setViewWeight(this@PlanningAmapFragment, deviderV, 0f)
                    setViewWeight(this@PlanningAmapFragment, lineV, 1.2f)
                    mySwipeLayout.isEnabled = false
                }
            }

            // 设置rl上的数据
            tvXydurtime.text = RouteInfoHolder.currentRoute().xydurtime
            // lineinfo[1] is taken as the first boarding station, which holds when the route opens
            // with a step entry. With 10 via stations the text reads 10站, then the price, then
            // that station.
            tvInfo.text =
                "${stationCount.toInt()}站•${RouteInfoHolder.currentRoute().xcprice}•${RouteInfoHolder.currentRoute().lineinfo[1].staname}上车"
            tvRouteName.text = RouteInfoHolder.currentRoute().xytitle

            recyclerViewStation.adapter = stationAdapter
            recyclerViewStation.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // Views of type 0 are not kept in the recycled pool, so a row that scrolls in is not
            // taken from it.
            recyclerViewStation.recycledViewPool.setMaxRecycledViews(ZERO, ZERO)
            // text 路线规划搜索界面设置起始站点
            planningStartText.text = RouteInfoHolder.startName
            planningEndText.text = RouteInfoHolder.endName
        }

        showInterstitialAd {
        }

    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            val zoom = cameraPosition.zoom
        }
    }

    /**
     * MapView needs each lifecycle event forwarded. These overrides rely on onActivityCreated
     * having set mapView, which it does before onStart and onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
    }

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

    override fun onStart() {
        super.onStart()
        locationHelper?.startLocation()
    }

    override fun onStop() {
        super.onStop()
        locationHelper?.stopLocation()
    }

    class ViaStaViewHolder(binding: ItemViaStaBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This one adapter instance is shared by the via-station list of every station row; its row
     * count is items.size.
     */
    class ViaStaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<Any>()
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViaStaViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_via_sta,
                    parent,
                    false
                )
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViaStaViewHolder

        }

    }

    class StaListViewHolder(val binding: ItemStaListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Shows names, one per row, and like ViaStaAdapter is shared by every station row.
     */
    class StaListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val names = ArrayList<String>()
        override fun getItemCount(): Int {
            return names.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return StaListViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_sta_list,
                    parent,
                    false
                )
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as StaListViewHolder
            vh.binding.tvName.text = names[position]
        }

    }

    class StationViewHolder(val binding: ItemStation2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so it can reach the fragment's shared adapters and its parsed totals.
     */
    inner class StationAdapter(private val fragment: PlanningAmapFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val busList = ArrayList<LuXianBusRes>()
        override fun getItemCount(): Int {
            return fragment.lineSegments.size
        }

        @SuppressLint("SetTextI18n")
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return StationViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_station2,
                    parent,
                    false
                )
            )
        }

        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as StationViewHolder
            vh.binding.apply {
                val stationData = lineSegments[position]
                // Every row gets the same viaStaAdapter and staListAdapter instances; the null
                // check attaches them only on a holder's first bind.
                if (recyclerViewViaSta.adapter == null) {
                    recyclerViewViaSta.adapter = viaStaAdapter
                    recyclerViewViaSta.layoutManager =
                        LinearLayoutManager(
                            context
                        )
                    recyclerViewViaSta.recycledViewPool.setMaxRecycledViews(ZERO, ZERO)
                }
                if (recyclerViewStaList.adapter == null) {
                    recyclerViewStaList.adapter = staListAdapter
                    recyclerViewStaList.layoutManager =
                        LinearLayoutManager(
                            context
                        )
                    recyclerViewStaList.recycledViewPool.setMaxRecycledViews(ZERO, ZERO)
                }
                llAll.setOnClickListener(
                    StationClickListener(
                        2,
                        this,
                        fragment,
                        stationData
                    )
                )
                planningStartStaText.text = stationData.startStation
                planningEndStaText.text = stationData.endStation
                //计算里程
                val viaStaCount = stationData.viaStations.size
                // A ride's share is its via count over all via stations. Dividing the Int by the
                // Float total keeps the fraction, so 4 of 10 with 12.5 km and 35 minutes gives 5.0
                // km and 14.0 minutes.
                val dis = String.format("%.1f", viaStaCount / fragment.stationCount * distanceKm)
                val time = String.format("%.1f", viaStaCount / fragment.stationCount * durationMinutes)
                planningAllText.text =
                    "乘坐${viaStaCount}站（${dis}公里|${time}分钟）"

                // Indexes lineNames by row, so the title needs at least as many lines as there are
                // segments.
                tvRouteName.text = fragment.lineNames[position]
                // A row whose line has not answered yet keeps its direction empty; the step labels
                // below are bound either way.
                if (busList.size > position) {
                    tvDirection.text = busList[position].bus_endstan
                }
                // Only group 0 gets a non-empty startStep, so only the first ride shows a step
                // before it.
                stationData.startStep.let {
                    if (it.isEmpty()) {
                        planningStepIcon1.visibility = View.GONE
                        planningStepView11.visibility = View.GONE
                        planningStepView12.visibility = View.GONE
                        planningStepText1.visibility = View.GONE
                    } else planningStepText1.text = it
                }
                // Each kept group was closed by a later "2" and carries that entry's msg; the step
                // is hidden when the msg is empty.
                stationData.endStep.let {
                    if (it.isEmpty()) {
                        planningStepIcon2.visibility = View.GONE
                        planningStepView2.visibility = View.GONE
                        planningStepText2.visibility = View.GONE
                    } else planningStepText2.text = it
                }
            }
        }
    }

    companion object {
        const val ZERO = 0

        /** Opens the map page of [planning]. */
        fun start(fragment: Fragment, planning: Planning) {
            RouteInfoHolder.route = planning
            ActivityRouter(fragment).startFragment(PlanningAmapFragment::class.java)
        }

        /**
         * Reassigning layoutParams and requesting layout makes the new margins take effect; the
         * cast needs MarginLayoutParams.
         */
        fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(left, top, right, bottom)
            this.layoutParams = layoutParams
            requestLayout()
        }

        @JvmStatic
        fun setViewWeight(fragment: PlanningAmapFragment, view: View, weight: Float) {
            val nestedParams = view.layoutParams as LinearLayout.LayoutParams
            nestedParams.weight = weight
            view.layoutParams = nestedParams
        }
    }

    /**
     * Starts at 0 and is set in onActivityCreated before the scroll listener can read it.
     */
    private var scrollTopMargin = 0
}
