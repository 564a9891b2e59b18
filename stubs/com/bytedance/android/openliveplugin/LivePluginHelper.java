// Stand-in for the ByteDance open-live plugin's LivePluginHelper: the init listeners (told through the
// shared LiveInitCallback.INSTANCE when init finishes or fails) and the stop-applog-in-background switch.
// Its init runnable LivePluginHelper$1 is the project's own file, so this class holds no anonymous class.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LivePluginHelper {
    private static final List<ILiveInitCallback> initListeners = new CopyOnWriteArrayList<>();
    public static volatile boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {}

    public static void addInitListener(ILiveInitCallback listener) {
        if (listener != null && !initListeners.contains(listener)) initListeners.add(listener);
    }

    public static boolean getStopAppLogOnEnterBackground() { return stopAppLogOnEnterBackground; }

    public static final class LiveInitCallback implements ILiveInitCallback {
        public static final LiveInitCallback INSTANCE = new LiveInitCallback();

        private LiveInitCallback() {}

        @Override public void onLiveInitFinish() {
            for (ILiveInitCallback l : initListeners) l.onLiveInitFinish();
        }

        @Override public void onLiveInitFailed(String message) {
            for (ILiveInitCallback l : initListeners) l.onLiveInitFailed(message);
        }
    }
}
