package com.oblanor.daohang.util

import androidx.fragment.app.Fragment

class PermissionManager private constructor() {
    /** Runs onGranted once every permission is held, onDenied when one is refused. */
    fun requestPermissions(fragment: Fragment, permissions: List<String>, onDenied: () -> Unit, onGranted: () -> Unit) =
        LocationPermissionHelper.request(fragment.requireActivity(), permissions, onGranted, onDenied)

    companion object {
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager? = instance
    }
}
