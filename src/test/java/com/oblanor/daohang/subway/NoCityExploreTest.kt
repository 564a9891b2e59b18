package com.oblanor.daohang.subway

import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.module.subway.NoCityActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoCityExploreTest {
    @Test fun noCity() {
        TestDevice.setUp("上海市", 31.2304, 121.4737)
        val a = Robolectric.buildActivity(NoCityActivity::class.java).setup().get()
        TestDevice.idleUntil(2000) { a.isFinishing }
        println("NOCITY finishing=${a.isFinishing} city=${MyApplication.me.appViewModel.cityName.value} toast=${ShadowToast.getTextOfLatestToast()}")
    }
}
