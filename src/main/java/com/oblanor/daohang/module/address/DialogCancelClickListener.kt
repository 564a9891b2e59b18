/*
 * Dismisses the held dialog when tapped; a null dialog makes the !! throw.
 */
package com.oblanor.daohang.module.address

import android.app.Dialog
import android.view.View

class DialogCancelClickListener( private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }

}
