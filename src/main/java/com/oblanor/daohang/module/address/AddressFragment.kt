/*
 * Shows the saved addresses that AddressViewmodel reads from Room, and reacts to taps and to
 * address picks. Tapping a row's name or menu icon stores the row's index in selectedPosition, and
 * SearchChooseClickListener stores the record in selectedRecord. When an AddressSelectedEvent of
 * type 1 then arrives on the main thread, that record takes the new address and coordinates, is
 * saved, and only its row is redrawn. Any other event type inserts a new row and reloads the whole
 * list.
 */
package com.oblanor.daohang.module.address

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ahzy.base.arch.LoadType
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createPageAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.databinding.FragmentAddressBinding
import com.oblanor.daohang.module.base.MYBaseListFragment
import com.oblanor.daohang.module.bus.BusPageFragment
import com.oblanor.daohang.util.showInsertWithReward
import history.AddressItem
import events.AddressSelectedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastUtils

class AddressFragment : MYBaseListFragment<AddressItem>() {

    companion object {
        /**
         * The location goes under "locationInfo", the key AddressViewmodel reads from the
         * arguments, so screens opened from rows can use it as the starting point.
         */
        fun launchWithLocation(fragment: BusPageFragment, locationBean: LocationBean) {
            val router = ActivityRouter(fragment)
            router.putExtra("locationInfo", locationBean)
            router.startFragment(AddressFragment::class.java)
        }
    }
    /**
     * Index of the row to redraw after an edit; the click listeners set it before any dialog
     * opens.
     */
    var selectedPosition = 0
    /**
     * Stays null until a search choice is made, and until then a type 1 event changes nothing.
     */
    var selectedRecord: AddressItem? = null

    /**
     * Koin passes the fragment arguments to the view model as its Bundle.
     */
    override val viewModel: AddressViewmodel by viewModel { parametersOf(arguments) }


    val pageAdapter = createPageAdapter<AddressItem>(20, 0, null)

    override val adapter: CommonAdapter<AddressItem>
        get() = pageAdapter

    /**
     * No paging footer, because loadRecords returns every row from one query.
     */
    override val loadMoreType: LoadMoreType
        get() = LoadMoreType.NONE

    override fun bindItemViews(
        itemView: View,
        view: View,
        item: Any?,
        position: Int
    ) {
        val addressItem = item as AddressItem

        val name = itemView.findViewById<TextView>(R.id.name)
        name.setOnClickListener(AddressItemClickListener(position, addressItem, this@AddressFragment))

        val iconMenu = itemView.findViewById<ImageView>(R.id.iv_menu)
        iconMenu.setOnClickListener(ItemMenuClickListener(position, addressItem, this@AddressFragment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddressSelectedEvent) {
        val type = event.type
        val addressBean = event.addressBean
        //编辑公司 家 地址
        if (type == 1) {
            selectedRecord?.apply {
                address = addressBean.address
                lat = addressBean.lat
                lng = addressBean.lng
                // Home and company records store the bare address, so after saving,
                // AddressLabelUpdater puts the label back on the shown text; other records just
                // redraw their row.
                if (this.type == 1 || this.type == 2) {
                    viewModel.update(this, AddressLabelUpdater(this, event,this@AddressFragment))
                } else {
                    viewModel.update(this) {
                        pageAdapter.notifyItemChanged(
                            selectedPosition
                        )
                    }
                }

            }


        } else {
            val itemDb = AddressItem(
                addressBean.address,
                addressBean.lat,
                addressBean.lng,
                0,
                R.drawable.ic_address2,
                1
            )
            // Reloads after the insert so the new row appears with the icon loadRecords gives it.
            viewModel.execute { viewModel.recordDao.insert(itemDb) }.onSuccess {
                ToastUtils.showToast(this, "添加成功")
                viewModel.loadData()
            }



        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        (mViewBinding as FragmentAddressBinding).page = this
        (mViewBinding as FragmentAddressBinding).lifecycleOwner = this
        // The paging counters are reset to zero before loading, so reopening the screen starts
        // from a fresh list.
        viewModel.apply {
            page = 0
            offset = 0
            count = 0
            load(LoadType.FETCH)
            loadData()
        }
        //广告
        requireActivity().showInsertWithReward("address_manager_inter_ad", NoOpCallback.EMPTY)

    }

}
