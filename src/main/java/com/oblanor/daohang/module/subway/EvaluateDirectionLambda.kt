package com.oblanor.daohang.module.subway

internal class EvaluateDirectionLambda(
    private val fragment: SubwayFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.webView.evaluateJavascript("javascript:setDrct(`" +
                "${fragment.getViewModel<SubwayViewModel>().searchText.value!!}`" +
                ",`" +
                "${fragment.getViewModel<SubwayViewModel>().mStationName.value!!}`" +
                ")", JsEvaluateCallback())
        fragment.getViewModel<SubwayViewModel>().permissionHintVisible.value = true
    }
}
