/*
 * Holds one homework item whose fields Gson fills from the JSON keys named in the annotations, and
 * makes it Parcelable so it can be passed between Android components. The write and read sides
 * must keep the same field order.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeworkItemBean(
    @SerializedName("createTime") val createTime: Int,
    @SerializedName("diffLevel") val diffLevel: Int,
    @SerializedName("itemNum") val itemNum: Int,
    @SerializedName("remark") val remark: String,
    @SerializedName("title") val title: String,
    @SerializedName("typeId") val typeId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three ints, two strings, then typeId. createFromParcel reads them back in this exact
     * order, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(createTime)
        parcel.writeInt(diffLevel)
        parcel.writeInt(itemNum)
        parcel.writeString(remark)
        parcel.writeString(title)
        parcel.writeInt(typeId)
    }

    companion object CREATOR : Parcelable.Creator<HomeworkItemBean> {
        override fun createFromParcel(parcel: Parcel): HomeworkItemBean {
            return HomeworkItemBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HomeworkItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
