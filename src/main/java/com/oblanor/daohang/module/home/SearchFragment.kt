package com.oblanor.daohang.module.home

import android.os.Bundle
import android.view.View
import com.oblanor.daohang.databinding.FragmentSearchBinding
import com.oblanor.daohang.module.base.MYBaseFragment
import com.oblanor.daohang.module.home.viewModel.SearchViewModel
import events.SearchRefreshEvent
import history.SearchHistoryRecord
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 地点搜索：搜索框与搜索历史（最多五条，不重复，可删除）
 */
class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>() {

    override val viewModel: SearchViewModel by viewModel { parametersOf(arguments) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.ivBack.setOnClickListener { requireActivity().finish() }
        mViewBinding.tvSearch.setOnClickListener {
            val keyword = mViewBinding.etSearch.text.toString().trim()
            // The history is saved and redrawn, then the results open for the same keyword.
            viewModel.loadRecords(SearchResultsHandler(this, keyword))
            SearchResultFragment.start(this, viewModel.location!!, keyword, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        onEvent(SearchRefreshEvent())
    }

    /** A keyword is saved once: never blank, never one the history already holds. */
    fun shouldSave(keyword: String, records: List<SearchHistoryRecord>) =
        keyword.isNotBlank() && records.none { it.keyword == keyword }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchRefreshEvent) {
        val floatLayout = mViewBinding.floatlayout
        // Cleared when the records arrive, so overlapping refreshes do not add a chip twice.
        viewModel.loadRecords {
            floatLayout.removeAllViews()
            BuildHistoryViewsAction(this, floatLayout)(it)
        }
    }
}
