/*
 * On a click, opens BusAmapFragment through ActivityRouter for one nearby bus, passing the chosen
 * bus, the whole list, the station name, the fragment's city info and its coordinates as extras.
 */
package com.oblanor.daohang.module.bus

import android.view.View
import com.ahzy.base.util.ActivityRouter
import com.oblanor.daohang.data.bean.NearbyBusBean

class NearbyBusClickListener(
            private val fragment: BusPageFragment,
            private val nearbyBuses: List<NearbyBusBean>,
            private val position: Int,
            private val stationName: String
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val latLng = fragment.latLng
                // While the fragment has no coordinates the click does nothing.
                if (latLng != null) {
                    // position must lie inside the list, or this throws
                    // IndexOutOfBoundsException.
                    val nearbyBus = nearbyBuses[position]
                    val router = ActivityRouter(fragment)
                    router.requestCode = 1101
                    // BusAmapViewModel reads these keys from its Bundle, so renaming one on either
                    // side leaves that value null there, or the station name at its default text.
                    router.putExtra("intent_near_by_bus_bean", nearbyBus)
                    router.putExtra("intent_city_list_params", fragment.cityInfo)
                    // 站点名与坐标各用一个键
                    router.putExtra("intent_lu_xian_bus_lng", latLng)
                    router.putExtra("intent_lu_xian_bus_station", stationName)
                    router.putExtra("intent_luxian_nearby_buslist", nearbyBuses)
                    router.startFragment(BusAmapFragment::class.java)
                }
            }
        }
