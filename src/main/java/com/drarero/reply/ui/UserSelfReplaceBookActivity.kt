/*
 * Shows a paged, searchable list of books that the user can pick to replace the book or books
 * identified by the incoming openId. mOnCreate wires the search box, the press filter and
 * pull-to-refresh. Each refresh resets page to 1 and calls loadData, which sends page, keyword and
 * pressId to the view model. startObserve then replaces or appends the adapter data and advances
 * page. Tapping a book opens a confirmation dialog, and confirming sends a self_replace request;
 * the screen closes once that request succeeds.
 */
package com.drarero.reply.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loadBookRoundRadiusImg
import com.drarero.base.ext.processMultilineTextAdvanced
import com.drarero.base.router.BaseRouterService
import com.drarero.feature.reply.R
import com.drarero.feature.reply.databinding.ReplyActivityUserSelfReplaceBookBinding
import com.drarero.model.BookReplySearchBookItemBean
import com.dylanc.longan.intentExtras
import com.dylanc.longan.toggleKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@PageName("自主替换教材")
@AndroidEntryPoint
class UserSelfReplaceBookActivity :
    Hilt_UserSelfReplaceBookActivity<ReplyActivityUserSelfReplaceBookBinding>() {

    /**
     * Fallback used when the router returns no contract; its result is always null, so the
     * callback resets pressId to 0 and refreshes.
     */
    private class EmptySelectPressContract : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent = Intent()
        override fun parseResult(resultCode: Int, intent: Intent?): String? = null
    }

    /**
     * Must be touched in mOnCreate, because AndroidX requires registerForActivityResult before the
     * activity reaches STARTED. A null or non-numeric result becomes pressId 0.
     */
    private val selectPressLauncher by lazy(LazyThreadSafetyMode.NONE) {
        val contract = routerService.getSelectPressContract()
        registerForActivityResult(contract ?: EmptySelectPressContract()) {
            pressId = it?.toIntOrNull() ?: 0
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Holds the chosen press for the search; 0 is sent as "" when launching the press picker.
     */
    private var pressId = 0

    @Inject
    lateinit var routerService: BaseRouterService

    companion object {
        private const val KEY_OPEN_ID = "keyOpenId"

        @JvmStatic
        fun start(context: Context, openId: String) {
            val intent = Intent(context, UserSelfReplaceBookActivity::class.java).putExtras(
                bundleOf(
                    KEY_OPEN_ID to openId,
                )
            )
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val openId by intentExtras(KEY_OPEN_ID, "")

    private val vm: BookReplyManagerViewModel by viewModels()

    /**
     * Holds the next page to request. For example, a refresh sets it to 1, the page-1 response
     * replaces the list and sets it to 2, and the next load-more then requests page 2.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {

        // Register the result launcher before the activity is started
        selectPressLauncher

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.tvScreen.setOnClickListener {
            selectPressLauncher.launch(if (pressId == 0) "" else pressId.toString())
        }

        binding.tvSearch.setOnClickListener {
            toggleKeyboard(it)
            binding.refreshLayout.autoRefresh()
        }

        // Consumes only the search action; returning false leaves other IME actions to their
        // default handling.
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toggleKeyboard(v)
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // When the box becomes empty or whitespace-only, the list is reloaded with that text
            // as the keyword.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    toggleKeyboard(binding.edSearch)
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.llAddBook.setOnClickListener {
            BookReplyAddBookActivity.start(context)
        }

        binding.rvBookList.adapter = bookListAdapter
        // Shown whenever the adapter holds no items.
        bookListAdapter.setEmptyView(R.layout.layout_no_data)

        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {

        vm.searchBookResultData.observe(this) {
            it.success?.let { result ->
                if (page == 1) {
                    bookListAdapter.setNewInstance(result.records)
                    // The indicator is finished only if a refresh is actually running.
                    if (binding.refreshLayout.isRefreshing) {
                        // For example, currentPage 3 with pageCount 3 disables further load-more;
                        // currentPage 2 of 3 keeps it enabled.
                        if (result.currentPage >= result.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    // A null records list appends nothing, but page is still advanced below.
                    result.records?.let { list ->
                        bookListAdapter.addData(list)
                    }
                    if (binding.refreshLayout.isLoading) {
                        if (result.currentPage >= result.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // Runs after both the first-page and the later-page branch, so every successful
                // response moves to the next page.
                page++
            }

            // Both error forms finish the active refresh or load-more as failed, so the page
            // counter stays unchanged and the same page is requested again next time.
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }

            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }

        // Result of the replace request: on success it shows a toast and closes the screen; errors
        // only show a toast, so the user can pick again.
        vm.handleBookReplyData.observe(this) {
            it.success?.let {
                toast("操作成功")
                finish()
            }

            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }

            it.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
    }

    /**
     * Sends openId as the ids to replace, together with the chosen book's id, under the
     * self_replace action.
     */
    private fun handleSelfReplace(newBookId: Int) {
        vm.handleBookReply(
            mapOf(
                "ids" to openId,
                "op_action" to "self_replace",
                "new_book_id" to newBookId//新书id
            )
        )
    }

    /**
     * Binds each row with a cover rounded by 4 and a price suffixed with the yuan sign. The awards
     * label is hidden when its text is empty. A new 8dp-corner background is built on every bind,
     * sized with the system display metrics rather than the activity's.
     */
    private class SearchBookListAdapter :
        BaseQuickAdapter<BookReplySearchBookItemBean, BaseViewHolder>(R.layout.reply_item_book_replacement) {
        override fun convert(
            holder: BaseViewHolder, item: BookReplySearchBookItemBean
        ) {
            holder.getView<ImageView>(R.id.ivBookCover).loadBookRoundRadiusImg(
                item.showBookCover, 4
            )
            holder.setText(R.id.tvBookName, item.showBookName)
            holder.getView<TextView>(R.id.tvBookInfo).processMultilineTextAdvanced(item.rawText)
            holder.setText(R.id.tvBookPrice, item.showBookPrice + "元")
            val awardsText = holder.getView<TextView>(R.id.tvBookExcellentInfo)
            awardsText.text = item.awards
            awardsText.isVisible(item.awards.isNotEmpty())
            val drawable = GradientDrawable().apply {
                setColor(Color.parseColor("#FFF6F8FE"))
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                )
            }
            awardsText.background = drawable
        }
    }

    /**
     * Lazy so the adapter is created when mOnCreate first assigns it. A row tap shows a
     * confirmation dialog for that item, and only confirming it triggers handleSelfReplace.
     */
    private val bookListAdapter by lazy {
        SearchBookListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bookInfo = getItem(position)
                ReplacementBookTipDialog(context)
                    .setBookInfo(bookInfo)
                    .setOnConfirmClickListener {
                        handleSelfReplace(bookInfo.id)
                    }
                    .show()
            }
        }
    }

    /**
     * Requests 30 items per page. The keyword is read from the search box at call time, so a
     * load-more uses whatever text is currently typed.
     */
    private fun loadData() {
        vm.searchBook(
            mutableMapOf<String, Any>(
                "page" to page,
                "page_size" to 30,
                "keyword" to binding.edSearch.text.toString(),
                "press_id" to pressId,
            )
        )
    }

}
