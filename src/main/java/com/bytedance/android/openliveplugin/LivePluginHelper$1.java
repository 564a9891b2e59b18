package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginHelper$1 implements Runnable {
    final /* synthetic */ ILiveInitCallback val$liveInitCallback;
    final /* synthetic */ ILiveHostContextParam.Builder val$builder;
    final /* synthetic */ Application val$context;
    final /* synthetic */ String val$appId;
    final /* synthetic */ boolean val$runInLiveProcess;

    public LivePluginHelper$1(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application application, String appId, boolean runInLiveProcess) {
        super();
        this.val$liveInitCallback = liveInitCallback;
        this.val$builder = builder;
        this.val$context = application;
        this.val$appId = appId;
        this.val$runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The caller's callback is registered as a listener before initialization starts, since
        // the init call itself receives only the shared LiveInitCallback.INSTANCE.
        LivePluginHelper.addInitListener(this.val$liveInitCallback);
        // This extra has to go on the builder before the builder is passed to initLiveInPlugin
        // below.
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap extra = new HashMap();
            extra.put("stop_applog_on_background", "1");
            this.val$builder.addHostInitExtra(extra);
        }

        LiveReflectFacade.initLiveInPlugin(this.val$context, this.val$appId, this.val$builder, this.val$runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
