/*
 * Shows the books recommended for one message id and opens a book's detail page when a row is
 * tapped. Callers go through start(), which puts the id in the intent. mOnCreate sets up the list
 * and asks the view model for data. startObserve turns each result the view model publishes into a
 * refreshed list or a toast.
 */
package com.fenvonix.student.ui.activity.book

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
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewBookRecommendActivity : Hilt_NewBookRecommendActivity<ActivityNewBookRecommendBinding>() {
    private val msgId by lazy(LazyThreadSafetyMode.NONE) {
        // If the extra is missing or is not an Int, the id becomes 0, and 0 is still sent to
        // getBook.
        intent?.extras?.get(KEY_MSG_ID) as? Int ?: 0
    }

    private val vm: NewBookRecommendViewModel by viewModels()
    private val adapter by lazy {
        NewBookListAdapter().apply {
            // position is zero-based, so position + 1 gives the detail page a one-based rank.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(context, getItem(position).isbn, "0", "2", TAG, position + 1)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The no-data layout shows whenever the adapter holds no items, including before the first
        // response arrives.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, null))
        binding.rvMsgList.adapter = adapter
        binding.rvMsgList.addItemDecoration(
            LineRecycleViewDivider(
                (resources.displayMetrics.density * 1).toInt(),
                (resources.displayMetrics.density * 16).toInt().toFloat(),
                ContextCompat.getColor(context, R.color.black_1a)
            )
        )

        // The request runs on every creation, and its result reaches the screen only through the
        // bookList observer.
        vm.getBook(userId, roleType, msgId)

    }

    override fun startObserve() {
        vm.bookList.observe(this) {
            it.success?.let { list ->
                adapter.setNewInstance(list.list as MutableList<NewBookRecommendItemBean>)
            }

            // The three fields are checked separately, so one result can both fill the list and
            // show toasts.
            it.tipErrorMsg?.let { error ->
                toast(error)
            }

            it.errorMsg?.let {
                // The error content is ignored and a fixed message is shown instead.
                toast("请求出错,请稍后重试")
            }
        }
    }

    companion object {
        private const val KEY_MSG_ID = "keyMsgId"
        @JvmStatic
        fun start(context: Context, msgId: Int) {
            val intent = Intent(context, NewBookRecommendActivity::class.java)
            intent.putExtra(KEY_MSG_ID, msgId)
            context.startActivity(intent)
        }
    }
}
