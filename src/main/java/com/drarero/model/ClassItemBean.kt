/*
 * Lets a course class pass between Android components. writeToParcel writes the eight properties
 * in constructor order, and CREATOR reads them back in that same order.
 */
package com.drarero.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A class of a course. selectedStake is the screen's mark (0 unselected, 1 selected, 3 fixed).
 */
data class ClassItemBean(
    @SerializedName("class_name") val className: String,
    @SerializedName("class_id") val classId: String,
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("student_num") val studentNum: Int,
    @SerializedName("class_code") val classCode: String,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("major_name") val majorName: String,
    var selectedStake: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings and ints are written in exactly the order createFromParcel reads them. Adding or
     * moving a property means changing both methods, or values land in the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        parcel.writeString(classId)
        parcel.writeInt(dataId)
        parcel.writeInt(studentNum)
        parcel.writeString(classCode)
        parcel.writeString(facultyName)
        parcel.writeString(majorName)
        parcel.writeInt(selectedStake)
    }

    /**
     * Because the companion object is named CREATOR, it becomes a static field of that name, which
     * Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ClassItemBean> {
        /**
         * A string that reads back as null becomes empty, so the non-null properties never receive
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = ClassItemBean(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt(),
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ClassItemBean?> = arrayOfNulls(size)
    }
}
