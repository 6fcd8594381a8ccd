/*
 * Shows a searchable, sortable three-column grid of a press's textbooks, filtered by major and
 * optionally by an activity, and pages through getPressMajorBookList. The companion start packs
 * the launch values into a bundle, and getBundle copies them into fields during mOnCreate. Every
 * request is built by getParamMap from the current fields (page, orderId, majorId, pressId,
 * activityId and the search text). The sort menu, major dialog, search key and EventBus press
 * events each change those fields and then call refresh, which reloads from page 1. page always
 * holds the next page to request, and the class registers with EventBus in mOnCreate and
 * unregisters in onDestroy.
 */
package com.fenvonix.student.ui.press

import com.fenvonix.teacher.ui.press.SpecialPressSelectActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.press.PressChoicenessBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.press.PressMajorItem
import com.fenvonix.student.databinding.ActivityPressChoicenessBookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.setLeftDrawable
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PressChoicenessBookSearchActivity :
    BaseBindingActivity<ActivityPressChoicenessBookBinding>() {

    /**
     * The next page number to request. After a successful load of page N it holds N+1, so page >
     * pageCount means the last page is already shown; e.g. with pageCount 3, refresh leaves 2 and
     * two load-mores leave 4.
     */
    private var page = 1
    /**
     * Passed unchanged to SpecialPressSelectActivity.start; it stays 5 unless the bundle carries a
     * non-empty activity id, in which case getBundle sets it to 1.
     */
    private var param = 5
    /**
     * Sent as "order"; selectPos keeps it equal to the shortId of the selected shortData entry.
     */
    private var orderId = "1"

    /**
     * Sent as "category_id" on every request; 0 matches the placeholder entry at the head of
     * majorList, and getBundle only highlights a launch major whose id is above 0.
     */
    private var majorId = 0
    private var majorName: String? = null
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    /**
     * Starts with one placeholder entry with id 0, so dialog position 0 always maps to it;
     * getMajorList appends the fetched majors after it, and the dialog opens only once the size
     * exceeds 1.
     */
    private var majorList = mutableListOf(
        PressMajorItem(0, "全部专业")
    )

    /**
     * Index in shortData of the current sort; selectPos uses it to clear the old flag, and
     * closeShortMenu uses it to pick the default or highlighted colours.
     */
    private var shortSelectLastPos = 0
    /**
     * Sort options with ids "1" to "5" in list order; the first starts selected, and selectPos
     * keeps exactly one entry flagged.
     */
    private val shortData = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )

    /**
     * Guards showShortMenu and closeShortMenu so views and animations change only on a real
     * transition; the focus listener and mask click also read it.
     */
    private var isShowMenu = false

    /**
     * Tapping the already selected sort only closes the menu, with no reload; any other entry
     * updates orderId through selectPos, closes the menu, then reloads page 1.
     */
    private val shortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            } else {
                selectPos(position)
                closeShortMenu()
                refresh()
            }
        }
    }

    /**
     * Opens the book detail page for the tapped isbn, passing this page's activityName and a
     * 1-based position (index 0 is sent as 1).
     */
    private val choicenessBookAdapter = PressChoicenessBookAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            BookDetailActivity.startActivity(
                context,
                item.isbn,
                "2",
                activityName().orEmpty(),
                position + 1
            )
        }
    }

    /**
     * getBundle must run before refresh because getParamMap reads pressId, majorId and activityId,
     * and initAdapter sets orderId via selectPos(0). getMajorList runs alongside the first book
     * request.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initView()
        initRefreshLayout()
        initAdapter()
        refresh()
        getMajorList()
    }

    private fun getBundle() {
        // Throws when the intent lacks the bundle, so the page must be opened through start, which
        // always puts it.
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
            ?: throw RuntimeException("请使用静态方法启动页面")
        // Missing string keys read as "", and a missing major id reads as 0.
        pressId = bundle.getString(KEY_PRESS_ID, "")
        pressName = bundle.getString(KEY_PRESS_NAME, "")
        majorId = bundle.getInt(KEY_MAJOR_ID, 0)
        majorName = bundle.getString(KEY_MAJOR_NAME, "")
        activityId = bundle.getString(KEY_ACTIVITY_ID, "")
        // Opened from an activity: the press picker runs in activity mode
        if (!activityId.isNullOrEmpty()) {
            // Only changes what is passed to the press picker; the request map adds activity_id
            // separately.
            param = 1
        }
        // The press picker button shows only when no specific press was given, i.e. the id is
        // empty or "0"; otherwise it is hidden.
        if (pressId.isNullOrEmpty() || pressId.equals("0")) {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
        // The launch major is highlighted only when its name is non-empty and its id is above 0;
        // majorId is still sent in requests either way.
        if (!majorName.isNullOrEmpty() && majorId > 0) {
            binding.tvMajor.text = majorName
            binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.ic_major_select
                ), null, null, null
            )
            binding.tvMajor.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
        }
    }

    private fun initView() {
        // Focusing the search box closes an open sort dropdown.
        binding.edSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isShowMenu) {
                closeShortMenu()
            }
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The clear button is visible while the box has text and hidden once it is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) {
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The search key hides the keyboard and reloads page 1; getParamMap then sends the trimmed
        // text. Returning true consumes that action, and false lets other actions through.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(this@PressChoicenessBookSearchActivity.context))
            setRefreshFooter(ClassicsFooter(this@PressChoicenessBookSearchActivity.context))
            // Both listeners read the current fields, so a pull reloads with whatever sort, major,
            // press and text are set.
            setOnRefreshListener {
                refresh()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    private fun initAdapter() {
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // Sets tvSort's label and orderId "1" before the first refresh in mOnCreate.
        selectPos(0)
        val emptyView =
            layoutInflater.inflate(R.layout.view_empty_view, binding.root as ViewGroup, false)
        choicenessBookAdapter.setEmptyView(emptyView)
        // Three columns with 8dp gaps converted to pixels; e.g. a density of 2.0 gives 16px.
        binding.bookRecycle.layoutManager = GridLayoutManager(context, 3)
        binding.bookRecycle.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                (8 * context.resources.displayMetrics.density).toInt(),
                3
            )
        )
        binding.bookRecycle.adapter = choicenessBookAdapter
    }

    private fun refresh() {
        // A failed refresh puts the page back, so load-more continues the list still shown.
        val lastPage = page
        // refresh can run without a pull gesture (from sort, search or major changes), so the
        // handlers below touch the header only when it is in the Refreshing state.
        page = 1
        RetrofitClient.getInStance().service.getPressMajorBookList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    // Page 1 loaded, so page becomes 2; e.g. pageCount 1 gives 2 > 1 and the
                    // footer is marked no-more, while pageCount 5 keeps load-more enabled.
                    page++
                    binding.refreshLayout.setNoMoreData(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.data.pageCount){
                            binding.refreshLayout.finishRefresh(true)
                        }else{
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    } else {
                        // A programmatic refresh has no header to finish, so the footer's no-more
                        // flag is set directly from the same comparison.
                        binding.refreshLayout.setNoMoreData(page > it.data.pageCount)
                    }
                    // Replaces the list rather than appending, since the new results start again
                    // at page 1.
                    choicenessBookAdapter.setNewInstance(it.data.records)
                } else {
                    page = lastPage
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                page = lastPage
                toast("获取教材失败")
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Requests the current value of page and appends the result. page is left unchanged on
     * failure, so the next load-more asks for the same page again.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getPressMajorBookList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // E.g. page 2 loaded with pageCount 2 leaves page at 3 > 2, so the footer
                        // ends with no-more data.
                        if (page <= it.data.pageCount){
                            binding.refreshLayout.finishLoadMore(true)
                        }else{
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // orEmpty turns null records into an empty list, so nothing is added.
                    choicenessBookAdapter.addData(it.data.records.orEmpty())
                } else {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    toast(it.errMsg)
                }
            }, {
                toast("获取教材列表失败")
                Log.e(TAG, "loadMore: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Rebuilt for every request from the current fields. activity_id and press_id are added only
     * when non-empty, category_id is always sent (0 when no major is chosen), and keyword is
     * trimmed and may be empty.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["order"] = orderId
        map["keyword"] = binding.edSearch.text.toString().trim()
        if (!activityId.isNullOrEmpty()) {
            map["activity_id"] = activityId.toString()
        }
        if (!pressId.isNullOrEmpty()) {
            map["press_id"] = pressId.toString()
        }
        map["category_id"] = majorId
        return map
    }

    /**
     * Routes clicks by view id, and ids not listed are ignored. Clearing the text does not reload;
     * the old results stay until the next search or refresh.
     */
    fun onChoicenessClick(view: View) {
        when (view.id) {
            R.id.ivClearText -> {
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            R.id.tvSort -> if (isShowMenu) closeShortMenu() else showShortMenu()
            R.id.tvCancel -> finish()
            R.id.maskView -> if (isShowMenu) closeShortMenu()
            // Opens only after getMajorList has added at least one major to the placeholder.
            R.id.tvMajor -> if (majorList.size > 1) showMajorDialog()
            // Passes the current press so the picker can show it; its result comes back through
            // EventBus as a PressListItem or CancelPress handled below.
            R.id.tvPress -> SpecialPressSelectActivity.start(
                context,
                param,
                activityId,
                pressId,
                pressName
            )
            else -> {}
        }
    }

    /**
     * position indexes majorList directly because that same list feeds the dialog. Position 0 is
     * the placeholder with id 0, drawn grey with the plain icon, while any other major is
     * highlighted. Every pick reloads page 1, including picking the current major again.
     */
    private fun showMajorDialog() {
        BottomListDialog.Builder<PressMajorItem>(context).addList(majorList)
            .setOnItemClickListener { dialog, _, position ->
                dialog.dismiss()
                binding.tvMajor.text = majorList[position].title
                majorId = majorList[position].id
                if (position == 0) {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.ic_major
                        ), null, null, null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                } else {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.ic_major_select
                        ), null, null, null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_color_main_theme
                        )
                    )
                }
                refresh()
            }.setOnDismissListener {
                it.dismiss()
            }.setOutSideCancelable(true).build().show()
    }

    override fun activityName(): String? = "精选教材 -搜索页面"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_press_select
            ), null, null, null
        )
        binding.tvPress.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.app_color_main_theme
            )
        )
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The old flag is cleared before the new one is set, so selecting the current index leaves it
     * true. Both rows are notified (the same row twice in that case), then the new index becomes
     * the last position.
     */
    private fun selectPos(selectPos: Int) {
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        orderId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    /**
     * The closed arrow is grey for the default sort (index 0) and theme-coloured for any other, so
     * tvSort shows whether a non-default order is active.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null
                )
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.ic_close_menu_select,
                        null
                    ), null
                )
            }
            binding.sortLayout.visibility = View.GONE
            // The exit animations are attached as the dropdown and mask are hidden.
            binding.sortLayout.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.ddm_menu_out
                )
            )
            binding.maskView.visibility = View.GONE
            binding.maskView.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.ddm_mask_out
                )
            )
            isShowMenu = false
        }
    }

    /**
     * Only swaps the arrow icon; the text colour set by closeShortMenu stays as it was.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.ddm_menu_in
                )
            )
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.ddm_mask_in
                )
            )
            isShowMenu = true
        }
    }

    /**
     * Appends the fetched majors after the placeholder. A non-200 reply or an error is only
     * logged, which leaves the list at size 1 and the major dialog closed.
     */
    private fun getMajorList() {
        RetrofitClient.getInStance().service.getPressMajor(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    majorList.addAll(it.data)
                    Log.e(TAG, "getMajorList: ${it.data}")
                }
            }, {
                Log.e(TAG, "getMajorList: ${it.message}")
            })
    }

    override fun onDestroy() {
        // Unregisters only if registered, matching the register call in mOnCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"
        private const val KEY_MAJOR_ID = "keyMajorId"
        private const val KEY_MAJOR_NAME = "keyMajorName"
        private const val KEY_ACTIVITY_ID = "keyActivityId"

        @JvmStatic
        fun start(
            context: Context,
            pressId: String,
            pressName: String,
            majorId: Int,
            majorName: String,
            activityId: String
        ) {
            val bundle = bundleOf(
                KEY_PRESS_ID to pressId,
                KEY_PRESS_NAME to pressName,
                KEY_MAJOR_ID to majorId,
                KEY_MAJOR_NAME to majorName,
                KEY_ACTIVITY_ID to activityId
            )
            Log.e("TAG", "start: $bundle")
            val starter = Intent(context, PressChoicenessBookSearchActivity::class.java)
            starter.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(starter)
        }
    }
}
