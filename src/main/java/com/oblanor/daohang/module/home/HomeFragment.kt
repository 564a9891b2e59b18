/*
 * Hosts an HMS MapView inside the base fragment, forwarding each fragment lifecycle event to it
 * and keeping its state in a nested bundle. onActivityCreated wires the binding, creates the map
 * view from any saved map bundle and asks for the map asynchronously. onMapReady stores the map,
 * sets padding and a minimum zoom, and requests the two location permissions. It passes
 * RequestLastLocationAction in the callback slot that HomePageFragment uses to start locating.
 * Both map references are nullable, so calls made before the map arrives or after onDestroyView do
 * nothing.
 */
package com.oblanor.daohang.module.home

import android.Manifest
import android.os.Bundle

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.FragmentHomeBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import statusbar.StatusBarHelper

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomePageViewModel>(), OnMapReadyCallback {

    companion object{
        const val ZERO = 0
    }

    private val homePageViewModel by viewModel<HomePageViewModel>()
    private val permissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION
        , Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private var mapView:MapView?=null
    private var huaweiMap:HuaweiMap?=null
    private val locationIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_select)

    override val viewModel: HomePageViewModel get() = homePageViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        mViewBinding.viewModel = homePageViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mapView = mViewBinding.mapView
        // Only the nested bundle under "MapViewBundleKey", written by onSaveInstanceState, goes to
        // the map view. On first creation the saved state is null, so the map view receives null.
        mapView?.onCreate(savedInstanceState?.getBundle("MapViewBundleKey"))
        // The map arrives later in onMapReady, so huaweiMap stays null until then.
        mapView?.getMapAsync(this)

        showInterstitialAd {}

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view is destroyed with the fragment's view; after the reference is dropped, every
        // later mapView?. call in the remaining lifecycle callbacks is skipped.
        if(mapView != null){
            mapView?.onDestroy()
            mapView = null
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(map: HuaweiMap) {
        huaweiMap = map
        val uiSettings = map.uiSettings
        uiSettings?.isMyLocationButtonEnabled = true
            // Padding order is left, top, right, bottom, so this reserves 10 pixels at the right
            // edge and 300 at the bottom. The map's controls and centre are shifted away from
            // those edges.
            huaweiMap?.setPadding(0,0,10,300)
        // Users cannot zoom out below level 3.
        huaweiMap?.setMinZoomPreference(3f)
        huaweiMap?.isMyLocationEnabled = false
        // The empty lambda fills the slot before the action.
        com.oblanor.daohang.util.PermissionManager.getInstance()!!.requestPermissions(this, permissions, {}, RequestLastLocationAction(this))

    }

     override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

     override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An existing nested bundle is reused; otherwise one is created and attached before the
        // map view fills it. Either way, the key onActivityCreated reads is always present in
        // outState.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

}
