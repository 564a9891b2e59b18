package clickbinding

import android.view.View

/** Binding adapter: a bound view's click goes to the given listener. */
object ViewClickBindingAdapter {
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
