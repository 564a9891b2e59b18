/*
 * Calls the page's setDrct script with the view model's current search text and city, then shows
 * the permission hint.
 */
package com.oblanor.daohang.module.subway

internal class EvaluateDirectionLambda(
    private val fragment: SubwayFragment,
) : () -> Unit {

    override fun invoke() {
        // Both values go in as backtick-quoted JavaScript string arguments.
        fragment.webView.evaluateJavascript("javascript:setDrct(`" +
                "${fragment.viewModel.searchText.value!!}`" +
                ",`" +
                "${fragment.viewModel.cityName.value!!}`" +
                ")", JsEvaluateCallback())
        fragment.viewModel.permissionHintVisible.value = true
    }
}
