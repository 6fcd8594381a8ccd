/*
 * One book-reply list row. It pairs an old book with a new one by name and ISBN, and adds dealer
 * and audit status text and the operations the row allows.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookReplyListItemBean(
    val enableOperation: MutableList<Operation>,
    val ids: String,
    @SerializedName("new_isbn") val newIsbn: String,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("course_name") val courseName: String,
    val oldBookName: String,
    val oldIsbn: String,
    val dealerName: String,
    val newBookName: String,
    val auditName: String,
    val auditStatusTxt: String
) {

    /**
     * An allowed action: opAction is read from op_action, while opTips keeps its camel-case key.
     */
    data class Operation(
        @SerializedName("op_action") val opAction: String,
        val opTips: String
    )
}
