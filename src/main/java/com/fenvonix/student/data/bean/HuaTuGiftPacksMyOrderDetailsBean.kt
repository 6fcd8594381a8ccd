/*
 * Holds the details of one gift-pack order, read from JSON whose keys are mapped onto Kotlin
 * names, and lets that object be passed between Android components as a Parcelable. writeToParcel
 * flattens every property in constructor order. CREATOR.createFromParcel reads the values back by
 * position in that same order and hands them straight to the primary constructor. The parcel
 * carries no field names, so the constructor, the write list and the read list must change
 * together.
 */
package com.fenvonix.student.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenvonix.student.bean.quickbook.AddressBean
import com.google.gson.annotations.SerializedName

/**
 * Properties whose JSON key differs from their name are mapped with SerializedName; the others are
 * matched by their own name. Nullable types here match the slots the read side accepts as null.
 */
data class HuaTuGiftPacksMyOrderDetailsBean(
    @SerializedName("good_id")
    val goodId: Int,
    val title: String,
    val cover: String?,
    val subhead: String,
    @SerializedName("is_retreat")
    val retreatState: Int,// 是否申请退换 0否1是
    val id: Int, //订单ID  头条退换货时字段
    @SerializedName("status")
    val orderStatus: Int, //订单状态 0待付款 1待发货 2待收货 3已完成 4已取消
    @SerializedName("logistics_company")
    val logisticsCompany: String?,//物流公司名
    @SerializedName("logistics_sn")
    val logisticsSn: String?, //物流单号
    @SerializedName("data_id")
    val dataId: Int, //图书id
    @SerializedName("show_type")
    val giftPacksType: Int, // 0纸质图书大礼包 1电子书大礼包
    @SerializedName("addtime")
    val addTime: String,
    @SerializedName("order_num")
    val orderNum: String,
    @SerializedName("receive_time")
    val receiveTime: String?,
    @SerializedName("qr_code_img")
    val qrCodeImg: String, //操作二维码（字段传空表示已经核销）
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("pay_status")
    val payStatus: Int, // 0待支付 1已支付
    @SerializedName("send_status")
    val sendStatus: Int, //送达状态（0.待 1.待领取 2.已领取）
    @SerializedName("order_time")
    val orderTime: String,
    @SerializedName("order_expir_time")
    val orderPayEndTime: String?,
    @SerializedName("pay_time")
    val payTime: String,
    @SerializedName("pay_type")
    val payType: Int,
    @SerializedName("pay_price")
    val payPrice: Float, // 支付价格
    @SerializedName("goods_price")
    val goodsPrice: Float,
    @SerializedName("postage_fee")
    val postageFee: Float,
    @SerializedName("coupon_fee")
    val couponFee: Float,
    @SerializedName("post_type")
    val postType: Int,// 领取方式 1是自取 2是邮寄
    @SerializedName("welfare_sku_id")
    val skuId: Int,
    @SerializedName("subsidy_fee")
    val subsidyFee: String?,
    @SerializedName("spec_titles")
    val specTitles: String,
    @SerializedName("address_info")
    val addressInfo: AddressBean? = null, //收货人信息 预约成功字段
    val word: String, // 详情的文案
    @SerializedName("press_name")
    val pressName: String, // 出版社
    @SerializedName("category_name")
    val categoryName: String
) :
    Parcelable {

    // Each write must use the same type as the read for its slot. For example, payPrice goes out
    // with writeFloat and comes back with readFloat. Swapping two writes, or mixing writeInt with
    // readFloat, shifts or corrupts every later slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodId)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(subhead)
        parcel.writeInt(retreatState)
        parcel.writeInt(id)
        parcel.writeInt(orderStatus)
        parcel.writeString(logisticsCompany)
        parcel.writeString(logisticsSn)
        parcel.writeInt(dataId)
        parcel.writeInt(giftPacksType)
        parcel.writeString(addTime)
        parcel.writeString(orderNum)
        parcel.writeString(receiveTime)
        parcel.writeString(qrCodeImg)
        parcel.writeInt(orderId)
        parcel.writeInt(payStatus)
        parcel.writeInt(sendStatus)
        parcel.writeString(orderTime)
        parcel.writeString(orderPayEndTime)
        parcel.writeString(payTime)
        parcel.writeInt(payType)
        parcel.writeFloat(payPrice)
        parcel.writeFloat(goodsPrice)
        parcel.writeFloat(postageFee)
        parcel.writeFloat(couponFee)
        parcel.writeInt(postType)
        parcel.writeInt(skuId)
        parcel.writeString(subsidyFee)
        parcel.writeString(specTitles)
        // A null addressInfo is written as a null marker, which readParcelable turns back into
        // null on the read side.
        parcel.writeParcelable(addressInfo, flags)
        parcel.writeString(word)
        parcel.writeString(pressName)
        parcel.writeString(categoryName)
    }

    // Zero, because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The Android framework looks this up by the name CREATOR when it rebuilds the object. As a
    // named companion object, it appears to Java as a static field of the class.
    companion object CREATOR : Parcelable.Creator<HuaTuGiftPacksMyOrderDetailsBean> {
        /**
         * Reads the fields back in order, matching writeToParcel one slot at a time.
         */
        override fun createFromParcel(parcel: Parcel): HuaTuGiftPacksMyOrderDetailsBean {
            // Arguments are positional. readString()!! is used for non-null properties, so a null
            // at the slot for title, subhead, addTime, orderNum, qrCodeImg, orderTime, payTime,
            // specTitles, word, pressName or categoryName throws here. The class loader of this
            // bean is used to resolve the nested AddressBean.
            return HuaTuGiftPacksMyOrderDetailsBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(HuaTuGiftPacksMyOrderDetailsBean::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework fills when
         * it rebuilds arrays of this bean.
         */
        override fun newArray(size: Int): Array<HuaTuGiftPacksMyOrderDetailsBean?> {
            return arrayOfNulls(size)
        }
    }


}
