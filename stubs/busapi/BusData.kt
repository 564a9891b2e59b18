// Stand-in for the bus API server's data (api.wxbus163.cn): two made-up cities with their lines,
// stations and places, for BusApiServer (and any other stand-in that needs the same stations).
package busapi

import kotlin.math.cos
import kotlin.math.sqrt

object BusData {
    class City(val cityid: String, val cityname: String, val lat: Double, val lng: Double)
    class Place(val city: City, val name: String, val address: String, val lat: Double, val lng: Double)
    /** A line in one direction (dir 0 as listed, 1 reversed); its number "K3", its name "K3路". */
    class Line(val city: City, val num: String, val dir: Int, val stations: List<Place>) {
        val id = "${city.cityid}_${num}_$dir"
        val name = "${num}路"
    }

    val cities = listOf(City("110100", "北京市", 39.9087, 116.3975), City("310100", "上海市", 31.2304, 121.4737))

    // "name:x,y[:address]" lies x steps east and y steps north of the city centre; a step is 500 m.
    private val stationText = listOf(
        "西客站:-4,0 文化宫:-2,0 人民广场:0,0 中心医院:2,0 东门:4,0 科技园:6,0 北湖公园:0,4 体育馆:0,2 火车站:0,-2 南湖:0,-4 大学城:-4,4 图书馆:-2,3 商业街:2,2",
        "人民广场:0,0 南京东路:2,0 外滩:4,0 豫园:4,-2")
    private val lineText = listOf(
        "1:西客站,文化宫,人民广场,中心医院,东门,科技园;2:北湖公园,体育馆,人民广场,火车站,南湖;K3:大学城,图书馆,体育馆,商业街,中心医院,火车站",
        "1:人民广场,南京东路,外滩,豫园")
    private val placeText = listOf(
        "人民公园:-1,-1:人民路1号 市政府:1,1:中山大街8号 第一中学:-3,1:学府路12号 软件大厦:6,1:科技园路3号 中心商场:2,2.5:商业街66号",
        "城隍庙:4,-2.5:方浜中路249号 东方商厦:1,0.5:南京东路300号")

    private fun parse(city: City, text: String) = text.split(" ").map { s ->
        val (name, xy) = s.split(":"); val (x, y) = xy.split(",").map { it.toDouble() * 500 }
        Place(city, name, s.split(":").getOrElse(2) { "${name}公交站" },
            city.lat + y / 111320, city.lng + x / (111320 * cos(Math.toRadians(city.lat))))
    }

    /** Bus stations; address "X公交站". */
    val stations: List<Place> = cities.indices.flatMap { parse(cities[it], stationText[it]) }
    val places: List<Place> = cities.indices.flatMap { parse(cities[it], placeText[it]) }
    val lines: List<Line> = cities.indices.flatMap { c ->
        lineText[c].split(";").flatMap { l ->
            val stops = l.substringAfter(":").split(",").map { n -> stations.first { it.city == cities[c] && it.name == n } }
            listOf(Line(cities[c], l.substringBefore(":"), 0, stops), Line(cities[c], l.substringBefore(":"), 1, stops.reversed()))
        }
    }

    /** The names of the lines stopping at a station, e.g. [1路, 2路]. */
    fun linesAt(station: Place) = lines.filter { it.dir == 0 && station in it.stations }.map { it.name }

    /** Metres between two points. */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dy = (lat2 - lat1) * 111320; val dx = (lng2 - lng1) * 111320 * cos(Math.toRadians((lat1 + lat2) / 2))
        return sqrt(dx * dx + dy * dy)
    }
}
