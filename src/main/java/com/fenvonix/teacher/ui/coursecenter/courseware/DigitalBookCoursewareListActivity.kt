package com.fenvonix.teacher.ui.coursecenter.courseware

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityRvListWithRefreshBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.color_ffffff
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setMargin
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.CoursewareItemBean
import com.drarero.model.DigitalPlatformTypeBean
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that lists the courseware for one digital book in pages of 100. The list can be filtered
 * by resource source and searched by title. Every reload starts from page 1 and replaces the list,
 * while load-more appends the next page.
 */
@PageName("数字教材数智课件列表")
@AndroidEntryPoint
class DigitalBookCoursewareListActivity : Hilt_DigitalBookCoursewareListActivity<ActivityRvListWithRefreshBinding>() {

    /**
     * The book code comes from the intent extra and falls back to an empty string when the extra
     * is absent. It is sent as bookCode on every list request.
     */
    private val openBookCode by intentExtras(KEY_BOOK_CODE, "")

    private val openBookName by intentExtras(KEY_BOOK_NAME, "")

    private val vm by viewModels<DigitalCoursewareCenterViewModel>()

    /**
     * Holds the next page to request, not the last one loaded. Fresh loads reset it to 1, and each
     * successful response in startObserve increments it. For example, the first load requests page
     * 1, success makes it 2, and load-more then requests page 2.
     */
    private var page: Int = 1

    /**
     * The selected source code. The value 0 matches the prepended all-sources entry, and loadData
     * leaves the source filter out of the request while it is 0.
     */
    private var selectResFromType = 0

    /**
     * Filled by the coursewareFromTypeData observer. The bottom menu is built from this list in
     * the same order, so a menu index points back to the matching entry.
     */
    private val allResFromTypeList = mutableListOf<DigitalPlatformTypeBean>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(openBookName)
        // The right-side top-bar text opens the broader courseware center screen.
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "更多").let {
            it.setOnClickListener { _ ->
                startActivity(Intent(it.context, DigitalCoursewareCenterActivity::class.java))
            }
        }
        binding.llSearchTopMenu.isVisible(true)
        binding.tvScore.setOnClickListener {
            val menuList = allResFromTypeList.map {
                it.displayName
            }
            BottomMenu.show(menuList)
                .setMessage("请选择资源来源")
                .setOnMenuItemClickListener { dialog, text, index ->
                    binding.tvScore.text = text
                    // Choosing a source resets to page 1 so the observer replaces the list instead
                    // of appending to it.
                    selectResFromType = allResFromTypeList[index].code
                    page = 1
                    loadData()
                    false
                }
        }
        // The search text is read from edInput inside loadData, so only the page needs resetting
        // here.
        binding.tvSearch.setOnClickListener {
            page = 1
            loadData()
        }
        // Converts a 16dp corner radius to pixels with the system display metrics before setting
        // the rounded white background.
        binding.refreshLayout.setRoundRectBg(
            color_ffffff,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)
        )
        binding.refreshLayout.setMargin(16)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more keeps the current page, so it requests the page advanced by the last
        // successful response.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvList.apply {
            adapter = joinAdapter
            addItemDecoration(
                LineRecycleViewDivider(dp1.toInt(), dp16, color(R.color.black_1a))
            )
        }
        joinAdapter.setEmptyView(R.layout.view_empty_view)
        // Both requests are started at creation. Their results arrive through the LiveData
        // observed in startObserve.
        getResFromData()
        loadData()
    }

    /**
     * Built lazily, so it is first created when the RecyclerView adapter is assigned in mOnCreate.
     */
    private val joinAdapter by lazy {
        CoursewareJoinAdapter().apply {
            // Only the view ids registered here trigger the child-click listener below.
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            setOnItemChildClickListener { _, view, position ->
                val itemData = getItem(position)
                when (view.id) {
                    R.id.tvJoinCourse -> {
                        // Joining is allowed only when the stored SGSType is 3. A missing value
                        // reads as 0 and is blocked with a toast.
                        val sgsType = KVManager.getInt("SGSType", 0)
                        if (sgsType != 3) {
                            toast("请先完成认证才可以进行课程操作哦!")
                            return@setOnItemChildClickListener
                        }
                        AddLinkRes2CourseActivity.start(
                            context,
                            LinkResType.COURSEWARE,
                            itemData.uniqCode
                        )
                    }
                    R.id.tvLookDetails -> {
                        // Only folderType code 1 can be browsed on the phone. Any other type shows
                        // a toast instead.
                        if (itemData.folderType.code == 1) {
                            LinkResBrowseActivity.start4BrowseCoursewareWithJoin(
                                context,
                                itemData.title,
                                itemData.id
                            )
                        } else {
                            toast("暂不支持手机查看，请去电脑端查看")
                        }
                    }
                    else -> {}
                }
            }
            // Tapping the row itself does the same thing as the look-details button.
            setOnItemClickListener { _, _, position ->
                val itemData = getItem(position)
                if (itemData.folderType.code == 1) {
                    LinkResBrowseActivity.start4BrowseCoursewareWithJoin(
                        context,
                        itemData.title,
                        itemData.id
                    )
                } else {
                    toast("暂不支持手机查看，请去电脑端查看")
                }
            }
        }
    }

    private inner class CoursewareJoinAdapter :
        BaseQuickAdapter<CoursewareItemBean, BaseViewHolder>(R.layout.item_digital_courseware_join) {
        @SuppressLint("SetTextI18n")
        override fun convert(viewHolder: BaseViewHolder, item: CoursewareItemBean) {
            viewHolder.setText(R.id.tvFileName, item.title)
            // The file count is shown only for folderType code 1 and is hidden for every other
            // type.
            if (item.folderType.code == 1) {
                viewHolder.setText(R.id.tvFileNums, "文件数:${item.fileNum}")
                    .setVisible(R.id.tvFileNums, true)
            } else {
                viewHolder.setGone(R.id.tvFileNums, true)
            }
            // Maps originType 1 to 3 to a source label. Any other value leaves the label empty.
            val fromStr = when (item.originType) {
                1 -> {
                    "示例平台"
                }
                2 -> {
                    "出版社"
                }
                3 -> {
                    "个人用户"
                }
                else -> {
                    ""
                }
            }
            viewHolder.setText(
                R.id.tvResHelperInfo,
                "适用课程：${item.supportCourse}\n适用教材：${item.supportBook}\n来源：$fromStr"
            )
        }
    }

    @MainThread
    override fun startObserve() {
        vm.coursewareListData.observe(this) {
            it.success?.apply {
                // A response that arrives while page is 1 counts as a refresh and replaces the
                // data. More data exists while currentPage < pageCount. For example, currentPage 2
                // with pageCount 2 ends with the no-more-data state.
                if (page == 1) {
                    if (this.currentPage < this.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    joinAdapter.setNewInstance(records)
                } else {
                    if (this.currentPage < this.pageCount) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // If records is null on a later page, nothing is appended, but page is still
                    // incremented.
                    records?.also { list ->
                        joinAdapter.addData(list)
                    }
                }
                page++
            }
            // On either kind of error, both refresh and load-more are finished as failed. Page is
            // not advanced, so a retry requests the same page.
            it.tipErrorMsg?.apply {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(this)
            }
            it.errorWithCode?.apply {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试" + this.msg)
            }
        }
        // Clearing the list before re-adding prevents duplicate entries when the observer fires
        // again. The all-sources entry with code 0 is always placed first.
        vm.coursewareFromTypeData.observe(this) {
            it.success?.apply {
                binding.tvScore.isVisible(true)
                allResFromTypeList.clear()
                allResFromTypeList.add(DigitalPlatformTypeBean(0, "全部"))
                allResFromTypeList.addAll(this)
            }
            it.tipErrorMsg?.apply {
                // The source selector is hidden when the source list fails to load.
                binding.tvScore.isVisible(false)
                toast(this)
            }
            it.errorWithCode?.apply {
                binding.tvScore.isVisible(false)
                toast(this.msg)
            }
        }
    }

    private fun loadData() {
        // Builds the request as follows: current is set to page and size to 100. originTypeList is
        // added only for a chosen source, bookCode is always added, and title is added only when
        // the search input is non-empty.
        val params = mutableMapOf<String, Any>(
            Pair("current", page),
            Pair("size", 100),
        )
        if (selectResFromType > 0) {
            params["originTypeList"] = selectResFromType
        }
        params["bookCode"] = openBookCode
        if (binding.edInput.text.toString().isNotNullOrEmpty()) {
            params["title"] = binding.edInput.text.toString()
        }
        // The helper encodes the params under key p, which is then merged with the platform
        // parameters. On a key clash, Kotlin's map plus keeps the value from the right-hand map.
        vm.getCoursewareList(
            mapOf(
                "p" to DigitalBookApiHelper.getDigitalCoursewareCenterListParams(params)
            ) + AppSettings.digitalBookPlatformParamMap
        )
    }

    private fun getResFromData() {
        vm.getResFromTypeList(
            mapOf(
                "p" to DigitalBookApiHelper.getDigitalCoursewareFromTypeParams()
            ) + AppSettings.digitalBookPlatformParamMap
        )
    }

    companion object {

        /**
         * These keys are shared by start and the intentExtras delegates, so both sides must use
         * the same strings.
         */
        private const val KEY_BOOK_CODE = "keyBookCode"
        private const val KEY_BOOK_NAME = "keyBookName"

        /**
         * @desc    跳转进入数智课件列表
         */
        @JvmStatic
        fun start(context: Context, bookName: String, bookCode: String) {
            // Puts the book code and name into the extras that this activity reads at creation.
            context.startActivity(
                Intent(context, DigitalBookCoursewareListActivity::class.java).putExtras(
                    bundleOf(
                        KEY_BOOK_CODE to bookCode,
                        KEY_BOOK_NAME to bookName
                    )
                )
            )
        }

    }

}
