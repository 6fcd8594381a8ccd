package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 默认批次信息
 */
data class DefaultBatchInfoBean(
    @SerializedName("batch_id")
    val batchId: Int,
    @SerializedName("batch_name")
    val batchName: String
)
