/*
 * Gathers static helpers for a security module. They cover AES/CBC/PKCS5Padding encryption and
 * decryption, text-to-boolean, int and float parsing with defaults, conditional-request headers
 * rebuilt from stored ETag and Last-Modified values, and checks of device build properties. The
 * crypto helpers return an empty array or empty string on bad input or failure instead of
 * throwing. isMiui keeps its outcome in static state (miuiChecked with d_2.a), so only its first
 * call probes the class loader. decryptBase64String chains t5_2.i into decryptAes, the Logger
 * methods do nothing, and getJsonValue reads one key from JSON text passed as arguments.
 */
package app.security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.col._3nsl.t5_2;
import com.amap.api.col._3nsl.w5_2;
import com.bytedance.dq.d.mn.d_2;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import functions.JsonValueExtractor;
import logging.Logger;
import prefs.SharedPrefsProvider;
import streams.IoUtils;

public final class SecurityUtils implements JsonValueExtractor, Logger {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Set by initAppContext from the first non-null Context, as its application context; later
     * calls leave it unchanged.
     */
    public static Context appContext;

    /**
     * Becomes true after the first isMiui call, whatever that call found, so later calls skip the
     * class probe.
     */
    public static boolean miuiChecked;

    /**
     * Logs through w5_2.e and returns the exception without throwing it; callers throw the result
     * themselves.
     */
    public static UcsException createUcsException(String tag, String message, Object[] args, long errorTypeId, String errorDesc) {
        w5_2.e(tag, message, args);
        return new UcsException(errorTypeId, errorDesc);
    }

    /**
     * Values that were never stored come back as empty strings, so both keys are always present;
     * with nothing stored, the map holds ETag="" and If-Modified-Since="".
     */
    public static HashMap getCacheHeaders(Context context) {
        HashMap headers = new HashMap();
        String etag = SharedPrefsProvider.getPreferences(context).getString("ETag_ucscomponent", "");
        String lastModified = SharedPrefsProvider.getPreferences(context).getString("Last-Modified_ucscomponent", "");
        headers.put("ETag", etag);
        headers.put("If-Modified-Since", lastModified);
        return headers;
    }

    public static void initAppContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Empty input, a null or shorter-than-16-byte key or IV, and each caught failure all give an
     * empty array, so an empty result means either empty data or failure.
     */
    public static byte[] decryptAes(byte[] text, byte[] sk, byte[] iv) {
        if (text.length == 0) {
            return new byte[0];
        }
        if (sk == null) {
            return new byte[0];
        }
        // Any length of 16 or more passes here, but AES keys must be 16, 24 or 32 bytes, so a
        // 20-byte key reaches cipher.init and ends in the InvalidKeyException branch.
        if (sk.length < 16) {
            return new byte[0];
        }
        if (iv == null) {
            return new byte[0];
        }
        // CBC needs an IV of exactly 16 bytes, so a longer one passes this check and then fails in
        // cipher.init with InvalidAlgorithmParameterException.
        if (iv.length < 16) {
            return new byte[0];
        }

        SecretKeySpec keySpec = new SecretKeySpec(sk, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new
                    IvParameterSpec(iv));
            // doFinal removes the padding. Ciphertext whose length is not a multiple of 16 ends in
            // IllegalBlockSizeException, and a wrong key or IV usually ends in
            // BadPaddingException; both return empty.
            return cipher.doFinal(text);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (InvalidAlgorithmParameterException e) {
            e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.getMessage();
        } catch (BadPaddingException e) {
            e.getMessage();
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return new byte[0];
    }

    /**
     * Only "true" or "false", in any letter case, are parsed; "yes", "1", "" and null all give the
     * default.
     */
    public static boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        try {
            if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                return defaultValue;
            }
            return Boolean.parseBoolean(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so "42"
     * gives 42 while "4.2" or null give the default.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * The default comes first here, unlike parseIntOrDefault; "3.5" gives 3.5 and "x" gives the
     * default.
     */
    public static float parseFloatOrDefault(float defaultValue, String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Uses length checks like decryptAes and returns an empty array the same way. PKCS5 padding
     * always adds 1 to 16 bytes, so 20 bytes of data give 32 bytes out, and exactly 16 also give
     * 32.
     */
    public static byte[] encryptAes(byte[] data, byte[] sk, byte[] iv) {
        if (data == null) {
            return new byte[0];
        }
        if (data.length == 0) {
            return new byte[0];
        }
        if (sk.length < 16) {
            return new byte[0];
        }
        if (iv.length < 16) {
            return new byte[0];
        }
        SecretKeySpec keySpec = new SecretKeySpec(sk, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (InvalidAlgorithmParameterException e) {
            e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.getMessage();
        } catch (BadPaddingException e) {
            e.getMessage();
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return new byte[0];
    }

    /**
     * Turns cipherText into bytes with t5_2.i, decrypts them with decryptAes and reads the result
     * as UTF-8. An empty array from decryptAes therefore also ends as "".
     */
    public static String decryptBase64String(byte[] sk, String cipherText, byte[] iv) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        if (sk == null) {
            return "";
        }
        if (sk.length < 16) {
            return "";
        }
        if (iv.length < 16) {
            return "";
        }
        try {
            byte[] cipherBytes = t5_2.i(cipherText);
            byte[] plainBytes = decryptAes(cipherBytes, sk, iv);
            // Java guarantees UTF-8 support, so the catch below is not expected to run.
            return new String(plainBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }

    }

    /**
     * All four Logger methods discard their arguments, so logging through this instance produces
     * no output.
     */
    @Override
    public final void error(String tag, String message) {
    }

    @Override
    public final void warn(String tag, String message) {
    }

    @Override
    public final void info(String tag, String message) {
    }

    @Override
    public final void debug(String tag, String message) {
    }

    /**
     * The first call tries to load the vendor Build class named below. Success sets d_2.a to true,
     * and failure leaves d_2.a as it was; either way miuiChecked stops retries, and later calls
     * just return d_2.a.
     */
    public static boolean isMiui() {
        if (!miuiChecked) {
            try {
                Class.forName("miui.os.Build");
                d_2.a = true;
                miuiChecked = true;
                return true;
            } catch (Exception e) {
                miuiChecked = true;
                return d_2.a;
            }
        }
        return d_2.a;
    }

    public static String getEmuiVersion() {
        BufferedReader reader = null;
        String result = null;
        try {
            // Runs getprop for a single property; readLine returns null when the output is empty,
            // so both an empty output and any failure give null.
            Process process = Runtime.getRuntime().exec("getprop ro.build.version.emui");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
        } catch (Throwable ignored) {
        } finally {
            // Closes the reader again when readLine or close threw before reaching the explicit
            // close.
            IoUtils.closeQuietly(reader);
        }

        return result;
    }

    public static boolean isEmui(String emuiVersion) {
        if (emuiVersion == null || TextUtils.isEmpty(emuiVersion)) {
            // falls back to the ro.build.version.emui property
            emuiVersion = getEmuiVersion();
        }

        if (!TextUtils.isEmpty(emuiVersion)) {
            // The lower-cased version text must start with the fixed prefix below; otherwise the
            // checks fall through to the build fields.
            if (emuiVersion.toLowerCase(Locale.getDefault()).startsWith("emotionui")) {
                return true;
            }
        }

        try {
            // Checks BRAND first and then MANUFACTURER for the same prefix; any throwable while
            // reading them gives false.
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase(Locale.getDefault()).startsWith("huawei")) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase(Locale.getDefault()).startsWith("huawei")) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public Object getJsonValue(JSONObject json, Object[] args) {
        String result = null;
        if (args != null && args.length == 3) {
            String jsonText = String.valueOf(args[0]);
            if (!TextUtils.isEmpty(jsonText)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonText);
                    String key = String.valueOf(args[1]);
                    if (!TextUtils.isEmpty(key)) {
                        String defaultValue = String.valueOf(args[2]);
                        result = jsonObject.optString(key, defaultValue);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        }
        return result;
    }

}
