// Stand-in for the ByteDance SDK's obfuscated device-info holder (com.bytedance.dq.d.mn.d): whether the
// device was found to run MIUI.
package com.bytedance.dq.d.mn;

public final class d_2 {
    public static volatile boolean a;

    private d_2() {}
}
