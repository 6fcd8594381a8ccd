/*
 * Detail view of one book reply: a Back2Info summary, audit rows, log entries and the allowed
 * operations. It reuses BookReplyListItemBean.Operation, so the list rows and the detail view
 * share one action type.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookReplyDetailsParentBean(
    val back2Info: Back2Info,
    val auditDetail: MutableList<BookReplyAuditItemBean>,
    val logList: MutableList<BookReplyLogItemBean>,
    val enableOperation: MutableList<BookReplyListItemBean.Operation>
) {

    data class Back2Info(
        val auditStatusTxt: String,
        @SerializedName("type_name") val typeName: String,
        val dealerName: String,
        @SerializedName("create_time") val createTime: String,
        val auditStatusName: String,
        val content: String,
        val remark: String
    )
}
