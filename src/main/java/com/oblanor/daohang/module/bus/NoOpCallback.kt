/*
 * A shared lambda that takes no arguments and does nothing.
 */
package com.oblanor.daohang.module.bus

val NoOpCallback = {}
