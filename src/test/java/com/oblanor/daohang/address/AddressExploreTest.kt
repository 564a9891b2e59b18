package com.oblanor.daohang.address

import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.address.AddressFragment
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import history.AddressItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressExploreTest {
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
    private fun texts(v: View) = all(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    private fun rows(): List<String> { var r = listOf<String>(); Thread { r = MyDatabase.instance!!.addressDao().queryAll().map { "${it.id}|${it.address}|${it.type}|${it.lat}|${it.label}" } }.apply { start(); join() }; return r }
    @Test fun explore() {
        MyDatabase.instance = null
        TestDevice.setUp()
        val app = RuntimeEnvironment.getApplication()
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        tabs.findViewById<TabHost>(R.id.tabhost).currentTab = 2
        TestDevice.idleUntil(3000)
        val bus = tabs.supportFragmentManager.fragments.filterIsInstance<BusPageFragment>().single()
        println("DB instance ${MyDatabase.instance}")
        val dao = MyDatabase.instance!!.addressDao()
        Thread { dao.insert(AddressItem("人民公园", 39.91, 116.40, 0)) }.apply { start(); join() }
        println("ROWS " + rows())
        all(bus.requireView()).first { (it as? TextView)?.text == "地址管理" }.performClick()
        TestDevice.idleUntil(500)
        val intent = shadowOf(app).nextStartedActivity
        println("INTENT $intent ${intent?.extras?.keySet()}")
        val a = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val f = a.supportFragmentManager.fragments[0] as AddressFragment
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestDevice.idleUntil(3000) { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.childCount > 0 }
        println("LIST " + rv.children.map { texts(it) }.toList())
        println("ICONS " + f.viewModel.items.value?.map { it.icon })
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        // tap the third row name
        rv.getChildAt(2).findViewById<View>(R.id.name).performClick()
        TestDevice.idleUntil(300)
        val g = shadowOf(app).nextStartedActivity
        println("GUIDE $g ${g?.extras?.keySet()} ${g?.extras?.get("addressBean")}")
        // tap the home row: no coordinates -> dialog
        rv.getChildAt(0).findViewById<View>(R.id.name).performClick()
        TestDevice.idleUntil(300)
        println("CHILD FRAGS " + f.childFragmentManager.fragments)
        val d = f.childFragmentManager.fragments.firstOrNull() as? androidx.fragment.app.DialogFragment
        println("DIALOG ${d?.dialog?.isShowing} " + d?.view?.let { texts(it) })
        println("ROWS " + rows())
        fun dialogTexts(): List<String>? { val d = f.childFragmentManager.fragments.lastOrNull() as? androidx.fragment.app.DialogFragment; return if (d?.dialog?.isShowing == true) texts(d.requireView()) else null }
        fun dialogClick(t: String) { val d = f.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment; all(d.requireView()).first { (it as? TextView)?.text == t }.performClick(); TestDevice.idleUntil(500) }
        fun list(): List<List<String>> { TestDevice.idleUntil(1000); rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); return rv.children.map { texts(it) }.toList() }
        dialogClick("修改")
        println("AFTER MODIFY dialog=${dialogTexts()} selected=${f.selectedRecord?.address}")
        val si = shadowOf(app).nextStartedActivity
        println("SEARCH $si ${si?.extras?.getString("keyword")} ${si?.extras?.getInt("type")}")
        val sa = Robolectric.buildActivity(FragmentHostActivity::class.java, si).setup().get()
        val sf = sa.supportFragmentManager.fragments[0] as com.oblanor.daohang.module.home.SearchResultFragment
        sf.mViewBinding.etSearch.setText("人民"); sf.mViewBinding.tvSearch.performClick()
        TestDevice.idleUntil(2000) { sf.mViewBinding.recyclerView.run { measure(0,0); layout(0,0,1080,1920); childCount > 0 } }
        println("RESULTS " + sf.mViewBinding.recyclerView.children.map { texts(it) }.toList())
        sf.mViewBinding.recyclerView.getChildAt(0).performClick()
        TestDevice.idleUntil(1000)
        println("SEARCH FINISHING ${sa.isFinishing}")
        println("LIST " + list()); println("ROWS " + rows())
        // cancel on the type 0 row
        rv.getChildAt(2).findViewById<View>(R.id.iv_menu).performClick(); TestDevice.idleUntil(300)
        println("DIALOG0 ${dialogTexts()}")
        dialogClick("取消"); println("AFTER CANCEL ${dialogTexts()} " + rows())
        rv.getChildAt(2).findViewById<View>(R.id.iv_menu).performClick(); TestDevice.idleUntil(300)
        dialogClick("删除"); println("AFTER DELETE toast=${ShadowToast.getTextOfLatestToast()} dialog=${dialogTexts()} " + rows())
        println("LIST " + list())
        // add
        all(f.requireView()).first { (it as? TextView)?.text == "添加地址" }.performClick(); TestDevice.idleUntil(300)
        val ai = shadowOf(app).nextStartedActivity
        println("ADD $ai ${ai?.extras?.getString("keyword")} ${ai?.extras?.getInt("type")}")
        val aa = Robolectric.buildActivity(FragmentHostActivity::class.java, ai).setup().get()
        val af = aa.supportFragmentManager.fragments[0] as com.oblanor.daohang.module.home.SearchResultFragment
        af.mViewBinding.etSearch.setText("科技"); af.mViewBinding.tvSearch.performClick()
        TestDevice.idleUntil(2000) { af.mViewBinding.recyclerView.run { measure(0,0); layout(0,0,1080,1920); childCount > 0 } }
        println("RESULTS " + af.mViewBinding.recyclerView.children.map { texts(it) }.toList())
        af.mViewBinding.recyclerView.getChildAt(0).performClick(); TestDevice.idleUntil(1000)
        println("AFTER ADD toast=${ShadowToast.getTextOfLatestToast()} " + rows()); println("LIST " + list())
        // delete home row via listener
        val home = f.viewModel.items.value!![0]
        val dlg = com.rainy.dialog.Dialogs.create(com.oblanor.daohang.module.address.BindDialogConfigurer(home, f)); dlg.show(f); TestDevice.idleUntil(300)
        com.oblanor.daohang.module.address.AddressDeleteClickListener(home, f, dlg.dialog, dlg).onClick(null); TestDevice.idleUntil(1000)
        println("AFTER HOME DELETE toast=${ShadowToast.getTextOfLatestToast()} label=${home.label} " + rows()); println("LIST " + list())
    }
}
