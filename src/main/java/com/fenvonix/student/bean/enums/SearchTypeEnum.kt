/*
 * Pairs each search context with a display name and a numeric id; the ids are not contiguous,
 * because 6 is skipped and DYNAMIC_TAG uses 20.
 */
package com.fenvonix.student.bean.enums

/**
 * 功能描述： 搜索的类型
 */
enum class SearchTypeEnum(
    val typeName: String,
    val typeId: Int
) {
    HOME("首页搜索", 1),
    TEXTBOOK("教材页搜索", 2),
    PRESS("出版社搜索", 3),
    PRESS_INTERIOR("出版社内部教材搜索", 4),
    E_BOOK("电子教材搜索", 5),
    TRAIN("考前培训搜索", 7),
    EXCELLENT_BOOK("优秀教材搜索", 8),
    NEW_EDITION_BOOK("新版教材搜索", 9),
    RESOURCE("资源搜索", 10),
    DYNAMIC("动态", 11),
    EBOOK_SEARCH("电子书搜索", 12),
    DYNAMIC_TAG("适应课程标签", 20),

    NEW_BOOK("新版教材", 13),
    BOOK_LIST("书单", 14),
}
