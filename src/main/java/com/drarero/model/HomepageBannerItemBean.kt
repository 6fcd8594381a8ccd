/*
 * A plain holder for one homepage banner entry, which Gson fills from JSON.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a snake_case JSON key onto its camelCase property. The id field needs
 * no annotation because its key matches the property name.
 */
class HomepageBannerItemBean(
    val id: Int,
    @SerializedName("ad_title") val adTitle: String,
    @SerializedName("share_describe") val shareDescribe: String,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("target_type") val targetType: Int,
    @SerializedName("target_url") val targetUrl: String,
    @SerializedName("android_class_name") val androidClassName: String,
    @SerializedName("android_bundle_param") val androidBundleParam: String,
    @SerializedName("android_param") val androidParam: String
)
