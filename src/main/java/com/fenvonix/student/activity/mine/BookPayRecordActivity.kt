/*
 * Displays the user's textbook spending. A single request fetches the payment, used amount and
 * balance totals along with the payment log, and the log fills a vertical list.
 */
package com.fenvonix.student.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.adapter.BookPayRecordAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityBookPayRecordBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import android.os.Bundle

class BookPayRecordActivity: BaseBindingActivity<ActivityBookPayRecordBinding>() {

    private val bookPayRecordAdapter = BookPayRecordAdapter()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar
            .setLeftBackImgClick {
                finish()
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = bookPayRecordAdapter
        loadBookPayRecord()
    }

    private fun loadBookPayRecord() {
        // The request is tied to the activity through bindAutoDispose, and its result arrives on
        // the main thread. Only a response with error 200 updates the views. Any other code leaves
        // the screen unchanged, and a failed request is only printed.
        RetrofitClient.getInStance().service.getPurchaseRecord(userId,roleType,schoolId, 1)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ data ->
                if (data.error == 200) {
                    binding.studentPayment.text = data.data.payment
                    binding.studentUsesPrice.text = data.data.uses_price
                    binding.studentBalance.text = data.data.balance
                    // setNewInstance replaces the list contents with the returned log instead of
                    // appending to them.
                    bookPayRecordAdapter.setNewInstance(data.data.pay_log)
                }
            }, { it.printStackTrace() })
    }


    override fun activityName(): String {
        return "教材消费记录页面"
    }
}
