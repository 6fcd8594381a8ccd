/*
 * Shows a publisher's home page in a fragment created with a press id and name, loading data in
 * two stages through one view model. initView reads the arguments, sets up the top bar and the
 * link to the press's book-list search, then asks for the index data. The index observer picks the
 * cooperation or non-cooperation layout from baseInfo.cooperationFlag. Only the cooperation branch
 * then requests book data, whose observer fills the focus, new-book and teacher-rank sections and
 * hides any whose list is empty. All three book lists open the same detail screen through
 * startBookDetails, tagged with the press name and section.
 */
package com.fenvonix.student.ui.press

import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.adapter.CxImageAdapter
import com.fenvonix.student.adapter.PressHomepageFocusBookAdapter
import com.fenvonix.student.adapter.PressNewBookRecommendPageAdapter
import com.fenvonix.student.adapter.PressTeacherSelectBookListRankAdapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.PressBookItemBean
import com.fenvonix.student.databinding.FragmentPressHomepageBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.booklist.BookListSearchActivity
import com.cyronia.base.ext.isVisible
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressHomepageFragment : Hilt_PressHomepageFragment<FragmentPressHomepageBinding>() {

    /**
     * Holds both request results; indexData and bookData are observed in startObserve.
     */
    private val vm by viewModels<PressHomepageViewModel>()

    /**
     * Stays 0 when no id argument was passed; it is sent as press_id on every request.
     */
    private var pressId = 0
    /**
     * Its value prefixes the page name handed to the detail screen, so it is set in initView
     * before any item can be clicked.
     */
    var pressName: String = ""
    /**
     * Copied from the index response; 1 selects the cooperation layout, any other value the
     * non-cooperation one.
     */
    private var cooperationFlag = 0

    //榜单
    private val booklistAdapter by lazy {
        // Clicking a book list opens a web page titled with the list's title, at the URL
        // KtSettings builds from the list id.
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                    WebPageActivity.startActivity(context, getItem(position).title, KtSettings.getBookListUrl(getItem(position).id), true, true)
            }
        }
    }
    //重点教材
    private val focusBookAdapter by lazy {
        PressHomepageFocusBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                Log.e(TAG,"点击了重点教材$position ")
                // The section tag is the press name plus a fixed suffix, so a press named "X"
                // sends "X重点教材".
                startBookDetails(
                    getItem(position).isbn,
                    pressName + "重点教材",
                    position
                )
            }
        }
    }
    //新书推荐
    private val newBookAdapter: PressNewBookRecommendPageAdapter by lazy {
        // Created with an empty list; data arrives later through setData in the bookData observer,
        // and the click callback receives the item itself rather than only a position.
        PressNewBookRecommendPageAdapter(
            currentContext,
            ArrayList(),
            object : PressNewBookRecommendPageAdapter.BookItemClickListener {
                override fun onItemClick(item: PressBookItemBean, position: Int) {

                    startBookDetails(
                        item.isbn,
                        pressName + "新书推荐",
                        position
                    )
                }
            })
            .apply {
                // Each page is laid out with two columns and two rows.
                columnCount = 2
                rowCount = 2
            }
    }
    //教师选用排行榜
    private val ranBookAdapter by lazy {
        // One instance serves both rank lists: the non-cooperation top five and the cooperation
        // teacher-use list, and a single index response leads to filling only one of them.
        PressTeacherSelectBookListRankAdapter().apply {
            setOnItemClickListener { _, _, position ->
                    Log.e(TAG,"点击了排行榜教材:$position ")
                    startBookDetails(
                        getItem(position).isbn,
                        pressName + "教师选用排行榜",
                        position
                    )
            }
        }
    }

    /**
     * Starts the first request; book data is only asked for after the index result arrives, so
     * without this neither observer gets data.
     */
    override fun initView() {
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        // A missing key with arguments present gives "出版社", but null arguments give an empty
        // string, which then becomes the title.
        pressName = arguments?.getString(KEY_PRESS_NAME, "出版社") ?: ""

        //初始化顶部工具栏
        binding.topBar.apply {
            setTitle(pressName)
            // Back closes the whole hosting activity, not just this fragment.
            setLeftBackImgClick { activity?.finish() }
        }

        binding.tvLookMoreBookList.setOnClickListener {
            // Passes both name and id so the search can be limited to this press.
            BookListSearchActivity.startWithPressName(currentContext,pressName,pressId)
        }
        //加载首页数据
        loadIndexData()
    }

    override fun startObserve() {
        // Nothing happens when success is null, so the layout keeps whatever state it had.
        vm.indexData.observe(this) {
            val success = it.success
            if (success != null) {
                    cooperationFlag = success.baseInfo.cooperationFlag
                    if (cooperationFlag == 1) {
                        //合作版
                        binding.llCooperationPress.isVisible(true)
                        binding.llUnCooperationPress.isVisible(false)

                        //banner
                        if (success.bannerList.isNotEmpty()) {
                            // Banner and summary block are shown and hidden together, so the
                            // summary counts only appear when there are banner images.
                            binding.apply {
                                // The click handler indexes into the captured bannerList, so a
                                // clicked position maps to the same entry given to CxImageAdapter.
                                banner.isVisible(true)
                                llPressBookInfo.isVisible(true)
                                //添加轮播图片
                                banner
                                    .setAdapter(CxImageAdapter(success.bannerList))
                                    .setIndicator(CircleIndicator(context))
                                    .addBannerLifecycleObserver(this@PressHomepageFragment)
                                    .setOnBannerListener { _, position ->
                                        WebPageActivity.startActivity(
                                            currentContext,
                                            success.bannerList[position].title,
                                            success.bannerList[position].url,
                                            false
                                        )
                                    }


                                //出版社汇总信息
                                tvPressBookCount.text = success.pressTotalInfo.totalBookCount.toString()
                                tvPressExcellentCount.text =
                                    success.pressTotalInfo.excellentBookCount.toString()
                                tvPressNewVersionCount.text = success.pressTotalInfo.newBookCount.toString()
                                tvPressStyleCount.text =
                                    success.pressTotalInfo.totalStyleBookCount.toString()
                                tvApplyStyleBook90Day.text =
                                    success.pressTotalInfo.totalApply90.toString()
                                tvApplyStyleBook7Day.text = success.pressTotalInfo.totalApply7
                            }
                        } else {
                            binding.apply {
                                banner.isVisible(false)
                                llPressBookInfo.isVisible(false)
                            }
                        }

                        //榜单推荐
                        if (success.pressBookListData.isNotEmpty()) {
                            // The background is a white rounded rectangle; 8 dp is turned into
                            // pixels and truncated, e.g. density 2.75 gives 22 px.
                            binding.clBooklistRecommend.background =
                                (currentContext.resources.displayMetrics.density * 8).toInt().let { radiusPx ->
                                    GradientDrawable().apply {
                                        setColor(ContextCompat.getColor(currentContext, R.color.white))
                                        cornerRadius = radiusPx.toFloat()
                                    }
                                }

                            binding.clBooklistRecommend.isVisible(true)
                            // The adapter is attached only when there are lists; with an empty
                            // list this section's visibility is left as it was.
                            binding.rvBookListRecommend.adapter = booklistAdapter
                            booklistAdapter.setNewInstance(success.pressBookListData as MutableList<RecommendBookListItemBean>)
                        }
                        // Book data is requested for every cooperation press, so the focus,
                        // new-book and teacher-rank sections fill whether or not it has book lists.
                        loadBookData()
                    } else {
                        // Non-cooperation presses never call loadBookData, so the book sections
                        // stay unfilled.
                        binding.apply {
                            llCooperationPress.isVisible(false)
                            llUnCooperationPress.isVisible(true)
                            //初始化未合作时显示的排行榜数据
                            if (success.pressTop5?.isNotEmpty() == true)
                                binding.rvUnCooperationRankBook.adapter = ranBookAdapter.apply {
                                    setNewInstance(success.pressTop5 as MutableList<PressBookItemBean>)
                                }
                        }
                    }

                    // Applies the same visibility from the flag again after either branch.
                    binding.llCooperationPress.isVisible(success.baseInfo.cooperationFlag == 1)
                    binding.llUnCooperationPress.isVisible(success.baseInfo.cooperationFlag != 1)
            }
        }

        // Only reached for cooperation presses, after loadBookData was called from the index
        // observer.
        vm.bookData.observe(this) {
            val success = it.success
            if (success != null) {
                    //重点教材
                    if (success.focusList.isEmpty())
                        binding.clEmphasisRecommend.isVisible(false)
                    else {
                        binding.clEmphasisRecommend.isVisible(true)
                        binding.rvEmphasisRecommend.adapter = focusBookAdapter.apply {
                            setNewInstance(success.focusList as MutableList<PressBookItemBean>)
                        }
                    }

                    //新书推荐
                    if (success.newNist.isEmpty())
                        binding.clNewBookRecommend.isVisible(false)
                    else {
                        binding.clNewBookRecommend.isVisible(true)
                        // The data goes into the adapter before the adapter is set on the page
                        // view.
                        newBookAdapter.setData(success.newNist)
                        binding.newBookRecommendPageView.setPageAdapter(newBookAdapter)
                    }

                    //教师选用排行榜
                    if (success.usedList.isEmpty())
                        binding.clChooseRank.isVisible(false)
                    else {
                        binding.clChooseRank.isVisible(true)
                        binding.rvRankBook.adapter = ranBookAdapter.apply {
                            setNewInstance(success.usedList as MutableList<PressBookItemBean>)
                        }
                    }
            }
        }
    }

    /**
     * 加载首页
     */
    private fun loadIndexData() {
        // press_id is always sent; user_id and role_type are added only when logged in, so the
        // map's values mix types.
        val map = if (isLogin()) {
            mapOf("user_id" to userId, "role_type" to roleType, "press_id" to pressId)
        } else {
            mapOf("press_id" to pressId)
        }


        vm.loadIndexData(map)
    }

    /**
     * 加载首页-教材数据
     */
    private fun loadBookData() {
        // Builds the same parameters as loadIndexData.
        val map = if (isLogin()) {
            mapOf("user_id" to userId, "role_type" to roleType, "press_id" to pressId)
        } else {
            mapOf("press_id" to pressId)
        }

        vm.loadPressBookData(map)
    }

    /**
     * Public with defaults; every caller in this class passes a section tag and the clicked
     * position.
     */
    fun startBookDetails(
        isbn: String?,
        callBackPageName: String = "",
        position: Int = 0
    ) {
        // requireContext throws if the fragment is no longer attached to a context.
        BookDetailActivity.startActivity(
            requireContext(),
            isbn,
            "2",
            callBackPageName,
            position
        )
    }

    companion object {
        /**
         * JvmStatic lets Java call PressHomepageFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(pressId: Int, pressName: String) =
            PressHomepageFragment().apply {
                // Fragment arguments survive recreation, which is why initView reads the values
                // from here.
                arguments = bundleOf(
                    KEY_PRESS_ID to pressId,
                    KEY_PRESS_NAME to pressName
                )
            }

        /**
         * The keys are private to this class, so callers supply the values through newInstance.
         */
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"
    }
}
