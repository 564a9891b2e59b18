// Stand-in for the maker's SecureUtil: whether screens are kept from screenshots (FLAG_SECURE),
// from the "daohang.secure" setting.
package com.ahzy.common.util

object SecureUtil {
    @JvmStatic
    fun isSecureScreen(): Boolean = System.getProperty("daohang.secure").toBoolean()
}
