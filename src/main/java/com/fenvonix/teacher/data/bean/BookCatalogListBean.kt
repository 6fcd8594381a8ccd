/*
 * Pairs an integer id with a title string that Gson reads from the catalog_count key, and makes
 * the pair Parcelable so it can travel between Android components.
 */
package com.fenvonix.teacher.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookCatalogListBean(val id : Int,@SerializedName("catalog_count") val title : String) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here, id then title, must match the read order in createFromParcel.
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookCatalogListBean> {
            override fun createFromParcel(source: Parcel): BookCatalogListBean {
                // The !! throws if the parcel held a null title string.
                return BookCatalogListBean(
                    source.readInt(),
                    source.readString()!!
                )
            }
            override fun newArray(size: Int): Array<BookCatalogListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
