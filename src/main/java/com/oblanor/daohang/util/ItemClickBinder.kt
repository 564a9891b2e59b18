package com.oblanor.daohang.util

/** Hands a list adapter the function its item clicks call with the clicked position. */
object ItemClickBinder {
    /** An adapter whose item views call [onItemClick] with their position when clicked. */
    interface ItemClickable {
        var onItemClick: ((Int) -> Unit)?
    }

    @JvmStatic
    fun bind(adapter: ItemClickable, listener: (Int) -> Unit) {
        adapter.onItemClick = listener
    }
}
