// Stand-in for the maker's VIP page: the price list in priceRecyclerView() (rows of item_good), the
// protocol link and the re-check button; buying goes through the billing stand-in in AhzyVipViewModel.
package com.ahzy.common.module.mine.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.ConfigUtil
import com.qmuiteam.qmui.widget.QMUITopBar

abstract class AhzyVipFragment<VB : ViewDataBinding> : BaseVMFragment<VB, BaseViewModel>() {
    var mTopBar: QMUITopBar? = null

    open fun layoutResId(): Int? = null
    abstract fun protocolView(): TextView
    abstract fun reCheckVipView(): TextView
    abstract fun priceRecyclerView(): RecyclerView?
    /** The VIP goods group the page sells. */
    open fun vipConfigValue(): Int? = null
    open fun showsTopBar(): Boolean = true

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val content = layoutResId()?.let { id -> DataBindingUtil.inflate<VB>(inflater, id, container, false).also { mViewBinding = it }.root }
            ?: super.createView(inflater, container)!!
        if (!showsTopBar()) return content
        mTopBar = QMUITopBar(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTopBar)
            addView(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val vipViewModel = viewModel as AhzyVipViewModel
        val goods = vipViewModel.loadGoods(vipConfigValue())
        priceRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GoodsAdapter(goods) { good -> vipViewModel.purchase(good) }
        }
        protocolView().setOnClickListener {
            val url = ConfigUtil.getConfig("vip_protocol_url")
            if (url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) else toast("暂无会员服务协议")
        }
        reCheckVipView().setOnClickListener { onVipChecked(vipViewModel.recheck()) }
    }

    /** The billing answer to a purchase. */
    open fun onPayResult(paid: Boolean) = toast(if (paid) "开通成功" else "支付未完成，未开通会员")

    open fun onVipChecked(vip: Boolean) = toast(if (vip) "您已是会员" else "未查询到会员")

    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    private class GoodsAdapter(private val goods: List<AhzyVipViewModel.Good>, private val onBuy: (AhzyVipViewModel.Good) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = goods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val row = LayoutInflater.from(context)
                .inflate(context.resources.getIdentifier("item_good", "layout", context.packageName), parent, false) as ViewGroup
            row.addView(TextView(context).apply { textSize = 16f; setPadding(24, 24, 24, 24) })
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val good = goods[position]
            val row = holder.itemView as ViewGroup
            (row.getChildAt(row.childCount - 1) as TextView).text = "${good.name}  ¥${good.price}"
            row.setOnClickListener { onBuy(good) }
        }
    }
}
