// Stand-in for the com.ahzy.topon library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.ahzy.topon;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
