/*
 * Carries a gift-bag purchase's ids, prices, optional delivery address and school id between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order and types, and the companion CREATOR hands unmarshalling to that constructor.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class StartGiftBagPayData(
    val giftBagId: Int,
    val position: Int,
    val goodId: Int,
    val giftPacksType: Int,
    val postType: Int,
    val giftPacksName: String,
    val giftPacksCover: String?,
    val giftPacksPrice: BigDecimal,
    val freightPrice: BigDecimal = BigDecimal("0.00"),
    val payOrderId: Int,

    val addressBean: CurrentAddressBean? = null,

    var cerSchoolId: Int = 0
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. The name and both prices must be present, or !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable()!! as BigDecimal,
            parcel.readSerializable()!! as BigDecimal,
            parcel.readInt(),
            if (parcel.readInt() == 0)
                null
            else
                parcelableCreator<CurrentAddressBean>().createFromParcel(parcel),
            parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftBagId)
        parcel.writeInt(position)
        parcel.writeInt(goodId)
        parcel.writeInt(giftPacksType)
        parcel.writeInt(postType)
        parcel.writeString(giftPacksName)
        parcel.writeString(giftPacksCover)
        // Prices go through writeSerializable, and the constructor casts them back to BigDecimal,
        // so exact decimals such as 12.50 survive.
        parcel.writeSerializable(giftPacksPrice)
        parcel.writeSerializable(freightPrice)
        parcel.writeInt(payOrderId)
        // A 0/1 flag comes before the address so the reader knows whether an address body follows.
        // A null address writes only 0, and the constructor then yields null.
        if (addressBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressBean!!.writeToParcel(parcel, flags)
        }
        // Written after the optional address block, so the constructor reads it only once that
        // block has been consumed.
        parcel.writeInt(cerSchoolId)
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<StartGiftBagPayData> {
        override fun createFromParcel(parcel: Parcel): StartGiftBagPayData {
            return StartGiftBagPayData(parcel)
        }

        override fun newArray(size: Int): Array<StartGiftBagPayData?> {
            return arrayOfNulls(size)
        }
    }
}
