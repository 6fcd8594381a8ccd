/*
 * Builds a publishing house's homepage from a press id and name passed in the fragment arguments.
 * It first requests index data, then uses the cooperation flag in the response to show one of two
 * layouts. A cooperating press gets a banner, a stats panel and a book-list section, and its index
 * response triggers a second request that fills the focus, new-book and rank sections. A
 * non-cooperating press gets only a top-five rank list. pressId and pressName are read from the
 * arguments in initView before the first request. The request maps and every click handler read
 * those same fields later.
 */
package com.fenvonix.student.mvvm.ui.press

import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.adapter.booklist.BookListItem1Adapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.FragmentPressHomepageBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.adapter.CxImageAdapter
import com.fenvonix.student.mvvm.adapter.PressHomepageFocusBookAdapter
import com.fenvonix.student.mvvm.adapter.PressNewBookRecommendPageAdapter
import com.fenvonix.student.mvvm.adapter.PressTeacherSelectBookListRankAdapter
import com.drarero.model.PressBookItemBean
import com.fenvonix.student.mvvm.ui.booklist.BookListSearchActivity
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dependencies are injected through the Hilt base class. vm comes from viewModels(), so it is
 * scoped to this fragment and keeps its LiveData across configuration changes.
 */
@AndroidEntryPoint
class PressHomepageFragment : Hilt_PressHomepageFragment() {

    /**
     * Stays 0 until initView reads the arguments. It is sent as press_id in both requests and
     * passed as text to the book detail screen.
     */
    private var pressId = 0
    private val vm: PressHomepageViewModel by viewModels()
    /**
     * Set from each index response, where 1 selects the cooperating layout. No other member reads
     * it.
     */
    private var cooperationFlag = 0

    companion object {
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        /**
         * @param pressId    出版社编号
         * @param pressName  出版社名称
         */
        @JvmStatic
        fun newInstance(pressId: Int, pressName: String): PressHomepageFragment {
            // The id and name go into the arguments bundle rather than fields, so they are still
            // there when the fragment is recreated and initView reads them again.
            return PressHomepageFragment().apply {
                arguments = bundleOf(
                    KEY_PRESS_ID to pressId,
                    KEY_PRESS_NAME to pressName
                )
            }
        }
    }

    /**
     * Clicking a book list opens a web page. The page title is the item's title and the URL is
     * built from the item's id by KtSettings.
     */
    private val booklistAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { adapter, view, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    KtSettings.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
        }
    }

    private val focusBookAdapter: PressHomepageFocusBookAdapter by lazy {
        PressHomepageFocusBookAdapter().apply {

            // pressName is read when the click happens, not when the adapter is created, so the
            // label reflects the name set in initView.
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG, "点击了重点教材${position} ")
                this@PressHomepageFragment.startBookDetails(
                    data[position].isbn,
                    pressName + "重点教材",
                    position
                )
            }
        }
    }

    /**
     * Unlike the other adapters, this one takes the context and a starting empty list in its
     * constructor. It reports clicks with the item itself through its own listener interface, so
     * no lookup by position is needed.
     */
    private val newBookAdapter: PressNewBookRecommendPageAdapter by lazy {
        PressNewBookRecommendPageAdapter(
            currentContext,
            mutableListOf(),
            object : PressNewBookRecommendPageAdapter.BookItemClickListener {
                override fun onItemClick(item: PressBookItemBean, position: Int) {
                    this@PressHomepageFragment.startBookDetails(
                        item.isbn,
                        pressName + "新书推荐",
                        position
                    )
                }
            }
        ).apply {
            //设置新书推荐行列数
            columnCount = 2
            rowCount = 2
        }
    }

    /**
     * The same adapter instance serves both the non-cooperating top-five list and the cooperating
     * rank list. Only one layout is visible for a given response.
     */
    private val ranBookAdapter: PressTeacherSelectBookListRankAdapter by lazy {
        PressTeacherSelectBookListRankAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG, "点击了排行榜教材:${position} ")
                this@PressHomepageFragment.startBookDetails(
                    data[position].isbn,
                    pressName + "教师选用排行榜",
                    position
                )
            }
        }
    }

    override fun initView() {
        // If the arguments are missing, or the key is absent, the id falls back to 0.
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        // If the key is absent, the default label is used. If arguments is null, the name becomes
        // an empty string, so the title and detail labels lose the press name.
        pressName = arguments?.getString(KEY_PRESS_NAME, "出版社") ?: ""
        binding.topBar.setTitle(pressName)
        binding.topBar.setLeftBackImgClick {
            activity?.finish()
        }
        binding.tvLookMoreBookList.setOnClickListener {
            BookListSearchActivity.startWithPressName(currentContext, pressName, pressId)
        }
        // Called last so that pressId and pressName are already set when the request map is built.
        loadIndexData()

    }

    override fun startObserve() {
        with(vm) {
            // A response with no success value changes nothing on screen.
            indexData.observe(this@PressHomepageFragment) { result ->
                result.success?.let { success ->
                    cooperationFlag = success.baseInfo.cooperationFlag
                    //是合作出版社
                    if (cooperationFlag == 1) {
                        binding.llCooperationPress.isVisible(true)
                        binding.llUnCooperationPress.isVisible(false)

                        // The banner and the stats panel share one condition. With no banners, the
                        // statistics are hidden too, even though the response carries them.
                        if (success.bannerList.isNotEmpty()) {
                            binding.banner.isVisible(true)
                            binding.llPressBookInfo.isVisible(true)
                            // The click handler captures this response's bannerList. A later
                            // response replaces the adapter and, with it, the list the handler
                            // reads.
                            binding.banner.setAdapter(CxImageAdapter(success.bannerList))
                                .setIndicator(CircleIndicator(context))
                                .addBannerLifecycleObserver(this@PressHomepageFragment)//添加生命周期观察者
                                .setOnBannerListener { data, position ->
                                    WebPageActivity.startActivity(
                                        currentContext,
                                        success.bannerList[position].title,
                                        success.bannerList[position].url,
                                        false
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

                        // When the list is empty, this section's visibility is left as it was, so
                        // it keeps the layout default or the state from an earlier response.
                        if (success.pressBookListData.isNotEmpty()) {
                            binding.clBooklistRecommend.background =
                                GradientDrawable().apply {
                                    setColor(ContextCompat.getColor(currentContext, R.color.white))
                                    // Converts 8dp to pixels and drops the fraction. For example,
                                    // a density of 2.75 gives 22 rather than 22.0 plus a
                                    // remainder.
                                    cornerRadius =
                                        (currentContext.resources.displayMetrics.density * 8).toInt().toFloat()
                                }
                            binding.clBooklistRecommend.isVisible(true)
                            binding.rvBookListRecommend.adapter = booklistAdapter
                            booklistAdapter.setNewInstance(success.pressBookListData as MutableList<RecommendBookListItemBean>)

                        }
                        // The book request is sent for every cooperating press, so the focus,
                        // new-book and rank sections below fill whether or not it has book lists.
                        this@PressHomepageFragment.loadBookData()

                    } else {
                        binding.llCooperationPress.isVisible(false)
                        binding.llUnCooperationPress.isVisible(true)
                        // If pressTop5 is null or empty, both the adapter and the list are left
                        // untouched.
                        if (success.pressTop5?.isNotEmpty() == true) {
                            ranBookAdapter.setNewInstance(success.pressTop5 as MutableList<PressBookItemBean>)
                            binding.rvUnCooperationRankBook.adapter = ranBookAdapter
                        }
                    }
                    // Sets visibility again straight from the response flag, whichever branch ran
                    // above.
                    binding.llCooperationPress.isVisible(
                        success.baseInfo.cooperationFlag == 1
                    )
                    binding.llUnCooperationPress.isVisible(
                        success.baseInfo.cooperationFlag != 1
                    )
                }
            }


            // Only fires after loadBookData, which is reached solely from the cooperating branch
            // of the index observer.
            bookData.observe(this@PressHomepageFragment) { result ->
                result.success?.let { success ->
                    if (success.focusList.isEmpty()) {
                        // Each of the three sections is hidden when its list is empty, so stale
                        // rows from an earlier response are not left showing.
                        binding.clEmphasisRecommend.isVisible(false)
                    } else {
                        binding.clEmphasisRecommend.isVisible(true)
                        focusBookAdapter.setNewInstance(success.focusList as MutableList<PressBookItemBean>)
                        binding.rvEmphasisRecommend.adapter = focusBookAdapter
                    }

                    if (success.newNist.isEmpty()) {
                        binding.clNewBookRecommend.isVisible(false)
                    } else {
                        binding.clNewBookRecommend.isVisible(true)

                        // The data is replaced first, and then the adapter is attached to the page
                        // view again so that the new list is laid out.
                        newBookAdapter.setData(success.newNist)
                        binding.newBookRecommendPageView.setPageAdapter(newBookAdapter)

                    }
                    if (success.usedList.isEmpty()) {
                        binding.clChooseRank.isVisible(false)
                    } else {
                        binding.clChooseRank.isVisible(true)

                        // This overwrites whatever the non-cooperating branch may have put into
                        // the shared rank adapter.
                        ranBookAdapter.setNewInstance(success.usedList as MutableList<PressBookItemBean>)
                        binding.rvRankBook.adapter = ranBookAdapter
                    }

                }
            }
        }
    }


    /**
     * A logged-in user adds user_id and role_type to the request. Otherwise only press_id is sent.
     */
    private fun loadIndexData() {
        vm.loadIndexData(
            if (isLogin()) {
                mapOf(
                    "user_id" to userId,
                    "role_type" to roleType,
                    "press_id" to pressId
                )
            } else {
                mapOf(
                    "press_id" to pressId
                )
            }
        )
    }

    /**
     * Builds the same parameter map as loadIndexData but calls the book-data request, whose result
     * reaches the bookData observer.
     */
    private fun loadBookData() {
        vm.loadPressBookData(
            if (isLogin()) {
                mapOf(
                    "user_id" to userId,
                    "role_type" to roleType,
                    "press_id" to pressId
                )
            } else {
                mapOf(
                    "press_id" to pressId
                )
            }
        )
    }

    /**
     * Declared after the methods that use it, but assigned in initView. Every click handler reads
     * it at click time.
     */
    private var pressName: String = ""

    /**
     * type labels which section the click came from. pos is the clicked position, and both default
     * when omitted. The other fixed arguments are passed through unchanged for every section.
     */
    private fun startBookDetails(isbn: String, type: String = "", pos: Int = 0) {
        BookDetailActivity.startActivity(
            context,
            "1",
            isbn,
            "",
            pressId.toString(),
            "2",
            type,
            pos
        )
    }
}
