// Stand-in for the maker's simple HTTP request description: url, method, JSON or form body, and
// the parameters and headers the caller sends through its own HTTP service.
package com.ahzy.common.util

object SimpleHttpUtil {
    enum class SimpleRequestMethod { Get, Post }
}

class SimpleRequestBuilder(val url: String, val method: SimpleHttpUtil.SimpleRequestMethod, val isJson: Boolean) {
    val params = LinkedHashMap<String, Any>()
    val headers = LinkedHashMap<String, String>()

    /** A null value leaves the parameter out of the request. */
    fun addParam(value: Any?, name: String): SimpleRequestBuilder = apply { if (value != null) params[name] = value }
}
