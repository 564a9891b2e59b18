// Stand-in for the rainy dialog library's Dialogs: builds a CommonBindDialog set up by config.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object Dialogs {
    @JvmStatic
    fun <VB : ViewDataBinding> create(config: (CommonBindDialog<VB>) -> Unit): CommonBindDialog<VB> =
        CommonBindDialog<VB>().also(config)
}
