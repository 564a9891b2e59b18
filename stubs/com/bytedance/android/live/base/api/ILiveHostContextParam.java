// Stand-in for the ByteDance live SDK's ILiveHostContextParam: the host app's parameters for the live
// plugin; its Builder collects the extra init values (readable back from hostInitExtra).
package com.bytedance.android.live.base.api;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ILiveHostContextParam {
    class Builder {
        public final Map<String, String> hostInitExtra = new LinkedHashMap<>();

        public Builder addHostInitExtra(Map<String, String> extra) {
            if (extra != null) hostInitExtra.putAll(extra);
            return this;
        }
    }
}
