/*
 * Supplies the Map<String, Any?> type that RtBusQueryLambda passes to Moshi for its JSON
 * parameters.
 */
package com.oblanor.daohang.module.planning

import com.ahzy.base.net.convert.TypeToken

class ParamsMapTypeToken : TypeToken<Map<String, Any?>>()
