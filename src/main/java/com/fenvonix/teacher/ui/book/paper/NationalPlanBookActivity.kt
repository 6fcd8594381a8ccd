/*
 * Shows a searchable, sortable and filterable book list with paged loading, where every refresh or
 * load-more sends the current keyword, press, sort code and filter conditions to
 * NationalPlanBookViewModel. Results arrive through LiveData observers, which fill BookAdapter,
 * settle the refresh layout and advance the shared page counter. Filter conditions come back over
 * EventBus, and the press choice comes back through an activity result. Both update state and then
 * trigger autoRefresh. ISBNs of rows that have been on screen are collected while scrolling and
 * reported once in onDestroy. A list response with an unfinished task starts a ten-second
 * countdown before the task is submitted.
 */
package com.fenvonix.teacher.ui.book.paper

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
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

@PageName("国家规划教材")
@AndroidEntryPoint
class NationalPlanBookActivity : Hilt_NationalPlanBookActivity<ActivityFreeSampleBookBinding>(){
    /**
     * Only showShortMenu and closeShortMenu change this flag, so their guards make repeated calls
     * do nothing.
     */
    private var isShowMenu = false//是否显示排序菜单
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager
    /**
     * A null or empty value means no press filter, because loadBookData adds press_id only when
     * this is non-empty.
     */
    private var pressId :String? = null
    private var pressName :String? = null
    private var taskDialog :CompleteTaskDialog?=null
    /**
     * A linked set ignores repeated ISBNs and keeps them in the order first seen, so a row
     * scrolled past many times is reported once.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()
    /**
     * onConditionFinish replaces this list as a whole, and loadBookData copies it into every
     * request.
     */
    private val oldParams: MutableList<RequestParamBean> = arrayListOf() //筛选保存原有的筛选条件
    /**
     * This is the next page to request. A refresh resets it to 1, and only a successful response
     * increments it, so a failed load-more retries the same page.
     */
    private var page = 1
    private val vm by viewModels<NationalPlanBookViewModel>()
    //排序后台使用到的参数
    private val shortDataList = mutableListOf(
        CommonCodeTabStringSelectBean(showTitle = "推荐排序", showName = "1", selectStatus = true),
        CommonCodeTabStringSelectBean(showTitle = "出版时间", showName = "2"),
        CommonCodeTabStringSelectBean(showTitle = "教材选用量", showName = "4"),
        CommonCodeTabStringSelectBean(showTitle = "课程选用量", showName = "3"),
        CommonCodeTabStringSelectBean(showTitle = "学校选用量", showName = "5"),
    )
    /**
     * Holds the showName code of the selected sort item. The starting "1" matches the item created
     * with selectStatus = true.
     */
    private var shortId = "1"
    /**
     * Bound to lifecycleScope, and also cancelled explicitly in onDestroy.
     */
    private val finishTaskCountDownController by lazy {
        CountDownController(lifecycleScope)
    }
    private val shortAdapter: CommonBookShortAdapter by lazy {
        CommonBookShortAdapter(shortDataList).apply {
            setOnItemClickListener {
                closeShortMenu()
            }

            // The sort code sent to the server is showName, not the list position, and the codes
            // are not in display order (position 2 sends "4").
            setOnItemSelectListener {
                val data = getItem(it)
                shortId = data.showName
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = data.showTitle
                // Starts a refresh, which resets page to 1, because a new order invalidates the
                // pages already loaded.
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    //教材数据
    private val bookAdapter: BookAdapter by lazy {
        BookAdapter().apply {
            // The position is passed one-based, so the first row sends 1.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                //跳转详情
                BookDetailActivity.startActivity(
                    context,item.isbn,"2","国归教材", position+1, item.bookId
                )
            }
        }
    }
    /**
     * Reacts only to result code 10019. Any other result, such as a plain back press, leaves the
     * press filter unchanged.
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 10019) {
            val data = it.data
            if (data == null){
                return@registerForActivityResult
            }
            // An explicit false clears the press filter. True with no selectedPressItem extra does
            // nothing.
            val isSelect = data.getBooleanExtra("selectStatus", false)
            if (isSelect) {
                val selectedItemStr = data.getStringExtra("selectedPressItem")
                if (selectedItemStr != null) {
                    val gson = GsonBuilder().create()
                    // The chosen press arrives as a JSON string and is parsed back into
                    // PressListItem with Gson.
                    val selectedItem = gson.fromJson<PressListItem>(selectedItemStr, object : TypeToken<PressListItem>() {}.type)
                    onSelectPressFinish(selectedItem)
                }
            }else{
                onCancelPress()
            }
        }
    }

    /**
     * Binds one row: the cover through GlideUtil, plus a multi-line text holding author, press,
     * ISBN and teacher count.
     */
    private class BookAdapter : BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(
        com.fenvonix.student.R.layout.item_textbook_style_1
    ) {
        override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
            GlideUtil.loadBookImg(item.cover,holder.getView(com.drarero.feature.common.R.id.ivBookCover))
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            holder.setText(
                com.drarero.feature.epub.R.id.tvBookInfo,
                "作者:" + item.author + "\n出版社:" + item.pressName + "\nISBN:" + item.isbn + "\n教师选用数:" + item.teacherNum.toString()
            )
        }
    }
    /**
     * The subscriber is registered before the first autoRefresh, so a condition event can already
     * be received while the first page loads.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        binding.refreshLayout.autoRefresh()
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        // page still holds the number of the page just requested, so page == 1 means this response
        // replaces the list and does not append to it.
        vm.bookListData.observe(this){
            val bean = it.success
            if (bean != null){
                if (page == 1) {
                    bookAdapter.setNewInstance(bean.data as MutableList<NationalPlanBookItemBean>)
                    // load == 1 keeps load-more enabled. Any other value marks the list as having
                    // no more data.
                    if (bean.load == 1){
                        binding.refreshLayout.finishRefresh()
                    }else{
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                }else{
                    // A null data list on a later page appends nothing, but the page still
                    // advances.
                    bean.data?.let { list -> bookAdapter.addData(list) }
                    if (bean.load == 1){
                        binding.refreshLayout.finishLoadMore()
                    }else{
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // For example, the first refresh requests page 1, and on success this becomes 2
                // for the next load-more.
                page++
                binding.textbookRecycle.post { recordVisibleBookIsbns() }
                // This is checked on every successful page, so each response reporting an
                // unfinished task with a positive id calls doFinishTask again.
                if (bean.taskInfo.taskDone ==0 && bean.taskInfo.taskId>0){
                    doFinishTask(bean.taskInfo.taskId, bean.taskInfo.taskPoints)
                }
            }

            val tipErrorMsg = it.tipErrorMsg
            if (tipErrorMsg != null){
                toast(tipErrorMsg)
                // Fails the refresh or the load-more depending on which page was requested. page
                // is not advanced here.
                if (page == 1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            val errorWithCode = it.errorWithCode
            if (errorWithCode != null){
                toast("请求出错,请稍后重试 "+errorWithCode.msg)
                if (page == 1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        vm.finishTaskData.observe(this){
            val bean = it.success
            // The dialog is shown only when points were actually awarded. Its confirm button opens
            // TaskCenterActivity.
            if (bean != null && bean.pointsNum > 0){
                taskDialog = CompleteTaskDialog(context, bean.pointsNum, bean.pointsTitle!!)
                taskDialog?.setOnConfirmClickListener {
                    startActivity(Intent(context, TaskCenterActivity::class.java))
                }
                taskDialog?.show()
            }

            val tipErrorMsg = it.tipErrorMsg
            if (tipErrorMsg != null){
                toast(tipErrorMsg)
            }
            val errorWithCode = it.errorWithCode
            if (errorWithCode != null){
                toast("完成当前任务失败,请稍后重试 "+errorWithCode.msg)
            }
        }
    }
    private fun initView(){
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear button is visible only while the search box contains text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()){
                    binding.ivClearText.visibility = View.VISIBLE
                }else{
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the keyboard's search action starts a refresh, so typing alone never sends a
        // request.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                true
            }else{
                false
            }
        }

        // The mask covers the list while the sort menu is open, and tapping it closes the menu.
        binding.maskView.setOnClickListener {
            if (isShowMenu){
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
        // Passes the current press so the picker can show what is selected. The result is handled
        // by selectPressForResult.
        binding.tvPress.setOnClickListener {
            val intent = PressSelect2Activity.getStartIntent(context,pressId,pressName)
            selectPressForResult.launch(intent)
        }

        // Hands over the current conditions. The new ones return through onConditionFinish.
        binding.tvScreen.setOnClickListener {
            ConditionActivity.start(context,1,1,oldParams)
        }

        // Every refresh, including autoRefresh from filter changes, restarts from page 1.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookData()
        }

        // Load-more requests whatever page the last success left in page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookData()
        }
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter

        binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.layout_no_data)
        // Records visible ISBNs on each scroll event.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
    }

    //请求数据
    private fun loadBookData() {
        val params = mutableMapOf<String,Any>()
        params["from"] = 1
        params["page"] = page

        // The keyword is trimmed, so a search made only of spaces sends no keyword key.
        val searchKey = binding.edSearch.text.toString().trim()
        if (searchKey.isNotEmpty()){
            params["keyword"] = binding.edSearch.text.toString().trim()
        }

        // Guarded against both null and the empty string that onCancelPress stores.
        if (pressId.isNotNullOrEmpty()){
            params["press_id"] = pressId!!
        }

        params["order"] = shortId
        params["special_type"] = 2

        //筛选条件
        if (oldParams.isNotEmpty()){
            // These keys are written after from, page, keyword, press_id, order and special_type,
            // so a condition with the same key overrides them.
            oldParams.forEach {
                params[it.key] = it.value
            }
        }

        //默认参数
        params.putAll(AppSettings.getDefaultParamMap())
        // Default parameters are applied last and win any key conflict. For example, a condition
        // with a key also in the default map is replaced by the default value.
        vm.loadData(params)
    }

    //关闭排序菜单
    private fun closeShortMenu() {
        // Hides the sort panel and the mask with their exit animations, and switches tvSort to the
        // closed-menu icon.
        if (isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_close_menu)
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    //显示排序菜单
    private fun showShortMenu() {
        // Shows the sort panel and the mask with their entrance animations, and switches tvSort to
        // the open-menu icon.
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
     * Does nothing unless the stored login_state flag is true. In that case no countdown appears
     * and the task is not submitted.
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        if (!KVManager.getBoolean("login_state", false)){
            return
        }
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // onTick shows whole seconds truncated from milliseconds, so 9500 ms displays as 9.
        // onFinish hides the panel and submits task_id together with the default parameters.
        finishTaskCountDownController.start(
            10_000L, // 总时长10秒
            onTick = {
                binding.tvBrowseTime.text = resources.getString(
                    com.fenvonix.student.R.string.browse_finish_time,
                    (it/1000).toInt()
                )
            },
            onFinish = {
                binding.clCountDownTask.isVisible(false)
                val params = AppSettings.getDefaultParamMap() + mapOf<String, Any>(
                    "task_id" to taskId
                )
                vm.doTask(params)
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition){
        if (data.type == 1){
            // The previous conditions are cleared before the new ones are added, so an empty event
            // removes all filters and resets the icon and colour.
            oldParams.clear()
            if (data.params.isNotEmpty()){
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding.tvScreen.color(com.fenvonix.student.R.color.app_color_main_theme)
            }else{
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding.tvScreen.color(com.drarero.core.ui.R.color.black_99)
            }
            oldParams.addAll(data.params)

            binding.refreshLayout.autoRefresh()
        }
    }

    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press_select)
        binding.tvPress.color(com.fenvonix.student.R.color.app_color_main_theme)
        // The numeric id is stored as a string, for example 12 becomes "12", ready for the
        // press_id parameter.
        pressId = data.pressId.toString()
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }
    private fun onCancelPress(){
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press)
        binding.tvPress.color(com.drarero.core.ui.R.color.black_99)
        // Empty strings, rather than null, are what loadBookData's isNotNullOrEmpty check treats
        // as no press.
        pressId = ""
        pressName = ""
        binding.refreshLayout.autoRefresh()
    }
    private fun recordVisibleBookIsbns() {
        // Returns early if the layout manager is not linear, or if the list is empty and no
        // position is visible.
        val layoutManager = binding.textbookRecycle.layoutManager as? LinearLayoutManager ?: return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION || start > end) {
            return
        }
        for (index in start..end) {
            val item = bookAdapter.getItemOrNull(index) ?: continue
            // Rows that are missing or have a blank ISBN are skipped.
            val isbn = item.isbn?.takeIf { it.isNotBlank() } ?: continue
            visibleBookIsbnSet.add(isbn)
        }
    }

    /**
     *销毁页面时统一上报
     */
    override fun onDestroy() {
        // The exposure report is sent once, before super.onDestroy, and only when at least one
        // ISBN was seen.
        val isbnList = visibleBookIsbnSet.toList()
        if (isbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbnList)
        }
        super.onDestroy()
        // The isRegistered check keeps the unregister call conditional on this activity currently
        // being registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        // Stops a pending countdown so that onFinish cannot submit the task after the page is
        // gone.
        finishTaskCountDownController.cancel()
    }

    companion object {
        /**
         * PAGE_CODE identifies this page on entry, and REF_ACTION_NAME labels the exposure report
         * sent in onDestroy.
         */
        private const val PAGE_CODE = "4187b4b9f6fc44b7b8f55e16fce22f89"
        private const val REF_ACTION_NAME = "js-ggjc"
    }
}
