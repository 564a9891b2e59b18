/*
 * Builds the mine screen on AhzyMineFragment. It gives the base the version TextView and a Koin
 * view model. In initView it binds the fragment and MineViewModel into the layout, styles the
 * status bar, and marks the window secure when SecureUtil says to.
 */
package com.oblanor.daohang.module.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ahzy.common.util.SecureUtil
import com.oblanor.daohang.databinding.FragmentMineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class MineFragment : AhzyMineFragment<FragmentMineBinding>() {

    override fun versionView(): TextView = mViewBinding.tvVersion
    /**
     * One lazy Koin lookup serves both the base's BaseViewModel property and the binding, so both
     * see the same MineViewModel.
     */
    private val viewModelLazy = viewModel<MineViewModel>()
    override val viewModel: BaseViewModel by viewModelLazy

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.apply {
            lifecycleOwner = this@MineFragment
            page = this@MineFragment
            viewModel = viewModelLazy.value
        }

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(requireActivity())

        // FLAG_SECURE applies to the whole activity window, not just this fragment, and blocks
        // screenshots of it.
        if (SecureUtil.isSecureScreen()) requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
