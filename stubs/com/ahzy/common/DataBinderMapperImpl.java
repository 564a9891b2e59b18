// Stand-in for the com.ahzy.common library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.ahzy.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
