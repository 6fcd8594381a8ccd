/*
 * The activity shows an online course home page with a featured carousel, a category grid, a list
 * of new courses and a paged list of all courses that can be sorted by recommendation, sales or
 * price. Sort tabs and load-more set page, sortType and sortRole, then call loadData, which sends
 * them to the view model. startObserve gets the result, fills the lists through setIndexData,
 * updates the refresh layout's no-more-data state and advances page. page must be 1 before
 * loadData for a fresh list, because setIndexData replaces content only on page 1 and otherwise
 * appends.
 */
package com.fenvonix.student.ui.online

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CommonClassifyAdapter
import com.fenvonix.student.adapter.OnlineCourseFeaturedAdapter
import com.fenvonix.student.adapter.OnlineCourseListAdapter
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.config.CxStatisticsUtils
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ActivityOnlineCoursesIndexBinding
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.widget.recyclerview.OnlineCourseListDecoration
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCoursesIndexActivity : Hilt_OnlineCoursesIndexActivity<ActivityOnlineCoursesIndexBinding>() {

    /**
     * True only while the price tab is active. It decides whether the next price tap flips the
     * direction or starts again at sortRole 1. The recommend and sales tabs clear it.
     */
    private var selectPrice: Boolean = false

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            this.finish()
        }

        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
            .setOnClickListener {
                //搜索
                SearchV2Activity.startSearchResultActivity(context = context, typeName = SearchTypeEnum.TRAIN.typeId)
            }
        // initRv attaches allCourserAdapter to rvOnlineAll before the first request is sent.
        initRv()
        initView()
        loadData()
        // PAGE_CODE is reported once each time the screen is created.
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    private fun initView() {
        binding.tvSortByRecommend.setOnClickListener {
            // Tapping the tab that is already active only scrolls to the top and sends no request.
            // sortRole is not reset here, so it keeps its last price value and is sent along with
            // sortType 1.
            if (sortType == 1) {
                binding.rvOnlineAll.scrollToPosition(0)
                return@setOnClickListener
            }
            // Resetting to page 1 makes setIndexData replace every section instead of appending to
            // the bottom list.
            page = 1
            sortType = 1
            selectPrice = false
            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT_BOLD

            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT

            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT
            // Puts the price arrow back to its unselected icon.
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
            loadData()
        }

        binding.tvSortBySales.setOnClickListener {
            if (sortType == 2) {
                binding.rvOnlineAll.scrollToPosition(0)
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
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
            loadData()
        }

        // The first tap on price sorts ascending and only selects price. Each later tap
        // while price stays selected flips sortRole between 1 and 2 and swaps the arrow icon.
        // Unlike the other tabs, a re-tap always reloads from page 1.
        binding.tvSortByPrice.setOnClickListener {
            binding.rvOnlineAll.scrollToPosition(0)
            page = 1
            sortType = 3
            // Worked example: coming from the sales tab, selectPrice is false, so sortRole becomes
            // 1. A second tap sets it to 2, and a third sets it back to 1.
            if (selectPrice) {
                if (sortRole == 1) {
                    sortRole = 2
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_show_menu_selected)
                } else {
                    sortRole = 1
                    binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
                }
            } else {
                sortRole = 1
                binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
            }

            // Set after the branch so the check above sees the state from before this tap.
            selectPrice = true
            binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSortByPrice.typeface = Typeface.DEFAULT_BOLD

            binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortByRecommend.typeface = Typeface.DEFAULT

            binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvSortBySales.typeface = Typeface.DEFAULT
            loadData()
        }

        // Pull-to-refresh is off, so load-more is the only gesture. It requests whatever page
        // holds, which startObserve has already advanced after the last successful response.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * 推荐课程
     */
    private val featuredAdapter: OnlineCourseFeaturedAdapter by lazy {
        // Created lazily on the first page-1 result that carries featured items.
        OnlineCourseFeaturedAdapter(object : OnlineCourseFeaturedAdapter.OnItemClickListener {
            override fun onItemClick(item: OnlineCourseItemBean) {
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        })
    }

    /**
     * 最新电子书推荐列表
     */
    private val newCourserAdapter: OnlineCourseListAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                OnlineCourseDetailsActivity.start(adapter.context, getItem(position).id, getItem(position).title)
            }
        }
    }

    /**
     * 分类列表
     */
    private val classifyAdapter: CommonClassifyAdapter =
        CommonClassifyAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (getItem(position).id == 0) {
                    Log.e(TAG, "点击全部")
                    startActivity(Intent(adapter.context, OnlineCourseClassifyActivity::class.java))
                } else {
                    Log.e(TAG, "跳转分类页面")
                    OnlineCourseListByClassifyActivity.start(
                        adapter.context,
                        false,
                        getItem(position).id,
                        getItem(position).title
                    )
                }
            }
        }

    /**
     * 电子书 首页全部列表
     */
    private val allCourserAdapter: OnlineCourseListAdapter by lazy {
        OnlineCourseListAdapter().apply {
            // The empty view appears when the bottom list has no items.
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG, "点击${position} ")
                OnlineCourseDetailsActivity.start(adapter.context, getItem(position).id, getItem(position).title)
            }
        }
    }

    private fun initRv() {
        //课程分类
        binding.rvClassify.addItemDecoration(
            GridLayoutSpaceItemDecoration(spaceX = (4 * context.resources.displayMetrics.density).toInt(), verticality = 4)
        )

        //最新电子书推荐
        binding.rvNewCourseRecommend.addItemDecoration(OnlineCourseListDecoration())

        //电子书-首页全部列表
        binding.rvOnlineAll.addItemDecoration(OnlineCourseListDecoration())
        binding.rvOnlineAll.adapter = allCourserAdapter
    }

    private val vm by viewModels<OnlineCourseIndexViewModel>()

    /**
     * The next page to request. It starts at 1 and grows by one after each successful response.
     */
    private var page = 1
    /**
     * Set by the tab handlers: 1 for recommendation, 2 for sales, 3 for price.
     */
    private var sortType = 1
    /**
     * Only the price tab changes this, to 1 or 2. The value is sent with every request.
     */
    private var sortRole = 1

    private fun loadData() {
        // The request reflects the state fields at the moment of the call, so callers must set
        // page and the sort fields first.
        val params = mutableMapOf<String, Any>()
        params["user_id"] = userId
        params["role_type"] = roleType
        params["page"] = page
        params["sort_type"] = sortType
        params["sort_role"] = sortRole
        vm.getHomepageData(params)
    }

    override fun startObserve() {
        // Each result may carry success data, a message meant for the user, or an error. Each part
        // that is present is handled in turn.
        vm.indexData.observe(this) {
            it.success?.let { indexBean ->
                setIndexData(indexBean)
                // Example: with lastPage 3, the response for page 3 ends load-more with no more
                // data. If the first page is already the last, the layout is only flagged, because
                // no load-more animation is running yet.
                if (indexBean.currentPage == indexBean.lastPage) {
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Turns load-more back on after an earlier no-more-data state, such as one
                    // left over from a previous sort order.
                    binding.refreshLayout.setNoMoreData(false)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                // Incremented only after setIndexData, which needs the page that was just
                // requested.
                page++

            }
            // On failure page is not advanced, so the next load-more retries the same page.
            // finishLoadMore(false) marks the attempt as failed.
            it.tipErrorMsg?.let { msg ->
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(msg)
            }
            it.errorMsg?.let { error ->
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                // A raw error is not shown to the user. A generic message is shown instead, and
                // the details go to the log.
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败${error}")
            }
        }
    }

    private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
        // Page 1 rebuilds every section. Later pages only append to the bottom list.
        if (page == 1) {
            //电子书精选推荐
            binding.rvFeatured.isVisible(!indexBean.cxgRecommendList.isNullOrEmpty())
            indexBean.cxgRecommendList?.let {
                featuredAdapter.mData = it as MutableList<OnlineCourseItemBean>
                binding.rvFeatured.adapter = featuredAdapter
                // The carousel is started only when there are more than two featured items.
                if (featuredAdapter.mData.size > 2)
                    binding.rvFeatured.start()
            }

            //电子书分类
            binding.rvClassify.isVisible(!indexBean.classifyList.isNullOrEmpty())
            indexBean.classifyList?.let {
                binding.rvClassify.adapter = classifyAdapter
                classifyAdapter.setNewInstance(it as MutableList<CommonClassifyItemBean>)
                // The "全部" entry with id 0 is added after the server's categories, and the click
                // handler looks for it by that id.
                classifyAdapter.addData(
                    CommonClassifyItemBean(
                        id = 0, title = "全部"
                    )
                )
            }

            //最新电子书推荐
            binding.clNewCourseRecommend.isVisible(!indexBean.newCourseList.isNullOrEmpty())
            indexBean.newCourseList?.let {
                binding.rvNewCourseRecommend.adapter = newCourserAdapter
                newCourserAdapter.setNewInstance(it as MutableList<OnlineCourseItemBean>)
            }

            //电子书-所有列表data
            allCourserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            allCourserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel that setIndexData may have started.
        binding.rvFeatured.stop()
    }

    companion object {
        /**
         * Page identifier sent to CxStatisticsUtils when the screen opens.
         */
        private const val PAGE_CODE = "e39e47b48f43434585eaca0d9452abfb"
    }
}
