/*
 * Drives the book list home screen. On creation it wires two banners, rounded card backgrounds and
 * click handlers, requests the first data page and records a page-enter event. The vm.data
 * observer fills the banner, teacher carousel, synthesize list and press list while page is 1;
 * later responses replace only the press list. A response with an unfinished task starts a
 * ten-second countdown that ends in a task completion request. A positive points result then shows
 * a dialog that a three-second timer closes, and the synthesize list refreshes through its own
 * LiveData.
 */
package com.fenvonix.student.ui.booklist

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListAutoPollAdapter
import com.fenvonix.student.adapter.BookListBannerAdapter
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityBookListIndexBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.cyronia.base.ext.isVisible
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 书单首页
 */
@AndroidEntryPoint
class BookListIndexActivity : Hilt_BookListIndexActivity<ActivityBookListIndexBinding>() {

    /**
     * Source of the three LiveData streams observed in startObserve: page data, synthesize batch
     * and task completion.
     */
    private val vm: BookListViewModel by viewModels()

    /**
     * Replaced for each positive task result; timer reads it only behind an isInitialized check.
     */
    private lateinit var taskDialog: CompleteTaskDialog

    /**
     * Starts empty; upDateData fills it on the first page response, and the banner click reads
     * items from it by position.
     */
    private val bannerAdapter: BookListBannerAdapter = BookListBannerAdapter(emptyList())

    private val bookListAutoPollAdapter: BookListAutoPollAdapter by lazy {
        BookListAutoPollAdapter(context, emptyList())
    }

    /**
     * Created on first use, which is the first page response with a non-empty synthesize list; a
     * click opens the item's book list page built from its id.
     */
    private val synthesizeListAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                val data = getItem(position)
                WebPageActivity.startActivity(
                    context, data.title, KtSettings.getBookListUrl(data.id), true, true
                )
            }
        }
    }

    /**
     * Same click behaviour as the synthesize adapter but built with different constructor flags;
     * it is the only list replaced by responses after the first.
     */
    private val pressListAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter(false, true).apply {
            setOnItemClickListener { _, _, position ->
                val data = getItem(position)
                WebPageActivity.startActivity(
                    context, data.title, KtSettings.getBookListUrl(data.id), true, true
                )
            }
        }
    }

    /**
     * One plus the number of successful page responses; while it is 1 the next response fills
     * every section, above 1 only the press list changes.
     */
    private var page = 1

    /**
     * Kept so a new countdown can cancel the previous one and onDestroy can stop it.
     */
    private var finishTaskTimer: CountDownTimer? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.banner.run {
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@BookListIndexActivity)
            setIndicator(CircleIndicator(this@BookListIndexActivity.context))
            // Opens the banner item's own url with an empty title.
            setOnBannerListener { _, position ->
                WebPageActivity.startActivity(
                    this@BookListIndexActivity.context, "", bannerAdapter.getData(position).url, true
                )
            }
        }
        binding.bannerTeacherBookListRecommend.run {
            setAdapter(bookListAutoPollAdapter)
            addBannerLifecycleObserver(this@BookListIndexActivity)
            // Builds the page url from the carousel item's id and uses its title, unlike the top
            // banner.
            setOnBannerListener { _, position ->
                WebPageActivity.startActivity(
                    this@BookListIndexActivity.context,
                    bookListAutoPollAdapter.getData(position).title,
                    KtSettings.getBookListUrl(bookListAutoPollAdapter.getData(position).id),
                    true, true
                )
            }
        }
        initRv()
        initClick()
        // The first request sends only the default parameters, with no page key.
        vm.getMoreBookList(KtSettings.getDefaultParamMap())

        // Records one page-enter event per creation, keyed by PAGE_CODE.
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    private fun initRv() {
        val bgColor = ContextCompat.getColor(this@BookListIndexActivity, R.color.white)
        // Pixels per dp, used to turn the 8 dp corner radius into pixels.
        val scale = resources.displayMetrics.density
        val btnBgColor = Color.parseColor("#FFF2F3F7")

        // Each view gets its own drawable, since a Drawable keeps one set of bounds and one
        // callback.
        GradientDrawable().apply {
            setColor(bgColor)
            // Truncated to whole pixels: at density 1.33, 8 * 1.33 = 10.64 becomes 10f.
            cornerRadius = (8f * scale).toInt().toFloat()
            binding.clTeacherBookListRecommend.background = this
        }
        GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = (8f * scale).toInt().toFloat()
            binding.clSynthesizeBookListRecommend.background = this
        }
        GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = (8f * scale).toInt().toFloat()
            binding.clPressBookListRecommend.background = this
        }

        val btnBgDrawable1 = GradientDrawable().apply {
            setColor(btnBgColor)
            cornerRadius = (8f * scale).toInt().toFloat()
        }
        binding.btnLookMoreTeacherBookList.background = btnBgDrawable1

        val btnBgDrawable2 = GradientDrawable().apply {
            setColor(btnBgColor)
            cornerRadius = (8f * scale).toInt().toFloat()
        }
        binding.btnLookMoreSynthesizeBookList.background = btnBgDrawable2

        val btnBgDrawable3 = GradientDrawable().apply {
            setColor(btnBgColor)
            cornerRadius = (8f * scale).toInt().toFloat()
        }
        binding.btnLookMorePressBookList.background = btnBgDrawable3
    }

    private fun initClick() {
        binding.llSearch.setOnClickListener {
            SearchV2Activity.startSearchResultActivity(this.context, SearchTypeEnum.BOOK_LIST.typeId)
        }
        binding.tvCreateBookList.setOnClickListener {
            // Creating a book list needs a logged-in user; otherwise the login screen opens.
            if (isLogin()) {
                startActivity(
                    Intent(
                        this.context,
                        CreateTeacherBooklistActivity::class.java
                    )
                )
            } else startActivity(Intent(this.context, LoginActivity::class.java))
        }
        binding.btnLookMoreTeacherBookList.setOnClickListener {
            startActivity(Intent(this.context, TeacherBookListMoreActivity::class.java))
        }
        binding.btnLookMoreSynthesizeBookList.setOnClickListener {
            // Book type 1 here for the synthesize section, 2 below for the press section.
            BookListSearchActivity.startWithBookType(this.context, 1)
        }
        binding.btnLookMorePressBookList.setOnClickListener {
            BookListSearchActivity.startWithBookType(this.context, 2)
        }

        binding.tvGetNewBatch.setOnClickListener {
            // With Kotlin map addition the right-hand map wins, so a page key inside the default
            // map would override this one. If the first response failed, page is still 1 and this
            // response refills every section.
            vm.getMoreBookList(mapOf("page" to page) + KtSettings.getDefaultParamMap())
        }
        // Answered on synthesizeBookListData, which replaces only the synthesize list.
        binding.tvSynthesizeGetNewBatch.setOnClickListener { vm.getNewBatchSynthesizeBookList() }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.run {
                // Only this branch touches the banner and teacher sections, hiding any section
                // whose list is empty.
                if (page == 1) {
                    binding.banner.isVisible(this.banner.isNotEmpty())
                    bannerAdapter.upDateData(this.banner)

                    if (this.teacherList.isNotEmpty()) {
                        binding.clTeacherBookListRecommend.isVisible(true)
                        bookListAutoPollAdapter.upDateData(this.teacherList)
                        // Returns the carousel to its first item after new data.
                        binding.bannerTeacherBookListRecommend.setCurrentItem(0)
                    } else binding.clTeacherBookListRecommend.isVisible(false)

                    if (this.synthesizeList.isNotEmpty()) {
                        binding.clSynthesizeBookListRecommend.isVisible(true)
                        synthesizeListAdapter.setNewInstance(this.synthesizeList as MutableList<RecommendBookListItemBean>)
                        // The adapter is attached on fill, so the list stays without this adapter
                        // until a non-empty list arrives.
                        binding.rvSynthesizeBookListRecommend.adapter = synthesizeListAdapter
                    } else binding.clSynthesizeBookListRecommend.isVisible(false)

                    if (this.pressList.isNotEmpty()) {
                        binding.clPressBookListRecommend.isVisible(true)
                        pressListAdapter.setNewInstance(this.pressList as MutableList<RecommendBookListItemBean>)
                        binding.rvPressBookListRecommend.adapter = pressListAdapter
                    } else binding.clPressBookListRecommend.isVisible(false)

                } else {
                    // Later responses replace only the press list; the other sections keep their
                    // first-page content.
                    pressListAdapter.setNewInstance(this.pressList as MutableList<RecommendBookListItemBean>)
                }
                // Counts every successful response, including the first.
                page++
                if (this.taskInfo.taskDone == 0 && this.taskInfo.taskId > 0) {
                    doFinishTask(this.taskInfo.taskId, this.taskInfo.taskPoints)
                }
            }
            // tipErrorMsg is shown as given; errorMsg gets a generic toast and is only logged.
            it.tipErrorMsg?.let { msg -> this.toast(msg) }
            it.errorMsg?.let { msg ->
                this.toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$msg")
            }
        }
        vm.synthesizeBookListData.observe(this) {
            it.success?.run {
                synthesizeListAdapter.setNewInstance(this.synthesizeList as MutableList<RecommendBookListItemBean>)
            }
            it.tipErrorMsg?.let { msg -> this.toast(msg) }
            it.errorMsg?.let { msg ->
                this.toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$msg")
            }
        }
        vm.finishTaskData.observe(this) {
            it.success?.run {
                // A zero or negative points result shows nothing and starts no timer.
                if (this.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(
                        this@BookListIndexActivity.context,
                        this.pointsNum,
                        this.pointsTitle
                    )
                    // Dismissing calls onFinish directly without cancelling the timer, so onFinish
                    // can run twice; the isShowing check stops the second run from dismissing
                    // again.
                    taskDialog.setOnDismissListener { timer.onFinish() }
                    taskDialog.show()
                    timer.start()
                }
            }
            it.tipErrorMsg?.let { msg -> this.toast(msg) }
            it.errorMsg?.let { msg ->
                this.toast("完成当前任务失败,请稍后重试")
                Log.e(vm.TAG, "完成当前任务失败$msg")
            }
        }
    }

    /**
     * Closes the task dialog three seconds after it is shown; ticks do nothing.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            if (this@BookListIndexActivity::taskDialog.isInitialized) {
                if (taskDialog.isShowing) {
                    taskDialog.dismiss()
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Without login there is no countdown and no completion request.
        if (!isLogin()) return

        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // Cancelling first keeps an older countdown from also calling finishBrowseEbookTask.
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated: 9,999 ms remaining displays 9.
                binding.tvBrowseTime.text = resources.getString(
                    R.string.browse_finish_time, (millisUntilFinished / 1000).toInt()
                )
            }

            // Hides the panel, then asks the view model to finish the task; the result comes back
            // on finishTaskData.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            }
        }
        finishTaskTimer?.start()
    }

    override fun onDestroy() {
        // Stops the countdown so its onFinish cannot reach binding or the view model after
        // destruction.
        finishTaskTimer?.cancel()
        finishTaskTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Identifier passed to sendEnterViewData in mOnCreate.
         */
        private const val PAGE_CODE = "47743d82204b40efaa2ec873ceda37f2"
    }
}
