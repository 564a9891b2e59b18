/*
 * Suspend block for a coroutine launcher that writes the given address record through the view
 * model's recordDao insert.
 */
package com.oblanor.daohang.module.address

import history.AddressItem
import kotlinx.coroutines.CoroutineScope

class InsertAddressCoroutine(private val viewmodel : AddressViewmodel, private val record: AddressItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewmodel.recordDao.insert(record)
    }

}
