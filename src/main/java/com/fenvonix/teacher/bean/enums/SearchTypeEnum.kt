package com.fenvonix.teacher.bean.enums

/**
 * @Description: 搜索枚举
 */
enum class SearchTypeEnum(val typeName:String,val typeId: Int) {
    /**HOME 首页搜索*/
    HOME("首页搜索", 1),

    /**TEXTBOOK 教材搜索*/
    TEXTBOOK("教材页搜索", 2),

    /**PRESS 出版社搜索*/
    PRESS("出版社搜索", 3),

    /**PRESS_INTERIOR 出版社内部教材搜索*/
    PRESS_INTERIOR("出版社内部教材搜索", 4),

    /**ELECTRONIC_BOOK 电子教材搜索*/
    ELECTRONIC_BOOK("电子教材搜索", 5),

    /**TRAIN 考前培训搜索*/
    TRAIN("考前培训搜索", 7),

    /**EXCELLENT_BOOK 优秀教材搜索*/
    EXCELLENT_BOOK("优秀教材搜索", 8),

    /**NEW_EDITION_BOOK 新版教材搜索*/
    NEW_EDITION_BOOK("新版教材搜索", 9),

    /**资源搜索*/
    RESOURCE("资源搜索", 10),

    /**动态搜索*/
    DYNAMIC( "动态", 11),

    /**电子书搜索*/
    EBOOK_SEARCH( "电子书搜索", 12),

    /**适应课程标签*/
    DYNAMIC_TAG("适应课程标签", 20),

    /**新版教材搜索*/
    NEW_BOOK("新版教材", 13),

    /**书单*/
    BOOK_LIST("书单", 14)
}
