package com.drarero.base.enmus

/**
 * 资源浏览页的打开方式，value 经 Intent 传递
 */
enum class BrowseResType(val value: Int) {
    /** 资源中心 */
    RESOURCE_CENTER(1),

    /** 课程引用的资源 */
    COURSE_RES_JOIN(2),

    /** 课程上传的资源 */
    COURSE_RES_UPLOAD(3),

    /** 加入课件 */
    COURSEWARE_JOIN(4),

    /** 移动课件 */
    COURSEWARE_MOVE(5);

    companion object {
        /** 未知值按资源中心处理 */
        fun from(value: Int): BrowseResType = entries.firstOrNull { it.value == value } ?: RESOURCE_CENTER
    }
}
