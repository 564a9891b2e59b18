// Stand-in for the maker's CommonAdapter: rows of getLayoutId(), each item set on its binding under
// variableId, row clicks sent to getItemClickListener().
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener

abstract class CommonAdapter<T>(private val variableId: Int, diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseViewHolder<ViewDataBinding?>>(diffCallback) {

    abstract fun getLayoutId(): Int

    open fun getItemClickListener(): ItemClickListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding?> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return BaseViewHolder(binding?.root ?: inflater.inflate(getLayoutId(), parent, false), binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding?>, position: Int) {
        val item = getItem(position)
        holder.binding?.apply { setVariable(variableId, item); executePendingBindings() }
        val listener = getItemClickListener() ?: return
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(holder.itemView, view, getItem(pos), pos)
        }
    }
}
