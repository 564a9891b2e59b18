// Stand-in for the com.ahzy.base library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.ahzy.base;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
