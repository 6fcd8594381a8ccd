package com.drarero.model

import android.os.Parcel
import android.os.Parcelable

/** One chosen screening condition: the request's field name and its value. */
data class RequestParamBean(
    val key: String,
    val value: String
) : Parcelable {
    /** The field name, as the book search reads it. */
    val name: String get() = key

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<RequestParamBean> {
        override fun createFromParcel(parcel: Parcel) =
            RequestParamBean(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<RequestParamBean?> = arrayOfNulls(size)
    }
}
