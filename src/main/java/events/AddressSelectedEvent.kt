package events

import com.oblanor.daohang.data.bean.AddressBean

/** Posted by the search result screen with the chosen address; type 1 edits the selected row. */
class AddressSelectedEvent(val addressBean: AddressBean, val type: Int)
