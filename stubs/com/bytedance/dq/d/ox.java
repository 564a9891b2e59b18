// Stand-in for the ByteDance crash SDK's obfuscated basic report data (com.bytedance.dq.d.ox): dq() is
// the report's install id, empty when the device has none yet.
package com.bytedance.dq.d;

public class ox {
    private final String installId;

    public ox(String installId) { this.installId = installId == null ? "" : installId; }

    public String dq() { return installId; }
}
