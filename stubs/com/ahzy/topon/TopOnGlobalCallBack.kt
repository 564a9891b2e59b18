// Stand-in for the maker's TopOn global callback: the ad kinds an ad config names.
package com.ahzy.topon

object TopOnGlobalCallBack {
    enum class AdType { INTERSTITIAL, REWARD }
}
