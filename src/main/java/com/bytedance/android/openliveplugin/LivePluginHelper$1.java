/*
 * Deferred task that registers the caller's init callback, optionally adds a host init extra
 * asking to stop app logging in the background, then starts live initialization through the
 * reflection facade with a shared callback.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginHelper$1 implements Runnable {
    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application application;
    final String appId;
    final boolean runInLiveProcess;

    public LivePluginHelper$1(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application application, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.application = application;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        LivePluginHelper.addInitListener(this.liveInitCallback);
        // The flag is read when the task runs, not when it was created.
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap extra = new HashMap();
            extra.put("stop_applog_on_background", "1");
            this.builder.addHostInitExtra(extra);
        }

        // The caller's callback is not passed directly here; it was registered as a listener
        // above, and the shared INSTANCE is handed over instead.
        LiveReflectFacade.initLiveInPlugin(this.application, this.appId, this.builder, this.runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
