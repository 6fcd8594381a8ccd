/*
 * Carries one homework item parsed from JSON by Gson and makes it Parcelable so it can pass
 * between Android components. The Parcel constructor and writeToParcel must keep the same
 * six-field order.
 */
package com.fenvonix.teacher.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeworkItemBean(
    @SerializedName("createTime")
    val createTime: Int,
    @SerializedName("diffLevel")
    val diffLevel: Int,
    @SerializedName("itemNum")
    val itemNum: Int,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("typeId")
    val typeId: Int,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! throws if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(createTime)
            writeInt(diffLevel)
            writeInt(itemNum)
            writeString(remark)
            writeString(title)
            writeInt(typeId)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeworkItemBean> {
            override fun createFromParcel(parcel: Parcel): HomeworkItemBean {
                return HomeworkItemBean(parcel)
            }

            // Gives an array of nulls for the platform to fill.
            override fun newArray(size: Int): Array<HomeworkItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
