/*
 * Holds one batch's integer id and name, read by Gson from snake_case JSON keys.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class BatchItemEntity(@SerializedName("batch_id") val batchId: Int,
                           @SerializedName("batch_name") val batchName:String)
