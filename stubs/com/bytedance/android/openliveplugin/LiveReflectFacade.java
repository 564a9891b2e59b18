// Stand-in for the ByteDance open-live plugin's LiveReflectFacade: starts the live plugin with the host's
// app id and parameters. No plugin is installed here, so init checks what it is given, keeps it for
// reading back (the extras as they were at init) and reports finish, or failure for a missing app
// context or app id, to the callback.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LiveReflectFacade {
    public static volatile String appId;
    public static volatile boolean runInLiveProcess;
    public static volatile Map<String, String> initExtra;

    private LiveReflectFacade() {}

    public static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder,
                                        boolean runInLiveProcess, ILiveInitCallback callback) {
        if (context == null || appId == null || appId.isEmpty() || builder == null) {
            if (callback != null) callback.onLiveInitFailed(context == null ? "context is null" : "appId or params missing");
            return;
        }
        LiveReflectFacade.appId = appId;
        LiveReflectFacade.runInLiveProcess = runInLiveProcess;
        LiveReflectFacade.initExtra = new LinkedHashMap<>(builder.hostInitExtra);
        if (callback != null) callback.onLiveInitFinish();
    }
}
