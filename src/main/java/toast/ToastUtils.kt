/*
 * Finds a context from whatever screen piece is passed, falling back to the application. Shows a
 * short toast on the main thread, posting there when called from any other thread.
 */
package toast

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.oblanor.daohang.MyApplication

/** Short toasts from any screen piece; a target without a context (a closed dialog) uses the app. */
object ToastUtils {
    fun showToast(target: Any?, msg: CharSequence?) {
        // A Fragment or Dialog without a context, or a target of any other type, ends up with the
        // application.
        val context = when (target) {
            is Context -> target
            is Fragment -> target.context
            is View -> target.context
            is Dialog -> target.context
            else -> null
        } ?: MyApplication.me
        // Uses the application context, so the toast holds no reference to the screen; null text
        // shows as an empty toast.
        val show = { Toast.makeText(context.applicationContext, msg ?: "", Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }
}

/**
 * Fragment shortcut; a detached fragment has no context, so the application is used.
 */
fun Fragment.showToast(msg: CharSequence?) = ToastUtils.showToast(this, msg)
