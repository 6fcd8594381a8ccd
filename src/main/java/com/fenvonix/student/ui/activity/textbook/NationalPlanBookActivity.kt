/*
 * Shows a searchable, sortable, paged list of textbooks that can be narrowed by press and by a
 * condition screen. Each user choice updates a state field (search text, shortId, pressId,
 * oldParams) and then calls refreshLayout.autoRefresh; the refresh listener resets page to 1 and
 * calls loadBookData, which builds the request for vm. startObserve then replaces or appends rows
 * and advances page. Results from the press and condition screens arrive as EventBus events, so
 * registration in mOnCreate must pair with unregistering in onDestroy. A successful response that
 * reports an unfinished task starts a 10-second countdown, then reports the task and may show a
 * dialog that closes itself after 3 seconds.
 */
package com.fenvonix.student.ui.activity.textbook

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.model.RequestParamBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityFreeSampleBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ui.activity.press.PressSelect2Activity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.cyronia.base.annotations.PageName
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 国家规划教材
 */
@PageName(value = "国家规划教材")
@AndroidEntryPoint
class NationalPlanBookActivity : Hilt_NationalPlanBookActivity<ActivityFreeSampleBookBinding>() {

    /**
     * Supplies the searchData and finishTaskData streams observed in startObserve, and receives
     * every list and task request.
     */
    private val vm: TextBookViewModel by viewModels()

    /**
     * Filter pairs from the condition screen. They are replaced as a whole in onConditionFinish,
     * passed back to ConditionActivity from tvScreen, and copied into every request.
     */
    private val oldParams = mutableListOf<RequestParamBean>()

    /**
     * Both stay null until a press is picked. onCancelPress sets them to "", which loadBookData
     * treats the same as null.
     */
    private var pressName: String? = null
    private var pressId: String? = null
    /**
     * The page number the next request will ask for. The observers compare it with 1 to tell a
     * refresh from a load-more, so it must only change where it does now.
     */
    private var page = 1

    // 排序字段，默认按教材选用量
    private var shortId: String = "4"

    /**
     * This must index the item currently marked isSelect, so selectShortPos can clear it. It
     * starts at 1 because the second entry is the one created as selected.
     */
    private var shortSelectLastPos = 1

    /**
     * True while the sort menu is open. showShortMenu and closeShortMenu check it, so a second
     * call in a row does nothing.
     */
    private var isShowMenu = false

    /**
     * The most recently shown completion dialog. timer dismisses it.
     */
    private var taskDialog: CompleteTaskDialog? = null

    /**
     * The 10-second browse countdown. doFinishTask cancels it before replacing it, and onDestroy
     * cancels it too, so at most one runs at a time.
     */
    private var finishTaskTimer: CountDownTimer? = null

    /**
     * Sort options as a name and an order code. Only the second option starts selected, which
     * matches shortId "4" and shortSelectLastPos 1, and these three must stay in step.
     */
    private val shortDataList by lazy {
        return@lazy mutableListOf(CommonShortData("出版时间", "2"),
                CommonShortData("教材选用量", "4", true),
                CommonShortData("课程选用量", "3"),
                CommonShortData("学校选用量", "5"))
    }

    /**
     * Only onFinish does any work. It fires 3 seconds after start to close the completion dialog.
     */
    private val timer = object : CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // The isShowing check makes the extra call from the dismiss listener harmless, because
            // the dialog is already closed by then.
            if (taskDialog?.isShowing == true) {
                taskDialog?.dismiss()
            }
        }
    }

    /**
     * 排序菜单
     */
    private val shortAdapter by lazy {
        // Tapping the current option only closes the menu. Any other option changes the order and
        // reloads from page 1.
        TextbookShortAdapter(shortDataList).apply {
            setOnItemClickListener { adapter, view, position ->
                if (shortDataList[position].isSelect) {
                    // 关闭排序菜单
                    closeShortMenu()
                } else {
                    selectShortPos(position)
                    // 关闭排序菜单
                    closeShortMenu()
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * 教材列表
     */
    private val bookAdapter by lazy {
        // Opens the detail screen by ISBN and passes a 1-based position, so the first row sends 1.
        BookAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                BookDetailActivity.startActivity(
                        adapter.context,
                        getItem(position).isbn,
                        "0",
                        "2",
                        "国归教材",
                        position + 1
                )
            }
        }
    }

    /**
     * Subscribing comes first so that press and condition results are received for the whole life
     * of the page.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // 注册EventBus
        EventBus.getDefault().register(this)

        initView()

        // Runs the refresh listener, so the first request is page 1.
        binding.refreshLayout.autoRefresh()

        // 统计进入页面事件
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        // One observer handles both refresh and load-more responses. page equal to 1 means the
        // reply belongs to a refresh.
        vm.searchData.observe(this) { model ->
            model.success?.let {
                if (page == 1) {
                    bookAdapter.setNewInstance(it.data as MutableList<NationalPlanBookItemBean>)
                    // load equal to 1 means more pages may follow. Any other value ends paging, so
                    // load-more stops.
                    if (it.load == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    bookAdapter.addData(it.data)
                    if (it.load == 1) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Advanced only on success. After a refresh page becomes 2, so the next load-more
                // asks for page 2 and appends its rows.
                page++

                if (it.taskInfo.taskDone == 0) {
                    if (it.taskInfo.taskId > 0) {
                        doFinishTask(it.taskInfo.taskId, it.taskInfo.taskPoints)
                    }
                }
            }

            // page is left unchanged on failure, so the same page is asked for again on retry. The
            // page value picks which loading indicator to stop.
            model.tipErrorMsg?.let {
                toast(it)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            // Server detail is not shown. A fixed message replaces it.
            model.errorMsg?.let {
                toast("请求出错,请稍后重试")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        vm.finishTaskData.observe(this) { model ->
            model.success?.let {
                // Only a positive point count shows the dialog. timer then closes it after 3
                // seconds unless the user closes it first.
                if (it.pointsNum>0) {
                    //完成任务提示
                    taskDialog = CompleteTaskDialog(context, it.pointsNum, it.pointsTitle)
                    taskDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                        timer.onFinish()
                    })
                    taskDialog?.show()

                    timer.start()
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("完成当前任务失败,请稍后重试")
                Log.e(vm.TAG, "完成当前任务失败$it")
            }
        }
    }

    private fun initView() {
        // 取消-点击
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // Only onTextChanged does any work: the clear icon is visible exactly while the box has
        // text.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // 清除已输入的所有搜索内容
        binding.ivClearText.setOnClickListener {
            // Clearing the text does not reload the list. The next search or refresh sends no
            // keyword.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        // 软键盘搜索键触发查询
        binding.edSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Reloads from page 1 using the current text, which loadBookData reads directly.
                // Returning true consumes the search action; any other action is left to the
                // system.
                binding.refreshLayout.autoRefresh()
                textView.hideSoftInput()
                true
            } else {
                false
            }
        }

        // 菜单蒙层点击
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        // 排序
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }

        // 出版社
        binding.tvPress.setOnClickListener {
            // The chosen press comes back as a PressListItem event, and a cancel comes back as a
            // CancelPress event.
            PressSelect2Activity.start(context, pressId, pressName)
        }

        binding.tvScreen.setOnClickListener {
            // Type 1 here is the value onConditionFinish checks, so only replies to this screen
            // are applied.
            ConditionActivity.start(context, 1, 1, oldParams)
        }

        // A pull-down or any autoRefresh restarts at page 1. Load-more keeps the page already
        // advanced by the observer.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadBookData()
        }

        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter

        binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.adapter = bookAdapter

        // Shown when a refresh returns no rows.
        bookAdapter.setEmptyView(R.layout.layout_no_data)
    }

    /**
     * 获取国家规划教材数据
     */
    private fun loadBookData() {
        // Keys are set in this order: fixed keys first, then oldParams, which can overwrite any of
        // them, then defaultParamMap. Map plus lets the right-hand map win, so a default key would
        // override a key of the same name set here.
        val params = mutableMapOf<String, Any>()
        params["from"] = 1
        params["page"] = page
        // The keyword is trimmed, and text made only of spaces sends no keyword.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            params["keyword"] = binding.edSearch.text.toString().trim()
        }
        // press_id is sent only when pressId is non-null and not blank after trimming. A value of
        // "null" in any letter case is also skipped.
        if (pressId != null && !"null".equals(pressId?.trim(), true) && pressId?.trim()?.isNotEmpty() == true) {
            params["press_id"] = pressId!!
        }

        params["order"] = shortId

        // 特殊分类
        params["special_type"] = 2

        // 老参数
        if (oldParams.size > 0) {
            oldParams.forEach { (key, value) ->
                params[key] = value
            }
        }

        // 默认参数与业务参数合并
        val mergeParams = params + KtSettings.defaultParamMap
        vm.loadData(mergeParams)
    }

    /**
     * 选择排序
     */
    private fun selectShortPos(selectPos: Int) {
        // For example, with option 1 selected, choosing 0 clears option 1, marks option 0, sets
        // shortId to "2" and the label to its name, then redraws both rows and records 0 as the
        // last position.
        shortAdapter.data[shortSelectLastPos].isSelect = false
        shortAdapter.data[selectPos].isSelect = true
        shortId = shortAdapter.data[selectPos].shortId
        // Bold is set on the first real choice and never turned off.
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortAdapter.data[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    /**
     * 关闭排序菜单
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            // Swaps the arrow icon, hides the menu and mask with their exit animations, and clears
            // the flag so the next sort tap opens the menu again.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null)
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * 显示排序菜单
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            // Mirror of closeShortMenu using the enter animations and the open arrow icon.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * 出版社选择返回出版社信息的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onPressFinish(data: PressListItem) {
        // Highlights the press button, stores the chosen press as text and reloads from page 1
        // filtered by it.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null)
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    /**
     *出版社取消按钮的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onCancelPress(data: CancelPress) {
        // Only a true cancel resets the button and clears the press. The empty id makes
        // loadBookData omit press_id.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Type 1 is what tvScreen passes to ConditionActivity; the new conditions replace the old.
        if (data.type == 1) {
            // The new conditions replace all old ones rather than merging with them.
            oldParams.clear()
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Both timers are stopped so that no callback touches views after destruction. Unregistering
     * only when registered avoids an error on a second call.
     */
    override fun onDestroy() {
        super.onDestroy()
        finishTaskTimer?.cancel()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun doFinishTask(taskId: Int,taskPoints:Int = 0) {
        // Logged-out users get no countdown and no task report.
        if (!isLogin()) {
            return
        }
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()

        // 浏览10秒后完成任务
        finishTaskTimer?.cancel()
        // Each tick shows whole seconds left, rounded down, so 9999 ms shows 9.
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time,
                        (millisUntilFinished / 1000).toInt())
            }

            // Hides the countdown panel and reports the task. The reply arrives through
            // finishTaskData.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // 完成
                vm.finishBrowseEbookTask(taskId)
            }
        }

        finishTaskTimer?.start()
    }

    /**
     * 教材列表适配器
     */
    private inner class BookAdapter : BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(
            R.layout.item_textbook_style_1) {

        /**
         * Binds the cover image, the title, and one four-line text block with author, press, ISBN
         * and teacher count.
         */
        override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
            GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
            holder.setText(R.id.tvBookName, item.bookName)
            holder.setText(R.id.tvBookInfo,
                    "作者:${item.author}\n出版社:${item.pressName}\nISBN:${item.isbn}\n教师选用数:${item.teacherNum}")
        }
    }

    companion object {
        /**
         * Page code sent with the enter-page statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "4187b4b9f6fc44b7b8f55e16fce22f89"
    }

}
