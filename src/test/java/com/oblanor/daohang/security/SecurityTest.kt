/*
 * Robolectric tests, run at hdpi density, fix the behaviour of the SecurityUtils and
 * NetworkStatsUtil helpers by their return values and side effects. They cover AES encryption and
 * Base64 decryption, cache headers, lenient parsing, JSON lookups, request statistics, argument
 * checks, index and pixel helpers, crash keys and a plugin init runnable. Several helpers read or
 * write static state: SecurityUtils.appContext, xe.REPORTED, AppConfigHolder, TimeoutState and
 * LivePluginHelper. The tests set or clear that state themselves just before the calls they check.
 * Many assertions compare one list, so a single check covers several inputs.
 */
package com.oblanor.daohang.security

import android.util.Base64
import app.security.NetworkStatsUtil
import app.security.SecurityUtils
import com.ahzy.common.topon.TimeoutState
import com.amap.api.col._3nsl.xe
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.live.base.api.ILiveInitCallback
import com.bytedance.android.openliveplugin.LivePluginHelper
import com.bytedance.android.openliveplugin.LiveReflectFacade
import com.bytedance.dq.d.ox
import com.huawei.location.lite.common.exception.LocationServiceException
import com.oblanor.daohang.R
import config.AppConfigHolder
import crash.CrashReportData
import crash.CrashReportSink
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import prefs.SharedPrefsProvider
import settings.AppParams

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class SecurityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Key and IV are both 16 bytes: an AES-128 key and one AES block.
     */
    private val key = "0123456789abcdef".toByteArray()
    private val iv = "abcdefghijklmnop".toByteArray()

    @Test fun aesRoundTripGivesEmptyOnWrongKeyOrEmptyText() {
        // The non-ASCII text makes the round trip cover multi-byte UTF-8, because Kotlin's
        // toByteArray and String(bytes) both use UTF-8.
        val enc = SecurityUtils.encryptAes("你好 bus".toByteArray(), key, iv)
        val b64 = Base64.encodeToString(enc, Base64.NO_WRAP)
        assertEquals("你好 bus", String(SecurityUtils.decryptAes(enc, key, iv)))
        assertEquals("你好 bus", SecurityUtils.decryptBase64String(key, b64, iv))
        val wrong = "fedcba9876543210".toByteArray()
        // Failure comes back as an empty array, not an exception. Here the key is a wrong 16-byte
        // key; on the next line it is a 20-byte key, which is not a valid AES key length.
        assertEquals(0, SecurityUtils.decryptAes(enc, wrong, iv).size)
        assertEquals(0, SecurityUtils.decryptAes(enc, ByteArray(20), iv).size)
        // Empty plaintext also gives an empty array rather than one padded block.
        assertEquals(0, SecurityUtils.encryptAes(ByteArray(0), key, iv).size)
        // decryptBase64String gives "" for a wrong key, for empty input and for text that is not
        // Base64.
        assertEquals(listOf("", "", ""), listOf(wrong to b64, key to "", key to "not base64!!").map { SecurityUtils.decryptBase64String(it.first, it.second, iv) })
    }

    @Test fun headersContextAndDeviceChecks() {
        val prefs = SharedPrefsProvider.getPreferences(app)
        // Clearing first leaves only the ETag entry, so the empty If-Modified-Since shows how a
        // missing stored value is reported.
        prefs.edit().clear().putString("ETag_ucscomponent", "e1").commit()
        assertEquals(mapOf("ETag" to "e1", "If-Modified-Since" to ""), SecurityUtils.getCacheHeaders(app))
        // Resetting to null lets the next call set the context. The call after it, with a fresh
        // Application, must not replace it, so the first context wins.
        SecurityUtils.appContext = null
        SecurityUtils.initAppContext(app)
        SecurityUtils.initAppContext(android.app.Application())
        assertEquals(app, SecurityUtils.appContext)
        assertEquals(7, SecurityUtils.parseIntOrDefault("x", 7))
        // With a default of true, null and "yes" both give true while "FALSE" gives false, so
        // letter case does not matter.
        assertEquals(listOf(true, true, false), listOf(null, "yes", "FALSE").map { SecurityUtils.parseBooleanOrDefault(it, true) })
        // With a non-Huawei brand and manufacturer, the result depends only on the ROM string.
        // Once the manufacturer is HUAWEI, even "MIUI" counts.
        ShadowBuild.setBrand("google"); ShadowBuild.setManufacturer("google")
        assertEquals(listOf(true, false), listOf("EmotionUI_10", "MIUI").map { SecurityUtils.isEmui(it) })
        ShadowBuild.setManufacturer("HUAWEI")
        assertEquals(true, SecurityUtils.isEmui("MIUI"))
    }

    @Test fun jsonValuesAndNumericCheck() {
        val su = SecurityUtils()
        // The array holds JSON text, key and default. A present key gives its value, a missing key
        // gives the default, and unparsable JSON gives null rather than the default.
        assertEquals(listOf("1", "d", null), listOf("{\"a\":\"1\"}" to "a", "{\"a\":\"1\"}" to "b", "{oops" to "a").map { su.getJsonValue(null, arrayOf(it.first, it.second, "d")) })
        // Without a third element, a missing key gives null.
        assertNull(su.getJsonValue(null, arrayOf("{}", "a")))
        val n = NetworkStatsUtil()
        // On NetworkStatsUtil the same-named method checks whether the first element is numeric.
        // "NaN" passes; "abc", empty, null and an empty array all give false.
        assertEquals(listOf(true, true, false, false, false), listOf("3.5", "NaN", "abc", "", null).map { n.getJsonValue(null, arrayOf(it)) })
        assertEquals(false, n.getJsonValue(null, arrayOf()))
    }

    @Test fun statsSplitOnFirstQuestionMarkAndAreReported() {
        // req joins the path and parameter fields of the built JSON with '|' so each case compares
        // as one string.
        fun req(p: String) = JSONObject(NetworkStatsUtil.buildRequestStatsJson(p, false)).let { it.getString("RequestPath") + "|" + it.getString("RequestParm") }
        // The split is at the first '?' only when it is not at index 0. "/a?x=1&y=?2" keeps the
        // second '?' in the parameters, "/a?" has empty parameters, and "?x=1" stays whole as the
        // path.
        assertEquals(listOf("/a|x=1&y=?2", "/a|", "?x=1|", "|"), listOf("/a?x=1&y=?2", "/a?", "?x=1", "").map { req(it) })
        // REPORTED is a static list shared by all tests, so it is cleared before this test
        // compares its contents.
        xe.REPORTED.clear()
        NetworkStatsUtil.recordRequestStats(app, "/s?k=v", true)
        NetworkStatsUtil.recordResponseStats(app, "/s", 80, false)
        // Each record call adds one line. O006 carries the request JSON with IsCacheRequest; O002
        // carries ResponseTime and Success.
        assertEquals(listOf("sea 9.7.2 O006 {\"RequestPath\":\"/s\",\"RequestParm\":\"k=v\",\"IsCacheRequest\":true}",
            "sea 9.7.2 O002 {\"RequestPath\":\"/s\",\"ResponseTime\":80,\"Success\":false}"), xe.REPORTED)
    }

    @Test fun argumentChecksThrow10100() {
        // Valid input passes without a throw. checkNotNull accepts "" because only null fails it.
        NetworkStatsUtil.checkStringNotEmpty("T", "x"); NetworkStatsUtil.checkNotNull(String::class.java, "", "T")
        for (check in listOf({ NetworkStatsUtil.checkStringNotEmpty("T", "") }, { NetworkStatsUtil.checkNotNull(String::class.java, null, "T") }))
            // fail() sits inside the try but throws AssertionError, which this catch does not
            // take, so a missing throw still fails the test.
            try { check(); fail() } catch (e: LocationServiceException) {
                assertEquals(10100, e.errorCode)
                assert(e.message!!.startsWith("PARAM_ERROR:for ")) { e.message!! }
            }
    }

    @Test fun wrapIndexPixelsAndResourceIds() {
        // Expected results in order: 1073741821 and 1073741826 give 3. Int.MAX_VALUE / 2
        // (1073741823) and 1073741818 give 0. A size of 0 returns 7 unchanged. With the flag
        // false, 7 stays 7 although it is not below 5.
        assertEquals(listOf(3, 3, 0, 0, 7, 7), listOf(1073741821 to 5, 1073741826 to 5, Int.MAX_VALUE / 2 to 5, 1073741818 to 5, 7 to 0).map { NetworkStatsUtil.wrapIndex(it.first, it.second, true) } + NetworkStatsUtil.wrapIndex(7, 5, false))
        // At hdpi, 3 dp times 1.5 is 4.5, which comes out as 5.
        assertEquals(5, NetworkStatsUtil.dpToPx(3f))
        // A name resolves to the drawable of that name; an unknown name gives 0.
        assertEquals(listOf(R.drawable.ic_location, 0), listOf("ic_location", "nope").map { NetworkStatsUtil.getDrawableId(app, it) })
    }

    @Test fun uniqueKeyOnlyWhenEveryConditionHolds() {
        fun key(time: Long, aid: String, cfg: String, dq: String): Any? {
            // Both holders are static, so each call overwrites them before building the key.
            AppConfigHolder.appParams = AppParams(mapOf("aid" to aid)); AppConfigHolder.config = AppConfigHolder.Config(cfg)
            val sink = CrashReportSink(JSONObject())
            NetworkStatsUtil.setUniqueKey(CrashReportData(JSONObject().put("crash_time", time)), sink, ox(dq))
            return sink.payload.opt("unique_key")
        }
        // The key joins "android", the aid, the config, crash_time and the last argument with
        // underscores.
        assertEquals("android_1128_cfg9_1700000000000_did42", key(1700000000000, "1128", "cfg9", "did42"))
        // Each case breaks one condition: a zero crash time, an aid of "abc", a config of "0" or
        // empty, or an empty last argument. Any one of them leaves unique_key unset.
        assertEquals(listOf(null, null, null, null, null), listOf(key(0, "1128", "cfg9", "d"), key(1, "abc", "cfg9", "d"),
            key(1, "1128", "0", "d"), key(1, "1128", "", "d"), key(1, "1128", "cfg9", "")))
    }

    @Test fun ttsResultClampsCounterAndSetsInitError() {
        val n = NetworkStatsUtil()
        // TimeoutState is static, so counter and step are both set before each call. The pairs
        // compare (timeoutNum, initError).
        TimeoutState.timeoutNum = 1; TimeoutState.timeoutStep = 2
        n.a(10019)
        assertEquals(0 to true, TimeoutState.timeoutNum to TimeoutState.initError)
        TimeoutState.timeoutNum = 5; TimeoutState.timeoutStep = 1
        n.a(5)
        assertEquals(4 to false, TimeoutState.timeoutNum to TimeoutState.initError)
    }

    @Test fun liveInitRunnableAddsListenerAndExtraBeforeInit() {
        // Records appId and initExtra as they stand at the moment the finish callback fires.
        val seen = mutableListOf<String>()
        val listener = object : ILiveInitCallback {
            override fun onLiveInitFinish() { seen += "${LiveReflectFacade.appId} ${LiveReflectFacade.initExtra}" }
            override fun onLiveInitFailed(message: String?) { seen += "failed" }
        }
        // The Runnable class is looked up by its binary name and must have exactly one declared
        // constructor. isAccessible lets the test call that constructor directly.
        val ctor = Class.forName("com.bytedance.android.openliveplugin.LivePluginHelper\$1").declaredConstructors.single().apply { isAccessible = true }
        // stopAppLogOnEnterBackground is static and is set before each run. An empty app id leads
        // to onLiveInitFailed instead of the finish callback.
        for ((id, stop) in listOf("app-7" to true, "app-8" to false, "" to false)) {
            LivePluginHelper.stopAppLogOnEnterBackground = stop
            (ctor.newInstance(listener, ILiveHostContextParam.Builder(), app, id, true) as Runnable).run()
        }
        // Stopping on background adds stop_applog_on_background=1 to initExtra; otherwise
        // initExtra stays empty.
        assertEquals(listOf("app-7 {stop_applog_on_background=1}", "app-8 {}", "failed"), seen)
    }
}
