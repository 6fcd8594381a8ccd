/*
 * Bundles a book's info with an optional list of excellence entries, which Gson fills from JSON
 * and which moves between Android components as a Parcelable. The list goes first as a presence
 * flag, then its size, then each item through BookExcellentBean's own parcel methods. The info
 * object follows, and CREATOR reads everything back in that same sequence.
 */
package com.fenvonix.student.bean.quickbook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookDetailsEntity(
    @SerializedName("book_excellent_list")
    val bookExcellentList: List<BookExcellentBean>? = null,
    @SerializedName("list")
    val info: BookInfoBean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailsEntity> = object :
            Parcelable.Creator<BookDetailsEntity> {
            override fun createFromParcel(parcel: Parcel): BookDetailsEntity {
                // A leading 0 marks a null list; otherwise the size and the items follow
                val list: List<BookExcellentBean>? =
                    if (parcel.readInt() == 0) null else {
                        // For example, two entries arrive as 1, 2, item, item; an empty but
                        // non-null list arrives as 1, 0 and comes back as an empty list, not as
                        // null.
                        val size = parcel.readInt()
                        ArrayList<BookExcellentBean>(size).apply {
                            repeat(size) {
                                add(BookExcellentBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                return BookDetailsEntity(
                    list,
                    BookInfoBean.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BookDetailsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookExcellentList == null) parcel.writeInt(0) else parcel.apply {
            writeInt(1)
            writeInt(bookExcellentList.size)
            bookExcellentList.forEach { it.writeToParcel(this, flags) }
        }
        // Written last because createFromParcel reads the info only after it has read the whole
        // list.
        info.writeToParcel(parcel, flags)
    }
}
