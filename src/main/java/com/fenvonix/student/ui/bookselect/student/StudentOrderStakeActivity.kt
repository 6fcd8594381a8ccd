/*
 * Shows the details of one student textbook-selection order. start puts the order id and type into
 * a Bundle nested under KEY_BUNDLE, and mOnCreate unpacks it with getBundle before anything else,
 * because orderType decides both the request keys in paramMap and which price fields setOrderInfo
 * shows. getOrderDetails sends the request and keeps the first returned OrderDetailBean in
 * detailBean, and setOrderInfo fills the views from it, including the refund section and the
 * operation log. The book-details click reads detailBean, so it does nothing until a response has
 * arrived.
 */
package com.fenvonix.student.ui.bookselect.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.student.databinding.ActivityStudentOrderStakeBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.util.MathUtils
import com.cyronia.base.ext.isVisible

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.text.MessageFormat
import java.util.HashMap

/**
 * Description:学生端教材选用订单审核结果页面
 */
class StudentOrderStakeActivity : BaseBindingActivity<ActivityStudentOrderStakeBinding>() {

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_ORDER_TYPE = "orderType"
        /**
         * Both extras travel inside one nested Bundle under this key, so getBundle must read that
         * Bundle rather than the intent's top-level extras.
         */
        const val KEY_BUNDLE = "orderBundle"

        @JvmStatic
        fun start(context: Context, orderId: String?, orderType: Int) {
            val intent = Intent(context, StudentOrderStakeActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_ORDER_ID, orderId)
            bundle.putInt(KEY_ORDER_TYPE, orderType)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    private var orderId: String? = null
    /**
     * 1 means an order, which uses order_student_id and shows the prepaid amount. Any other value
     * is handled as a presort. The value stays 0 if the activity is started without the nested
     * bundle.
     */
    private var orderType = 0
    /**
     * Set only from a successful response and null until then. The book-details click and
     * setOrderInfo both read it.
     */
    private var detailBean: OrderDetailBean? = null
    override fun activityName() = "学生教材选用订单详情页面"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must run first, because the discount hiding and the request parameters below depend on
        // orderType.
        getBundle()
        initTopBar()
        if (orderType == 1) {
            binding.tvDiscount.visibility = View.GONE
        }
        getOrderDetails()
        // Does nothing if no detail has loaded yet or if the order has no ISBN.
        binding.tvGoTOBookDetails.setOnClickListener {
            //根据isbn码 获取教材详情
            detailBean?.isbn?.let {
                OnlyShowBookDetailActivity.start(context, it)
            }
        }
        // Reveals the operation log list and hides this button. setOrderInfo makes the button
        // visible when the log has entries.
        binding.tvMoreInfo.setOnClickListener { view ->
            binding.rvOperationLog.visibility = View.VISIBLE
            view.isVisible(false)
        }
    }

    private fun getBundle() {
        val bundle = intent?.getBundleExtra(KEY_BUNDLE)
        if (bundle != null) {
            orderId = bundle.getString(KEY_ORDER_ID, "")
            // The fallback 1 applies only when the key is absent, and start always writes it.
            orderType = bundle.getInt(KEY_ORDER_TYPE, 1)
        }
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
    }

    private fun getOrderDetails() {
        RetrofitManager.getInstance().selection.getOrderDetail(paramMap)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseArrayBean<OrderDetailBean>> {
                override fun onSubscribe(d: Disposable) {}
                // Error code 200 counts as success. Only the first element of data is used, and an
                // empty list leaves the views untouched without any message.
                override fun onNext(bean: BaseArrayBean<OrderDetailBean>) {
                    if (bean.getError() == 200) {
                        if (!bean.data.isNullOrEmpty()) {
                            detailBean = bean.data[0]
                            setOrderInfo()
                        }
                    } else {
                        toast(bean.errMsg)
                    }
                }

                // A failed request only produces a toast and a log entry, and the views stay
                // unfilled.
                override fun onError(e: Throwable) {
                    toast("获取订单详情失败,请稍后重试")
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Rebuilt on every access. For orderType 1 and id "A", the map carries order_student_id=A; for
     * any other type it carries presort_student_id=A.
     */
    private val paramMap: Map<String, Any?>
        get() {
            val map: MutableMap<String, Any?> = HashMap()
            map.put("role_type", roleType)
            //学校id
            map.put("school_id", schoolId)
            map.put("student_id", userId)
            //班级id
            val classId = KVManager.getInt("userClassId", 0)
            map.put("class_id", classId)
            if (orderType == 1) {
                //订单id
                map.put("order_student_id", orderId)
            } else {
                map.put("presort_student_id", orderId)
            }
            return map
        }

    private fun setOrderInfo() {
        binding.tvGoTOBookDetails.visibility = if (detailBean?.showDetailsFlag == 1) View.GONE else View.VISIBLE
        binding.tvOrderState.text = detailBean?.statusName
        // Status 4 gets its own background, and statuses 6 to 8 share another. Any other status,
        // null included, uses state 1. A refund with backStatus 2 replaces this background further
        // down.
        when (detailBean?.status) {
            4 -> binding.stakeLayout.background = ContextCompat.getDrawable(context,
                R.mipmap.ic_order_audit_state_3)
            6, 7, 8 -> binding.stakeLayout.background = ContextCompat.getDrawable(context,
                R.mipmap.ic_order_audit_state_4)
            else -> binding.stakeLayout.background = ContextCompat.getDrawable(context,
                R.mipmap.ic_order_audit_state_1)
        }
        binding.tvCourseName.text = detailBean?.courseName
        GlideUtil.loadBookImg(detailBean?.cover, binding.ivBookCover)
        binding.tvBookName.text = detailBean?.bookName
        binding.tvSize.text = MessageFormat.format("x {0}", detailBean?.bookSum)

        // For orders of other types, the paid amount is shown only when studentBookDiscount is 2
        // and realMoney is above 0. For type 1, the prepaid amount is shown when it is above 0.
        // Otherwise tvPayMoney keeps what the layout holds; for example, a realMoney of "0" leaves
        // it unchanged.
        if (orderType != 1) {
            //显示折扣信息
            if (detailBean?.studentBookDiscount == 2) {
                binding.tvDiscount.visibility = View.VISIBLE
                if (detailBean?.realMoney?.toDouble()!! > 0)
                    binding.tvPayMoney.text = MessageFormat.format("¥ {0}",
                        detailBean?.realMoney?.let { MathUtils.DF(it.toDouble()) })
            } else {
                binding.tvDiscount.visibility = View.GONE
            }
        } else {
            if (detailBean?.prepayMoney?.toDouble()!! > 0) {
                //显示实际费用
                binding.tvPayMoney.text = MessageFormat.format("¥ {0}",
                    detailBean?.prepayMoney?.let { MathUtils.DF(it.toDouble()) })
            }
        }

        // The discount text is set for every type, but its view was hidden for type 1 in mOnCreate
        // and for other types whenever the discount flag is not 2.
        binding.tvDiscount.text = MessageFormat.format("折扣:{0}", detailBean?.discount)
        //总金额
        binding.tvTotalPrices.text = MessageFormat.format("总金额:¥ {0}",
            detailBean?.originalPrice?.let { MathUtils.DF(it.toDouble()) })
        binding.tvOrderNum.text = detailBean?.orderCode
        // Each optional time or pay-type row hides both its label and its value when the field is
        // null or empty, so no bare label is left behind.
        if (TextUtils.isEmpty(detailBean?.addTime)) {
            binding.operationTime.visibility = View.GONE
            binding.tvOperationTime.visibility = View.GONE
        } else {
            binding.operationTime.visibility = View.VISIBLE
            binding.tvOperationTime.visibility = View.VISIBLE
            binding.tvOperationTime.text = detailBean?.addTime
        }
        binding.tvSubmitter.text = detailBean?.fromName
        if (TextUtils.isEmpty(detailBean?.payTime)) {
            binding.payTime.visibility = View.GONE
            binding.tvPayTime.visibility = View.GONE
        } else {
            binding.payTime.visibility = View.VISIBLE
            binding.tvPayTime.visibility = View.VISIBLE
            binding.tvPayTime.text = detailBean?.payTime
        }
        if (TextUtils.isEmpty(detailBean?.payType)) {
            binding.payWay.visibility = View.GONE
            binding.tvPayWay.visibility = View.GONE
        } else {
            binding.payWay.visibility = View.VISIBLE
            binding.tvPayWay.visibility = View.VISIBLE
            binding.tvPayWay.text = detailBean?.payType
        }
        //提交时间
        binding.tvSubmitTime.text = detailBean?.submitOrderTime
        //退书信息
        if (detailBean!!.backStatus >= 0) {
            binding.causeLayout.visibility = View.VISIBLE
            binding.tvChooseMsg.text = detailBean?.dictionaryName
            //退书说明
            val inputMsg = "退书说明: " + detailBean?.notice
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_cc))
            val spannableBuilder = SpannableStringBuilder(inputMsg)
            // The span from 0 to 5 covers the five characters of the label 退书说明: so only the label
            // takes black_cc and the notice keeps its default color.
            spannableBuilder.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvInputMsg.text = spannableBuilder
            binding.tvRefundMoney.text = MessageFormat.format("¥ {0}", detailBean?.amountPaid)
            binding.tvRefundTime.text = detailBean?.backAddTime
            // This runs after the status background was set, so a rejected refund (2) overrides
            // that background and turns the label into the rejection-reason heading. Values other
            // than 0 to 2 leave tvCauseOrStake as it was.
            when (detailBean?.backStatus) {
                0 -> binding.tvCauseOrStake.text = "已申请"
                1 -> binding.tvCauseOrStake.text = "审核通过"
                2 -> {
                    binding.stakeLayout.background = ContextCompat.getDrawable(context,
                        R.mipmap.ic_order_audit_state_2)
                    binding.causeOrStake.text = "驳回原因"
                    binding.tvCauseOrStake.text = detailBean?.cause
                }
            }
        } else {
            binding.causeLayout.visibility = View.GONE
        }
        // A null log skips this block and leaves the more-info button as the layout has it. With
        // entries the button appears; with an empty list it becomes invisible but still takes up
        // its space.
        detailBean?.log?.let {
            val logAdapter = CxSysLogAdapter(it as MutableList<LogBean>)
            binding.rvOperationLog.adapter = logAdapter
            if (logAdapter.data.size > 0) {
                binding.tvMoreInfo.visibility = View.VISIBLE
            } else {
                binding.tvMoreInfo.visibility = View.INVISIBLE
            }
        }
    }

}
