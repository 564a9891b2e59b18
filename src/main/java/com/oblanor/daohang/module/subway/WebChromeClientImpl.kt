package com.oblanor.daohang.module.subway

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import log.Logger

/**
 * Chrome client of the subway map page: passes the page's console output to the log.
 */
internal class WebChromeClientImpl : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Logger.log("subway page: ${consoleMessage.message()}")
        return true
    }
}
