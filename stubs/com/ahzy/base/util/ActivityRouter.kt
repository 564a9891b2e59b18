// Stand-in for the maker's ActivityRouter: collects extras, flags and a request code, then starts an
// activity, or a fragment inside FragmentHostActivity with the extras as its arguments.
package com.ahzy.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

class ActivityRouter private constructor(private val activity: Activity?, private val fragment: Fragment?) {
    constructor(activity: Activity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    private val extras = Bundle()
    var requestCode = -1
    var flags = 0

    fun putExtra(key: String, value: Any?): ActivityRouter = apply {
        when (value) {
            null -> extras.remove(key)
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Double -> extras.putDouble(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Collection<*> -> extras.putParcelableArrayList(key, ArrayList(value.map { it as Parcelable }))
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass.name}")
        }
    }

    fun startActivity(target: Class<out Activity>, options: Bundle?) {
        val context = activity ?: fragment!!.requireContext()
        val intent = Intent(context, target).putExtras(extras).addFlags(flags)
        when {
            requestCode < 0 && fragment != null -> fragment.startActivity(intent, options)
            requestCode < 0 -> activity!!.startActivity(intent, options)
            fragment != null -> fragment.startActivityForResult(intent, requestCode, options)
            else -> activity!!.startActivityForResult(intent, requestCode, options)
        }
    }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragmentClass.name)
        startActivity(FragmentHostActivity::class.java, null)
    }
}
