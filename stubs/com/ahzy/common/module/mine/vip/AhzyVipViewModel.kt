// Stand-in for the maker's VIP view model and its billing: a small made-up goods list, and a
// billing that answers unpaid.
package com.ahzy.common.module.mine.vip

import android.app.Application
import android.util.Log
import com.ahzy.common.module.base.AhzyViewModel
import java.lang.ref.WeakReference

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    class Good(val name: String, val price: String)

    private var action: WeakReference<AhzyVipFragment<*>>? = null

    /** The page that receives the billing answers. */
    fun setViewModelAction(fragment: AhzyVipFragment<*>) {
        action = WeakReference(fragment)
    }

    fun loadGoods(config: Int?): List<Good> = GOODS.also { Log.i("AhzyVip", "goods for config $config: ${it.size}") }

    /** Asks the billing to buy good; the answer is the paid state, which a purchase never sets. */
    fun purchase(good: Good): Boolean {
        Log.i("AhzyVip", "purchase ${good.name} ¥${good.price}: paid=$paid")
        action?.get()?.onPayResult(paid)
        return paid
    }

    fun recheck(): Boolean = paid

    companion object {
        private val GOODS = listOf(Good("月度会员", "18.00"), Good("季度会员", "45.00"), Good("年度会员", "128.00"))

        private const val paid = false

        @JvmStatic
        fun isVip(): Boolean = paid
    }
}
