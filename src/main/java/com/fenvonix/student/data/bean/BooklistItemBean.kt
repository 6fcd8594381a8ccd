/*
 * A book list entry that Gson fills from snake_case JSON keys and that can pass between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel share one fixed field
 * order, so adding or reordering a property means changing both together.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BooklistItemBean(
    val id: Int,
    val title: String,
    val cover: String,
    val brief: String,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("meta_attr")
    val metaAttr: String? = null,

    @SerializedName("suit_obj")
    val suiObj: Int,
    @SerializedName("collect_num")
    val collectNum: Int,
    @SerializedName("book_nums")
    val bookNum: Int
) : Parcelable {
    /**
     * The field order here is the parcel format, and metaAttr is the only string that may be
     * written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(brief)
        parcel.writeString(pressName)
        parcel.writeString(metaAttr)
        parcel.writeInt(suiObj)
        parcel.writeInt(collectNum)
        parcel.writeInt(bookNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BooklistItemBean> {
        /**
         * Reads fields in the same order as writeToParcel, and the !! reads throw if a null string
         * was written for title, cover, brief or pressName.
         */
        override fun createFromParcel(parcel: Parcel): BooklistItemBean {
            return BooklistItemBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BooklistItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooklistItemBean> = Creator()
    }
}
