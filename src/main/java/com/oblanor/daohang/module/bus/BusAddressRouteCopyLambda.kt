package com.oblanor.daohang.module.bus

import com.oblanor.daohang.data.bean.AddressBean
import com.oblanor.daohang.data.bean.LocationBean
import com.oblanor.daohang.module.address.AddressFragment
import com.oblanor.daohang.module.guide.GuideFragment
import history.AddressItem

class BusAddressRouteCopyLambda(
            private val fragment: BusPageFragment,
            private val location: LocationBean
        ) : (AddressItem?) -> Unit {
            /**
             * A null item means no usable saved address.
             */
            override fun invoke(item: AddressItem?) {
                if (item == null) {
                    // The address picker opens from the location.
                    AddressFragment.launchWithLocation(fragment, location)
                } else {
                    // The item's coordinates precede the location's; keep this argument order
                    // for the AddressBean constructor.
                    val fromAddress = AddressBean("", item.address, 0, "0", item.lat, item.lng, location.lat, location.lng)
                    GuideFragment.Launcher.launchWithAddress(fragment, fromAddress)
                }
            }
        }
