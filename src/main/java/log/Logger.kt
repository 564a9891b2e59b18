package log

import android.util.Log

/**
 * Writes debug-level messages to the Android log under one fixed app tag.
 */
object Logger {
    fun log(msg: String) {
        Log.d("daohang", msg)
    }
}
