/*
 * Carries one filter condition and its options between Android components as a Parcelable.
 * writeToParcel writes the option count, then each option through ConditionListBean's own writer,
 * then checkbox, myField and name, so createFromParcel must read them back in that same order.
 */
package com.fenvonix.student.bean.textbook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 筛选条件bean 最外层
 */
data class ConditionBean(
    @SerializedName("_list") val list: MutableList<ConditionListBean>, // 筛选条件项目列表
    val checkbox: Int, // 是否多选
    @SerializedName("field") val myField: String, // 校验条件名称
    val name: String // 条件名称
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size followed by each item, without null markers
        parcel.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(checkbox)
        parcel.writeString(myField)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ConditionBean> {
        override fun createFromParcel(parcel: Parcel): ConditionBean {
            // MutableList calls its initializer once per index in order, so the options come back
            // in the order they were written; each !! throws if its string was written as null.
            return ConditionBean(
                MutableList(parcel.readInt()) { ConditionListBean.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConditionBean?> {
            return arrayOfNulls(size)
        }
    }
}
