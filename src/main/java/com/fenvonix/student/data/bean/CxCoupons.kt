/*
 * Carries one coupon record that Gson decodes from JSON keys such as "id", "title" and
 * "expiry_date", and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and types, or fields are read back into
 * the wrong properties.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CxCoupons(
    @SerializedName(
        "id"
    ) val couponsId: Int,
    @SerializedName(
        "type"
    ) val couponsType: Int,
    @SerializedName(
        "title"
    ) val couponsName: String,
    @SerializedName(
        "describe"
    ) val couponsSynopsis: String,
    @SerializedName(
        "expiry_date"
    ) val couponsValidity: String,
    @SerializedName(
        "amount"
    ) val couponsAmount: String?,
    @SerializedName(
        "coupon_mark"
    ) val couponsMark: String?,
    @SerializedName(
        "status"
    ) val couponsStatus: Int
): Parcelable
{
    // Writes all eight fields in declaration order; amount and coupon_mark may be written as null
    // strings.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponsId)
        parcel.writeInt(couponsType)
        parcel.writeString(couponsName)
        parcel.writeString(couponsSynopsis)
        parcel.writeString(couponsValidity)
        parcel.writeString(couponsAmount)
        parcel.writeString(couponsMark)
        parcel.writeInt(couponsStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CxCoupons> {
        override fun createFromParcel(parcel: Parcel): CxCoupons {
            // Reads the fields in exactly the order they were written; the !! on title, describe
            // and expiry_date throws if a null string was written for any of them, while amount
            // and mark stay nullable.
            return CxCoupons(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CxCoupons?> {
            return arrayOfNulls(size)
        }
    }
}
