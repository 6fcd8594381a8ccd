/*
 * Holds one book entry parsed from JSON, with each property bound to its JSON key through
 * SerializedName. It exposes its type field as itemType, so a multi-type list adapter can choose a
 * row layout for each entry.
 */
package com.fenvonix.teacher.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Only campusId, campusName and teacherSum are var, so those three can be changed on an instance
 * after parsing; every other field is read-only.
 */
data class TeacherBookSelectModel(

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
    val type: Int = 0,
    @SerializedName("book_name")
    val bookName: String? = null,
    @SerializedName("campus_id")
    var campusId: Int = 0,
    @SerializedName("campus_name")
    var campusName: String? = null,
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
    @SerializedName("class_count")
    val classCount: Int = 0,
    @SerializedName("teacher_sum")
    var teacherSum: Int = 0,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("have_resource")
    val digitalLinkResStatus: Int = 0
) : MultiItemEntity {

    /**
     * Named values for type: an entry whose type is 2 reports itemType TEACHER.
     */
    companion object {
        const val STUDENT = 1
        const val TEACHER = 2
    }

    override val itemType: Int
        get() = type

}
