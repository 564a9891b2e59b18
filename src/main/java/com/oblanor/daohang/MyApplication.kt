package com.oblanor.daohang

import android.app.Application
import com.oblanor.daohang.di.appModule
import com.oblanor.daohang.di.netModule
import com.oblanor.daohang.module.subway.AppViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MyApplication : Application() {
    /** The app-wide state (located or chosen city) that the tabs share. */
    val appViewModel by lazy { AppViewModel(this) }

    override fun onCreate() {
        super.onCreate()
        me = this
        stopKoin() // an app created again in the same process (tests) replaces the old container
        startKoin {
            androidContext(this@MyApplication)
            modules(netModule, appModule)
        }
    }

    companion object {
        lateinit var me: MyApplication

        @JvmStatic
        fun getInstance() = me
    }
}
