/*
 * Inflates a data-binding row layout, chosen by layoutId so a subclass can reuse this adapter with
 * another layout. Each CityEntity is bound to the layout's item variable. A click reports the
 * row's position through onItemClick, which ItemClickBinder assigns. setItems swaps in the whole
 * list and redraws every row.
 */
package com.oblanor.daohang.module.subway.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.BR
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.CityEntity
import com.oblanor.daohang.util.ItemClickBinder

/**
 * The city list of CitySelectActivity; an item click hands its position to onItemClick.
 */
open class CityAdapter(private val layoutId: Int = R.layout.item_city) :
    RecyclerView.Adapter<CityAdapter.Holder>(), ItemClickBinder.ItemClickable {

    override var onItemClick: ((Int) -> Unit)? = null
    private var items: List<CityEntity> = emptyList()

    fun setItems(list: List<CityEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(BR.item, items[position])
        // Applies the new item at once, so a recycled row does not keep showing its previous city
        // until the next frame.
        holder.binding.executePendingBindings()
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after moves; it can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.adapterPosition) }
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
