// Stand-in for the maker's remote config: the value of key from the "daohang.config.<key>"
// setting, null when unset.
package com.ahzy.common.util

object ConfigUtil {
    @JvmStatic
    fun getConfig(key: String): String? = System.getProperty("daohang.config.$key")
}
