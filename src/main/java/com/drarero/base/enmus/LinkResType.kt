package com.drarero.base.enmus

/**
 * 加入课程的资源类型，value 经 Intent 传递
 */
enum class LinkResType(val value: Int) {
    /** 数字教材 */
    DIGITAL_BOOK(1),

    /** 课件 */
    COURSEWARE(2),

    /** 课程资源 */
    COURSE_RES(3);

    companion object {
        /** 未知值按数字教材处理 */
        fun from(value: Int): LinkResType = entries.firstOrNull { it.value == value } ?: DIGITAL_BOOK
    }
}
