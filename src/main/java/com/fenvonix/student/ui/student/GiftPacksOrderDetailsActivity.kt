/*
 * Shows one gift-pack order, identified by the id passed in the launching intent, and rebuilds its
 * screen every time the view model publishes new details. mOnCreate and onRestart both request the
 * details, and startObserve reacts to three result streams: order details, receipt confirmation
 * and order cancellation. The details observer cancels any running countdown and then picks one of
 * three layouts by giftPacksType. Each layout is inflated fresh and swapped into contentLayout, so
 * no state carries over from an earlier render. The single timer field is shared by
 * startCountDown, the details observer and onDestroy, so at most one countdown writes to the
 * screen.
 */
package com.fenvonix.student.ui.student

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.databinding.ActivityGiftPackOrderDetailsBinding
import com.fenvonix.student.databinding.LayoutGiftPackType1Binding
import com.fenvonix.student.databinding.LayoutGiftPackType2Binding
import com.fenvonix.student.databinding.LayoutGiftPackType3Binding
import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class GiftPacksOrderDetailsActivity :
    Hilt_GiftPacksOrderDetailsActivity<ActivityGiftPackOrderDetailsBinding>() {
    /**
     * Its orderDetails value is also read back by confirmCancelOrder to find which order to
     * cancel, so it must hold the currently displayed order.
     */
    internal val vm:GiftPacksViewModel by viewModels()

    /**
     * Holds the only active pay-deadline countdown. It is replaced by startCountDown, cancelled
     * before each re-render and cleared in onDestroy.
     */
    private var timer: CountDownTimer? = null

    /**
     * Read once, on first access. A missing or non-Int extra yields 0, and that 0 is still sent to
     * getOrderDetails. It is only touched from lifecycle and LiveData callbacks on the main
     * thread, so no locking is used.
     */
    private val dataId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_DATA_ID) as? Int ?: 0
    }

    companion object {
        /**
         * The same key is written by start and read by dataId, so the two must stay in sync.
         */
        private const val KEY_DATA_ID = "dataId"
        @JvmStatic
        fun start(context: Context, dataId: Int) {
            val intent = Intent(context, GiftPacksOrderDetailsActivity::class.java)
            intent.putExtra(KEY_DATA_ID, dataId)
            context.startActivity(intent)
        }
    }

    /**
     * The details request runs after the back button is wired up. Rendering happens later, in the
     * orderDetails observer registered by startObserve.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        vm.getOrderDetails(dataId)
    }

    override fun startObserve() {
        // Each of success, tipErrorMsg and errorMsg is checked on its own, so a model carrying
        // more than one of them triggers more than one reaction.
        vm.orderDetails.observe(this) { model ->
            model.success?.let {
                // Stops the previous render's countdown before the layout is replaced, so an old
                // timer cannot keep updating a detached TextView or finish the activity.
                timer?.cancel()
                // Only types 1 to 3 have layouts. Any other value shows a toast and leaves the
                // current content in place.
                when(it.giftPacksType){
                    1->{
                        initType1(it)
                    }
                    2->{
                        initType2(it)
                    }
                    3->{
                        initType3(it)
                    }
                    else->{
                        toast("礼包类型有误,请联系管理员")
                    }
                }
            }

            model.tipErrorMsg?.let {
                toast(it)
            }

            model.errorMsg?.let{
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败"+it)
            }
        }

        vm.confirmData.observe(this){model->
            model.success?.let {

            }

            // tipErrorMsg is shown verbatim. errorMsg is logged, and the user sees a generic retry
            // message.
            model.tipErrorMsg?.let {
                toast(it)
            }

            model.errorMsg?.let{
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错"+it)
            }
        }


        // A successful cancellation re-fetches the details, and the rebuilt screen then shows the
        // order's new pay status.
        vm.canCelData.observe(this){model->
            model.success?.let {
                vm.getOrderDetails(dataId)
            }

            model.tipErrorMsg?.let {
                toast(it)
            }

            model.errorMsg?.let{
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错"+it)
            }
        }
    }

    /**
     * Parses the deadline with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
     * It converts the deadline to epoch seconds as a string, for example 1700000000123 ms becomes
     * "1700000000". It then passes that string to DataKTUtils.dateDiffNow, and the result is used
     * as the countdown length in milliseconds. A null deadline does nothing.
     */
    private fun startCountDown(orderPayEndTime:String?,textView: TextView) {
        // The fixed locale keeps parsing independent of the device language.
        val dateFermat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        if (orderPayEndTime != null) {
            val orderEndDate = dateFermat.parse(orderPayEndTime)
            val orderEndTime = (orderEndDate?.time.toString().toLong()/1000).toString()
            val timeLeft = DataKTUtils.dateDiffNow(orderEndTime)
            // Cancels the existing timer before creating a new one, so two timers never update the
            // same screen.
            timer?.let {
                it.cancel()
                timer = null
            }
            // A remaining time of zero or less starts no timer, so the label keeps whatever text
            // the layout defines.
            if (timeLeft > 0) {
                // Ticks once a minute. CountDownTimer fires its first onTick right after start, so
                // the label is filled immediately rather than a minute later.
                this.timer = object : CountDownTimer(timeLeft, DateUtils.MINUTE_IN_MILLIS) {
                    override fun onTick(millisUntilFinished: Long) {
                        textView.text = resources.getString(R.string.pay_end_time,
                            DataKTUtils.timestamp2ddhhmmss(millisUntilFinished))
                    }

                    // When the deadline passes, the label shows the closed state and the whole
                    // screen is finished.
                    override fun onFinish() {
                        textView.text = "订单关闭"
                        finish()
                    }
                }.also {
                    it.start()
                }
            }
        }

    }

    /**
     * Renders the type-1 (paper) pack. The state badge, the address or logistics block, the order
     * facts, the price lines and the action bar are each derived from the bean's status codes.
     * Views start from the freshly inflated layout's defaults, so most branches only hide things
     * and never need to re-show them.
     */
    private fun initType1(data:HuaTuGiftPacksMyOrderDetailsBean) {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_gift_pack_type_1, binding.contentLayout as ViewGroup, false)
        val itemBinding = LayoutGiftPackType1Binding.bind(v)
        when {
            // orderStatus 2 takes priority over payStatus. Such an order always shows the received
            // badge, whatever its payment state.
            data.orderStatus == 2 -> {
                itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                itemBinding.tvOrderState.text = "已领取"
            }
            else->{
                // payStatus 1 means unpaid and starts the deadline countdown, -1 means cancelled,
                // 2 means paid and -2 means closed. Any other value hides the whole badge.
                when (data.payStatus) {
                    1 -> {
                        itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
                        itemBinding.tvOrderState.text = "待支付"
                        startCountDown(data.orderPayEndTime,itemBinding.tvOrderCloseTime)
                    }
                    -1 -> {
                        itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4))
                        itemBinding.tvOrderState.text = "已取消"
                    }
                    2 -> {
                        itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_5))
                        // A paid order sent by post (postType 1) shows awaiting shipment for
                        // sendStatus 0 and shipped for 1. Any other case shows awaiting pickup.
                        itemBinding.tvOrderState.text = if (data.postType == 1) {
                            when(data.sendStatus){
                                0->{
                                    "待发货"
                                }
                                1->{
                                    "已发货"
                                }
                                else->{
                                    "待领取"
                                }
                            }
                        } else {
                            "待领取"
                        }
                    }
                    -2 -> {
                        itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                        itemBinding.tvOrderState.text = "已关闭"
                    }
                    else -> {
                        itemBinding.clOrderStake.isVisible(false)
                    }
                }
            }
        }



        GlideUtil.loadBookImg(data.cover, itemBinding.ivCover)
        itemBinding.tvEGiftPacksName.text = data.title
        itemBinding.tvGiftPacksType.text = "纸质"
        itemBinding.tvGiftRole.text = data.specTitles


        // postType 1 shows the shipping address, and postType 2 shows a pickup tip. Any other
        // value leaves the layout's default text.
        if (data.postType == 1){
            itemBinding.tvDynamicTitle.text = "收货信息"
            itemBinding.tvPostAddressInfo.text = StringBuilder().apply {
                append(data.addressInfo?.data2OtherBean()?.getAddressText()).append(" \n")
                append(data.addressInfo?.name).append(" ")
                append(data.addressInfo?.mobile)
            }.toString()
            if (data.sendStatus == 1){
                // The logistics block replaces the address only when the order has shipped and a
                // tracking number exists. A shipped order without one keeps showing the address.
                if (data.logisticsSn!=null){
                    itemBinding.tvDynamicTitle.text = "物流信息"
                    itemBinding.tvPostAddressInfo.isVisible(false)
                    itemBinding.lcLogisticsInfo.isVisible(true)
                    itemBinding.tvLogisticsCompany.text = data.logisticsCompany
                    itemBinding.tvLogisticsId.text = data.logisticsSn
                }
            }
        }else if (data.postType == 2){
            itemBinding.tvDynamicTitle.text = "领取方式 "
            itemBinding.tvPostAddressInfo.text = resources.getString(R.string.gift_bag_tip_2)
        }

        // 订单编号
        val orderNum = data.orderNum
        // A value counts as missing when it is null, blank, or the text "null" in any case. In
        // that case both the label and its value are hidden.
        if (orderNum == null || orderNum.trim().equals("null", true) || orderNum.trim().isEmpty()) {
            itemBinding.orderNo.isVisible(false)
            itemBinding.tvOrderNo.isVisible(false)
        } else {
            itemBinding.tvOrderNo.text = data.orderNum
        }
        // 订单时间
        val addTime = data.addTime
        if (addTime == null || addTime.trim().equals("null", true) || addTime.trim().isEmpty()) {
            itemBinding.orderTime.isVisible(false)
            itemBinding.tvOrderTime.isVisible(false)
        } else {
            itemBinding.tvOrderTime.text = data.addTime
        }
        // 支付方式
        if (data.payType > 0) {
            // payType 1 is shown as WeChat and any other positive value as Alipay. Zero or below
            // hides the row.
            itemBinding.tvPayWay.text = if (data.payType == 1) "微信" else "支付宝"
        } else {
            itemBinding.payWay.isVisible(false)
            itemBinding.tvPayWay.isVisible(false)
        }
        // 付款时间
        val payTime = data.payTime
        if (payTime == null || payTime.trim().equals("null", true) || payTime.trim().isEmpty()) {
            itemBinding.payTime.isVisible(false)
            itemBinding.tvPayTime.isVisible(false)
        } else {
            itemBinding.tvPayTime.text = data.payTime
        }

        // 电子资料
        val qrCodeImg = data.qrCodeImg
        // Only the presence of a QR image decides whether the electronic-data row shows.
        if (qrCodeImg == null || qrCodeImg.trim().equals("null", true) || qrCodeImg.trim().isEmpty()){
            itemBinding.electronicData.isVisible(false)
            itemBinding.tvElectronicData.isVisible(false)
        }else{
            itemBinding.electronicData.isVisible(true)
            itemBinding.tvElectronicData.isVisible(true)
        }

        // 商品费用
        itemBinding.tvGoodsPrice.text = "¥ ${data.goodsPrice}"
        // 福利金
        itemBinding.tvSubsidyCount.text = if(data.subsidyFee.isNullOrEmpty()){
            "暂未使用福利金"
        }else{
            "- ¥${data.subsidyFee}"
        }
        // 运费
        itemBinding.tvFreightPrice.text = "¥ ${data.postageFee}"
        // 优惠券
        itemBinding.tvCoupons.text = if(data.couponFee == 0f){
            "没有使用优惠券"
        }else{
            "- ¥${data.couponFee}"
        }
        // 总价
        itemBinding.tvTotal.text = "¥ ${data.payPrice}"

        // The action bar depends first on whether goods plus postage cost anything. For example, 0
        // plus 0 is a free order, which offers confirm-receive unless orderStatus is already 2.
        // The tag set on tvConfirmReceive (1 for pay, 2 for confirm) is what the click listener
        // below dispatches on.
        if ((data.goodsPrice + data.postageFee) > 0 ){
            if (data.orderStatus == 2){
                itemBinding.clConfirmReceive.isVisible(false)
            }else{
                when(data.payStatus){
                    2->{
                        if (data.postType == 1){
                            when(data.sendStatus){
                                0->{
                                    // A paid order that has not shipped shows the bar only when
                                    // retreatState is 1, and then only with the cancel button.
                                    itemBinding.clConfirmReceive.isVisible(data.retreatState==1)
                                    itemBinding.tvConfirmReceive.isVisible(false)
                                    itemBinding.tvCancelOrder.isVisible(data.retreatState==1)
                                }
                                // A shipped order offers confirm-receive. Cancel stays available
                                // only when retreatState is 1.
                                1->{
                                    itemBinding.clConfirmReceive.isVisible(true)
                                    itemBinding.tvConfirmReceive.isVisible(true)
                                    itemBinding.tvConfirmReceive.text = "确认领取"
                                    itemBinding.tvConfirmReceive.tag = 2
                                    itemBinding.tvCancelOrder.isVisible(data.retreatState==1)
                                }
                                else->{
                                    itemBinding.clConfirmReceive.isVisible(false)
                                }
                            }
                        }else{
                            itemBinding.clConfirmReceive.isVisible(true)
                            itemBinding.tvConfirmReceive.isVisible(true)
                            itemBinding.tvConfirmReceive.text = "确认领取"
                            itemBinding.tvConfirmReceive.tag = 2
                            itemBinding.tvCancelOrder.isVisible(data.retreatState==1)
                        }
                    }
                    // An unpaid order offers both pay and cancel. tvConfirmReceive's visibility is
                    // not set here, so it keeps the layout's default.
                    1->{
                        itemBinding.clConfirmReceive.isVisible(true)
                        itemBinding.tvConfirmReceive.text = "去支付"
                        itemBinding.tvConfirmReceive.tag = 1
                        itemBinding.tvCancelOrder.isVisible(true)
                    }
                    -1,-2->{
                        itemBinding.clConfirmReceive.isVisible(false)
                    }
                    else->{
                        itemBinding.clConfirmReceive.isVisible(false)
                    }
                }
            }
        }else{
            if (data.orderStatus == 2){
                itemBinding.clConfirmReceive.isVisible(false)
            }else{
                itemBinding.clConfirmReceive.isVisible(true)
                itemBinding.tvConfirmReceive.text = "确认领取"
                itemBinding.tvConfirmReceive.tag = 2
                itemBinding.tvCancelOrder.isVisible(false)
            }
        }

        // The listener is attached unconditionally. It can only be used when the branches above
        // leave the cancel button visible.
        itemBinding.tvCancelOrder.setOnClickListener { confirmCancelOrder() }

        itemBinding.tvConfirmReceive.setOnClickListener {
            // Dispatches on the tag written in the action-bar branches. An untagged button does
            // nothing.
            when(it.tag){
                1->{
                    // Payment needs a positive orderId. Otherwise the user only gets a toast.
                    if (data.orderId>0){
                        GiftPacksPayActivity.startWithOrderId(context, data.id,data.goodId,data.skuId,data.orderId,data.addressInfo?.data2OtherBean())
                    }else{
                        toast("暂时无法进行支付,请联系管理员")
                    }
                }
                2->{
                    // Asks for confirmation before receipt is recorded. The wording depends on
                    // whether the pack was posted or picked up. Confirming calls
                    // confirmMyGiftPacksList with the record id, and its result arrives at the
                    // confirmData observer.
                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context,R.color.black))
                        .setRightColor(ContextCompat.getColor(context,R.color.colorPrimary))
                        .setTitleText(
                            if(data.postType==1){
                                "请确认已收到邮寄给您的礼包，确认后不可取消。"
                            }else{
                                "请确认您已在现场领取教材，确认后不可重复领取，请点击详情，凭订单信息领取。"
                            }
                        )
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                vm.confirmMyGiftPacksList(data.id)
                            }
                        })
                        .show()
                }
            }
        }

        // Clears the previous render before adding the new view, so the container only ever holds
        // one layout.
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(v)
    }


    /**
     * Reads the order id from the view model's current details rather than from a captured bean,
     * so it cancels whichever order is loaded when the user confirms. If nothing is loaded,
     * confirming does nothing. On success the canCelData observer re-fetches the details.
     */
    private fun confirmCancelOrder() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context,R.color.black))
            .setRightColor(ContextCompat.getColor(context,R.color.colorPrimary))
            .setTitleText("订单取消后不可恢复，确认取消？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }
                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    vm.orderDetails.value?.success?.let {
                        vm.canCelOrder(it.orderId)
                    }
                }
            })
            .show()
    }

    /**
     * Renders the type-2 pack. Unlike initType1, it sets every order-fact row's visibility
     * explicitly in both directions. The state and action area then follows the three-way split
     * described below.
     */
    private fun initType2(data:HuaTuGiftPacksMyOrderDetailsBean){
        val v = LayoutInflater.from(context).inflate(R.layout.layout_gift_pack_type_2, binding.contentLayout as ViewGroup, false)
        val itemBinding = LayoutGiftPackType2Binding.bind(v)

        GlideUtil.loadBookImg(data.cover, itemBinding.ivCover)
        itemBinding.tvEGiftPacksName.text = data.title
        itemBinding.tvGiftRole.text = data.specTitles

        val orderNum = data.orderNum
        if (orderNum == null || orderNum.trim().equals("null", true) || orderNum.trim().isEmpty()) {
            itemBinding.orderNo.isVisible(false)
            itemBinding.tvOrderNo.isVisible(false)
        } else {
            itemBinding.orderNo.isVisible(true)
            itemBinding.tvOrderNo.isVisible(true)
            itemBinding.tvOrderNo.text = data.orderNum
        }
        val addTime = data.addTime
        if (addTime == null || addTime.trim().equals("null", true) || addTime.trim().isEmpty()) {
            itemBinding.orderTime.isVisible(false)
            itemBinding.tvOrderTime.isVisible(false)
        } else {
            itemBinding.orderTime.isVisible(true)
            itemBinding.tvOrderTime.isVisible(true)
            itemBinding.tvOrderTime.text = data.addTime
        }
        if (data.payType > 0) {
            itemBinding.payWay.isVisible(true)
            itemBinding.tvPayWay.isVisible(true)
            itemBinding.tvPayWay.text = if (data.payType == 1) "微信" else "支付宝"
        } else {
            itemBinding.payWay.isVisible(false)
            itemBinding.tvPayWay.isVisible(false)
        }
        val payTime = data.payTime
        if (payTime == null || payTime.trim().equals("null", true) || payTime.trim().isEmpty()) {
            itemBinding.payTime.isVisible(false)
            itemBinding.tvPayTime.isVisible(false)
        } else {
            itemBinding.payTime.isVisible(true)
            itemBinding.tvPayTime.isVisible(true)
            itemBinding.tvPayTime.text = data.payTime
        }

        itemBinding.tvGoodsPrice.text = "¥ ${data.goodsPrice}"
        itemBinding.tvSubsidyCount.text = if(data.subsidyFee.isNullOrEmpty()){
            "暂未使用福利金"
        }else{
            "- ¥${data.subsidyFee}"
        }
        itemBinding.tvFreightPrice.text = "¥ ${data.postageFee}"
        itemBinding.tvCoupons.text = if(data.couponFee == 0f){
            "没有使用优惠券"
        }else{
            "- ¥${data.couponFee}"
        }
        itemBinding.tvTotal.text = "¥ ${data.payPrice}"

        // A cancelled (-1) or closed (-2) order only shows its state. Otherwise an order is pending
        // payment only when unpaid and its pay price is nonzero. A free order goes straight to the
        // receive flow.
        if (data.payStatus == -1 || data.payStatus == -2){
            itemBinding.clPayTime.isVisible(true)
            itemBinding.ivGotoReceive.isVisible(false)
            itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context,
                if (data.payStatus == -1) R.mipmap.ic_order_audit_state_4 else R.mipmap.ic_order_audit_state_3))
            itemBinding.tvOrderState.text = if (data.payStatus == -1) "已取消" else "已关闭"
            itemBinding.clConfirmReceive.isVisible(false)
        }else if (data.payStatus != 2 &&  data.payPrice!=0f){
            itemBinding.clPayTime.isVisible(true)
            itemBinding.ivGotoReceive.isVisible(false)
            itemBinding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
            itemBinding.tvOrderState.text = "待支付"
            startCountDown(data.orderPayEndTime,itemBinding.tvOrderCloseTime)
            // The freight row is hidden only while the order awaits payment.
            itemBinding.freightPrice.isVisible(false)
            itemBinding.tvFreightPrice.isVisible(false)
            itemBinding.clConfirmReceive.isVisible(true)
            itemBinding.tvConfirmReceive.text = "去支付"
            itemBinding.tvConfirmReceive.tag = 1
            // The pay listener is set only in this branch, and it repeats initType1's
            // positive-orderId check.
            itemBinding.tvConfirmReceive.setOnClickListener {
                if (data.orderId>0){
                    GiftPacksPayActivity.startWithOrderId(context, data.id,data.goodId,data.skuId,data.orderId,data.addressInfo?.data2OtherBean())
                }else{
                    toast("暂时无法进行支付,请联系管理员")
                }
            }
            itemBinding.tvCancelOrder.isVisible(true)
            itemBinding.tvCancelOrder.setOnClickListener { confirmCancelOrder() }
        }else{
            // Paid or free orders hide the action bar and the pay-time block. The go-to-receive
            // image hands data.dataId to CxBusinessUtils.callWxMiniAppWithGiftBagId, and its
            // visibility is left at the layout default.
            itemBinding.clConfirmReceive.isVisible(false)
            itemBinding.clPayTime.isVisible(false)
            itemBinding.ivGotoReceive.setOnClickListener {
                CxBusinessUtils.callWxMiniAppWithGiftBagId(context, data.dataId)
            }
        }

        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(v)
    }

    /**
     * Renders the type-3 pack with descriptive fields only: no status badge, countdown, payment or
     * cancel actions. Its single button passes data.dataId to the same CxBusinessUtils helper that
     * initType2 uses.
     */
    private fun initType3(data:HuaTuGiftPacksMyOrderDetailsBean){
        val v = LayoutInflater.from(context).inflate(R.layout.layout_gift_pack_type_3,binding.contentLayout as ViewGroup,false)
        val itemBinding = LayoutGiftPackType3Binding.bind(v)

        GlideUtil.loadBookImg(data.cover, itemBinding.ivCover)
        itemBinding.tvGiftPacksName.text = data.title
        itemBinding.tvGiftPacksSubTitle.text = data.subhead
        itemBinding.tvPressName.text = data.pressName
        itemBinding.tvCategoryName.text = data.categoryName
        itemBinding.tvApplyTime.text = data.addTime

        itemBinding.ivGotoSubscribe.setOnClickListener {
            CxBusinessUtils.callWxMiniAppWithGiftBagId(context, data.dataId)
        }
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(v)
    }


    /**
     * Re-fetches whenever the activity returns to the foreground, for example after
     * GiftPacksPayActivity closes. The observer then rebuilds the layout and restarts the
     * countdown with fresh status.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getOrderDetails(dataId)
    }

    /**
     * Cancels the countdown so that a pending tick or onFinish cannot touch views or call finish
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
