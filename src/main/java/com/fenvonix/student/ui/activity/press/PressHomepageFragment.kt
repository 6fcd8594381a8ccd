/*
 * Shows a publisher's home page. It reads the publisher id and name from its arguments, requests
 * index data through the view model, and shows one of two layouts depending on whether the
 * returned cooperation flag equals 1. For a cooperating publisher it fills the banner, the
 * statistics and the book lists, then sends a second request whose result fills the focus,
 * new-book and teacher-ranking sections. Any other flag value shows only a top-five ranking. The
 * two observers in startObserve carry all network data into the views, and taps on books in the
 * focus, new-book and ranking sections go through startBookDetails with a section label built from
 * the publisher name.
 */
package com.fenvonix.student.ui.activity.press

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
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.booklist.BookListSearchActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressHomepageFragment : Hilt_PressHomepageFragment() {

    companion object {

        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        /**
         * Packs the id and name under the two keys that initView reads back. A fragment created
         * any other way keeps pressId at 0.
         */
        @JvmStatic
        fun newInstance(pressId: Int, pressName: String): PressHomepageFragment {
            return PressHomepageFragment().apply {
                arguments = bundleOf(KEY_PRESS_ID to pressId, KEY_PRESS_NAME to pressName)
            }
        }
    }

    /**
     * Sent as press_id in both requests and passed as text to the detail screen. It stays 0 until
     * initView reads the arguments.
     */
    private var pressId = 0
    private var pressName = ""
    private var cooperationFlag = 0

    private val vm: PressHomepageViewModel by viewModels()

    /**
     * Book-list taps open a web page at the book-list URL for the item id instead of the detail
     * screen. The two true flags are passed straight on to WebPageActivity.
     */
    private val booklistAdapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, i ->
                WebPageActivity.startActivity(
                    context,
                    getItem(i).title,
                    KtSettings.getBookListUrl(getItem(i).id),
                    true,
                    true
                )
            }
        }
    }

    private val focusBookAdapter by lazy {
        PressHomepageFocusBookAdapter().apply {
            setOnItemClickListener { _, _, i ->
                Log.e(TAG, "点击了重点教材$i ")
                // The label joins the publisher name with a fixed section suffix, and the adapter
                // position goes along as pos.
                startBookDetails(getItem(i).isbn, "${pressName}重点教材", i)
            }
        }
    }

    private val newBookAdapter by lazy {
        PressNewBookRecommendPageAdapter(currentContext, arrayListOf(), object : PressNewBookRecommendPageAdapter.BookItemClickListener {
            override fun onItemClick(item: PressBookItemBean, position: Int) {
                startBookDetails(item.isbn, "${pressName}新书推荐", position)
            }
        }).apply {
            // The pager adapter is set to two columns by two rows.
            columnCount = 2
            rowCount = 2
        }
    }

    /**
     * The same adapter serves two views: rvUnCooperationRankBook shows pressTop5 and rvRankBook
     * shows usedList. Whichever response arrives last decides its contents.
     */
    private val ranBookAdapter by lazy {
        PressTeacherSelectBookListRankAdapter().apply {
            setOnItemClickListener { _, _, i ->
                Log.e(TAG, "点击了排行榜教材:$i ")
                startBookDetails(getItem(i).isbn, "${pressName}教师选用排行榜", i)
            }
        }
    }

    override fun initView() {
        // 获取传递过来的参数
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        // If arguments is null the name becomes an empty string, so the title bar is blank. The
        // default text is used only when arguments exist but lack the name key.
        pressName = arguments?.getString(KEY_PRESS_NAME, "出版社") ?: ""

        binding.topBar.setTitle(pressName)
        binding.topBar.setLeftBackImgClick {
            activity?.finish()
        }

        // 为查看相关书籍添加点击事件
        binding.tvLookMoreBookList.setOnClickListener {
            BookListSearchActivity.startWithPressName(currentContext, pressName, pressId)
        }

        // Only the index request starts here. Book data is requested later, from the index
        // observer, and only for a cooperating publisher.
        loadIndexData()
    }

    override fun startObserve() {
        vm.indexData.observe(this) {
            // A response without a success payload is ignored, and the views keep their previous
            // state.
            it.success?.run {
                this@PressHomepageFragment.cooperationFlag = baseInfo.cooperationFlag
                if (baseInfo.cooperationFlag == 1) {
                    // 显示合作的出版社数据
                    binding.llCooperationPress.isVisible(true)
                    binding.llUnCooperationPress.isVisible(false)
                    if (bannerList.isNotEmpty()) {
                        binding.banner.isVisible(true)
                        binding.llPressBookInfo.isVisible(true)
                        // Tapping a banner item opens that item's url with its title, looked up by
                        // position in the same bannerList. The false flag is passed on.
                        binding.banner.setAdapter(CxImageAdapter(bannerList))
                            .setIndicator(CircleIndicator(context))
                            .addBannerLifecycleObserver(this@PressHomepageFragment)
                            .setOnBannerListener { data, position ->
                                WebPageActivity.startActivity(currentContext, bannerList[position].title, bannerList[position].url, false)
                            }
                        binding.tvPressBookCount.text = pressTotalInfo.totalBookCount.toString()
                        binding.tvPressExcellentCount.text = pressTotalInfo.excellentBookCount.toString()
                        binding.tvPressNewVersionCount.text = pressTotalInfo.newBookCount.toString()
                        binding.tvPressStyleCount.text = pressTotalInfo.totalStyleBookCount.toString()
                        binding.tvApplyStyleBook90Day.text = pressTotalInfo.totalApply90.toString()
                        binding.tvApplyStyleBook7Day.text = pressTotalInfo.totalApply7
                    } else {
                        // 如果没有banner数据, 就隐藏出版社的教材介绍
                        binding.banner.isVisible(false)
                        binding.llPressBookInfo.isVisible(false)
                    }
                    if (pressBookListData.isNotEmpty()) {
                        binding.clBooklistRecommend.background = GradientDrawable().apply {
                            setColor(ContextCompat.getColor(currentContext, R.color.white))
                            // Example: a density of 2.75 gives 22.0, which truncates to 22 and
                            // then 22f, so the radius is 8dp rounded down to whole pixels.
                            cornerRadius = (currentContext.resources.displayMetrics.density * 8).toInt().toFloat()
                        }
                        binding.clBooklistRecommend.isVisible(true)
                        binding.rvBookListRecommend.adapter = booklistAdapter
                        booklistAdapter.setNewInstance(pressBookListData as MutableList<RecommendBookListItemBean>)
                    }
                    // Book data is requested for every cooperating press, so the focus, new-book
                    // and teacher-ranking sections fill in whether or not it has book lists.
                    loadBookData()

                } else {
                    // 显示不合作的出版社数据
                    binding.llCooperationPress.isVisible(false)
                    binding.llUnCooperationPress.isVisible(true)

                    // 显示教材排行榜数据
                    if (pressTop5 != null && pressTop5.isNotEmpty()) {
                        ranBookAdapter.setNewInstance(pressTop5 as MutableList<PressBookItemBean>)
                        binding.rvUnCooperationRankBook.adapter = ranBookAdapter
                    }
                }
                // These lines repeat the visibility chosen in the branches, so exactly one layout
                // shows for any flag value. Flags 0 and 2 both count as non-cooperating.
                binding.llCooperationPress.isVisible(baseInfo.cooperationFlag == 1)
                binding.llUnCooperationPress.isVisible(baseInfo.cooperationFlag != 1)
            }
        }

        vm.bookData.observe(this) {
            it.success?.run {
                // Each section hides itself when its list is empty, so a later response with an
                // empty list hides a section shown earlier.
                if (focusList.isEmpty()) {
                    binding.clEmphasisRecommend.isVisible(false)
                } else {
                    binding.clEmphasisRecommend.isVisible(true)
                    focusBookAdapter.setNewInstance(focusList as MutableList<PressBookItemBean>)
                    binding.rvEmphasisRecommend.adapter = focusBookAdapter
                }

                // 新书推荐数据
                if (newNist.isEmpty()) {
                    binding.clNewBookRecommend.isVisible(false)
                } else {
                    binding.clNewBookRecommend.isVisible(true)
                    // On every response the pager adapter gets the new list and is handed to the
                    // page view again.
                    newBookAdapter.setData(newNist)
                    binding.newBookRecommendPageView.setPageAdapter(newBookAdapter)
                }

                // 教师选用排行榜
                if (usedList.isEmpty()) {
                    binding.clChooseRank.isVisible(false)
                } else {
                    binding.clChooseRank.isVisible(true)
                    ranBookAdapter.setNewInstance(usedList as MutableList<PressBookItemBean>)
                    binding.rvRankBook.adapter = ranBookAdapter
                }
            }
        }
    }


    /**
     * 加载出版社首页数据
     */
    private fun loadIndexData() {
        // Logged-in users add user_id and role_type. For example, a guest viewing press 12 sends
        // only press_id = 12.
        val param = if (isLogin()) {
            mapOf("user_id" to userId, "role_type" to roleType, "press_id" to pressId)
        } else {
            mapOf("press_id" to pressId)
        }
        vm.loadIndexData(param)
    }


    /**
     * Builds the same map as loadIndexData, so both requests identify the user and the publisher
     * in the same way.
     */
    private fun loadBookData() {
        val param = if (isLogin()) {
            mapOf("user_id" to userId, "role_type" to roleType, "press_id" to pressId)
        } else {
            mapOf("press_id" to pressId)
        }
        vm.loadPressBookData(param)
    }


    /**
     * 打开教材详情界面
     */
    fun startBookDetails(isbn: String, type: String = "", pos: Int = 0) {
        // When a caller leaves them out, type is empty and pos is 0. The fixed "2" is passed as
        // given.
        BookDetailActivity.startActivity(context, isbn, pressId.toString(), "2", type, pos)
    }
}
