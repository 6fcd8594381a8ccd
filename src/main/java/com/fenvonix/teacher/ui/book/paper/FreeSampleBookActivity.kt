/*
 * Shows a paged, searchable list of free sample books that can be sorted, filtered by press and
 * filtered by extra conditions. The refresh layout drives loading: each refresh sets `page` to 1
 * and calls `loadBookData`, and each load-more requests the current `page`. The view model's
 * `bookListData` observer replaces or appends rows based on `page`, then moves `page` forward. The
 * observer can also start a timed browsing task whose result arrives through `finishTaskData`.
 * ISBNs of books scrolled into view build up for the whole life of the screen and are reported
 * once in `onDestroy`, where the EventBus registration made in `mOnCreate` is also removed.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.ActivityFreeSampleBookBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.utils.CountDownController
import com.drarero.base.utils.GlideUtil
import com.drarero.core.ui.R
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@PageName("免费样书")
@AndroidEntryPoint
class FreeSampleBookActivity :
    Hilt_FreeSampleBookActivity<ActivityFreeSampleBookBinding>() {

    /**
     * Sends the page-enter event in `mOnCreate` and the book exposure list in `onDestroy`.
     */
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager
    private var pressName: String? = null //出版社的名字
    /**
     * Null or "" means no press filter, because `loadBookData` sends `press_id` only when this is
     * non-empty. The value is also handed to the press picker so it can show the current choice.
     */
    private var pressId: String? = null
    /**
     * Replaced by a new dialog each time a task reward arrives.
     */
    private var taskDialog: CompleteTaskDialog? = null
    /**
     * Condition pairs received from the condition screen. They are copied into the request after
     * the fixed keys, so any shared key takes the condition's value.
     */
    private val oldParams = mutableListOf<RequestParamBean>()
    /**
     * Number of the next page to request, where 1 means the list is replaced. It only moves
     * forward after a successful response, so a failed load-more retries the same page.
     */
    private var page = 1
    private val vm by viewModels<FreeSampleBookViewModel>()

    companion object {
        // Action name passed with the exposure report in `onDestroy`.
        private const val REF_ACTION_NAME = "js-mfys"
        // Page code passed with the enter event.
        private const val PAGE_CODE = "308fb020c6b240c5b9e24a6e34986f3a"
    }

    /**
     * `initView` must run before `autoRefresh`, because the refresh listener it installs is what
     * actually loads page 1. Registering with EventBus first lets condition results reach
     * `onConditionFinish`.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        binding.refreshLayout.autoRefresh()
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.bookListData.observe(this) { bookDataDTO ->
            bookDataDTO.success?.let {
                // Page 1 means this response answers a refresh, so it replaces the list instead of
                // appending to it.
                if (page == 1) {
                    bookAdapter.setNewInstance(it.data as MutableList<NationalPlanBookItemBean>)
                    // A `load` of 1 means more pages exist; any other value ends the footer with
                    // "no more data".
                    if (it.load == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    it.data?.let { data ->
                        bookAdapter.addData(data)
                    }
                    if (it.load == 1) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Both paths advance the page. For example, after a refresh loads page 1, `page`
                // becomes 2, so the next load-more asks for page 2.
                page += 1

                // Posting waits until the new rows are laid out, so the visible positions read by
                // `recordVisibleBookIsbns` include them.
                binding.textbookRecycle.post {
                    recordVisibleBookIsbns()
                }

                //完成默认任务
                if (it.taskInfo.taskDone == 0 && it.taskInfo.taskId > 0) {
                    // This check runs on every successful response, including load-more pages,
                    // whenever the task is still open and has a positive id.
                    doFinishTask(it.taskInfo.taskId, it.taskInfo.taskPoints)
                }
            }

            // On either error path `page` stays unchanged, and `false` marks the refresh or
            // load-more as failed.
            bookDataDTO.tipErrorMsg?.let {
                toast(it)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            bookDataDTO.errorWithCode?.let {
                toast("请求出错,请稍后重试 ${it.msg}")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        // A dialog appears only when the task awarded points. Its confirm button opens the task
        // centre.
        vm.finishTaskData.observe(this) {
            it.success?.let { item ->
                if (item.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context, item.pointsNum, item.pointsTitle!!).apply {
                        setOnConfirmClickListener {
                            startActivity(Intent(this@FreeSampleBookActivity.context, TaskCenterActivity::class.java))
                        }
                    }
                    taskDialog?.show()
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorWithCode?.let { err ->
                toast("完成当前任务失败,请稍后重试 ${err.msg}")
            }
        }
    }

    /**
     * Wires up search, sorting, filters, paging and exposure tracking. It has to run before the
     * first `autoRefresh`.
     */
    private fun initView() = with(binding) {

        tvCancel.setOnClickListener { finish() }

        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change, including the clear button's `setText("")`, resets to page 1 and
            // loads directly, without going through the refresh animation.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    ivClearText.visibility = View.GONE
                } else {
                    ivClearText.visibility = View.VISIBLE
                }
                page = 1
                loadBookData()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Clearing the text fires `onTextChanged`, which also reloads the unfiltered list.
        ivClearText.setOnClickListener {
            edSearch.setText("")
            ivClearText.visibility = View.GONE
        }

        // The search key goes through `autoRefresh`, whose listener resets the page and reloads.
        // Returning true consumes the action.
        edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.autoRefresh()
                binding.refreshLayout.autoRefresh()
                v!!.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Tapping the dimmed mask closes an open sort menu.
        maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }

        // The pick comes back through `selectPressForResult`.
        tvPress.setOnClickListener {
            val intent = PressSelect2Activity.getStartIntent(context, pressId, pressName)
            selectPressForResult.launch(intent)
        }

        tvScreen.setOnClickListener {
            // The chosen conditions come back as a `SelectCondition` EventBus event, handled by
            // `onConditionFinish`.
            ConditionActivity.start(context, 1, 1, oldParams)
        }

        refreshLayout.setOnRefreshListener {
            page = 1
            loadBookData()
        }

        // Load-more does not reset `page`, so it asks for the page after the last successful one.
        refreshLayout.setOnLoadMoreListener {
            loadBookData()
        }

        sortRecycle.adapter = shortAdapter
        textbookRecycle.adapter = bookAdapter

        bookAdapter.setEmptyView(R.layout.layout_no_data)
        // Runs on every scroll step. The set in `recordVisibleBookIsbns` absorbs repeats.
        textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
    }

    /**
     * 记录当前可见的样书ISBN，用于页面曝光统计
     */
    private fun recordVisibleBookIsbns() {
        // Only a `LinearLayoutManager` can report visible positions here; with any other manager
        // nothing is recorded.
        val manager = binding.textbookRecycle.layoutManager as? LinearLayoutManager ?: return
        val firstIndex = manager.findFirstVisibleItemPosition()
        val lastIndex = manager.findLastVisibleItemPosition()
        // `NO_POSITION` comes back when nothing is laid out, for example while the list is empty.
        if (firstIndex == RecyclerView.NO_POSITION || lastIndex == RecyclerView.NO_POSITION || firstIndex > lastIndex) {
            return
        }

        for (position in firstIndex..lastIndex) {
            // Rows with a missing or blank ISBN are skipped. For example, visible ISBNs A, B, "",
            // A add only A and B.
            val isbn = bookAdapter.getItemOrNull(position)?.isbn?.takeIf { it.isNotBlank() } ?: continue
            visibleBookIsbnSet.add(isbn)
        }
    }

    /**
     * Builds the request from the fixed values, keyword, press, sort order and stored conditions,
     * then sends it to the view model.
     */
    private fun loadBookData() {
        val params = mutableMapOf<String, Any>()
        params["from"] = 1
        params["page"] = page
        // The trimmed keyword is sent only when it is non-empty, so whitespace-only input searches
        // everything.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            params["keyword"] = binding.edSearch.text.toString().trim()
        }
        if (pressId.isNotNullOrEmpty()) {
            params["press_id"] = pressId!!
        }
        // The sort order comes from the sort menu and defaults to "1".
        params["order"] = shortId

        params["special_type"] = 1
        if (oldParams.isNotEmpty()) {
            for ((key, value) in oldParams) {
                params[key] = value
            }
        }

        // Kotlin map `+` returns a new map in which the right side wins, so
        // `AppSettings.defaultParamMap` overrides any duplicate key built above.
        vm.loadData(params + AppSettings.defaultParamMap)
    }

    // 登录状态下显示浏览倒计时，结束后提交任务
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        if (!KVManager.getBoolean("login_state", false)) {
            return
        }
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // The tick shows whole seconds left, truncated; for example, 9500 ms shows 9.
        finishTaskCountDownController.start(10000L, onTick = { millis ->
            binding.tvBrowseTime.text = resources.getString(
                com.fenvonix.student.R.string.browse_finish_time,
                (millis / 1000).toInt()
            )
        }) {
            binding.clCountDownTask.isVisible(false)
            // The countdown panel is hidden before the task is submitted with its id.
            vm.doTask(AppSettings.defaultParamMap + mapOf("task_id" to taskId))
        }
    }

    // region ----------排序菜单----------

    private var isShowMenu = false
    /**
     * Each option's label is shown in the menu, and its second value becomes `order`. The first
     * entry starts selected, which matches the default `shortId`.
     */
    private val shortDataList = mutableListOf(
        CommonCodeTabStringSelectBean("推荐排序", "1", true),
        CommonCodeTabStringSelectBean("出版时间", "2"),
        CommonCodeTabStringSelectBean("课程选用量", "3"),
        CommonCodeTabStringSelectBean("教材选用量", "4"),
        CommonCodeTabStringSelectBean("学校选用量", "5"),
        CommonCodeTabStringSelectBean("样书申请次数", "6"),
        CommonCodeTabStringSelectBean("样书通过率", "7")
    )
    /**
     * Must match the option marked selected in `shortDataList`.
     */
    private var shortId = "1"  //排序ID

    /**
     * Tied to `lifecycleScope` and cancelled in `onDestroy`, so the finish callback cannot submit
     * the task after the screen is gone.
     */
    private val finishTaskCountDownController by lazy { CountDownController(lifecycleScope) }
    /**
     * Insertion order is kept and duplicates are dropped. The set is not cleared on refresh, so it
     * covers the whole visit.
     */
    private val visibleBookIsbnSet = LinkedHashSet<String>()

    /**
     * Choosing an option stores its `showName` as the sort order, bolds the sort label and shows
     * the option's `showTitle`, then reloads from page 1.
     */
    private val shortAdapter by lazy {
        CommonBookShortAdapter(shortDataList).also {
            it.setOnItemClickListener {
                closeShortMenu()
            }
            it.setOnItemSelectListener { position ->
                val item = it.getItem(position)
                shortId = item.showName
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = item.showTitle
                //选中排序
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The guard keeps repeated calls from replaying the closing animation. The menu state, its
     * icon and the mask change together.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_close_menu)
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Mirrors `closeShortMenu`: it shows the menu and mask and sets `isShowMenu` only when the
     * menu is closed.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_show_menu)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Registered during construction, before the activity starts, as the result API requires. Only
     * result code 10019 is handled; other codes leave the press filter unchanged.
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val code = it.resultCode
        if (code == 10019){
            // 所有结果数据
            val data = it.data
            if ( data != null ){
                // A false `selectStatus` clears the press filter. A true one needs the picked
                // press as a JSON string, which is parsed with Gson.
                val isSelect = data.getBooleanExtra("selectStatus", false)//是否选中
                if (isSelect){
                    val selectedItemStr = data.getStringExtra("selectedPressItem")
                    if (selectedItemStr != null){
                        val gson = GsonBuilder().create()//初始化gson
                        val type = object : TypeToken<PressListItem>(){}.type
                        val selectedItem =  gson.fromJson<PressListItem>(selectedItemStr, type)//获取gson数据

                        onSelectPressFinish(selectedItem)
                    }
                }else{
                    onCancelPress()
                }
            }
        }
    }

    /**
     * Tapping a book opens its detail page with its ISBN and book id. The 1-based list position is
     * passed as `i + 1`.
     */
    private val bookAdapter by lazy {
        BookAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, i ->
                val item = adapter.getItem(i)

                BookDetailActivity.startActivity(
                    adapter.context,
                    item.isbn,
                    "2",
                    "免费样书",
                    i + 1,
                    item.bookId
                )
            }
        }
    }

    /**
     * Delivered on the main thread. Only events of type 1 apply here, and each one fully replaces
     * the stored conditions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            oldParams.clear()
            // The filter icon and colour show whether any condition is active.
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(this.color(com.fenvonix.student.R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(this.color(com.drarero.core.ui.R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Stores the picked press as a string id, highlights the press button and reloads from page 1.
     */
    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press_select)
        binding.tvPress.setTextColor(this@FreeSampleBookActivity.color(com.fenvonix.student.R.color.app_color_main_theme))
        pressId = data.pressId.toString()
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Sets "" rather than null; `loadBookData` treats both as no filter, and the picker receives
     * no current selection.
     */
    private fun onCancelPress() {
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press)
        binding.tvPress.setTextColor(this@FreeSampleBookActivity.color(com.drarero.core.ui.R.color.black_99))
        pressId = ""
        pressName = ""
        binding.refreshLayout.autoRefresh()
    }

    //endregion

    override fun onDestroy() {
        // The exposure list is sent before `super.onDestroy`, and only if at least one ISBN was
        // recorded.
        val visibleIsbnList = visibleBookIsbnSet.toList()
        if (visibleIsbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, visibleIsbnList)
        }
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        finishTaskCountDownController.cancel()
    }

    /**
     * Each row shows the cover, the name, and one multi-line text holding author, press, ISBN,
     * apply count and pass rate with a percent sign.
     */
    private class BookAdapter() :
        BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_textbook_style_1) {

        override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
            GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            holder.setText(
                com.drarero.feature.epub.R.id.tvBookInfo,
                "作者:${item.author}\n出版社:${item.pressName}" +
                        "\nISBN:${item.isbn}\n样书申请次数:" +
                        "${item.stylebookApplyNum}\n样书通过率:${item.stylebookPassingRate}%"
            )
        }

    }
}
