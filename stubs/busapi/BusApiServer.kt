// Stand-in for the bus API server (api.wxbus163.cn/z_busapi/BusApi.php): a loopback HTTP server that
// answers the optypes luxian, rtbus, tfrone and transfer from BusData, within the city that cityid or
// cityname names (all cities when neither is sent), checking uname and keySecret
// (CodesUtils.encode(uname + key + optype)); its buses move with the clock.
package busapi

import busapi.BusData.Line
import busapi.BusData.Place
import com.ahzy.base.util.CodesUtils
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.roundToInt

object BusApiServer {
    private const val PATH = "/z_busapi/BusApi.php"
    const val SECONDS_PER_STOP = 30
    const val BUSES_PER_LINE = 3
    private const val MAX_WALK = 3000.0

    /** The time (ms) that places the buses; a test may fix it. */
    @JvmField var clock: () -> Long = System::currentTimeMillis
    // The account and its two keys: the app signs luxian with one, rtbus and tfrone with the other.
    private val accounts = mapOf("user@mail.example" to listOf("YOUR_API_KEY", "YOUR_KEY_SECRET"))
    private val moshi = Moshi.Builder().build()
    private var server: HttpServer? = null

    private class Bad(val code: String, msg: String) : Exception(msg)
    private class Ride(val line: Line, val i: Int, val j: Int) {
        val on get() = line.stations[i]
        val off get() = line.stations[j]
    }

    /** Starts on 127.0.0.1:[port] (0 = a free port) and returns its base URL, the value for "daohang.busapi.url". */
    @JvmStatic fun start(port: Int): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    @JvmStatic fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val found = ex.requestURI.path == PATH
        val answer = try {
            if (!found) throw Bad("10004", "接口不存在") else answer(params(ex))
        } catch (e: Bad) {
            error(e.code, e.message)
        } catch (e: Exception) {
            error("10005", e.toString())
        }
        val bytes = moshi.adapter(Any::class.java).toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (found) 200 else 404, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun params(ex: HttpExchange): Map<String, String> {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/json"))
            return moshi.adapter(Map::class.java).fromJson(body)!!.entries.associate { (k, v) -> "$k" to "$v" }
        fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
        return listOfNotNull(ex.requestURI.rawQuery, body).flatMap { it.split('&') }.filter { '=' in it }
            .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
    }

    private fun error(code: String, msg: String?) = mapOf("error_code" to code, "error_msg" to msg)
    private fun ok(list: Any) = mapOf("error_code" to "0", "error_msg" to "ok", "returl_list" to list)
    private fun need(p: Map<String, String>, name: String) = p[name]?.takeIf { it.isNotBlank() } ?: throw Bad("10003", "缺少参数$name")

    private fun answer(p: Map<String, String>): Map<String, Any?> {
        val optype = need(p, "optype")
        val uname = need(p, "uname")
        val keys = accounts[uname] ?: throw Bad("10001", "用户不存在")
        if (keys.none { CodesUtils.encode(uname + it + optype) == p["keySecret"] }) throw Bad("10002", "keySecret校验失败")
        val id = p["cityid"].orEmpty()
        val name = p["cityname"].orEmpty()
        val cities = BusData.cities.filter {
            (id.isEmpty() || id == it.cityid) && (name.isEmpty() || it.cityname.startsWith(name) || name.startsWith(it.cityname))
        }
        val lines = BusData.lines.filter { it.city in cities }
        return when (optype) {
            "luxian" -> need(p, "keywords").let { kw ->
                ok(lines.filter { it.name.contains(kw) || it.num == kw }.sortedBy { it.name != kw }.map {
                    mapOf("bus_linestrid" to it.id, "bus_linenum" to it.num, "bus_staname" to it.name,
                        "bus_stastan" to it.stations.first().name, "bus_endstan" to it.stations.last().name)
                })
            }
            "rtbus" -> rtbus(lines.find { it.id == need(p, "bus_linestrid") } ?: throw Bad("20001", "线路不存在"))
            "tfrone" -> need(p, "keywords").let { kw ->
                ok(points(cities).filter { it.name.contains(kw) }.map {
                    mapOf("xyname" to it.name, "xyaddress" to it.address, "lng" to it.lng, "lat" to it.lat)
                })
            }
            "transfer" -> ok(transfer(lines, point(cities, need(p, "start"), "起点"), point(cities, need(p, "end"), "终点")))
            else -> throw Bad("10003", "未知的optype: $optype")
        }
    }

    private fun rtbus(line: Line): Map<String, Any?> {
        val st = line.stations
        val n = st.size
        val t = clock() / 1000.0 / SECONDS_PER_STOP + Math.floorMod(line.id.hashCode(), n)
        val buses = (0 until BUSES_PER_LINE).map { b ->
            val pos = (t + b * n.toDouble() / BUSES_PER_LINE) % n
            val i = pos.toInt()
            val a = st[i]
            val c = st[minOf(i + 1, n - 1)]
            mapOf("busid" to "${line.id}_${b + 1}", "dis_stat" to i + 1,
                "lat" to a.lat + (c.lat - a.lat) * (pos - i), "lng" to a.lng + (c.lng - a.lng) * (pos - i))
        }
        return ok(mapOf(
            "lineinfo" to mapOf("bus_linestrid" to line.id, "bus_linenum" to line.num, "bus_staname" to line.name,
                "sta_sta" to st.first().name, "end_sta" to st.last().name),
            "stations" to st.mapIndexed { i, s -> mapOf("bus_staname" to s.name, "bus_stanum" to i + 1, "lat" to s.lat, "lng" to s.lng) },
            "buses" to buses))
    }

    private fun points(cities: List<BusData.City>) = (BusData.places + BusData.stations).filter { it.city in cities }

    /** "lng,lat", or the name of a place or station. */
    private fun point(cities: List<BusData.City>, s: String, label: String): Place {
        Regex("""\s*(-?[\d.]+)\s*,\s*(-?[\d.]+)\s*""").matchEntire(s)?.let {
            return Place(BusData.cities[0], label, s, it.groupValues[2].toDouble(), it.groupValues[1].toDouble())
        }
        val all = points(cities)
        return all.firstOrNull { it.name == s } ?: all.firstOrNull { it.name.contains(s) }
            ?: all.filter { s.contains(it.name) }.maxByOrNull { it.name.length } ?: throw Bad("20002", "未找到地点$s")
    }

    private fun dist(a: Place, b: Place) = BusData.distance(a.lat, a.lng, b.lat, b.lng)

    /** The three quickest plans of one ride or two with a change at a shared station. */
    private fun transfer(lines: List<Line>, from: Place, to: Place): List<Map<String, Any>> {
        val rides = lines.flatMap { l -> l.stations.indices.flatMap { i -> (i + 1 until l.stations.size).map { Ride(l, i, it) } } }
        val plans = rides.filter { dist(from, it.on) <= MAX_WALK }.flatMap { r1 ->
            val direct = if (dist(r1.off, to) <= MAX_WALK) listOf(listOf(r1)) else emptyList()
            direct + rides.filter { it.on === r1.off && it.line.num != r1.line.num && dist(it.off, to) <= MAX_WALK }.map { listOf(r1, it) }
        }
        return plans.map { plan(from, to, it) }.sortedBy { it.first }.map { it.second }.distinctBy { it["xytitle"] }.take(3)
    }

    private fun plan(from: Place, to: Place, rides: List<Ride>): Pair<Double, Map<String, Any>> {
        val info = mutableListOf<Map<String, String>>()
        fun step(type: String, sta: String, msg: String = "") = info.add(mapOf("stype" to type, "staname" to sta, "msg" to msg))
        var at = from
        var walk = 0.0
        var ride = 0.0
        var stops = 0
        for (r in rides) {
            val w = dist(at, r.on)
            walk += w
            step("2", r.on.name, if (at === from) "从${from.name}步行${w.roundToInt()}米至${r.on.name}" else "站内换乘")
            step("1", r.on.name)
            for (k in r.i + 1 until r.j) step("3", r.line.stations[k].name)
            step("4", r.off.name)
            for (k in r.i until r.j) ride += dist(r.line.stations[k], r.line.stations[k + 1])
            stops += r.j - r.i
            at = r.off
        }
        val w = dist(at, to)
        walk += w
        step("2", to.name, (if (w < 1) "" else "步行${w.roundToInt()}米") + "到达${to.name}")
        val minutes = walk / 80 + stops * 3 + (rides.size - 1) * 5
        return minutes to mapOf("xytitle" to rides.joinToString("→") { it.line.name }, "xydurtime" to "${minutes.roundToInt()}分钟",
            "xcdist" to "%.1fkm".format(Locale.ROOT, (walk + ride) / 1000), "xcprice" to "${rides.size * 2}元", "lineinfo" to info)
    }
}
