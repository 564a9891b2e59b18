/*
 * Wraps a function as a LiveData Observer, passing each changed value straight to it.
 */
package com.oblanor.daohang.module.planning

import androidx.lifecycle.Observer

// 自定义的Observer类，接收一个函数
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // 调用传入的函数处理数据变化事件
        function(t)
    }
}
