/*
 * Holds one search result item that Gson fills from snake_case JSON keys, and lets it move between
 * Android components as a Parcelable. writeToParcel flattens the seven constructor fields in
 * order, and CREATOR.createFromParcel reads them back in that same order, so both must change
 * together.
 */
package com.drarero.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaiduResItemEntity(
    @SerializedName("doc_id")
    val docId: String,
    @SerializedName("download_count")
    val downloadCount: Int = 0,
    @SerializedName("thumb")
    val thumb: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("view_count")
    val viewCount: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaiduResItemEntity> = object :
            Parcelable.Creator<BaiduResItemEntity> {
            // Reads each value in exactly the order writeToParcel wrote it; each string read uses
            // !!, so a null string in the parcel throws a NullPointerException here.
            override fun createFromParcel(parcel: Parcel): BaiduResItemEntity {
                return BaiduResItemEntity(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BaiduResItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is string, int, four strings, int; a reordering here without the same change in
     * createFromParcel mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeInt(downloadCount)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeInt(viewCount)
    }
}
