/*
 * Base for data-bound fragments on BaseVMFragment. createView lets the parent inflate the view and
 * then fills the lateinit viewModel and binding, so neither may be read before it runs.
 * onViewCreated sets a translucent, light status bar and calls initView, initData, initListeners,
 * initObservers and initAdapter in that order. Both methods are final. The companion helper shows
 * the home interstitial ad for a given fragment.
 */
package com.oblanor.daohang.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import statusbar.StatusBarHelper

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    override lateinit var viewModel: VM
    lateinit var binding: VB

    companion object {
        @JvmStatic
        fun showHomeInterAd(fragment: BaseFragment<*, *>) {
            // Uses the fragment's host activity, so the fragment must be attached or
            // requireActivity throws.
            com.ahzy.common.topon.TopOnHelper.showInterstitialAd(
                fragment.requireActivity(),
                "home_inter_ad",
                HomeAdLoadedCallback.instance,
                HomeAdShownCallback.instance,
                HomeInterAdCallback(null)
            )
        }
    }


    final override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.createView(inflater, container)
        viewModel = createViewModel()

        binding = mViewBinding
        return view
    }

    final override fun useEventBus(): Boolean {
        return false
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets layout bindings observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(requireActivity())


        initView()
        initData()
        initListeners()
        initObservers()
        initAdapter()

    }

    abstract fun createViewModel(): VM

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化适配器
     */
    abstract fun initAdapter()

    /**
     * 初始化控件监听
     */
    abstract fun initListeners()

    /**
     * 初始化数据监听
     */
    abstract fun initObservers()
}
