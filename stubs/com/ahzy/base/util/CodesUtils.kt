// Stand-in for the maker's CodesUtils: the bus API request signature, lowercase hex MD5 of the
// text's UTF-8 bytes.
package com.ahzy.base.util

import java.security.MessageDigest

object CodesUtils {
    @JvmStatic
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
