/*
 * Shows the route-planning screen: a map with the location dot, start and end fields, and a list
 * of transfer plans. The start and end live in the shared RouteInfoHolder; the swap button and the
 * address picked on another screen write it, and onResume copies it into the text fields. The
 * query button runs PlanningQueryAction, which fills planningViewModel.planningList and posts
 * loading, and the loading observer then redraws the whole list. Each plan row nests a horizontal
 * list of its line names, and tapping a row opens PlanningAmapFragment.
 */
package com.oblanor.daohang.module.planning

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ahzy.base.arch.BaseViewModel
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.Address
import com.oblanor.daohang.data.bean.LineInfo
import com.oblanor.daohang.data.bean.Planning
import com.oblanor.daohang.databinding.FragmentPlanningBinding
import com.oblanor.daohang.databinding.ItemPlanningBinding
import com.oblanor.daohang.databinding.ItemWayBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.util.LocationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

/**
 * 路径规划页
 */
class PlanningFragment: MYBaseFragment<FragmentPlanningBinding, BaseViewModel>(){
    /**
     * Public because PlanningQueryAction reads the plan list and loading flag through it.
     */
    val planningViewModel: PlanningViewModel by viewModel()
    /**
     * A getter, not a stored value, so every access builds a new adapter; each plan row gets its
     * own instance with lineNames set before it is attached, since reading the lateinit list
     * earlier would throw.
     */
    private val wayAdapter get() = run {
        object : Adapter<ViewHolder>() {
            lateinit var lineNames: List<String>

            override fun getItemCount(): Int = lineNames.size

            override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
                val holder = viewHolder as WayViewHolder
                holder.binding.tvRouteName.text = lineNames[position]
                // Hides the arrow after the last name only, so "A→B→C" shows arrows after A and B.
                if (position == lineNames.lastIndex || lineNames.size == 1) {
                    holder.binding.ivRouteArrow.visibility = View.GONE
                } else {
                    holder.binding.ivRouteArrow.visibility = View.VISIBLE
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding = DataBindingUtil.inflate<ItemWayBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_way, parent, false
                )
                return WayViewHolder(binding)
            }
        }
    }
    /**
     * Lazy so one adapter serves the list; it reads planningList live, so new plans show only
     * after notifyDataSetChanged.
     */
    private val planningAdapter: Adapter<ViewHolder> by lazy {
        object : Adapter<ViewHolder>() {
            override fun getItemCount(): Int = planningViewModel.planningList.size

            override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
                val holder = viewHolder as PlanningViewHolder
                val binding = holder.binding
                val planningItem: Planning = planningViewModel.planningList[position]

                binding.tvXydurtime.text = planningItem.xydurtime

                // Counts the lineinfo entries whose stype is "3"; three such entries and a price
                // of "2元" render as "3站•2元•…".
                val stationCount = planningItem.lineinfo.count { it.stype == "3" }
                val busPrice = planningItem.xcprice
                // Requires at least two lineinfo entries; a plan with fewer throws
                // IndexOutOfBoundsException while binding.
                val busStationStart: LineInfo = planningItem.lineinfo[1]
                binding.tvInfo.text = "${stationCount}站•${busPrice}•${busStationStart.staname}上车"

                // Splitting on "→" turns "1路→地铁2号线" into two line names for the nested list.
                binding.rvWay.adapter = wayAdapter.apply { lineNames = planningItem.xytitle.split("→") }
                binding.rvWay.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                binding.root.setOnClickListener {
                    PlanningAmapFragment.start(this@PlanningFragment, planningItem)
                }
            }


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding = DataBindingUtil.inflate<ItemPlanningBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_planning, parent, false
                )
                return PlanningViewHolder(binding)
            }

        }
    }

    /**
     * Null until initView runs; the lifecycle forwards below dereference mapView with !!.
     */
    private var aMap: AMap? = null
    private var mapView: MapView? = null
    private var locationHelper: LocationHelper? = null
    private var locationStyle: MyLocationStyle? = null

    /**
     * mapView is assigned in initView, so these lifecycle forwards assume it has already
     * run.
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

        // The picked-address observer only writes RouteInfoHolder, so the text fields pick up the
        // new start or end here.
        mViewBinding.tvStart.text = RouteInfoHolder.startAddress
        mViewBinding.tvEnd.text = RouteInfoHolder.endAddress
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Skipped while initView has not created the helper yet.
        locationHelper?.startLocation()
    }

    override fun onStop() {
        super.onStop()
        // Location updates are started in onStart and stopped here.
        if (locationHelper != null) {
            locationHelper!!.stopLocation()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(activity)

        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mapView = mViewBinding.map
        // The map is fetched from each new map view, so a recreated view gets its settings.
        aMap = mapView!!.map
        mapView!!.onCreate(savedInstanceState)
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.setLogoBottomMargin(-100)

        // Location callbacks are delivered on the main looper.
        locationHelper = LocationHelper(Looper.getMainLooper(), context)
        locationStyle = MyLocationStyle()
        locationStyle!!.showMyLocation(true)
        locationStyle!!.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
        aMap?.setMyLocationEnabled(true)
        aMap?.setMyLocationStyle(locationStyle)  // 蓝点初始化
        aMap?.animateCamera(
            CameraUpdateFactory.zoomTo(16f)
        )


        // The value is ignored: every emission, including the initial false, redraws the list, and
        // posting true again still triggers it.
        planningViewModel.loading.observe(this, Observer { it: Boolean? ->
            planningAdapter.notifyDataSetChanged()
        })

        mViewBinding.apply {
            this.recyclerViewPlanning.adapter = planningAdapter
            this.recyclerViewPlanning.layoutManager = LinearLayoutManager(requireContext())
            this.btnChange.setOnClickListener {
                // Swaps through a temporary and updates both fields at once, without waiting for
                // onResume.
                val temp = RouteInfoHolder.startAddress
                RouteInfoHolder.startAddress = RouteInfoHolder.endAddress
                RouteInfoHolder.endAddress = temp
                tvStart.text = RouteInfoHolder.startAddress
                tvEnd.text = RouteInfoHolder.endAddress
            }
            this.btnQuire.setOnClickListener {
                // A new action is built per click with this binding and fragment.
                PlanningQueryAction(this, this@PlanningFragment).invoke()
            }
        }
        // The address picked in InputFragment comes back in this entry's saved state.
        val state = findNavController().currentBackStackEntry!!.savedStateHandle
        state.getLiveData<Address>("selectedPlan").observe(viewLifecycleOwner, FunctionObserver {
            // Removing the key consumes the pick so it is applied once; if the key is already
            // gone, the lambda returns without changing anything.
            val name = state.remove<Address>("selectedPlan")?.xyname ?: return@FunctionObserver
            // inputForEnd decides whether the picked name replaces the end or the start.
            if (RouteInfoHolder.inputForEnd) RouteInfoHolder.endAddress = name else RouteInfoHolder.startAddress = name
        })

    }

    /**
     * Hands the base fragment the same PlanningViewModel instance the rest of this screen uses.
     */
    override val viewModel: BaseViewModel get() = planningViewModel

    /**
     * Holds one plan row's binding for planningAdapter.
     */
    inner class PlanningViewHolder(val binding: ItemPlanningBinding) : ViewHolder(binding.root)

    /**
     * Holds one line-name cell's binding for the nested adapter.
     */
    inner class WayViewHolder(val binding: ItemWayBinding) : ViewHolder(binding.root)
}
