/*
 * Shows bus-line search results in a list and a single line picked on the map. The view model
 * reports results through onLineLoaded or onError, which reach this fragment only after
 * onActivityCreated sets it as the listener. Tapping a row opens a map fragment with request code
 * 1101, and onActivityResult receives the chosen line and shows it in searchBusLineRv. Both lists
 * go through bindList, which builds one BusLineAdapter and reuses it for either recycler.
 */
package com.oblanor.daohang.module.bus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.oblanor.daohang.R
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianRes
import com.oblanor.daohang.databinding.FragmentBusLineBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.bus.viewModel.BusLineViewModel
import com.oblanor.daohang.util.AdHelper
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarHelper
import toast.ToastUtils

/**
 * 查询线路fragment
 */
class BusLineFragment : MYBaseFragment<FragmentBusLineBinding, BusLineViewModel>(), BusLineViewModel.BusLineCallback {

    /**
     * The fragment's arguments bundle is passed to Koin as the view model's construction
     * parameter.
     */
    override val viewModel by viewModel<BusLineViewModel> { parametersOf(arguments) }
    /**
     * Created on the first bindList call and reused afterwards, so it is attached to whichever
     * recycler was bound last.
     */
    var adapter: BusLineAdapter? = null
    private var lines: List<LuXianBusRes> = ArrayList()
    private var tempList: List<LuXianBusRes> = ArrayList()

    override fun onLineLoaded(luXianRes: LuXianRes) {
        // Switching back only happens when the main list was hidden, which onActivityResult does
        // when it shows the search panel.
        if (mViewBinding.recyclerView.visibility == View.GONE) {
            mViewBinding.recyclerView.visibility = View.VISIBLE
            mViewBinding.searchBusLineLl.visibility = View.GONE
        }

        // The double-bang throws NullPointerException when the response carries no returl_list.
        bindList(mViewBinding.recyclerView, luXianRes.returl_list!!)
    }

    override fun onError(msg: String) {
        ToastUtils.showToast(this@BusLineFragment, msg)
    }


    /**
     * Rows come from submitList and are diffed with ListHelper's simple item callback, so the
     * items constructor argument keeps only the list the adapter was first built with.
     */
    inner class BusLineAdapter(
        val fragment: BusLineFragment,
        recyclerView: RecyclerView,
        val items: List<LuXianBusRes>?,
        val viewModel: BusLineViewModel
    ) :
        CommonAdapter<LuXianBusRes>(
            26,
            diffCallback = ListHelper.getSimpleItemCallback()
        ) {

        /**
         * Each call returns a new listener bound to this fragment and adapter, which lets a click
         * reach the adapter's viewModel for city and location data.
         */
        override fun getItemClickListener(): ItemClickListener<LuXianBusRes>? {
            return BusLineItemClickListener(this@BusLineFragment, this)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_search_result
        }

        var lines: List<LuXianBusRes>? = null

        /**
         * After the base binding, the name and route text are written by view id: for example
         * bus_stastan "A" and bus_endstan "B" show "A → B".
         */
        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding?>, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = getItem(position).bus_staname
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${getItem(position).bus_stastan} → ${getItem(position).bus_endstan}"
        }
    }

    fun bindList(
        recyclerView: RecyclerView,
        beanList: List<LuXianBusRes>
    ) {
        // Later calls skip construction and hand the new list over through lines and submitList
        // only.
        if (adapter == null) {
            adapter = BusLineAdapter(this, recyclerView, beanList, viewModel)

        }
        adapter?.lines = beanList
        recyclerView.adapter = adapter
        adapter?.submitList(beanList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarHelper.setTranslucentStatusBar(requireActivity())
        viewModel.listener = this
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        mViewBinding.setLifecycleOwner(this)
        // The completion callback is empty, so nothing waits on the ad.
        AdHelper.showInterstitialAd(requireActivity(), "bus_inter_ad") {}
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1101 is the request code that BusLineItemClickListener sets, and only OK results that
        // carry extras are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1101 && data != null && data.getExtras() != null) {

            // If the extra is missing, a LuXianBusRes built from five empty strings is used, so
            // the list always holds one row.
            val luXianBusRes = data.getParcelableExtra<LuXianBusRes>("intent_out_rt_bus") ?: LuXianBusRes(
                "", "", "", "", ""
            )
            val list = mutableListOf(luXianBusRes)

            if (list.size > 0) {
                mViewBinding.searchBusLineLl.visibility = View.VISIBLE
                mViewBinding.recyclerView.visibility = View.GONE
            } else {
                mViewBinding.searchBusLineLl.visibility = View.GONE
                mViewBinding.recyclerView.visibility = View.VISIBLE
            }
            // This goes through the shared adapter, so its contents are replaced and it becomes
            // attached to searchBusLineRv.
            bindList(mViewBinding.searchBusLineRv, list)
        }
    }
}
