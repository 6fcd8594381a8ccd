/*
 * Shows a paged, filterable list of courseware entries from which the user can open an entry or
 * add it to a course. mOnCreate connects the filter button, pull-to-refresh and load-more to
 * loadData. loadData builds request parameters from the filter fields and the page number and asks
 * the view model for them. startObserve takes each result, either replaces or appends the adapter
 * data depending on whether page is 1, and then moves page forward. The filter screen returns its
 * choices through selectScreenResult, which stores them and starts a refresh.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseResCenterBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.coursecenter.helper.CourseLinkResScreenActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.CoursewareItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 *<p>描述: 数智课件中心</p>
 *
 **/
@AndroidEntryPoint
@PageName("数智课件中心")
class DigitalCoursewareCenterActivity : Hilt_DigitalCoursewareCenterActivity<ActivityCourseResCenterBinding>() {

    private val vm by viewModels<DigitalCoursewareCenterViewModel>()

    /**
     * Null until the filter screen first returns. After that, an absent value is stored as an
     * empty string, and loadData still sends it because it only checks for null.
     */
    private var screenName: String? = null
    private var screenCourse: String? = null
    private var screenBook: String? = null
    /**
     * Zero means no origin filter, because loadData adds originType only when this is greater than
     * 0.
     */
    private var screenResFrom: Int = 0
    /**
     * The next page to request, starting at 1. It is reset to 1 on refresh and raised only after a
     * successful response, so load-more asks for the following page.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("数智课件中心")
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.tvScreen.setOnClickListener {
            val intent = Intent(context, CourseLinkResScreenActivity::class.java)
            intent.putExtra("screenType", 1)
            // Only non-empty values are forwarded, so the filter screen opens showing the current
            // selections.
            if (!screenName.isNullOrEmpty()) {
                intent.putExtra("screenName", screenName)
            }
            if (!screenCourse.isNullOrEmpty()) {
                intent.putExtra("screenCourse", screenCourse)
            }
            if (!screenBook.isNullOrEmpty()) {
                intent.putExtra("screenBook", screenBook)
            }
            intent.putExtra("screenResFrom", screenResFrom)
            selectScreenResult.launch(intent)
        }

        binding.refreshLayout.setOnRefreshListener {
            // The reset must come before loading so the observer treats the response as a fresh
            // first page and replaces the list.
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvFileList.adapter = joinAdapter
        binding.rvFileList.addItemDecoration(
            LineRecycleViewDivider(dp1.toInt(), dp16, color(this, R.color.black_1a))
        )

        joinAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    private val joinAdapter: CoursewareJoinAdapter by lazy {
        CoursewareJoinAdapter().also {
            it.addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            it.setOnItemChildClickListener { _, view, position ->
                val item = it.getItem(position)
                when (view.id) {
                    R.id.tvLookDetails -> {
                        // Only entries whose folderType code is 1 open the in-app browser, using
                        // the entry's id. Every other type gets a toast instead.
                        if (item.folderType.code == 1) {
                            LinkResBrowseActivity.start4BrowseCoursewareWithJoin(it.context, item.title, item.id)
                            return@setOnItemChildClickListener
                        }

                        toast("暂不支持手机查看，请去电脑端查看")
                    }
                    R.id.tvJoinCourse -> {
                        // 3 = certification completed
                        val type = KVManager.getInt("SGSType", 0)
                        if (type != 3) {
                            toast("请先完成认证才可以进行课程操作哦!")
                            return@setOnItemChildClickListener
                        }

                        // The add screen is keyed by uniqCode, while browsing uses id.
                        AddLinkRes2CourseActivity.start(it.context, LinkResType.COURSEWARE, item.uniqCode)
                    }
                }
            }

            // A tap on the row itself behaves like the details button.
            it.setOnItemClickListener { adapter, view, position ->
                val item = it.getItem(position)
                if (item.folderType.code == 1) {
                    LinkResBrowseActivity.start4BrowseCoursewareWithJoin(it.context, item.title, item.id)
                    return@setOnItemClickListener
                }
                toast("暂不支持手机查看，请去电脑端查看")
            }
        }
    }

    private inner class CoursewareJoinAdapter : BaseQuickAdapter<CoursewareItemBean, BaseViewHolder>(
        R.layout.item_digital_courseware_join
    ) {

        override fun convert(holder: BaseViewHolder, item: CoursewareItemBean) {
            holder.setText(R.id.tvFileName, item.title)

            // The else branch is needed because holders are recycled: without it, a row reused
            // from a folder entry would keep showing an old file count.
            if (item.folderType.code == 1) {
                holder.setText(R.id.tvFileNums, "文件数:${item.fileNum}").setVisible(R.id.tvFileNums, true)
            } else {
                holder.setGone(R.id.tvFileNums, true)
            }

            // Origin types 1 to 3 map to fixed source labels. Any other value leaves the source
            // label empty.
            val fromName = when (item.originType) {
                1 -> "畅想谷"
                2 -> "出版社"
                3 -> "个人用户"
                else -> ""
            }

            val info = "适用课程：${item.supportCourse}\n适用教材：${item.supportBook}\n来源：$fromName"
            holder.setText(R.id.tvResHelperInfo, info)
        }
    }

    override fun startObserve() {
        vm.coursewareListData.observe(this) { res ->
            res.success?.let { pagingBean ->
                if (page == 1) {
                    // Once currentPage reaches pageCount, load-more is switched off. For example,
                    // currentPage 2 with pageCount 2 ends in the no-more-data state.
                    if (pagingBean.currentPage >= pagingBean.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    // Page 1 replaces the whole list. Later pages append, and a null records list
                    // is skipped.
                    joinAdapter.setNewInstance(pagingBean.records)
                } else {
                    if (pagingBean.currentPage >= pagingBean.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    pagingBean.records?.let { joinAdapter.addData(it) }
                }

                // Because page only advances on success, a failed load-more retries the same page
                // next time.
                page++
            }

            // Both error forms show a toast and close whichever refresh or load-more is pending,
            // marking it as failed.
            res.tipErrorMsg?.let {
                toast(it)
                finishLoadingWithError()
            }
            res.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
                finishLoadingWithError()
            }
        }

    }

    private fun finishLoadingWithError() {
        // The page has not been advanced yet when an error arrives, so page 1 means a refresh was
        // running.
        if (page == 1) {
            binding.refreshLayout.finishRefresh(false)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun loadData() {
        // The map's entry order is kept. For example, the second page with no filters sends
        // current=2 and size=30.
        val map = linkedMapOf<String, Any>()
        map["current"] = page
        map["size"] = 30
        if (screenResFrom > 0) {
            map["originType"] = screenResFrom
        }

        if (screenName != null) {
            map["title"] = screenName!!
        }
        if (screenCourse != null) {
            map["courseName"] = screenCourse!!
        }
        if (screenBook != null) {
            map["bookName"] = screenBook!!
        }

        val parentMap = hashMapOf<String, Any>()
        // The paging and filter map is wrapped by the helper under key "p" and merged with the
        // platform parameters. When both maps share a key, the platform map's value wins.
        parentMap["p"] = DigitalBookApiHelper.getDigitalCoursewareCenterListParams(map)
        val digitalParams = parentMap + AppSettings.getDigitalBookPlatformParamMap()

        vm.getCoursewareList(digitalParams)
    }

    private val selectScreenResult =
        registerForActivityResult(CourseLinkResScreenActivity.SelectResScreenContracts()) { result ->
            if (result != null) {
                screenName = result.getStringExtra("screenName") ?: ""
                screenCourse = result.getStringExtra("screenCourse") ?: ""
                screenBook = result.getStringExtra("screenBook") ?: ""
                screenResFrom = result.getIntExtra("screenResFrom", 0)

                // autoRefresh fires the refresh listener, which resets page to 1 before reloading
                // with the new filters.
                binding.refreshLayout.autoRefresh()
            }

        }

}
