/*
 * Tag with a name and a numeric id that can be passed through Android Parcels, for example between
 * components.
 */
package com.fenvonix.student.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonTagBean (
	val tagName:String,
	var tagId:Int = 0
):Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes tagName and then tagId; createFromParcel must read them back in this same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tagName)
		parcel.writeInt(tagId)

	}

	companion object CREATOR : Parcelable.Creator<CommonTagBean> {
		override fun createFromParcel(parcel: Parcel): CommonTagBean {
			// The !! throws if the parcel holds a null string at this position.
			return CommonTagBean(parcel.readString()!!, parcel.readInt())
		}

		override fun newArray(size: Int): Array<CommonTagBean?> {
			return arrayOfNulls(size)
		}
	}
}
