package com.oblanor.daohang.module.planning

import android.view.View
import android.view.ViewGroup
import com.oblanor.daohang.databinding.ActivityPlanningBinding

class ScrollMarginListener(val binding: ActivityPlanningBinding) : View.OnScrollChangeListener {

        private val startMargin = (binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

            val srcView = binding.scrollView

            // 随滚动收起顶部间距，最小保留 250
            val params = srcView.layoutParams as ViewGroup.MarginLayoutParams
            // The scroll offset is subtracted from the starting margin. For example, margin 400
            // with scrollY 100 gives 300, and the result never goes below 250.
            params.topMargin=(startMargin-scrollY).coerceAtLeast(250)
            // Assigning layoutParams back is what requests a new layout.
            binding.scrollView.layoutParams=params



    }
}
