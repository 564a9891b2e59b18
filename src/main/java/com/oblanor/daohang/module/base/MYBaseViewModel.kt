package com.oblanor.daohang.module.base

import android.app.Application
import com.ahzy.base.arch.BaseViewModel

/** The app's view model base: BaseViewModel's execute / launchOnUI / launchTask for its screens. */
open class MYBaseViewModel(app: Application) : BaseViewModel(app)
