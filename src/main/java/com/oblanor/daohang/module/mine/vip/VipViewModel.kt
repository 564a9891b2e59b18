/*
 * Empty subclass that gives VipFragment a concrete view model type to request from Koin.
 */
package com.oblanor.daohang.module.mine.vip

import android.app.Application
import com.ahzy.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {

}
