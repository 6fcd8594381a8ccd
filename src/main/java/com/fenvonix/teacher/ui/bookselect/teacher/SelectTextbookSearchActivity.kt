/*
 * Lets a teacher search, sort and filter textbooks in a paged list, then pick one for the course
 * given by the intent extra. Typing a search, changing the sort, filter or press, or pulling down
 * all go through the refresh listener: it sets page to 1, and loadData builds the request from the
 * current UI state; the list observer then fills or extends the adapter and advances page. Picking
 * a book runs in order: checkNeedCompleteBook stores the pending book, the completion-check result
 * opens the info page, the new-version dialog or the book-type choice, and selectBook sends the
 * request. A 405/407/408/409 reply sets one ensure flag and sends the request again. The pending
 * book, the ensure flags and page are shared by these steps. ISBNs that scroll into view are
 * collected and reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySelectTextbookSearchBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.SelectTextbookResAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.teacher.ui.bookselect.perfectinfo.PerfectBookInfoActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.color_red
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.model.BookSelectBookItemBean
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@PageName("选教材-搜索教材")
@AndroidEntryPoint
class SelectTextbookSearchActivity :
    Hilt_SelectTextbookSearchActivity<ActivitySelectTextbookSearchBinding>() {

    /**
     * Injected by Hilt; used only in onDestroy to report which books were seen.
     */
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    private val vm: SelectTextbookViewModel by viewModels()

    /**
     * Insertion-ordered and free of duplicates, so a book scrolled past many times is reported
     * once for the whole life of the screen.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()

    /**
     * Next page to request. The refresh listener resets it to 1 and each successful list result
     * adds one, so a refresh loads page 1, leaves it at 2, and the next load-more asks for page 2.
     */
    private var page = 1
    /**
     * Empty when the activity is started without the extra that startAct puts in.
     */
    private val courseTeacherId by intentExtras(COURSE_TEACHER_ID, "")
    /**
     * Sent as the order parameter; starts at "1" and is replaced by the chosen sort item's
     * showName.
     */
    private var shortId = "1"

    /**
     * While null no press_id is sent. After onCancelPress it holds an empty string, and
     * getParamMap still sends that as press_id.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Sent as type in selectBook; forced to 1 when the school uses student books only, otherwise
     * taken from the type dialog.
     */
    private var bookType = 0

    /**
     * 1 means the school uses student books only, which skips the type dialog. It stays 0 until
     * the view model answers, and stays 0 if that call fails.
     */
    private var currentUserSchoolOnlyStudentUseBook = 0
    /**
     * Guards showShortMenu and closeShortMenu so each animation runs only on a real state change.
     */
    private var isShowMenu = false
    /**
     * Copied from every successful list result; on a keyboard search, 1 shows the tracking entry.
     */
    private var isTeacherRecordBook = 0

    /**
     * The ensure/filter flags are sent with every selectBook call. Each is set to 1 only after the
     * user confirms the 405/407/408/409 prompt; a 200 result or picking a book resets them. A second prompt
     * in the same attempt therefore keeps the earlier confirmation. ensureYear rests at -1, the
     * others at 0.
     */
    private var ensureYear = -1
    private var ensureType = 0
    private var ensureBookNew = 0
    private var filterCheckAuth = 0

    /**
     * Index of the last chosen sort option. 0 (the default option) makes closeShortMenu use the
     * grey style, and any other index uses the theme colour.
     */
    private var shortSelectLastPos = 0
    /**
     * Adapter position of the book being selected, -1 when none; the pendingSelectBook getter uses
     * it to fetch the item again.
     */
    private var chooseSelectBookPos = -1
    /**
     * Filter parameters from ConditionActivity. They are handed back to it for prefill and merged
     * into every search request.
     */
    private val oldParams = mutableListOf<RequestParamBean>()

    /**
     * Five sort options, the first preselected to match the default shortId.
     */
    private val shortAdapter by lazy {
        CommonBookShortAdapter().apply {
            val list = mutableListOf(
                CommonCodeTabStringSelectBean("推荐排序", "1", true),
                CommonCodeTabStringSelectBean("出版时间倒序", "2"),
                CommonCodeTabStringSelectBean("课程选用量优先", "3"),
                CommonCodeTabStringSelectBean("老师选用量优先", "4"),
                CommonCodeTabStringSelectBean("学校选用量优先", "5")
            )
            setNewInstance(list)
            // A click only closes the menu; the choice itself is handled by the select listener
            // below.
            setOnItemClickListener { closeShortMenu() }
            setOnItemSelectListener { selectPos ->
                shortSelectLastPos = selectPos
                shortId = getItem(selectPos).showName
                binding.tvSort.text = getItem(selectPos).showTitle
                // Goes through the refresh listener, so the new order is fetched from page 1.
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    private val bookAdapter by lazy {
        SelectTextbookResAdapter(false).apply {
            // Child clicks are only delivered for ids registered here.
            addChildClickViewIds(
                R.id.tvSelect,
                R.id.llAiInterpretation,
                R.id.tvLinkRes
            )
            setOnItemChildClickListener { _, view, position ->
                val itemBean = getItem(position)
                when (view.id) {
                    // Starts the selection chain; nothing is sent to selectBook until the
                    // completion check returns.
                    R.id.tvSelect -> checkNeedCompleteBook(position)
                    R.id.llAiInterpretation -> {
                        WebPageActivity.startActivity(
                            context,
                            "AI解读",
                            AppSkipUrlUtil.getBookAiInterpretationUrl(
                                bookId = itemBean.bookId,
                                bookName = itemBean.bookName
                            ),
                            true,
                            false
                        )
                    }

                    R.id.tvLinkRes -> {
                        // Only status 1 opens the resource page; any other value just shows a
                        // toast.
                        if (itemBean.linkResStatus == 1) {
                            WebPageActivity.startActivity(
                                context,
                                "数字资源",
                                AppSkipUrlUtil.getBookLinkDigitalRes(itemBean.bookId),
                                true,
                                false
                            )
                        } else {
                            toast("当前教材暂无数字资源")
                        }
                    }
                }
            }
            // Passes position + 1 as a 1-based rank; the new-version dialog passes 0 instead.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                BookDetailActivity.start4TeacherSelectBook(
                    context,
                    item.bookId,
                    item.isbn,
                    courseTeacherId,
                    position + 1
                )
            }
        }
    }

    /**
     * Only result code 10019 is handled; any other code, or a result without data, leaves the
     * press filter unchanged.
     */
    private val selectPressForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 10019) {
                result.data?.run {
                    // selectStatus false means the press choice was withdrawn, which clears the
                    // press filter.
                    val select = getBooleanExtra("selectStatus", false)
                    if (select) {
                        getStringExtra("selectedPressItem")?.let {
                            // The chosen press arrives as a JSON string and is parsed back with
                            // Gson.
                            val gson = GsonBuilder().create()
                            val pressListItem = gson.fromJson<PressListItem>(
                                it,
                                object : TypeToken<PressListItem>() {}.type
                            )
                            onSelectPressFinish(pressListItem)
                        }
                    } else {
                        onCancelPress()
                    }
                }
            }
        }

    companion object {
        private const val REF_ACTION_NAME = "jcxy-xyss"
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        /**
         * Puts courseTeacherId into the extras under the key that the courseTeacherId delegate
         * reads.
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String) {
            Intent(context, SelectTextbookSearchActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

    /**
     * Registers with EventBus before any filter result can be posted; onDestroy unregisters. The
     * first loadData is not started by the refresh layout, so the list observer does not finish a
     * refresh for it.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        loadData()
        vm.getSchoolOnlyStudentUseBook(AppSettings.bookSelectDefaultParamMap)
    }

    override fun startObserve() {

        // A page-1 result replaces the list; any later page is appended.
        vm.bookListData.observe(this) {
            it.onSuccess {
                isTeacherRecordBook = teacherRecordBookFlag
                binding.tvTipInfo.isVisible(showBookTipInfo.isNotNullOrEmpty())
                binding.tvTipInfo.text = showBookTipInfo
                if (page == 1) {
                    bookAdapter.setNewInstance(list)
                    // Refresh is only finished when the layout is in the Refreshing state. For
                    // example, with currentPage 3 of pageCount 3 it ends with no more data, which
                    // stops load-more.
                    when (binding.refreshLayout.state) {
                        RefreshState.Refreshing -> {
                            if (currentPage < pageCount) binding.refreshLayout.finishRefresh(true)
                            else binding.refreshLayout.finishRefreshWithNoMoreData()
                        }

                        else -> {}
                    }
                } else {
                    when (binding.refreshLayout.state) {
                        RefreshState.Loading -> {
                            if (currentPage < pageCount) binding.refreshLayout.finishLoadMore(true)
                            else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        else -> {}
                    }
                    // A null list on a later page adds nothing, but page still advances.
                    list?.run { bookAdapter.addData(this) }
                }
                // Advances on every success, even an empty one, so the next load-more asks for the
                // following page.
                page++
                binding.textbookRecycle.post {
                    recordVisibleBookIsbns()
                }
            }
            it.onError {
                // Both refresh and load-more are closed because the observer cannot tell which one
                // started the call. page is unchanged, so a retry asks for the same page.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(it)
            }
            it.onApiError {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(errorWithCode.msg)
            }
        }

        // Result of selectBook. Success carries its own status in error, and 200 is the only
        // accepted outcome.
        vm.selectCurrentBookData.observe(this) {
            it.onSuccess {
                when (error) {
                    200 -> {
                        // Clears every confirmation once the server accepts, so the next selection
                        // starts unconfirmed.
                        resetPageVar()
                        when (needEvaluateStatus) {
                            //无须评价  已选用
                            1 -> {
                                // The left button just closes the dialog, so the teacher stays
                                // here to pick more. The right button opens the course details and
                                // clears the activities above it.
                                val multipleChoiceDialog =
                                    MultipleChoiceDialog(context)
                                        .setLeftText("继续选用")
                                        .setRightText("查看详情")
                                        .setContentText("教材选用成功")
                                        .setOnRightClick { dialog ->
                                            dialog.dismiss()
                                            BookSelectCourseDetailsActivity.startAndClearTop(
                                                context, courseTeacherId
                                            )
                                        }
                                multipleChoiceDialog.show()
                                clearPendingSelectBook()
                            }
                            //需要评价
                            2 -> {
                                //跳转评价页面
                                pendingSelectBook?.run {
                                    BookEvaluateActivity.start(
                                        context,
                                        bookId,
                                        isbn,
                                        courseTeacherId,
                                        courseBookId,
                                        1
                                    )
                                    clearPendingSelectBook()
                                }
                            }

                            else -> {
                                toast(message)
                                clearPendingSelectBook()
                            }
                        }
                    }

                    405 -> {
                        // The pending book is kept, so confirming the dialog can resend the same
                        // book with the matching flag set.
                        showSelectBookTipDialog(error, message)
                    }

                    407, 408, 409 -> {
                        //错误选书提示需要确认
                        showSelectBookTipDialog(error, message)
                    }

                    else -> {
                        //因各种限制不可选用/错误忽略选书错误选中
                        clearPendingSelectBook()
                        // Any other status ends the attempt; the pending book is dropped and the
                        // server message is shown.
                        TipKnowDialog(context).setTipContent(message).show()
                    }
                }
            }
            it.onError {
                //因各种限制不可选用/错误忽略选书错误选中
                clearPendingSelectBook()
                TipKnowDialog(context).setTipContent(it).show()
            }
            it.onApiError {
                // API errors with the same codes are routed like success statuses, so a
                // confirmation prompt appears either way.
                when (errorWithCode.code) {
                    405, 407, 408, 409 -> {
                        //错误选书提示需要确认
                        showSelectBookTipDialog(errorWithCode.code, errorWithCode.msg)
                    }

                    else -> {
                        // When the message is null, nothing is shown and the pending book is not
                        // cleared.
                        errorWithCode.msg?.run {
                            //因各种限制不可选用/错误忽略选书错误选中
                            clearPendingSelectBook()
                            TipKnowDialog(context).setTipContent(this).show()
                        }
                    }
                }
            }
        }

        vm.userSchoolOnlyStudentUseBookData.observe(this) {
            it.onSuccess {
                currentUserSchoolOnlyStudentUseBook = result
            }
            // Failures are ignored, leaving the flag at 0 so the type dialog is still shown.
            it.onError {}
            it.onApiError {}
        }

        vm.checkNeedCompleteBookResultData.observe(this) {
            it.onSuccess {
                // If no pending book can be found, the check result is dropped.
                pendingSelectBook?.run {
                    // Status 2 sends the teacher to complete the book's details and abandons this
                    // selection.
                    if (needReplenishInfoStatus == 2) {
                        PerfectBookInfoActivity.startAct(
                            context,
                            courseTeacherId,
                            bookId,
                            bookName,
                            isbn
                        )
                        clearPendingSelectBook()
                    } else {
                        // A non-empty new ISBN shows the new-version prompt first; otherwise
                        // selection goes straight to the book type.
                        if (bookNewIsbn.isNotNullOrEmpty()) {
                            showLookNewVersionBookDialog(this)
                        } else {
                            showSelectBookTypeDialog()
                        }
                    }
                }
            }
            it.onError {
                toast(it)
            }
            it.onApiError {
                toast(errorWithCode.msg)
            }
        }
    }

    private fun initView() {
        // Limits the keyword to 15 characters.
        binding.edSearch.filters =
            arrayOf(InputFilter.LengthFilter(15))
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown exactly while the field has text.
                binding.ivClearText.isVisible(s.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        //清除文本
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        //软键盘搜索按钮
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                binding.edSearch.hideSoftInput()
                // Uses the flag from the last list result, not from the search about to run.
                binding.tvBackTracking.visibility =
                    if (isTeacherRecordBook == 1) View.VISIBLE else View.GONE

                //搜索
                binding.refreshLayout.autoRefresh()
                // Returning true consumes the search action; other actions go to the default
                // handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        //取消
        binding.tvCancel.setOnClickListener {
            finish()
        }
        //筛选
        binding.tvScreen.setOnClickListener {
            // Type 1 is the value onConditionFinish accepts; the current params are passed so the
            // filter page can show them.
            ConditionActivity.start(context, 1, oldParams)
        }
        //选择出版社
        binding.tvPress.setOnClickListener {
            val intent = PressSelect2Activity.getStartIntent(context, pressId, pressName)
            selectPressForResult.launch(intent)
        }
        //追踪教材
        binding.tvBackTracking.setOnClickListener {
            AddCustomBookActivity.startAct(context, courseTeacherId)
        }
        //排序菜单
        binding.tvSort.setOnClickListener {
            if (isShowMenu) closeShortMenu() else showShortMenu()
        }
        //遮罩
        binding.maskView.setOnClickListener {
            if (isShowMenu) closeShortMenu()
        }
        // Refresh restarts from page 1; load-more uses page as already advanced by the last
        // success.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }

        binding.sortRecycle.adapter = shortAdapter

        binding.textbookRecycle.adapter = bookAdapter
        bookAdapter.setEmptyView(com.drarero.core.ui.R.layout.layout_no_data)
        // Records visible books on every scroll step; the set keeps each ISBN once.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
    }

    /**
     * 重置页面变量
     */
    private fun resetPageVar() {
        // Only confirmed flags are reset; ensureYear returns to -1 and the others to 0.
        if (ensureYear == 1) ensureYear = -1
        if (ensureBookNew == 1) ensureBookNew = 0
        if (ensureType == 1) ensureType = 0
        if (filterCheckAuth == 1) filterCheckAuth = 0
    }

    private fun closeShortMenu() {
        if (isShowMenu) {
            // The default sort shows grey text, and any other sort keeps the theme colour with a
            // blue arrow.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(color(com.drarero.core.base.R.color.black_cc))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
            } else {
                binding.tvSort.setTextColor(color(R.color.app_color_main_theme))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_down)
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
        if (!isShowMenu) {
            //箭头显示向上
            binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_show_menu)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * 检查是否需要完善教材信息
     */
    private fun checkNeedCompleteBook(position: Int) {
        // An out-of-range position ends here, leaving any earlier pending book in place.
        val item = bookAdapter.getItemOrNull(position) ?: return
        chooseSelectBookPos = position
        // Sets the backing field directly, so the getter does not need chooseSelectBookPos for
        // this item.
        pendingSelectBook = item
        // Clears confirmations left from an earlier book, so they do not carry over to this one.
        resetPageVar()
        val map = mutableMapOf<String, Any?>()
        map["course_teacher_id"] = courseTeacherId
        map["ISBN"] = item.isbn
        map["book_id"] = item.bookId
        vm.checkNeedCompleteBook(map)
    }

    private fun showLookNewVersionBookDialog(item: BookSelectBookItemBean) {
        // Reached only when bookNewIsbn is non-empty. Continuing keeps the old book and moves on
        // to the type choice. Viewing the new edition leaves the old book pending.
        MultipleChoiceDialog(context)
            .setTipTitleText("提示")
            .setContentText("当前教材已有新版,新版ISBN为:${item.bookNewIsbn}")
            .setLeftText("继续选用")
            .setRightText("查看新版教材")
            .setLeftColor(color_main_color_blue)
            .setRightColor(color_red)
            .setOnLeftClick {
                it.dismiss()
                showSelectBookTypeDialog()
            }
            .setOnRightClick {
                it.dismiss()
                BookDetailActivity.start4TeacherSelectBook(
                    context,
                    item.bookId,
                    item.bookNewIsbn!!,
                    courseTeacherId,
                    0
                )
            }
            .show()
    }

    private fun showSelectBookTypeDialog() {
        // When the school uses student books only, the type is fixed at 1 and the request is sent
        // without asking.
        if (currentUserSchoolOnlyStudentUseBook == 1) {
            //学校只使用学生用书的，直接选用学生用书
            bookType = 1
            selectBook()
        } else {
            SelectBookTypeDialog(context)
                .setOnSubmitClick {
                    // The dialog result is cast to Int and becomes the type parameter.
                    bookType = it as Int
                    selectBook()
                }
                .show()
        }
    }

    private fun loadData() {
        vm.getSelectBookBySearch(getParamMap())
    }

    /**
     * Builds the request from the current UI state: page, order, keyword, press and filters.
     */
    private fun getParamMap(): Map<String, Any?> {
        val map = hashMapOf<String, Any>()
        map["page"] = page
        map["token"] = "token"
        map["order"] = shortId
        val text = binding.edSearch.text.toString().trim()
        // A blank keyword sends is_default 1 and no keyword; any text sends the keyword with
        // is_default 0.
        if (text.isNotEmpty()) {
            map["keyword"] = text
            map["is_default"] = 0
        } else {
            map["is_default"] = 1
        }
        pressId?.run {
            map["press_id"] = this
        }
        if (oldParams.isNotEmpty()) {
            // Filter entries are written last and overwrite any earlier key with the same name.
            oldParams.forEach {
                map[it.name] = it.value
            }
        }
        // Map plus gives the right-hand map priority, so a default parameter with the same key
        // replaces the value built above.
        return map + AppSettings.bookSelectDefaultParamMap
    }

    /**
     * 展示选书提示信息
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String?) {
        // Only the right button acts. Each code sets one flag and resends the pending book, and
        // flags set earlier in this attempt stay set.
        MultipleChoiceDialog(context)
            .setContentText(errorMessage)
            .setOnRightClick {
                it.dismiss()
                when (errorCode) {
                    405 -> {
                        ensureYear = 1
                        selectBook()
                    }

                    407 -> {
                        ensureType = 1
                        selectBook()
                    }

                    408 -> {
                        ensureBookNew = 1
                        selectBook()
                    }

                    409 -> {
                        filterCheckAuth = 1
                        selectBook()
                    }

                    else -> {
                        toast("选书错误原因失败,请联系管理员")
                    }
                }
            }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Type 1 matches what tvScreen passes to ConditionActivity; posts with other types are
        // ignored.
        if (data.type == 1) {
            // Replaces the filter set rather than merging it; an empty set restores the plain
            // style.
            oldParams.clear()
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(color(R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(color(com.drarero.core.ui.R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.setLeftDrawable(R.mipmap.ic_press_select)
        binding.tvPress.setTextColor(color(R.color.app_color_main_theme))
        // The id is stored as a string, whatever numeric type pressId has.
        pressId = data.pressId.toString()
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }

    private fun onCancelPress() {
        binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
        binding.tvPress.setTextColor(color(com.drarero.core.ui.R.color.black_99))
        pressId = ""
        pressName = ""
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The getter falls back to the adapter item at chooseSelectBookPos and caches it. Assigning
     * null clears only the cache.
     */
    private var pendingSelectBook: BookSelectBookItemBean? = null
        get() {
            if (field != null) return field
            // -1 means no selection is in progress, so the getter returns null.
            if (chooseSelectBookPos < 0) return null
            val result = bookAdapter.getItemOrNull(chooseSelectBookPos)
            if (result != null) {
                field = result
            }
            return result
        }

    private fun clearPendingSelectBook() {
        // The position is cleared first; otherwise the getter would fetch the same item from the
        // adapter again.
        chooseSelectBookPos = -1
        pendingSelectBook = null
    }

    override fun onDestroy() {
        // Sent once, before super.onDestroy; with no ISBNs recorded nothing is sent.
        val isbnList = visibleBookIsbnSet.toList()
        if (isbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbnList)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun recordVisibleBookIsbns() {
        val layoutManager = binding.textbookRecycle.layoutManager as? LinearLayoutManager
            ?: return
        var startPos = layoutManager.findFirstVisibleItemPosition()
        val endPos = layoutManager.findLastVisibleItemPosition()
        // No visible rows, for example an empty list, gives NO_POSITION and the method returns.
        if (startPos == RecyclerView.NO_POSITION || endPos == RecyclerView.NO_POSITION || startPos > endPos) {
            return
        }
        // Walks the range inclusively: first 2 and last 5 check four rows. Blank or missing ISBNs
        // are skipped.
        while (startPos <= endPos) {
            val isbn = bookAdapter.getItemOrNull(startPos)?.isbn?.takeIf { it.isNotBlank() }
            if (isbn != null) {
                visibleBookIsbnSet.add(isbn)
            }
            startPos++
        }
    }

    private fun selectBook() {
        // Without a pending book there is nothing to send.
        pendingSelectBook ?: return
        val paramsMap = hashMapOf<String, Any>()
        paramsMap["token"] = "1"
        paramsMap["course_teacher_id"] = courseTeacherId
        // book_id is sent as a string. The four flags are always sent, unconfirmed ones at their
        // resting values.
        paramsMap["book_id"] = pendingSelectBook!!.bookId.toString()
        paramsMap["type"] = bookType
        paramsMap["ensure_type"] = ensureType
        paramsMap["ensure_year"] = ensureYear
        paramsMap["ensure_book_new"] = ensureBookNew
        paramsMap["filter_check_auth"] = filterCheckAuth
        // Default parameters are added last, so they win over any key set above.
        vm.selectCurrentBook(paramsMap + AppSettings.bookSelectDefaultParamMap)
    }

}
