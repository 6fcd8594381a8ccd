/*
 * Describes one parsed response for a book's detail page as nested immutable Gson models. The
 * top-level class holds the book under "list", the teacher profile, an optional default delivery
 * address, two arrays of key/value options and an optional tip string. Gson fills each nested
 * class from the JSON object under its annotated key. Nothing here computes or validates, so
 * callers read the fields directly.
 */
package com.fenvonix.teacher.bean.quickbook

import com.google.gson.annotations.SerializedName

/**
 * Only addressBean and pressApplyTipStr are nullable here. The top-level professor and position
 * arrays are separate from the teacher's own professor and position string fields, even though
 * their JSON keys are the same.
 */
data class StyleBookDetail(
    @SerializedName("list")
    val list: ListBean,
    @SerializedName("teacher")
    val teacher: TeacherBean,
    @SerializedName("default_address")
    val addressBean: DefaultAddressBean? = null,
    @SerializedName("professor")
    val professor: List<KeyValueBean>,
    @SerializedName("position")
    val position: List<KeyValueBean>,
    @SerializedName("press_apply_tip_str")
    val pressApplyTipStr: String? = null
) {
    data class ListBean(
        /**
         * 征订书目id
         *
         */
        @SerializedName("ISBN")
        val isbn: String,
        /**
         * 书目名称
         */
        @SerializedName("book_name")
        val bookName: String? = null,
        /**
         * 作者
         */
        @SerializedName("author")
        val author: String? = null,
        /**
         * 出版社id
         */
        @SerializedName("press_id")
        val pressId: Int = 0,
        /**
         * 图书单价
         */
        @SerializedName("original_price")
        val originalPrice: String? = null,

        /**
         * 图书封面地址
         */
        @SerializedName("cover")
        val cover: String? = null,
        /**
         * 出版社名称
         */
        @SerializedName("press_name")
        val pressName: String? = null,
        /**
         * 出版日期
         */
        @SerializedName("publish_date")
        val publishDate: String? = null,
        /**
         * 征订书籍在一次征订单中可征订的最大数量
         */
        @SerializedName("once_apply_max_sum")
        val onceApplyMaxSum: Int = 0,
        /**
         * 征订书目状态  1显示  状态  0不显示 状态
         */
        @SerializedName("is_valid")
        val validStake: Int = 0,
        val digitalBookFlag: Int = 0,
        val digitalNeedSelectAddress: Int = 0
    )

    /**
     * Unlike the other text fields, professor, position and facultyName have no default and are
     * declared non-null, so building this class from Kotlin requires all three.
     */
    data class TeacherBean(
        /**
         * 教师姓名
         */
        @SerializedName("teacher_name")
        val teacherName: String? = null,
        /**
         * 手机号
         */
        @SerializedName("mobile")
        val mobile: String? = null,
        /**
         * 职称
         */
        @SerializedName("professor")
        val professor: String,
        /**
         * 职称名称
         */
        @SerializedName("professor_name")
        val professorName: String? = null,
        /**
         * 职位
         */
        @SerializedName("position")
        val position: String,
        /**
         * 职位名称
         */
        @SerializedName("position_name")
        val positionName: String? = null,
        /**
         * 学校id
         */
        @SerializedName("school_id")
        val schoolId: Int = 0,
        /**
         * 学校名称
         */
        @SerializedName("school_name")
        val schoolName: String? = null,
        /**
         * 学院
         */
        @SerializedName("faculty_name")
        val facultyName: String,
        /**
         * 专业
         */
        @SerializedName("gb_major_name")
        val gbMajorName: String? = null,
        /**
         * 课程名称
         */
        @SerializedName("course_name")
        val courseName: String? = null
    )

    /**
     * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor.
     * When a JSON key is missing, its id stays 0 and its text stays null.
     */
    data class DefaultAddressBean(
        /**
         * 收书人id
         */
        @SerializedName("id")
        val id: Int = 0,
        /**
         * 收书人名字
         */
        @SerializedName("name")
        val name: String? = null,
        /**
         * 收书人电话
         */
        @SerializedName("mobile")
        val mobile: String? = null,
        /**
         * 省id
         */
        @SerializedName("province_id")
        val provinceId: Int = 0,
        /**
         * 省名称
         */
        @SerializedName("province_name")
        val provinceName: String? = null,
        /**
         * 市id
         */
        @SerializedName("city_id")
        val cityId: Int = 0,
        /**
         * 市名称
         */
        @SerializedName("city_name")
        val cityName: String? = null,
        /**
         * 区域id
         */
        @SerializedName("district_id")
        val districtId: Int = 0,
        /**
         * 区域名称
         */
        @SerializedName("district_name")
        val districtName: String? = null,
        /**
         * 详细地址
         */
        @SerializedName("address")
        val address: String? = null,
        /**
         * 是否默认 1是默认
         */
        @SerializedName("is_default")
        val defaultStake: Int = 0
    )

    data class KeyValueBean(
        val key:Int = 0,
        val value:String? = null
    )
}
