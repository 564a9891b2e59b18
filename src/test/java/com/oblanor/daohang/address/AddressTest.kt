/*
 * Robolectric tests for the saved-address screen, driven through its real UI and checked against
 * the Room table behind it. Each test clears the database singleton and opens the address
 * fragment, either from the bus tab's "地址管理" button or directly in a FragmentHostActivity. It then
 * clicks rows, their menu dialogs and the search screen those open. The helpers read the hosted
 * fragment from `f`, run every database access on a separate thread that is joined before
 * returning, and lay the list out at a fixed size before reading it, so rows exist to click.
 */
package com.oblanor.daohang.address

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.room.Room
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.oblanor.daohang.R
import com.oblanor.daohang.TestDevice
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.data.dao.MyDatabase
import com.oblanor.daohang.module.address.AddressFragment
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.module.guide.GuideFragment
import com.oblanor.daohang.module.home.SearchResultFragment
import com.oblanor.daohang.module.home_tab.HomeTabActivity
import history.AddressItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned by each test once the fragment is hosted; the list, row and dialog helpers all read
     * through it, so they can only run after that assignment.
     */
    private lateinit var f: AddressFragment

    /**
     * Nulling the singleton makes each test open or build a fresh database instead of reusing one
     * left by an earlier test.
     */
    @Before fun setUp() { MyDatabase.instance = null; TestDevice.setUp() }

    /**
     * Collects views depth-first with each parent before its children, so `first` in click finds
     * the outermost view carrying a text.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
    /**
     * Only shown TextViews count, so hidden labels inside a row stay out of the compared lists.
     */
    private fun texts(v: View) = all(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    /**
     * The text must match exactly; `first` throws NoSuchElementException when no view has it.
     * Afterwards it waits 500 for the click's effects.
     */
    private fun click(v: View, text: String) { all(v).first { (it as? TextView)?.text == text }.performClick(); TestDevice.idleUntil(500) }
    /**
     * Room by default refuses queries on the main thread, so the block runs on its own thread,
     * which is joined before the result is read; `r!!` means the block must not return null.
     */
    private fun <T> io(block: () -> T): T { var r: T? = null; Thread { r = block() }.apply { start(); join() }; return r!! }
    /**
     * Reduces each stored item to (address, type, lat), enough to tell home (type 1), company
     * (type 2) and ordinary (type 0) rows apart.
     */
    private fun rows() = io { MyDatabase.instance!!.addressDao().queryAll().map { Triple(it.address, it.type, it.lat) } }
    /**
     * Builds and fully sets up a host activity for the intent, then returns its first fragment,
     * which is the screen the intent names.
     */
    private fun host(i: Intent) = Robolectric.buildActivity(FragmentHostActivity::class.java, i).setup().get().supportFragmentManager.fragments[0]
    /**
     * Takes the next started-activity intent off the application's queue, so each launch can be
     * read only once.
     */
    private fun next() = shadowOf(app).nextStartedActivity
    private fun list(): List<List<String>> {
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView creates no child views, so nothing
        // could be read or clicked.
        TestDevice.idleUntil(1000); rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.children.map { texts(it) }.toList()
    }
    /**
     * Only rows laid out by an earlier list() call exist as children, so this depends on list()
     * having run first.
     */
    private fun row(i: Int, id: Int) { f.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i).findViewById<View>(id).performClick(); TestDevice.idleUntil(300) }
    /**
     * Takes the dialog to be the most recently added child fragment; the cast fails if the last
     * one is anything else.
     */
    private fun dialog() = (f.childFragmentManager.fragments.last() as DialogFragment).requireView()
    /**
     * Types the keyword, submits it, waits until at least one result row is laid out and picks the
     * first one, which hands that address back to the address screen.
     */
    private fun choose(search: SearchResultFragment, keyword: String) {
        search.mViewBinding.etSearch.setText(keyword)
        search.mViewBinding.tvSearch.performClick()
        val rv = search.mViewBinding.recyclerView
        TestDevice.idleUntil { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.childCount > 0 }
        rv.getChildAt(0).performClick(); TestDevice.idleUntil(1000)
    }

    @Test fun busTabOpensSavedAddressesToNavigateModifyDeleteAndAdd() {
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        tabs.findViewById<TabHost>(R.id.tabhost).currentTab = 2
        // Waits for the two seeded rows before inserting, so the inserted address becomes the
        // third row.
        TestDevice.idleUntil(2000) { MyDatabase.instance != null && rows().size == 2 }
        io { MyDatabase.instance!!.addressDao().insert(AddressItem("人民公园", 39.91, 116.40, 0)) }
        click(tabs.supportFragmentManager.fragments.filterIsInstance<BusPageFragment>().single().requireView(), "地址管理")
        f = host(next()) as AddressFragment
        // Home and company labels end in two spaces followed by their still-empty address; an
        // ordinary row shows only its address.
        assertEquals(listOf(listOf("家  "), listOf("公司  "), listOf("人民公园")), list())
        assertEquals(listOf(R.drawable.ic_address_home, R.drawable.ic_address_company, R.drawable.ic_address2), f.viewModel.items.value!!.map { it.icon })

        row(2, R.id.name)
        val guide = next()
        assertEquals(GuideFragment::class.java.name, guide.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The guide gets the row's coordinates 39.91, 116.40 as the first pair and the located
        // position 39.9087, 116.3975 as the second pair.
        assertEquals(AddressBean("", "人民公园", 0, "0", 39.91, 116.40, 39.9087, 116.3975), guide.getParcelableExtra<AddressBean>("addressBean"))

        row(0, R.id.name) // no coordinates: the action dialog, without delete for home
        assertEquals(listOf("修改", "取消"), texts(dialog()))
        click(dialog(), "修改")
        choose(host(next()) as SearchResultFragment, "人民")
        // After choosing the first "人民" result, home's row text and stored address become "1路;2路",
        // with type 1 and latitude 39.9087.
        assertEquals(listOf("家  1路;2路"), list()[0])
        assertEquals(Triple("1路;2路", 1, 39.9087), rows()[0])

        row(2, R.id.iv_menu)
        click(dialog(), "取消")
        // Cancelling the dialog must leave all three rows stored.
        assertEquals(3, rows().size)
        row(2, R.id.iv_menu)
        click(dialog(), "删除")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The ordinary row is removed outright, leaving only types 1 and 2.
        assertEquals(listOf(1, 2), rows().map { it.second })
        assertEquals(2, list().size)

        click(f.requireView(), "添加地址")
        choose(host(next()) as SearchResultFragment, "科技")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // A newly added address is appended as type 0 after home and company.
        assertEquals(listOf(1, 2, 0), rows().map { it.second })
        assertEquals(listOf("1路"), list()[2])
    }

    @Test fun homeAndCompanyRowsKeepPrefixesAndAreEmptiedNotDeleted() {
        // The test builds the database itself so it can seed rows before the fragment first reads
        // them.
        MyDatabase.instance = Room.databaseBuilder(app, MyDatabase::class.java, "history.db").build()
        io { listOf(AddressItem("人民公园", 39.91, 116.40, 1), AddressItem("科技园", 39.93, 116.43, 2)).forEach { MyDatabase.instance!!.addressDao().insert(it) } }
        f = host(Intent(app, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, AddressFragment::class.java.name)
            .putExtra("locationInfo", LocationBean("北京市", 39.9087, 116.3975))) as AddressFragment
        assertEquals(listOf(listOf("家  人民公园"), listOf("公司  科技园")), list())
        for ((i, label) in listOf("家", "公司").withIndex()) {
            // Reset on every pass so the asserted toast belongs to that row's delete.
            ShadowToast.reset()
            row(i, R.id.iv_menu)
            val delete = dialog().findViewById<View>(R.id.tv_delete)
            assertEquals(View.GONE, delete.visibility)
            // performClick still runs the handler of a GONE view, so the hidden delete is
            // exercised directly.
            delete.performClick(); TestDevice.idleUntil(500)
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
            assertEquals(label, f.viewModel.items.value!![i].label)
            val stored = io { MyDatabase.instance!!.addressDao().queryAll() }
            // Clearing keeps two stored rows, but the cleared row's lat and lng become 0.0 and its
            // stored label becomes empty, while the shown label is kept.
            assertEquals(listOf(2, 0.0, 0.0, ""), listOf(stored.size, stored[i].lat, stored[i].lng, stored[i].label))
        }
    }
}
