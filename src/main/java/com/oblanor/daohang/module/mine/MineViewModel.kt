/*
 * Mine view model that adds versionName, read once from the installed package info when the view
 * model is built.
 */
package com.oblanor.daohang.module.mine

import android.app.Application
import com.ahzy.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    var versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
}
