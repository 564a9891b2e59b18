// Stand-in for the maker's permission requester: asks for the missing runtime permissions through a
// headless fragment and runs onGranted or onDenied with the answer; explainText is shown before
// asking and deniedText after a refusal. onExplain returning true means the caller took over.
package com.ahzy.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object PermissionRequester {
    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        onDenied: () -> Unit,
        onExplain: () -> Boolean,
        onGranted: () -> Unit
    ) = request(activity, activity.supportFragmentManager, permissions, null, null, onDenied, onExplain, onGranted)

    @JvmStatic
    fun request(
        fragment: Fragment,
        permissions: List<String>,
        explainText: String?,
        deniedText: String?,
        onDenied: () -> Unit,
        onExplain: () -> Boolean,
        onGranted: () -> Unit
    ) = request(fragment.requireActivity(), fragment.childFragmentManager, permissions, explainText, deniedText, onDenied, onExplain, onGranted)

    private fun request(
        activity: FragmentActivity, manager: FragmentManager, permissions: List<String>, explainText: String?,
        deniedText: String?, onDenied: () -> Unit, onExplain: () -> Boolean, onGranted: () -> Unit
    ) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return onGranted()
        if (onExplain()) return
        explainText?.let { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
        manager.beginTransaction().add(RequestFragment(missing.toTypedArray()) { granted ->
            if (granted) onGranted() else {
                deniedText?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
                onDenied()
            }
        }, "PermissionRequester").commitAllowingStateLoss()
    }

    class RequestFragment() : Fragment() {
        private var permissions: Array<String> = emptyArray()
        private var callback: ((Boolean) -> Unit)? = null

        constructor(permissions: Array<String>, callback: (Boolean) -> Unit) : this() {
            this.permissions = permissions
            this.callback = callback
        }

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(granted)
        }
    }
}
