/*
 * Shows a paged list of booklists that the user can sort, search and refresh, opens a tapped one
 * in a web page, and sends the user to booklist creation or to login. Each request goes through
 * loadData, which builds the query from page, sortType and the search text and hands it to
 * vm.loadBookList. startObserve receives the result from vm.data, fills the adapter and advances
 * page. The page field is shared by all of these: refresh, search and a sort change reset it to 1,
 * and only a successful response increments it.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BooklistTeacher3Adapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 推荐书单更多界面  老师
 */
@AndroidEntryPoint
class TeacherBookListMoreActivity : Hilt_TeacherBookListMoreActivity() {

    /**
     * Sent as order_field. The sort click handlers change it and reset the highlight of the three
     * sort tabs to match.
     */
    private var sortType = 1 // 推荐 1 浏览 2 收藏 3
    private val vm: TeacherBookListMoreViewModel by viewModels()

    /**
     * Created on first use. A tap opens the item's title and the URL built from its id in
     * WebPageActivity.
     */
    private val adapter by lazy {
        BooklistTeacher3Adapter().apply {
            setOnItemClickListener { adapter, view, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    KtSettings.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
        }
    }
    /**
     * The next page to request. After a successful load it is one past the page that was just
     * shown, so load more can pass it unchanged.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.white)
            init()
        }
        //返回按钮关闭页面
        binding.topBar.setLeftBackImgClick { finish() }
        //搜索框的颜色
        binding.edSearch.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF2F3F7"))
            // The radius is cut to whole pixels before use. For example, density 2.75 gives 22.0
            // and not 22.0 plus a fraction.
            cornerRadius = (resources.displayMetrics.density * 8).toInt().toFloat()
        }
        binding.vRecommendShort.background = GradientDrawable().apply {
            setColor(color(this@TeacherBookListMoreActivity, R.color.app_color_main_theme))
            cornerRadius = (resources.displayMetrics.density * 1).toInt().toFloat()
        }
        binding.vBrowseShort.background = GradientDrawable().apply {
            setColor(color(this@TeacherBookListMoreActivity, R.color.app_color_main_theme))
            cornerRadius = (resources.displayMetrics.density * 1).toInt().toFloat()
        }
        binding.vCollectShort.background = GradientDrawable().apply {
            setColor(color(this@TeacherBookListMoreActivity, R.color.app_color_main_theme))
            cornerRadius = (resources.displayMetrics.density * 1).toInt().toFloat()
        }

        // Listeners and the adapter are set before the first loadData, so the first response has a
        // list to fill.
        initClick()
        // Load more does not change page, because the observer already advanced it.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.rvList.adapter = adapter
        loadData()

    }

    private fun initClick() {
        binding.tvSearch.setOnClickListener {
            // A blank or whitespace-only query is refused with a snackbar and is not requested.
            if (binding.edSearch.text.toString().trim().length > 0) {
                hideSoftInput(it)//关闭EditText输入键盘
                //搜索
                page = 1
                loadData()
            } else {
                Snackbar.make(it, "请输入要搜索的关键词哦!", Snackbar.LENGTH_LONG).show()
            }
        }
        // isLogin decides whether the user goes to the create screen or to login.
        binding.btnCreate.setOnClickListener {
            //新建书单
            //判断是否登录
            if (isLogin()) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        // Tapping the tab that is already selected does nothing. Otherwise the tab is highlighted,
        // the other two are greyed and page 1 is reloaded in the new order.
        binding.tvRecommendSort.setOnClickListener {
            if (sortType == 1) {
            } else {
                sortType = 1
                binding.tvRecommendSort.setTextColor(color(this, R.color.app_color_main_theme))
                binding.vRecommendShort.isVisible(true)
                binding.tvBrowseSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vBrowseShort.isVisible(false)
                binding.tvCollectSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vCollectShort.isVisible(false)
                // 重新加载数据
                page = 1
                loadData()
            }
        }
        binding.tvBrowseSort.setOnClickListener {
            if (sortType == 2) {
            } else {
                sortType = 2
                binding.tvBrowseSort.setTextColor(color(this, R.color.app_color_main_theme))
                binding.vBrowseShort.isVisible(true)
                binding.tvRecommendSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vRecommendShort.isVisible(false)
                binding.tvCollectSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vCollectShort.isVisible(false)
                // 重新加载数据
                page = 1
                loadData()
            }
        }
        binding.tvCollectSort.setOnClickListener {
            if (sortType == 3) {
            } else {
                sortType = 3
                binding.tvCollectSort.setTextColor(color(this, R.color.app_color_main_theme))
                binding.vCollectShort.isVisible(true)
                binding.tvRecommendSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vRecommendShort.isVisible(false)
                binding.tvBrowseSort.setTextColor(Color.parseColor("#FF252525"))
                binding.vBrowseShort.isVisible(false)
                // 重新加载数据
                page = 1
                loadData()
            }
        }
    }

    override fun startObserve() {
        // A response may carry a success, a tip error and an error. Each present part is handled
        // in turn.
        vm.data.observe(this) { resource ->
            resource.success?.let { pageBean ->
                if (page == 1) {
                    // A first-page result replaces the whole list and clears any earlier
                    // no-more-data flag, so a new sort or search can page again.
                    adapter.setNewInstance(pageBean.data as MutableList<RecommendBookListItemBean>)
                    binding.refreshLayout.setNoMoreData(false)
                    // The refresh indicator is finished only when a pull-to-refresh is running.
                    // Loads started by search or a sort change skip this.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // 正在刷新
                        if (page >= pageBean.last_page) {
                            // page is compared before it is incremented. With last_page 3, loading
                            // page 3 gives 3 >= 3, so paging stops, and page becomes 4.
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    // Later pages are appended to the rows already in the list.
                    adapter.addData(pageBean.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // 正在加载更多
                        if (page >= pageBean.last_page) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // 更新page 页码
                page++
            }
            // A tip message is shown as it is, apart from any error.
            resource.tipErrorMsg?.let { tipError ->
                toast(tipError)
            }
            // page is not incremented on failure, so the next refresh or load more requests the
            // same page again.
            resource.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错$error")
                // Both indicators are failed because the request could have come from either a
                // refresh or a load more.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Builds the request from the current page, sortType and search text.
     */
    private fun loadData() {
        val params: MutableMap<String, Any> = mutableMapOf(
            "user_id" to userId, "role_typ" to roleType, "page" to page,
            "order_field" to sortType
        )
        // The keyword is read from the field on every request, not only when search is tapped.
        // Sort changes and load more also filter by whatever text is typed.
        if (binding.edSearch.text.toString().trim().length > 0) {
            params["keywords"] = binding.edSearch.text.toString().trim()
        }
        // The result comes back through vm.data to the observer in startObserve.
        vm.loadBookList(params)
    }


}
