/*
 * Shows the user's browsed books in a list and lets them add one to the booklist held by the
 * shared activity view model. initView sets up the list and its empty view, and startObserve binds
 * two LiveData streams. A tap on a row's operation button sends an add request and records the row
 * in addBookPos. The addBookData observer then marks that row as added. The empty view and the
 * list footer both end in a tappable span that opens a textbook search for the current list.
 */
package com.fenvonix.teacher.ui.booklist

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRecycleList1Binding
import com.fenvonix.student.databinding.ViewEmptyNoBrowsingHistoryBinding
import com.fenvonix.teacher.adapter.AddBook2BookListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.dp48
import com.drarero.model.JoinBooklistBookItemBean
import dagger.hilt.android.AndroidEntryPoint

@PageName("给书单添加教材-根据浏览记录")
@AndroidEntryPoint
class AddBookByBrowsingHistoryFragment : Hilt_AddBookByBrowsingHistoryFragment<FragmentRecycleList1Binding>() {

    /**
     * Holds the row whose add request is in flight, or -1 when none is pending. Only one position
     * is kept, so a second tap before the reply replaces the first.
     */
    private var addBookPos: Int = -1

    /**
     * The listeners refer to the adapter and the view model through their properties. This works
     * because the listeners run only on taps, after the lazy value and the fragment are ready.
     */
    private val adapter: AddBook2BookListAdapter by lazy {
        AddBook2BookListAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "书单添加教材-浏览历史",
                    position,
                    getItem(position).bookId
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // A joinStake of 1 means the book is already in the list, so no request is
                    // sent. The add observer sets this same value on success.
                    if (adapter.getItem(position).joinStake == 1) {
                        toast("请勿重复添加哦!")
                        return@setOnItemChildClickListener
                    }
                    addBookPos = position
                    // Map plus lets the right side win on duplicate keys. If defaultParamMap also
                    // holds "book_ids", its value replaces the book id.
                    vm.addBook(mapOf("book_ids" to adapter.getItem(position).id) + AppSettings.defaultParamMap)
                }
            }
        }
    }

    private val vm: AddBook2BookListViewModel by activityViewModels()

    override fun initView() {
        with(binding) {
            // Replaces the list's layout params so it fills its parent.
            rvList.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rvList.layoutManager = LinearLayoutManager(currentContext)
            rvList.adapter = adapter
        }
        // The empty view is set before any data arrives, so it shows until the history loads.
        addEmptyView()
    }

    override fun startObserve() {
        with(vm) {
            browsingHistoryData.observe(this@AddBookByBrowsingHistoryFragment) {
                // Only the first group's bookList is shown. If the data or that list is empty,
                // nothing changes and the current rows or empty view stay.
                it.success?.let { data ->
                    if (data.data.isNotEmpty() && (data.data[0].bookList.isNotEmpty())) {
                        // Existing footers are removed first so that repeated emissions leave one
                        // footer, not a stack of them.
                        adapter.removeAllFooterView()
                        adapter.setNewInstance(data.data[0].bookList as MutableList<JoinBooklistBookItemBean>)
                        addFooterView()
                    }
                }
            }
            addBookData.observe(this@AddBookByBrowsingHistoryFragment) {
                // The row is updated only for a successful reply with a pending position. Error
                // messages are shown whether or not a position is pending.
                if (null != it.success && addBookPos >= 0) {
                    val bookItem = adapter.data[addBookPos]
                    bookItem.joinStake = 1
                    // setData writes the changed item back so the adapter redraws that row with
                    // its added state.
                    adapter.setData(addBookPos, bookItem)
                    addBookPos = -1
                }
                it.errorWithCode?.let { msg ->
                    toast(msg.msg)
                }
                it.tipErrorMsg?.let { msg ->
                    toast(msg)
                }
            }
        }
    }

    private fun addFooterView() {
        val footerView = TextView(currentContext)
        // The footer is the full list width and dp48 tall.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp48.toInt())
        footerView.layoutParams = lp
        footerView.text = "暂无更多浏览历史去搜索您关心的教材吧。去查看"
        footerView.gravity = Gravity.CENTER
        val sp = SpannableString(footerView.text)
        // The last three characters act as a link to the textbook search
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight hides the press tint that LinkMovementMethod draws over
                // the tapped span.
                footerView.highlightColor = ContextCompat.getColor(currentContext, android.R.color.transparent)
                SearchTempPageActivity.startSearchResultActivity(currentContext, SearchTypeEnum.TEXTBOOK.typeId, vm.listId.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(currentContext, com.drarero.core.ui.R.color.black_99)
                ds.isUnderlineText = false
            }
        }, sp.length - 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sp.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = currentContext.getColor(R.color.app_color_main_theme)
                ds.isUnderlineText = false
            }
        }, sp.length - 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        footerView.text = sp
        // Without LinkMovementMethod the ClickableSpan would never get taps.
        footerView.movementMethod = LinkMovementMethod.getInstance()
        adapter.addFooterView(footerView)
    }

    private fun addEmptyView() {
        var emptyBinding: ViewEmptyNoBrowsingHistoryBinding? = null
        // The view is inflated against rvList without being attached, so its layout params suit
        // the list. The adapter attaches it later.
        val emptyView = LayoutInflater.from(currentContext).inflate(R.layout.view_empty_no_browsing_history, binding.rvList, false).apply {
            // The binding is captured here and is non-null from then on, which the !! uses below
            // rely on.
            emptyBinding = ViewEmptyNoBrowsingHistoryBinding.bind(this)
        }
        val sp = SpannableString("暂无浏览记录，去搜索您关心的教材吧。去搜索")
        // The last three characters act as a link to the textbook search
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                emptyBinding!!.tvHint.highlightColor = ContextCompat.getColor(currentContext, android.R.color.transparent)
                SearchTempPageActivity.startSearchResultActivity(currentContext, SearchTypeEnum.TEXTBOOK.typeId, vm.listId.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(currentContext, com.drarero.core.ui.R.color.black_99)
                ds.isUnderlineText = false
            }
        }, sp.length - 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sp.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = currentContext.getColor(R.color.app_color_main_theme)
                ds.isUnderlineText = false
            }
        }, sp.length - 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        emptyBinding!!.tvHint.text = sp
        emptyBinding!!.tvHint.movementMethod = LinkMovementMethod.getInstance()
        // The adapter shows this view only while it has no items.
        adapter.setEmptyView(emptyView)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddBookByBrowsingHistoryFragment()
    }
}
