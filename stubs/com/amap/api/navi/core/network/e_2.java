// Stand-in for the AMap navigation SDK's internal e listener (obfuscated): told the result code of a
// TTS (speech) request.
package com.amap.api.navi.core.network;

public interface e_2 {
    void a(int msgId);
}
