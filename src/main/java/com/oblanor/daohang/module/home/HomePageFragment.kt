/*
 * Shows an AMap MapView, locates the device through HomePageViewModel and marks the result on the
 * map. initView binds the layout and creates the map view from the fragment's saved state. It then
 * starts locating at once if both location permissions are held, or asks for them first. Both
 * paths stop with a toast when the device's location service is off. A successful fix updates the
 * view model's location, adds a marker and moves the camera to zoom 16, while a failure shows the
 * error text. onPause also stops and releases the shared location client.
 */
package com.oblanor.daohang.module.home

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.FragmentHomePageBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel
import com.oblanor.daohang.util.LocationClientUtil
import com.oblanor.daohang.util.PermissionManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import permission.PermissionChecker
import toast.showToast

class HomePageFragment:MYBaseFragment<FragmentHomePageBinding,HomePageViewModel>() {

    companion object{
        const val ZERO = 0
    }

    private val homePageViewModel by viewModel<HomePageViewModel>()
    private lateinit var mMapView: MapView
    private lateinit var aMap: AMap

    private val permissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION
        , Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override val viewModel: HomePageViewModel get() = homePageViewModel

    override  fun initView(view: View, savedInstanceState: Bundle?)
    {
        super.initView(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = homePageViewModel
        mViewBinding.lifecycleOwner = this
        //获取地图控件引用
        mMapView = mViewBinding.mapView
        //创建地图
        mMapView.onCreate(savedInstanceState)
        // The map object is taken right after onCreate, so startLocation below can already add
        // markers and move the camera.
        aMap = mMapView.map  //初始化地图对象
        aMap.uiSettings.isZoomControlsEnabled = false
        if (PermissionChecker.hasPermissions(requireActivity(), permissions)) {
            startLocation()
        } else {
            requestLocationPermission()
        }

        showInterstitialAd {}

    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initView having assigned the lateinit mMapView before the fragment is
        // destroyed.
        mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
        // The shared client may be null, in which case both calls are skipped. onResume does not
        // start locating again.
        LocationClientUtil.locationClient?.stopLocation()
        LocationClientUtil.locationClient?.onDestroy()

    }

    fun requestLocationPermission() {
        if (!LocationClientUtil.isLocationServiceEnabled(requireContext())) {
            showToast("请先打开GPS定位服务")
            return
        }

        // Only the last callback starts locating; the empty one sits in the slot before it.
        PermissionManager.getInstance()!!.requestPermissions(
            this,
            permissions,
            {},
            { startLocation() }
        )
    }

    /**
     * 开启定位
     */
    fun startLocation() {
        // Repeated here because initView calls startLocation directly when permissions are already
        // held, bypassing requestLocationPermission.
        if (!LocationClientUtil.isLocationServiceEnabled(requireContext())) {
            showToast("请先打开GPS定位服务")
            return
        }
        // The dialog stays up until one of the two callbacks below dismisses it.
        showTipDialog("定位中...")
        homePageViewModel.requestLocation(
            {
                dismissTipDialog()
                mViewBinding.ivLocation.setImageResource(R.drawable.ic_location)
                // location.value must already be non-null. Its fields are changed in place without
                // setting a new value, so these writes do not notify LiveData observers.
                homePageViewModel.location.value!!.cityName = it.city
                homePageViewModel.location.value!!.lat = it.latitude
                homePageViewModel.location.value!!.lng = it.longitude
                val latLng = LatLng(it.latitude, it.longitude)
                // Every successful fix adds another marker; earlier markers are not removed here.
                aMap.addMarker(MarkerOptions().run {
                    position(latLng)
                    draggable(false) //不可拖拽
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                getResources(),
                                R.drawable.ic_location_aamp
                            )
                        )
                    )
                })
                // The camera jumps to the fix without animation.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f)) //设置缩放级别
            },
            {
                showToast(it)
                dismissTipDialog()
            })
    }

}
