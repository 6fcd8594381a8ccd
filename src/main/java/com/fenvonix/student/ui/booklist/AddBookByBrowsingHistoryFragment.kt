/*
 * Shows the user's browsing history as a list of books, lets them add one to the shared view
 * model's list, and offers a search shortcut. The adapter's row click opens book details; its
 * tvOperation click sends an add request through the activity-scoped view model and remembers the
 * row. startObserve fills the list from browsingHistoryData and, when addBookData succeeds, marks
 * the remembered row as added. An empty view is set up once at init, and a footer is added each
 * time data arrives. In both, the last three characters of the hint text are a link that opens
 * textbook search for vm.listId.
 */
package com.fenvonix.student.ui.booklist

import android.text.Spannable
import android.text.SpannableString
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
import com.fenvonix.student.adapter.AddBook2BookListAdapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.databinding.ViewEmptyNoBrowsingHistoryBinding
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddBookByBrowsingHistoryFragment :
    Hilt_AddBookByBrowsingHistoryFragment<FragmentRecycleListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AddBookByBrowsingHistoryFragment()
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so listId and the
     * add/history LiveData are shared with anything else using that activity's view model.
     */
    val vm: AddBook2BookListViewModel by activityViewModels()

    private val adapter by lazy {
        AddBook2BookListAdapter().apply {
            // Child click callbacks fire only for view ids registered here, so tvOperation must be
            // listed for the listener below to run.
            addChildClickViewIds(R.id.tvOperation)

            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(context, getItem(position).isbn, "2", "书单添加教材-浏览历史", position)
            }

            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperation -> {
                        // joinStake == 1 marks a book as already in the list. Rows updated by the
                        // addBookData observer also hit this guard, so a repeat tap shows a toast
                        // and sends no request.
                        if (getItem(position).joinStake == 1) {
                            toast("请勿重复添加哦!")
                            return@setOnItemChildClickListener
                        }
                        // Holds the row of the latest request so the addBookData observer knows
                        // which item to update when the reply arrives.
                        addBookPos = position
                        vm.addBook(
                            mapOf(
                                "book_ids" to getItem(position).id,
                                "user_id" to userId,
                                "role_type" to roleType
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * -1 means no add is pending. The success observer resets it to this value after updating a
     * row.
     */
    private var addBookPos = -1

    override fun initView() {
        binding.rvList.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = adapter

        // The adapter displays this view whenever its data list is empty, so it only needs to be
        // set once here.
        addEmptyView()
    }

    override fun startObserve() {
        // Only the first entry's bookList is used. Empty responses leave the current list, footer
        // and empty view untouched.
        vm.browsingHistoryData.observe(this) { rm ->
            rm.success?.let { data ->
                if (data.data.isNotEmpty() && data.data[0].bookList.isNotEmpty()) {
                    // The footer is removed before being added again so repeated emissions never
                    // stack several footers.
                    adapter.removeAllFooterView()
                    adapter.setNewInstance(data.data[0].bookList as MutableList<BookItemBean>)
                    addFooterView()
                }
            }
        }

        vm.addBookData.observe(this) { rm ->
            rm.success?.let {
                // Skips the row update when no add is pending, for example when a success is
                // observed with no prior tap in this fragment.
                if (addBookPos >= 0) {
                    val item = adapter.data[addBookPos]
                    item.joinStake = 1
                    // setData replaces the item at that index and refreshes its row, so the
                    // operation view can reflect the new joinStake.
                    adapter.setData(addBookPos, item)
                    addBookPos = -1
                }
            }

            // Error messages are shown whether or not success was also present in the same result.
            rm.errorMsg?.let { toast(it) }
            rm.tipErrorMsg?.let { toast(it) }
        }
    }

    /**
     * 没有更多
     */
    private fun addFooterView() {
        // The height is 48 dp converted to pixels; at density 3.0 this gives 144 px.
        val footer = TextView(currentContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (48 * currentContext.resources.displayMetrics.density).toInt()
            )

            text = "暂无更多浏览历史去搜索您关心的教材吧。去查看"
            gravity = Gravity.CENTER
        }

        val mText = footer.text
        val clickableSplHome = SpannableString(mText)

        val clickSpanHome = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight stops the tapped link from showing a coloured press
                // background.
                footer.highlightColor = ContextCompat.getColor(currentContext, android.R.color.transparent)
                Snackbar.make(widget, "去查看", Snackbar.LENGTH_LONG).show()
                SearchV2Activity.startSearchResultActivity(currentContext, SearchTypeEnum.TEXTBOOK.getTypeId(), vm.listId.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                ds.isUnderlineText = false
            }
        }

        val underSpanHome = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = currentContext.getColor(R.color.app_color_main_theme)
                ds.isUnderlineText = false
            }
        }
        // The range length-3 to length covers exactly the trailing link word. If the text changes,
        // the link word must stay three characters long or this offset must change with it.
        clickableSplHome.setSpan(clickSpanHome, clickableSplHome.length - 3, clickableSplHome.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        clickableSplHome.setSpan(underSpanHome, clickableSplHome.length - 3, clickableSplHome.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        footer.text = clickableSplHome
        // Without LinkMovementMethod, a TextView does not dispatch taps to ClickableSpan.
        footer.movementMethod = LinkMovementMethod.getInstance()

        adapter.addFooterView(footer)
    }

    private fun addEmptyView(){
        // Passing rvList with attachToRoot false gives the view matching layout params without
        // attaching it; the adapter attaches it itself.
        val emptyView = LayoutInflater.from(currentContext).inflate(R.layout.view_empty_no_browsing_history, binding.rvList, false)
        val emptyBinding = ViewEmptyNoBrowsingHistoryBinding.bind(emptyView)

        // This uses the same link pattern as the footer: the final three characters become the
        // clickable, recoloured search link.
        val clickableSplHome = SpannableString("暂无浏览记录，去搜索您关心的教材吧。去搜索")

        val clickSpanHome = object : ClickableSpan() {
            override fun onClick(widget: View) {
                emptyBinding.tvHint.highlightColor = ContextCompat.getColor(currentContext, android.R.color.transparent)
                Snackbar.make(widget, "去搜索", Snackbar.LENGTH_LONG).show()
                SearchV2Activity.startSearchResultActivity(currentContext, SearchTypeEnum.TEXTBOOK.getTypeId(), vm.listId.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                ds.isUnderlineText = false
            }
        }

        val underSpanHome = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = currentContext.getColor(R.color.app_color_main_theme)
                ds.isUnderlineText = false
            }
        }
        clickableSplHome.setSpan(clickSpanHome, clickableSplHome.length - 3, clickableSplHome.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        clickableSplHome.setSpan(underSpanHome, clickableSplHome.length - 3, clickableSplHome.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        emptyBinding.tvHint.text = clickableSplHome
        emptyBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()

        adapter.setEmptyView(emptyView)
    }
}
