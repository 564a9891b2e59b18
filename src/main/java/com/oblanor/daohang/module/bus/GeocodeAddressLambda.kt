package com.oblanor.daohang.module.bus

import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch

class GeocodeAddressLambda(private val targetInstance: BusPageFragment) : (String) -> Unit {
            override fun invoke(adcode: String) {
                val geocodeSearch = GeocodeSearch(targetInstance.context)
                val geocodeListener = GeocodeListener(targetInstance, adcode)
                geocodeSearch.setOnGeocodeSearchListener(geocodeListener)
                // The adcode is both the place name and the city to search in.
                val query = GeocodeQuery(adcode, adcode)
                geocodeSearch.getFromLocationNameAsyn(query)
                // Weather loads at once and does not wait for the geocode result.
                targetInstance.viewModel.loadWeather(adcode)
            }
        }
