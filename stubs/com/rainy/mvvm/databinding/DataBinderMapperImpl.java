// Stand-in for the com.rainy.mvvm.databinding library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.rainy.mvvm.databinding;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
