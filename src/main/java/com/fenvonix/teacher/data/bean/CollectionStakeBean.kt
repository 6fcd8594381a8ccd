package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 收藏结果: 1 when the item is now collected, 0 when the collection was cancelled.
 */
data class CollectionStakeBean(
    @SerializedName("collection_stake")
    val collectionStake: Int
)
