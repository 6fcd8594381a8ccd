/*
 * Live status plus catalog. LiveInfo.result reads is_live, and catalogList reads catalog.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class LiveCatalogBaseBean(
    @SerializedName("live_info") val liveInfo: LiveInfo,
    @SerializedName("catalog") val catalogList: MutableList<LiveCatalogItemBean>
) {

    data class LiveInfo(
        @SerializedName("is_live") val result: Int
    )
}
