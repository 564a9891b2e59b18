/*
 * Puts a successful address search result into the shared InputViewModel, replacing its addresses.
 */
package com.oblanor.daohang.module.planning

import com.oblanor.daohang.data.bean.AddressList

class AddressResultHandler(private val model:InputViewModel) {
    suspend operator fun invoke(result: Result<AddressList>?){
        // A null, failed or non-"0" result changes nothing, and so does a null returl_list.
        if(result?.getOrNull()?.error_code=="0"){
            val addressList = result?.getOrNull()

            addressList?.returl_list?.let {
                model.addresses.clear()
                model.addresses.addAll(it)
                model.loading.value=true
            }


        }
    }

}
