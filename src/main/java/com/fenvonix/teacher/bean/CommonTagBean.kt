/*
 * Carries a tag name and id through an Android Parcel, written and read back by hand in a fixed
 * order.
 */
package com.fenvonix.teacher.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonTagBean(
        val tagName: String,
        var tagId: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name before the id, so createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagName)
        dest.writeInt(tagId)
    }

    class Creator : Parcelable.Creator<CommonTagBean> {
        override fun createFromParcel(parcel: Parcel): CommonTagBean {
            // A null name read from the parcel becomes an empty string.
            return CommonTagBean(parcel.readString() ?: "", parcel.readInt())
        }

        override fun newArray(size: Int): Array<CommonTagBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonTagBean> = Creator()
    }
}
