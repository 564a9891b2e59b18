/*
 * Screen shown when no city is known. It pulses the header with an endless animation. Once
 * location permission is granted, it hands control to NoCityLocateAction; a refusal shows a toast.
 * It uses the application-wide AppViewModel rather than creating its own.
 */
package com.oblanor.daohang.module.subway

import android.Manifest
import android.animation.ValueAnimator
import android.view.animation.AnticipateOvershootInterpolator
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.databinding.ActivityNoCityBinding
import com.oblanor.daohang.module.base.BaseActivity
import com.oblanor.daohang.util.LocationPermissionHelper
import toast.ToastUtils

/**
 * 未获取到城市：定位权限获得后定位，定到城市即设为当前城市并关闭
 */
class NoCityActivity : BaseActivity<ActivityNoCityBinding, AppViewModel>() {

    /**
     * Lazy, so MyApplication.me is read only when the view model is first needed.
     */
    val appViewModel by lazy { MyApplication.me.appViewModel }

    override fun createViewModel() = appViewModel

    override fun initView() {
        // The scale runs from 0.7 to 1.0 over 500 ms and back, forever; the anticipate-overshoot
        // interpolator briefly pushes it past both ends.
        ValueAnimator.ofFloat(0.7f, 1.0f).apply {
            duration = 500
            interpolator = AnticipateOvershootInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(HeadScaleAnimatorListener(this@NoCityActivity))
        }.start()
    }

    override fun initData() {
    }

    override fun initAdapters() {
    }

    override fun initListeners() {
    }

    override fun initObservers() {
        // Coarse and fine location are requested together.
        LocationPermissionHelper.request(
            this, listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            NoCityLocateAction(this)
        ) { ToastUtils.showToast(this, "未获得权限,无法继续") }
    }
}
