/*
 * Koin module that builds every screen's view model on demand, each with the Android application.
 * Screens that open with arguments pass them as parametersOf(arguments), and the private bundle()
 * extension pulls the Bundle out of those parameters. When no Bundle is among them, bundle()
 * substitutes an empty one, so those constructors always get a non-null Bundle even for a screen
 * started without extras.
 */
package com.oblanor.daohang.di

import android.os.Bundle
import com.oblanor.daohang.module.address.AddressViewmodel
import com.oblanor.daohang.module.bus.viewModel.BusAmapViewModel
import com.oblanor.daohang.module.bus.viewModel.BusLineViewModel
import com.oblanor.daohang.module.bus.viewModel.BusPageViewModel
import com.oblanor.daohang.module.guide.viewModel.GuideViewModel
import com.oblanor.daohang.module.home.viewModel.HomePageViewModel
import com.oblanor.daohang.module.home.viewModel.SearchViewModel
import com.oblanor.daohang.module.home_tab.HomeTabViewModel
import com.oblanor.daohang.module.mine.MineViewModel
import com.oblanor.daohang.module.mine.vip.VipViewModel
import com.oblanor.daohang.module.planning.InputViewModel
import com.oblanor.daohang.module.planning.PlanningAmapViewModel
import com.oblanor.daohang.module.planning.PlanningViewModel
import com.oblanor.daohang.module.subway.CitySelectViewModel
import com.oblanor.daohang.module.subway.SubwayViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.dsl.module

/** The screen's arguments (parametersOf(arguments)); a screen opened without any gets an empty Bundle. */
private fun DefinitionParameters.bundle() = getOrNull(Bundle::class) ?: Bundle()

/** Every view model the screens ask Koin for. */
val appModule = module {
    // Definitions without a parameter lambda ignore whatever a screen passes; only the application
    // reaches these view models.
    viewModel { HomeTabViewModel(androidApplication()) }
    viewModel { HomePageViewModel(androidApplication()) }
    // The search screen and its results screen both use this type, but each screen gets its own
    // instance built from its own extras (locationInfo, keyword, type).
    viewModel { p -> SearchViewModel(androidApplication(), p.bundle()) }
    viewModel { SubwayViewModel(androidApplication()) }
    viewModel { CitySelectViewModel(androidApplication()) }
    viewModel { BusPageViewModel(androidApplication()) }
    // These view models read their extras from the bundle; GuideViewModel, for example, reads the
    // address under addressBean.
    viewModel { p -> BusLineViewModel(androidApplication(), p.bundle()) }
    viewModel { p -> BusAmapViewModel(androidApplication(), p.bundle()) }
    viewModel { p -> AddressViewmodel(androidApplication(), p.bundle()) }
    viewModel { p -> GuideViewModel(androidApplication(), p.bundle()) }
    viewModel { PlanningViewModel(androidApplication()) }
    viewModel { InputViewModel(androidApplication()) }
    viewModel { p -> PlanningAmapViewModel(androidApplication(), p.bundle()) }
    viewModel { MineViewModel(androidApplication()) }
    viewModel { VipViewModel(androidApplication()) }
}
