package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 资源库单个评论对应的回复数据model
 */
data class CxgResourceCommentReplyItemBean(
    @SerializedName("add_time")
    val addTime: Long,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("comment_like_sum")
    var commentLikeSum: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("img")
    val img: String?,
    @SerializedName("is_reply_parent")
    val replyParentStatus: Int,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("reply_role_type")
    val replyRoleType: Int,
    @SerializedName("reply_user_id")
    val replyUserId: Int,
    @SerializedName("reply_user_name")
    val replyUserName: String,
    @SerializedName("role_type")
    val roleType: Int,
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("status")
    var status: Int
)
