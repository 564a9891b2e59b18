/*
 * Base for list screens that finds its layouts by naming convention: the subclass name, minus
 * Fragment, becomes snake case and selects fragment_<name> for the screen and item_<name> for each
 * row. initView attaches the subclass's adapter to recyclerView and feeds it every list the view
 * model publishes in items.
 */
package com.oblanor.daohang.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.PageListOwner
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.oblanor.daohang.BR
import com.oblanor.daohang.R

/**
 * A list screen: FooFragment shows layout fragment_foo, whose R.id.recyclerView lists the view model's
 * items in rows of item_foo (the item set under BR.item), each also handed to bindItemViews.
 */
abstract class MYBaseListFragment<T> : MYBaseFragment<ViewDataBinding, MYBaseListViewModel<T>>(), PageListOwner {
    abstract val adapter: CommonAdapter<T>

    open val loadMoreType: LoadMoreType
        get() = LoadMoreType.NONE

    /**
     * Example: SearchHistoryFragment becomes SearchHistory, then Search_History, then
     * search_history; the lookbehind keeps the first capital from gaining a leading underscore.
     */
    private val baseName: String
        get() = javaClass.simpleName.removeSuffix("Fragment").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()

    /**
     * getIdentifier returns 0 when no layout has that name.
     */
    private fun layout(name: String) = resources.getIdentifier(name, "layout", requireContext().packageName)

    override val itemLayoutId: Int
        get() = layout("item_$baseName")

    override val itemVariableId = BR.item

    override fun bindItemViews(itemView: View, view: View, item: Any?, position: Int) {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, layout("fragment_$baseName"), container, false)
        return mViewBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The safe call means a layout without R.id.recyclerView gets no adapter, but items is
        // still observed.
        view.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each new list
        // replaces the old one through submitList.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
