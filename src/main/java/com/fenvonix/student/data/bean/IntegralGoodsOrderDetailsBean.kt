/*
 * Models one points-goods order decoded by Gson and builds the strings shown for it. Each derived
 * text is a getter that is recomputed on every read, and most of them branch on goodsType 3, which
 * the field notes mark as a physical item.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class IntegralGoodsOrderDetailsBean(
    @SerializedName("goods_name")
    val goodsName:String,//" 兑换优惠卷",
    @SerializedName("goods_type")
    val goodsType:Int,//":1, //1优惠券  2课程卷 3实物
    val banner:String,
    @SerializedName("points_num")
    val pointsNum:Int,//":85,
    val remark:String,//":"优惠券不可以用",
    val subtitle:String,//":"优惠券简介",
    @SerializedName("order_sn")
    val orderSn:String,//":"S201909051441387792",
    val status:Int,//":0, //0 待支付  1 已完成(优惠券， 课程券) 2 待发货 3已发货(只有实物)
    @SerializedName("logistics_company")
    val logisticsCompany:String,//预优惠券和课程卷为空
    @SerializedName("logistics_sn")
    val logisticsSn:String,//":"KR20190905144801",
    @SerializedName("addtime")
    val addTime:String,//":"2019-09-05 14:41:38",
    @SerializedName("validity_time")
    val validityTime:String,//":"2019-09-06至2020-10-01", //优惠券和课程券必传实物为空
    @SerializedName("coupon_id")
    val couponId:Int,//":5, //优惠券传递
    //实物冗余
    @SerializedName("address_id")
    val addressId:Int,//":19, //收货地址 id
    @SerializedName("user_name")
    val userName:String,//收货地址 用户名字  user_name、mobile、province_name、city_name、diatrict_name、address
    val mobile:String,// 收货地址 用户电话
    @SerializedName("province_name")
    val provinceName:String,// 收货地址 省
    @SerializedName("city_name")
    val cityName:String,//收货地址 市
    @SerializedName("district_name")
    val districtName:String,//收货地址 区
    val address:String
){
    /**
     * For goodsType 3, joins province, city and district with no separator, then adds a newline
     * and the name and mobile. The address field itself is left out, and other types get an empty
     * string.
     */
    val takeInfoText: String get() {
        return if(goodsType == 3)provinceName + cityName + districtName + "\n" + userName + " " + mobile else ""
    }
    val logisticsText: String get() {
        return if(goodsType == 3)"快递公司:" + logisticsCompany + " \n快递单号:" + logisticsSn else ""
    }
    val cxOrderText: String get() {
        return "订单编号:" + orderSn + " \n下单时间:" + addTime
    }
    /**
     * With type 3, status 2 gives one label and every other status, even 0, gives the second.
     * Other types show the validity time, a newline and the subtitle.
     */
    val subText: String get() {
        return if(goodsType == 3){
            if(status == 2)"待发货"else "已发货"
        }else "有效期至:" + validityTime + " \n" +subtitle
    }

    /**
     * The pattern is a literal backslash followed by n, so escaped newlines in remark become real
     * line breaks.
     */
    fun replaceErrText():String{
        return  remark.replace("\\n","\n")
    }
}
