/*
 * Each text change in the input starts its own asynchronous POI search in the city held by the
 * app-wide view model. onPoiSearched swaps in the result titles and redraws the list. A tapped row
 * returns its title together with the type extra the screen was started with. The companion's
 * onResult is the caller's side, which writes such a result back into a SubwayViewModel.
 */
package com.oblanor.daohang.module.subway

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.oblanor.daohang.MyApplication
import com.oblanor.daohang.databinding.ActivityStationInputBinding
import com.oblanor.daohang.module.base.BaseActivity

/**
 * 站点输入：输入的文字在当前城市查到的地点，选中的名称连同 type（1 起点，2 终点）交回启动方
 */
class StationInputActivity : BaseActivity<ActivityStationInputBinding, AppViewModel>(),
    PoiSearch.OnPoiSearchListener {

    companion object {
        /** Puts a picked station into the subway screen: type 1 the start, 2 the end. */
        fun onResult(viewModel: SubwayViewModel, result: ActivityResult) {
            // A result without data, such as after the back button, where no result is set, is
            // dropped before any extra is read.
            val data = result.data ?: return
            val station = data.getStringExtra("station")
            if (result.resultCode != Activity.RESULT_OK || station == null) return
            // A missing type reads as 1, so such a station lands in cityName; every other type
            // goes to searchText.
            if (data.getIntExtra("type", 1) == 1) viewModel.cityName.value = station
            else viewModel.searchText.value = station
        }
    }

    /**
     * Titles of the latest search, read by position in StationAdapter; the list is replaced whole
     * on each answer and never edited in place.
     */
    private var stations = emptyList<String>()

    /**
     * The application's shared AppViewModel, so the city used by the search is whatever cityName
     * another screen last set.
     */
    override fun createViewModel() = MyApplication.me.appViewModel

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvStation.layoutManager = LinearLayoutManager(this)
        binding.rvStation.adapter = StationAdapter()
    }

    override fun initData() {
    }

    override fun initAdapters() {
    }

    override fun initListeners() {
        binding.etStation.doAfterTextChanged { text ->
            PoiSearch(this, PoiSearch.Query(text.toString().trim(), "", viewModel.cityName.value)).run {
                setOnPoiSearchListener(this@StationInputActivity)
                searchPOIAsyn()
            }
        }
    }

    override fun initObservers() {
    }

    /** An empty text, or any failure, leaves no station to pick. */
    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // A null result or null poi list also yields an empty list; repeated titles each get their
        // own row.
        stations = if (code == AMapException.CODE_AMAP_SUCCESS) result?.pois.orEmpty().map { it.title } else emptyList()
        binding.rvStation.adapter?.notifyDataSetChanged()
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }

    inner class StationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = stations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The title is captured at bind time, so a click returns what the row showed even if a
            // later search has replaced stations.
            val station = stations[position]
            (holder.itemView as TextView).text = station
            holder.itemView.setOnClickListener {
                // The caller's type is echoed back, with the same default of 1 that onResult
                // applies.
                setResult(RESULT_OK, Intent().putExtra("station", station).putExtra("type", intent.getIntExtra("type", 1)))
                finish()
            }
        }
    }
}
