/*
 * Hosts the main screen as a tab host. On creation it may mark the window secure, seeds the
 * address database on first launch, and then builds one tab per fragment class from TabHostHelper.
 * The helper supplies the classes, icons and labels, and the activity turns each one into a
 * TabSpec and a StableFragmentTabHost.TabInfo. After the helper's current tab is selected, each
 * later tab change goes through showInterstitialThenAction.
 */
package com.oblanor.daohang.module.home_tab

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.main.AhzyMainActivity
import com.ahzy.common.topon.TopOnHelper
import com.ahzy.common.util.SwitchUtil
import com.oblanor.daohang.databinding.FragmentTabHomeBinding
import history.AddressItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefsUtil
import statusbar.StatusBarHelper

class HomeTabActivity : AhzyMainActivity() {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        if (com.ahzy.common.util.SecureUtil.isSecureScreen()){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        StatusBarHelper.setTranslucentStatusBar(this)

        getViewBinding<FragmentTabHomeBinding>()!!.lifecycleOwner = this

        // The flag is cleared before the inserts are queued, so later launches skip them even if
        // this coroutine has not run yet. The two rows differ only in their last argument, 1 and
        // 2.
        if (PrefsUtil.getBoolean(this, "is_first_open", true)) {
            PrefsUtil.put(this, "is_first_open", false)
            viewModel.launchTask {
                viewModel.historyDao.insert(AddressItem("", .0, .0, 1))
                viewModel.historyDao.insert(AddressItem("", .0, .0, 2))
            }
        }

        // The guard keeps tabs from being added twice if this method runs again on the same
        // instance.
        if (tabHelper == null) {
            val helper = TabHostHelper(getViewBinding<FragmentTabHomeBinding>()!!.tabhost, supportFragmentManager, this)
            val tabHost = helper.mTabHost
            tabHost.setup(tabHost.context, helper.mFragmentManager)
            val tabClasses = helper.tabClasses
            val unselectedIconIds: Array<Int>? = helper.unselectedIconIds
            val tabLabelIds: Array<Int>? = helper.tabLabelIds
            // 为每个 Fragment 创建选项卡
            for (index in tabClasses.indices) {
                // The checks run as label only, then icon only, then both, and each later one
                // overwrites the indicator. With both arrays present, as in TabHostHelper, the
                // label-and-icon view wins.
                var indicator: View? = if (tabLabelIds != null) helper.createIndicator(tabLabelIds[index], null) else null
                if (unselectedIconIds != null) {
                    indicator = helper.createIndicator(null, unselectedIconIds[index])
                }
                if (tabLabelIds != null && unselectedIconIds != null) {
                    indicator = helper.createIndicator(tabLabelIds[index], unselectedIconIds[index])
                }
                // The tag is the index as text, e.g. "0" for the first tab, and it is also the key
                // used by findFragmentByTag below.
                val tabSpec: TabHost.TabSpec = tabHost.newTabSpec(index.toString()).setIndicator(indicator)
                tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.mContext))
                val tag = tabSpec.tag
                val tabInfo = StableFragmentTabHost.TabInfo(tag, tabClasses[index])
                // When the host is already attached, a fragment the manager still holds under this
                // tag is detached, with its arguments cleared, before the tab is registered.
                if (tabHost.mAttached) {
                    val fragment: Fragment? = tabHost.mFragmentManager?.findFragmentByTag(tag)
                    tabInfo.fragment = fragment
                    if (fragment != null && !fragment.isDetached) {
                        val transaction: FragmentTransaction = tabHost.mFragmentManager!!.beginTransaction()
                        tabInfo.fragment!!.arguments = null
                        transaction.detach(tabInfo.fragment!!)
                        transaction.commit()
                    }
                }
                tabHost.mTabs!!.add(tabInfo)
                tabHost.addTab(tabSpec)
            }
            tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            tabHost.setOnTabChangedListener(helper.mTabChangedListener)
            val currentTab = helper.mCurrentTab
            tabHost.currentTab = currentTab
            // 设置初始选中选项卡的状态
            val selectedIconIds: Array<Int>? = helper.selectedIconIds
            // TabHostHelper's selectedIconIds is non-empty, so the else branch runs and the
            // current tab gets its pressed icon. Tinting happens only when there are unselected
            // icons but no selected ones.
            if (selectedIconIds.isNullOrEmpty()) {
                if (!unselectedIconIds.isNullOrEmpty()) {
                    helper.tintTab(currentTab, true)
                }
            } else {
                helper.switchTabIcon(currentTab, true)
            }
            helper.mOnTabChangeListener = { _ ->
                showInterstitialThenAction(this) {}
            }
            tabHelper = helper
        }

    }

    override fun provideViewModel(): BaseViewModel = viewModel

    private var tabHelper: TabHostHelper? = null

    private val viewModel by viewModel<HomeTabViewModel>()

    companion object {

        // 展示插屏广告，然后执行如下操作
        @JvmStatic
        fun showInterstitialThenAction(activity: HomeTabActivity, action: () -> Unit) {
            // In audit mode, or when the hidden-ad check passes, the action runs at once.
            // Otherwise it runs only from the last callback given to showInterstitialAd, and the
            // first two callbacks do nothing.
            if (SwitchUtil.isAuditMode()) return action()
            if (AhzyLib.shouldHideAd(activity)) {
                return action()
            }
            TopOnHelper.showInterstitialAd(
                activity,
                "home_inter_tab_ad",
                {},
                {},
                { action() }
            )
        }

        const val DEFAULT_TAB = 0
    }
}
