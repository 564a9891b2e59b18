/*
 * Suspend block that accepts a scope and a Unit result and just runs the stored success callback.
 */
package com.oblanor.daohang.module.address

import kotlinx.coroutines.CoroutineScope

class SuccessCallbackCoroutine(private val success:()->Unit) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, unit: Unit) {
        success.invoke()
    }
}
