/*
 * When every permission is already held, onSuccess runs at once. Otherwise a one-off launcher is
 * registered on the activity's result registry and launched with the list. It unregisters itself
 * when the answer arrives.
 */
package com.oblanor.daohang.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import permission.PermissionChecker
import java.util.concurrent.atomic.AtomicInteger

/** Asks for the permissions not yet held, then runs onSuccess when all are granted, else onFail. */
object LocationPermissionHelper {
    /**
     * Gives each registration its own key, so two requests in flight never share or replace each
     * other's launcher.
     */
    private val next = AtomicInteger()

    fun request(activity: FragmentActivity, permissions: List<String>, onSuccess: () -> Unit, onFail: () -> Unit) {
        if (PermissionChecker.hasPermissions(activity, permissions)) return onSuccess()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "location_permission_" + next.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty answer map counts as failure, since all over an empty map would otherwise
            // read as every permission granted.
            if (result.isNotEmpty() && result.values.all { it }) onSuccess() else onFail()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
