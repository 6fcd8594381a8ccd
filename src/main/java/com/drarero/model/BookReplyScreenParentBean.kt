package com.drarero.model

data class BookReplyScreenParentBean(
    val dealerList: Screen,
    val typeList: Screen,
    val auditList: Screen
) {

    data class Screen(
        val param: String = "",
        val child: MutableList<CommonCodeTabIntBean> = mutableListOf(),
        var selectPos: Int = -1
    )
}
