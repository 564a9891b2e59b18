/*
 * When a page finishes loading, this client sets up the subway map for the app-wide city. The
 * other overrides only defer to the default WebViewClient behavior.
 */
package com.oblanor.daohang.module.subway

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal open class SubwayWebViewClient(
    private val fragment: SubwayFragment,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A blank city name skips map setup and leaves the page as loaded.
        if (fragment.appViewModel.cityName.value!!.isNotBlank())
            SubwayFragment.initSubwayMap(fragment, fragment.appViewModel.cityName.value!!)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
