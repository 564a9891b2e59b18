/*
 * Opens the search results screen for a tapped history keyword, using the view model's current
 * location and type 0.
 */
package com.oblanor.daohang.module.home

import android.view.View
import android.widget.TextView

class SearchRecordClickListener(
    private val fragment: SearchFragment,
    private val textView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The location must already be set when a chip is tapped, because a null location throws
        // here.
        SearchResultFragment.start(
            fragment, fragment.viewModel.location!!, textView.text.toString(), 0
        )
    }
}
