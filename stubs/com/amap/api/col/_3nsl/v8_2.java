// Stand-in for the AMap SDK's internal v8 exception reporter (obfuscated): logs a caught throwable
// under the class and method it was caught in.
package com.amap.api.col._3nsl;

import android.util.Log;

public final class v8_2 {
    private v8_2() {}

    public static void g(Throwable t, String className, String method) {
        Log.e(className, method, t);
    }
}
