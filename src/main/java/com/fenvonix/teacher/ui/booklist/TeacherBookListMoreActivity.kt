/*
 * Shows a paged, sortable, searchable list of teacher book lists and opens a tapped item in a web
 * page. Every request goes through loadData, which builds parameters from page, sortType and the
 * search text and passes them to the view model. The reply comes back through vm.data, which
 * startObserve observes. Refresh, search and sort changes reset page to 1 before loading,
 * load-more leaves it as is, and each successful reply advances it by one. The first page replaces
 * the adapter's items and later pages are appended.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherBookListMoreBinding
import com.fenvonix.teacher.adapter.BooklistTeacher3Adapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.color_252525
import com.drarero.base.ext.color_f2f3f7
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp8
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.scwang.smart.refresh.layout.constant.RefreshState

import dagger.hilt.android.AndroidEntryPoint

/**
 * 教师书单 -- 更多书单
 */
@PageName("教师书单更多")
@AndroidEntryPoint
class TeacherBookListMoreActivity : Hilt_TeacherBookListMoreActivity<ActivityTeacherBookListMoreBinding>() {
    /**
     * getItem(position) is read when the click happens, so it reflects the list after any later
     * refresh or append; the item's title and a URL built from its id are passed to
     * WebPageActivity.
     */
    private val adapter by lazy {
        BooklistTeacher3Adapter().apply {
            //书单点击
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    AppSkipUrlUtil.getBookListUrl(getItem(position).id),
                    true, true
                )
            }
        }
    }
    private val vm: TeacherBookListMoreViewModel by viewModels()

    //排序 1推荐 2浏览排序 3收藏量排序
    private var sortType: Int = 1

    /**
     * Holds the next page to request. After page 2 has loaded it holds 3.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "教师书单"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.edSearch.setRoundRectBg(color_f2f3f7, dp8)
        binding.vRecommendShort.setRoundRectBg(color(R.color.app_color_main_theme), dp1)
        binding.vBrowseShort.setRoundRectBg(color(R.color.app_color_main_theme), dp1)
        binding.vCollectShort.setRoundRectBg(color(R.color.app_color_main_theme), dp1)

        initClick()

        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // The reset makes the reply take the replace branch in startObserve instead of
            // appending.
            page = 1
            loadData()
        }

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvList.adapter = adapter

        loadData()
    }

    private fun initClick() {
        //搜索
        binding.tvSearch.setOnClickListener {
            // Blank or whitespace-only input only shows a toast and sends no request.
            if (binding.edSearch.text.toString().trim().isNotEmpty()) {
                it.hideSoftInput()
                page = 1
                loadData()
            } else {
                toast("请输入要搜索的关键词哦!")
            }
        }

        //新建书单
        binding.btnCreate.setOnClickListener {
            // If no login flag is stored (the default is false), the button opens LoginActivity
            // instead of the create screen.
            if (KVManager.getBoolean(
                    "login_state", false
                )
            ) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        //推荐排序
        binding.tvRecommendSort.setOnClickListener {
            // Tapping the active sort does nothing, which avoids a duplicate reload. The three
            // sort handlers mirror each other: each highlights its own tab and underline and
            // resets the other two.
            if (sortType == 1) return@setOnClickListener
            sortType = 1
            binding.tvRecommendSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vRecommendShort.isVisible(true)

            binding.tvBrowseSort.setTextColor(color_252525)
            binding.vBrowseShort.isVisible(false)

            binding.tvCollectSort.setTextColor(color_252525)
            binding.vCollectShort.isVisible(false)
            page = 1
            loadData()
        }

        //浏览排序
        binding.tvBrowseSort.setOnClickListener {
            if (sortType == 2) return@setOnClickListener
            sortType = 2
            binding.tvBrowseSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vBrowseShort.isVisible(true)

            binding.tvRecommendSort.setTextColor(color_252525)
            binding.vRecommendShort.isVisible(false)

            binding.tvCollectSort.setTextColor(color_252525)
            binding.vCollectShort.isVisible(false)
            page = 1
            loadData()
        }

        //收藏量排序
        binding.tvCollectSort.setOnClickListener {
            if (sortType == 3) return@setOnClickListener
            sortType = 3
            binding.tvCollectSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vCollectShort.isVisible(true)

            binding.tvRecommendSort.setTextColor(color_252525)
            binding.vRecommendShort.isVisible(false)

            binding.tvBrowseSort.setTextColor(color_252525)
            binding.vBrowseShort.isVisible(false)
            page = 1
            loadData()
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // success, tipErrorMsg and errorWithCode are checked independently, so a result that
            // carries more than one runs every matching branch.
            it.success?.let { data ->
                if (page == 1) {
                    adapter.setNewInstance(data.records)
                    binding.refreshLayout.setNoMoreData(false)

                    // The refresh is only finished when a pull-to-refresh animation is running,
                    // not for the initial load or for loads started by a search or a sort change.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // page is still the page just received here. With pageCount 3, page 1
                        // gives 1 < 3, so more can load. When page 3 arrives, 3 < 3 fails and the
                        // footer shows that there is no more data.
                        if (page < data.pageCount) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    data.records?.let { list -> adapter.addData(list) }

                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < data.pageCount) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                // page advances only on success, so a failed load-more asks for the same page
                // again.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // Both finish calls are made because the error may belong to either a refresh or a
                // load-more.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试 ${error.msg}")
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }


    private fun loadData() {
        var map = mutableMapOf<String, Any>()

        map["page"] = page
        map["order_field"] = sortType
        // The trimmed search text is read on every load, so refresh and paging keep the current
        // filter. The keywords key is left out when the text is blank.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            map["keywords"] = binding.edSearch.text.toString().trim()
        }

        // Kotlin's map plus returns a new map, and on a shared key the value from the default
        // parameter map wins.
        vm.loadBookList(map + AppSettings.getDefaultParamMap())
    }
}
