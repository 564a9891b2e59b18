/*
 * Base dialog fragment that is also a CoroutineScope backed by a MainScope, so coroutines launched
 * from it run on the main thread and are cancelled in onDetach. onCreateDialog builds a dialog
 * with no window background that neither back nor outside taps can cancel. onCreateView inflates
 * mViewBinding from the class's generic type and calls initView before returning the root, so
 * subclasses can use the binding there.
 */
package com.oblanor.daohang.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    private val mainScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    lateinit var mViewBinding: VB

    companion object {
        const val defaultValue = 0
    }


    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window!!.setBackgroundDrawable(null)
            window!!.decorView.background = null
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // With cancelling turned off, key presses such as back are routed to DialogKeyListener
            // for this fragment instead.
            setOnKeyListener(DialogKeyListener(this@MYBaseDialogFragment))

        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = com.ahzy.base.util.ViewBindingUtil.inflateWithGeneric(this, inflater, container)
        initView()
        return mViewBinding.root
    }

    final override fun onDetach() {
        super.onDetach()
        mainScope.cancel()
    }


    /**
     * 布局相关操作
     */
    abstract fun initView()

}
