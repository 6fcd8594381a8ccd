/*
 * Three filter groups, each a Screen that lists Options with a showTitle and a code.
 */
package com.drarero.model

data class BookReplyScreenParentBean(
    val dealerList: Screen,
    val typeList: Screen,
    val auditList: Screen
) {

    data class Option(
        val showTitle: String,
        val code: String
    )

    /**
     * Every parameter has a default. selectPos starts at -1, an index that matches no entry in
     * child.
     */
    data class Screen(
        val param: String = "",
        val child: MutableList<Option> = mutableListOf(),
        var selectPos: Int = -1
    )
}
