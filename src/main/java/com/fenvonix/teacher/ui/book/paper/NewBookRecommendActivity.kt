/*
 * Shows the recommended books attached to one message. The message id comes in through the intent
 * extras, and `start` puts it there. `mOnCreate` sets up the list and passes that id to the view
 * model's `getBook`. `startObserve` receives the result through `bookList` and either fills the
 * adapter or shows a toast. Tapping a row opens `BookDetailActivity` for that book.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityNewBookRecommendBinding
import com.fenvonix.teacher.adapter.NewBookListAdapter
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.core.ui.R
import com.drarero.model.NewBookRecommendItemBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("新书推荐")
@AndroidEntryPoint
class NewBookRecommendActivity :
    Hilt_NewBookRecommendActivity<ActivityNewBookRecommendBinding>() {

    /**
     * Read from the extra under `KEY_MSG_ID`. When the extra is absent it falls back to 0, and
     * that 0 is still sent to `getBook`.
     */
    private val msgId by intentExtras(KEY_MSG_ID, 0)
    private val vm by viewModels<NewBookRecommendViewModel>()
    private val adapter by lazy {
        NewBookListAdapter().apply {
            // The position is passed as `position + 1`, so the first row is reported as 1. The
            // isbn and `bookId` both come from the item at the tapped position.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "新书推荐",
                    position + 1,
                    getItem(position).bookId
                )
            }
        }
    }


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "新书推荐"
        binding.topBar.setLeftBackImgClick { finish() }
        adapter.run {
            // The layout is inflated with a null parent, so the root layout params from the XML
            // are not applied to the empty view.
            setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, null))
            binding.rvMsgList.adapter = this@run
        }
        binding.rvMsgList.run {
            // The divider receives `dp1` truncated to a whole Int, and `dp16` as it is.
            addItemDecoration(
                LineRecycleViewDivider(
                    dp1.toInt(),
                    dp16,
                    ContextCompat.getColor(
                        this@NewBookRecommendActivity.context,
                        com.fenvonix.student.R.color.black_1a
                    ),
                )
            )
        }
        // The book list is not returned here; it arrives later through `bookList`, which
        // `startObserve` watches.
        vm.getBook(msgId)
    }


    override fun startObserve() {
        vm.run {
            bookList.observe(this@NewBookRecommendActivity) {
                // The success, `tipErrorMsg` and `errorWithCode` fields are each checked on their
                // own, so one result can both fill the list and show a toast. A success replaces
                // the whole adapter list.
                it.success?.let { bean ->
                    adapter.setNewInstance(bean.list as MutableList<NewBookRecommendItemBean>)
                }
                it.tipErrorMsg?.let { errorMsg ->
                    toast(errorMsg)
                }
                it.errorWithCode?.let { error ->
                    toast("请求出错,请稍后重试 ${error.msg}")
                }
            }
        }

    }

    companion object {
        private const val KEY_MSG_ID = "keyMsgId"

        @JvmStatic
        fun start(context: Context, msgId: Int) {
            // The id is stored under the same key that `msgId` reads, so the two must stay in
            // step.
            val bundle = bundleOf(
                KEY_MSG_ID to msgId
            )
            val intent = Intent(context, NewBookRecommendActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
