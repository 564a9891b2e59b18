package crash;

import org.json.JSONObject;

/** Where a crash report goes: the payload that is sent (unique_key etc.). */
public final class CrashReportSink {
    public final JSONObject payload;

    public CrashReportSink(JSONObject payload) { this.payload = payload; }
}
