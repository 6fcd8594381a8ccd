/*
 * Shows a paged, sortable, searchable list of online courses for one category passed in the
 * launching Intent, plus a strip of new-course recommendations filled from the first page. The
 * search key, the three sort tabs and load-more all set page, sortType and sortRole, then call
 * loadData, which builds the request map and hands it to the view model. startObserve takes each
 * reply, fills the adapters through setIndexData and then advances page. A fresh list needs page
 * reset to 1 before loadData, because setIndexData replaces items only when page is 1 and appends
 * otherwise.
 */
package com.fenvonix.student.ui.online

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.cxui.helper.AppBarStateChangeListener
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseListAdapter
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ActivityOnlineListByClassifyBinding
import com.google.android.material.appbar.AppBarLayout
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class OnlineCourseListByClassifyActivity :
    Hilt_OnlineCourseListByClassifyActivity<ActivityOnlineListByClassifyBinding>() {
    private val vm: OnlineCourseListByClassifyViewModel by viewModels()

    /**
     * Only the price tab sets this, and the other two tabs clear it. While it is true, another
     * price tap flips sortRole between 1 and 2 instead of just selecting the tab.
     */
    private var selectPrice = false          // 价格选中标签
    /**
     * Chooses whether classifyId is sent as category_sub_id or category_id. It is false when the
     * extra is missing or is not a Boolean.
     */
    private val openIsChild by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_OPEN_IS_CHILD) as? Boolean ?: false
    }
    /**
     * Falls back to 0 when the extra is missing or is not an Int.
     */
    private val classifyId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_CLASSIFY_ID) as? Int ?: 0
    }
    private val classifyName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_CLASSIFY_NAME) as? String ?: "分类"
    }
    /**
     * Feeds the recommendation strip. It is attached to its RecyclerView only when a first-page
     * reply has a non-null newCourseList.
     */
    private val newCourserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }
    /**
     * Feeds the main list, which is replaced on page 1 and appended on later pages.
     */
    private val courserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG, "点击${position} ")
                val item = getItem(position)
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }

    /**
     * The next page to request. For example, the first load asks for 1, the accepted reply moves
     * this to 2, and the next load-more asks for 2.
     */
    private var page: Int = 1
    // the page the latest request asked for
    private var requestPage: Int = 1
    /**
     * Set to 1, 2 or 3 by the recommend, sales and price tabs respectively.
     */
    private var sortType = 1
    /**
     * Only the price tab changes this. It keeps its last value when another tab is chosen and is
     * sent with every request.
     */
    private var sortRole = 1
    /**
     * The last state reported by the app bar listener. banAppBarScroll reads it.
     */
    private var appBarStake: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(classifyName)

        // 搜索
        binding.edInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                // Restarting at page 1 makes the reply replace the list rather than append to it.
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        initClick()

        binding.rvList.adapter = courserAdapter
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.rvList, false)
        // Shown by the adapter whenever the main list holds no items.
        courserAdapter.setEmptyView(emptyView)

        // 事件监听
        binding.refreshLayout.setOnLoadMoreListener {
            // Asks for the current page, which the previous accepted reply has already advanced.
            loadData()
        }

        // 加载数据
        loadData()
    }

    private fun initClick() {
        // 条件筛选
        binding.tvSortByRecommend.setOnClickListener {
            // Tapping the tab that is already active only scrolls to the top and does not reload.
            if (sortType == 1) {
                binding.rvList.scrollToPosition(0)
                return@setOnClickListener
            }
            page = 1
            sortType = 1
            selectPrice = false
            binding.tvSortByRecommend.setTextColor(
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortBySales.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortBySales.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
            loadData()
        }
        binding.tvSortBySales.setOnClickListener {
            // Same rule as the recommend tab: a repeat tap only scrolls to the top.
            if (sortType == 2) {
                binding.rvList.scrollToPosition(0)
                return@setOnClickListener
            }
            selectPrice = false
            sortType = 2
            page = 1
            binding.tvSortBySales.setTextColor(
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )
            binding.tvSortBySales.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortByRecommend.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
            loadData()
        }
        // Unlike the other tabs, this one always reloads, because a repeat tap reverses the price
        // direction.
        binding.tvSortByPrice.clickWithTrigger(1000L) {
            binding.rvList.scrollToPosition(0)
            page = 1
            sortType = 3
            // Example with sortRole at 1: the first tap only selects the tab and keeps 1. The
            // second tap gives 2 with the show icon, and the third tap returns to 1.
            if (selectPrice) {
                if (sortRole == 1) {
                    sortRole = 2
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_show_menu_selected)
                } else {
                    sortRole = 1
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
                }
            } else {
                binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
            }
            selectPrice = true
            binding.tvSortByPrice.setTextColor(
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )
            binding.tvSortByPrice.typeface = Typeface.DEFAULT_BOLD
            binding.tvSortByRecommend.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT
            binding.tvSortBySales.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            binding.tvSortBySales.typeface = Typeface.DEFAULT
            loadData()
        }

        // Records each app bar state change so banAppBarScroll can tell whether the bar is
        // expanded.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                appBarStake = state
            }
        })


    }

    private fun loadData() {
        // 是否禁用拖动滑动
        if (page == 1) {
            // Passes true when the search box is blank. setNoMoreData(false) re-enables load-more
            // after an earlier last page disabled it.
            banAppBarScroll(binding.edInput.text.toString().trim().isEmpty())
            binding.refreshLayout.setNoMoreData(false)
        }

        val map = mutableMapOf<String, Any>()
        map.put("user_id", userId)
        map.put("role_type", roleType)
        // Recorded before the request so the observer can drop replies for any other page.
        requestPage = page
        map.put("page", page)
        map.put("sort_type", sortType)
        map.put("sort_role", sortRole)
        if (openIsChild) {
            map["category_sub_id"] = classifyId
        } else {
            map["category_id"] = classifyId
        }
        // The keyword is trimmed and is sent only when it is not blank.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            map["keyword"] = binding.edInput.text.toString().trim()
        }
        vm.getCourseList(map)
    }

    override fun startObserve() {
        vm.classifyList.observe(this) {
            // A reply for another page than the latest request asked for (a load-more still
            // pending when a sort or search restarted at page 1) belongs to the old list and is
            // dropped.
            it.success?.takeIf { bean -> bean.currentPage == requestPage }?.let { indexBean ->
                setIndexData(indexBean)

                // On the last page, the first-page case only disables load-more. A later page also
                // ends the pending load-more animation.
                if (indexBean.currentPage == indexBean.lastPage) {
                    //页面数等于总页数,加载完成，不能再继续加载
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Finishes only while loading, since first-page loads do not start the
                    // load-more animation.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                // Advanced after setIndexData, which relies on page still being 1 to choose
                // replace over append.
                page++
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }

            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败$error")
            }
            // When a reply has no success, any pending load-more ends as failed. Page is
            // unchanged, so the next load-more asks for the same page again.
            if (it.success == null && binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)

        }
    }

    /**
     * On page 1, replaces both lists and shows the recommendation block only if newCourseList is
     * non-empty. If newCourseList is null, the block and its adapter are left as they were. Later
     * pages only append bottomList to the main list.
     */
    private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
        if (page == 1) {
            indexBean.newCourseList?.let {
                binding.clNewCourseRecommend.isVisible(it.isNotEmpty())
                binding.rvNewCourseRecommend.adapter = newCourserAdapter
                newCourserAdapter.setNewInstance(it as MutableList<OnlineCourseItemBean>)

            }
            courserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            courserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        }
    }

    companion object {
        private const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
        private const val KEY_CLASSIFY_ID = "keyClassifyId"
        private const val KEY_CLASSIFY_NAME = "keyClassifyName"

        /**
         * Puts the three extras that the lazy properties above read back with matching types.
         */
        @JvmStatic
        fun start(context: Context, openIsChild: Boolean, classifyId: Int, classifyName: String) {
            context.startActivity(Intent(
                context,
                OnlineCourseListByClassifyActivity::class.java
            ).apply {
                putExtra(KEY_OPEN_IS_CHILD, openIsChild)
                putExtra(KEY_CLASSIFY_NAME, classifyName)
                putExtra(KEY_CLASSIFY_ID, classifyId)
            })
        }
    }

    /**
     * 禁用拖动列表,是否禁用
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        // Always scrolls the list to the top. When the app bar is expanded, a blank search keeps
        // it expanded and a keyword collapses it. In any other state, the bar is left alone.
        binding.rvList.scrollToPosition(0)
        if (appBarStake == AppBarStateChangeListener.State.EXPANDED) {
            binding.appBarLayout.setExpanded(isScroll)
        }
    }

}
