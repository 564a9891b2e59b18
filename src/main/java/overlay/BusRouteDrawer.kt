/*
 * Turns the rtbus answer's station and bus entries into map points, skipping any entry that lacks
 * a latitude or a longitude. It draws the stations as one polyline and puts a marker on every
 * station and bus. removeFromMap takes off what addToMap recorded. With a null map, addToMap and
 * zoomToSpan do nothing.
 */
package overlay

import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.oblanor.daohang.data.net.rtbus.RtBus

/** Draws one rtbus answer on the map: its stations joined by a line, a marker per station and per bus. */
class BusRouteDrawer(private val aMap: AMap?, private val bus: RtBus) {
    private var line: Polyline? = null
    private val markers = ArrayList<Marker>()

    /**
     * Computed anew on every read; no list of points is kept.
     */
    private val stationPoints: List<LatLng>
        get() = bus.returl_list?.stations.orEmpty().mapNotNull { s -> s.lat?.let { lat -> s.lng?.let { LatLng(lat, it) } } }

    private val busPoints: List<LatLng>
        get() = bus.returl_list?.buses.orEmpty().mapNotNull { b -> b.lat?.let { lat -> b.lng?.let { LatLng(lat, it) } } }

    fun addToMap() {
        val map = aMap ?: return
        // The line runs through stations in list order, so a skipped station simply joins its
        // neighbours directly.
        line = map.addPolyline(PolylineOptions().addAll(stationPoints).width(12f).color(Color.parseColor("#0046EB")))
        (stationPoints + busPoints).forEach { markers.add(map.addMarker(MarkerOptions().position(it))) }
    }

    fun removeFromMap() {
        line?.remove()
        line = null
        markers.forEach { it.remove() }
        markers.clear()
    }

    /** Moves the camera so every station of the line is in view. */
    fun zoomToSpan() {
        val points = stationPoints
        if (aMap == null || points.isEmpty()) return
        val bounds = LatLngBounds.Builder()
        points.forEach { bounds.include(it) }
        // The 100 is padding in pixels kept clear around the bounds of the stations.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }
}
