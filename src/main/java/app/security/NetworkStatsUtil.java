/*
 * Builds small JSON records about network requests and responses and hands them, with a Context,
 * to `we` and `xe`. It also holds static helpers: argument checks that throw
 * LocationServiceException, dp-to-pixel rounding, looping index wrapping, resource-id lookup,
 * crash unique-key stamping, a TimeoutState callback and a numeric-argument test. The two build
 * methods produce the text that the two record methods send. If building fails anywhere, the
 * result is null, and the record methods then send nothing. Resource lookups share the packageName
 * and resources fields, which are filled from the first Context passed in.
 */
package app.security;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.ahzy.common.topon.TimeoutState;
import com.amap.api.col._3nsl.dd;
import com.amap.api.col._3nsl.v8_2;
import com.amap.api.col._3nsl.we;
import com.amap.api.col._3nsl.xe;
import com.amap.api.navi.core.network.e_2;
import com.bytedance.dq.d.ox;
import com.huawei.location.lite.common.exception.LocationServiceException;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfigHolder;
import crash.CrashReportData;
import crash.CrashReportSink;
import diagnostics.LogUtil;
import errors.ErrorMessages;
import functions.JsonValueExtractor;
import settings.AppParams;

/**
 * Implements e_2 through a(int) and JsonValueExtractor through getJsonValue; every other member is
 * static.
 */
public final class NetworkStatsUtil implements e_2, JsonValueExtractor {
    /**
     * Filled by getResourceId on its first call and reused by every later lookup, whatever Context
     * is passed then.
     */
    public static String packageName;
    /**
     * Cached the same way as packageName, so later lookups use the Resources of the first Context
     * seen.
     */
    public static Resources resources;
    /**
     * Created on the first recordResponseStats call that has JSON to send, then reused;
     * recordRequestStats builds its own instance each time instead.
     */
    public static we statsReporter;
    public static volatile byte ok = -1;
    public static volatile String appKey = "";
    public static volatile String alpha = "";
    public static volatile String beta = "";
    public static volatile String gamma = "";
    public static volatile String delta = "";
    public static volatile String epsilon = "";
    public static volatile String zeta = "";
    public static volatile String eta = "";
    public static volatile String theta = "";
    public static volatile String iota = "";
    public static volatile int counter;
    public static volatile String kappa = "";


    /**
     * Writes a fixed three-key object: the path is escaped by jsonText, and the time and flag are
     * written as a bare JSON number and boolean. For example, ("/a", 120, true) gives
     * {"RequestPath":"/a","ResponseTime":120,"Success":true}, and a null path is written as the
     * text null.
     */
    public static String buildResponseStatsJson(String requestPath, long responseTime, boolean isSuccess) {
        try {
            StringBuilder json = new StringBuilder();
            json.append("{");
            json.append("\"RequestPath\":\"").append(jsonText(requestPath)).append("\"");
            json.append(",\"ResponseTime\":").append(responseTime);
            json.append(",\"Success\":").append(isSuccess);
            json.append("}");
            return json.toString();
        } catch (Throwable t) {
            v8_2.g(t, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }

    /** The text as a JSON string's content: backslashes and quotes escaped. */
    private static String jsonText(String text) {
        // String.valueOf turns null into the letters null rather than throwing. Backslashes are
        // doubled first, so the backslashes added before quotes are not doubled again.
        return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Splits at the first '?': "/a?x=1&y=2" gives RequestPath "/a" and RequestParm "x=1&y=2",
     * while "/a?" gives an empty RequestParm.
     */
    public static String buildRequestStatsJson(String requestPath, boolean isCacheRequest) {
        try {
            StringBuilder json = new StringBuilder();
            // A null path throws here, and the catch below turns that into a null result, which
            // recordRequestStats skips.
            int indexOfParm = requestPath.indexOf("?");
            int length = requestPath.length();
            String requestParm = "";
            // Only a '?' after position 0 splits the text; with none, or one at the start, the
            // whole text stays the path and RequestParm stays empty.
            if (indexOfParm > 0) {
                String path = requestPath.substring(0, indexOfParm);
                if (indexOfParm + 1 < length) {
                    requestParm = requestPath.substring(indexOfParm + 1);
                }
                requestPath = path;
            }

            json.append("{");
            json.append("\"RequestPath\":\"").append(jsonText(requestPath)).append("\"");
            json.append(",\"RequestParm\":\"").append(jsonText(requestParm)).append("\"");
            json.append(",\"IsCacheRequest\":").append(isCacheRequest);
            json.append("}");
            return json.toString();
        } catch (Throwable t) {
            v8_2.g(t, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }

    /**
     * Sends nothing when building returns null or empty text; otherwise the JSON is passed to the
     * shared instance before that instance and the context go to xe.c.
     */
    public static void recordResponseStats(Context context, String requestPath, long responseTime, boolean isSuccess) {
        try {
            String json = buildResponseStatsJson(requestPath, responseTime, isSuccess);
            if (json != null && json.length() > 0) {
                // The instance keeps the Context that built it; later calls pass their own context
                // only to xe.c.
                if (statsReporter == null) {
                    statsReporter = new we(context, "sea", "9.7.2", "O002");
                }

                statsReporter.a(json);
                xe.c(statsReporter, context);
            }
        } catch (Throwable t) {
            v8_2.g(t, "StatisticsUtil", "recordResponseAction");
        }
    }

    public static void recordRequestStats(Context context, String requestPath, boolean isCacheRequest) {
        try {
            String json = buildRequestStatsJson(requestPath, isCacheRequest);
            if (json != null && json.length() > 0) {
                // A fresh instance on every call, with its own fixed last argument, unlike the
                // cached one used for responses.
                we reporter = new we(context, "sea", "9.7.2", "O006");
                reporter.a(json);
                xe.c(reporter, context);
            }
        } catch (Throwable t) {
            v8_2.g(t, "StatisticsUtil", "recordResponseAction");
        }

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw; the message is ErrorMessages text
     * for code 10100 plus ":for String".
     */
    public static void checkStringNotEmpty(String tag, String value) {
        if (TextUtils.isEmpty(value)) {
            LogUtil.error(tag, "checkString, string is empty");
            throw new LocationServiceException(10100, ErrorMessages.getMessage(10100) + ":for String");
        }
    }

    /**
     * The last argument is only the log tag.
     */
    public static void checkNotNull(Class clazz, Object object, String tag) {
        // The class reaches the log and the exception text through its toString, for example
        // "class java.lang.String".
        if (object == null) {
            LogUtil.error(tag, "checkNullObject, Object is null:for object name is " + clazz);
            throw new LocationServiceException(10100, ErrorMessages.getMessage(10100) + ":for object name is " + clazz);
        }
    }

    public static final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px. Density comes from the system display metrics, not from a Context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * With infiniteLoop, Integer.MAX_VALUE / 2 (1073741823) counts as index 0 and positions map
     * into 0..count-1 in both directions; otherwise, or when count is 0, i is returned unchanged.
     */
    public static int wrapIndex(int i, int count, boolean infiniteLoop) {
        if (count == 0) {
            return i;
        }
        if (infiniteLoop) {
            int index = i - (Integer.MAX_VALUE / 2);
            // Below the middle, the distance is folded back from the end: with count 5, i =
            // 1073741821 gives index -2, current 2 and result 3, and a multiple of count gives 0.
            if (index < 0) {
                int current = Math.abs(index) % count;
                if (current == 0) {
                    return current;
                }
                return count - current;
            } else {
                // At or above the middle a plain remainder is enough: with count 5, i = 1073741828
                // gives index 5 and result 0.
                return index % count;
            }
        }
        return i;
    }

    /**
     * Resolves through the cached package and Resources, so an unknown name gives 0.
     */
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    /**
     * Puts unique_key into payload only when all of these hold: the header has a positive
     * crash_time, aid is a positive integer string, the config id is neither empty nor "0", and
     * dq() is non-empty. With aid "7", config id "c1" and crash_time 1234, the key is
     * android_7_c1_1234_ followed by dq(); any unmet condition leaves payload untouched.
     */
    public static void setUniqueKey(CrashReportData crashReportData, CrashReportSink crashReportSink, ox crashReportDataBasic) {
        JSONObject header = crashReportData.header;
        if (header != null && crashReportDataBasic != null) {
            String uniqueKey;
            long crashTime = header.optLong("crash_time");
            String aidText = "";
            AppParams appParams = AppConfigHolder.appParams;
            if (appParams != null) {
                Object obj = appParams.getParams().get("aid");
                if (obj instanceof String) {
                    aidText = (String) obj;
                }
            }
            int aId = 0;
            if (!TextUtils.isEmpty(aidText)) {
                // A non-numeric aid leaves aId at 0, which then fails the check below instead of
                // throwing.
                try {
                    aId = Integer.parseInt(aidText);
                } catch (NumberFormatException ex) {
                }
            }

            String configId = AppConfigHolder.getConfig().getId();
            if (crashTime > 0L && aId > 0 && !TextUtils.isEmpty(configId) && !"0".equals(configId) && !TextUtils.isEmpty(crashReportDataBasic.dq())) {
                try {
                    uniqueKey = "android_" + aId + "_" + configId + "_" + crashTime + "_" + crashReportDataBasic.dq();
                    // With a null payload, the key is built but not stored.
                    if (crashReportSink.payload != null) {
                        crashReportSink.payload.put("unique_key", uniqueKey);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public static int getResourceId(Context context, String name, String defaultType) {
        if (resources == null) {
            resources = context.getResources();
        }

        if (packageName == null) {
            packageName = context.getPackageName();
        }

        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // package.
        return resources.getIdentifier(name, defaultType, packageName);
    }

    /**
     * Lowers TimeoutState.timeoutNum by timeoutStep and sets initError only for the four codes
     * below; any other code clears it.
     */
    @Override
    public final void a(int msgId) {
        boolean isInitError = false;
        if (msgId == 10019 || msgId == 10020 || msgId == 10003 || msgId == 40000) {
            isInitError = true;
        }
        try {
            TimeoutState.timeoutNum -= TimeoutState.timeoutStep;
            // Clamps at zero: a count of 3 with step 5 becomes -2, then 0.
            if (TimeoutState.timeoutNum < 0) {
                TimeoutState.timeoutNum = 0;
            }
            TimeoutState.initError = isInitError;
        } catch (Throwable t) {
            dd.h("AliTTS", "onResult", t);
        }
    }

    @Override
    public Object getJsonValue(JSONObject params, Object[] args) {
        boolean result = false;
        if (args != null && args.length > 0) {
            try {
                Object value = args[0];
                Double.parseDouble(String.valueOf(value));
                result = true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return result;
    }
}
