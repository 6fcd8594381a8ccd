/*
 * Carries a book awaiting evaluation, read by Gson and made Parcelable by hand. Parcel reads are
 * positional, so writeToParcel and createFromParcel must handle the seven fields in the same order
 * and with the same types.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookNeedEvaluationBean(
    @SerializedName("book_id")
    val id: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val bookCover: String,
    @SerializedName("course_name")
    val bookAdapterCourse: String, // 适用课程
    @SerializedName("author")
    val bookAuthor: String?,
    @SerializedName("press_name")
    val bookPress: String,
    @SerializedName("course_id")
    val courseId: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes in declaration order, and bookAuthor, the only nullable field, may be written as
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(bookName)
        out.writeString(bookCover)
        out.writeString(bookAdapterCourse)
        out.writeString(bookAuthor)
        out.writeString(bookPress)
        out.writeInt(courseId)
    }

    class Creator : Parcelable.Creator<BookNeedEvaluationBean> {

        /**
         * Reads in write order, and every string except the author is asserted with !!, so a null
         * there throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            BookNeedEvaluationBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<BookNeedEvaluationBean>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BookNeedEvaluationBean> = Creator()
    }
}
