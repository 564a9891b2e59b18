// Stand-in for the AMap SDK's internal statistics record (obfuscated "we"): which SDK, version and
// statistic type it reports for (the context is not needed here), and every JSON entry it was given, kept in order for reading back.
package com.amap.api.col._3nsl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class we {
    public final String sdk, version, type;
    public final List<String> entries = new ArrayList<>();
    /** How many entries xe has already reported. */
    int reported;

    public we(Context context, String sdk, String version, String type) {
        this.sdk = sdk;
        this.version = version;
        this.type = type;
    }

    public synchronized void a(String entry) { entries.add(entry); }
}
