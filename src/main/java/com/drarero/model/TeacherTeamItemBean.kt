/*
 * Carries one teacher's id, name and code as parsed by Gson and makes the object Parcelable;
 * writeToParcel and createFromParcel must keep the same field order: id, name, then code.
 */
package com.drarero.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherTeamItemBean(
    @SerializedName("teacher_id") val teacherId: Int,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("teacher_code") val teacherCode: String
) : Parcelable {

    /**
     * A Parcel has no keys, so createFromParcel must read these values back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(teacherId)
            writeString(teacherName)
            writeString(teacherCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeacherTeamItemBean> {
        override fun createFromParcel(source: Parcel): TeacherTeamItemBean {
            return TeacherTeamItemBean (
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TeacherTeamItemBean?> {
            return arrayOfNulls<TeacherTeamItemBean>(size)
        }

    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<TeacherTeamItemBean> = Creator()
    }

}
