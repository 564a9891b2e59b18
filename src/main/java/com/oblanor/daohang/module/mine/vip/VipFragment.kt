/*
 * Builds the VIP purchase screen on AhzyVipFragment. The overrides give the base its layout, the
 * protocol, re-check and price-list views, a config value of 26, and no top bar. initView then
 * styles the status bar and sets this fragment as the view model's action target. It also binds
 * the view model and fragment into the layout and applies the secure-window flag.
 */
package com.oblanor.daohang.module.mine.vip

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.util.SecureUtil
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.FragmentVipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class VipFragment : AhzyVipFragment<FragmentVipBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }
    private val vipViewModelLazy = viewModel<VipViewModel>()

    override fun layoutResId(): Int? {
        return R.layout.fragment_vip
    }
    override fun protocolView(): TextView = mViewBinding.protocol
    override fun reCheckVipView(): TextView = mViewBinding.reCheckVip
    override fun priceRecyclerView(): RecyclerView? = mViewBinding.priceRecyclerView

    override fun vipConfigValue(): Int? {
        return 26
    }

    override fun showsTopBar(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        vipViewModelLazy.value.setViewModelAction(this)
        mViewBinding.apply {
            viewModel = vipViewModelLazy.value
            page = this@VipFragment
            lifecycleOwner = this@VipFragment
        }
        // mTopBar is nullable, so the title is cleared only when a top bar exists.
        mTopBar?.setTitle("")

        if (SecureUtil.isSecureScreen()) requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

    }

    /**
     * Backed by the same lazy as vipViewModelLazy, so the base class and the binding share one
     * VipViewModel.
     */
    override val viewModel: BaseViewModel by vipViewModelLazy
}
