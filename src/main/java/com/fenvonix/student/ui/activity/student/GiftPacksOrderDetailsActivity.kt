/*
 * Shows the details of one gift-pack order, found by an id taken from the launching Intent, and
 * lets the user pay, confirm receipt or cancel. The details are requested in mOnCreate and again
 * on every restart. The observer reads the order's gift pack type, builds one of three layouts
 * from the bean and swaps it into the content container, replacing any earlier one. A
 * pending-payment order starts a countdown held in one shared timer field, which each layout
 * builder and onDestroy cancel first. Confirm and cancel go through the view model, whose
 * observers show errors as toasts.
 */
package com.fenvonix.student.ui.activity.student

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.databinding.ActivityGiftPackOrderDetailsBinding
import com.fenvonix.student.databinding.LayoutGiftPackType1Binding
import com.fenvonix.student.databinding.LayoutGiftPackType2Binding
import com.fenvonix.student.databinding.LayoutGiftPackType3Binding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.pay.GiftPacksPayActivity
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.GlideUtil
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class GiftPacksOrderDetailsActivity : Hilt_GiftPacksOrderDetailsActivity<ActivityGiftPackOrderDetailsBinding>() {

    /**
     * Computed once on first access, without locking. Yields 0 when there are no extras or the
     * extra is not an Int; start() always puts an Int under this key.
     */
    private val dataId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_DATA_ID) as? Int ?: 0
    }

    private val vm: GiftPacksViewModel by viewModels()

    /**
     * Only triggers the load here; the result is delivered to the orderDetails observer registered
     * in startObserve.
     */
    override fun mOnCreate(saveInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        vm.getOrderDetails(dataId)
    }

    override fun startObserve() {
        // The success, tipErrorMsg and errorMsg fields are checked independently, so more than one
        // branch can run for a single emission. tipErrorMsg is shown as is, while errorMsg is
        // replaced by a generic toast and only written to the log.
        vm.orderDetails.observe(this) {
            it.success?.run {
                // Example: giftPacksType 2 goes to initType2. A type of 0 or 4 only shows a toast
                // and leaves whatever layout is already in contentLayout untouched.
                when (giftPacksType) {
                    1 -> {
                        initType1(this)
                    }
                    2 -> {
                        initType2(this)
                    }
                    3 -> {
                        initType3(this)
                    }
                    else -> {
                        toast("礼包类型有误,请联系管理员")
                    }
                }
            }

            it.tipErrorMsg?.also {
                toast(it)
            }
            it.errorMsg?.also {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败${it}")
            }
        }
        // The confirm and cancel observers act only on the error fields. The success blocks are
        // empty, so a successful call changes nothing on screen here.
        vm.confirmData.observe(this) {
            it.success?.run {

            }
            it.tipErrorMsg?.also {
                toast(it)
            }
            it.errorMsg?.also {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错${it}")
            }
        }
        vm.canCelData.observe(this) {
            it.success?.run {

            }
            it.tipErrorMsg?.also {
                toast(it)
            }
            it.errorMsg?.also {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错${it}")
            }
        }
    }

    /**
     * Shared by every layout builder. At most one countdown should write to the status text at a
     * time, so each builder and startCountDown cancel and clear it before anything else.
     */
    private var timer: CountDownTimer? = null

    /**
     * Parses the pay deadline as local time in the pattern below and converts it to whole epoch
     * seconds. It asks DataKTUtils.dateDiffNow for the time that remains and uses that value as
     * the CountDownTimer duration in milliseconds.
     */
    private fun startCountDown(orderPayEndTime: String?, textView: TextView) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // A null deadline means no countdown is started, and the text view keeps its layout
        // default.
        if (orderPayEndTime == null) return
        val date: Date? = orderPayEndTime.run {
            format.parse(orderPayEndTime)
        }
        // Integer division drops the milliseconds, so a date.time of 1,234,567 ms becomes the
        // string "1234" before it is passed on.
        val time = "${date?.time.toString().toLong() / 1000}"
        val long = DataKTUtils.dateDiffNow(time)
        // Stops a timer left over from an earlier call so two countdowns never update views at
        // once.
        timer?.cancel()
        timer = null
        // A deadline that has already passed (a result of 0 or less) starts no timer and does not
        // close the screen.
        if (long > 0) {
            // The tick interval is 60,000 ms, so the remaining time is redrawn once a minute.
            // Example: 30 minutes left gives about 30 updates before onFinish.
            timer = object : CountDownTimer(long, 1000 * 60) {
                override fun onTick(millisUntilFinished: Long) {
                    textView.text = resources.getString(
                        R.string.pay_end_time,
                        DataKTUtils.timestamp2ddhhmmss(millisUntilFinished)
                    )
                }

                // When the deadline runs out, the status reads closed and the whole activity is
                // finished, not just the view.
                override fun onFinish() {
                    textView.text = "订单关闭"
                    finish()
                }
            }.apply {
                start()
            }
        }
    }


    /**
     * Builds the layout for a paper gift pack. The view is inflated with attachToRoot false and
     * fully filled in before it replaces the container's contents at the end. The confirm button's
     * tag stores which action a click performs: 1 means pay and 2 means confirm receipt.
     */
    private fun initType1(bean: HuaTuGiftPacksMyOrderDetailsBean) {
        timer?.cancel()
        timer = null
        val myOrderDetailsBinding = LayoutGiftPackType1Binding
            .bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_gift_pack_type_1,
                    binding.contentLayout,
                    false
                )
            )
        // An orderStatus of 2 takes priority over payStatus for the status badge.
        if (bean.orderStatus == 2) {
            myOrderDetailsBinding.ivOrderStakeBg
                .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
            myOrderDetailsBinding.tvOrderState.text = "已领取"
        } else {
            when (bean.payStatus) {
                -2 -> {
                    //已关闭
                    myOrderDetailsBinding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                    myOrderDetailsBinding.tvOrderState.text = "已关闭"
                }
                -1 -> {
                    //已取消
                    myOrderDetailsBinding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4))
                    myOrderDetailsBinding.tvOrderState.text = "已取消"
                }
                1 -> {
                    //待支付
                    myOrderDetailsBinding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
                    myOrderDetailsBinding.tvOrderState.text = "待支付"
                    val orderPayEndTime = bean.orderPayEndTime
                    val textView = myOrderDetailsBinding.tvOrderCloseTime
                    startCountDown(orderPayEndTime, textView)
                }
                2 -> {
                    //待领取
                    myOrderDetailsBinding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_5))
                    // Example: postType 1 with sendStatus 1 shows "已发货". Any postType other than 1
                    // shows "待领取" whatever the sendStatus.
                    myOrderDetailsBinding.tvOrderState.text = if (bean.postType == 1) when (bean.sendStatus) {
                        0 -> "待发货"
                        1 -> "已发货"
                        else -> "待领取"
                    } else "待领取"
                }
                else -> {
                    // An unknown payStatus hides the whole status block.
                    myOrderDetailsBinding.clOrderStake.isVisible(false)
                }
            }
        }

        GlideUtil.loadBookImg(context, bean.cover, myOrderDetailsBinding.ivCover)
        myOrderDetailsBinding.tvEGiftPacksName.text = bean.title
        myOrderDetailsBinding.tvGiftPacksType.text = "纸质"
        myOrderDetailsBinding.tvGiftRole.text = bean.specTitles
        // Mailed orders show the address first. Once the order has shipped and a logistics number
        // exists, the logistics block replaces the address text.
        if (bean.postType == 1) {
            myOrderDetailsBinding.tvDynamicTitle.text = "收货信息"
            myOrderDetailsBinding.tvPostAddressInfo.text =
                "${bean.addressInfo?.data2OtherBean()?.addressText} \n${bean.addressInfo?.name} ${bean.addressInfo?.mobile}"
            if (bean.sendStatus == 1 && bean.logisticsSn != null) {
                myOrderDetailsBinding.tvDynamicTitle.text = "物流信息"
                myOrderDetailsBinding.tvPostAddressInfo.isVisible(false)
                myOrderDetailsBinding.lcLogisticsInfo.isVisible(true)

                myOrderDetailsBinding.tvLogisticsCompany.text = bean.logisticsCompany
                myOrderDetailsBinding.tvLogisticsId.text = bean.logisticsSn
            }
        } else if (bean.postType == 2) {
            myOrderDetailsBinding.tvDynamicTitle.text = "领取方式 "
            myOrderDetailsBinding.tvPostAddressInfo.text = resources.getString(R.string.gift_bag_tip_2)
        }
        // A null value, a blank value or the literal text "null" in any case (e.g. " NULL ")
        // counts as missing, and both the label and the value are hidden. The same test is used
        // for addTime, payTime and qrCodeImg below.
        if (bean.orderNum != null && !bean.orderNum.trim().equals("null", true) && bean.orderNum.trim().isNotEmpty()) {
            myOrderDetailsBinding.tvOrderNo.text = bean.orderNum
        } else {
            myOrderDetailsBinding.orderNo.isVisible(false)
            myOrderDetailsBinding.tvOrderNo.isVisible(false)
        }
        if (bean.addTime != null && !bean.addTime.trim().equals("null", true) && bean.addTime.trim().isNotEmpty()) {
            myOrderDetailsBinding.tvOrderTime.text = bean.addTime
        } else {
            myOrderDetailsBinding.orderTime.isVisible(false)
            myOrderDetailsBinding.tvOrderTime.isVisible(false)
        }
        // A payType of 1 shows WeChat and any other positive value shows Alipay. A value of 0 or
        // less hides the row.
        if (bean.payType > 0) {
            myOrderDetailsBinding.tvPayWay.text = if (bean.payType == 1) "微信" else "支付宝"
        } else {
            myOrderDetailsBinding.payWay.isVisible(false)
            myOrderDetailsBinding.tvPayWay.isVisible(false)
        }
        if (bean.payTime != null && !bean.payTime.trim().equals("null", true) && bean.payTime.trim().isNotEmpty()) {
            myOrderDetailsBinding.tvPayTime.text = bean.payTime
        } else {
            myOrderDetailsBinding.payTime.isVisible(false)
            myOrderDetailsBinding.tvPayTime.isVisible(false)
        }

        // qrCodeImg only controls whether this row is visible; this method does not load the image
        // itself.
        if (bean.qrCodeImg != null && !bean.qrCodeImg.trim().equals("null", true) && bean.qrCodeImg.trim().isNotEmpty()) {
            myOrderDetailsBinding.electronicData.isVisible(true)
            myOrderDetailsBinding.tvElectronicData.isVisible(true)
        } else {
            myOrderDetailsBinding.electronicData.isVisible(false)
            myOrderDetailsBinding.tvElectronicData.isVisible(false)
        }

        myOrderDetailsBinding.tvGoodsPrice.text = "¥ ${bean.goodsPrice}"
        // subsidyFee is a string here, so null and "" both show the unused text; "0" would be
        // shown as a deduction.
        myOrderDetailsBinding.tvSubsidyCount.text =
            if (bean.subsidyFee.isNullOrEmpty()) "暂未使用福利金" else "- ¥${bean.subsidyFee}"
        myOrderDetailsBinding.tvFreightPrice.text = "¥ ${bean.postageFee}"
        myOrderDetailsBinding.tvCoupons.text =
            if (bean.couponFee == 0f) "没有使用优惠券" else "- ¥${bean.couponFee}"
        myOrderDetailsBinding.tvTotal.text = "¥ ${bean.payPrice}"
        // A positive goods price plus postage means the order had to be paid, and the buttons
        // depend on payStatus. Example: 0 + 0 is a free order, which gets only the confirm button
        // unless it has already been received.
        if (bean.goodsPrice + bean.postageFee > 0) {
            if (bean.orderStatus == 2) {
                myOrderDetailsBinding.clConfirmReceive.isVisible(false)
            } else {
                when (bean.payStatus) {
                    -2, -1 -> {
                        //已关闭
                        //已取消
                        myOrderDetailsBinding.clConfirmReceive.isVisible(false)
                    }
                    1 -> {
                        //待支付
                        myOrderDetailsBinding.clConfirmReceive.isVisible(true)
                        myOrderDetailsBinding.tvConfirmReceive.text = "去支付"
                        myOrderDetailsBinding.tvConfirmReceive.tag = 1
                        myOrderDetailsBinding.tvCancelOrder.isVisible(true)
                    }
                    2 -> {
                        //待领取
                        if (bean.postType == 1) {
                            //邮寄
                            when (bean.sendStatus) {
                                0 -> {
                                    //待发货
                                    myOrderDetailsBinding.clConfirmReceive.isVisible(bean.retreatState == 1)
                                    myOrderDetailsBinding.tvConfirmReceive.isVisible(false)
                                    myOrderDetailsBinding.tvCancelOrder.isVisible(bean.retreatState == 1)
                                }
                                1 -> {
                                    //已发货
                                    myOrderDetailsBinding.clConfirmReceive.isVisible(true)
                                    myOrderDetailsBinding.tvConfirmReceive.isVisible(true)
                                    myOrderDetailsBinding.tvConfirmReceive.text = "确认领取"
                                    myOrderDetailsBinding.tvConfirmReceive.tag = 2
                                    myOrderDetailsBinding.tvCancelOrder.isVisible(bean.retreatState == 1)
                                }
                                else -> {
                                    myOrderDetailsBinding.clConfirmReceive.isVisible(false)
                                }
                            }
                        } else {
                            //线下领取
                            myOrderDetailsBinding.clConfirmReceive.isVisible(true)
                            myOrderDetailsBinding.tvConfirmReceive.isVisible(true)
                            myOrderDetailsBinding.tvConfirmReceive.text = "确认领取"
                            myOrderDetailsBinding.tvConfirmReceive.tag = 2
                            myOrderDetailsBinding.tvCancelOrder.isVisible(bean.retreatState == 1)
                        }
                    }
                    else -> {
                        myOrderDetailsBinding.clConfirmReceive.isVisible(false)
                    }
                }
            }

        } else {
            if (bean.orderStatus == 2) {
                myOrderDetailsBinding.clConfirmReceive.isVisible(false)
            } else {
                myOrderDetailsBinding.clConfirmReceive.isVisible(true)
                myOrderDetailsBinding.tvConfirmReceive.text = "确认领取"
                myOrderDetailsBinding.tvConfirmReceive.tag = 2
                myOrderDetailsBinding.tvCancelOrder.isVisible(false)
            }

        }

        // The tag set above decides the action. If no tag was set on this path, a click does
        // nothing.
        myOrderDetailsBinding.tvConfirmReceive.setOnClickListener {
            if (it.tag == 1) {
                //去支付
                if (bean.orderId > 0)
                    GiftPacksPayActivity.startWithOrderId(
                        context,
                        bean.id,
                        bean.goodId,
                        bean.skuId,
                        bean.orderId,
                        bean.addressInfo?.data2OtherBean()
                    )
                else
                    toast("暂时无法进行支付,请联系管理员")
            } else if (it.tag == 2) {
                //手动领取
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setTitleText(
                        if (bean.postType == 1) "请确认已收到邮寄给您的礼包，确认后不可取消。" else "请确认您已在现场领取教材，确认后不可重复领取，请点击详情，凭订单信息领取。"
                    )
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        // Confirming passes bean.id, not the orderId that cancelling uses.
                        override fun onRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            vm.confirmMyGiftPacksList(bean.id)
                        }
                    }).show()
            }
        }
        myOrderDetailsBinding.tvCancelOrder.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTitleText("订单取消后不可恢复，确认取消？")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        // Reads the orderId from the latest LiveData value, not from the bean, so
                        // nothing is sent if that value or its success field is null.
                        vm.orderDetails.value?.success?.orderId?.also {
                            vm.canCelOrder(it)
                        }
                    }
                }).show()
        }
        // Clears the previous layout so that a reload on restart replaces the content instead of
        // stacking a second copy.
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(myOrderDetailsBinding.root)
    }


    /**
     * Builds the layout for a type 2 pack. Unlike type 1, each optional row here is set visible or
     * hidden explicitly. The order counts as unpaid when payStatus is not 2 and payPrice is not
     * zero.
     */
    private fun initType2(bean: HuaTuGiftPacksMyOrderDetailsBean) {
        timer?.cancel()
        timer = null
        val myOrderDetailsBinding = LayoutGiftPackType2Binding
            .bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_gift_pack_type_2,
                    binding.contentLayout,
                    false
                )
            )
        GlideUtil.loadBookImg(context, bean.cover, myOrderDetailsBinding.ivCover)
        myOrderDetailsBinding.tvEGiftPacksName.text = bean.title
        myOrderDetailsBinding.tvGiftRole.text = bean.specTitles
        if (bean.orderNum != null && !bean.orderNum.trim().equals("null", true) && bean.orderNum.trim().isNotEmpty()) {
            myOrderDetailsBinding.orderNo.isVisible(true)
            myOrderDetailsBinding.tvOrderNo.isVisible(true)
            myOrderDetailsBinding.tvOrderNo.text = bean.orderNum
        } else {
            myOrderDetailsBinding.orderNo.isVisible(false)
            myOrderDetailsBinding.tvOrderNo.isVisible(false)
        }
        if (bean.addTime != null && !bean.addTime.trim().equals("null", true) && bean.addTime.trim().isNotEmpty()) {
            myOrderDetailsBinding.orderTime.isVisible(true)
            myOrderDetailsBinding.tvOrderTime.isVisible(true)
            myOrderDetailsBinding.tvOrderTime.text = bean.addTime
        } else {
            myOrderDetailsBinding.orderTime.isVisible(false)
            myOrderDetailsBinding.tvOrderTime.isVisible(false)
        }
        if (bean.payType > 0) {
            myOrderDetailsBinding.payWay.isVisible(true)
            myOrderDetailsBinding.tvPayWay.isVisible(true)
            myOrderDetailsBinding.tvPayWay.text = if (bean.payType == 1) "微信" else "支付宝"
        } else {
            myOrderDetailsBinding.payWay.isVisible(false)
            myOrderDetailsBinding.tvPayWay.isVisible(false)
        }
        if (bean.payTime != null && !bean.payTime.trim().equals("null", true) && bean.payTime.trim().isNotEmpty()) {
            myOrderDetailsBinding.payTime.isVisible(true)
            myOrderDetailsBinding.tvPayTime.isVisible(true)
            myOrderDetailsBinding.tvPayTime.text = bean.payTime
        } else {
            myOrderDetailsBinding.payTime.isVisible(false)
            myOrderDetailsBinding.tvPayTime.isVisible(false)
        }
        myOrderDetailsBinding.tvGoodsPrice.text = "¥ ${bean.goodsPrice}"
        myOrderDetailsBinding.tvSubsidyCount.text =
            if (bean.subsidyFee.isNullOrEmpty()) "暂未使用福利金" else "- ¥${bean.subsidyFee}"
        myOrderDetailsBinding.tvFreightPrice.text = "¥ ${bean.postageFee}"
        myOrderDetailsBinding.tvCoupons.text =
            if (bean.couponFee == 0f) "没有使用优惠券" else "- ¥${bean.couponFee}"
        myOrderDetailsBinding.tvTotal.text = "¥ ${bean.payPrice}"
        // Example: payStatus 1 with payPrice 9.9 shows the countdown and the pay and cancel
        // buttons. payPrice 0 or payStatus 2 hides the pay section, and the receive button opens
        // the mini program instead.
        if (bean.payStatus != 2 && bean.payPrice != 0f) {
            myOrderDetailsBinding.clPayTime.isVisible(true)
            myOrderDetailsBinding.ivGotoReceive.isVisible(false)
            myOrderDetailsBinding.ivOrderStakeBg
                .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
            myOrderDetailsBinding.tvOrderState.text = "待支付"
            val orderPayEndTime = bean.orderPayEndTime
            val textView = myOrderDetailsBinding.tvOrderCloseTime
            startCountDown(orderPayEndTime, textView)
            //去支付
            myOrderDetailsBinding.freightPrice.isVisible(false)
            myOrderDetailsBinding.tvFreightPrice.isVisible(false)
            myOrderDetailsBinding.clConfirmReceive.isVisible(true)
            myOrderDetailsBinding.tvConfirmReceive.text = "去支付"
            myOrderDetailsBinding.tvConfirmReceive.tag = 1
            myOrderDetailsBinding.tvConfirmReceive.setOnClickListener {
                if (bean.orderId > 0)
                    GiftPacksPayActivity.startWithOrderId(
                        context,
                        bean.id,
                        bean.goodId,
                        bean.skuId,
                        bean.orderId,
                        bean.addressInfo?.data2OtherBean()
                    )
                else
                    toast("暂时无法进行支付,请联系管理员")
            }
            myOrderDetailsBinding.tvCancelOrder.isVisible(true)
            myOrderDetailsBinding.tvCancelOrder.setOnClickListener {
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setTitleText("订单取消后不可恢复，确认取消？")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            vm.orderDetails.value?.success?.orderId?.also {
                                vm.canCelOrder(it)
                            }
                        }
                    }).show()
            }
        } else {
            myOrderDetailsBinding.clConfirmReceive.isVisible(false)
            myOrderDetailsBinding.clPayTime.isVisible(false)
            // The visibility of ivGotoReceive is left as the layout defines it; only its click
            // action is set.
            myOrderDetailsBinding.ivGotoReceive.setOnClickListener {
                CxBusinessUtils.callWxMiniAppWithGiftBagId(
                    context, bean.dataId
                )
            }
        }
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(myOrderDetailsBinding.root)
    }

    /**
     * Builds the layout for a type 3 pack. It has no payment or status logic: it fills in
     * descriptive fields and links the subscribe button to the mini program for this pack.
     */
    private fun initType3(bean: HuaTuGiftPacksMyOrderDetailsBean) {
        timer?.cancel()
        timer = null
        val myOrderDetailsBinding = LayoutGiftPackType3Binding
            .bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_gift_pack_type_3,
                    binding.contentLayout,
                    false
                )
            )
        GlideUtil.loadBookImg(context, bean.cover, myOrderDetailsBinding.ivCover)
        myOrderDetailsBinding.tvGiftPacksName.text = bean.title
        myOrderDetailsBinding.tvGiftPacksSubTitle.text = bean.subhead
        myOrderDetailsBinding.tvPressName.text = bean.pressName
        myOrderDetailsBinding.tvCategoryName.text = bean.categoryName
        // The application time shows addTime directly, without the null or "null" check used by
        // the other layouts.
        myOrderDetailsBinding.tvApplyTime.text = bean.addTime
        myOrderDetailsBinding.ivGotoSubscribe.setOnClickListener {
            CxBusinessUtils.callWxMiniAppWithGiftBagId(
                context, bean.dataId
            )
        }
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(myOrderDetailsBinding.root)
    }

    /**
     * Requests the details again whenever the activity comes back to the foreground, for example
     * after the payment screen closes, and the observer then rebuilds the layout.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getOrderDetails(dataId)
    }


    /**
     * Cancelling here stops a pending onTick from writing to views after destruction, and stops
     * onFinish from calling finish again.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    companion object {
        private const val KEY_DATA_ID = "dataId"

        @JvmStatic
        fun start(context: Context, dataId: Int) {
            context.startActivity(
                Intent(context, GiftPacksOrderDetailsActivity::class.java).putExtra(
                    KEY_DATA_ID, dataId
                )
            )
        }
    }
}
