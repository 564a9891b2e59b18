/*
 * Sorts BusesRes items with the largest dis_stat first; a null item or dis_stat throws
 * NullPointerException.
 */
package com.oblanor.daohang.module.bus

import com.oblanor.daohang.data.net.rtbus.BusesRes

//实现比较器接口,并实现comper(A,B)方法
class DisStatComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1 as BusesRes?
        val b = o2 as BusesRes?
        //降序
        return b?.dis_stat!!.compareTo(a?.dis_stat!!)
    }
}
