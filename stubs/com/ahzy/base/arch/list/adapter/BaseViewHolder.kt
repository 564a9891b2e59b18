// Stand-in for the maker's BaseViewHolder: a row view and its binding (null for a layout without one).
package com.ahzy.base.arch.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<VB>(itemView: View, val binding: VB) : RecyclerView.ViewHolder(itemView)
