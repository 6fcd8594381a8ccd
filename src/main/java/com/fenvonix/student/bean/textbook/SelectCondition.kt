/*
 * Carries a filter type and its request parameters across Android Parcels. writeToParcel writes
 * the type, then the list size, then each parameter. Creator reads them back in that same order,
 * so a change to one side must be matched on the other.
 */
package com.fenvonix.student.bean.textbook

import com.drarero.model.RequestParamBean
import android.os.Parcel
import android.os.Parcelable

data class SelectCondition(val type:Int,val params:List<RequestParamBean>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(params.size)
        params.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    class Creator : Parcelable.Creator<SelectCondition> {
        override fun createFromParcel(parcel: Parcel): SelectCondition {
            val type = parcel.readInt()
            val size = parcel.readInt()
            val list = mutableListOf<RequestParamBean>()
            // Reads exactly size entries; with size 0 the list stays empty, so type 2 with no
            // params round-trips as SelectCondition(2, []).
            for (index in 0 until size){
                list.add(RequestParamBean.CREATOR.createFromParcel(parcel))
            }
            return SelectCondition(type, list)
        }

        override fun newArray(size: Int): Array<SelectCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** 指定Parcelable的Creator实现类  */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCondition> = Creator()
    }
}
