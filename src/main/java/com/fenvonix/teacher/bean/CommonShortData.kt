/*
 * Pairs a short name with its id and a changeable selection flag.
 */
package com.fenvonix.teacher.bean

data class CommonShortData(
        val shortName: String,
        val shortId: String,
        var isSelect: Boolean = false)
