/*
 * Carries one user record, with Gson mapping snake_case JSON keys onto the faculty, major and
 * class fields, and makes it Parcelable so it can pass between Android components. The Parcel
 * constructor must read fields in the same order and types that writeToParcel writes them, and
 * CREATOR calls that constructor. The mutable choose flag also survives parceling.
 */
package com.drarero.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchUserInfoItemBean(
    val id: Int,
    val name: String,
    val code: String,
    val mobile: String? = null,
    @SerializedName("faculty_id")
    val facultyId: Int = 0,
    @SerializedName("faculty_name")
    val facultyName: String? = null,
    @SerializedName("major_id")
    val majorId: Int = 0,
    @SerializedName("major_name")
    val majorName: String? = null,
    @SerializedName("class_name")
    val className: String? = null,

    var choose: Boolean = false
) : Parcelable {
    /**
     * The name and code fields are asserted non-null with !!, so a parcel holding null there
     * throws NullPointerException. The choose field becomes true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(mobile)
        parcel.writeInt(facultyId)
        parcel.writeString(facultyName)
        parcel.writeInt(majorId)
        parcel.writeString(majorName)
        parcel.writeString(className)
        // Stored as an int, 1 or 0, and read back by comparing against zero.
        parcel.writeInt(if (choose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this creator to be reachable as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<SearchUserInfoItemBean> {
        override fun createFromParcel(parcel: Parcel): SearchUserInfoItemBean {
            return SearchUserInfoItemBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchUserInfoItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
