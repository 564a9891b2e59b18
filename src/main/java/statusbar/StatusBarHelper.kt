/*
 * Changes window flags and system UI visibility bits of an activity; a null activity or window is
 * ignored.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Draws the screen under a transparent status bar, and turns its icons dark for light pages. */
object StatusBarHelper {
    fun setTranslucentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // The translucent flag has to be cleared and bar backgrounds enabled, or the transparent
        // statusBarColor set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // OR keeps flags already set; layout fullscreen makes content start under the bar, so a
        // page has to leave room at its top itself.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // Asks for dark icons by adding the flag; nothing here ever removes it again.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
