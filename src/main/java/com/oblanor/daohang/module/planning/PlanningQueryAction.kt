/*
 * Runs the transfer-plan search when the query button is pressed: if both addresses are set it
 * hides the history, fetches plans on the IO dispatcher and replaces the view model's list, then
 * posts loading so the fragment redraws; otherwise it only shows a toast.
 */
package com.oblanor.daohang.module.planning

import android.view.View
import api.postBusApi
import com.ahzy.base.util.CodesUtils
import com.oblanor.daohang.data.bean.Planning
import com.oblanor.daohang.data.bean.PlanningList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.oblanor.daohang.databinding.FragmentPlanningBinding
import toast.ToastUtils

class PlanningQueryAction (
    private val binding: FragmentPlanningBinding,
    private val fragment: PlanningFragment
) : () -> Unit {
    override fun invoke() {
        // Either address empty leaves the list untouched and only shows the toast.
        if (RouteInfoHolder.startAddress != "" && RouteInfoHolder.endAddress != "") {
            binding.llHistory.visibility = View.GONE
            val viewModel = fragment.planningViewModel
            viewModel.launchOnUI {
                requestPlanning()
            }.onSuccess {
                // The old plans are cleared and replaced only in the success callback, so a failed
                // request keeps what was shown.
                viewModel.planningList.clear()
                viewModel.planningList.addAll(it)
                viewModel.loading.postValue(true)
            }
        } else {
            ToastUtils.showToast(fragment, "起点和终点不能为空")
        }
    }

    /** Asks the bus API for the transfer plans between the start and the end, in the bus tab's city. */
    private suspend fun requestPlanning(): List<Planning> = withContext(Dispatchers.IO) {
        val params = mapOf("optype" to "transfer", "uname" to "user@mail.example", "cityname" to RouteInfoHolder.city?.city.orEmpty(),
            "start" to RouteInfoHolder.startAddress, "end" to RouteInfoHolder.endAddress, "keySecret" to CodesUtils.encode("user@mail.exampleYOUR_KEY_SECRETtransfer"))
        // A null response or null list becomes an empty list, which clears the shown plans.
        postBusApi(params, PlanningList::class.java)?.returl_list.orEmpty()
    }

}
