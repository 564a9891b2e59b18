package com.oblanor.daohang.module.subway

import android.webkit.ValueCallback
import log.Logger

/**
 * Receives the value of a script evaluated on the subway map page.
 */
internal class JsEvaluateCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.log("subway js: $value")
    }
}
