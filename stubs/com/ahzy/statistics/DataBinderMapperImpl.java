// Stand-in for the com.ahzy.statistics library's generated DataBinderMapperImpl: the app binds none of that library's layouts.
package com.ahzy.statistics;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
