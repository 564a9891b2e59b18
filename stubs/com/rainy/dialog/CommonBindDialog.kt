// Stand-in for the rainy dialog library's CommonBindDialog: a DialogFragment showing the bound
// layout layoutId; bindAction wires the binding, and the window takes the set gravity and width
// (a share of the screen width).
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Inflates layoutId through data binding and hands the binding and dialog to bindAction, or
 * dismisses when layoutId is 0. onStart clears the window background; widthScale 0.8 on 1080
 * pixels gives width 864, and zero wraps content.
 */
open class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {
    var layoutId = 0
    var bindAction: ((VB, Dialog?) -> Unit)? = null
    private var widthScale = 0f
    private var gravity = Gravity.CENTER

    fun setWidthScale(scale: Float): CommonBindDialog<VB> = apply { widthScale = scale }

    fun setGravity(gravity: Int): CommonBindDialog<VB> = apply { this.gravity = gravity }

    fun show(fragment: Fragment) = show(fragment.childFragmentManager, javaClass.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return null.also { dismissAllowingStateLoss() }
        val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        bindAction?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            val width = if (widthScale > 0) (resources.displayMetrics.widthPixels * widthScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
