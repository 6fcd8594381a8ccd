/*
 * Holds one splash-screen ad record that Gson fills from the JSON keys named in each
 * SerializedName and that can also cross an Android Parcel. writeToParcel and the Parcel
 * constructor handle the same ten fields in the same fixed order. CREATOR lets the framework
 * rebuild instances from that Parcel stream.
 */
package com.fenvonix.teacher.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SplashScreenBean(
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("target_url")
    val targetUrl: String,
    @SerializedName("target_type")
    val targetType: Int,
    val id: Int,
    @SerializedName("ad_title")
    val adTitle: String,
    @SerializedName("share_describe")
    val shareDescribe: String,
    @SerializedName("android_class_name")
    val androidClassName: String,
    @SerializedName("new_android_class_name")
    val newAndroidClassName: String,
    @SerializedName("android_bundle_param")
    val androidBundleParam: String,
    @SerializedName("android_param")
    val androidParam: String
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, and reordering only one side
     * shifts every later value. A null string written on the other side makes !! throw
     * NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Zero because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        dest.writeString(targetUrl)
        dest.writeInt(targetType)
        dest.writeInt(id)
        dest.writeString(adTitle)
        dest.writeString(shareDescribe)
        dest.writeString(androidClassName)
        dest.writeString(newAndroidClassName)
        dest.writeString(androidBundleParam)
        dest.writeString(androidParam)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashScreenBean> = object : Parcelable.Creator<SplashScreenBean> {
            override fun createFromParcel(source: Parcel): SplashScreenBean = SplashScreenBean(source)
            // Slots start as null and the caller fills them.
            override fun newArray(size: Int): Array<SplashScreenBean?> = arrayOfNulls(size)
        }
    }
}
