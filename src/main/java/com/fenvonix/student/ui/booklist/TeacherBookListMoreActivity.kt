/*
 * Shows a paged, searchable list of teacher book lists with three sort tabs, fed by
 * TeacherBookListMoreViewModel. The first load, pull-to-refresh, load-more, search and sort
 * changes all call loadData, which sends the current page, sort type and search text to the view
 * model. The view model's data LiveData delivers each response to startObserve, which replaces or
 * appends items and closes whichever refresh gesture is running. The page counter is shared
 * between these paths: actions that restart the list set it to 1 before calling loadData, and it
 * advances only after a successful response.
 */
package com.fenvonix.student.ui.booklist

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
import com.fenvonix.student.databinding.ActivityTeacherBookListMoreBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.color
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeacherBookListMoreActivity : Hilt_TeacherBookListMoreActivity<ActivityTeacherBookListMoreBinding>() {

    /**
     * Number of the next page to request. It starts at 1 and is reset to 1 by refresh, search and
     * sort changes.
     */
    private var page = 1

    private val adapter: BooklistTeacher3Adapter by lazy {
        BooklistTeacher3Adapter().apply {
            // Opens the tapped book list as a web page, titled with the item's title and loaded
            // from the URL built from the item's id.
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(context, getItem(position).title, KtSettings.getBookListUrl(getItem(position).id), true, true)
            }
        }
    }

    /**
     * 排序方式
     * 1 推荐书单
     * 2 浏览书单
     * 3 收藏书单
     */
    private var sortType = 1

    private val vm: TeacherBookListMoreViewModel by viewModels()

    /**
     * Sets up the views and listeners, then requests page 1 so the list fills on open.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.white)
            .init()

        binding.topBar.setLeftBackImgClick { finish() }

        binding.edSearch.background = roundRectDrawable(Color.parseColor("#FFF2F3F7"), 8)

        // The three sort-tab underlines share one style, and initClick shows only the one under
        // the selected tab.
        binding.vRecommendShort.background = roundRectDrawable(color(R.color.app_color_main_theme), 1)
        binding.vBrowseShort.background = roundRectDrawable(color(R.color.app_color_main_theme), 1)
        binding.vCollectShort.background = roundRectDrawable(color(R.color.app_color_main_theme), 1)

        initClick()

        // Load-more does not touch page, so it requests the page after the last one that
        // succeeded.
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

    // 纯色圆角背景, 圆角半径以 dp 为单位
    private fun roundRectDrawable(color: Int, radiusDp: Int): GradientDrawable {
        // The radius is cut to whole pixels. For example, at density 2.75, 8 dp gives 22 px and 1
        // dp gives 2 px.
        val radius = (resources.displayMetrics.density * radiusDp).toInt().toFloat()
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }

    private fun initClick() {
        binding.tvSearch.setOnClickListener {
            // A blank or whitespace-only keyword sends no request and shows a hint instead.
            if (binding.edSearch.text.toString().trim().isNotEmpty()) {
                it.hideSoftInput()
                page = 1
                loadData()
            } else {
                Snackbar.make(it, "请输入要搜索的关键词哦!", Snackbar.LENGTH_LONG).show()
            }
        }
        binding.btnCreate.setOnClickListener {
            // Logged-in users go to the create screen, and everyone else goes to login.
            if (isLogin()) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        binding.tvRecommendSort.setOnClickListener {
            // Tapping the tab that is already selected is ignored, so it sends no duplicate
            // request.
            if (sortType == 1) return@setOnClickListener
            sortType = 1
            binding.tvRecommendSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vRecommendShort.isVisible(true)

            binding.tvBrowseSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vBrowseShort.isVisible(false)

            binding.tvCollectSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vCollectShort.isVisible(false)
            // Changing the sort restarts the list from the first page, and the current search text
            // is kept.
            page = 1
            loadData()
        }
        binding.tvBrowseSort.setOnClickListener {
            if (sortType == 2) return@setOnClickListener
            sortType = 2
            binding.tvBrowseSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vBrowseShort.isVisible(true)

            binding.tvRecommendSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vRecommendShort.isVisible(false)

            binding.tvCollectSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vCollectShort.isVisible(false)
            page = 1
            loadData()
        }
        binding.tvCollectSort.setOnClickListener {
            if (sortType == 3) return@setOnClickListener
            sortType = 3
            binding.tvCollectSort.setTextColor(color(R.color.app_color_main_theme))
            binding.vCollectShort.isVisible(true)

            binding.tvRecommendSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vRecommendShort.isVisible(false)

            binding.tvBrowseSort.setTextColor(Color.parseColor("#FF252525"))
            binding.vBrowseShort.isVisible(false)
            page = 1
            loadData()
        }

    }

    /**
     * Handles each response. The success, tipErrorMsg and errorMsg checks are independent, so one
     * response can trigger more than one of them.
     */
    override fun startObserve() {
        vm.data.observe(this) {
            if (it.success != null) {
                if (page == 1) {
                    // A first-page result replaces the whole list instead of appending to it.
                    adapter.setNewInstance(it.success!!.data as MutableList<RecommendBookListItemBean>)
                    // Turns load-more back on in case an earlier result hit the last page.
                    binding.refreshLayout.setNoMoreData(false)
                    // Only a pull-to-refresh leaves the layout in Refreshing. Searches, sort
                    // changes and the first load also reset page to 1 but start no gesture, so
                    // only the no-more-data state is reset for them.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // With page 1 and last_page 3, refresh ends normally and page becomes 2.
                        // With last_page 1, it ends with no more data.
                        if (page < it.success!!.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Later pages are appended after the items already shown.
                    adapter.addData(it.success!!.data)
                    // This only acts while a load-more gesture is running. With page 3 and
                    // last_page 3, 3 < 3 is false, so load-more is turned off.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < it.success!!.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // The page only advances here, so a failed request is retried with the same page
                // number.
                page++
            } else {
                // Without a success result, any running gesture is ended as failed so its spinner
                // stops.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                } else if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            // Both gestures are finished whatever the layout's state, so no spinner is left
            // running after the message.
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            // The user sees a generic message, and the detailed error is only written to the log.
            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错${it.errorMsg}")
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * The search text is read again on every call, so refresh, load-more and sort changes also
     * send any keyword typed in the box, even one never confirmed with the search button.
     */
    private fun loadData() {
        // 根据搜索和排序方式请求书单列表
        val data: MutableMap<String, Any> = mutableMapOf(
            "user_id" to userId,
            "role_typ" to roleType,
            "page" to page,
            "order_field" to sortType,
        )
        // The keywords key is sent only for non-blank input, and the value is trimmed.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            data["keywords"] = binding.edSearch.text.toString().trim()
        }
        vm.loadBookList(data)
    }
}
