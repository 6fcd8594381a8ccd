package com.drarero.model

data class LiveCatalogBaseBean(
    val liveInfo: LiveInfo,
    val catalogList: MutableList<LiveCatalogItemBean>
) {

    data class LiveInfo(
        val result: Int
    )
}
