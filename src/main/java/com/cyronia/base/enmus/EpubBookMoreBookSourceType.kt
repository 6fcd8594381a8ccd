package com.cyronia.base.enmus

/** 电子书“更多”列表的来源即应用的 MoreBookSourceType */
typealias EpubBookMoreBookSourceType = com.fenvonix.student.ui.ebook.MoreBookSourceType
