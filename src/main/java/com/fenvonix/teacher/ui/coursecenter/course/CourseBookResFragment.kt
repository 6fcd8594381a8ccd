/*
 * Shows one course's paper books, digital books and courseware in three lists and runs the per-row
 * actions on them through the view model it shares with its host activity. Clicks build a request
 * map, usually the digital-book platform parameters plus request-specific keys, and call a view
 * model method. The replies come back through the LiveData observers in startObserve, which
 * refresh adapters, open screens or show toasts. Because replies arrive later, the position fields
 * record which row a pending request concerns. Each position is set before the request, then read
 * and reset to -1 in the matching observer.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Intent
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseBookResBinding
import com.fenvonix.teacher.adapter.CourseDetailBookAdapter
import com.fenvonix.teacher.adapter.CourseDetailDigitalBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalCoursewareCenterActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.fenvonix.teacher.ui.coursecenter.task.ArrangementTaskActivity
import com.fenvonix.teacher.ui.coursecenter.task.ShowTaskListForCourseIdFragment
import com.fenvonix.teacher.widget.dialog.MoveFolderSelectDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.color_a1000000
import com.drarero.base.ext.dp1
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loge
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.DebounceUtils
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.fenvonix.student.data.bean.CourseDetailDigitalBookItemBean
import com.drarero.model.CoursewareItemBean
import com.drarero.model.FolderNode
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("课程资源")
class CourseBookResFragment :
    Hilt_CourseBookResFragment<FragmentCourseBookResBinding>() {
    /**
     * Scoped to the activity, so these observers react to any value posted to these LiveData,
     * including values from requests started outside this fragment.
     */
    private val vm by activityViewModels<CourseCenterCourseDetailViewModel>()

    /**
     * Resolved once on first access and then cached; it is 0 if the fragment is not hosted by
     * CourseCenterCourseDetailActivity.
     */
    private val courseId by lazy {
        (activity as? CourseCenterCourseDetailActivity)?.courseId ?: 0
    }

    override fun initView() {
        binding.tvChooseBook.setOnClickListener {
            // The click does nothing until course details have loaded successfully; an empty
            // platform key is treated as a failed platform login and shows a tip instead.
            val success = vm.detailsInfo.value?.success
            if (success != null) {
                if (success.info.key.isNotNullOrEmpty()) {
                    DigitalBookshelfActivity.start4Course(
                        currentContext,
                        courseId
                    )

                } else {
                    TipKnowDialog(currentContext).setTipContent("登录数字教材平台失败").show()
                }
            }
        }

        binding.tvCoursewareCenter.setOnClickListener {
            startActivity(Intent(currentContext, DigitalCoursewareCenterActivity::class.java))
        }

        //查看任务
        binding.tip3.setOnClickListener {
            // Only sends the request; the task list dialog or the empty-list toast comes from the
            // taskList observer.
            vm.getTeacherTaskList(AppSettings.getDigitalBookPlatformParamMap() + mapOf("course_teacher_id" to courseId))
        }
        //布置任务
        binding.tip4.setOnClickListener {
            ArrangementTaskActivity.startAddTaskWithCourse(currentContext, courseId, vm.detailsInfo.value?.success?.info?.courseName)
        }

        // Assigning the adapters here first touches the lazy properties, which is where their
        // click listeners are installed.
        binding.rvBookList1.adapter = bookAdapter

        binding.rvBookList2.adapter = digitalBookAdapter
        binding.rvBookList2.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), 0f, color_a1000000))
        digitalBookAdapter.setEmptyView(R.layout.view_empty_view)

        binding.rvCourseware.adapter = moveAdapter
        binding.rvCourseware.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), 0f, color_a1000000))
        moveAdapter.setEmptyView(R.layout.view_empty_view)

    }

    override fun startObserve() {
        vm.detailsInfo.observe(this) {
            if (it.success != null) {
                // The casts are needed because setNewInstance takes a MutableList, while the bean
                // exposes the lists under other types.
                bookAdapter.setNewInstance(it.success!!.bookList as MutableList<CourseDetailBookItemBean>)
                // The first book list has no empty view; its whole group is hidden when the list
                // is null or empty.
                binding.group1.isVisible(bookAdapter.data.isNullOrEmpty().not())
                digitalBookAdapter.setNewInstance(it.success!!.digitalBookList as MutableList<CourseDetailDigitalBookItemBean>)
                moveAdapter.setNewInstance(it.success!!.coursewareList)
            }
            // The error toasts run independently of the success branch, so one emission can show
            // both data and a message.
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.tokenData.observe(this) {
            if (it.success != null) {
                // An empty key means the platform login failed, so no book detail is opened.
                if (it.success!!.key.isEmpty()) {
                    TipKnowDialog(currentContext).setTipContent("登录数字教材平台失败").show()
                } else {
                    //跳转到书籍详情页面
                    if (openDetailPos > -1) {
                        CxBusinessUtils.openDigitalBookDetail(
                            currentContext,
                            it.success!!.key,
                            digitalBookAdapter.getItem(openDetailPos).uniqCode,
                            courseId
                        )
                        // Resetting keeps a later token emission from reopening the same book.
                        openDetailPos = -1
                    }
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.delDigitalBookData.observe(this) {
            if (it.success != null) {
                toast("已在当前课程中移除")
                // delDigitalBookPos is set in the delete confirmation just before the request; it
                // is -1 when no deletion from this list is pending.
                if (delDigitalBookPos >= 0) {
                    digitalBookAdapter.removeAt(delDigitalBookPos)
                    delDigitalBookPos = -1
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.taskList.observe(this) {
            if (it.success != null) {
                // A null or empty records list only shows a toast. The labelled return also skips
                // the error toasts below for that emission.
                if (it.success!!.records.isNullOrEmpty()) {
                    toast("当前课程暂无任务哦,快去布置任务吧")
                    return@observe
                } else {
                    ShowTaskListForCourseIdFragment.newInstance(it.success!!.records!!)
                        .show(childFragmentManager, "showCourseTaskList")
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.delCoursewareResultData.observe(this) {
            if (it.success != null) {
                // A reply body with code 0 counts as success; any other code shows the server's
                // message and leaves the list unchanged.
                if (it.success!!.code == 0) {
                    toast("删除成功")
                    if (delCoursewarePos >= 0) {
                        // If removeAt throws, the stack trace is printed and delCoursewarePos
                        // keeps its value, because the reset sits inside the try.
                        try {
                            moveAdapter.removeAt(delCoursewarePos)
                            delCoursewarePos = -1
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                } else {
                    toast(it.success!!.message)
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.moveCoursewareResultData.observe(this) {
            if (it.success != null) {
                if (it.success!!.code == 0) {
                    toast("操作成功")
                    // After a move, the whole course detail is reloaded rather than the row being
                    // edited locally, so all three lists come from the new detailsInfo emission.
                    loadCourseInfo()
                } else {
                    toast(it.success!!.message)
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.folderTreeListData.observe(this) {
            if (it.success != null) {
                // An empty folder tree returns early with a toast, and the failure toasts below
                // are prefixed with a fixed message.
                if (it.success!!.isEmpty()) {
                    toast("暂无可移动的目录")
                    return@observe
                } else {
                    showMoveFileDialog(it.success!!)
                }
            }

            it.errorWithCode?.let {
                toast("获取可移动文件目录失败:" + it.msg)
            }
            it.tipErrorMsg?.let {
                toast("获取可移动文件目录失败:" + it)
            }
        }
    }

    /**
     * The selection callback reads moveCoursewarePos when the user picks a folder. If no move row
     * is recorded (-1), the selection is ignored.
     */
    private fun showMoveFileDialog(folderTreeList: List<FolderNode>) {
        MoveFolderSelectDialog(currentContext, folderTreeList, { folderId: String, folderTitle: String ->
            loge("folderId=" + folderId + "  folderTitle=" + folderTitle)
            if (moveCoursewarePos >= 0) {
                moveCoursewareRes2Folder(
                    moveAdapter.getItem(moveCoursewarePos).uniqCode,
                    folderId
                )
            }
        }).show()

    }


    /**
     * Builds the body by passing a single uniqCode entry to the helper and storing its result
     * under "p". Then the platform parameters are merged in, and with Map.plus the right-hand map
     * wins on any shared key.
     */
    private fun delCourseware(coursewareCode: String) {
        val reqMap = LinkedHashMap<String, Any>()
        reqMap["uniqCode"] = coursewareCode
        val map = mapOf("p" to DigitalBookApiHelper.getDelCourseware4CourseParams(reqMap))
            .plus(AppSettings.getDigitalBookPlatformParamMap())
        vm.delCourseware(map)
    }

    private fun getCoursewareFolderTreeListData() {
        val reqMap = LinkedHashMap<String, Any>()
        // The course id is sent as courseCode; the resulting tree is handled by the
        // folderTreeListData observer.
        reqMap["courseCode"] = courseId
        val map = mapOf("p" to DigitalBookApiHelper.getCoursewareFolderTreeListDataCourseParams(reqMap))
            .plus(AppSettings.getDigitalBookPlatformParamMap())
        vm.getCoursewareFolderTreeList(map)
    }

    /**
     * coursewareCode is the file to move and pid is the target folder id chosen in the dialog.
     */
    private fun moveCoursewareRes2Folder(fileCode: String, move2FolderId: String) {
        val reqMap = LinkedHashMap<String, Any>()
        reqMap["coursewareCode"] = fileCode
        reqMap["pid"] = move2FolderId
        val map = mapOf("p" to DigitalBookApiHelper.getMoveCoursewareParams(reqMap))
            .plus(AppSettings.getDigitalBookPlatformParamMap())
        vm.moveCourseware(map)
    }


    private fun loadCourseInfo() {
        // Writes data_id straight into the map returned by getDigitalBookPlatformParamMap, so that
        // map must be mutable.
        vm.loadCourseDetailInfo(AppSettings.getDigitalBookPlatformParamMap().also {
            it["data_id"] = courseId
        })
    }

    private val bookAdapter: CourseDetailBookAdapter by lazy {
        CourseDetailBookAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (bookAdapter.getItem(position).digitalStake == 1) {
                    DigitalBookDetailsActivity.start(
                        bookAdapter.context,
                        bookAdapter.getItem(position).bookId,
                        bookAdapter.getItem(position).bookCode
                    )
                } else {
                    BookDetailActivity.startActivity(
                        bookAdapter.context, bookAdapter.getItem(position).ISBN,
                        "2", "课程详情", position + 1, bookAdapter.getItem(position).bookId
                    )
                }

            }
        }
    }

    private var delDigitalBookPos = -1
    private val digitalBookAdapter: CourseDetailDigitalBookAdapter by lazy {
        CourseDetailDigitalBookAdapter().apply {
            // Only the views registered here trigger the child click listener below.
            addChildClickViewIds(R.id.tvBottomMenu1, R.id.tvBottomMenu2, R.id.tvBottomMenu3, R.id.ivDel, R.id.tvBottomMenu4)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvBottomMenu1 -> {
                        //编辑
                        if (digitalBookAdapter.getItem(position).bookStatus == 102 ||
                            digitalBookAdapter.getItem(position).bookStatus == 103
                        ) {
                            toast("该数字教材已封装不可进行编辑")
                        } else {
                            toast("请去PC端编辑,APP暂不支持编辑")
                        }
                    }
                    R.id.tvBottomMenu2 -> {
                        //分配教学班
                        CourseCenterChooseClassActivity.startForDistribute(
                            digitalBookAdapter.context,
                            digitalBookAdapter.getItem(position).courseBookId,
                            digitalBookAdapter.getItem(position).courseTeacherId
                        )
                    }
                    R.id.tvBottomMenu3 -> {
                        //激活 / 学习进展
                        if (view.tag == "1") {
                            startActivity(Intent(digitalBookAdapter.context, ActivateDigitalBookActivity::class.java))
                        } else if (view.tag == "2") {
                            DigitalBookLearningProgressActivity.start(
                                digitalBookAdapter.context,
                                digitalBookAdapter.getItem(position).courseBookId,
                                courseId
                            )
                        }
                    }
                    R.id.ivDel -> {
                        //删除
                        if (digitalBookAdapter.getItem(position).studyNum > 0) {
                            TipKnowDialog(digitalBookAdapter.context)
                                .setTipContent("当前数字教材已有学生开始学习,无法删除").show()
                        } else {
                            MultipleChoiceDialog(digitalBookAdapter.context)
                                .setContentText("确认删除该教材？删除后学生课程中将同步删除该数字教材")
                                .setLeftColor(color(currentContext, com.drarero.feature.epub.R.color.red))
                                .setRightColor(color(currentContext, R.color.app_color_main_theme))
                                .setLeftText("确定").setRightText("取消")
                                .setOnLeftClick { dialog ->
                                    dialog.dismiss()
                                    // The row is recorded before the request so that the
                                    // delDigitalBookData observer knows which item to remove.
                                    delDigitalBookPos = position
                                    vm.delDigitalBook4CourseDetails(AppSettings.getDigitalBookPlatformParamMap()
                                        .plus(
                                            mapOf(
                                                "course_book_id" to digitalBookAdapter.getItem(
                                                    position
                                                ).courseBookId
                                            )
                                        ))
                                }
                                .show()
                        }
                    }
                    R.id.tvBottomMenu4 -> {
                        // The detail screen needs a fresh platform token, so this only records the
                        // row and requests the token; the tokenData observer opens the book.
                        openDetailPos = position
                        val params = AppSettings.getDigitalBookPlatformParamMap()
                        vm.getDigitalBookPlatformToken(params)
                    }
                }

            }
            // Tapping the row itself opens the digital book detail with the row's bookId and
            // uniqCode.
            setOnItemClickListener { adapter, view, position ->
                DigitalBookDetailsActivity.start(
                    digitalBookAdapter.context,
                    digitalBookAdapter.getItem(position).bookId,
                    digitalBookAdapter.getItem(position).uniqCode
                )
            }
        }
    }

    private var openDetailPos = -1
    private var delCoursewarePos = -1
    private var moveCoursewarePos = -1
    private val moveAdapter: CoursewareMoveAdapter by lazy {
        CoursewareMoveAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvMoveRes, R.id.ivDel)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = moveAdapter.getItem(position)
                when (view.id) {
                    R.id.ivDel -> {
                        // Delete and move both require the stored SGSType to be 3. A missing value
                        // defaults to 0 and shows the certification toast.
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            MultipleChoiceDialog(moveAdapter.context)
                                .setLeftColor(color(currentContext, com.drarero.feature.epub.R.color.red))
                                .setRightColor(color(currentContext, R.color.app_color_main_theme))
                                .setLeftText("确定").setRightText("取消")
                                .setContentText("确认删除该文件吗？删除后文件不可见")
                                .setOnLeftClick { dialog ->
                                    dialog.dismiss()
                                    // Set before the request so that the delCoursewareResultData
                                    // observer can remove this row on success.
                                    delCoursewarePos = position
                                    delCourseware(bean.uniqCode)
                                }
                                .show()

                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }

                    }
                    R.id.tvLookDetails -> {
                        // Only entries whose folderType code is 1 can be browsed in the app; any
                        // other code shows a toast pointing to the desktop.
                        if (bean.folderType.code == 1) {
                            LinkResBrowseActivity.start4BrowseCoursewareWithMove(
                                moveAdapter.context,
                                bean.title,
                                bean.id,
                                courseId
                            )
                        } else {
                            toast("暂不支持手机查看，请去电脑端查看")
                        }

                    }
                    R.id.tvMoveRes -> {
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            // The folder-tree request and the row bookkeeping go through
                            // DebounceUtils.throttle with a 5000 ms window; the tree itself is
                            // handled by the folderTreeListData observer.
                            DebounceUtils.throttle(5000L)
                            {
                                getCoursewareFolderTreeListData()
                                // The recorded row is what showMoveFileDialog later moves once a
                                // folder is picked.
                                moveCoursewarePos = position
                            }
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }

                    }
                }
            }
            // A row tap follows the same browse rule as the details button.
            setOnItemClickListener { adapter, view, position ->
                val bean = moveAdapter.getItem(position)

                if (bean.folderType.code == 1) {
                    LinkResBrowseActivity.start4BrowseCoursewareWithMove(
                        moveAdapter.context,
                        bean.title,
                        bean.id,
                        courseId
                    )
                } else {
                    toast("暂不支持手机查看，请去电脑端查看")
                }
            }
        }
    }

    /**
     * Binds one courseware entry per row: its title, an optional file count and a three-line info
     * block.
     */
    private inner class CoursewareMoveAdapter : BaseQuickAdapter<CoursewareItemBean, BaseViewHolder>(
        R.layout.item_digital_courseware_move
    ) {
        override fun convert(holder: BaseViewHolder, item: CoursewareItemBean) {
            holder.setText(R.id.tvFileName, item.title)
            // The file count is shown only for folderType code 1. Other entries hide the count
            // view entirely (setGone), so it takes no space.
            if (item.folderType.code == 1) {
                holder.setText(R.id.tvFileNums, "文件数:" + item.fileNum).setVisible(R.id.tvFileNums, true)
            } else {
                holder.setGone(R.id.tvFileNums, true)
            }
            // originType values 1 to 3 map to fixed source labels; any other value leaves the
            // source line empty after its prefix.
            val originName = when (item.originType) {
                1 -> "畅想谷"
                2 -> "出版社"
                3 -> "个人用户"
                else -> ""
            }
            // The newline characters put applicable course, applicable book and source on separate
            // lines in one text view.
            holder.setText(
                R.id.tvResHelperInfo,
                "适用课程：" + item.supportCourse + "\n适用教材：" + item.supportBook + "\n来源：" + originName
            )
        }
    }
}
