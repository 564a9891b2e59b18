// Stand-in for the com.rainy.base.ahzy library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.rainy.base.ahzy;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
