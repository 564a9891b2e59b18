/*
 * Base for data-bound activities on top of BaseVMActivity. It exposes viewModel and binding as
 * lazily cached values and styles the status bar in onCreate. initView(Bundle) runs a fixed setup
 * order: initView, initData, then init, which calls initListeners, initObservers and initAdapters.
 * onCreate and initView(Bundle) are final, so subclasses fill in the five hooks but cannot change
 * that order.
 */
package com.oblanor.daohang.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    /**
     * Lazy, so createViewModel() and mViewBinding are read once, on first read of viewModel or binding,
     * and later reads reuse that value.
     */
    private val viewModelLazy = lazy { createViewModel() }

    /**
     * Read on first use, so mViewBinding must already be set by BaseVMActivity before binding is
     * first touched.
     */
    private val bindingLazy = lazy { mViewBinding }

    val binding: VB
        get() = bindingLazy.value

    val viewModel: VM
        get() = viewModelLazy.value

    open fun clickBack(view: View) { finish() } // 点击返回事件 在activity中销毁activity
    final override fun useEventBus(): Boolean {
        return false
    }

    fun init(){
        initListeners()
        initObservers()
        initAdapters()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A color value of 0 (fully transparent) selects the else branch, which also lets content
        // lay out under the status bar.
        val color = getColor(com.kwad.sdk.R.color.white)
        with(window) {
            if (color != 0) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = color
            } else {
                // 透明状态栏
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.apply {
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                statusBarColor = color
            }
        }
        with(window) {
            // Applied after either branch, so status bar icons are drawn dark in both cases.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    final override fun initView(savedInstanceState: Bundle?) {
        // Set before the hooks run, so LiveData used in the layout is observed with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        initView()
        initData()

        init()
    }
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
    abstract fun initAdapters()

    /**
     * 初始化控件监听
     */
    abstract fun initListeners()

    /**
     * 初始化数据监听
     */
    abstract fun initObservers()

}
