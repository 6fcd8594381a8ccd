/*
 * Shows the online course home page: a featured carousel, a category grid with an extra "全部"
 * entry, a new-course list and a paged list of all courses that can be sorted by recommendation,
 * sales or price. Sort clicks and load-more both call loadData, which sends the current page, sort
 * type and direction to the view model. The observer in startObserve renders each response through
 * setIndexData and then advances page. The fields page, sortType, sortRole and selectPrice are
 * shared by these paths, and every sort change resets page to 1 so the next response replaces the
 * lists instead of appending to them.
 */
package com.fenvonix.student.ui.activity.online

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
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ActivityOnlineCoursesIndexBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.widget.recyclerview.OnlineCourseListDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 在线课程首页
 */
@AndroidEntryPoint
class OnlineCoursesIndexActivity : Hilt_OnlineCoursesIndexActivity<ActivityOnlineCoursesIndexBinding>() {
    /**
     * Created lazily, so it exists only once a first-page response carries a non-null recommend
     * list.
     */
    private val featuredAdapter by lazy {
        OnlineCourseFeaturedAdapter(object : OnlineCourseFeaturedAdapter.OnItemClickListener {
            override fun onItemClick(item: OnlineCourseItemBean) {
                //跳转详情页面
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        })
    }
    /**
     * Attached to rvNewCourseRecommend only in setIndexData, and only when the new-course list is
     * non-null.
     */
    private val newCourserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                getItem(position).run {
                    OnlineCourseDetailsActivity.start(context, id, title)
                }
            }
        }
    }
    /**
     * Built eagerly rather than lazily. An item with id 0 is the "全部" entry that setIndexData
     * appends, and it opens the full category page. Any other id opens the course list for that
     * category.
     */
    private val classifyAdapter =
        CommonClassifyAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (this.getItem(position).id == 0) {
                    //点击全部
                    Log.e(TAG, "点击全部")
                    startActivity(Intent(context, OnlineCourseClassifyActivity::class.java))
                    return@setOnItemClickListener
                }
                Log.e(TAG, "跳转分类页面")
                OnlineCourseListByClassifyActivity.start(context, false, this.getItem(position).id,this.getItem(position).title)
            }
        }
    /**
     * The only adapter attached in initRv, so the bottom list and its empty view exist before any
     * data arrives.
     */
    private val allCourserAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { adapter, view, position ->
                Log.e(TAG,"点击"+position +" ")
                getItem(position).run {
                    OnlineCourseDetailsActivity.start(context, id, title)
                }
            }
        }
    }
    private val vm by viewModels<OnlineCourseIndexViewModel>()
    //页数
    private var page = 1
    //排序内容 1.推荐默认顺序 2.销量 3.价格
    private var sortType = 1
    //排序角度 1正序 2逆序
    private var sortRole = 1
    //是否选中了价格
    private var selectPrice = false

    /**
     * The first loadData call uses the initial field values: page 1, recommended order, ascending.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search,
            R.id.top_bar_right_more2
        ).setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.TRAIN.typeId)
        }

        initRv()
        initView()
        loadData()
    }

    /**
     * 初始化 view
     */
    private fun initView() {
        // 排序 推荐顺序
        binding.tvSortByRecommend.setOnClickListener {
            // Tapping the sort that is already active only scrolls to the top and does not request
            // again.
            if (sortType == 1) {
                binding.rvOnlineAll.scrollToPosition(0)
                return@setOnClickListener
            }
            // Resetting page makes the observer treat the response as page 1, which rebuilds the
            // sections and replaces the bottom list.
            page = 1
            sortType = 1
            // Clearing selectPrice makes the next price tap start again from ascending order.
            selectPrice = false
            // 选中改变字体颜色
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
            // Restores the unselected arrow on the price header.
            binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)

            loadData()
        }
        // 销量
        binding.tvSortBySales.setOnClickListener {
            // Same rule as the recommend header: a repeated tap only scrolls to the top.
            if (sortType == 2) {
                binding.rvOnlineAll.scrollToPosition(0)
                return@setOnClickListener
            }

            selectPrice = false
            sortType = 2
            page = 1
            // 选中改变字体颜色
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
        // 价格
        binding.tvSortByPrice.setOnClickListener {
            // Price has no early return, because each repeated tap flips the direction and
            // reloads.
            binding.rvOnlineAll.scrollToPosition(0)
            page = 1
            sortType = 3
            // 第一次不一样 需要正序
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
            selectPrice = true
            // 选中改变字体颜色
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

        // Pull-to-refresh is off, so only load-more calls loadData here. It uses the page value
        // the observer already advanced.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * 初始化 recyclewView
     */
    private fun initRv() {
        //全部分类
        binding.rvClassify.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                DisplayUtil.dp2px(
                    context,
                    4f
                ), 4
            )
        )
        //新课推荐
        binding.rvNewCourseRecommend.addItemDecoration(
            OnlineCourseListDecoration()
        )
        //全部课程
        binding.rvOnlineAll.addItemDecoration(
            OnlineCourseListDecoration()
        )
        binding.rvOnlineAll.adapter = allCourserAdapter

    }

    /**
     * 获取首页数据
     */
    private fun loadData() {
        // Request parameters. sort_type and sort_role come straight from the header state: type 1,
        // 2 or 3 and direction 1 or 2.
        val map = mutableMapOf<String, Any?>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["page"] = page
        map["sort_type"] = sortType
        map["sort_role"] = sortRole
        vm.getHomepageData(map)
    }


    override fun startObserve() {
        // Runs for every view-model emission. Success, tip and error parts are each handled when
        // they are non-null.
        vm.indexData.observe(this) { data ->
            data.success?.let { indexBean ->
                setIndexData(indexBean)
                // Equal page numbers mean nothing is left to load. On page 1 no load-more is
                // running, so only the flag is set. On later pages finishLoadMoreWithNoMoreData
                // also stops the running footer.
                if (indexBean.currentPage == indexBean.lastPage) {
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Clears an earlier "no more data" state, for example after re-sorting a list
                    // that had reached its end.
                    binding.refreshLayout.setNoMoreData(false)
                    // finishLoadMore is only needed when a load-more started this request, not
                    // after a sort click.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                // Incremented after rendering so setIndexData still sees the page this response
                // belongs to. Example: the page 1 response replaces the list, page becomes 2, and
                // the next load-more requests page 2 and appends.
                page++
            }
            // The server-supplied tip is shown as is.
            data.tipErrorMsg?.let {
                toast(it)
            }
            // page is not advanced here, so a retried load-more asks for the same page.
            // finishLoadMore(false) marks the footer as failed.
            data.errorMsg?.let { error ->
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败${error}")
            }
        }
    }

    /**
     * 显示首页数据
     */
    private fun setIndexData(
        indexBean: OnlineCourseHomePageBean
    ) {
        // Only page 1 rebuilds the header sections. Later pages only append to the bottom list.
        if (page == 1) {
            //热门推荐推荐数据
            binding.rvFeatured.isVisible(!indexBean.cxgRecommendList.isNullOrEmpty())
            indexBean.cxgRecommendList?.let {
                featuredAdapter.setMData(it as MutableList<OnlineCourseItemBean>)
                binding.rvFeatured.adapter = featuredAdapter
                // Auto-scrolling starts only with more than two items, so a carousel of one or two
                // items stays still.
                if (featuredAdapter.mData.size > 2) {
                    binding.rvFeatured.start()
                }
            }
            // 全部分类数据显示
            binding.rvClassify.isVisible(!indexBean.classifyList.isNullOrEmpty())
            indexBean.classifyList?.let {
                binding.rvClassify.adapter = classifyAdapter
                classifyAdapter.setNewInstance(it as MutableList<CommonClassifyItemBean>)
                // The appended item's id 0 is the value the classify click handler checks to open
                // the full category page.
                classifyAdapter.addData(CommonClassifyItemBean(0, "全部"))
            }
            // 新课推荐
            binding.clNewCourseRecommend.isVisible(!indexBean.newCourseList.isNullOrEmpty())
            indexBean.newCourseList?.let {
                binding.rvNewCourseRecommend.adapter = newCourserAdapter
                newCourserAdapter.setNewInstance(it as MutableList<OnlineCourseItemBean>)
            }
            // Replaces the bottom list, so a re-sort never mixes results from the old order with
            // the new one.
            allCourserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            // Appends the next page under the rows already shown.
            allCourserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the featured carousel's auto-scrolling when the screen is destroyed.
        binding.rvFeatured.stop()
    }


}
