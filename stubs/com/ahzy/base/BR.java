// Stand-in for the maker's generated BR (com.ahzy.base): the binding variable ids its adapters use,
// which an app build gives the values of the app's own BR.
package com.ahzy.base;

public class BR {
    public static final int item = com.oblanor.daohang.BR.item;
}
