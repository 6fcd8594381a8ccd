/*
 * Shows a searchable, sortable and filterable paged list of free sample books, and can run a
 * browsing-task countdown. A refresh sets page to 1 and calls loadBookData, which builds a request
 * from the search text, press id, sort id and condition params. The view model's searchData result
 * then replaces or appends the list and advances page. Press and condition choices arrive through
 * EventBus from other screens and trigger a refresh. When a response reports an unfinished task, a
 * 10-second countdown runs and then asks the view model to finish it; a rewarded result shows a
 * dialog that a 3-second timer closes.
 */
package com.fenvonix.student.ui.activity.textbook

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
 * 免费样书
 */
@PageName("免费样书")
@AndroidEntryPoint
class FreeSampleBookActivity : Hilt_FreeSampleBookActivity<ActivityFreeSampleBookBinding>() {

    companion object {
        /**
         * Page identifier sent with the enter-page statistics call in mOnCreate.
         */
        private const val PAGE_CODE = "308fb020c6b240c5b9e24a6e34986f3a"
    }

  /**
     * 页码，默认为1
     */
    private var page = 1

    /**
     * Its searchData and finishTaskData are observed in startObserve; loadData and
     * finishBrowseEbookTask are the two requests sent to it.
     */
    private val vm by viewModels<TextBookViewModel>()

    /**
     * Null until a press is chosen, and onCancelPress sets it to empty; loadBookData sends
     * press_id only when it is non-blank and not the text "null".
     */
    private var pressId: String? = null

    /**
     * Passed with pressId to PressSelect2Activity when the press button is tapped; set by
     * onPressFinish and cleared by onCancelPress.
     */
    private var pressName: String? = null


    /**
     * The second value of each entry is the shortId sent as "order"; the first entry starts
     * selected, matching shortId "1" and shortSelectLastPos 0.
     */
    private val shortDataList: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("样书申请次数", "1", true),
        CommonShortData("样书通过率", "2"),
        CommonShortData("出版时间", "3"),
        CommonShortData("教材选用量", "4"),
        CommonShortData("课程选用量", "5"),
        CommonShortData("学校选用量", "6")
    )
    private var shortId: String = "1"
    /**
     * Index of the selected sort entry, so selectShortPos can clear its flag before marking the
     * new one.
     */
    private var shortSelectLastPos = 0
    private val shortAdapter by lazy {
        TextbookShortAdapter(shortDataList).apply {
            // Tapping the already selected option only closes the menu; any other option changes
            // the sort, closes the menu and reloads from page 1 through the refresh listener.
            setOnItemClickListener { _, _, position ->
                if (shortDataList[position].isSelect) {
                    closeShortMenu()
                    return@setOnItemClickListener
                }
                selectShortPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * True while the sort dropdown and mask are shown; showShortMenu and closeShortMenu check it
     * so the icon swap and animations run only on a real change of state.
     */
    private var isShowMenu = false

    private val bookAdapter by lazy {
        BookAdapter().apply {
            // Opens the detail page by ISBN with a 1-based position, so the third row passes 3.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                   "0",
                   "2",
                    "免费样书",
                    (position + 1)
                )
            }
        }
    }

    /**
     * Kept so a newly started task countdown or onDestroy can cancel the running one.
     */
    private var finishTaskTimer: CountDownTimer? = null


    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registered before the first refresh so press and condition events from other screens
        // reach the subscribers below; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        //模拟点击加载数据
        binding.refreshLayout.autoRefresh()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve()=with(vm){
        // page is read here before it is incremented, so page == 1 means this is the answer to a
        // refresh; each result field is checked on its own.
        searchData.observe(this@FreeSampleBookActivity){
            it.success?.let { success->
                if (page == 1) {
                    bookAdapter.setNewInstance(success.data as MutableList<NationalPlanBookItemBean>)
                    // load == 1 means more pages remain; any other value ends the list and turns
                    // off further load-more.
                    if (success.load == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        //表示数据全部加载完成
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    bookAdapter.addData(success.data)
                    if (success.load == 1) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Advanced only on success, so after a failure the next load-more asks for the
                // same page again; after page 1 succeeds, page becomes 2.
                page++
                if (success.taskInfo.taskDone == 0 && success.taskInfo.taskId > 0) {
                    // An unfinished task (taskDone 0, positive taskId) starts the countdown; a
                    // later successful load can restart it, since doFinishTask cancels any running
                    // timer first.
                    doFinishTask(success.taskInfo.taskId, success.taskInfo.taskPoints)
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg->
                toast(tipErrorMsg)
                // Errors leave page unchanged, so page 1 still means the failed request was a
                // refresh.
                if(page==1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorMsg?.let { errorMsg->
                toast("请求出错,请稍后重试")
                if(page==1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        finishTaskData.observe(this@FreeSampleBookActivity) {
            it.success?.let { success ->
                if (success.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context, success.pointsNum, success.pointsTitle)
                    // Manual dismissal runs timer.onFinish directly; its isShowing check keeps it
                    // from dismissing a second time.
                    taskDialog.setOnDismissListener {
                        timer.onFinish()
                    }
                    taskDialog.show()
                    timer.start()
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)

            }
            it.errorMsg?.let { errorMsg ->
                toast("完成当前任务失败,请稍后重试")
                Log.e(TAG,"完成当前任务失败$errorMsg")
            }
        }
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.edSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon is visible exactly while the search field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isNotEmpty()){
                    binding.ivClearText.visibility=View.VISIBLE
                }else{
                    binding.ivClearText.visibility=View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.ivClearText.setOnClickListener {
            // Only clears the text; the list is not reloaded until the next refresh, which then
            // sends no keyword.
            binding.edSearch.setText("")
            binding.ivClearText.visibility=View.GONE
        }

        // The search key reloads from page 1 and hides the keyboard, and returning true consumes
        // it; any other action returns false for default handling.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.autoRefresh()
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        // Tapping the mask outside the dropdown closes the menu.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        binding.tvPress.setOnClickListener {
            PressSelect2Activity.start(context, pressId,pressName)
        }
        binding.tvScreen.setOnClickListener {
            // Type 1 marks this screen's conditions, which onConditionFinish alone accepts; the
            // current oldParams are passed along.
            ConditionActivity.start(context, 1, oldParams)
        }

        binding.refreshLayout.setOnRefreshListener {
            // Reset before loading, since both pull-to-refresh and every autoRefresh call in this
            // class lead here.
            page = 1
            loadBookData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Uses the page value already advanced by the last successful load.
            loadBookData()
        }

        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter

        binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.layout_no_data)
    }
    /**
     * 请求接口，加载数据
     */
    private fun loadBookData() {
        // For keyword "math", press 12, default sort and no conditions the map is from=1, page=1,
        // keyword="math", press_id="12", order="1", special_type=1.
        val requestMap = mutableMapOf<String, Any>()
        requestMap["from"] = 1
        requestMap["page"] = page
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            requestMap["keyword"] = binding.edSearch.text.toString().trim()
        }
        if (pressId!=null && !pressId!!.trim().equals("null", true)) {
            if (pressId!!.trim().isNotEmpty()) {
                requestMap["press_id"] = pressId!!
            }
        }
        requestMap["order"] = shortId
        //增加特殊类型
        requestMap["special_type"] = 1
        // Condition params are copied after the fixed keys, so a condition with the same key, such
        // as "order", overrides it.
        if (oldParams.size > 0) {
            for ((key, value) in oldParams) {
                requestMap[key] = value
            }
        }
        // Kotlin map plus lets entries of defaultParamMap win over any same key in requestMap.
        vm.loadData(requestMap + KtSettings.defaultParamMap)
    }

    //选择排序方式
    private fun selectShortPos(selectPos: Int) {
        // Both the old and new rows are flagged and redrawn; the sort label turns bold and shows
        // the chosen name.
        shortAdapter.data[shortSelectLastPos].isSelect = false
        shortAdapter.data[selectPos].isSelect = true
        shortId = shortAdapter.data[selectPos].shortId
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortAdapter.data[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)

        shortSelectLastPos = selectPos
    }

    //关闭排序菜单
    private fun closeShortMenu() {
        if (isShowMenu) {
            // Swaps the arrow icon to its closed form, then hides the dropdown and mask with their
            // out animations.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                null
            )
            binding.sortLayout.visibility = View.GONE
            //设置动画
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            //设置layout遮罩
            binding.maskView.visibility = View.GONE
            //设置动画
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    //展开菜单
    private fun showShortMenu() {
        if (!isShowMenu) {
            // Swaps the arrow icon to its open form and shows the dropdown and mask with their in
            // animations.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            //设置动画
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            //设置layout遮罩
            binding.maskView.visibility = View.VISIBLE
            //设置动画
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    // 完成浏览电子书任务请求
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Without login nothing is shown and no completion request is sent.
        if (!isLogin()) return
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        finishTaskTimer?.cancel()
        // Runs 10 seconds with 1-second ticks; a tick at 6500 ms left shows 6, and the finish
        // hides the banner and requests task completion.
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBrowseTime.text = resources.getString(
                    R.string.browse_finish_time, (millisUntilFinished / 1000).toInt()
                )
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            }
        }
        finishTaskTimer!!.start()
    }

    /**
     * Sets the press button to its selected style, stores the chosen press and reloads from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only a cancel flag of true restores the press button's default style, clears the press
        // and reloads.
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
            // Conditions are replaced as a whole, not merged with the old ones.
            oldParams.clear()
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }
    /**
     * Three-second auto-close for the reward dialog, started when the dialog is shown.
     */
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // taskDialog is lateinit and set only when points were earned, so its initialization
            // is checked first.
            if (::taskDialog.isInitialized && taskDialog.isShowing) {
                taskDialog.dismiss()
            }
        }
    }

    private lateinit var taskDialog: CompleteTaskDialog

    /**
     * Both timers are cancelled so their callbacks no longer touch views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        finishTaskTimer?.cancel()
        timer.cancel()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Screening conditions from ConditionActivity; they are merged into every list request and
     * handed back when the screening page opens.
     */
    private val oldParams: MutableList<RequestParamBean> = mutableListOf()


    private inner class BookAdapter :
        BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(R.layout.item_textbook_style_1) {
        override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
            GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
            holder.setText(R.id.tvBookName, item.bookName)
            // Builds a five-line info block; a pass rate of 85 shows as "样书通过率:85%".
            holder.setText(
                R.id.tvBookInfo, (("作者:" + item.author) + "\n出版社:" +
                        item.pressName) + "\nISBN:" +
                        item.isbn + "\n样书申请次数:" +
                        item.stylebookApplyNum + "\n样书通过率:" +
                        item.stylebookPassingRate + "%"
            )
        }
    }
}
