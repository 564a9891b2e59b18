// Stand-in for the com.rainy.ui_view library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.rainy.ui_view;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
