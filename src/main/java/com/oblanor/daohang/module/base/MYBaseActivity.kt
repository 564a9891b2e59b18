/*
 * Base activity that only leaves when back is pressed twice within two seconds. On creation it
 * sets a translucent, light status bar and adds FLAG_SECURE to block screenshots when the
 * secure-screen check says so.
 */
package com.oblanor.daohang.module.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel
import statusbar.StatusBarHelper
import toast.ToastUtils

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel>: BaseVMActivity<VB, VM>() {
    // 上次点击返回按钮的时间
    private var lastBackPressTime: Long = 0


    @SuppressLint("MissingSuperCall")
    final override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second one exits.
        // Presses at 10000 ms and 12500 ms differ by 2500, so the second only toasts again and
        // becomes the new start time.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            // 记录本次点击返回按钮的时间
            lastBackPressTime = currentTime
            ToastUtils.showToast(this, "再点击一次返回桌面")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucentStatusBar(this)
        StatusBarHelper.setStatusBarLightMode(this)
        if (com.ahzy.common.util.SecureUtil.isSecureScreen()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
