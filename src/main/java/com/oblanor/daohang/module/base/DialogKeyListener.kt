package com.oblanor.daohang.module.base

import android.content.DialogInterface
import android.view.KeyEvent

/** Swallows the back key so a MYBaseDialogFragment closes only through its own buttons. */
class DialogKeyListener(@Suppress("UNUSED_PARAMETER") fragment: MYBaseDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
}
