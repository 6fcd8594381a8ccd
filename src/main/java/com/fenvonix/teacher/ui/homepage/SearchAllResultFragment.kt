/*
 * Shows one scrolling page of combined search results for books, live sessions and online courses,
 * with a list and a count for each section. A search key comes in through the shared view model's
 * searchKey. A non-empty key scrolls the page to the top, shows the loading dialog and requests
 * the combined data. The homeSearchAllData result then fills all three adapters, hides sections
 * that have no items and switches between the result page and an empty view. The "more" buttons
 * cast the host to HomeSearchResultActivity, so any other host activity makes those casts throw.
 */
package com.fenvonix.teacher.ui.homepage

import android.view.View
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentSearchAllBinding
import com.fenvonix.teacher.adapter.SearchBookAdapter
import com.fenvonix.teacher.adapter.SearchLiveAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.drarero.base.ext.isVisible
import com.fenvonix.teacher.adapter.online.OnLineCourseAdapter
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.ui.widget.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat

//搜索结果界面的Fragment
@AndroidEntryPoint
class SearchAllResultFragment :
    Hilt_SearchAllResultFragment<FragmentSearchAllBinding>() {

    /**
     * Set by loadData when a request starts and passed to every adapter's setKeyword when results
     * arrive, so the adapters receive the most recently requested word.
     */
    private var keyword =""

    /**
     * Scoped to the activity, so the host and sibling fragments share this instance, and a
     * searchKey set elsewhere reaches this observer.
     */
    private val vm: HomeSearchResultViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): SearchAllResultFragment {
            return SearchAllResultFragment()
        }
    }

    /**
     * Created on first use. The user can cancel it by hand, and the result observer also dismisses
     * it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(currentContext)
            .setLoadingText("正在加载数据")
            .setDialogCancelable(true)
    }

    private val searchBookAdapter by lazy {
        SearchBookAdapter().apply {
            // The position passed as lastActPos is 1-based: tapping the first row (position 0)
            // sends 1.
            setOnItemClickListener { _, _, position ->
                this.getItem(position).run {
                    BookDetailActivity.startActivity(
                        currentContext,
                        isbn = isbn,
                        startType = "2",
                        lastActName = TAG,
                        lastActPos = position + 1,
                        bookId = bookId
                    )
                }
            }
        }
    }

    private val searchLiveAdapter by lazy {
        SearchLiveAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                this.getItem(position).run {
                    // The live item's id is converted to a string because the detail screen takes
                    // liveId as text.
                    LiveDetailActivity.startActivity(currentContext, liveId = id.toString())
                }
            }
        }
    }

    private val searchAllOnlineAdapter by lazy {
        OnLineCourseAdapter().apply {
            setOnItemClickListener { adapter, view, position ->

                this.getItem(position).run {
                    OnlineCourseDetailsActivity.start(currentContext, this.id, this.title)
                }
            }
        }
    }

    override fun initView() {
        binding.apply {
            bookRecycler.adapter = searchBookAdapter
            rvLive.adapter = searchLiveAdapter
            rvOnlineCourse.adapter = searchAllOnlineAdapter
            // Each "more" label asks the host activity to switch to its own page: 1 for books, 2
            // for live sessions and 3 for online courses.
            tvBookMore.setOnClickListener {
                (requireActivity() as HomeSearchResultActivity).fragmentJump(1)
            }
            tvLiveMore.setOnClickListener {
                (requireActivity() as HomeSearchResultActivity).fragmentJump(2)
            }
            tvOnlineMore.setOnClickListener {
                (requireActivity() as HomeSearchResultActivity).fragmentJump(3)
            }
        }
    }

    override fun startObserve() {
        vm.apply {
            searchKey.observe(this@SearchAllResultFragment){
                // An empty key is ignored, so no request is sent and the results already shown
                // stay in place.
                if(it.isNotEmpty()){
                    // Scrolls back to the top so a new search does not open partway down the
                    // previous results.
                    binding.scrollView.scrollTo(0,0)
                    loadData(it)
                }
            }
            homeSearchAllData.observe(this@SearchAllResultFragment) {
                // The dialog is dismissed on every emission, even when success is null. In that
                // case the block below is skipped and the previous lists stay on screen.
                if (loadingDialog.isShowing) loadingDialog.dismiss()
                it.success?.run {
                    searchBookAdapter.setNewInstance(bookData.list)
                    searchBookAdapter.setKeyword(keyword)
                    binding.llBook.isVisible(bookData.list.isNotEmpty())
                    // Any total above 999 shows the overflow string resource instead of a number.
                    // For example, 1200 shows that text, while 42 is formatted as "(42)".
                    if (bookData.total > 999) {
                        binding.tvBookCount.setText(R.string.overflow_99_text)
                    } else {
                        binding.tvBookCount.text = MessageFormat.format("({0})",bookData.total)
                    }

                    searchLiveAdapter.setNewInstance(liveData.list)
                    searchLiveAdapter.setKeyword(keyword)
                    binding.llLive.isVisible(liveData.list.isNotEmpty())
                    if (liveData.total > 999) {
                        binding.tvLiveCount.setText(R.string.overflow_99_text)
                    } else {
                        binding.tvLiveCount.setText(MessageFormat.format("({0})",liveData.total))
                    }
                    searchAllOnlineAdapter.setNewInstance(onlineData.list)
                    searchAllOnlineAdapter.setKeyword(keyword)
                    binding.llOnline.isVisible(onlineData.list.isNotEmpty())
                    if (onlineData.total > 999) {
                        binding.tvOnlineCourseCount.setText(R.string.overflow_99_text)
                    } else {
                        binding.tvOnlineCourseCount.setText(MessageFormat.format("({0})",onlineData.total))
                    }
                    // Each section was already hidden on its own above. The whole page is swapped
                    // for the empty view only when all three lists are empty.
                    if (bookData.list.isEmpty() && liveData.list.isEmpty() && onlineData.list.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                    }
                }

            }

        }
    }

    /**
     * Shows the dialog only if it is not already showing, so repeated searches do not stack
     * dialogs.
     */
    private fun loadData(word: String) {
        if (!loadingDialog.isShowing) loadingDialog.show()
        keyword = word
        // With the map plus operator, the right side wins, so "keyword" replaces any entry with
        // the same key in the default parameters.
        vm.getHomeSearchAllData(
            AppSettings.getDefaultParamMap() + mapOf("keyword" to word)
        )
    }
}
