package listener

import android.view.View

/** Click on a list row: the row view, the clicked view, the row's item and its position. */
interface ItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
