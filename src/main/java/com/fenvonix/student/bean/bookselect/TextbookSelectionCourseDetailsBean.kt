/*
 * Gson-mapped model of a course's textbook-selection details: course info, integer teacher flags,
 * the campuses a teacher can pick from and the book list. BookEntity rows feed a multi-item
 * adapter, which picks each row's layout from its type field. SchoolCampusEntity rows feed a
 * bottom picker dialog that shows campus names. A few BookEntity fields are var, so a chosen
 * campus or an edited count can be written back onto a row after it is parsed.
 */
package com.fenvonix.student.bean.bookselect

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenvonix.teacher.data.TeacherBookSelectModel
import com.fenvonix.student.widget.dialog.IBottomData
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor and
 * Gson leaves any key missing from the response at 0 or null.
 */
data class TextbookSelectionCourseDetailsBean(
    @SerializedName("course_content")
    val courseContent: CourseContentEntity? = null,

    @SerializedName("is_teacher_book_num")
    val teacherUseBookMaxCount: Int = 0,

    @SerializedName("is_teacher_updateclass")
    val teacherManagerClassFlag: Int = 0,

    /**
     * 教材选择
     */
    @SerializedName("is_teacher_book")
    val teacherBookFlag: Int = 0,

    @SerializedName("is_teacher_set_campus")
    val needSelectSchoolCampusFlag: Int = 0,

    @SerializedName("campus")
    val campusList: List<SchoolCampusEntity>? = null,
    @SerializedName("list")
    val list: List<TeacherBookSelectModel>? = null,
) {
    /**
     * One book row. campusId, campusName and teacherSum are its only mutable fields, and a data
     * class's equals and hashCode read them, so editing a row changes its equality and hash while
     * it sits in a hashed collection.
     */
    data class BookEntity(
        @SerializedName("book_version")
        val bookVersion: String? = null,
        @SerializedName("author")
        val author: String? = null,
        @SerializedName("course_book_id")
        val courseBookId: Int = 0,
        @SerializedName("book_id")
        val bookId: Int = 0,
        @SerializedName("school_sum")
        val schoolSum: Int = 0,

        @SerializedName("type")
        val type: Int = 0,//可以理解为：是哪个端发布的，比如：学生端还是老师端

        /**
         * 教材名称
         */
        @SerializedName("book_name")
        val bookName: String? = null,
        @SerializedName("campus_id")
        var campusId: Int = 0,//点选以后是可以修改的

        /**
         * 所属校区名称
         */
        @SerializedName("campus_name")
        var campusName: String? = null,

        /**
         * 出版社名称
         */
        @SerializedName("press_name")
        val pressName: String? = null,
        @SerializedName("cover")
        val cover: String? = null,
        @SerializedName("reserve_max_sum")
        val reserveMaxSum: Int = 0,
        @SerializedName("ISBN")
        val isbn: String? = null,
        @SerializedName("course_teacher_id")
        val courseTeacherId: Int = 0,
        @SerializedName("awards")
        val awards: String? = null,

        /**
         * 班级数量
         */
        @SerializedName("class_count")
        val classCount: Int = 0,

        @SerializedName("teacher_sum")
        var teacherSum: Int = 0,//可在本地修改

        /**
         * 出版时间
         */
        @SerializedName("publish_date")
        val publishDate: String? = null,
        @SerializedName("have_resource")
        val digitalLinkResStatus: Int = 0,
    ) : MultiItemEntity {
        /**
         * The multi-item adapter maps this value to a layout, so type 2 selects the TEACHER view
         * and 1 the STUDENT view. Any other value, including the default 0, matches neither
         * constant.
         */
        override val itemType: Int
            get() = type
        /**
         * These are the values that type, and so itemType, is compared against.
         */
        companion object {
            const val TEACHER = 2

            /**
             * 老师端是2，
             * 1是学生端教材
             */
            const val STUDENT = 1
        }
    }

    /**
     * Header info for the course. Every field is a nullable string defaulting to null, so the view
     * must cope with any key the response omits.
     */
    data class CourseContentEntity(
        @SerializedName("begin_college")
        val beginCollege: String? = null,//学部

        @SerializedName("teacher_name")
        val teacherName: String? = null,

        @SerializedName("course_name")
        val courseName: String? = null,

        @SerializedName("claim_time")
        val claimTime: String? = null,

        @SerializedName("claim_person")
        val claimPerson: String? = null,
    )

    data class SchoolCampusEntity(
        //这里ID是唯一id,虽然这里词汇有问题
        @SerializedName("id")
        val id: Int,

        @SerializedName("campus_name")
        val campusName: String,
    ) : IBottomData {
        /**
         * The bottom picker shows this text for each campus, while id identifies which campus was
         * picked.
         */
        override fun getPickerViewText(): String {
            return campusName
        }
    }
}
