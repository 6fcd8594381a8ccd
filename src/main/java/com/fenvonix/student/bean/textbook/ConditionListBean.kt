/*
 * One selectable filter option, written to a Parcel field by field so ConditionBean can embed it;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.fenvonix.student.bean.textbook

import android.os.Parcel
import android.os.Parcelable

/**
 * 筛选条件bean 存放筛选项目值的数组
 */
data class ConditionListBean(
    val id: Int,  // 条件id
    val title: String, // 条件名称
    var select: Boolean = false // 是否选择
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // select is stored as an int, 1 for true and 0 for false, and createFromParcel reads any
        // nonzero value as true.
        parcel.writeInt(if (select) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConditionListBean> {
        override fun createFromParcel(parcel: Parcel): ConditionListBean {
            return ConditionListBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConditionListBean?> {
            return arrayOfNulls(size)
        }
    }
}
