/*
 * Handles web events that carry a station name. A start event updates the view model's city name,
 * and an end event updates its search text.
 */
package com.oblanor.daohang.module.subway

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubwayStateCallback(
    private val fragment: SubwayFragment,
) : SubwayFragment.OnWebEventListener {

    override fun onStart(stationName: String) {
        // Runs on the main dispatcher in the fragment's lifecycle scope. A blank or
        // whitespace-only name leaves the value unchanged.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            stationName.takeIf(String::isNotBlank)?.let {
                fragment.viewModel.cityName.value = stationName
            }
        }
    }

    override fun onEnd(stationName: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            stationName.takeIf(String::isNotBlank)?.let {
                fragment.viewModel.searchText.value = stationName
            }
        }
    }
}
