// Stand-in for the maker's page adapter (createPageAdapter): a CommonAdapter over the list screen's
// item layout that hands each bound row to the screen's bindItemViews; pages hold pageSize items
// counted from firstPage.
package com.ahzy.base.arch.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter

/** What a paged list screen gives its adapter. */
interface PageListOwner {
    val itemLayoutId: Int
    val itemVariableId: Int
    fun bindItemViews(itemView: View, view: View, item: Any?, position: Int)
}

class PageAdapter<T>(
    private val owner: PageListOwner,
    val pageSize: Int,
    val firstPage: Int,
    diffCallback: DiffUtil.ItemCallback<T>
) : CommonAdapter<T>(owner.itemVariableId, diffCallback) {
    override fun getLayoutId() = owner.itemLayoutId

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding?>, position: Int) {
        super.onBindViewHolder(holder, position)
        owner.bindItemViews(holder.itemView, holder.itemView, getItem(position), position)
    }
}

fun <T> PageListOwner.createPageAdapter(pageSize: Int, firstPage: Int, diffCallback: DiffUtil.ItemCallback<T>?): PageAdapter<T> =
    PageAdapter(this, pageSize, firstPage, diffCallback ?: ListHelper.getSimpleItemCallback())
