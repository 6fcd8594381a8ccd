/*
 * Shows a paged list of textbook search results for a keyword passed in through the start bundle,
 * with sort, sample-book, book-type, press, discipline and condition filters. Each filter control
 * stores its choice in a field of the activity and calls autoRefresh on the refresh layout, which
 * runs refresh(); refresh() and loadMore() both build the request from those fields through
 * getParamMap. The page field is shared by both calls: refresh resets it to 1, and every
 * successful response increments it so the next loadMore asks for the following page. Condition
 * and press results can arrive as EventBus events, so registration in mOnCreate is paired with
 * unregistration in onDestroy.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.TextbookSearchAdapter
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.model.PagingBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.student.databinding.ActivityTextbookSearchBinding
import com.fenvonix.student.databinding.LayoutSelectBookTypeBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.student.ui.courseware.ResourceClassifyActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextbookSearchActivity : BaseBindingActivity<ActivityTextbookSearchBinding>() {
    /**
     * Sort order sent as "order"; it stays null until initShort calls selectShortPos(0), which
     * sets it to "1".
     */
    private var shortId: String? = null
    /**
     * Index of the currently selected sort entry, kept so the next selection can clear its flag
     * and redraw that row.
     */
    private var shortSelectLastPos = 0
    /**
     * Sort options; each shortId is the "order" value sent to the server, and only one entry is
     * flagged selected at a time.
     */
    private val shortDataList: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )
    private lateinit var shortAdapter: TextbookShortAdapter
    /**
     * Guards showShortMenu and closeShortMenu so repeated taps do not replay the animations.
     */
    private var isShowMenu = false
    private var keyword: String? = null
    /**
     * Sent as "from"; read from the bundle with default 1 and forced to 1 after a keyboard search.
     */
    private var openType = 0
    /**
     * Next page to request; refresh sets it to 1 and each successful response adds 1, so after a
     * first page it is 2.
     */
    private var page = 1
    private lateinit var popupWindow: PopupWindow
    /**
     * Extra key/value filters from the condition screen; getParamMap puts them last, so they
     * replace any earlier key with the same name.
     */
    private val oldParams = ArrayList<RequestParamBean>()
    private val cxCollectionOnScrollListener = CxCollectionOnScrollListener()
    /**
     * Last visible list positions recorded on every scroll event while data is present; refresh
     * clears it.
     */
    private val integers = ArrayList<Int>()
    private val dataEntities = ArrayList<CxgBookIndexBookItemBean>()

    private lateinit var searchAdapter: TextbookSearchAdapter
    /**
     * Current press filter; pressId is sent as "press_id" only when non-empty, and both values go
     * to the press picker's start intent.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Keyword handed to the search adapter after each refresh; it changes only on start and on a
     * keyboard search.
     */
    private var searchKey: String? = ""
    /**
     * Discipline filter from the classify screen; an empty value leaves "discipline_id" out of the
     * request.
     */
    private var disciplineId: String? = ""
    /**
     * Selection state returned by the classify screen and passed back to it on the next launch;
     * hasSelect 1 marks an active filter.
     */
    private var leftSelect = -1
    private var rightSelect = -1
    private var hasSelect = 0


    /**
     * EventBus registration comes first so condition events are received while
     * this screen lives. onDestroy unregisters. The sort setup runs before autoRefresh so the
     * first request carries an order.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initPopupWindow()
        initRefreshLayout()
        initShort()
        initRecycle()
        // Triggers the refresh listener set by initRefreshLayout, so the first search runs with
        // the keyword, sort and default filters.
        binding.refreshLayout.autoRefresh()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    private fun getBundle() {
        // The arguments travel inside a nested bundle; without it the screen cannot run, so the
        // missing case throws instead of searching with no keyword.
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
        if (null == bundle){
            throw RuntimeException("缺少必要参数,请使用静态方法")
        }else{
            // Defaults: an absent keyword becomes "", an absent open type becomes 1.
            keyword = bundle.getString(KEYWORD,"")
            openType = bundle.getInt(OPEN_TYPE,1)
            searchKey = keyword
        }
    }

    /**
     * Book-type flags shown in the popup; each shortId is used directly as a request key and sent
     * as 1 when selected, otherwise 0.
     */
    private val bookTypeData = mutableListOf(
        CommonShortData("优秀教材", "is_excellent", false),
        CommonShortData("新形态教材", "is_new_pattern", false),
        CommonShortData("新版教材", "is_new_version", false),
        CommonShortData("教材短视频", "is_flash", false)
    )

    private fun initClick() {
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener { finish() }
        // The clear button is shown only while the field holds text.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        // 键盘搜索按钮
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 判断是否是“SEARCH”键
                // The trimmed text is saved to history under the openType in effect before it is
                // reset to 1 just below.
                val his_str = binding.edSearch.text.toString().trim { it <= ' ' }
                // Only searchKey is updated here; the request itself reads the live field text in
                // refresh.
                searchKey = binding.edSearch.text.toString().trim { it <= ' ' }
                UserSearchHistoryUtils.saveSearchHistory(his_str, openType)

                openType = 1

                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                // Returning true consumes the search action; other editor actions fall through
                // with false.
                return@setOnEditorActionListener true
            }
            false
        }

        // Tapping the dimmed mask closes the sort menu, as tapping the sort label again does.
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

        // Any change of the sample-book box reloads; getParamMap reads it as "is_stylebook" 1 or
        // 0.
        binding.cxHasSampleBook.setOnCheckedChangeListener { _, _ ->
            binding.refreshLayout.autoRefresh()
        }

        binding.tvPress.setOnClickListener {
            // The picker's answer is handled by selectPressForResult.
            selectPressForResult.launch(PressSelect2Activity.getStartIntent(context, pressId, pressName))
        }

        binding.tvScreen.setOnClickListener {
            // Type 1 identifies this screen; the reply comes back as a SelectCondition event
            // handled in onConditionFinish, which accepts only type 1.
            ConditionActivity.start(context,1,oldParams)
        }

        binding.tvMajor.setOnClickListener {
            // The chosen discipline comes back through onActivityResult under
            // SELECT_CLASSIFY_REQUEST_CODE.
            ResourceClassifyActivity.startActForResult(
                context,
                leftSelect,
                rightSelect,
                hasSelect,
                SELECT_CLASSIFY_REQUEST_CODE
            )
        }

        // The arrow switches to the open icon here; the popup's dismiss listener switches it back.
        binding.tvBookType.setOnClickListener { view ->
            binding.tvBookType.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            popupWindow.showAsDropDown(view)
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))

        // Every autoRefresh call in this screen depends on these listeners being set before it
        // runs.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * The popup toggles flags in bookTypeData in place and requests nothing itself; its dismiss
     * listener reloads, so confirm, an outside touch or back all apply the changes.
     */
    private fun initPopupWindow() {
        // A local adapter, separate from the sort adapter held in the shortAdapter field.
        val shortAdapter = TextbookShortAdapter(bookTypeData)
        shortAdapter.setOnItemClickListener { _, _, position ->
            val item = shortAdapter.getItem(position)
            item.isSelect = !item.isSelect
            shortAdapter.notifyItemChanged(position)
        }

        val inflate = LayoutSelectBookTypeBinding.inflate(layoutInflater)
        inflate.rvBookType.adapter = shortAdapter

        inflate.tvConfirm.setOnClickListener {
            popupWindow.dismiss()
        }

        // Focusable with outside touch enabled, so a tap outside the popup dismisses it and runs
        // the reload.
        popupWindow = PopupWindow(inflate.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            binding.tvBookType.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                null
            )
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Tapping the entry that is already selected only closes the menu; any other entry changes the
     * order, closes the menu and reloads.
     */
    private fun initShort() {
        val shortAdapter = TextbookShortAdapter(shortDataList)
        shortAdapter.setOnItemClickListener { _, _, position ->
            if (shortDataList[position].isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            }
            selectShortPos(position)
            closeShortMenu()
            binding.refreshLayout.autoRefresh()
        }

        // The field must be assigned before selectShortPos(0), because selectShortPos notifies
        // shortAdapter and the lateinit field would throw if it were still unset.
        this.shortAdapter = shortAdapter
        selectShortPos(0)
        binding.rvShort.layoutManager = LinearLayoutManager(context)
        binding.rvShort.adapter = this.shortAdapter
    }

    /**
     * Example: with last position 0 and a tap on 2, entry 0 is cleared, entry 2 is set, shortId
     * becomes "3", the label shows entry 2's name, rows 0 and 2 redraw, and the last position
     * becomes 2. The first call with 0 clears and then sets the same entry.
     */
    private fun selectShortPos(selectPos: Int) {
        shortDataList[shortSelectLastPos].isSelect = false
        shortDataList[selectPos].isSelect = true

        shortId = shortDataList[selectPos].shortId
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortDataList[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)

        shortSelectLastPos = selectPos
    }

    /**
     * 关闭排序菜单栏
     */
    private fun closeShortMenu() {
        // Does nothing when the menu is already closed; the views are hidden at once and the out
        // animations are attached to them.
        if (isShowMenu) {
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * 展示排序菜单栏
     */
    private fun showShortMenu() {
        // Does nothing when the menu is already open; it swaps the arrow icon before sliding in
        // the menu and mask.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    private fun initRecycle() {
        searchAdapter = TextbookSearchAdapter()
        // A tap records a browse entry for the book and then opens its detail page by ISBN,
        // passing this screen's name and the 1-based position.
        searchAdapter.setOnItemClickListener { _, _, position: Int ->
            val book_name = searchAdapter.data[position].bookName
            val book_isbn = searchAdapter.data[position].isbn
            val press_name = searchAdapter.data[position].pressName
            bookViewBrowse(book_name,book_isbn,press_name)
            BookDetailActivity.startActivity(searchAdapter.context, searchAdapter.data[position].isbn, "2",activityName(),position+1)
        }

        // Inflated against the root only for layout parameters; the adapter shows it when the list
        // is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_no_data, binding.root as ViewGroup, false)
        searchAdapter.setEmptyView(emptyView)

        val linearLayoutManager = LinearLayoutManager(context)

        binding.textbookRecycle.addOnScrollListener(cxCollectionOnScrollListener)
        binding.textbookRecycle.layoutManager = linearLayoutManager
        binding.textbookRecycle.adapter = searchAdapter

        // Keeps appending the last visible position while the list has data, so integers grows
        // with every scroll event.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (searchAdapter.data.isNotEmpty()) {
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition > -1) {
                        integers.add(lastVisibleItemPosition)
                    }
                }
            }
        })
    }

    /**
     * Page must be reset to 1 before getParamMap reads it; integers is cleared with the old list.
     */
    private fun refresh() {
        integers.clear()
        page = 1
        // The keyword comes from the text field as it stands now, not from searchKey.
        RetrofitManager.getInstance().api.bookSearch(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<CxgBookIndexBookItemBean>?>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseObjectBean<PagingBean<CxgBookIndexBookItemBean>?>) {
                    // Error code 200 with data means success; every other outcome ends the refresh
                    // as failed and leaves the current list unchanged.
                    if (bean.error == 200) {
                        if (bean.data != null) {
                            // Example: page goes from 1 to 2; with pageCount 3, 2 <= 3 and more
                            // pages remain; with pageCount 1, the header finishes with no more
                            // data.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                if (page <= bean.data!!.pageCount) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Replaces the whole list, unlike loadMore, which appends.
                            searchAdapter.setNewInstance(bean.data!!.records)
                            searchAdapter.setKeyword(searchKey!!)
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("搜索教材失败,请稍后重试")
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Uses page as left by the last success and does not reset it; a failed load leaves page
     * unchanged, so a retry asks for the same page.
     */
    private fun loadMore() {
        RetrofitManager.getInstance().api.bookSearch(getParamMap(openType,binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<CxgBookIndexBookItemBean>?>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseObjectBean<PagingBean<CxgBookIndexBookItemBean>?>) {
                    if (bean.error == 200) {
                        if (bean.data != null) {
                            // Example: after a first page, page is 2 for this request and becomes
                            // 3; with pageCount 3 loading stays open, with pageCount 2 it ends
                            // with no more data.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                if (page <= bean.data!!.pageCount) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            // A null records list still counts as a page; nothing is appended.
                            if (bean.data!!.records != null) {
                                searchAdapter.addData(bean.data!!.records!!)
                            }
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("搜索教材失败,请稍后重试")
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Replaces the stored conditions with the new set, bolds the filter label when any remain, and
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1){
            oldParams.clear()
            binding.tvScreen.paint.isFakeBoldText = data.params.size > 0
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The press picker answers with its result code: the chosen press, or none (clears the press).
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // Other result codes, or a missing intent, leave the press filter as it is; the chosen
        // item arrives as a JSON string parsed with Gson.
        if (result.resultCode == PressSelect2Activity.SELECTED_PRESS_RESULT_CODE && intent != null) {
            if (intent.getBooleanExtra("selectStatus", false)) {
                intent.getStringExtra("selectedPressItem")?.let { onPressFinish(Gson().fromJson(it, PressListItem::class.java)) }
            } else {
                onCancelPress(CancelPress(true))
            }
        }
    }

    /**
     * Also subscribed on EventBus, so a posted PressListItem applies the same filter as the picker
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.paint.isFakeBoldText = true
        // The numeric id is stored as a string so it can be sent as "press_id".
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.paint.isFakeBoldText = false
            // Empty strings make getParamMap leave "press_id" out.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Keys are added in order: base keys, press, sample-book flag, book types, discipline and
     * finally the condition parameters, so the conditions replace any earlier key with the same
     * name.
     */
    private fun getParamMap(type: Int, keyword: String) = hashMapOf<String, Any?>(
        "page" to page,
        "user_id" to userId,
        "role_type" to roleType,
        "from" to type,
        "keyword" to keyword,
        "order" to shortId
    ).apply {
        if (!TextUtils.isEmpty(pressId)) {
            put("press_id", pressId)
        }
        if (binding.cxHasSampleBook.isChecked) {
            put("is_stylebook", 1)
        } else {
            put("is_stylebook", 0)
        }

        // Every book type is always sent; for example, with only the first selected the map holds
        // is_excellent=1 and the other three at 0.
        for (data in bookTypeData) {
            if (data.isSelect) {
                put(data.shortId, 1)
            } else {
                put(data.shortId, 0)
            }
        }

        if (disciplineId!!.isNotEmpty()) {
            put("discipline_id", disciplineId)
        }

        if (oldParams.isNotEmpty()) {
            for ((key, value) in oldParams) {
                put(key, value)
            }
        }
    }

    /**
     * Unregisters only if the registration from mOnCreate is still active.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Passed to BookDetailActivity as the source screen name.
     */
    override fun activityName(): String = "搜教材结果页面"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the classify screen's reply with result code 8889 is handled; other results are
        // ignored.
        if (requestCode == SELECT_CLASSIFY_REQUEST_CODE && resultCode == 8889) {
            disciplineId = data!!.getStringExtra("discipline_id")
            leftSelect = data.getIntExtra("left_select", -1)
            rightSelect = data.getIntExtra("right_select", -1)
            hasSelect = data.getIntExtra("has_select", 0)
            // The label is bold only when the returned has_select is 1.
            binding.tvMajor.paint.isFakeBoldText = hasSelect == 1

            binding.refreshLayout.autoRefresh()
        }
    }

    // 添加教材浏览记录
    private fun bookViewBrowse(book_name: String, book_isbn: String, press_name: String) {
        // The result is discarded and errors are swallowed, so a failed record has no visible
        // effect and does not block opening the detail page.
        RetrofitClient.getInStance().service.addPressBookViewBrowse(schoolId, userId,roleType, "2", "2",book_name,book_isbn,"",press_name,"")
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: NoBodyBean) {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {}

            })
    }


    companion object {
        /**
         * Screen code sent with the enter-view statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "81c4f74a6ec04f3099d5744cb5f14498"

        private const val OPEN_TYPE = "openType"
        private const val KEYWORD = "keyword"
        private const val KEYWORD_BUNDLE = "keywordBundle"
        /**
         * Request code for the classify screen, matched in onActivityResult.
         */
        const val SELECT_CLASSIFY_REQUEST_CODE = 10002

        /**
         * Wraps the keyword and open type in the nested bundle that getBundle requires; starting
         * the screen any other way makes getBundle throw.
         */
        @JvmStatic
        fun startTextbookSearchActivity(
            context: Context,
            keyword: String?,
            openType: Int,
        ) {
            val intent = Intent(context, TextbookSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEYWORD, keyword)
            bundle.putInt(OPEN_TYPE, openType)
            intent.putExtra(KEYWORD_BUNDLE,bundle)
            context.startActivity(intent)
        }
    }
}
