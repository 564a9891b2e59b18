// Stand-in for the maker's LoadType: why a list view model loads.
package com.ahzy.base.arch

enum class LoadType { FETCH, REFRESH }
