/*
 * Base view-bound fragment that, in initView, sets a translucent, light status bar and adds
 * FLAG_SECURE to the host window when the secure-screen check passes. It keeps at most one QMUI
 * loading tip dialog reference, showing and hiding it on request. It also wraps the home
 * interstitial ad so a caller's action is handed to the ad helper.
 */
package com.oblanor.daohang.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import statusbar.StatusBarHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * This object is registered with EventBus in initView and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(message: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    private var tipDialog: QMUITipDialog? = null

    /**
     * Does nothing when no tip was created or it is already hidden; the reference itself is kept.
     */
    fun dismissTipDialog() {
        if (tipDialog != null) {
            if (tipDialog!!.isShowing) {
                tipDialog!!.dismiss()
            }
        }
    }

    /**
     * 进度条加载
     */
    fun showTipDialog(msg: String) {
        // A loading-icon tip; one still showing is dismissed before its reference is replaced.
        dismissTipDialog()
        tipDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        tipDialog!!.show()
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(activity)
        if (com.ahzy.common.util.SecureUtil.isSecureScreen()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Guarded because EventBus throws if the same subscriber registers twice, which a repeated
        // initView would otherwise do.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * Final with no extra work, so subclasses hook setup through initView.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Shows the home_inter_ad placement over the host activity, so the fragment must be attached.
     * The action is passed to the ad helper inside a CompletionCallbackBlock.
     */
    fun showInterstitialAd(action: () -> Unit) {
        com.ahzy.common.topon.TopOnHelper.showInterstitialAd(
            requireActivity(),
            "home_inter_ad",
            FragmentAdLoadedCallback.instance,
            FragmentAdShownCallback.instance,
            CompletionCallbackBlock(action)
        )
    }

}
