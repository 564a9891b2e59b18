/*
 * Guide map between the user's position and a chosen address. launchWithAddress opens it with an
 * AddressBean that GuideViewModel reads. initView binds the layout, creates the MapView and adds
 * one marker at each end. It then centres the camera on the address at zoom 16, and the lifecycle
 * callbacks forward resume, pause and destroy to the MapView.
 */
package com.oblanor.daohang.module.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ahzy.base.util.ActivityRouter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.databinding.FragmentGuideBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.guide.viewModel.GuideViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 导航：从我的位置到所选地址，四种出行方式
 */
class GuideFragment : MYBaseFragment<FragmentGuideBinding, GuideViewModel>() {

    companion object Launcher {
        /** Opens the guide to the address; GuideViewModel reads it under "addressBean". */
        fun launchWithAddress(fragment: Fragment, address: AddressBean) =
            ActivityRouter(fragment).putExtra("addressBean", address).startFragment(GuideFragment::class.java)
    }

    override val viewModel: GuideViewModel by viewModel { parametersOf(arguments) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        val mapView = mViewBinding.mapView
        // The MapView needs onCreate with the saved state before its map is used below.
        mapView.onCreate(savedInstanceState)
        // Markers at my position and at the address; the camera goes to the address.
        val address = viewModel.addressBean!!
        val target = LatLng(address.lat, address.lng)
        mapView.map.addMarker(MarkerOptions().position(LatLng(address.myLat, address.myLng)))
        mapView.map.addMarker(MarkerOptions().position(target))
        // Only the destination is framed; the user's marker may lie off screen when the two are
        // far apart.
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16f))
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
        // Destroyed with the view rather than the fragment, matching initView, where onCreate was
        // called.
        mViewBinding.mapView.onDestroy()
    }
}
