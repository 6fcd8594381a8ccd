package com.fenvonix.teacher.adapter

/**
 * 搜索历史 of the search pages: the same rows (a word and its delete button) as [SearchHistorySearchAdapter].
 */
typealias SearchHistoryV2Adapter = SearchHistorySearchAdapter
