/*
 * Shows the detail screen for one student textbook order. The static start helper nests the order
 * id and type in a bundle, and mOnCreate unpacks them before requesting the order detail. The
 * first record of the response is stored in detailBean and drawn by setOrderInfo. orderType
 * decides which id key the request sends, which price field is shown and whether the discount
 * label can appear. The book-details click handler reads detailBean, so it does nothing until the
 * response has arrived.
 */
package com.fenvonix.student.ui.activity.bookselect.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.bookselect.CxSysLogAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.mine.student.LogBean
import com.fenvonix.student.bean.mine.student.OrderDetailBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityStudentOrderStakeBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.ui.activity.book.OnlyShowBookDetailActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.MathUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.MessageFormat

/**
 * @desc: 学生教材选用订单详情页面
 */
class StudentOrderStakeActivity : BaseBindingActivity<ActivityStudentOrderStakeBinding>() {
    /**
     * Read from the launch bundle. Type 1 selects the order_student_id request key and the
     * prepayMoney price. Any other value selects presort_student_id and the discount-dependent
     * realMoney price.
     */
    private var orderType = 0
    private var orderId: String? = null
    /**
     * Null until the first successful response. Click handlers and setOrderInfo read it.
     */
    private var detailBean: OrderDetailBean? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must run before anything that reads orderType, including the discount check below and
        // the request parameters.
        getBundle()
        initTopBar()
        if (orderType == 1) {
            // Hides the discount for type 1 before any data arrives. setOrderInfo never makes it
            // visible again for this type.
            binding!!.tvDiscount.visibility =View.GONE
        }
        getOrderDetails()
        // The click does nothing while detailBean or its isbn is null.
        binding!!.tvGoTOBookDetails.setOnClickListener {
            detailBean?.isbn?.let { isbn -> OnlyShowBookDetailActivity.start(context, isbn) }
        }
        // Tapping the button reveals the operation log list. The button itself is only shown by
        // setOrderInfo when the log list is non-empty.
        binding!!.tvMoreInfo.setOnClickListener {
            binding!!.rvOperationLog.visibility = View.VISIBLE
            it.isVisible(false)
        }
    }

    private fun getBundle() {
        // If the launch intent has no bundle, the fields keep orderId null and orderType 0. If the
        // bundle lacks the type key, orderType defaults to 1.
        intent?.getBundleExtra(KEY_BUNDLE)?.let {
            orderId = it.getString(KEY_ORDER_ID, "")
            orderType = it.getInt(KEY_ORDER_TYPE, 1)
        }
    }

    private fun initTopBar() {
        binding!!.topBar.addLeftBackImgButton().setOnClickListener { finish() }
    }

    /**
     * The subscription is tied to the activity lifecycle through bindAutoDispose. Results are
     * delivered on the main thread, so onNext can touch views directly.
     */
    private fun getOrderDetails() {
        RetrofitManager.getInstance().selection.getOrderDetail(paramMap)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseArrayBean<OrderDetailBean?>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(bean: BaseArrayBean<OrderDetailBean?>) {
                        // Only error code 200 counts as success. An empty or null data list is
                        // ignored silently, leaving the layout's initial contents.
                        if (bean.error == 200) {
                            if (!bean.data.isNullOrEmpty()) {
                                // Only the first element of the array is used, even if the server
                                // returns several.
                                detailBean = bean.data!![0]
                                setOrderInfo()
                            }
                        } else {
                            toast(bean.errMsg)
                        }
                    }

                    // Network or parsing failures show a fixed message and log the cause. The
                    // screen stays unfilled.
                    override fun onError(e: Throwable) {
                        toast("获取订单详情失败,请稍后重试")
                        Log.e(TAG, "onError: " + e.message)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * A new map is built on every read. roleType, schoolId and userId are not declared in this
     * class. The class id falls back to 0 when none is stored.
     */
    private val paramMap: Map<String, Any?>
        private get() {
            val map: MutableMap<String, Any?> = HashMap()
            map["role_type"] = roleType
            map["school_id"] = schoolId
            map["student_id"] = userId
            map["class_id"] = KVManager.getInt("userClassId", 0)
            if (orderType == 1) {
                map["order_student_id"] = orderId
            } else {
                map["presort_student_id"] = orderId
            }
            return map
        }

    /**
     * Writes every detail field into the views. Visibility is toggled in pairs, each label with
     * its value view, so empty fields leave no orphan labels.
     */
    private fun setOrderInfo() {
        binding!!.tvGoTOBookDetails.visibility =
            if (detailBean?.showDetailsFlag == 1) View.GONE else View.VISIBLE
        binding!!.tvOrderState.text = detailBean?.statusName
        val status = detailBean?.status
        // Picks the header background from the order status: 4 gives state_3, 6 to 8 give state_4,
        // and anything else gives state_1. A rejected refund later overrides this with state_2, so
        // the order of these steps matters.
        if (status == 4) {
            binding!!.stakeLayout.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3)
        } else if (status == 6 || status == 7 || status == 8) {
            binding!!.stakeLayout.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4)
        } else {
            binding!!.stakeLayout.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1)
        }
        binding!!.tvCourseName.text = detailBean?.courseName
        GlideUtil.loadBookImg(context, detailBean?.cover, binding!!.ivBookCover)
        binding!!.tvBookName.text = detailBean?.bookName
        binding!!.tvSize.text = MessageFormat.format("x {0}", detailBean?.bookSum)
        // For non-type-1 orders, the price and discount appear only when studentBookDiscount is 2.
        // For type 1, the prepayMoney is shown.
        if (orderType != 1) {
            if (detailBean?.studentBookDiscount == 2) {
                binding!!.tvDiscount.visibility = View.VISIBLE
                // A pay money of 0 or less leaves tvPayMoney with whatever text it already had.
                // For example, a realMoney of "12.5" is written as "¥ " followed by
                // MathUtils.DF(12.5).
                if (detailBean?.realMoney?.toDouble()!! > 0) {
                    binding!!.tvPayMoney.text = MessageFormat.format(
                        "¥ {0}",
                        detailBean?.realMoney?.let { MathUtils.DF(it.toDouble()) }
                    )
                }
            } else {
                binding!!.tvDiscount.visibility = View.GONE
            }
        } else {
            if (detailBean?.prepayMoney?.toDouble()!! > 0) {
                binding!!.tvPayMoney.text = MessageFormat.format(
                    "¥ {0}",
                    detailBean?.prepayMoney?.let { MathUtils.DF(it.toDouble()) }
                )
            }
        }
        binding!!.tvDiscount.text = MessageFormat.format("折扣:{0}", detailBean?.discount)
        binding!!.tvTotalPrices.text = MessageFormat.format(
            "总金额:¥ {0}",
            detailBean?.originalPrice?.let { MathUtils.DF(it.toDouble()) }
        )
        binding!!.tvOrderNum.text = detailBean?.orderCode
        if (TextUtils.isEmpty(detailBean?.addTime)) {
            binding!!.operationTime.visibility = View.GONE
            binding!!.tvOperationTime.visibility = View.GONE
        } else {
            binding!!.operationTime.visibility = View.VISIBLE
            binding!!.tvOperationTime.visibility = View.VISIBLE
            binding!!.tvOperationTime.text = detailBean?.addTime
        }
        binding!!.tvSubmitter.text = detailBean?.fromName
        if (TextUtils.isEmpty(detailBean?.payTime)) {
            binding!!.payTime.visibility = View.GONE
            binding!!.tvPayTime.visibility = View.GONE
        } else {
            binding!!.payTime.visibility = View.VISIBLE
            binding!!.tvPayTime.visibility = View.VISIBLE
            binding!!.tvPayTime.text = detailBean?.payTime
        }
        if (TextUtils.isEmpty(detailBean?.payType)) {
            binding!!.payWay.visibility = View.GONE
            binding!!.tvPayWay.visibility = View.GONE
        } else {
            binding!!.payWay.visibility = View.VISIBLE
            binding!!.tvPayWay.visibility = View.VISIBLE
            binding!!.tvPayWay.text = detailBean?.payType
        }
        binding!!.tvSubmitTime.text = detailBean?.submitOrderTime
        //设置退款信息
        if (detailBean!!.backStatus >= 0) {
            binding!!.causeLayout.visibility = View.VISIBLE
            binding!!.tvChooseMsg.text = detailBean?.dictionaryName
            val msg = "退书说明: " + detailBean?.notice
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_cc))
            val spannableString = SpannableStringBuilder(msg)
            // The span covers indices 0 to 5 of the message. This colours only the five-character
            // label prefix, and the notice text after it keeps the default colour.
            spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding!!.tvInputMsg.text = spannableString
            binding!!.tvRefundMoney.text = MessageFormat.format("¥ {0}", detailBean?.amountPaid)
            binding!!.tvRefundTime.text = detailBean?.backAddTime
            // Status 0 shows "applied" and 1 shows "approved". Status 2 swaps the header
            // background, relabels the field as the rejection reason and shows the cause. Any
            // other value leaves the text as it was.
            when (detailBean?.backStatus) {
                0 -> binding!!.tvCauseOrStake.text = "已申请"
                1 -> binding!!.tvCauseOrStake.text = "审核通过"
                2 -> {
                    binding!!.stakeLayout.background =
                        ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2)
                    binding!!.causeOrStake.text = "驳回原因"
                    binding!!.tvCauseOrStake.text = detailBean?.cause
                }
            }
        } else {
            binding!!.causeLayout.visibility = View.GONE
        }
        val logs = detailBean?.log
        if (logs != null) {
            // The log list is passed straight to the adapter as a MutableList. The more-info
            // button is kept INVISIBLE rather than GONE when the list is empty, so it still takes
            // up its space.
            val adapter = CxSysLogAdapter(logs as MutableList<LogBean>)
            binding!!.rvOperationLog.adapter = adapter
            if (adapter.data.size > 0) {
                binding!!.tvMoreInfo.visibility = View.VISIBLE
            } else {
                binding!!.tvMoreInfo.visibility = View.INVISIBLE
            }
        }
    }

    override fun activityName(): String {
        return "学生教材选用订单详情页面"
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_ORDER_TYPE = "orderType"
        const val KEY_BUNDLE = "orderBundle"

        /**
         * Wraps the id and type in a nested bundle under KEY_BUNDLE, which is the only place
         * getBundle looks for them.
         */
        @JvmStatic
        fun start(context: Context, orderId: String?, orderType: Int) {
            val starter = Intent(context, StudentOrderStakeActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_ORDER_ID, orderId)
            bundle.putInt(KEY_ORDER_TYPE, orderType)
            starter.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(starter)
        }
    }


}
