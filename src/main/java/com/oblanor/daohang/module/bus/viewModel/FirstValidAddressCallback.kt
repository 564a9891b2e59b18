/*
 * Hands success the first item only when its lat and lng are both nonzero; a null or empty list,
 * or a zero coordinate, gives null.
 */
package com.oblanor.daohang.module.bus.viewModel

import history.AddressItem

class FirstValidAddressCallback(private val success: (AddressItem?) -> Unit) {
    fun invoke(list: List<AddressItem>?) {
        if (list != null && list.isNotEmpty() && list[0].lat != 0.0 && list[0].lng != 0.0) {
            success(list[0])
        } else {
            success(null)
        }
    }
}
