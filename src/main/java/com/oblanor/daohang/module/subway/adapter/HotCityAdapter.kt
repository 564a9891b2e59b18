package com.oblanor.daohang.module.subway.adapter

import com.oblanor.daohang.R

/**
 * The hot cities of CitySelectActivity, shown as chips.
 */
class HotCityAdapter : CityAdapter(R.layout.item_hot_city)
