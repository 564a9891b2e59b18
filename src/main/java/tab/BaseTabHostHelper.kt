package tab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost

/**
 * The pieces of a bottom tab bar over a StableFragmentTabHost: tab i shows tabClasses[i] with the label
 * tabLabelIds[i] and an icon that is swapped to selectedIconIds[i], or else tinted with highlightColor,
 * while the tab is current. Tab tags are the indexes as strings.
 */
abstract class BaseTabHostHelper(host: StableFragmentTabHost, fragmentManager: FragmentManager, private val context: Context) {
    val mTabHost = host
    val mFragmentManager = fragmentManager
    var mCurrentTab = 0
    var mOnTabChangeListener: ((String) -> Unit)? = null

    abstract val tabClasses: Array<Class<*>>
    open val highlightColor: Int = Color.BLACK
    open val selectedIconIds: Array<Int>? = null
    open val unselectedIconIds: Array<Int>? = null
    open val tabLabelIds: Array<Int>? = null

    val mTabChangedListener = TabHost.OnTabChangeListener { tabId ->
        val index = tabId?.toIntOrNull() ?: return@OnTabChangeListener
        markTab(mCurrentTab, false)
        markTab(index, true)
        mCurrentTab = index
        mOnTabChangeListener?.invoke(tabId)
    }

    /** A tab's indicator: the icon (if any) above the label (if any). */
    fun createIndicator(labelId: Int?, iconId: Int?): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val size = (24 * resources.displayMetrics.density).toInt()
        iconId?.let { addView(ImageView(context).apply { setImageResource(it) }, LinearLayout.LayoutParams(size, size)) }
        labelId?.let { addView(TextView(context).apply { setText(it); textSize = 11f; gravity = Gravity.CENTER }) }
    }

    fun switchTabIcon(index: Int, selected: Boolean) {
        val ids = (if (selected) selectedIconIds else unselectedIconIds) ?: return
        iconOf(index)?.setImageResource(ids[index])
    }

    fun tintTab(index: Int, selected: Boolean) {
        val icon = iconOf(index) ?: return
        if (selected) icon.setColorFilter(highlightColor) else icon.clearColorFilter()
    }

    private fun markTab(index: Int, selected: Boolean) {
        if (!selectedIconIds.isNullOrEmpty()) switchTabIcon(index, selected)
        else if (!unselectedIconIds.isNullOrEmpty()) tintTab(index, selected)
    }

    private fun iconOf(index: Int): ImageView? {
        val tab = mTabHost.tabWidget.getChildTabViewAt(index) as? ViewGroup ?: return null
        return (0 until tab.childCount).map { tab.getChildAt(it) }.firstOrNull { it is ImageView } as ImageView?
    }
}
