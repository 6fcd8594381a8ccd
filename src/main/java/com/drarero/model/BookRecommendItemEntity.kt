/*
 * Describes a recommended book that Gson fills from JSON and that moves between Android components
 * as a Parcelable. writeToParcel writes the nine constructor fields in order, and CREATOR rebuilds
 * them in the same order, so adding or moving a field means editing both. joinComparisonStatus is
 * the only mutable field, so the copy gets whatever value it holds when the object is written.
 */
package com.drarero.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookRecommendItemEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName(value = "ISBN", alternate = ["isbn"])
    val isbn: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("press_id")
    val pressId: Int = 0,
    @SerializedName("book_id")
    val bookId: Int = 0,
    @SerializedName("press_name")
    val pressName: String = "",
    val linkResStatus: Int = 0,
    var joinComparisonStatus: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookRecommendItemEntity> = object :
            Parcelable.Creator<BookRecommendItemEntity> {
            override fun createFromParcel(parcel: Parcel): BookRecommendItemEntity {
                return BookRecommendItemEntity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<BookRecommendItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(isbn)
        parcel.writeString(bookName)
        parcel.writeString(cover)
        parcel.writeInt(pressId)
        parcel.writeInt(bookId)
        parcel.writeString(pressName)
        parcel.writeInt(linkResStatus)
        // The boolean goes into the parcel as an int, 1 for true and 0 for false, and
        // createFromParcel treats only 1 as true.
        parcel.writeInt(if (joinComparisonStatus) 1 else 0)
    }
}
