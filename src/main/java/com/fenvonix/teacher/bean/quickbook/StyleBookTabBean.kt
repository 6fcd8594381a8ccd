/*
 * Holds a tab name and tab id as mutable, non-null strings.
 */
package com.fenvonix.teacher.bean.quickbook

data class StyleBookTabBean(
    var tabName: String,
    var tabId: String
)
