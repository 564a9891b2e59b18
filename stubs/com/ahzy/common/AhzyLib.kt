// Stand-in for the maker's AhzyLib: the install channel from the "daohang.channel" setting, and
// whether ads are hidden (a paid VIP sees none).
package com.ahzy.common

import android.content.Context
import com.ahzy.common.module.mine.vip.AhzyVipViewModel

object AhzyLib {
    @JvmStatic
    fun getChannel(context: Context): String = System.getProperty("daohang.channel", "")

    @JvmStatic
    fun shouldHideAd(context: Context): Boolean = AhzyVipViewModel.isVip()
}
