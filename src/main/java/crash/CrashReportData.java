package crash;

import org.json.JSONObject;

/** A crash report as collected: its header (crash_time etc.). */
public final class CrashReportData {
    public final JSONObject header;

    public CrashReportData(JSONObject header) { this.header = header; }
}
