/*
 * Shows a searchable, sortable, paged list of textbooks and rewards a browsing task. The refresh
 * layout drives loading: a refresh sets page to 1, and loadBookData builds a query from the search
 * text, the chosen press, the sort id and the filter conditions. The view model's searchData sends
 * results back to startObserve, which replaces or appends rows and advances page. Press and filter
 * screens report back through EventBus, and each report triggers a refresh. When a result carries
 * an unfinished task, a 10-second countdown reports it, and the reward dialog closes itself after
 * 3 seconds.
 */
package com.fenvonix.student.ui.book.paper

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
import com.fenvonix.student.bean.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.model.RequestParamBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityFreeSampleBookBinding
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.drarero.interface1.PageName
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setLeftDrawable
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@PageName("国家规划教材")
class NationalPlanBookActivity : Hilt_NationalPlanBookActivity<ActivityFreeSampleBookBinding>() {
    private val vm: TextBookViewModel by viewModels()
    /**
     * Stays null until a press is picked and becomes "" on cancel; loadBookData skips null, blank
     * and the literal text "null".
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Filter pairs from ConditionActivity. They are sent back to that screen when it opens and
     * copied into every query.
     */
    private val oldParams: MutableList<RequestParamBean> = ArrayList()
    /**
     * Next page to request. A refresh resets it to 1, and each successful response raises it by
     * one.
     */
    private var page = 1

    /**
     * The second argument of each option is the value sent as "order". The first option starts
     * selected, which must agree with shortId = "2" and shortSelectLastPos = 0 below.
     */
    private val shortDataList: MutableList<CommonShortData> = ArrayList<CommonShortData>().apply {
        add(CommonShortData("出版时间", "2", true))
        add(CommonShortData("教材选用量", "4"))
        add(CommonShortData("课程选用量", "3"))
        add(CommonShortData("学校选用量", "5"))
    }

    private var isShowMenu = false
    private var shortId = "2"
    private var shortSelectLastPos = 0
    private var finishTaskTimer: CountDownTimer? = null
    private var taskDialog: CompleteTaskDialog? = null
    /**
     * Closes the reward dialog 3 seconds after it is shown. The dialog's dismiss listener also
     * calls onFinish directly.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The isShowing check makes the call do nothing when it comes from the dismiss
            // listener, or when the timer ends after the user has already closed the dialog.
            if (taskDialog != null && taskDialog!!.isShowing) {
                taskDialog!!.dismiss()
            }
        }
    }

    companion object {
        /**
         * Identifier sent with the enter-page statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "4187b4b9f6fc44b7b8f55e16fce22f89"
    }

    private val shortAdapter: TextbookShortAdapter by lazy {
        TextbookShortAdapter(shortDataList).apply {
            // Tapping the option that is already selected only closes the menu. Any other option
            // changes the order, and the refresh loads page 1 again.
            setOnItemClickListener { _, _, i ->
                if (shortDataList[i].isSelect) {
                    closeShortMenu()
                    return@setOnItemClickListener
                }
                selectShortPos(i)
                closeShortMenu()
                binding.refreshLayout.autoRefresh() //进行刷新
            }
        }
    }

    private val bookAdapter: BookAdapter by lazy {
        BookAdapter().apply {
            setOnItemClickListener { _, _, i ->
                BookDetailActivity.startActivity(context, getItem(i).isbn, "2", "国归教材", i + 1)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration comes first so that results from the press and filter screens reach the
        // subscribers below; onDestroy unregisters. autoRefresh fires the refresh listener, which
        // loads page 1.
        EventBus.getDefault().register(this)
        initView()
        binding.refreshLayout.autoRefresh()

        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.searchData.observe(this) {
            it.success?.let { model ->
                if (page == 1) {
                    bookAdapter.setNewInstance(model.data as MutableList<NationalPlanBookItemBean>)
                    if (model.load == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    bookAdapter.addData(model.data)
                    if (model.load == 1) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Only success advances page, so a failed load-more asks for the same page again.
                // Example: the first refresh leaves page at 2, and the next load-more requests 2
                // and leaves 3.
                page++
                if (model.taskInfo.taskDone == 0 && model.taskInfo.taskId > 0) { //taskDone =0 未完成 1 完成
                    doFinishTask(model.taskInfo.taskId, model.taskInfo.taskPoints)
                }
            }
            it.tipErrorMsg?.let { error ->
                toast(error)
                // During a refresh page is 1, and during a load-more it is at least 2. This
                // decides which of the two spinners to stop.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorMsg?.let { _ ->
                toast("请求出错,请稍后重试")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

        }

        // The reward dialog appears only when points were granted; the 3-second timer then closes
        // it.
        vm.finishTaskData.observe(this) {
            it.success?.let { model ->
                if (model.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context, model.pointsNum, model.pointsTitle)
                    taskDialog?.setOnDismissListener { timer.onFinish() }
                    taskDialog?.show()
                    timer.start()
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            it.errorMsg?.let { errorMsg ->
                toast("完成当前任务失败,请稍后重试")
                Log.e(vm.TAG, "完成当前任务失败$errorMsg")
            }
        }
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            this.finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the clear button whenever the box holds any text.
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
        binding.ivClearText.setOnClickListener {
            // Clearing the text does not reload; the next refresh or search just omits the
            // keyword.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the keyboard's search action starts a load. Returning true consumes it; returning
        // false lets other actions through.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                true
            } else {
                false
            }
        }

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
            // Passes the current choice in; the result comes back through onPressFinish or
            // onCancelPress.
            PressSelect2Activity.start(context, pressId, pressName)
        }
        binding.tvScreen.setOnClickListener {
            // The chosen conditions return through onConditionFinish.
            ConditionActivity.start(context, 1, 1, oldParams)
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookData()
        }
        // Load-more does not touch page, so it requests the value left by the last success.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookData()
        }

        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.adapter = bookAdapter

        bookAdapter.setEmptyView(R.layout.layout_no_data)
    }

    private fun loadBookData() {
        // Keys are added in a fixed order. Entries from oldParams are written last, so a condition
        // with the same key overwrites keyword, press_id, order or special_type.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["from"] = 1
        map["page"] = page
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            map["keyword"] = binding.edSearch.text.toString().trim()
        }
        pressId?.let {
            // The "null" test ignores case and surrounding spaces.
            if (!it.trim().equals("null", true) && it.trim().isNotEmpty()) {
                map["press_id"] = pressId!!
            }
        }
        map["order"] = shortId
        map["special_type"] = 2
        if (oldParams.size > 0) {
            oldParams.forEach {
                map[it.component1()] = it.component2()
            }
        }
        // Map plus builds a new map, and on a duplicate key the entry from the default parameters
        // wins.
        vm.loadData(map + KtSettings.getDefaultParamMap())
    }

    //选中排序项
    private fun selectShortPos(selectPos: Int) {
        // The old row is cleared by its stored index, so shortSelectLastPos must always point at
        // the selected row. Example: picking index 2 from 0 clears row 0, marks row 2, sets
        // shortId to "3" and redraws both rows.
        shortAdapter.data[shortSelectLastPos].isSelect = false
        shortAdapter.data[selectPos].isSelect = true
        this.shortId = shortAdapter.data[selectPos].shortId
        // The label stays bold after any choice, including a choice of the first option.
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortAdapter.data[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    private fun closeShortMenu() {
        // The guard stops the close animation from replaying when the menu is already hidden.
        if (isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                null
            )
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }


    private fun showShortMenu() {
        // The guard stops the open animation from replaying when the menu is already visible.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Returns at once for a logged-out user. Otherwise it shows the countdown bar with the points,
     * replaces any running timer, and after 10 seconds hides the bar and reports the task through
     * the view model.
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        if (!isLogin()) {
            return
        }
        val clCountDownTask: View = binding.clCountDownTask
        clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = "$taskPoints"
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down the seconds left; for example, 9600 ms shows 9.
                binding.tvBrowseTime.text = resources.getString(
                    R.string.browse_finish_time,
                    (millisUntilFinished / 1000).toInt()
                )
            }

            override fun onFinish() {
                val clCountDownTask: View = binding.clCountDownTask
                clCountDownTask.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            }
        }.apply {
            start()
        }
    }

    /**
     * Stores the chosen press, marks the button with the selected icon and theme colour, and
     * reloads from page 1.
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
        // toString turns a null id into the text "null", which loadBookData then skips.
        pressId = data.press_id.toString()
        pressName = data.press_name

        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only a cancel set to true resets the button, and the empty id drops press_id from the
        // next query.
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
            oldParams.clear()
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Binds the cover, the title and one text block with author, press, ISBN and teacher count on
     * four lines.
     */
    private class BookAdapter : BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(R.layout.item_textbook_style_1) {
        override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
            GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
            holder.setText(R.id.tvBookName, item.bookName)
            holder.setText(
                R.id.tvBookInfo,
                "作者:${item.author}\n出版社:${item.pressName}\nISBN:${item.isbn}\n教师选用数:${item.teacherNum}"
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers stops callbacks from touching the views or the view model after
        // destroy. The registration check keeps unregister from running when this activity is not
        // subscribed.
        finishTaskTimer?.cancel()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
