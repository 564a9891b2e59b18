package adapter

import android.view.View

/** Binding adapters: a click that runs a function object, and visibility from a boolean. */
object ClickBindingAdapter {
    @JvmStatic
    fun setOnClick(view: View, action: kotlin.jvm.functions.Function0<Unit>?) {
        view.setOnClickListener(action?.let { a -> View.OnClickListener { a.invoke() } })
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
