// Stand-in for the AMap SDK's internal dd logger (obfuscated): logs a failure of a tagged operation.
package com.amap.api.col._3nsl;

import android.util.Log;

public final class dd {
    private dd() {}

    public static void h(String tag, String operation, Throwable t) {
        Log.e(tag, operation, t);
    }
}
