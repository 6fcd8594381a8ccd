package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A recommended video course or document of a classification: isJoin 1 once the student added it,
 * payStatus 1 a paid one, docType 1 material (else courseware), finishedStatus 1 a finished series
 * of updateToNum parts.
 */
data class RecommendResItemBean(
    @SerializedName("data_id")
    val dataId: Int,
    @SerializedName("resource_id")
    val resourceId: Int,
    @SerializedName("pk_link_id")
    val pkLinkId: String?,
    val title: String,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("doc_type")
    val docType: Int,
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("is_join")
    var isJoin: Int,
    @SerializedName("finished_status")
    val finishedStatus: Int,
    @SerializedName("update_to_num")
    val updateToNum: Int
)
