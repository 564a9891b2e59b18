// Stand-in for the phone: starts the bus API stand-in on loopback, launches the manifest's launcher
// activity under Robolectric, lets the splash finish, prints the texts that the screen shows (top to
// bottom) and writes a PNG of it. Arguments: the build folder, then settings as key=value pairs
// (Java system properties such as the location fix, channel and audit mode).
package phone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import busapi.BusApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = System.getProperty("daohang.gps", "on") !in listOf("off", "false")
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each started activity is built in turn until the screen stops moving on (the splash ends).
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            intent = null
            for (i in 0 until 200) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity ?: continue
                break
            }
        }
        val root = activity!!.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: ${activity.javaClass.name}")
        texts(root).sortedWith(compareBy({ it.first }, { it.second })).forEach { println(it.third) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("phone.png"))
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $png")
    }

    private fun texts(v: View): List<Triple<Int, Int, String>> {
        if (!v.isShown) return emptyList()
        if (v is ViewGroup) return (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        val text = (v as? TextView)?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return emptyList()
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return listOf(Triple(at[1], at[0], text))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            args.drop(1).filter { it.contains('=') }.forEach { System.setProperty(it.substringBefore('='), it.substringAfter('=')) }
            System.setProperty("phone.png", File(args.firstOrNull() ?: ".", "phone.png").absolutePath)
            if (System.getProperty("daohang.busapi.url") == null) System.setProperty("daohang.busapi.url", BusApiServer.start(0))
            val result = JUnitCore.runClasses(PhoneLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            BusApiServer.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
