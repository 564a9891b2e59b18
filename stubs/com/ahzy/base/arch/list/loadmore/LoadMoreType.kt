// Stand-in for the maker's LoadMoreType: whether a list pages in more items at its end.
package com.ahzy.base.arch.list.loadmore

enum class LoadMoreType { NONE }
