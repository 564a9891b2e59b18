/*
 * Reads and writes one private preferences file, fetched from the given context on every call.
 */
package prefs

import android.content.Context

/** The app's own settings (first-open flag, shown hints) in one preferences file. */
object PrefsUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, default: Boolean) = prefs(context).getBoolean(key, default)

    /**
     * Boolean, Int, Long and Float keep their type. Anything else, Double included, is stored as
     * its toString text, so read it back as a String. The write is applied asynchronously.
     */
    fun put(context: Context, key: String, value: Any) = prefs(context).edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()
}
