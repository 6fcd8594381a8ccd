/*
 * Lets the user search, sort and filter a paged list of textbooks for one course, then pick one.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more appends the next page.
 * Both build their request from the shared state: page, sort order, keyword, press and filter
 * parameters. Sort taps, search, filter events, press results and press cancel each update that
 * state first and then call autoRefresh, which runs refresh(). A chosen book is either sent to
 * addCourseBook (startType "1") or returned to the caller as JSON; EventBus registration in
 * mOnCreate is paired with unregistering in onDestroy.
 */
package com.fenvonix.student.activity.courser

import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.student.adapter.course.CourseSelectTextbookAdapter
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.course.CourseSelectTextbookBean
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityCoureseSelectTextbookBinding
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.setLeftDrawable
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.util.JsonDataUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Request state lives in the fields below, and getParamMap reads it on every request, so each
 * change must be written before autoRefresh is called.
 */
class CourseSelectTextbookV2Activity : BaseBindingActivity<ActivityCoureseSelectTextbookBinding>() {
    /**
     * getParamMap dereferences this with !!, so it must hold a value before any request is built.
     */
    private var courseName : String? = null
    /**
     * Holds the shortId of the selected sort entry ("1" to "5"), set only by selectShortPos and
     * sent as "order".
     */
    private var shortId : String? = null
    /**
     * Null or "" means no press filter, because getParamMap adds press_id only when this is
     * non-empty.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Lets showShortMenu and closeShortMenu act only when the menu state actually changes, so
     * animations do not replay.
     */
    private var isShowMenu = false

    /**
     * Index of the selected sort row; selectShortPos clears that row, and closeShortMenu styles
     * the label grey only when it is 0.
     */
    private var shortSelectLastPos = 0
    private val shortData = mutableListOf(
        CommonShortData("推荐排序","1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5"))
    private val shortAdapter = TextbookShortAdapter(shortData)
    /**
     * Shared with textbookAdapter and changed in place, so every change here must be followed by a
     * notify call.
     */
    private val books = mutableListOf<CourseSelectTextbookBean.DataEntity>()
    private val textbookAdapter = CourseSelectTextbookAdapter(books)
    /**
     * Extra filter key/value pairs, copied into the request map last.
     */
    private val oldParams = mutableListOf<RequestParamBean>()
    /**
     * Always the next page to request, not the page on screen.
     */
    private var page = 1
    private var keyword = ""
    private var startType = ""

    /**
     * EventBus registers before any UI setup. selectShortPos(0) runs after initRecycle so shortId
     * is set before any request; it does not start a refresh by itself.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        courseName = getStringExtras(COURSE_NAME, "")
        startType = getStringExtras(START_TYPE,"")

        initView()
        initRefreshLayout()
        initRecycle()

        selectShortPos(0)
    }

    private fun initView() {
        // Tapping the row that is already selected only closes the menu, so no request is sent
        // again for the same order.
        shortAdapter.setOnItemClickListener { _, _, position ->
            if (shortAdapter.getItem(position).isSelect) {
                closeShortMenu()
            } else {
                selectShortPos(position)
                closeShortMenu()
                // selectShortPos has already stored the new shortId, so the refresh sends the new
                // order.
                binding.refreshLayout.autoRefresh()
            }
        }

        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }

        // Tapping the dim mask outside the menu closes it.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        binding.tvScreen.setOnClickListener {
            // Type 1 matches the only type that onConditionFinish accepts, and the current filters
            // are passed in so they can be shown again.
            ConditionActivity.start(context, 1, oldParams)
        }

        binding.tvPress.setOnClickListener {
            // The launcher is created in a field initializer, so it is registered before the
            // activity starts, as the Activity Result API requires.
            selectPressForResult.launch(PressSelect2Activity.getStartIntent(context, pressId, pressName))
        }

        // Only the IME search action is handled and consumed (true); other actions return false
        // and keep their default behaviour.
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                // Stored before autoRefresh so the refresh request carries it; a blank box gives
                // "" and searches with an empty key_word.
                keyword = binding.edSearch.text.toString().trim()
                binding.refreshLayout.autoRefresh()
                true
            } else false
        }

        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Every autoRefresh call in this class ends up here.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initRecycle() {
        binding.sortRecycle.run {
            layoutManager = LinearLayoutManager(context)
            adapter = shortAdapter
        }

        textbookAdapter.run {
            // Shown by the adapter whenever books is empty, for example right after refresh clears
            // the list.
            setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, null))
        }
        binding.textbookRecycle.run {
            layoutManager = LinearLayoutManager(context)
            adapter = textbookAdapter
            // 1dp divider
            addItemDecoration(RecycleViewDivider(context, (context.resources.displayMetrics.density * 1).toInt()))
        }

        // In mode "1" the book is added to the course on the server. Otherwise it is returned as
        // JSON under "bookItem" with SELECT_BOOK_RESULT_CODE.
        textbookAdapter.setSelectListener { position ->
            if(startType == "1"){
                addBookToSource(position)
            }else{
                val bean = JsonDataUtil.objectToString(textbookAdapter.getItem(position))
                val intent = Intent()
                intent.putExtra("bookItem", bean)
                setResult(SELECT_BOOK_RESULT_CODE,intent)
                finish()
            }

        }

        textbookAdapter.setOnItemClickListener{_,_,position->
            var bean = textbookAdapter.getItem(position)
            // Passes the isbn, the fixed "2", this page's name and a 1-based position.
            BookDetailActivity.startActivity(textbookAdapter.context,bean.isbn,"2",activityName(),position+1)
        }
    }

    /**
     * Resets page and clears the list before the request, so page 1 is sent and stale rows
     * disappear at once.
     */
    private fun refresh() {
        page = 1
        books.clear()
        textbookAdapter.notifyDataSetChanged()
        RetrofitClient.getInStance().service.addTextbook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // Success requires error == 200 and non-null data; any other outcome ends the
                // refresh as failed and leaves the list empty.
                if (it.error == 200) {
                    if (it.data != null) {
                        // page always points at the next page to request. For example, with
                        // last_page 3, after page 1 loads, page becomes 2 and 2 <= 3 keeps
                        // load-more open.
                        page++
                        if (page <= it.data?.last_page!!) {
                            // finishRefresh is called only while the layout is still Refreshing.
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(true)
                            }
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                // With last_page 1, page becomes 2 > 1, so load-more is turned
                                // off.
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                        // Replaces the list with this page's items.
                        books.clear()
                        books.addAll(it.data!!.data)
                        textbookAdapter.notifyDataSetChanged()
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
            }, {
                // The toast shows only if the layout was still refreshing, but the error is always
                // logged.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                    toast("刷新失败")
                }
                Log.e(TAG, "refresh: ${it.message}")
            })
    }

    /**
     * Requests the current page, which earlier loads have already advanced. After refresh of page
     * 1, page is 2; this fetches page 2 and on success sets page to 3.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.addTextbook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    if (it.data != null) {
                        page++
                        if (page <= it.data?.last_page!!) {
                            // With last_page 3, loading page 3 makes page 4 > 3, so the footer
                            // switches to no more data.
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(true)
                            }
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        // Appends the new page; any failure path leaves books and page unchanged
                        // so the same page can be retried.
                        books.addAll(it.data!!.data)
                        textbookAdapter.notifyDataSetChanged()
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
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                    toast("加载失败")
                }
                Log.e(TAG, "refresh: ${it.message}")
            })
    }

    /**
     * Builds the request map in a fixed order. Filter entries from oldParams go in last, so a
     * filter key equal to one above replaces that value.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        // Throws if no sort was selected yet; mOnCreate calls selectShortPos(0) to prevent this.
        map["order"] = shortId!!
        map["course_name"] = courseName!!
        map["key_word"] = keyword
        if(!TextUtils.isEmpty(pressId)){
            map["press_id"] = pressId!!
        }
        // Each RequestParamBean is destructured into key and value.
        oldParams.forEach { (key, value) ->
            map[key] = value
        }
        return map
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Events of any other type are ignored. The filter list is replaced, not merged, so an
        // event with no params clears all filters.
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.size > 0) {
                // A highlighted icon and theme colour show that at least one filter is active;
                // grey styling means none.
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
            oldParams.addAll(data.params)
            // Runs after oldParams is refilled, so the refresh sends the new filters.
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The press picker answers with its result code: the chosen press, or none (clears the press).
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // Any other result code, or a missing Intent, leaves the press unchanged. selectStatus
        // true parses the JSON press and reuses onPressFinish, and false reuses onCancelPress to
        // clear it.
        if (result.resultCode == PressSelect2Activity.SELECTED_PRESS_RESULT_CODE && intent != null) {
            if (intent.getBooleanExtra("selectStatus", false)) {
                intent.getStringExtra("selectedPressItem")?.let { onPressFinish(Gson().fromJson(it, PressListItem::class.java)) }
            } else {
                onCancelPress(CancelPress(true))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        // Stored as a String so getParamMap can test it for emptiness before adding press_id.
        pressId = data.press_id.toString()
        pressName = data.press_name

        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only cancel == true clears. Setting "" rather than null still makes getParamMap drop
        // press_id, and the empty name is what the picker receives next time.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Besides hiding the menu, this restyles the sort label. Index 0 (default order) gets grey
     * text and a plain arrow; any other order gets theme colour and a highlighted arrow.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            // 关闭菜单
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                    null
                )
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                val drawable =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.ic_close_menu_select,
                        null
                    )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
            // The view is set GONE and given the exit animation as its animation, the mask the
            // same way.
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Only the arrow icon changes on opening; the text colour stays as closeShortMenu last set it.
     */
    private fun showShortMenu() {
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
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Clears the old row before marking the new one. When both are the same index, as in the first
     * call with 0, the row ends selected. Example: from 0 to 2, row 0 clears, row 2 is marked,
     * shortId becomes "3" and the label shows that name. It does not refresh; callers do.
     */
    private fun selectShortPos(selectPos: Int) {
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true

        shortId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName

        // Both rows are redrawn so the old check mark disappears and the new one appears.
        shortAdapter.notifyItemChanged(selectPos)
        shortAdapter.notifyItemChanged(shortSelectLastPos)

        shortSelectLastPos = selectPos
    }

    /**
     * Reads books[pos] directly, so pos must still be valid for the current list. It sends the
     * isbn and press id with the fixed values "2" and "".
     */
    private fun addBookToSource(pos: Int){
        val book = books[pos]
        RetrofitManager.getInstance().courseService.addCourseBook(
            userId,
            roleType,
            courseName,
            book.isbn,
            book.press_id.toString(),
            "2",
            ""
        ).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if(it.error == 200){
                    toast("加入成功")
                    // Result code 8888 marks a book added in mode "1", distinct from
                    // SELECT_BOOK_RESULT_CODE used when a book is returned.
                    setResult(8888, Intent())
                    finish()
                }else{
                    // On a server error the page stays open so the user can pick another book.
                    toast(it.errMsg)
                }
            }, {
                toast("加入失败")
                Log.e(TAG, "addBookToSource: ${it.message}")
            })
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun activityName(): String {
        // Also passed to BookDetailActivity when a book row is clicked.
        return "课程空间添加教材页面"
    }

    companion object {
        private const val COURSE_NAME = "courseName"
        private const val START_TYPE = "startType"
        /**
         * Public so the caller can tell a returned book from other results.
         */
        const val SELECT_BOOK_RESULT_CODE = 666

        @JvmStatic
        fun startActivityForResult(context: Context, requestCode: Int, courseName: String, startType: String) = with(context){
            (this as Activity).startActivityForResult(
                Intent(this, CourseSelectTextbookV2Activity::class.java)
                    .apply {
                        putExtras(bundleOf(
                            COURSE_NAME to courseName,
                            START_TYPE to startType
                        ))
                    },
                requestCode
            )
        }
    }
}
