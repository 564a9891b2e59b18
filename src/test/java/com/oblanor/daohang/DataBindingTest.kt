/*
 * Robolectric tests of the generated data-binding code. Every layout known to
 * DataBinderMapperImpl, except fragment_navi, must inflate into its generated binding. A change to
 * AppViewModel's cityName must reach fragment_subway's views once the main looper has run. The
 * mapper must refuse a root whose tag names a different layout.
 */
package com.oblanor.daohang

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.oblanor.daohang.databinding.FragmentSubwayBinding
import com.oblanor.daohang.module.subway.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Layouts resolve themed attributes, so inflation goes through a wrapper carrying the app
     * theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyLayoutInflatesThroughTheMapper() {
        // fragment_navi holds a NavHostFragment, which inflates only in an activity (PlanningTest opens it).
        DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.filterKeys { it != "layout/fragment_navi_0" }.forEach { (tag, id) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
            // Generated binding classes end in BindingImpl, and the root view must map back to
            // that very binding object.
            assertTrue(tag, binding.javaClass.simpleName.endsWith("BindingImpl"))
            assertEquals(tag, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun liveDataChangeRerunsTheBinding() {
        // LiveData delivers only to a lifecycle that is at least STARTED, so the owner is kept
        // RESUMED to let the binding observe cityName.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val binding = DataBindingUtil.inflate<FragmentSubwayBinding>(inflater, R.layout.fragment_subway, null, false)
        val app = AppViewModel(RuntimeEnvironment.getApplication())
        // The owner is set before the view model, so the binding has a lifecycle to observe the
        // view model's LiveData with.
        binding.lifecycleOwner = owner
        binding.appViewModel = app
        // Binds the starting values first, so the text found later can only come from the change
        // below.
        binding.executePendingBindings()
        app.cityName.value = "广州市"
        // The rebinding is posted to the main looper and runs only once the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(binding.root).contains("广州市"))
    }

    @Test
    fun rootWithAnotherLayoutsTagIsRefused() {
        val view = inflater.inflate(R.layout.item_hot_city, null)
        // item_hot_city's root carries its own layout tag; passing it as item_city must fail with
        // the message below.
        val error = runCatching { DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_city) }.exceptionOrNull()
        assertEquals("The tag for item_city is invalid. Received: layout/item_hot_city_0", error?.message)
    }

    /**
     * Collects the text of every TextView in the tree, depth first; other leaf views contribute
     * nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
