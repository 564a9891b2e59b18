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
     * This object is passed to qa.c_2.b().i in q and to qa.c_2.b().k in onDestroy; the two calls
     * must stay paired.
     */
    @qa.k_2
    fun onEvent(message: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        qa.c_2.b().k(this)
    }

    override fun p(): Boolean {
        return false
    }

    private var tipDialog: QMUITipDialog? = null

    /**
     * Does nothing if no dialog was created or it is already hidden.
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
        // A loading-icon tip; each call replaces the stored reference.
        tipDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        tipDialog!!.show()
    }


    override fun q(view: View, savedInstanceState: Bundle?) {
        super.q(view, savedInstanceState)
        StatusBarHelper.setTransparent(requireActivity())
        StatusBarHelper.setLightMode(activity)
        // Same check as MYBaseActivity. The flag goes on the host activity's window, so it
        // persists after this fragment leaves.
        if (com.ahzy.common.util.a_2.c()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        qa.c_2.b().i(this)
    }

    /**
     * Final with no extra work, so subclasses hook setup through q.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Shows the "home_inter_ad" placement; action is handed to CompletionCallbackBlock.
     */
    fun showInterstitialAd(action: () -> Unit) {
        com.ahzy.common.topon.c_2.c(
            requireActivity(),
            "home_inter_ad",
            ItemActionDialogBuilder.instance,
            InsertRecordBlock.instance,
            CompletionCallbackBlock(action)
        )
    }

}
