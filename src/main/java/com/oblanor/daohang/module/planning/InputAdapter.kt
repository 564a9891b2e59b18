/*
 * Lists address search results for InputFragment, colours the typed text inside each name, and
 * hands the tapped address back to the previous screen. It keeps no data of its own. The item
 * count, the items and the query are read from the fragment's view model and input field at bind
 * time, so the fragment refreshes it with notifyDataSetChanged.
 */
package com.oblanor.daohang.module.planning

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.oblanor.daohang.R
import com.oblanor.daohang.databinding.ItemInputBinding

class InputAdapter(private val fragment: InputFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 定义高亮样式
    private val highlightSpan = ForegroundColorSpan(Color.parseColor("#0046EB")) // 蓝色
    /**
     * Reads the view model's list directly, so a change shows up once the fragment notifies the
     * adapter.
     */
    override fun getItemCount(): Int {
        return fragment.viewModel.addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemInputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_input,
            parent,
            false
        )
        return fragment.AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AddressViewHolder.
        val viewHolder =
            holder as InputFragment.AddressViewHolder
        val model =
            fragment.viewModel.addresses[position]

        viewHolder.binding.apply {

            // 创建 SpannableString
            val spannable = SpannableString(model.xyname)
            val keyword = model.xyname

            // 获取关键词的开始和结束位置
            val startIndex =
                keyword.indexOf(fragment.mViewBinding.inputContentEt.text.toString())

            val endIndex = startIndex + fragment.mViewBinding.inputContentEt.text.toString().length
            // For example, name "Central Park" with query "Park" gives start 8 and end 12, and
            // those characters turn blue. No match, or an empty query, leaves a zero-length span
            // at 0, so nothing is coloured.
            val match: Pair<Int, Int>? = if (startIndex != -1) {
                Pair(startIndex, endIndex)
            } else {
                null
            }

            // 设置关键词的样式
            spannable.setSpan(
                highlightSpan,
                match?.first ?: 0,
                match?.second ?: 0,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            tvAddress.text = spannable
        }

        holder.binding.root.setOnClickListener {
            // 返回上一页，并把选中的地址交给上一页
            fragment.findNavController().popBackStack()
            // This runs after popBackStack, so currentBackStackEntry is the previous screen, and
            // that screen receives the chosen model under selectedPlan.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "selectedPlan",
                model
            )
        }

    }
}
