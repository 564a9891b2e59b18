// Stand-in for the maker's StableFragmentTabHost: a TabHost whose tabs (mTabs) are fragments; a tab
// change shows the chosen tab's fragment and hides the others, so each keeps its view and state.
package com.ahzy.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle? = null) {
        var fragment: Fragment? = null
    }

    class DummyTabFactory(private val context: Context?) : TabHost.TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context).apply { minimumWidth = 0; minimumHeight = 0 }
    }

    val mTabs: ArrayList<TabInfo>? = ArrayList()
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null
    var mAttached = false
    private var containerId = 0
    private var lastTab: TabInfo? = null
    private var onTabChangeListener: TabHost.OnTabChangeListener? = null

    fun setup(context: Context, manager: FragmentManager) {
        super.setup()
        mContext = context
        mFragmentManager = manager
        containerId = android.R.id.tabcontent
        super.setOnTabChangedListener(this)
    }

    override fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?) {
        onTabChangeListener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        showTab(currentTabTag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    override fun onTabChanged(tabId: String?) {
        if (mAttached) showTab(tabId)
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun showTab(tag: String?) {
        val manager = mFragmentManager ?: return
        val tab = mTabs?.firstOrNull { it.tag == tag } ?: return
        if (tab == lastTab && tab.fragment?.isAdded == true) return
        val transaction = manager.beginTransaction()
        lastTab?.fragment?.let { transaction.hide(it) }
        val fragment = tab.fragment ?: manager.findFragmentByTag(tab.tag)
        if (fragment == null) {
            val created = manager.fragmentFactory.instantiate(context.classLoader, tab.clss.name)
            created.arguments = tab.args
            tab.fragment = created
            transaction.add(containerId, created, tab.tag)
        } else {
            tab.fragment = fragment
            if (fragment.isDetached) transaction.attach(fragment)
            transaction.show(fragment)
        }
        lastTab = tab
        transaction.commitAllowingStateLoss()
    }
}
