// Stand-in for the ByteDance live SDK's ILiveInitCallback: told when the live plugin's init finishes or fails.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String message);
}
