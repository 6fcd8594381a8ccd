/*
 * Shows a paged list of course resources that the user can filter, open and add to a course. The
 * filter fields and the page counter are shared state: loadData turns them into request
 * parameters, and the observer in startObserve uses each response and advances page. The filter
 * screen's result rewrites the filters and starts a refresh, which resets page to 1. Item taps go
 * through the adapter's child-click listener, and opening a file needs openFileDomain, which is
 * read from the first page of results.
 */
package com.fenvonix.teacher.ui.coursecenter.res

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseResCenterBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.coursecenter.helper.CourseLinkResScreenActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CourseResCenterItemBean
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程资源中心")
@AndroidEntryPoint
class ResCenterActivity : Hilt_ResCenterActivity<ActivityCourseResCenterBinding>() {

    private val vm: CourseResCenterViewModel by viewModels()

    /**
     * Next page to request. It starts at 1, the refresh listener resets it to 1, and the observer
     * increments it after each successful response, so load-more asks for the page that follows.
     */
    private var page = 1
    /**
     * Prefix for file paths, taken from the first page's ossDomain. It stays empty until a first
     * page arrives, and while it is empty files cannot be opened.
     */
    private var openFileDomain = ""

    /**
     * These filter values are sent to the filter screen as its starting state and to loadData as
     * request parameters. screenResFrom defaults to 0 and is always sent.
     */
    private var screenName: String? = null
    private var screenCourse: String? = null
    private var screenBook: String? = null
    private var screenResFrom = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "课程资源中心"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Opens the filter screen with the current filters filled in, and its result arrives in
        // selectScreenResult. Empty text filters are left out of the extras.
        binding.tvScreen.setOnClickListener {
            selectScreenResult.launch(Intent(context, CourseLinkResScreenActivity::class.java).apply {
                putExtra("screenType", 2)
                if (!screenName.isNullOrEmpty()) {
                    putExtra("screenName", screenName)
                }
                if (!screenCourse.isNullOrEmpty()) {
                    putExtra("screenCourse", screenCourse)
                }
                if (!screenBook.isNullOrEmpty()) {
                    putExtra("screenBook", screenBook)
                }
                putExtra("screenResFrom", screenResFrom)
            })
        }

        // A refresh starts over from the first page, so the observer replaces the list instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1

            loadData()
        }

        // Load-more leaves page as the observer set it, so it fetches the next page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvFileList.adapter = resAdapter
        binding.rvFileList.addItemDecoration(LineRecycleViewDivider(
            dp1.toInt(),
            dp16,
            color(R.color.black_1a)
        ))

        resAdapter.setEmptyView(R.layout.view_empty_view)

        loadData()
    }

    override fun startObserve() {
        vm.resListResultData.observe(this) { model ->
            model.success?.let {
                // When page is 1, this response answers the first load or a refresh, so the list
                // is replaced and the domain is read again. Any other page is appended.
                if (page == 1) {
                    openFileDomain = it.ossDomain ?: ""

                    // For example, currentPage 3 of pageCount 3 turns off further load-more, while
                    // currentPage 2 of 3 keeps it on.
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }

                    resAdapter.setNewInstance(it.records)
                } else {
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }

                    it.records?.let { it2 -> resAdapter.addData(it2) }
                }

                // Runs only on success, so a failed request is retried with the same page number.
                page++
            }

            // On failure, both refresh and load-more are finished as failed, because nothing
            // records which of them was running.
            if (model.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

            model.tipErrorMsg?.let { toast(it) }
            model.errorWithCode?.let { toast("请求出错,请稍后重试${it.msg}") }
        }
    }

    private fun loadData() {
        val paramMap = mutableMapOf<String, Any>()

        paramMap["page"] = page
        paramMap["source"] = screenResFrom

        // A text filter is added only when it is non-empty. The screen result stores an empty
        // string for a cleared filter, and that is skipped here.
        if (!screenName.isNullOrEmpty()) {
            paramMap["title"] = screenName!!
        }

        if (!screenCourse.isNullOrEmpty()) {
            paramMap["suit_course"] = screenCourse!!
        }

        if (!screenBook.isNullOrEmpty()) {
            paramMap["suit_book"] = screenBook!!
        }

        // The AppSettings map is added last, so if a key appears in both maps its value replaces
        // the filter entry.
        vm.getCourseResCenterList(map = paramMap + AppSettings.digitalBookPlatformParamMap)
    }

    private val resAdapter: ResAdapter by lazy {
        ResAdapter().apply {

            addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)

                when(view.id) {
                    R.id.tvLookDetails -> {
                        val id = item.id

                        // Items of type 1 are folders, browsed in the app by id. All other items
                        // are files, opened by URL.
                        if (item.type == 1) {
                            LinkResBrowseActivity.start4BrowseResCenter(context, item.title, id)
                        } else {

                            if (openFileDomain.isEmpty()) {
                                toast("无法打开文件,请联系管理员,错误代码:Cx058")
                                return@setOnItemChildClickListener
                            }

                            // A path that already contains the domain is used as it is. Otherwise
                            // the domain is put in front, so domain D and path P give D followed
                            // by P.
                            val ossFileUrl = if (item.path.contains(openFileDomain)) {
                                item.path
                            } else {
                                openFileDomain + item.path
                            }

                            // The file name is the title plus the extension, so "notes" and "pdf"
                            // give "notes.pdf".
                            tempFileName = "${item.title}.${item.fileTypeName}"

                            OpenFileActivity.newStart(
                                context,
                                ossFileUrl,
                                tempFileName!!
                            )

                        }
                    }

                    R.id.tvJoinCourse -> {
                        // 认证类型为 3 时才允许加入课程
                        if (KVManager.getInt("SGSType", 0) != 3) {
                            toast("请先完成认证才可以进行课程操作哦!")
                            return@setOnItemChildClickListener
                        }

                        AddLinkRes2CourseActivity.start(context, LinkResType.COURSE_RES, item.id.toString())
                    }
                }
            }
        }
    }

    /**
     * Binds each row. Folders (type 1) get a fixed folder icon and a file count. Files get an icon
     * chosen by their extension and hide the count.
     */
    private inner class ResAdapter: BaseQuickAdapter<CourseResCenterItemBean, BaseViewHolder>(R.layout.item_course_res_center_file) {

        override fun convert(holder: BaseViewHolder, item: CourseResCenterItemBean) {

            if (item.type == 1) {
                GlideUtil.loadImg(
                    "https://oss0-cdn.cdn-host.example/app_icon/file/folder.png",
                    holder.getView(R.id.ivFileCover)
                )
                holder.setText(R.id.tvFileName, item.title)
                    .setVisible(R.id.tvFileNums, true)
                    .setText(R.id.tvFileNums, "文件数:${item.fileNums}")

            } else {
                GlideUtil.loadImg(
                    FileUtils.getOssFileIconUrl(item.fileTypeName),
                    holder.getView(R.id.ivFileCover)
                )
                // The count has to be hidden here because rows are recycled, and a row that last
                // showed a folder left it visible.
                holder.setText(R.id.tvFileName, item.title + "." + item.fileTypeName)
                    .setGone(R.id.tvFileNums, true)
            }

            // This text is set for every row, whether it is a folder or a file.
            holder.setText(
                R.id.tvResHelperInfo,
                "适用课程：${item.suitCourse}\n" +
                "适用教材：${item.suitBook}\n" +
                "来源：${item.sourceName}"
            )


        }
    }

    /**
     * Name of the last file opened, set just before OpenFileActivity starts.
     */
    private var tempFileName: String? = null

    /**
     * Handles the filter screen's result. A null result leaves the filters as they were. A missing
     * string becomes empty, which loadData treats as no filter.
     */
    private val selectScreenResult =
        registerForActivityResult(CourseLinkResScreenActivity.SelectResScreenContracts()) {
        it?.let { intent ->
            screenName = intent.getStringExtra("screenName") ?: ""
            screenCourse = intent.getStringExtra("screenCourse") ?: ""
            screenBook = intent.getStringExtra("screenBook") ?: ""
            screenResFrom = intent.getIntExtra("screenResFrom", 0)

            // autoRefresh calls the refresh listener, which resets page to 1 and reloads the list
            // with the new filters.
            binding.refreshLayout.autoRefresh()
        }
    }
}
