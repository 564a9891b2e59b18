// Stand-in for the maker's BaseVMFragment: createView inflates the binding of its VB type argument,
// onViewCreated runs initView(view, savedInstanceState); viewModel is the subclass's.
package com.ahzy.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ahzy.base.util.ViewBindingUtil
import org.greenrobot.eventbus.EventBus

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var mViewBinding: VB
    abstract val viewModel: VM

    /** True registers this fragment with EventBus from its view's creation until it is destroyed. */
    open fun useEventBus(): Boolean = false

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mViewBinding = ViewBindingUtil.inflateWithGeneric(this, inflater, container)
        return mViewBinding.root
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBus.getDefault().unregister(this)
    }
}
