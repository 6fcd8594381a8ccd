/*
 * Holds one page of a classified book listing that Gson decodes from JSON, with snake_case keys
 * mapped to Kotlin names through @SerializedName. The outer class carries the paging numbers and a
 * flag, and its list holds one ListEntity per book. Yes/no attributes come as Int flags of 1 or 0,
 * not Booleans. Comparing currentPage with pageCount, the last page number, tells whether more
 * pages remain.
 */
package com.fenvonix.student.bean.bookselect

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and a key missing from the
 * JSON leaves 0 or null.
 */
data class ClassifyBookBean(
    /**
     * 分页大小
     */
    @SerializedName("per_page") val pageSize: Int = 0,
    /**
     * 最后一页编号
     */
    @SerializedName("last_page") val pageCount: Int = 0,
    /**
     * 书籍列表
     */
    val list: List<ListEntity>? = null,
    /**
     * 当前页码
     */
    @SerializedName("current_page") val currentPage: Int = 0,
    @SerializedName("is_teacher_recordbook") val teacherRecordBookFlag: Int = 0,   //是否教学记录本 1:是 0:否
) {
    /**
     * Unlike the outer class, bookName, pressName and isbn have no defaults and are non-null
     * Strings, so code that builds a ListEntity directly must pass all three. isbn is read from
     * either the "ISBN" or "isbn" key and is written back as "ISBN".
     */
    data class ListEntity(
        /**
         * 印次
         */
        @SerializedName("book_version") val bookVersion: String? = null,
        /**
         * fls索引
         */
        @SerializedName("storage_flash_id") val storageFlashId: String? = null,
        /**
         * 作者
         */
        @SerializedName("author") val author: String? = null,
        /**
         * 获奖详情
         */
        @SerializedName("award_detail") val awardDetail: String? = null,
        /**
         * 是否是政治立场 1:success 0:failed
         */
        @SerializedName("is_politic") val politicStake: Int = 0,
        /**
         * 学段
         */
        @SerializedName("book_level") val bookLevel: Int = 0,
        /**
         * 教材id
         */
        @SerializedName("book_id") val bookId: Int = 0,
        /**
         * 选书批次
         */
        @SerializedName("select_batch_name") val selectBatchName: String? = null,
        /**
         * 书名
         */
        @SerializedName("book_name") val bookName: String,
        /**
         * 是否是优秀教材 1:success 0:failed
         */
        @SerializedName("is_excellent") val isExcellent: Int = 0,
        /**
         * 是否提供fls资源
         */
        @SerializedName("storage_flash") val storageFlash: Int = 0,
        /**
         * 出版社名称
         */
        @SerializedName("press_name") val pressName: String,
        /**
         * 是否是规划教材 1:success 0:failed
         */
        @SerializedName("is_planning") val planningStake: Int = 0,
        /**
         * 教材封面
         */
        @SerializedName("cover") val cover: String? = null,
        /**
         * 学段名称
         */
        @SerializedName("book_level_name") val bookLevelName: String? = null,
        /**
         * isbn编码
         */
        @SerializedName(
            value = "ISBN",
            alternate = ["isbn"]
        ) val isbn: String,
        @SerializedName("is_lesson") val lessonStake: Int = 0,
        /**
         * 出版时间
         */
        @SerializedName("publish_time") val publishTime: Long = 0,
        /**
         * 获奖信息
         */
        @SerializedName("awards") val awards: String? = null,
        /**
         * 是否是推荐教材 1:success 0:failed
         */
        @SerializedName("is_recommend") val recommendStake: Int = 0,
        /**
         * 是否是获奖教材 1:success 0:failed
         */
        @SerializedName("is_award") val awardStake: Int = 0,
        @SerializedName("seo") val seo: Int = 0,
        @SerializedName("new_isbn") val bookNewIsbn: String? = null   //新的isbn
    )
}
