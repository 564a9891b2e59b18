// Stand-in for the maker's SwitchUtil: audit mode, from the "daohang.audit" setting.
package com.ahzy.common.util

object SwitchUtil {
    @JvmStatic
    fun isAuditMode(): Boolean = System.getProperty("daohang.audit").toBoolean()
}
