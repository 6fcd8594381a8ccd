package com.drarero.model

data class BookReplyScreenParentBean(
    val dealerList: DealerList,
    val typeList: TypeList,
    val auditList: AuditList
) {

    data class DealerList(
        val child: MutableList<Any>,
        val param: String,
        val selectPos: String
    )

    data class TypeList(
        val child: MutableList<Any>,
        val param: String,
        val selectPos: String
    )

    data class AuditList(
        val child: MutableList<Any>,
        val param: String,
        val selectPos: String
    )
}
