// Stand-in for the com.rainy.dialog library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.rainy.dialog;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
