// Stand-in for the AMap SDK's internal statistics uploader (obfuscated "xe"): reports the entries a
// record has not reported yet, each as "sdk version type json", into a log that can be read back.
package com.amap.api.col._3nsl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class xe {
    public static final List<String> REPORTED = new ArrayList<>();

    private xe() {}

    public static void c(we record, Context context) {
        synchronized (record) {
            for (; record.reported < record.entries.size(); record.reported++) {
                synchronized (REPORTED) {
                    REPORTED.add(record.sdk + " " + record.version + " " + record.type + " " + record.entries.get(record.reported));
                }
            }
        }
    }
}
