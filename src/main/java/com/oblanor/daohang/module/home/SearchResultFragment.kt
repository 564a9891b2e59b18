/*
 * Lists the places matching a keyword in the user's current city, with each one's distance from
 * the user. It is opened through start(), whose extras SearchViewModel reads, and initView
 * searches for that keyword at once. The search button passes the typed keyword and the loaded
 * history to SearchResultsListHandler, then searches again. Each search runs asynchronously
 * through the AMap POI search. onPoiSearched turns the results into AddressBeans stored in
 * addresses, and ResultAdapter reads that list directly, so the whole list is redrawn after every
 * response.
 */
package com.oblanor.daohang.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.ActivityRouter
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.oblanor.daohang.R
import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.databinding.FragmentSearchResultBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.home.viewModel.SearchViewModel
import history.SearchHistoryRecord
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 搜索结果：当前城市内按关键字查到的地点；点击见 AddressItemClickListener
 */
class SearchResultFragment : MYBaseFragment<FragmentSearchResultBinding, SearchViewModel>(),
    PoiSearch.OnPoiSearchListener {

    companion object {
        /**
         * With type 0 a tapped result opens the guide; other values return the address to the
         * caller.
         */
        fun start(fragment: Fragment, location: LocationBean, keyword: String, type: Int) =
            ActivityRouter(fragment).putExtra("locationInfo", location).putExtra("keyword", keyword)
                .putExtra("type", type).startFragment(SearchResultFragment::class.java)
    }

    override val viewModel: SearchViewModel by viewModel { parametersOf(arguments) }
    /**
     * Replaced, never mutated, on each search response; the adapter reads it by index.
     */
    private var addresses = emptyList<AddressBean>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.ivBack.setOnClickListener { requireActivity().finish() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = ResultAdapter()
        mViewBinding.etSearch.setText(viewModel.keyword)
        mViewBinding.tvSearch.setOnClickListener {
            val keyword = mViewBinding.etSearch.text.toString().trim()
            // The history is read first and handed over with the keyword; the search below starts
            // without waiting for it.
            viewModel.loadRecords(SearchResultsListHandler(this, keyword))
            search(keyword)
        }
        search(viewModel.keyword)
    }

    /** A keyword is saved once: never blank, never one the history already holds. */
    fun shouldSave(keyword: String, records: List<SearchHistoryRecord>) =
        keyword.isNotBlank() && records.none { it.keyword == keyword }

    private fun search(keyword: String) {
        // Limits the search to the city name from the location; without a location, null is passed
        // as the city.
        PoiSearch(requireContext(), PoiSearch.Query(keyword, "", viewModel.location?.cityName)).run {
            setOnPoiSearchListener(this@SearchResultFragment)
            searchPOIAsyn()
        }
    }

    /** Any failure, an empty keyword among them, leaves the list empty. */
    override fun onPoiSearched(result: PoiResult?, code: Int) {
        val me = viewModel.location
        // Any non-success code yields an empty list, so a failed search also clears the previous
        // results.
        val pois = if (code == AMapException.CODE_AMAP_SUCCESS) result?.pois.orEmpty() else emptyList<PoiItem>()
        addresses = pois.map {
            val distance = FloatArray(1)
            // Without a location, both origin coordinates are 0.0 and distances are measured from
            // there.
            android.location.Location.distanceBetween(me?.lat ?: .0, me?.lng ?: .0,
                it.latLonPoint.latitude, it.latLonPoint.longitude, distance)
            // The distance is truncated to whole metres, and the fourth field is always "0" here.
            AddressBean(it.title, it.snippet, distance[0].toInt(), "0", it.latLonPoint.latitude,
                it.latLonPoint.longitude, me?.lat ?: .0, me?.lng ?: .0)
        }
        // A whole-list refresh, because addresses is swapped for a new list rather than edited.
        mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * This fragment never starts a single-item lookup, so this callback has nothing to do.
     */
    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }

    inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = addresses.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val address = addresses[position]
            val item = holder.itemView
            item.findViewById<TextView>(R.id.tv_name).text = address.name
            item.findViewById<TextView>(R.id.tv_address).text = address.address
            item.findViewById<TextView>(R.id.tv_distance).text =
                if (address.distance < 1000) "${address.distance}m" else "%.1fkm".format(address.distance / 1000f)
            // A new listener on every bind, so each row keeps its own address even when the view
            // is recycled.
            item.setOnClickListener(AddressItemClickListener(this@SearchResultFragment, address))
        }
    }
}
