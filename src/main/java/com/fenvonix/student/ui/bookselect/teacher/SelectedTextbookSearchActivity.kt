/*
 * Provides a teacher's textbook search screen: a teacher searches and pages through textbooks,
 * narrows them by sort order, filter conditions and publisher, and submits a chosen book for the
 * course passed to startAct. The search inputs live in fields: keyword, shortId, pressId and
 * oldParams. Changing any of them calls refreshLayout.autoRefresh, whose listener resets page to 1
 * and calls loadData, which builds the request from those fields in getParamMap. Filter and press
 * choices arrive through EventBus subscribers and the press picker's activity result. Choosing a
 * book goes through an optional new-edition prompt and a book-type dialog, then selectBook sends
 * request 66. onRequestSuccess handles the answer and, for codes 405, 407 and 408, asks for
 * confirmation, sets the matching ensure flag and resends the same book.
 */
package com.fenvonix.student.ui.bookselect.teacher

import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.SelectTextbookResAdapter
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.drarero.model.BookSelectBookParentBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivitySelectedTextbookSearchBinding
import com.fenvonix.student.network.INetResult
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.student.network.teacher.RequestBookSelectionApi
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.fenvonix.student.util.ActivityTaskManager
import com.fenvonix.student.util.CommonUtil
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.dialog.SelectBookSuccessDialog
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 教师选书搜索教材的界面
 */
class SelectedTextbookSearchActivity :
    BaseBindingActivity<ActivitySelectedTextbookSearchBinding>(),
    INetResult {

    /**
     * Holds the single intent extra key this screen reads, so callers should open it only through
     * startAct.
     */
    companion object {
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        /**
         * Packs the course-teacher id into the extras under COURSE_TEACHER_ID; the lazy
         * courseTeacherId property reads it back.
         */
        fun startAct(context: Context, courseTeacherId: String) {
            context.startActivity(Intent(context, SelectedTextbookSearchActivity::class.java).apply {
                this.putExtras(Bundle().apply { putString(COURSE_TEACHER_ID, courseTeacherId) })
            })
        }
    }

    /**
     * Falls back to an empty string when the extra is missing or is not a String. The
     * unsynchronized lazy is only read from UI callbacks on the main thread.
     */
    private val courseTeacherId: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(COURSE_TEACHER_ID) as? String ?: "" }
    /**
     * Holds the page number the next loadData call will request. A successful response advances it
     * by one, and a pull-to-refresh resets it to 1.
     */
    private var page: Int = 1

    /** 选书请求接口服务 */
    private val requestBookSelectionApi by lazy { RequestBookSelectionApi(this, this) }

    /** 出版社的ID */
    private var pressId: String? = null

    /** 出版社的名称 */
    private var pressName: String? = null
    /**
     * The first loadData runs with page 1 and an empty keyword, so it asks for the default
     * recommendations. EventBus is registered before any filter or press event can be delivered.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ActivityTaskManager.getInstance().putActivity("SelectedTextbookSearchActivity", this)
        EventBus.getDefault().register(this)
        initView()
        loadData()
    }

    private fun initView() {
        // Caps the search box at 15 characters; longer typed or pasted input is cut by the filter.
        binding.edSearch.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        // Only onTextChanged is used: it shows the clear icon whenever the box holds at least one
        // character.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.ivClearText.isVisible(s.toString().isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Clearing the text does not start a new search; the results stay until the user searches,
        // sorts or filters again.
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the keyboard's search action starts a query; other editor actions return false and
        // fall through to default handling.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.hideSoftKeyboard(this)
                // isTeacherRecordBook still holds the value from the last successful response,
                // because the new search has not returned yet.
                binding.tvBackTracking.visibility = if (isTeacherRecordBook == 1) View.VISIBLE else View.GONE
                // Triggers the refresh listener below, which resets page to 1 before loading, so
                // the new keyword starts from the first page.
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // Passes the filter list currently applied so the condition screen receives it; a filter
        // result is handled in onConditionFinish.
        binding.tvScreen.setOnClickListener {
            ConditionActivity.start(context, 1, oldParams)
        }
        // Hands the current press id and name to the picker; its answer is handled by
        // selectPressForResult.
        binding.tvPress.setOnClickListener {
            selectPressForResult.launch(PressSelect2Activity.getStartIntent(context, pressId, pressName))
        }
        binding.tvBackTracking.setOnClickListener {
            AddTextBookActivity.startAct(context, courseTeacherId)
        }
        // Toggles the sort dropdown; isShowMenu tracks whether it is open.
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // The mask behind the open dropdown closes it when tapped outside the list.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
        // The refresh listener resets page to 1 so the adapter list is replaced rather than
        // appended in loadData.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more does not touch page; it already points at the next page because loadData
        // increments it after each success.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.sortRecycle.adapter = shortAdapter
        binding.textbookRecycle.adapter = resAdapter
        resAdapter.setEmptyView(R.layout.layout_no_data)
    }

    /** 排序最后选中的位置 */
    private var shortSelectLastPos = 0

    /** 封装排序的参数 */
    private var shortId = "1" // 1推荐排序,2出版时间倒序,3课程选用量优先,4老师选用量优先,5学校选用量优先

    /** 是否是老师的记录本 ,1:是,0:不是 */
    private var isTeacherRecordBook = 0

    /** 排序的适配器 */
    private val shortAdapter by lazy {
        // The first entry starts selected with id "1", matching the initial shortId and
        // shortSelectLastPos of 0.
        TextbookShortAdapter().apply {
            setNewInstance(
                mutableListOf(
                    CommonShortData("推荐排序", "1", true),
                    CommonShortData("出版时间倒序", "2"),
                    CommonShortData("课程选用量优先", "3"),
                    CommonShortData("老师选用量优先", "4"),
                    CommonShortData("学校选用量优先", "5")
                )
            )
            // Tapping the entry that is already selected only closes the menu without reloading.
            // Any other entry updates the sort, closes the menu and reloads from page 1.
            setOnItemClickListener { _, _, position ->
                if (getItem(position).isSelect) {
                    closeShortMenu()
                } else {
                    selectShortPos(position)
                    closeShortMenu()
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * Keeps three things in step: the isSelect flags, the shortId sent as "order", and the sort
     * button's label. For example, moving from 0 to 2 clears item 0, marks item 2, sets shortId to
     * "3", shows "课程选用量优先" and refreshes rows 0 and 2.
     */
    private fun selectShortPos(pos: Int) {
        if (shortSelectLastPos == pos) {
            return
        }
        shortAdapter.data[shortSelectLastPos].isSelect = false
        shortAdapter.data[pos].apply {
            isSelect = true
            // Copies the item's id into the activity's own shortId field, which getParamMap sends
            // as "order".
            this@SelectedTextbookSearchActivity.shortId = this.shortId
            binding.tvSort.text = this.shortName
        }
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(pos)
        shortSelectLastPos = pos
    }

    /** 是否展示排序界面 */
    private var isShowMenu = false
    /** 关闭排序的界面 */
    private fun closeShortMenu() {
        // Guarded by isShowMenu so a second close, for example from the mask after an item click,
        // does nothing.
        if (isShowMenu) {
            // Position 0 is the default sort, so the button goes back to grey with the plain
            // arrow; any other sort keeps it highlighted in the theme color.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null)
            } else {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null)
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
            // Hides the list and mask immediately and attaches the out animations to them.
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /** 显示排序 */
    private fun showShortMenu() {
        if (!isShowMenu) {
            // Only the arrow changes on open; the text color stays whatever closeShortMenu last
            // set.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /** 被选中教材的位置 */
    private var selectedBookPos = -1
    /** 教材的适配器 */
    private val resAdapter by lazy {
        // Row clicks open the book detail; taps on the row's tvSelect button start the selection
        // flow.
        SelectTextbookResAdapter().apply {
            addChildClickViewIds(R.id.tvSelect)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvSelect == view.id) {
                    // A new edition exists only when bookNewIsbn, after trimming, is non-null,
                    // non-empty and not the literal text "null" in any letter case. Only then is
                    // the new-edition prompt shown first.
                    val bookNewIsbn = getItem(position).bookNewIsbn?.trim()
                    if (bookNewIsbn != null && !bookNewIsbn.equals("null", true) && bookNewIsbn.isNotEmpty()) {
                        showLookNewVersionBookDialog(position)
                    } else {
                        showSelectBookTypeDialog(position)
                    }
                }
            }
            // Records a browse for the tapped book before opening its detail page. The detail page
            // gets the 1-based list position, for example 3 for the third row.
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    bookViewBrowse(bookName, isbn, pressName)
                }
                // 教师选书教材详情界面
                BookDetailActivity.start4TeacherSelectBook(this.context, getItem(position).bookId, getItem(position).isbn, courseTeacherId, position + 1)
            }
        }
    }

    /**
     *  显示查看新版教材的
     *  @param position ：item的位置
     */
    private fun showLookNewVersionBookDialog(position: Int) {
        // The left button goes on to choose a type for the listed book. The right button opens the
        // detail page for the new ISBN with the same bookId and a position of 0.
        MultipleChoiceDialog(this.context)
            .setLeftColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setRightColor(ContextCompat.getColor(context, R.color.red))
            .setHeaderText("提示")
            .setLeftText("继续选用")
            .setRightText("查看新版教材")
            .setTitleText("当前教材已有新版,新版ISBN为:" + resAdapter.getItem(position).bookNewIsbn)
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    showSelectBookTypeDialog(position)
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // 教师选书教材详情界面
                    BookDetailActivity.start4TeacherSelectBook(
                        context,
                        resAdapter.getItem(position).bookId,
                        resAdapter.getItem(position).bookNewIsbn!!,
                        courseTeacherId,
                        0
                    )
                }
            })
            .show()
    }

    /**
     * 展示选择教材类型的弹窗
     * @param position : 提交选择教材时所在的位置
     */
    private fun showSelectBookTypeDialog(position: Int) {
        // The submitted type and the row position are stored before selectBook reads them. The
        // confirmation flags go back to their starting values, so answers given for an earlier
        // book do not carry over.
        SelectBookTypeDialog(context).apply {
            setOnSubmitClick {
                dismiss()
                this@SelectedTextbookSearchActivity.bookType = it
                this@SelectedTextbookSearchActivity.selectedBookPos = position
                ensureYear = -1
                ensureType = 0
                ensureBookNew = 0
                selectBook()
            }
            show()
        }
    }

    /**
     * Builds the parameters at call time from page, keyword, sort, press and filters. The response
     * handler then either replaces the list or appends to it.
     */
    private fun loadData() {
        RetrofitManager.getInstance().selection
            .searchClassifyBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<BaseObjectBean<BookSelectBookParentBean>>())
            .subscribe(object : Observer<BaseObjectBean<BookSelectBookParentBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<BookSelectBookParentBean>) {
                    // Only code 200 with a body counts as success; anything else is handled as a
                    // failed load in the else branch.
                    if (t.error == 200 && t.data != null) {
                        isTeacherRecordBook = t.data!!.teacherRecordBookFlag // 是否是老师的记录本
                        // Page 1 replaces the list, so a new search never mixes with old rows. The
                        // footer state is set only when a pull-to-refresh is in progress, which is
                        // not the case for the first load from mOnCreate.
                        if (page == 1) {
                            resAdapter.setNewInstance(t.data!!.list)
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                // More pages remain only while currentPage is below pageCount. For
                                // example, currentPage 2 of 3 allows load-more, while 3 of 3 shows
                                // the no-more-data footer.
                                if (t.data!!.currentPage < t.data!!.pageCount) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                if (t.data!!.currentPage < t.data!!.pageCount) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            // A null list on a later page just adds nothing, and page still
                            // advances.
                            t.data!!.list?.let { resAdapter.addData(it) }
                        }
                        // Advances only on success, so the next load-more asks for the following
                        // page.
                        page++
                    } else {
                        // Ends whichever action was running as failed. page is not advanced, so
                        // the next refresh or load-more asks for the same page again.
                        binding.refreshLayout.finishRefresh(false)
                        binding.refreshLayout.finishLoadMore(false)
                        this@SelectedTextbookSearchActivity.toast("获取教材数据失败 :" + t.errMsg)
                    }
                }

                // Transport or parsing errors take the same path as a failed response, showing the
                // exception message instead of the server's.
                override fun onError(e: Throwable) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    this@SelectedTextbookSearchActivity.toast("获取教材数据失败 :" + e.message)
                }

                override fun onComplete() {}
            })
    }

    /** 封装请求参数 */
    private fun getParamMap(): Map<String, Any> {
        // Later assignments win in the HashMap, so any filter entry copied in at the end replaces
        // an earlier key with the same name.
        val params = HashMap<String, Any>()
        params["page"] = page // 页码
        params["teacher_id"] = userId // 老师ID
        params["token"] = "token"
        params["school_id"] = schoolId // 学校ID
        params["order"] = shortId // 排序
        // The trim predicate strips leading and trailing characters up to and including space,
        // control characters among them. A keyword made only of spaces therefore counts as empty
        // and asks for the default recommendation with is_default 1.
        if (binding.edSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            params["keyword"] = binding.edSearch.text.toString().trim { it <= ' ' } // 搜索内容
            params["is_default"] = 0 // 是否是默认搜索推荐
        } else {
            params["is_default"] = 1 // 是否是默认搜索推荐
        }
        // onCancelPress sets pressId to an empty string, so clearing the press drops press_id from
        // the request instead of sending an empty value.
        if (!TextUtils.isEmpty(pressId)) {
            params["press_id"] = pressId ?: "" // 出版社id
        }
        // Each filter entry is destructured into a key and a value and copied in last, after the
        // built-in keys.
        if (oldParams.isNotEmpty()) {
            for ((key, value) in oldParams) {
                params[key] = value
            }
        }
        return params
    }

    /**
     * 记录之前的筛选条件
     * 这个地方直接返回进来的筛选条件
     */
    private val oldParams: MutableList<RequestParamBean> = mutableListOf()
    /**
     * Only events of type 1 change anything here; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) { // 1是筛选
            // Replaces the whole filter list rather than merging, so filters removed on the
            // condition screen stop being sent.
            oldParams.clear()
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            // The new filters take effect through autoRefresh, which reloads from page 1 with them
            // included.
            oldParams.addAll(data.params)
            // 请求数据
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * The press picker answers with its result code: the chosen press, or none (clears the press).
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // Other result codes, such as backing out of the picker, leave the current press
        // unchanged.
        if (result.resultCode == PressSelect2Activity.SELECTED_PRESS_RESULT_CODE && intent != null) {
            // When selectStatus is true, the chosen press arrives as JSON, which Gson turns into a
            // PressListItem; if that extra is missing nothing happens. When selectStatus is false,
            // the press is cleared.
            if (intent.getBooleanExtra("selectStatus", false)) {
                intent.getStringExtra("selectedPressItem")?.let { onPressFinish(Gson().fromJson(it, PressListItem::class.java)) }
            } else {
                onCancelPress(CancelPress(true))
            }
        }
    }

    /**
     * Reachable both as an EventBus subscriber and directly from the picker result; either way it
     * stores the press and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null)
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        // The id is stored as text because getParamMap checks it with TextUtils.isEmpty and sends
        // it as press_id.
        pressId = data.press_id.toString()
        pressName = data.press_name
        // 请求数据
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Resets the press button to its plain look and blanks the id and name, so the next request
     * has no press_id. The event argument is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress?) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null)
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        pressId = ""
        pressName = ""
        // 请求数据
        binding.refreshLayout.autoRefresh()
    }

    /** 选书所需要的属性 */
    private var bookType = 0
    private var ensureYear = -1 // 405 确认后置为1
    private var ensureType = 0 // 407 确认后置为1
    private var ensureBookNew = 0 // 408 确认后置为1，选用新教材
    /** 选择教材 */
    private fun selectBook(pos: Int = selectedBookPos) {
        // A negative position means no book has been chosen yet, so nothing is sent. Each call
        // sends the current bookType and all three ensure flags, so confirmations made so far go
        // with every resend.
        if (pos < 0) {
            return
        }
        // Reads the row at the stored position when the request is sent, not when the type was
        // chosen.
        resAdapter.getItem(pos).run {
            // Request code 66 is the one onRequestSuccess matches to handle the selection answer.
            requestBookSelectionApi.selectBook(
                66,
                userId,
                schoolId,
                "1",
                courseTeacherId,
                this.bookId.toString(),
                bookType.toString(),
                ensureType,
                ensureYear,
                ensureBookNew,
                -1)
        }
    }

    /**
     * EventBus is unregistered before super.onDestroy, so no subscriber call reaches the activity
     * while it is being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        ActivityTaskManager.getInstance().removeActivity("SelectedTextbookSearchActivity")
    }

    /**
     * Handles only the selection request (66). Codes 405, 407 and 408 each turn one ensure flag to
     * 1 and resend. For example, confirming 405 and then 407 sends ensureYear 1 and ensureType 1
     * together. Cancelling any of them leaves the flags as they are and sends nothing.
     */
    override fun onRequestSuccess(requestCode: Int) {
        if (66 == requestCode) {
            requestBookSelectionApi.selectBookResultBean.run {
                if (this.error == 200) {
                    // Kept before the branches because the evaluate page needs the id the server
                    // returned for this selection.
                    val courseBookId = course_book_id
                    if (this.is_need_evaluate == 1) {
                        val mSelectBookSuccessDialog = SelectBookSuccessDialog(context)
                        mSelectBookSuccessDialog.show()
                        mSelectBookSuccessDialog.setOnClickInterface(object :
                            SelectBookSuccessDialog.OnClickInterface {
                            override fun clickLeft() {
                                mSelectBookSuccessDialog.dismiss()
                            }

                            // Closes every activity registered with ActivityTaskManager, this
                            // screen included, since mOnCreate registered it.
                            override fun clickRight() {
                                mSelectBookSuccessDialog.dismiss()
                                ActivityTaskManager.getInstance().closeAllActivity()
                            }
                        })
                    } else {
                        // 跳转到评课页面
                        if (selectedBookPos >= 0) {
                            // Opens the evaluate page for the book at selectedBookPos, the row
                            // whose type was submitted.
                            val item = resAdapter.getItem(selectedBookPos)
                            BookEvaluateActivity.start(
                                context,
                                item.bookId,
                                item.isbn,
                                courseTeacherId,
                                courseBookId,
                                1
                            )
                        }
                    }
                } else if (this.error == 405) {
                    // 展示对话框
                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        )
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(this.message)
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            // Confirming sets ensureYear to 1 and resends the same book. The flag
                            // keeps that value until another book is chosen.
                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                ensureYear = 1
                                // 选择教材
                                selectBook()
                            }
                        })
                        .show()
                } else if (this.error == 407) {
                    // Same confirm-and-resend pattern as 405, but confirming sets ensureType.
                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        )
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(this.message)
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                ensureType = 1
                                // 选择教材
                                selectBook()
                            }
                        })
                        .show()
                } else if (this.error == 408) {
                    // Same pattern again; confirming sets ensureBookNew, and the resent request
                    // carries it with any flags already set.
                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        )
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(this.message)
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                ensureBookNew = 1
                                // 选择教材
                                selectBook()
                            }
                        })
                        .show()
                } else if (this.error == 999) {
                    // 提示信息
                    val message = this.message
                    // Code 999 only shows the server message; no flag changes and nothing is
                    // resent. Codes not handled here produce no feedback.
                    val mTipKnowDialog = TipKnowDialog(context, "提示", message, "知道了", true, null)
                    mTipKnowDialog.show()
                }
            }
        }
    }

    /**
     * Every failed request of this screen ends with the error text shown as a toast, whatever the
     * request code.
     */
    override fun onRequestError(requestCode: Int, errorInfo: String, errorCode: Int, data: String) {
        toast(errorInfo)
    }

    override fun onRequestFailed() {
    }

    override fun activityName(): String {
        return "教师选书搜索教材页面"
    }

    /** 记录教材浏览记录 */
    private fun bookViewBrowse(bookName: String, isbn: String, pressName: String) {
        // Fire-and-forget browse record: every callback is empty, so a failure is silently dropped
        // and the detail page opens regardless. bindAutoDispose ties the call to the activity's
        // lifecycle.
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(schoolId, userId, roleType, "8", "2", bookName, isbn, "", pressName, "")
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<NoBodyBean>())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NoBodyBean) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
