package functionbinding

import android.view.View

/** Binding adapter: a bound view's click runs the given function. */
object ClickBindingAdapter {
    @JvmStatic
    fun setClickListener(view: View, action: (() -> Unit)?) {
        view.setOnClickListener(action?.let { a -> View.OnClickListener { a() } })
    }
}
