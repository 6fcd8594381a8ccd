/*
 * Holds a book's id, name, author, press, publish date, original price and cover, mapped from
 * snake_case JSON keys by Gson's SerializedName and passed between Android components as a
 * Parcelable. writeToParcel writes the int id and then six strings in constructor order. CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.fenvonix.student.bean.quickbook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The book itself in a book-details reply (`list` of app/style_book/getBook), as the older screens
 * read it.
 */
data class BookInfoBean(
    @SerializedName("book_id")
    val bookId: Int = 0,
    @SerializedName("book_name")
    val bookName: String? = null,
    val author: String? = null,
    @SerializedName("press_name")
    val pressName: String? = null,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("original_price")
    val originalPrice: String? = null,
    val cover: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookInfoBean> = object : Parcelable.Creator<BookInfoBean> {
            override fun createFromParcel(parcel: Parcel): BookInfoBean {
                // Reads are positional, so swapping two readString calls would silently put, say,
                // the author into bookName.
                return BookInfoBean(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BookInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookId)
        parcel.writeString(bookName)
        parcel.writeString(author)
        parcel.writeString(pressName)
        parcel.writeString(publishDate)
        parcel.writeString(originalPrice)
        parcel.writeString(cover)
    }
}
