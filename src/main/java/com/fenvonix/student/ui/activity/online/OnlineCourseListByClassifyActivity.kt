/*
 * Shows one course category as a paged list with keyword search, three sort modes and load-more.
 * start() puts the category flag, id and name into the intent, and mOnCreate wires the listeners
 * and requests the first page. Every search or sort change sets page to 1 and calls loadData,
 * which sends page, sort, category and keyword to vm.getCourseList. startObserve takes each reply,
 * skips replies for another page, fills the adapters through setIndexData, updates the load-more
 * footer and advances page. Click handlers and the observer share page, requestPage, sortType,
 * sortRole and selectPrice.
 */
package com.fenvonix.student.ui.activity.online

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.cxui.helper.AppBarStateChangeListener
import com.fenvonix.cxui.helper.AppBarStateChangeListener.State
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseListAdapter
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ActivityOnlineListByClassifyBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.ext.startActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseListByClassifyActivity : Hilt_OnlineCourseListByClassifyActivity<ActivityOnlineListByClassifyBinding>() {
    private val vm: OnlineCourseListByClassifyViewModel by viewModels()
    /**
     * True once the price sort is active; while true, each further price tap flips sortRole
     * instead of only selecting price. The recommend and sales buttons set it back to false.
     */
    private var selectPrice: Boolean = false

    companion object {
        private const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
        private const val KEY_CLASSIFY_ID = "keyClassifyId"
        private const val KEY_CLASSIFY_NAME = "keyClassifyName"

        @JvmStatic
        fun start(context: Context, openIsChild: Boolean, classifyId: Int, classifyName: String) {
            // The classify id is stored as an Int extra, which the lazy classifyId reads back with
            // an as? Int cast.
            context.startActivity<OnlineCourseListByClassifyActivity>(
                    KEY_OPEN_IS_CHILD to openIsChild,
                    KEY_CLASSIFY_NAME to classifyName,
                    KEY_CLASSIFY_ID to classifyId
            )
        }
    }

    /**
     * Decides whether loadData sends the id as category_sub_id (true) or category_id (false); a
     * missing or differently typed extra gives false.
     */
    private val openIsChild by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_OPEN_IS_CHILD) as? Boolean ?: false }
    private val classifyId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_CLASSIFY_ID) as? Int ?: 0 }
    /**
     * A missing name falls back to "分类", which becomes the top bar title.
     */
    private val classifyName by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_CLASSIFY_NAME) as? String ?: "分类" }


    /**
     * 新课列表适配器
     */
    private val newCourserAdapter by lazy {
        // Attached to rvNewCourseRecommend only when a first-page reply carries a non-null
        // newCourseList.
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = this.getItem(position)
                // Opens the course details screen with the tapped item's id and title.
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }

    /**
     * 课程列表适配器
     */
    private val courserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                Log.e(TAG,"点击"+position+" ")
                val item = this.getItem(position)
                // Same navigation as the new-course list, for rows of the main paged list.
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }

    /**
     * 当前页码
     */
    private var page = 1

    /**
     * 最近一次请求的页码
     */
    private var requestPage = 1

    /**
     * 排序类型
     * 1-推荐 2-销量 3-价格
     */
    private var sortType = 1

    /**
     * 价格排序类型
     * 1从低到高，2-从高到低
     */
    private var sortRole = 1

    /**
     * Last app bar state reported by the offset listener; banAppBarScroll acts only when it is
     * EXPANDED.
     */
    private var appBarStake: State = State.IDLE

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(classifyName)
        //搜索
        binding.edInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search keeps the current sort and restarts from page 1; the trimmed text is
                // read again inside loadData.
                hideSoftInput(v)
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        initClick()
        //课程列表适配器
        binding.rvList.adapter = courserAdapter
        // Only the main list gets an empty view; the new-course section is hidden instead when its
        // list is empty.
        courserAdapter.setEmptyView(
                LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.rvList, false)
        )
        // Load-more sends the current page, which the observer has already advanced past the last
        // accepted reply.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        loadData()
    }

    /**
     *点击事件
     */
    private fun initClick() {
        //推荐
        binding.tvSortByRecommend.setOnClickListener {
            // Tapping the sort that is already active scrolls back to the top and sends no
            // request.
            if (sortType == 1) {
                binding.rvList.scrollToPosition(0)
                return@setOnClickListener
            }
            page = 1
            sortType = 1
            selectPrice = false
            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            // Puts the price arrow back to its unselected icon, matching selectPrice being false.
            setRightDrawable(binding.tvSortByPrice, R.mipmap.ic_close_menu)
            loadData()
        }
        //销量
        binding.tvSortBySales.setOnClickListener {
            if (sortType == 2) {
                binding.rvList.scrollToPosition(0)
                return@setOnClickListener
            }
            selectPrice = false
            sortType = 2
            page = 1
            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSortBySales.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            setRightDrawable(binding.tvSortByPrice, R.mipmap.ic_close_menu)
            loadData()
        }
        //价格
        binding.tvSortByPrice.clickWithTrigger(1000) {
            // Unlike the other two buttons, this one always reloads, since a repeat tap reverses
            // the order. Trace: first tap keeps sortRole 1 and shows the selected icon, second tap
            // sets 2, third tap sets 1 again.
            binding.rvList.scrollToPosition(0)
            page = 1
            sortType = 3
            if (selectPrice) {
                if (sortRole == 1) {
                    sortRole = 2
                    setRightDrawable(binding.tvSortByPrice, R.mipmap.ic_show_menu_selected)
                } else {
                    sortRole = 1
                    setRightDrawable(binding.tvSortByPrice, R.mipmap.ic_close_menu_select)
                }
            } else {
                setRightDrawable(binding.tvSortByPrice, R.mipmap.ic_close_menu_select)
            }
            selectPrice = true
            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT
            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT
            loadData()
        }
        //滑动监听
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Only stores the state; nothing reacts to it until the next first-page load.
                appBarStake = state
            }

        })
    }

    /**
     *获取数据
     */
    private fun loadData() {
        // Only a fresh first-page load resets the scroll and app bar, so load-more leaves the view
        // where the user is.
        if (page == 1)
            // Passes true when the search box is blank, which keeps an expanded bar expanded.
            banAppBarScroll(binding.edInput.text.toString().trim().isEmpty())
        val map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        map["role_type"] = roleType
        // Saved so the observer can match a reply to the newest request by its currentPage.
        requestPage = page
        map["page"] = page
        map["sort_type"] = sortType
        map["sort_role"] = sortRole
        if (openIsChild) {
            map["category_sub_id"] = classifyId
        } else {
            map["category_id"] = classifyId
        }
        // A blank box sends no keyword key at all, not an empty string.
        if (binding.edInput.text.toString().trim().isNotEmpty())
            map["keyword"] = binding.edInput.text.toString().trim()
        vm.getCourseList(map)
    }

    /**
     *监听请求结果
     */
    override fun startObserve() {
        this.vm.classifyList.observe(this) { result ->
            //请求成功
            // A reply for another page than the latest request asked for (a load-more still
            // pending when a sort or search restarted at page 1) belongs to the old list and is
            // dropped.
            result.success?.takeIf { it.currentPage == requestPage }?.let {bean->
                setIndexData(bean)
                // On the last page, setNoMoreData covers a first load, while
                // finishLoadMoreWithNoMoreData also ends a running load-more animation.
                if (bean.currentPage == bean.lastPage) {
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Clears a no-more flag left by an earlier short list, so load-more works
                    // again after a new sort or search.
                    if (page == 1) binding.refreshLayout.setNoMoreData(false)
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore()
                }
                // Advanced only after an accepted reply; for example, reply currentPage 1 gives
                // page 2, so the next load-more asks for page 2.
                page++
            }
            //请求错误
            result.tipErrorMsg?.let {
                // A server tip is shown as given, while errorMsg below gets a fixed toast and the
                // detail goes only to the log.
                toast(it)
            }
            //请求失败
            result.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败" + it)
            }
            // Any reply without data ends a running load-more as failed, so the footer can be
            // pulled again.
            if (result.success == null && binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     *设置数据
     */
    private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
        // Page 1 replaces both lists, and the new-course section changes only if newCourseList is
        // non-null; later pages append bottomList to the main list only.
        if (page == 1) {
            indexBean.newCourseList?.let {
                // An empty new-course list hides the whole section but still sets the empty data
                // on its adapter.
                binding.clNewCourseRecommend.isVisible(it.isNotEmpty())
                //新课列表适配器
                binding.rvNewCourseRecommend.adapter = newCourserAdapter
                newCourserAdapter.setNewInstance(it as MutableList<OnlineCourseItemBean>)
            }
            courserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            courserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        }
    }

    /**
     * Always scrolls the list to the top; the bar's expansion changes only when its last known
     * state was EXPANDED, and collapsed or idle bars are left alone.
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        //列表回到顶部
        binding.rvList.scrollToPosition(0)
        if (appBarStake == State.EXPANDED) {
            //展开状态下,无搜索词时保持展开,有搜索词时收起
            binding.appBarLayout.setExpanded(isScroll)
        }
    }
}
