// Stand-in for the maker's BaseVMActivity: content from the binding of its VB type argument, the
// view model from createViewModel, then initView(savedInstanceState).
package com.ahzy.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ahzy.base.util.ViewBindingUtil
import org.greenrobot.eventbus.EventBus

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewBinding: VB
    val mViewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    /** True registers this activity with EventBus while it exists. */
    open fun useEventBus(): Boolean = false

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, null)
        setContentView(mViewBinding.root)
        if (useEventBus()) EventBus.getDefault().register(this)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBus.getDefault().unregister(this)
    }
}
