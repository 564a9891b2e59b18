// Stand-in for the AMap SDK's internal w5 logger (obfuscated): logs an error, formatting the message
// with its arguments (the message as it is when it does not format).
package com.amap.api.col._3nsl;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class w5_2 {
    private w5_2() {}

    public static void e(String tag, String message, Object[] args) {
        String text = message;
        if (message != null && args != null && args.length > 0) {
            try {
                text = String.format(Locale.ROOT, message, args);
            } catch (IllegalFormatException ignored) {
            }
        }
        Log.e(tag, String.valueOf(text));
    }
}
