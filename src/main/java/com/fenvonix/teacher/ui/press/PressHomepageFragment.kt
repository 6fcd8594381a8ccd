/*
 * Shows a publisher's homepage for the press id and name passed in through the arguments bundle,
 * and records which books the user actually saw. initView reads the arguments, registers the
 * exposure listeners and requests index data. The index observer chooses the cooperating or
 * non-cooperating layout from cooperationFlag; for cooperating presses it then requests book data,
 * whose observer fills the focus, new-book and rank sections. Scroll and page callbacks add
 * on-screen ISBNs to one shared set, each path gated by cooperationFlag. onDestroy sends that set
 * once as exposure statistics.
 */
package com.fenvonix.teacher.ui.press

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.FragmentPressHomepageBinding
import com.fenvonix.teacher.adapter.BookListItem1Adapter
import com.fenvonix.teacher.adapter.CxImageAdapter
import com.fenvonix.teacher.adapter.PressHomepageFocusBookAdapter
import com.fenvonix.teacher.adapter.PressNewBookRecommendPageAdapter
import com.fenvonix.teacher.adapter.PressTeacherSelectBookListRankAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.booklist.BookListSearchActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.model.PressBookItemBean
import com.drarero.network.statistics.PageStatisticsManager
import com.dylanc.longan.getCompatColor
import com.just.agentweb.R
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PressHomepageFragment :
    Hilt_PressHomepageFragment<FragmentPressHomepageBinding>() {

    /**
     * Stays 0 until index data arrives, so until then every exposure path treats the page as
     * non-cooperating.
     */
    private var cooperationFlag = 0
    private var pressId = 0
    private val vm by viewModels<PressViewModel>()

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager
    /**
     * Insertion order is kept and duplicates are dropped, so a book scrolled past many times is
     * reported once, in first-seen order.
     */
    private val visibleBookIsbnSet = LinkedHashSet<String>()
    /**
     * Adapters are created lazily on first use. A book-list click opens a web page whose URL is
     * built from the clicked item's id.
     */
    private val booklistAdapter by lazy {
        BookListItem1Adapter().apply {
            this.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    AppSkipUrlUtil.getBookListUrl(getItem(position).id),
                    isShowWebTitle = true,
                )
            }
        }
    }

    /**
     * The section label is built from pressName when the click happens, so it reflects the value
     * set in initView.
     */
    private val focusBookAdapter by lazy {
        PressHomepageFocusBookAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                startBookDetails(
                    getItem(position).isbn,
                    "${pressName}重点教材",
                    position,
                    getItem(position).bookId
                )
            }
        }
    }

    /**
     * Column and row counts are fixed here at creation, before any data is given through setData.
     */
    private val newBookAdapter by lazy {
        PressNewBookRecommendPageAdapter(currentContext, mutableListOf(), object :
            PressNewBookRecommendPageAdapter.BookItemClickListener {
            override fun onItemClick(item: PressBookItemBean, position: Int) {
                startBookDetails(item.isbn, "${pressName}新书推荐", position, item.bookId)
            }
        }).apply {
            this.columnCount = 2
            this.rowCount = 2
        }
    }

    /**
     * One adapter instance backs both rvUnCooperationRankBook and rvRankBook, so whichever
     * observer fills it last decides which items recordUnCooperationVisibleBookIsbns reads.
     */
    private val ranBookAdapter by lazy {
        PressTeacherSelectBookListRankAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                startBookDetails(
                    getItem(position).isbn,
                    "${pressName}教师选用排行榜",
                    position,
                    getItem(position).bookId
                )
            }
        }
    }

    /**
     * Public and mutable; the click handlers above read it to build their section labels.
     */
    var pressName = ""
    override fun initView() {
        // With no arguments bundle, pressId becomes 0 and pressName becomes empty; the default
        // name is used only when the bundle exists but lacks the key.
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        pressName = arguments?.getString(KEY_PRESS_NAME, "出版社") ?: ""
        binding.topBar.setTitle(pressName)
        binding.topBar.setLeftBackImgClick { activity?.finish() }

        binding.tvLookMoreBookList.setOnClickListener {
            BookListSearchActivity.startWithPressName(currentContext, pressName, pressId)
        }

        // Listeners are registered before the first load so they are in place when data arrives.
        setupBookExposureTracker()

        loadIndexData()
    }

    override fun startObserve() {
        vm.indexData.observe(this) {
            it.success?.let { success ->
                cooperationFlag = success.baseInfo.cooperationFlag
                // Only a flag of exactly 1 selects the cooperating layout; any other value falls
                // to the non-cooperating branch.
                if (cooperationFlag == 1) {
                    binding.llCooperationPress.isVisible(true)
                    binding.llUnCooperationPress.isVisible(false)

                    // The banner and the statistics panel share this condition, so an empty banner
                    // list hides the counts as well.
                    if (success.bannerList.isNotEmpty()) {
                        binding.banner.isVisible(true)
                        binding.llPressBookInfo.isVisible(true)
                        // The click handler indexes the same bannerList given to the adapter, so
                        // positions line up with the shown images.
                        binding.banner.setAdapter(CxImageAdapter(success.bannerList))
                            .setIndicator(CircleIndicator(context))
                            .addBannerLifecycleObserver(this)
                            .setOnBannerListener { _, position ->
                                WebPageActivity.startActivity(
                                    currentContext,
                                    success.bannerList[position].title,
                                    success.bannerList[position].url,
                                    isShowWebTitle = false
                                )
                            }

                        binding.tvPressBookCount.text =
                            success.pressTotalInfo.totalBookCount.toString()
                        binding.tvPressExcellentCount.text =
                            success.pressTotalInfo.excellentBookCount.toString()
                        binding.tvPressNewVersionCount.text =
                            success.pressTotalInfo.newBookCount.toString()
                        binding.tvPressStyleCount.text =
                            success.pressTotalInfo.totalStyleBookCount.toString()
                        binding.tvApplyStyleBook90Day.text =
                            success.pressTotalInfo.totalApply90.toString()
                        binding.tvApplyStyleBook7Day.text =
                            success.pressTotalInfo.totalApply7

                    } else {
                        binding.banner.isVisible(false)
                        binding.llPressBookInfo.isVisible(false)
                    }

                    // There is no else branch, so an empty list leaves this section's visibility
                    // as the layout had it.
                    if (success.pressBookListData.isNotEmpty()) {
                        binding.clBooklistRecommend.setRoundRectBg(
                            currentContext.getCompatColor(R.color.white), dp8
                        )
                        binding.clBooklistRecommend.isVisible(true)
                        binding.rvBookListRecommend.adapter = booklistAdapter
                        booklistAdapter.setNewInstance(success.pressBookListData)
                    }
                    // Book sections (focus, new, rank) are requested for every cooperating press,
                    // whether or not it has book lists.
                    loadBookData()
                } else {
                    binding.llCooperationPress.isVisible(false)
                    binding.llUnCooperationPress.isVisible(true)

                    // pressTop5 may be null; both null and an empty list leave the non-cooperating
                    // rank list without an adapter.
                    success.pressTop5?.let {
                        if (it.isNotEmpty()) {
                            ranBookAdapter.setNewInstance(success.pressTop5)
                            binding.rvUnCooperationRankBook.adapter = ranBookAdapter
                            // Posting defers the visibility check until after layout, when the
                            // layout manager can report visible positions.
                            binding.rvUnCooperationRankBook
                                .post { recordUnCooperationVisibleBookIsbns() }
                        }
                    }
                }

                binding.llCooperationPress.isVisible(success.baseInfo.cooperationFlag == 1)
                binding.llUnCooperationPress.isVisible(success.baseInfo.cooperationFlag != 1)
            }
        }

        vm.bookData.observe(this) {
            it.success?.let { success ->

                //重点教材
                if (success.focusList.isNullOrEmpty().not()) {
                    binding.clEmphasisRecommend.isVisible(true)
                    @Suppress("UNCHECKED_CAST")
                    focusBookAdapter.setNewInstance(success.focusList as MutableList<PressBookItemBean>)
                    binding.rvEmphasisRecommend.adapter = focusBookAdapter
                    // Deferred to after layout so that items shown without any scroll are recorded
                    // too.
                    binding.rvEmphasisRecommend.post { recordEmphasisVisibleBookIsbns() }
                } else {
                    binding.clEmphasisRecommend.isVisible(false)
                }

                //新书推荐
                if (success.newNist.isNullOrEmpty().not()) {
                    binding.clNewBookRecommend.isVisible(true)
                    // The non-null assertion holds because of the emptiness check above.
                    newBookAdapter.setData(success.newNist!!)
                    binding.newBookRecommendPageView.setPageAdapter(newBookAdapter)
                } else {
                    binding.clNewBookRecommend.isVisible(false)
                }

                //教师选用榜单
                if (success.usedList.isNullOrEmpty().not()) {
                    binding.clChooseRank.isVisible(true)
                    @Suppress("UNCHECKED_CAST")
                    ranBookAdapter.setNewInstance(success.usedList as MutableList<PressBookItemBean>)
                    // Replaces whatever data ranBookAdapter held from the non-cooperating branch.
                    binding.rvRankBook.adapter = ranBookAdapter
                } else {
                    binding.clChooseRank.isVisible(false)
                }
            }
        }
    }

    private fun loadIndexData() {
        // With Map plus, the right-hand side wins on duplicate keys, so press_id overrides any
        // press_id in the default parameters.
        vm.loadIndexData(AppSettings.getDefaultParamMap() + mapOf("press_id" to pressId))
    }

    private fun loadBookData() {
        vm.loadPressBookData(AppSettings.getDefaultParamMap() + mapOf("press_id" to pressId))
    }

    companion object {
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"
        /**
         * Action name that onDestroy passes with the collected ISBNs.
         */
        private const val REF_ACTION_NAME = "js-dpsy"

        @JvmStatic
        fun newInstance(pressId: Int, pressName: String): PressHomepageFragment {
            val fragment = PressHomepageFragment()
            // Keys are written as literals and must match KEY_PRESS_ID and KEY_PRESS_NAME, which
            // initView reads.
            fragment.arguments = bundleOf("keyPressId" to pressId, "keyPressName" to pressName)
            return fragment
        }
    }

    /**
     * 查看图书详情
     */
    fun startBookDetails(
        isbn: String,
        type: String = "",
        pos: Int = 0,
        bookId: Int = 0
    ) {
        // Passes the fixed argument "2" along with the section label, position and book id.
        BookDetailActivity.startActivity(requireContext(), isbn, "2", type, pos, bookId)
    }

    private fun setupBookExposureTracker() {
        // RecyclerView also calls onScrolled with zero deltas when a layout pass changes the
        // visible range, so this records items without user scrolling.
        binding.rvEmphasisRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (cooperationFlag == 1) {
                    recordEmphasisVisibleBookIsbns()
                }
            }
        })
        // Books with blank ISBNs are dropped before they reach the shared set.
        binding.newBookRecommendPageView.setOnPageBookExposureListener { books ->
            addCooperationExposureIsbns(books.mapNotNull { it.isbn.takeIf { isbn -> isbn.isNotBlank() } })
        }
        binding.rvUnCooperationRankBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (cooperationFlag != 1) {
                    recordUnCooperationVisibleBookIsbns()
                }
            }
        })
        // The page's outer scroll moves sections into view without scrolling the inner lists, so
        // it triggers a recheck. If the layout has no NestedScrollView, this tracking is simply
        // absent.
        findNestedScrollView(binding.root)?.setOnScrollChangeListener { _, _, _, _, _ ->
            if (cooperationFlag == 1) {
                recordCooperationScrollVisibleBookIsbns()
            } else {
                recordUnCooperationVisibleBookIsbns()
            }
        }
    }

    /**
     * The emphasis list and the new-book pager are both checked, because an outer scroll can
     * reveal either one.
     */
    private fun recordCooperationScrollVisibleBookIsbns() {
        recordEmphasisVisibleBookIsbns()
        recordNewBookVisibleIsbns()
    }

    private fun recordNewBookVisibleIsbns() {
        // Listeners and posted runnables can run when the fragment has no view; returning early
        // keeps binding from being touched then.
        if (view == null) {
            return
        }
        if (cooperationFlag != 1 || binding.clNewBookRecommend.visibility != View.VISIBLE) {
            return
        }
        // A section that is laid out but scrolled fully off screen contributes nothing.
        if (isViewPartiallyVisible(binding.clNewBookRecommend).not()) {
            return
        }
        // Only the pager's current page counts; other pages are reported through the page-exposure
        // listener when they are shown.
        addCooperationExposureIsbns(
            binding.newBookRecommendPageView.collectCurrentPageBooks()
                .mapNotNull { it.isbn.takeIf { isbn -> isbn.isNotBlank() } }
        )
    }

    private fun recordEmphasisVisibleBookIsbns() {
        if (view == null) {
            return
        }
        if (cooperationFlag != 1) {
            return
        }
        if (isViewPartiallyVisible(binding.clEmphasisRecommend).not()) {
            return
        }
        // A missing or non-linear layout manager ends the check without recording.
        val layoutManager = binding.rvEmphasisRecommend.layoutManager as? LinearLayoutManager
            ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // An empty list reports NO_POSITION. For example, first 0 and last 2 record the ISBNs of
        // items 0, 1 and 2.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }
        for (position in first..last) {
            // getItemOrNull returns null for positions outside the data, so a range that runs
            // ahead of the data adds nothing for those positions.
            val isbn = focusBookAdapter.getItemOrNull(position)?.isbn
            if (!isbn.isNullOrBlank()) {
                visibleBookIsbnSet.add(isbn)
            }
        }
    }

    private fun recordUnCooperationVisibleBookIsbns() {
        if (view == null) {
            return
        }
        // Mirrors the cooperating checks, with the inverse flag condition.
        if (cooperationFlag == 1) {
            return
        }
        if (isViewPartiallyVisible(binding.rvUnCooperationRankBook).not()) {
            return
        }
        val layoutManager =
            binding.rvUnCooperationRankBook.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }
        for (position in first..last) {
            // Reads ranBookAdapter, which rvUnCooperationRankBook uses in this layout.
            val isbn = ranBookAdapter.getItemOrNull(position)?.isbn
            if (!isbn.isNullOrBlank()) {
                visibleBookIsbnSet.add(isbn)
            }
        }
    }

    private fun addCooperationExposureIsbns(isbns: List<String>) {
        // Pager exposure callbacks can fire on a non-cooperating page, so the flag is checked here
        // rather than at each caller.
        if (cooperationFlag != 1) {
            return
        }
        isbns.forEach(visibleBookIsbnSet::add)
    }

    private fun isViewPartiallyVisible(target: View): Boolean {
        val visibleRect = Rect()
        // isShown requires the view and all its ancestors to be visible, and getGlobalVisibleRect
        // returns false when nothing is on screen. The height check also rejects a zero-height
        // sliver, so only a rectangle at least one pixel tall counts.
        return target.isShown && target.getGlobalVisibleRect(visibleRect) && visibleRect.height() > 0
    }

    /**
     * Depth-first search in child order that returns the first NestedScrollView found, the root
     * itself included.
     */
    private fun findNestedScrollView(root: View): NestedScrollView? {
        if (root is NestedScrollView) {
            return root
        }
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val nestedScrollView = findNestedScrollView(root.getChildAt(index))
                if (nestedScrollView != null) {
                    return nestedScrollView
                }
            }
        }
        return null
    }

    /**
     * Sending in onDestroy rather than onDestroyView keeps ISBNs collected across view recreation
     * and reports them once per fragment instance. Nothing is sent when no book was seen.
     */
    override fun onDestroy() {
        val visibleBookIsbnList = visibleBookIsbnSet.toList()
        if (visibleBookIsbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, visibleBookIsbnList)
        }
        super.onDestroy()
    }
}
