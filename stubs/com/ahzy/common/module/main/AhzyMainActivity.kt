// Stand-in for the maker's AhzyMainActivity: shows the main layout fragment_tab_home (the app's
// own), creates the screen's view model, then hands over to onCreateContent.
package com.ahzy.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel

abstract class AhzyMainActivity : AppCompatActivity() {
    private var viewBinding: ViewDataBinding? = null

    abstract fun provideViewModel(): BaseViewModel

    abstract fun onCreateContent(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewDataBinding> getViewBinding(): VB? = viewBinding as VB?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, resources.getIdentifier("fragment_tab_home", "layout", packageName))
        provideViewModel()
        onCreateContent(savedInstanceState)
    }
}
