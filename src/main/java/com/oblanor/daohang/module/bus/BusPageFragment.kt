/*
 * Shows bus stops near the device and, for each stop, arrival estimates for the lines that serve
 * it. initView checks location permission and calls requestLocation, which stores the position and
 * city and asks the view model to load its city list; onCitiesLoaded then copies the matching city
 * id into the shared cityInfo. The companion's searchNearbyPoi starts a map POI search, and
 * onPoiSearched turns its result into PtnearList rows shown by NearbyStationAdapter. Each row
 * calls setupBusList, whose NearBusNameAdapter sends two chained requests per bus name: a route
 * lookup, then a query for the buses on that route. It then fills the row's detail list with
 * distances and times.
 */
package com.oblanor.daohang.module.bus

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseAdapter
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.net.convert.TypeToken
import com.ahzy.base.util.CodesUtils
import com.ahzy.common.util.SimpleHttpUtil.SimpleRequestMethod
import com.ahzy.common.util.SimpleRequestBuilder
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.bean.NearbyBusBean
import com.oblanor.daohang.data.net.rtbus.BusesRes
import com.oblanor.daohang.data.net.rtbus.CityList
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes
import com.oblanor.daohang.data.net.rtbus.ptnear.PtnearList
import com.oblanor.daohang.databinding.FragmentBusPageBinding
import com.oblanor.daohang.databinding.ItemNearbyBusBinding
import com.oblanor.daohang.databinding.ItemNearbyBusDetailBinding
import com.oblanor.daohang.databinding.ItemNearbyBusStationNameBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.bus.viewModel.BusPageViewModel
import com.oblanor.daohang.module.subway.AppViewModel
import com.oblanor.daohang.util.BusTimeUtil
import com.oblanor.daohang.util.LocationClientUtil
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import permission.PermissionChecker
import retrofit2.Response
import toast.ToastUtils
import java.util.Random
import kotlin.math.abs

/**
 * Serves as its own POI search listener and as the view model's BusPageCallback; initView
 * registers it through viewModel.listener before any location request starts.
 */
class BusPageFragment : MYBaseFragment<FragmentBusPageBinding, BusPageViewModel>(), PoiSearch.OnPoiSearchListener, BusPageViewModel.BusPageCallback {
    override val viewModel: BusPageViewModel by viewModel()
    /**
     * Application-wide view model, so cityName is shared beyond this fragment; both initView and
     * requestLocation observe it.
     */
    private val appViewModel: AppViewModel by lazy { MyApplication.getInstance().appViewModel }
    /**
     * Set only by the location success callback; onCitiesLoaded does nothing but show a toast
     * while this or city is null.
     */
    var latLng: LatLng? = null
    var city: String? = null
    private var nearbyStationAdapter: NearbyStationAdapter? = null
    /**
     * Holds only the adapter from the most recent setupBusList call, so each bound station row
     * replaces it.
     */
    private var nearBusNameAdapter: NearBusNameAdapter? = null
    /**
     * This is one shared mutable object. It is filled by onCitiesLoaded and passed to every
     * NearBusNameAdapter.
     */
    val cityInfo: CityList? = CityList(null, null)
    var locationBean: LocationBean? = null
    private lateinit var poiResult: PoiResult // poi返回的结果
    /**
     * Assigned by searchNearbyPoi before the search starts, and compared in onPoiSearched so a
     * result for an older query is ignored.
     */
    private lateinit var query: PoiSearch.Query// Poi查询条件类
    private lateinit var poiSearch: PoiSearch // POI搜索
    private var poiItems: ArrayList<PoiItem>? = null// poi数据
    /**
     * The same list object is cleared and refilled on each search, and it is both the constructor
     * list of NearbyStationAdapter and the list submitted to it.
     */
    private val nearStations: ArrayList<PtnearList>? = arrayListOf()

    // 请求定位权限
    val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,  // 精准定位权限
        Manifest.permission.ACCESS_COARSE_LOCATION // 粗略定位权限
    )

    /**
     * Fills one station row. collaspRecycleView gets the bus-name grid, and
     * collaspLineRecyclerView is handed to the name adapter, which later puts bus details into it.
     */
    fun setupBusList(
        collaspLineRecyclerView: RecyclerView,
        collaspRecycleView: RecyclerView,
        busList: List<String>,
        currentStationName: String,
        showAll: Boolean
    ) {
        // Five names per grid row, so a collapsed row of at most five names fits on one line.
        val layoutManager = GridLayoutManager(context, 5)
        collaspRecycleView.layoutManager = layoutManager
        // cityInfo is a val built at declaration, so the !! cannot throw; its cityid may still be
        // null until onCitiesLoaded fills it.
        val nearBusNameAdapter = NearBusNameAdapter(
            collaspLineRecyclerView,  busList, currentStationName, showAll, viewModel, cityInfo!!,this
        )
        this.nearBusNameAdapter = nearBusNameAdapter
        val arrayList= ArrayList<String>()
        // With an empty busList nothing is submitted, but the adapter is still attached below.
        if (busList.isNotEmpty()) {
            // For seven names, arrayList keeps the first five. With showAll false five names are
            // shown, and with showAll true all seven.
            if (busList.size > 5) {
               arrayList.add(busList[0])
                arrayList.add(busList[1])
                arrayList.add(busList[2])
                arrayList.add(busList[3])
                arrayList.add(busList[4])

            } else {
                arrayList.addAll(busList)
            }

           if(showAll){
               nearBusNameAdapter.submitList(busList)
           }else{
               nearBusNameAdapter.submitList(arrayList)
           }

        }
        collaspRecycleView.adapter = this.nearBusNameAdapter

    }

    /**
     * Locates the device, records position and city, loads the city list, and starts either the
     * nearby stop search or geocoding of the city name.
     */
    fun requestLocation() {
        // Returns before the tip dialog is shown, so there is no dialog to dismiss on this path.
        if (!LocationClientUtil.isLocationServiceEnabled(requireContext())) {
            ToastUtils.showToast(this, "请先打开GPS定位服务")
            return
        }
        // Dismissed by the failure callback below or by either POI search callback.
        showTipDialog("加载中...")
        LocationClientUtil.startLocation(requireContext(), { aMapLocation ->
            locationBean =  LocationBean(aMapLocation.city, aMapLocation.latitude, aMapLocation.longitude)
            latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            city = aMapLocation.city
            // This update also reaches the cityName observer from initView, which loads weather
            // for a non-empty name.
            appViewModel.cityName.value=aMapLocation.city
            // latLng and city are assigned just above because onCitiesLoaded refuses to work
            // without them.
            viewModel.loadCityJsonToList()
            // cityName was just given the located city, so this branch is chosen by whether that
            // city is empty.
            if(TextUtils.isEmpty(appViewModel.cityName.value)){
                searchNearbyPoi(this, aMapLocation.city, LatLonPoint(aMapLocation.latitude,aMapLocation.longitude))
                viewModel.loadWeather(aMapLocation.city)
            }else{
                        // A new observer tied to this fragment's lifecycle is added for each
                        // location result that reaches this branch.
                        appViewModel.cityName.observe(this, Observer { cityName ->
                            if (cityName.isNotEmpty()) {
                                // The city name is geocoded to a point, and its city id is taken.
                                GeocodeAddressLambda(this)(cityName)
                            }
                        })
            }


        }, {
            // Failure path: the dialog is closed and the message from the location utility is
            // shown as a toast.
            dismissTipDialog()
            ToastUtils.showToast(this, it)
        })
    }

    /**
     * BusPageCallback method. It stores the city list in the view model and copies the city and id
     * of the entry whose name equals the located city into cityInfo.
     */
    override fun onCitiesLoaded(cityList: List<CityList>?) {

        if(latLng!=null&&city!=null){
            viewModel.cityList = cityList?.toMutableList() // 设置城市列表
            // If several entries match, the last one wins. If none matches, cityInfo keeps its old
            // values, which start as null. A null cityList makes the !! throw inside execute.
            viewModel.execute {
                val list = cityList!!
                for (i in 0 until list.size) {
                    if (city.equals(cityList[i].city)) {
                        cityInfo?.city=cityList[i].city
                        cityInfo?.cityid=cityList[i].cityid
                    }
                }
            }

           // selectedCity becomes the same object as cityInfo, so whatever the execute block
           // writes is also seen through selectedCity.
           viewModel.selectedCity = cityInfo
            return
        }
        ToastUtils.showToast(this,"请先定位当前城市")
    }

    /**
     * Stops and destroys the shared location client each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        LocationClientUtil.locationClient?.stopLocation()
        LocationClientUtil.locationClient?.onDestroy()
    }

    /**
     * Only single-item results arrive here; none are used beyond closing the dialog.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {
        dismissTipDialog()
    }

    /**
     * Builds the nearby station list from a page of POI results; a failed code or a different
     * query leaves the list unchanged.
     */
    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        dismissTipDialog()
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {// 搜索poi的结果
            // Compares against fragment.query, which searchNearbyPoi overwrites, so only the
            // latest search is shown.
            if (result?.query != null && result.query == query) {// 是否是同一条
                nearStations?.clear()
                poiResult = result
                poiItems = poiResult.pois // 取得第一页的poiitem数据，页数从数字0开始
                if (poiItems != null && poiItems!!.size > 0) {
                    poiItems?.let {
                        for (item in it) {
                            // The snippet is split into bus names: "A;B" gives two names, and a
                            // snippet with no semicolon gives one. The POI title becomes the
                            // station name, and the remaining fields are empty strings.
                            val split = item.snippet.split(";") as MutableList<String>
                            val nearbyStations = PtnearList(
                                split, item.title, "", "", "", "", "")
                            nearStations?.add(nearbyStations)
                        }
                    }

                    // nearStations is a val initialised to an empty list, so this check always
                    // passes.
                    if (nearStations != null) {//附近的站点列表
                        val layoutManager = LinearLayoutManager(context)
                        val nearyStationBusRv = mViewBinding.nearyStationBusRv
                        nearyStationBusRv.layoutManager = layoutManager
                        // The adapter is rebuilt for each result. It stays null when the fragment
                        // has no context, and then nothing is shown.
                        nearbyStationAdapter = context?.let { NearbyStationAdapter(it, this, nearStations) }
                        nearbyStationAdapter?.submitList(nearStations)
                        nearyStationBusRv.adapter = nearbyStationAdapter
                        // Forces a full rebind, since the submitted list can be the same object as
                        // in the previous search.
                        nearbyStationAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    /**
     * Binds the page, view model and app view model to the layout and starts location only if
     * permission is already granted.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        viewModel.listener = this
        // 绑定ViewModel
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.appViewModel=appViewModel
        mViewBinding.lifecycleOwner = this

        // Permission is only checked here, not requested; without it no location is requested from
        // here.
        if (PermissionChecker.hasPermissions(requireActivity(), locationPermissions)) {
            // 申请定位权限成功

            requestLocation()
        }

        // Loads weather whenever the shared city name becomes non-empty, including when
        // requestLocation sets it.
        appViewModel.cityName.observe(this, Observer<String> {
                value->if(value.isNotEmpty()){

            viewModel.loadWeather(value)

                }
        })

    }

    companion object {

        /**
         * First result page passed to the POI query.
         */
        const val DEFAULT_INDEX = 0

        // 查询范围搜索
        fun searchNearbyPoi(
            fragment: BusPageFragment,
            cityName: String,
            point: LatLonPoint,
        ) {
            // 第一个参数表示搜索字符串，第二个参数表示 POI 搜索类型，第三个参数表示 POI 搜索区域（空字符串表示全国）
            fragment.query = PoiSearch.Query("附近公交站", "150700", cityName)
            fragment.query.pageSize = 20 // 设置每页最多返回多少条poi，默认每页最多返回10条
            fragment.query.pageNum = DEFAULT_INDEX // 设置查询页码
            // If creating or setting up the search throws AMapException, the trace is printed and
            // no search starts, so neither POI callback runs for it.
            try {
                fragment.poiSearch = PoiSearch(fragment.context, fragment.query)
                fragment.poiSearch.setOnPoiSearchListener(fragment)
                // 设置搜索范围  1500米内
                fragment.poiSearch.bound = PoiSearch.SearchBound(point, 1500, true)
                // 异步检索poi信息，在完成poi信息检索后，回调poi列表信息
                fragment.poiSearch.searchPOIAsyn()
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }


    }

    /**
     * One row per nearby stop: shows the stop count, a grid of up to five bus names, and a list of
     * bus details, through setupBusList.
     */
    class NearbyStationAdapter(
        val context: Context,
        val fragment: BusPageFragment,
        val stations: List<PtnearList>?,
    ) :
        BaseAdapter<PtnearList, ItemNearbyBusBinding>(ListHelper.getSimpleItemCallback()) {
        override val layoutId: Int
            get() = R.layout.item_nearby_bus

        override fun onBindViewHolder(holder: BaseViewHolder<ItemNearbyBusBinding>, position: Int) {

            super.onBindViewHolder(holder, position)
            val nearbyStations = stations
            // Reads from the constructor list, not the submitted list; the bounds check keeps a
            // position from going past that list.
            if (nearbyStations != null && position >= 0 && position < nearbyStations.size) {
                val station = nearbyStations[position]
                if (station != null) {
                    val binding = holder.binding
                    // Each row shows the total number of stations, not a per-stop count.
                    binding.totalBusTv.setText("共" + nearbyStations.size + "个站台")
                    val layoutManager = GridLayoutManager(context, 5)
                    binding.collaspBusNum.layoutManager = layoutManager
                    val detailLayoutManager = LinearLayoutManager(context)
                    binding.nearbyBusCollasp.layoutManager = detailLayoutManager
                    if (station.buslist != null) {
                        // showAll is false, so at most five names appear; this call also replaces
                        // the fragment's nearBusNameAdapter.
                        fragment.setupBusList(
                            binding.nearbyBusCollasp,
                            binding.collaspBusNum,
                            station.buslist!!,
                            station.title.toString(),
                            false
                        )
                    }

                    // 设置 collaspTv 的点击事件
                    binding.collaspTv.setOnClickListener(
                        CollapseClickListener(
                            holder,
                            this,
                            station
                        )
                    )
                }
            }
        }

    }

    /**
     * Adapter for the bus-name grid of one stop. Binding a name starts the route and bus requests,
     * and their result is shown in collaspLineRecyclerView.
     */
    class  NearBusNameAdapter  (
            private val collaspLineRecyclerView: RecyclerView,
            val busList: List<String>,
            val currentStationName: String,
            private val showAll: Boolean,
            val mViewModel:BusPageViewModel,
            private val cityModel:CityList,
            private val fragment: BusPageFragment

    ) : BaseAdapter<String, ItemNearbyBusStationNameBinding>(ListHelper.getSimpleItemCallback()) {
        /**
         * Shared by every position of this adapter: each successful bus response appends one
         * entry, and rebinding appends again.
         */
        private val nearbyBuses: ArrayList<NearbyBusBean>? = ArrayList()
        override val layoutId: Int
            get() = R.layout.item_nearby_bus_station_name

        @SuppressLint("SuspiciousIndentation")
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemNearbyBusStationNameBinding>,
            position: Int
        ) {

            super.onBindViewHolder(holder, position)
            // The submitted list is busList or a prefix of it, so each bound position is a valid
            // busList index.
            val mBusNameStr = busList[position]
            holder.binding.busStationName.text=mBusNameStr
            val checkBusStation: MutableList<LuXianBusRes> = ArrayList()

            // Locals for this bind. The nested callbacks capture them, so each bind's requests
            // work on their own copies.
            var currentIndex: Int? = 0
            var destCurrentStationX: Int? = 0
            var destNextX: Int? = 0
            // A factor in the range 1 to 3, drawn once per bind and used for both time estimates.
            var randomDouble = Random().nextDouble() * 2 + 1
            var currentStationTime: Double? = 0.0
            // Starts as its own 0.0, so it stays 0.0 when only one bus qualifies.
            var nextStationTime: Double? = currentStationTime
            var queryBuse = ArrayList<BusesRes>()

            // Route lookup: asks for routes matching this bus name in the chosen city.
            mViewModel.execute {
                val keySecret = CodesUtils.encode("user@mail.exampleYOUR_API_KEYluxian")
                val url = "http://api.wxbus163.cn/z_busapi/BusApi.php"
                val method = SimpleRequestMethod.Post
                val headers = LinkedHashMap<String, String>()
                val params = LinkedHashMap<String, Any>()
                params["optype"] = "luxian"
                params["uname"] = "user@mail.example"
                // This requires onCitiesLoaded to have filled cityInfo. A null cityid throws
                // inside execute, and the request is never sent.
                params["cityid"] = cityModel.cityid!!
                params["keywords"] = mBusNameStr
                params["keySecret"] = keySecret
                val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
                // Any network, HTTP or parse failure becomes null, and the onSuccess block below
                // then does nothing.
                runCatching {
                    val response: Response<ResponseBody> = if (method == SimpleRequestMethod.Get) {
                        val api = KoinJavaComponent.inject<ApiService>(ApiService::class.java).value
                        api.get(url, params.mapValues { it.value.toString() }, headers)
                    } else {
                        val api = KoinJavaComponent.inject<ApiService>(ApiService::class.java).value
                        api.post(url, params.mapValues { it.value.toString() }, headers)
                    }
                    val code = response.code()
                    val message = response.message()
                    val json = response.body().use { body ->
                        body?.string() ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
                    }
                    moshi.adapter(LuXianRes::class.java).fromJson(json)!!
                }.getOrNull()
            }.onSuccess { res ->

                if (res != null && res.error_code == "0" && res.returl_list != null) {
                    if (res.returl_list!!.size > 0) {
                        // Only the first route returned is kept, so checkBusStation holds one
                        // entry and the loop below runs once.
                        checkBusStation.add(res.returl_list!![0])

                        if (checkBusStation.size > 0) {
                            for (i in 0  until checkBusStation.size) {
                                // Second request: asks for the buses on the chosen route, using
                                // its line id, line number and station name with the same city id.
                                mViewModel.execute {
                                    val keySecret = CodesUtils.encode("user@mail.exampleYOUR_API_KEYrtbus")
                                    val request = SimpleRequestBuilder("http://api.wxbus163.cn/z_busapi/BusApi.php",
                                        SimpleRequestMethod.Post, false)
                                    request.addParam("rtbus", "optype")
                                    request.addParam("user@mail.example", "uname")
                                    request.addParam(cityModel.cityid!!, "cityid")
                                    request.addParam(checkBusStation[i].bus_linestrid!!, "bus_linestrid")
                                    request.addParam(checkBusStation[i].bus_linenum!!, "bus_linenum")
                                    request.addParam(checkBusStation[i].bus_staname!!, "bus_staname")
                                    request.addParam(keySecret, "keySecret")
                                    val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
                                    runCatching {
                                        val response: Response<ResponseBody> = if (request.method == SimpleRequestMethod.Get) {
                                            val api = KoinJavaComponent.inject<ApiService>(ApiService::class.java).value
                                            api.get(request.url, request.params.mapValues { it.value.toString() }, request.headers)
                                        } else if (!request.isJson) {
                                            val api = KoinJavaComponent.inject<ApiService>(ApiService::class.java).value
                                            api.post(request.url, request.params.mapValues { it.value.toString() }, request.headers)
                                        } else {
                                            val api = KoinJavaComponent.inject<ApiService>(ApiService::class.java).value
                                            val json = moshi.adapter<Map<String, Any>>(object : TypeToken<Map<String, Any>>() {}.type)
                                                .toJson(request.params)
                                            api.postJson(request.url, json.toRequestBody("application/json".toMediaTypeOrNull()), request.headers)
                                        }
                                        val code = response.code()
                                        val message = response.message()
                                        val json = response.body().use { body ->
                                            body?.string() ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
                                        }
                                        moshi.adapter(RtBus::class.java).fromJson(json)!!
                                    }.getOrNull()
                                }.onSuccess { bus ->

                                    if (bus != null && bus.error_code == "0" && bus.returl_list != null ) {
                                        // currentIndex becomes the 1-based position of the last
                                        // route station whose name is contained in
                                        // currentStationName. For stations X, Y, Z and a current
                                        // name containing Y, it is 2. With no match it stays 0.
                                        if(bus.returl_list!!.stations!=null&&bus.returl_list!!.stations!!.size>0){
                                            for (index in 0  until bus.returl_list!!.stations!!.size) {
                                                if( currentStationName.contains(bus.returl_list!!.stations!![index].bus_staname!!)){
                                                    currentIndex=index+1
                                                }
                                            }

                                        }

                                        if(bus.returl_list!!.buses!=null&&bus.returl_list!!.buses!!.size>0){
                                            for (index in 0  until bus.returl_list!!.buses!!.size) {
                                                // Keeps buses whose dis_stat is at most
                                                // currentIndex. With currentIndex 2, buses at 1 and
                                                // 2 are kept and one at 4 is dropped.
                                                if(currentIndex!! >=bus.returl_list!!.buses!![index].dis_stat!!){
                                                    queryBuse.add(bus.returl_list!!.buses!![index])
                                                }
                                            }


                                        }
                                        if(queryBuse.size>0){
                                            // Sorted with DisStatComparator; only the first two
                                            // entries after sorting are used.
                                            queryBuse.sortWith(DisStatComparator())
                                            if (queryBuse.size > 1) {
                                                // For currentIndex 8 and a first bus with dis_stat
                                                // 5, the distance is 3 stations. It is converted to
                                                // a time with the shared random factor.
                                                destCurrentStationX=abs(currentIndex!!- queryBuse[0].dis_stat!!)

                                                destNextX=abs(currentIndex!!- queryBuse[1].dis_stat!!)
                                                currentStationTime = BusTimeUtil.calculateTime(destCurrentStationX!!, randomDouble)
                                                nextStationTime = BusTimeUtil.calculateTime(destNextX!!, randomDouble)

                                            }else{
                                                // With a single bus, destNextX and nextStationTime
                                                // stay 0.
                                                destCurrentStationX=abs(currentIndex!!- queryBuse[0].dis_stat!!)
                                                currentStationTime = BusTimeUtil.calculateTime(destCurrentStationX!!, randomDouble)
                                            }
                                        }

                                        // Built even when no bus qualified, in which case every
                                        // distance and time is 0. Math.round gives a Long, so a
                                        // time of 2.6 becomes 3 before toInt.
                                        val data=NearbyBusBean(currentStationName,bus.returl_list!!.lineinfo?.bus_staname,bus.returl_list!!.lineinfo?.sta_sta,
                                            bus.returl_list!!.lineinfo?.end_sta,destCurrentStationX!!,Math.round(currentStationTime!!).toInt(),destNextX!!,Math.round(nextStationTime!!).toInt(),checkBusStation[i].bus_linestrid!!,checkBusStation[i].bus_linenum!!,checkBusStation[i].bus_staname!!)
                                        nearbyBuses?.add(data)
                                        if (nearbyBuses != null) {
                                            // The same detail list receives a new touch listener
                                            // after each response.
                                            collaspLineRecyclerView.setOnTouchListener(NearbyBusTouchListener())
                                            // A new detail adapter is made per response. Its click
                                            // listener gets the whole nearbyBuses list plus the
                                            // row position, and the collapsed list's positions
                                            // line up with the first two entries.
                                            val nearbyBusDetailAdapter = object  : BaseAdapter<NearbyBusBean, ItemNearbyBusDetailBinding>(ListHelper.getSimpleItemCallback()){
                                                override val layoutId: Int
                                                    get() = R.layout.item_nearby_bus_detail

                                                override fun onBindViewHolder(
                                                    holder: BaseViewHolder<ItemNearbyBusDetailBinding>,
                                                    busPosition: Int
                                                ) {
                                                    super.onBindViewHolder(holder, busPosition)

                                                    holder.itemView.setOnClickListener(
                                                        NearbyBusClickListener(fragment,nearbyBuses,busPosition,currentStationName)
                                                    )
                                                }
                                            }

                                            // Collapsed view shows at most the first two bus
                                            // entries.
                                            val collapsedBuses = ArrayList<NearbyBusBean>()
                                            if (nearbyBuses.isNotEmpty()) {
                                                 collapsedBuses.add(nearbyBuses[0])
                                                if (nearbyBuses.size > 1) {
                                                    collapsedBuses.add(nearbyBuses[1])
                                                }
                                            }

                                            if (showAll) {
                                                nearbyBusDetailAdapter.submitList(nearbyBuses)


                                            } else {
                                                nearbyBusDetailAdapter.submitList(collapsedBuses)

                                            }
                                            // Replaces the detail list's adapter, so the response
                                            // that arrives last decides what is shown.
                                            collaspLineRecyclerView.adapter = nearbyBusDetailAdapter
                                        }
                                    }
                                }

                            }
                        }
                    }
                }


            }

        }
    }


}
