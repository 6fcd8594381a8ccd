/*
 * Holds one item a user uploaded, decoded by Gson from snake_case keys; check_status arrives as an
 * Int, and create_time is kept as an unparsed String.
 */
package com.drarero.network.data

import com.google.gson.annotations.SerializedName

data class UserUploadDynamicItemBean(
    @SerializedName("flash_title") val flashTitle: String,
    @SerializedName("flash_brief") val flashBrief: String,
    @SerializedName("flash_cover") val flashCover: String,
    @SerializedName("storage_uri") val storageUri: String,
    @SerializedName("check_status") val checkStatus: Int,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("id") val id: Int
)
