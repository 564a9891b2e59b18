// Stand-in for the AMap SDK's internal t5 helper (obfuscated): Base64 text to bytes; text that is not
// Base64 gives an empty array.
package com.amap.api.col._3nsl;

import android.util.Base64;

public final class t5_2 {
    private t5_2() {}

    public static byte[] i(String text) {
        if (text == null) return new byte[0];
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
