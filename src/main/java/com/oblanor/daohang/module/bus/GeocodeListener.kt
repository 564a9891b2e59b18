/*
 * Handles the result of an AMap forward geocode of a city name and updates BusPageFragment with
 * it. The fragment's stored location is used instead of the geocoded point when its city matches,
 * and that point starts a nearby search and becomes the fragment's latLng. Then the city name is
 * matched against the view model's cityList to fill cityInfo, which becomes the view model's
 * selectedCity. Reverse geocode results are ignored.
 */
package com.oblanor.daohang.module.bus

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import android.text.TextUtils
import toast.ToastUtils

class GeocodeListener(
    private val fragment: BusPageFragment,
    private val cityName: String?
) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

    }

    /**
     * A failure code or an empty result returns early and leaves the fragment's city and location
     * unchanged. Only the first match is used; the located city keeps the fix itself.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) return
        if (result == null || result.geocodeAddressList == null || result.geocodeAddressList.size <= 0) return

        result.geocodeAddressList[0]?.let {
            // For example, if locationBean.cityName and cityName are both the same city, the
            // bean's lat and lng replace the geocoded coordinates.
            val fix = fragment.locationBean?.takeIf { bean -> bean.cityName == cityName }
            val point = if (fix != null) LatLonPoint(fix.lat, fix.lng) else it.latLonPoint
            BusPageFragment.searchNearbyPoi(fragment, cityName.orEmpty(), point)
            fragment.latLng = LatLng(
                point.latitude,
                point.longitude
            )
        }

        fragment.city = cityName
        // The double-bang throws NullPointerException if the listener was built with a null city
        // name.
        ToastUtils.showToast(fragment, cityName!!)

        fragment.viewModel.launch {
            //根据城市名匹配城市id

            for (i in 0 until fragment.viewModel.cityList!!.size) {

                if (TextUtils.equals(
                        fragment.city,
                        fragment.viewModel.cityList!![i].city
                    )
                ) {
                    // When cityInfo is null, matches change nothing.
                    fragment.cityInfo?.city = fragment.viewModel.cityList!![i].city
                    fragment.cityInfo?.cityid = fragment.viewModel.cityList!![i].cityid

                }
            }
        }

        // selectedCity refers to the same object as the fragment's cityInfo.
        fragment.viewModel.selectedCity = fragment.cityInfo
        fragment.viewModel.selectedCity?.city!!

    }
}
