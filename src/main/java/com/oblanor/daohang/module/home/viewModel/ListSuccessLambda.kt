package com.oblanor.daohang.module.home.viewModel

import history.SearchHistoryRecord
import kotlinx.coroutines.CoroutineScope

// 协程回调：把捕获的列表交给成功回调
fun listSuccessLambda(
    success: (List<SearchHistoryRecord>) -> Unit,
    list: List<SearchHistoryRecord>
): suspend CoroutineScope.(Boolean) -> Unit = {
    success(list)
}
