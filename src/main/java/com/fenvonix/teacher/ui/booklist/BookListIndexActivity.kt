/*
 * Shows a book-list home screen made of a banner, an auto-scrolling teacher list and two recycler
 * lists, all filled from one BookListViewModel response, plus a ten-second browse task that earns
 * points. mOnCreate wires the views and clicks and sends the first vm.getMoreBookList request, and
 * startObserve reacts to three LiveData streams. The page counter is shared state: the first
 * successful response, at page 1, fills every section, and later ones from the new-batch button
 * replace only the press list. A successful response with an unfinished task starts a countdown
 * whose end calls vm.finishBrowseEbookTask, and that result's observer shows the points dialog.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.databinding.ActivityBookListIndexBinding
import com.fenvonix.teacher.adapter.BookListAutoPollAdapter
import com.fenvonix.teacher.adapter.BookListBannerAdapter
import com.fenvonix.teacher.adapter.BookListItem1Adapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color_f2f3f7
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.CountDownController
import com.drarero.model.CommonBookListItemBean
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.dylanc.longan.getCompatColor
import com.just.agentweb.R
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@PageName("书单首页")
@AndroidEntryPoint
class BookListIndexActivity : Hilt_BookListIndexActivity<ActivityBookListIndexBinding>() {

    companion object {
        /**
         * Passed to pageStatisticsManager.sendEnterViewData when the screen is created.
         */
        private const val PAGE_CODE = "47743d82204b40efaa2ec873ceda37f2"
    }

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    private val vm: BookListViewModel by viewModels()

    private val bannerAdapter = BookListBannerAdapter(mutableListOf())
    /**
     * Built lazily, on first access inside mOnCreate, so context is read once the activity exists
     * rather than while it is being constructed.
     */
    private val bookListAutoPollAdapter by lazy { BookListAutoPollAdapter(context, mutableListOf()) }
    /**
     * Each click opens the tapped item's book-list page in WebPageActivity, built from its id and
     * titled with its title; pressListAdapter below does the same, differing only in its
     * constructor arguments.
     */
    private val synthesizeListAdapter by lazy {
        BookListItem1Adapter().also {
            it.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(it.context, it.getItem(position).title, AppSkipUrlUtil.getBookListUrl(it.getItem(position).id), true, true)
            }
        }
    }
    private val pressListAdapter by lazy {
        BookListItem1Adapter(false, true).also {
            it.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(it.context, it.getItem(position).title, AppSkipUrlUtil.getBookListUrl(it.getItem(position).id), true, true)
            }
        }
    }

    /**
     * Built again for each successful finish-task result that has points, so it is only set after
     * the first such result.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * The number of the next response to handle, not of the one last requested: 1 means the next
     * success fills every section, and it rises by one after each successful response.
     */
    private var page = 1
    /**
     * Runs on lifecycleScope and is cancelled in onDestroy, so its callbacks stop touching binding
     * once the activity is destroyed.
     */
    private val finishTaskCountDownController by lazy {
        CountDownController(lifecycleScope)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "书单"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Banner clicks open the clicked banner item's url with an empty title.
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener { _, position -> WebPageActivity.startActivity(context, "", bannerAdapter.getData(position).url, true) }
        binding.bannerTeacherBookListRecommend
            .setAdapter(bookListAutoPollAdapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { _, position ->
                WebPageActivity.startActivity(
                    context,
                    bookListAutoPollAdapter.getData(position).title,
                    AppSkipUrlUtil.getBookListUrl(bookListAutoPollAdapter.getData(position).id),
                    true,
                    true,
                )
            }
        initRv()
        initClick()
        // The first request sends only the default parameters, with no page key; its response is
        // handled as page 1.
        vm.getMoreBookList(AppSettings.defaultParamMap)
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    private fun initRv() {
        binding.clTeacherBookListRecommend.setRoundRectBg(getCompatColor(R.color.white), dp8)
        binding.clSynthesizeBookListRecommend.setRoundRectBg(getCompatColor(R.color.white), dp8)
        binding.clPressBookListRecommend.setRoundRectBg(getCompatColor(R.color.white), dp8)
        binding.btnLookMoreTeacherBookList.setRoundRectBg(color_f2f3f7, dp8)
        binding.btnLookMoreSynthesizeBookList.setRoundRectBg(color_f2f3f7, dp8)
        binding.btnLookMorePressBookList.setRoundRectBg(color_f2f3f7, dp8)
    }

    private fun initClick() {
        binding.llSearch.setOnClickListener {
            SearchTempPageActivity.startSearchResultActivity(
                context,
                SearchTypeEnum.BOOK_LIST.typeId,
            )
        }
        binding.tvCreateBookList.setOnClickListener {
            if (KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        binding.btnLookMoreTeacherBookList.setOnClickListener {
            startActivity(Intent(context, TeacherBookListMoreActivity::class.java))
        }
        binding.btnLookMoreSynthesizeBookList.setOnClickListener {
            BookListSearchActivity.startWithBookType(context, 1)
        }
        binding.btnLookMorePressBookList.setOnClickListener {
            BookListSearchActivity.startWithBookType(context, 2)
        }
        binding.tvGetNewBatch.setOnClickListener {
            // With Kotlin's map plus, keys on the right win, so a page key inside
            // AppSettings.defaultParamMap would override this page value.
            vm.getMoreBookList(mapOf("page" to page) + AppSettings.defaultParamMap)
        }
        // Its result arrives through synthesizeBookListData and only replaces the synthesize
        // list's items.
        binding.tvSynthesizeGetNewBatch.setOnClickListener { vm.getNewBatchSynthesizeBookList() }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.apply {
                // For example, the first response arrives with page == 1 and fills banner,
                // teacher, synthesize and press sections; a new-batch response arrives with page
                // == 2 and only swaps the press items.
                if (page == 1) {
                    binding.banner.isVisible(this.banner.isNotEmpty())
                    bannerAdapter.upDateData(this.banner)
                    if (this.teacherList.isNotEmpty()) {
                        binding.clTeacherBookListRecommend.isVisible(true)
                        bookListAutoPollAdapter.upDateData(this.teacherList)
                        // Moves the auto-scrolling list back to its first item after its data is
                        // replaced.
                        binding.bannerTeacherBookListRecommend.setCurrentItem(0)
                    } else {
                        binding.clTeacherBookListRecommend.isVisible(false)
                    }
                    if (this.synthesizeList.isNotEmpty()) {
                        binding.clSynthesizeBookListRecommend.isVisible(true)
                        // Each list's adapter is attached to its RecyclerView only when that list
                        // has items, and an empty list hides its whole card instead.
                        synthesizeListAdapter.setNewInstance(this.synthesizeList as MutableList<CommonBookListItemBean>)
                        binding.rvSynthesizeBookListRecommend.adapter = synthesizeListAdapter
                    } else {
                        binding.clSynthesizeBookListRecommend.isVisible(false)
                    }
                    if (this.pressList.isNotEmpty()) {
                        binding.clPressBookListRecommend.isVisible(true)
                        pressListAdapter.setNewInstance(this.pressList as MutableList<CommonBookListItemBean>)
                        binding.rvPressBookListRecommend.adapter = pressListAdapter
                    } else {
                        binding.clPressBookListRecommend.isVisible(false)
                    }
                } else {
                    pressListAdapter.setNewInstance(this.pressList as MutableList<CommonBookListItemBean>)
                }
                // Rises on every successful response, whether it was the first load or a new
                // batch.
                page += 1
                // The check runs on each successful response, so each new batch can start the
                // countdown again while the task is still unfinished.
                if (this.taskInfo.taskDone == 0 && this.taskInfo.taskId > 0) {
                    doFinishTask(this.taskInfo.taskId, this.taskInfo.taskPoints)
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            // Error messages from the server are appended to a fixed prefix; tipErrorMsg is shown
            // as it is.
            it.errorWithCode?.apply { toast("请求出错,请稍后重试 ${this.msg}") }
        }

        vm.synthesizeBookListData.observe(this) {
            it.success?.apply {
                synthesizeListAdapter.setNewInstance(this.data as MutableList<CommonBookListItemBean>)
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply { toast("请求出错,请稍后重试 ${this.msg}") }
        }

        vm.finishTaskData.observe(this) {
            it.success?.apply {
                if (this.pointsNum > 0) {
                    // A dialog appears only when points were awarded; its confirm button opens
                    // TaskCenterActivity.
                    taskDialog = CompleteTaskDialog(context, this.pointsNum, this.pointsTitle!!)
                    taskDialog.setOnConfirmClickListener {
                        startActivity(Intent(context, TaskCenterActivity::class.java))
                    }
                    taskDialog.show()
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply { toast("完成当前任务失败,请稍后重试 ${this.msg}") }
        }
    }

    /**
     * 浏览十秒接口
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // A logged-out user sees no countdown and the task is never reported; KVManager's
        // login_state flag is the same one that gates the create-book-list button.
        if (!KVManager.getBoolean("login_state", false)) {
            return
        }
        // The countdown card is shown before the timer starts and hidden in onFinish just before
        // the task is reported.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = "$taskPoints"
        // onTick shows the remaining time in whole seconds, cut down by integer division: 9500 ms
        // left shows 9.
        finishTaskCountDownController.start(
            10000,// 10秒
            onTick = {
                binding.tvBrowseTime.text = resources.getString(com.fenvonix.student.R.string.browse_finish_time, (it / 1000).toInt())
            },
            onFinish = {
                binding.clCountDownTask.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            },
        )
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback fires after the activity
        // is torn down.
        finishTaskCountDownController.cancel()
        super.onDestroy()
    }
}
