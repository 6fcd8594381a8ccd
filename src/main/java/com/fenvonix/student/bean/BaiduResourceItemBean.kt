/*
 * Gson model for one resource item in a list. SerializedName maps its snake_case JSON keys onto
 * camelCase properties.
 */
package com.fenvonix.student.bean

import com.google.gson.annotations.SerializedName

data class BaiduResourceItemBean(
        @SerializedName("doc_id")val docId:String,
        @SerializedName("download_count")val downloadCount:Int,
        val thumb:String,
        val title:String,
        val type:String,
        val url:String,
        @SerializedName("view_count")val viewCount:Int
)
