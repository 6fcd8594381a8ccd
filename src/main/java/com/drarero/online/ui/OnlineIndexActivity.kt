/*
 * Online course home page: a featured carousel, a category grid, a new-course row and a paged list
 * of all courses with three sort buttons. loadData sends page, sortType and sortRole plus the
 * default parameters to the view model. The indexData observer passes each success to setIndexData
 * and then advances page. A page-1 reply rebuilds every section and replaces the bottom list,
 * while later pages only append to it. Sort clicks reset page to 1 before loading, and load-more
 * continues from the advanced page.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOnlineCoursesIndexBinding
import com.fenvonix.teacher.adapter.CommonClassifyAdapter
import com.fenvonix.teacher.adapter.OnlineCourseFeaturedAdapter
import com.fenvonix.teacher.adapter.OnlineCourseListAdapter
import com.fenvonix.teacher.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.widget.recyclerview.OnlineCourseListDecoration
import com.drarero.model.OnlineCourseItemBean
import com.cyronia.base.ext.dp4
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineIndexActivity :
    Hilt_OnlineIndexActivity<ActivityOnlineCoursesIndexBinding>() {

    //========精选适配器=============
    private val featuredAdapter by lazy {
        // Tapping a featured course opens its details page.
        OnlineCourseFeaturedAdapter(object : OnlineCourseFeaturedAdapter.OnItemClickListener {
            override fun onItemClick(item: OnlineCourseItemBean) {
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        })
    }

    //========新课推荐适配器========
    private val newCourserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).let {
                    OnlineCourseDetailsActivity.start(context, it.id, it.title)
                }
            }
        }
    }

    //========分类包============
    private val classifyAdapter = CommonClassifyAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position).id == 0) {
                Log.e(TAG, "点击全部")
                val intent = Intent(context, OnlineAllClassifyActivity::class.java)
                startActivity(intent)
            } else {
                Log.e(TAG, "跳转分类页面")
                OnlineClassifyListActivity.start(
                    context,
                    false,
                    getItem(position).id,
                    getItem(position).title
                )
            }
        }
    }

    //========全部课程========
    private val allCourserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            // Shows the empty layout while the list has no items.
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG, "点击$position ")
                getItem(position).let {
                    OnlineCourseDetailsActivity.start(context, it.id, it.title)
                }
            }
        }
    }

    //统计页面code
    companion object {
        /**
         * Sent to CxStatisticsUtils.sendEnterViewData once in each mOnCreate.
         */
        private const val PAGE_CODE = "e39e47b48f43434585eaca0d9452abfb"
    }

    private val vm: OnlineViewModel by viewModels()
    /**
     * Next page to request; the observer increments it after each successful reply.
     */
    private var page = 1

    //排序类型 1-智能排序2-热销排序3-价格排序
    private var sortType: Int = 1

    //价格排序方向 1或2
    private var sortRole: Int = 1
    /**
     * True while the price sort is active. A price click then flips sortRole, and the other sort
     * buttons clear it.
     */
    private var selectPrice = false
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The search button opens the search page with the TRAIN search type.
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search, R.id.top_bar_right_more2
        ).setOnClickListener {
            SearchTempPageActivity.startSearchResultActivity(
                context,
                SearchTypeEnum.TRAIN.typeId
            )
        }
        // initRv attaches the list adapter and initView registers the listeners before the first
        // load is sent.
        initRv()
        initView()
        loadData()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    private fun initView() {
        // 智能排序
        binding.tvSortByRecommend.setOnClickListener {
            // Re-tapping the active sort only scrolls to the top and sends no request.
            if (sortType == 1) {
                binding.rvOnlineAll.scrollToPosition(0)
                return@setOnClickListener
            }
            page = 1
            sortType = 1
            selectPrice = false
            binding.tvSortByRecommend.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT_BOLD

            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT

            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            // The price arrow goes back to the unselected icon.
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
            loadData()
        }
        // 热销排序
        binding.tvSortBySales.setOnClickListener {
            if (sortType == 2) {
                binding.rvOnlineAll.scrollToPosition(0)
                return@setOnClickListener
            }
            selectPrice = false
            sortType = 2
            page = 1

            binding.tvSortBySales.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvSortBySales.typeface = Typeface.DEFAULT_BOLD

            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT

            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)

            loadData()
        }
        // 价格排序
        binding.tvSortByPrice.setOnClickListener {
            binding.rvOnlineAll.scrollToPosition(0)
            page = 1
            sortType = 3

            // The first price click after another sort reuses the stored sortRole; later clicks
            // flip it between 1 and 2, and every price click reloads from page 1. Example: with
            // sortRole 1, a click loads with 1 and the next click loads with 2.
            if (selectPrice) {
                if (sortRole == 1) {
                    sortRole = 2
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_show_menu_selected)
                } else {
                    sortRole = 1
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
                }
            } else {
                binding.tvSortByPrice.setRightDrawable(
                    if (sortRole == 1) R.mipmap.ic_close_menu_select else R.mipmap.ic_show_menu_selected
                )
            }
            selectPrice = true

            binding.tvSortByPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvSortByPrice.typeface = Typeface.DEFAULT_BOLD

            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT

            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT

            loadData()
        }
        // Pull-to-refresh is off, so the layout only drives load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun initRv() {
        binding.rvClassify.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                dp4.toInt(),
                4
            )
        )
        binding.rvNewCourseRecommend.addItemDecoration(OnlineCourseListDecoration())
        binding.rvOnlineAll.addItemDecoration(
            OnlineCourseListDecoration()
        )
        binding.rvOnlineAll.adapter = allCourserAdapter
    }

    private fun loadData() {
        // The request carries no keyword or category. The default map is the right operand of
        // plus, so it overrides any key the two maps share.
        val map = mapOf(
            "page" to page,
            "sort_type" to sortType,
            "sort_role" to sortRole
        )
        vm.getHomepageData(map + KtSettings.defaultParamMap)
    }

    override fun startObserve() {
        vm.indexData.observe(this) { model ->
            model.success?.let {
                //设置页面数据
                setIndexData(it)
                //是否是最后一页
                if (it.currentPage == it.lastPage) {
                    //数据不足一页,暂无更多数据
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Load-more is finished only when one is running, and the no-more flag is
                    // cleared on every reply that is not the last page.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.refreshLayout.setNoMoreData(false)
                }
                // Only successes advance the page, so a failed load-more retries the same page.
                page++
            }
            model.tipErrorMsg?.let {
                // A failed load-more is closed as failed so the footer stops spinning.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(it)
            }
            model.errorWithCode?.let {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast("请求出错,请稍后重试")
                // The details go to the log; the user sees only the fixed toast.
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }
        }
    }

    /**
     * 设置首页数据
     */
    private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
        // page still equals this reply's page here, because the observer increments it afterwards.
        if (page == 1) {
            //精选列表
            binding.rvFeatured.isVisible(
                !(indexBean.cxgRecommendList.isNullOrEmpty())
            )
            indexBean.cxgRecommendList?.let {
                featuredAdapter.mData = it as MutableList<OnlineCourseItemBean>
                binding.rvFeatured.adapter = featuredAdapter
                // The carousel's start is called only with more than two items, and onDestroy
                // calls stop.
                if (featuredAdapter.mData.size > 2) {
                    binding.rvFeatured.start()
                }
            }
            //分类列表
            binding.rvClassify.isVisible(
                !(indexBean.classifyList.isNullOrEmpty())
            )
            indexBean.classifyList?.let {
                binding.rvClassify.adapter = classifyAdapter
                classifyAdapter.setNewInstance(it as MutableList<CommonClassifyItemBean>)
                // Appends the 全部 item with id 0 that the classify click handler recognises. If the
                // server list is empty, the grid stays hidden even though this item exists.
                classifyAdapter.addData(CommonClassifyItemBean(0, "全部"))
            }
            //新课推荐
            binding.clNewCourseRecommend.isVisible(
                !(indexBean.newCourseList.isNullOrEmpty())
            )
            indexBean.newCourseList?.let {
                binding.rvNewCourseRecommend.adapter = newCourserAdapter
                newCourserAdapter.setNewInstance(it as MutableList<OnlineCourseItemBean>)
            }
            // Replaces the bottom list; later pages append through addData.
            allCourserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            allCourserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.rvFeatured.stop()
    }
}
