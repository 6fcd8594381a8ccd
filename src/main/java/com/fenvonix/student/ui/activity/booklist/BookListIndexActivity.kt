/*
 * Builds the book-list home screen. It sets up a top image banner, an auto-scrolling teacher
 * banner and two recycler sections, then asks BookListViewModel for the first load. Replies come
 * back through two LiveData observers. The `page` counter is shared by the "new batch" click and
 * the `data` observer: the first successful reply fills every section, and each later one only
 * replaces the press list. Item and banner clicks open WebPageActivity with a URL from KtSettings.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListAutoPollAdapter
import com.fenvonix.student.adapter.BookListBannerAdapter
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityBookListIndexBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: 书单首页 Activity
 */
@AndroidEntryPoint
class BookListIndexActivity : Hilt_BookListIndexActivity<ActivityBookListIndexBinding>() {

    /**
     * Shared by the click handlers, which start requests, and by both observers in startObserve,
     * which receive the results.
     */
    private val vm: BookListViewModel by viewModels()

    /**
     * Starts empty; its data is replaced with the banner list from the first successful `data`
     * reply.
     */
    private val bannerAdapter = BookListBannerAdapter(listOf())
    /**
     * Lazy, so `context` is only read on first use, when the teacher banner is set up in
     * mOnCreate.
     */
    private val bookListAutoPollAdapter: BookListAutoPollAdapter by lazy {
        BookListAutoPollAdapter(context, listOf())
    }
    /**
     * Each click opens the tapped item's page, titled with its `title`, at the URL that
     * KtSettings.getBookListUrl builds from its `id`.
     */
    private val synthesizeListAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().also {
            it.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    it.context,
                    it.getItem(position).title,
                    KtSettings.getBookListUrl(it.getItem(position).id),
                    progressBar = true,
                    isBookList = true
                )
            }
        }
    }
    /**
     * Same click behaviour as synthesizeListAdapter, but created with the press-list flags. It is
     * the only adapter refreshed by later pages of `data`.
     */
    private val pressListAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter(isTeacherBookList = false, isPressBookList = true).also {
            it.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    it.context,
                    it.getItem(position).title,
                    KtSettings.getBookListUrl(it.getItem(position).id),
                    progressBar = true,
                    isBookList = true
                )
            }
        }
    }

    // 分页参数
    private var page: Int = 1

    /**
     * Wires both banners before the first request, so a reply never arrives before its adapters
     * are attached.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener { _, position ->
                WebPageActivity.startActivity(
                    context,
                    "",
                    bannerAdapter.getData(position).url,
                    progressBar = true
                )
            }
        // Clicks read the title and id from the adapter's current data, so a refreshed teacher
        // list opens the new items.
        binding.bannerTeacherBookListRecommend.setAdapter(bookListAutoPollAdapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { _, position ->
                WebPageActivity.startActivity(
                    context,
                    bookListAutoPollAdapter.getData(position).title,
                    KtSettings.getBookListUrl(bookListAutoPollAdapter.getData(position).id),
                    progressBar = true,
                    isBookList = true
                )
            }
        initRv()
        initClick()
        // The first request carries only the default parameters. Its reply arrives while `page` is
        // 1, so it fills every section.
        vm.getMoreBookList(KtSettings.defaultParamMap)
    }

    private fun initRv() {
        // Radii are in dp and are converted to pixels in getGradientDrawable.
        var radius = 8f
        binding.clTeacherBookListRecommend.background =
            getGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                radius
            )
        binding.clSynthesizeBookListRecommend.background =
            getGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                radius
            )
        binding.clPressBookListRecommend.background =
            getGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                radius
            )

        // Only the teacher button uses radius1; the other two buttons reuse `radius`. Both are 8f,
        // so all corners match.
        var radius1 = 8f
        binding.btnLookMoreTeacherBookList.background =
            getGradientDrawable(
                Color.parseColor("#FFF2F3F7"),
                radius1
            )
        binding.btnLookMoreSynthesizeBookList.background =
            getGradientDrawable(
                Color.parseColor("#FFF2F3F7"),
                radius
            )
        binding.btnLookMorePressBookList.background =
            getGradientDrawable(
                Color.parseColor("#FFF2F3F7"),
                radius
            )
    }

    // 圆角背景，radius 单位为 dp，换算成整数像素
    private fun getGradientDrawable(color: Int, radius: Float): GradientDrawable {
        // The cast truncates the pixel value. For example, density 1.33 × 8 dp = 10.64, which
        // becomes a 10 px corner, while 2.75 × 8 = 22 px exactly.
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = (resources.displayMetrics.density * radius).toInt().toFloat()
        }
    }

    private fun initClick() {
        binding.llSearch.setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.BOOK_LIST.typeId)
        }

        binding.tvCreateBookList.setOnClickListener {
            // isLogin decides the route: logged-in users go to the create screen, everyone else to
            // login.
            if (isLogin()) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        // 查看教师荐读
        binding.btnLookMoreTeacherBookList.setOnClickListener {
            startActivity(Intent(context, TeacherBookListMoreActivity::class.java))
        }

        // 查看综合推荐
        binding.btnLookMoreSynthesizeBookList.setOnClickListener {
            // The two "see more" buttons open the same search screen, which tells them apart only
            // by bookType 1 here and 2 below.
            BookListSearchActivity.startWithBookType(context, bookType = 1)
        }
        // 查看出版社推荐
        binding.btnLookMorePressBookList.setOnClickListener {
            BookListSearchActivity.startWithBookType(context, bookType = 2)
        }

        binding.tvGetNewBatch.setOnClickListener{
            // Sends the current `page`. With Map `+`, a "page" key in defaultParamMap would
            // override this one, because the right-hand map wins on duplicate keys. After the
            // first load, page is 2, so this asks for page 2.
            vm.getMoreBookList(mapOf("page" to page) +  KtSettings.defaultParamMap)
        }

        binding.tvSynthesizeGetNewBatch.setOnClickListener {
            // The result comes back through synthesizeBookListData, not `data`, so it never
            // touches `page`.
            vm.getNewBatchSynthesizeBookList()
        }
    }

    override fun startObserve() {
        // success, tipErrorMsg and errorMsg are each checked on their own, so one reply can both
        // update the UI and show a toast.
        vm.data.observe(this) { res ->
            res.success?.let {
                if (page == 1) {
                    // banner 轮播图
                    binding.banner.isVisible(it.banner.isEmpty().not())
                    bannerAdapter.upDateData(it.banner)
                    // 教师书单
                    if (it.teacherList.isNotEmpty()) {
                        binding.clTeacherBookListRecommend.isVisible(true)
                        bookListAutoPollAdapter.upDateData(it.teacherList)
                        // Jumps back to the first slide, so new teacher data always starts from
                        // its beginning.
                        binding.bannerTeacherBookListRecommend.currentItem = 0
                    } else {
                        binding.clTeacherBookListRecommend.isVisible(false)
                    }

                    // 综合推荐
                    if (it.synthesizeList.isNotEmpty()) {
                        binding.clSynthesizeBookListRecommend.isVisible(true)
                        // The RecyclerView gets its adapter only here. If the first reply has no
                        // synthesize items, the section stays hidden and has no adapter.
                        synthesizeListAdapter.setNewInstance(it.synthesizeList as MutableList<RecommendBookListItemBean>)
                        binding.rvSynthesizeBookListRecommend.apply {
                            adapter = synthesizeListAdapter
                        }
                    } else {
                        binding.clSynthesizeBookListRecommend.isVisible(false)
                    }

                    // 出版社书单
                    if (it.pressList.isNotEmpty()) {
                        binding.clPressBookListRecommend.isVisible(true)
                        pressListAdapter.setNewInstance(it.pressList as MutableList<RecommendBookListItemBean>)
                        binding.rvPressBookListRecommend.apply {
                            adapter = pressListAdapter
                        }
                    } else {
                        binding.clPressBookListRecommend.isVisible(false)
                    }
                } else {
                    // Later pages replace the press list outright rather than appending. An empty
                    // page still empties the list while the section stays visible.
                    pressListAdapter.setNewInstance(it.pressList as MutableList<RecommendBookListItemBean>)
                }
                // Advances only on success, so a failed "new batch" request is retried with the
                // same page number.
                page++
            }
            res.tipErrorMsg?.let {
                toast(it)
            }
            res.errorMsg?.let {
                toast("\u8bf7\u6c42\u51fa\u9519,\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                // Besides the generic toast, the raw error is logged under the view model's TAG.
                Log.e(vm.TAG, "\u8bf7\u6c42\u7535\u5b50\u4e66\u9996\u9875\u63a5\u53e3\u8be6\u60c5\u5931\u8d25$it")
            }
        }

        vm.synthesizeBookListData.observe(this) { res ->
            res.success?.let {
                // Replaces only the synthesize list. Section visibility is left as the first
                // `data` reply set it.
                synthesizeListAdapter.setNewInstance(it.synthesizeList as MutableList<RecommendBookListItemBean>)
            }
            res.tipErrorMsg?.let {
                toast(it)
            }
            res.errorMsg?.let {
                toast("\u8bf7\u6c42\u51fa\u9519,\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                Log.e(vm.TAG, "\u8bf7\u6c42\u7535\u5b50\u4e66\u9996\u9875\u63a5\u53e3\u8be6\u60c5\u5931\u8d25$it")
            }
        }
    }
}
