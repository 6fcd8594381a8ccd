/*
 * Shows the textbook purchase record. It fetches a summary and a payment log once, when the screen
 * is created. The three totals go into text fields and the log list goes to the adapter. The
 * request is composed with RxScheduler.Obs_io_main and bound with bindAutoDispose before it is
 * subscribed.
 */
package com.fenvonix.student.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.adapter.BookPayRecordAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.mine.BookPayBean
import com.fenvonix.student.databinding.ActivityBookPayRecordBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient

class BookPayRecordActivity : BaseBindingActivity<ActivityBookPayRecordBinding>() {
    private val bookPayRecordAdapter = BookPayRecordAdapter()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = bookPayRecordAdapter

        loadBookPayRecord()
    }

    private fun loadBookPayRecord(){
        // userId, roleType and schoolId are not declared in this class. The last argument is
        // always 1 here, so only that one request is made.
        RetrofitClient.getInStance().service.getPurchaseRecord(userId, roleType, schoolId, 1)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
            // Only an error code of 200 updates the screen. Any other code, or a failure (which is
            // just printed), leaves the fields and list as they were.
            if (it.error == 200) {
                val payment = it.data.payment
                val uses_price = it.data.uses_price
                val balance = it.data.balance

                binding.studentPayment.text = payment
                binding.studentUsesPrice.text = uses_price
                binding.studentBalance.text = balance


                val pay_log: MutableList<BookPayBean.PayLogBean> = it.data.pay_log
                // setNewInstance replaces the adapter's data with pay_log instead of adding to it.
                bookPayRecordAdapter.setNewInstance(pay_log)
            }
        }, { it.printStackTrace() })
    }

    override fun activityName(): String {
        return "教材消费记录页面"
    }
}
