// Stand-in for the maker's mine page: the binding of VB, and the app's version name written into
// versionView().
package com.ahzy.common.module.mine

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.base.AhzyViewModel

abstract class AhzyMineFragment<VB : ViewDataBinding> : BaseVMFragment<VB, BaseViewModel>() {
    abstract fun versionView(): TextView

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val context = requireContext()
        versionView().text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app)
