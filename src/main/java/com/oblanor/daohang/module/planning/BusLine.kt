/*
 * Holds one bus line entry: its up value, the varSta stop list and the optional upStep, down and
 * downStep strings. Equality and hashing use all five fields.
 */
package com.oblanor.daohang.module.planning

class BusLine(
    val up: String,
    varSta: ArrayList<String>,
) {
    var upStep: String? = ""
    /**
     * Exposes the constructor's ArrayList as a read-only List, and equality compares its elements
     * in order.
     */
    val varSta: List<String> = varSta
    var down: String? = ""
    var downStep: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusLine) return false

        if (up != other.up) return false
        if (upStep != other.upStep) return false
        if (varSta != other.varSta) return false
        if (down != other.down) return false
        if (downStep != other.downStep) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals checks, using the factor 31 and 0 for nulls,
        // so equal lines get equal hashes.
        var result = up.hashCode()
        result = 31 * result + (upStep?.hashCode() ?: 0)
        result = 31 * result + varSta.hashCode()
        result = 31 * result + (down?.hashCode() ?: 0)
        result = 31 * result + (downStep?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Line(up=$up, upStep=$upStep, varSta=$varSta, down=$down, downStep=$downStep)"
    }


}
