/*
 * For a city name, starts an asynchronous geocode search whose result goes to a GeocodeListener
 * built from the fragment and that name, then has the fragment's view model load the same city's
 * live weather.
 */
package com.oblanor.daohang.module.bus

import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch

class GeocodeAddressLambda(private val fragment: BusPageFragment) : (String) -> Unit {
            override fun invoke(cityName: String) {
                val geocodeSearch = GeocodeSearch(fragment.context)
                val geocodeListener = GeocodeListener(fragment, cityName)
                geocodeSearch.setOnGeocodeSearchListener(geocodeListener)
                // The city name is both the place name and the city to search in.
                val query = GeocodeQuery(cityName, cityName)
                geocodeSearch.getFromLocationNameAsyn(query)
                fragment.viewModel.loadWeather(cityName)
            }
        }
