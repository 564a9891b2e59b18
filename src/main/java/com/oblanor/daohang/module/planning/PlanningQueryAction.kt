package com.oblanor.daohang.module.planning

import android.view.View
import com.oblanor.daohang.databinding.FragmentPlanningBinding
import toast.ToastUtils

class PlanningQueryAction (
    private val binding: FragmentPlanningBinding,
    private val fragment: PlanningFragment
) : () -> Unit {
    override fun invoke() {
        // A request is sent only when both addresses are non-empty; otherwise the user just sees a
        // toast.
        if (RouteInfoHolder.startAddress != "" && RouteInfoHolder.endAddress != "") {
            binding.llHistory.visibility = View.GONE
            val viewModel = fragment.planningViewModel
            viewModel.launchOnUI {
                requestPlanning()
            }.onSuccess {
                // Clearing first keeps only the latest results, and loading is posted after the
                // list is filled so observers see the new data.
                viewModel.planningList.clear()
                viewModel.planningList.addAll(it)
                viewModel.loading.postValue(true)
            }
        } else {
            ToastUtils.showToast(fragment, "起点和终点不能为空")
        }
    }

}
