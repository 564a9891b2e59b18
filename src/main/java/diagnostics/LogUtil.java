/*
 * Static helper that writes one error-level line to the Android log under the caller's tag.
 */
package diagnostics;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void error(String tag, String message) { Log.e(tag, message); }
}
