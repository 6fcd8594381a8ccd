/*
 * Holds one excellence entry for a book, which Gson fills from JSON and which BookDetailsEntity
 * also writes and reads one item at a time through these parcel methods. The four strings and the
 * level always travel in the same fixed order.
 */
package com.fenvonix.student.bean.quickbook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookExcellentBean(
    @SerializedName("excellent_name")
    val excellentName: String? = null,
    @SerializedName("excellent_img")
    val excellentImg: String? = null,
    @SerializedName("source_type")
    val sourceType: String? = null,
    @SerializedName("source_json")
    val sourceJson: String? = null,
    @SerializedName("excellent_level")
    val excellentLevel: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookExcellentBean> = object :
            Parcelable.Creator<BookExcellentBean> {
            // These strings are nullable, so a null from readString passes straight through
            // without !!. A key missing from the JSON leaves the default of null, or 0 for the
            // level.
            override fun createFromParcel(parcel: Parcel): BookExcellentBean {
                return BookExcellentBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BookExcellentBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(excellentName)
        parcel.writeString(excellentImg)
        parcel.writeString(sourceType)
        parcel.writeString(sourceJson)
        parcel.writeInt(excellentLevel)
    }
}
