/*
 * Shows the books recommended in one message. The launch intent carries the message id, and
 * mOnCreate asks the view model to load the books for that id with the user and role. The observer
 * set in startObserve puts the result into the list adapter. Tapping a row opens the detail screen
 * for that book.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.NewBookListAdapter
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.drarero.model.NewBookRecommendItemBean
import com.fenvonix.student.databinding.ActivityNewBookRecommendBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class NewBookRecommendActivity : Hilt_NewBookRecommendActivity<ActivityNewBookRecommendBinding>() {
    /**
     * The value is 0 when the extra is absent or is not an Int, so the request still goes out with
     * id 0.
     */
    private val msgId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_MSG_ID) as? Int ?: 0
    }

    private val vm: NewBookRecommendViewModel by viewModels()

    companion object {
        private const val KEY_MSG_ID = "keyMsgId"

        @JvmStatic
        fun start(context: Context, msgId: Int) {
            context.startActivity(Intent(context, NewBookRecommendActivity::class.java).also {
                it.putExtra(KEY_MSG_ID, msgId)
            })
        }
    }

    private val adapter by lazy {
        NewBookListAdapter().apply {
            // The click passes the row's 1-based position, so the first row sends 1.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(this.context, this.getItem(position).isbn,
                    "2", TAG, position + 1)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The adapter shows this layout while its list is empty, including before the first result
        // arrives.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, null))
        binding.rvMsgList.adapter = adapter
        // Both the thickness and the float argument are converted from dp by screen density; at
        // density 3 this gives 3 px and 48.0.
        binding.rvMsgList.addItemDecoration(LineRecycleViewDivider((resources.displayMetrics.density * 1).toInt(),
            (resources.displayMetrics.density * 16).toInt().toFloat(), ContextCompat.getColor(context, R.color.black_1a)))
        // The load result does not come back here. It arrives in the bookList observer registered
        // in startObserve.
        vm.getBook(userId, roleType, msgId)
    }

    override fun startObserve() {
        // Each non-null field is handled on its own, so one result can both fill the list and show
        // a toast.
        vm.bookList.observe(this) {
            it.success?.run {
                adapter.setNewInstance(this.list as MutableList<NewBookRecommendItemBean>)
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
            it.errorMsg?.run {
                toast("请求出错,请稍后重试")
            }
        }
    }
}
