// Stand-in for the maker's TopOn timeout state: the shared counters that the TTS result callback
// lowers and clamps.
package com.ahzy.common.topon

object TimeoutState {
    @JvmField var timeoutNum = 0
    @JvmField var timeoutStep = 1
    @JvmField var initError = false
}
