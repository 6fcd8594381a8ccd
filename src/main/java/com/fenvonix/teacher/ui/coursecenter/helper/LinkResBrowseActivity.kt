/*
 * Browses a folder tree of resources in one mode, chosen once from the launch extras: course
 * uploads, course-joined resources, the resource center, joinable courseware, or a course's own
 * courseware with move and delete. Every folder change goes through loadData, which sends a
 * mode-specific request to the view model, and the observers in startObserve put each answer into
 * the matching list adapter. The path bar adapter's list is the shared navigation state: empty
 * means the launch folder is shown, otherwise its last entry is. The page counter is reset to 1
 * before a fresh folder load and advanced by the paged observers after each success.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityLinkResBrowseBinding
import com.fenvonix.student.databinding.ViewEmptyViewBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.widget.dialog.MoveFolderSelectDialog
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.BrowseResType
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.color
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.color_red
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.DebounceUtils
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CourseResCenterItemBean
import com.drarero.model.CoursewareItemBean
import com.drarero.model.FolderNode
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 资源浏览器：按打开方式浏览课程上传资源、课程引用资源、资源中心或课件目录
 */
@PageName("资源浏览器")
@AndroidEntryPoint
class LinkResBrowseActivity :
    Hilt_LinkResBrowseActivity<ActivityLinkResBrowseBinding>() {

    /**
     * Each launcher packs the mode value, folder name and folder id into extras. The three
     * course-bound modes also add a course id; the others leave it to the intentExtras default of
     * 0.
     */
    companion object {

        /**
         * These keys must match the intentExtras reads below. The mode is stored as its int value
         * and mapped back with BrowseResType.from.
         */
        private const val KEY_BROWSE_RES_TYPE = "keyBrowseResType"

        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        private const val KEY_OPEN_FOLDER_ID = "keyOpenFolderId"

        private const val KEY_OPEN_FOLDER_NAME = "keyOpenFolderName"

        /**
         * 浏览资源中心
         */
        @JvmStatic
        fun start4BrowseResCenter(
            context: Context,
            openFolderName: String,
            openFolderId: Int,
        ) {
            // No course id is put here, so openCourseId reads 0. The resource-center loader never
            // uses it.
            val bundle = bundleOf(
                KEY_BROWSE_RES_TYPE to BrowseResType.RESOURCE_CENTER.value,
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
            )
            val intent = Intent(context, LinkResBrowseActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 浏览课程引用资源
         */
        @JvmStatic
        fun start2BrowseJoinRes(
            context: Context,
            courseId: Int,
            openFolderName: String,
            openFolderId: Int,
        ) {
            // The course id is sent as course_teacher_id by loadCourseJoinResData.
            val bundle = bundleOf(
                KEY_BROWSE_RES_TYPE to BrowseResType.COURSE_RES_JOIN.value,
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
                KEY_OPEN_COURSE_ID to courseId
            )
            val intent = Intent(context, LinkResBrowseActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 浏览课程上传的资源
         */
        @JvmStatic
        fun start4BrowseUploadRes(
            context: Context,
            courseId: Int,
            openFolderName: String,
            openFolderId: Int,
        ) {
            // The course id is sent as course_teacher_id by loadUploadResData.
            val bundle = bundleOf(
                KEY_BROWSE_RES_TYPE to BrowseResType.COURSE_RES_UPLOAD.value,
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
                KEY_OPEN_COURSE_ID to courseId
            )
            val intent = Intent(context, LinkResBrowseActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * No course id is passed. loadJoinCoursewareResData sends only page, page size and folder
         * id.
         */
        @JvmStatic
        fun start4BrowseCoursewareWithJoin(
            context: Context,
            openFolderName: String,
            openFolderId: Int
        ) {
            val bundle = bundleOf(
                KEY_BROWSE_RES_TYPE to BrowseResType.COURSEWARE_JOIN.value,
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
            )
            val intent = Intent(context, LinkResBrowseActivity::class.java).putExtras(bundle)
            context.startActivity(intent)

        }

        /**
         * Move mode needs the course id: it is sent as courseCode both when listing a folder and
         * when fetching the folder tree for the move picker.
         */
        @JvmStatic
        fun start4BrowseCoursewareWithMove(
            context: Context,
            openFolderName: String,
            openFolderId: Int,
            courseId: Int
        ) {
            val bundle = bundleOf(
                KEY_BROWSE_RES_TYPE to BrowseResType.COURSEWARE_MOVE.value,
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
                KEY_OPEN_COURSE_ID to courseId
            )
            val intent = Intent(context, LinkResBrowseActivity::class.java).putExtras(bundle)
            context.startActivity(intent)

        }
    }

    /**
     * Falls back to the upload mode value when the extra is missing, so an Intent without it opens
     * the upload browser.
     */
    private val openBrowseResTypeInt by intentExtras(
        KEY_BROWSE_RES_TYPE,
        BrowseResType.COURSE_RES_UPLOAD.value
    )

    /**
     * Lazy, so the extras are read only once the activity has its Intent. Every mode switch in
     * this class reads this single value, so the mode stays fixed for the screen's life.
     */
    private val openBrowseResType by lazy {
        BrowseResType.from(openBrowseResTypeInt)
    }

    /**
     * 0 when the launcher put no course id.
     */
    private val openCourseId by intentExtras(KEY_OPEN_COURSE_ID, 0)

    /**
     * Root of the browse. The path bar stays empty while this folder is shown, and back or a tap
     * on the root name returns here.
     */
    private val openFolderId by intentExtras(KEY_OPEN_FOLDER_ID, 0)

    /**
     * Shown as the root label above the path bar; the root is never an entry in the path list.
     */
    private val openFolderName by intentExtras(KEY_OPEN_FOLDER_NAME, "")

    private val vm by viewModels<LinkResBrowseViewModel>()

    /**
     * One path bar entry: the folder id to reload when the entry is tapped or becomes last again,
     * and the name shown in the chip.
     */
    data class TopFolderData(
        val folderId: Int,
        val folderName: String
    )

    /**
     * Renders the path bar. Styling depends on the entry's position, so when an entry is appended,
     * the former last entry must be rebound to lose its current-folder look.
     */
    private inner class TopFolderNameAdapter :
        BaseQuickAdapter<TopFolderData, BaseViewHolder>(R.layout.item_browse_teacher_share_res) {
        // The last entry is the folder being shown: blue chip, white text, no arrow. Earlier
        // entries get a gray chip and an arrow toward the next level.
        override fun convert(holder: BaseViewHolder, item: TopFolderData) {
            val tvFolderName = holder.getView<TextView>(R.id.tvFolderName)
            if (currentItemIsLast(item)) {
                holder.setGone(R.id.ivArrow, true)
                tvFolderName.setBackgroundResource(R.drawable.bg_round_corner_blue_16dp)
                tvFolderName.setTextColor(color(R.color.white))
            } else {
                holder.setVisible(R.id.ivArrow, true)
                tvFolderName.setBackgroundResource(R.drawable.bg_round_corner_gray_16dp)
                tvFolderName.setTextColor(color(R.color.black_66))
            }
            tvFolderName.text = item.folderName
        }

        // Compares the item's adapter position with the last index. In a one-entry list 0 equals
        // 0, so that single entry is styled as current.
        fun currentItemIsLast(item: TopFolderData): Boolean {
            return getItemPosition(item) == data.size - 1
        }
    }

    private val topFolderNameAdapter by lazy {
        TopFolderNameAdapter().apply {
            // Tapping an earlier entry jumps back up to that folder and drops every deeper entry.
            setOnItemClickListener { _, _, position ->
                if (position == data.size - 1) {
                    return@setOnItemClickListener
                }
                // Example: path [A, B, C], tap B at position 1. page becomes 1, B's id is loaded,
                // and the path is cut to subList(0, 2) = [A, B]. getItem is read before
                // setNewInstance replaces the list.
                try {
                    page = 1
                    loadData(getItem(position).folderId)
                    setNewInstance(data.subList(0, position + 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Upload mode list. A row whose model is "folder" is a folder; any other model is a file or an
     * external link.
     */
    private val courseResUploadAdapter by lazy {
        CourseResUploadAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val uploadFileItemBean = getItem(position)

                // To enter a folder: push it onto the path, restyle the former last entry, scroll
                // the path bar to its end, request the folder, then clear the rows until the
                // answer arrives. page is not touched because loadUploadResData sends no page.
                if ("folder" == uploadFileItemBean.model) {
                    topFolderNameAdapter.addData(
                        TopFolderData(
                            folderId = uploadFileItemBean.id,
                            folderName = uploadFileItemBean.name
                        )
                    )
                    if (topFolderNameAdapter.data.size > 1) {
                        // Rebinds the former last entry at index size - 2. For example, after a
                        // third entry is added, index 1 is redrawn with the gray style and arrow.
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    loadData(uploadFileItemBean.id)
                    // Clears this list's rows, not the path bar. The upload observer fills them
                    // again when the request succeeds.
                    setNewInstance(null)
                } else {
                    // An isExternalLink value of 1 opens filePath in the web page screen instead
                    // of the file viewer.
                    if (uploadFileItemBean.isExternalLink == 1) {
                        WebPageActivity.startActivity(context, "外链", uploadFileItemBean.filePath, false)
                    } else {
                        // openFileDomain comes from the last list answer's ossDomain. Until an
                        // answer brings a domain, files cannot be opened and a toast with an error
                        // code is shown instead.
                        if (openFileDomain.isEmpty()) {
                            toast("无法打开文件,请联系管理员,错误代码:Cx058")
                            return@setOnItemClickListener
                        }
                        // Paths that already contain the domain are used as they are; others get
                        // it prepended. For example, domain D and path /x.pdf give D/x.pdf.
                        val openFilePath = if (uploadFileItemBean.filePath.contains(openFileDomain)) {
                            uploadFileItemBean.filePath
                        } else {
                            openFileDomain + uploadFileItemBean.filePath
                        }
                        // The viewer gets name plus extension, e.g. name report and fileTypeName
                        // pdf give report.pdf. The value is also kept in tempFileName.
                        tempFileName = uploadFileItemBean.name + "." + uploadFileItemBean.fileTypeName
                        OpenFileActivity.newStart(context, openFilePath, tempFileName!!)
                    }
                }

            }

            // Shown whenever the list the observer sets is empty.
            setEmptyView(ViewEmptyViewBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * Course-joined resources, with the same folder, link and file handling as the upload list.
     * Its observer also closes a running refresh.
     */
    private val courseResJoinAdapter by lazy {
        CourseResJoinAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)

                if ("folder" == item.model) {
                    topFolderNameAdapter.addData(
                        TopFolderData(
                            folderId = item.id,
                            folderName = item.name
                        )
                    )
                    if (topFolderNameAdapter.data.size > 1) {
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    loadData(item.id)
                    setNewInstance(null)
                } else {
                    if (item.isExternalLink == 1) {
                        WebPageActivity.startActivity(context, "外链", item.filePath, false)
                    } else {
                        if (openFileDomain.isEmpty()) {
                            toast("无法打开文件,请联系管理员,错误代码:Cx058")
                            return@setOnItemClickListener
                        }
                        val openFilePath = if (item.filePath.contains(openFileDomain)) {
                            item.filePath
                        } else {
                            openFileDomain + item.filePath
                        }
                        tempFileName = item.name + "." + item.fileTypeName
                        OpenFileActivity.newStart(context, openFilePath, tempFileName!!)
                    }
                }

            }

            setEmptyView(ViewEmptyViewBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * Resource center rows: type 1 is a folder. Besides the whole-row click, each row has a
     * details button and a join button, registered as child click views.
     */
    private val courseResCenterAdapter by lazy {
        CourseResCenterAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)

                when (view.id) {
                    R.id.tvJoinCourse -> {
                        // Joining is allowed only when the int stored under SGSType is 3 (0 when
                        // absent). Otherwise a toast asks the user to finish verification first.
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            // The resource center item id is sent as a string under the COURSE_RES
                            // link type.
                            AddLinkRes2CourseActivity.start(
                                context,
                                LinkResType.COURSE_RES,
                                item.id.toString()
                            )
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }
                    }
                    R.id.tvLookDetails -> {
                        // The details button does the same as tapping the row: open the folder, or
                        // open the file after the domain check.
                        if (item.type == 1) {
                            topFolderNameAdapter.addData(
                                TopFolderData(
                                    folderId = item.id,
                                    folderName = item.title
                                )
                            )
                            if (topFolderNameAdapter.data.size > 1) {
                                topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                            }
                            binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                            // This mode is paged. Resetting to 1 makes the new folder's first
                            // answer replace the list instead of being appended to the old
                            // folder's rows.
                            page = 1
                            loadData(item.id)
                            setNewInstance(null)
                        } else {
                            if (openFileDomain.isEmpty()) {
                                toast("无法打开文件,请联系管理员,错误代码:Cx058")
                                return@setOnItemChildClickListener
                            }
                            // Resource center files use path and title where the course lists use
                            // filePath and name.
                            val openFilePath = if (item.path.contains(openFileDomain)) {
                                item.path
                            } else {
                                openFileDomain + item.path
                            }
                            tempFileName = item.title + "." + item.fileTypeName
                            OpenFileActivity.newStart(context, openFilePath, tempFileName!!)
                        }
                    }
                }

            }

            // Whole-row tap, with the same folder or file split as the details button.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (item.type == 1) {
                    topFolderNameAdapter.addData(
                        TopFolderData(
                            folderId = item.id,
                            folderName = item.title
                        )
                    )
                    if (topFolderNameAdapter.data.size > 1) {
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    page = 1
                    loadData(item.id)
                    setNewInstance(null)
                } else {
                    if (openFileDomain.isEmpty()) {
                        toast("无法打开文件,请联系管理员,错误代码:Cx058")
                        return@setOnItemClickListener
                    }
                    val openFilePath = if (item.path.contains(openFileDomain)) {
                        item.path
                    } else {
                        openFileDomain + item.path
                    }
                    tempFileName = item.title + "." + item.fileTypeName
                    OpenFileActivity.newStart(context, openFilePath, tempFileName!!)
                }
            }

            setEmptyView(ViewEmptyViewBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * Joinable courseware: folderType.code 1 marks a folder. Other items cannot be viewed on the
     * phone; opening them only shows a toast.
     */
    private val coursewareJoinAdapter by lazy {
        CoursewareJoinAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvJoinCourse -> {
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            // Courseware is identified by uniqCode, not id, and sent under the
                            // COURSEWARE link type.
                            AddLinkRes2CourseActivity.start(
                                context,
                                LinkResType.COURSEWARE,
                                getItem(position).uniqCode
                            )
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }
                    }
                    R.id.tvLookDetails -> {
                        // Same folder opening as the row click below, reading the row again
                        // through getItem(position).
                        if (getItem(position).folderType.code == 1) {
                            topFolderNameAdapter.addData(
                                TopFolderData(
                                    folderId = getItem(position).id,
                                    folderName = getItem(position).title
                                )
                            )
                            if (topFolderNameAdapter.data.size > 1) {
                                topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                            }
                            binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                            page = 1
                            loadData(getItem(position).id)
                            setNewInstance(null)
                        } else {
                            toast("暂不支持手机查看，请去电脑端查看")
                        }
                    }
                }

            }
            setOnItemClickListener { _, _, position ->
                if (getItem(position).folderType.code == 1) {
                    topFolderNameAdapter.addData(
                        TopFolderData(
                            folderId = getItem(position).id,
                            folderName = getItem(position).title
                        )
                    )
                    if (topFolderNameAdapter.data.size > 1) {
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    page = 1
                    loadData(getItem(position).id)
                    setNewInstance(null)
                } else {
                    toast("暂不支持手机查看，请去电脑端查看")
                }
            }

            setEmptyView(ViewEmptyViewBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * The course's own courseware. Rows add move and delete actions, both gated by the same
     * SGSType check as joining.
     */
    private val coursewareMoveAdapter by lazy {
        CoursewareMoveAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvMoveRes, R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.ivDel -> {
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            // The red left button confirms and the right button cancels.
                            // Confirming closes the dialog, records the row position for the
                            // delete observer, then sends the request.
                            MultipleChoiceDialog(context)
                                .setLeftColor(color_red)
                                .setRightColor(color_main_color_blue)
                                .setLeftText("确定")
                                .setRightText("取消")
                                .setContentText("确认删除该文件吗？删除后文件不可见")
                                .setOnLeftClick {
                                    it.dismiss()
                                    // The delete observer reads this to remove exactly this row
                                    // after a success, without reloading the folder.
                                    delCoursewarePos = position
                                    delCourseware(item.uniqCode)
                                }.show()
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }
                    }
                    R.id.tvMoveRes -> {
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            // The folder tree request and the recorded row position run in the
                            // same DebounceUtils.throttle(5000) block. The tree observer then
                            // opens the folder picker, whose callback reads moveCoursewarePos.
                            DebounceUtils.throttle(5000) {
                                getCoursewareFolderTreeListData()
                                moveCoursewarePos = position
                            }
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }
                    }
                    R.id.tvLookDetails -> {
                        // Same folder opening as the row click: push onto the path, reset page,
                        // load, clear rows.
                        if (item.folderType.code == 1) {
                            topFolderNameAdapter.addData(
                                TopFolderData(
                                    folderId = getItem(position).id,
                                    folderName = getItem(position).title
                                )
                            )
                            if (topFolderNameAdapter.data.size > 1) {
                                topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                            }
                            binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                            page = 1
                            loadData(getItem(position).id)
                            setNewInstance(null)
                        } else {
                            toast("暂不支持手机查看，请去电脑端查看")
                        }
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                if (getItem(position).folderType.code == 1) {
                    topFolderNameAdapter.addData(
                        TopFolderData(
                            folderId = getItem(position).id,
                            folderName = getItem(position).title
                        )
                    )
                    if (topFolderNameAdapter.data.size > 1) {
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    page = 1
                    loadData(getItem(position).id)
                    setNewInstance(null)
                } else {
                    toast("暂不支持手机查看，请去电脑端查看")
                }
            }
            setEmptyView(ViewEmptyViewBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * Picks the single list adapter for the launch mode. Each observer writes only to its own
     * adapter, so only the adapter chosen here is attached to the list view.
     */
    private val recycleAdapter: BaseQuickAdapter<*, BaseViewHolder> by lazy {
        when (openBrowseResType) {
            BrowseResType.RESOURCE_CENTER -> courseResCenterAdapter
            BrowseResType.COURSE_RES_JOIN -> courseResJoinAdapter
            BrowseResType.COURSEWARE_JOIN -> coursewareJoinAdapter
            BrowseResType.COURSEWARE_MOVE -> coursewareMoveAdapter
            BrowseResType.COURSE_RES_UPLOAD -> courseResUploadAdapter
        }
    }

    /**
     * Next page to request in the paged modes: resource center and both courseware modes. Folder
     * changes set it to 1 before loading, and each successful paged answer increments it.
     */
    private var page = 1

    /**
     * Set from ossDomain by the upload, join and resource-center observers (resource center only
     * on page 1). A null domain is stored as empty, which blocks opening files.
     */
    private var openFileDomain = ""

    /**
     * 移动课件时选中的index
     */
    private var moveCoursewarePos: Int = -1

    /**
     * 删除课件时的选中的index
     */
    private var delCoursewarePos: Int = -1

    /**
     * Name with extension of the file last passed to the viewer. Every file-opening branch sets it
     * right before calling OpenFileActivity.
     */
    private var tempFileName: String? = null

    /**
     * Back walks the path bar up one level at a time, and leaves the screen only once the path is
     * empty.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // At the launch folder, this callback is disabled so onBackPressed reaches the default
            // handling, then re-enabled so it would catch later back presses again.
            if (topFolderNameAdapter.data.isEmpty()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            } else {
                page = 1
                // With one entry left, the parent is the launch folder, so the path is cleared and
                // openFolderId is reloaded. Example: [A] returns to the root; [A, B] drops B and
                // reloads A.
                if (topFolderNameAdapter.data.size == 1) {
                    topFolderNameAdapter.setNewInstance(null)
                    loadData(openFolderId)
                } else {
                    topFolderNameAdapter.data.removeAt(topFolderNameAdapter.data.size - 1)
                    // A full rebind restyles the new last entry as current.
                    topFolderNameAdapter.notifyDataSetChanged()
                    loadData(topFolderNameAdapter.data.last().folderId)
                }
            }
        }
    }

    /**
     * Order matters: both adapters are attached before the first loadData, and the back callback
     * is tied to this activity's lifecycle so it is removed with it.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "资源浏览器"
        // The top bar's back icon finishes the screen directly, without walking the path bar.
        binding.topBar.setLeftBackImgClick { finish() }

        binding.tvRootFolderName.text = openFolderName
        binding.rvFolderName.adapter = topFolderNameAdapter
        binding.rvFileList.adapter = recycleAdapter

        // Upload and join lists come back in a single answer without paging, so refresh and
        // load-more are both off.
        if (openBrowseResType == BrowseResType.COURSE_RES_UPLOAD || openBrowseResType == BrowseResType.COURSE_RES_JOIN) {
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
            // A tap on the root name returns to the launch folder. No page reset is needed because
            // these loaders send no page.
            binding.tvRootFolderName.setOnClickListener {
                loadData(openFolderId)
                topFolderNameAdapter.setNewInstance(null)
            }
        } else {
            // Paged modes: pull-to-refresh stays off, but load-more fetches further pages.
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(true)
            // Loads the next page of the folder shown: the path's last entry, or the launch folder
            // when the path is empty. page already points past the last page loaded.
            binding.refreshLayout.setOnLoadMoreListener {
                // 加载当前所在目录的下一页
                if (topFolderNameAdapter.data.isEmpty()) {
                    loadData(openFolderId)
                } else {
                    loadData(topFolderNameAdapter.data.last().folderId)
                }
            }
            binding.tvRootFolderName.setOnClickListener {
                // Reset so the root's first page replaces the current rows.
                page = 1
                loadData(openFolderId)
                topFolderNameAdapter.setNewInstance(null)
            }
            // Row dividers of 1 dp, with a 16 dp inset, are added only in the paged modes.
            binding.rvFileList.addItemDecoration(
                LineRecycleViewDivider(
                    dp1.toInt(),
                    dp16,
                    color(R.color.black_1a)
                )
            )
        }

        // First request, for the launch folder, while page is still 1.
        loadData(openFolderId)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Each result carries success, tipErrorMsg and errorWithCode. They are checked one after
     * another, so every field that is set gets handled.
     */
    override fun startObserve() {
        // An upload answer replaces the whole list and refreshes the file domain.
        vm.courseResUploadFileResultData.observe(this) {
            it.success?.let { model ->
                openFileDomain = model.ossDomain ?: ""

                courseResUploadAdapter.setNewInstance(model.data)
            }

            it.tipErrorMsg?.let { err ->
                toast(err)
            }

            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
        }

        // Same handling as upload, and it also closes a running refresh with success or failure.
        vm.courseResJoinFileResultData.observe(this) {
            it.success?.let { model ->
                openFileDomain = model.ossDomain ?: ""

                courseResJoinAdapter.setNewInstance(model.data)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                }
            }

            it.tipErrorMsg?.let { err ->
                toast(err)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }

            it.errorWithCode?.let { err ->
                toast(err.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        }

        // Shared by both courseware modes; the launch mode decides which adapter receives the
        // records.
        vm.coursewareListData.observe(this) {
            it.success?.let { model ->
                if (page == 1) {
                    if (model.currentPage >= model.pageCount) {
                        // A first page that is also the last marks the list as having no more
                        // data, so load-more will not trigger.
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    if (openBrowseResType == BrowseResType.COURSEWARE_JOIN) {
                        coursewareJoinAdapter.setNewInstance(model.records)
                    } else {
                        coursewareMoveAdapter.setNewInstance(model.records)
                    }
                } else {
                    if (model.currentPage >= model.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    // A later page with null records leaves the list as it is but still advances
                    // page.
                    model.records?.let { data ->
                        if (openBrowseResType == BrowseResType.COURSEWARE_JOIN) {
                            coursewareJoinAdapter.addData(data)
                        } else {
                            coursewareMoveAdapter.addData(data)
                        }
                    }
                }
                // Incremented only on success, so a failed load-more asks for the same page again.
                page++
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // On errors, only a running load-more is closed, as failed.
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试" + err.msg)
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

        }

        // Folder tree for the move picker. An empty tree shows a toast and returns from this
        // emission, so the error checks below are skipped for it.
        vm.folderTreeListData.observe(this) {
            it.success?.let { folderTreeList ->
                if (folderTreeList.isEmpty()) {
                    toast("暂无可移动的目录")
                    return@observe
                }
                showMoveFileDialog(folderTreeList)
            }

            it.errorWithCode?.let { err ->
                toast("获取可移动文件目录失败:" + err.msg)
            }

            it.tipErrorMsg?.let { msg ->
                toast("获取可移动文件目录失败:$msg")
            }
        }

        // On code 0, the row recorded in delCoursewarePos is removed locally and the position
        // cleared. Any other code shows the server message and keeps the list as it is.
        vm.delCoursewareResultData.observe(this) {
            it.success?.let { result ->
                if (result.code == 0) {
                    toast("删除成功")
                    if (delCoursewarePos >= 0) {
                        // If removeAt throws, the exception is caught and logged, and
                        // delCoursewarePos keeps its value.
                        try {
                            coursewareMoveAdapter.removeAt(delCoursewarePos)
                            delCoursewarePos = -1
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    toast(result.message)
                }
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorWithCode?.let { errWithCode ->
                toast(errWithCode.msg)
            }
        }

        // A successful move reloads the folder shown from page 1, since the moved item may leave
        // this list, then clears the recorded position.
        vm.moveCoursewareResultData.observe(this) {
            it.success?.let { result ->
                if (result.code == 0) {
                    toast("操作成功")
                    page = 1
                    if (topFolderNameAdapter.data.isEmpty()) {
                        loadData(openFolderId)
                    } else {
                        loadData(topFolderNameAdapter.data.last().folderId)
                    }
                    moveCoursewarePos = -1
                } else {
                    toast(result.message)
                }
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorWithCode?.let { errWithCode ->
                toast(errWithCode.msg)
            }
        }

        // Resource center paging uses the same replace-or-append and page++ scheme as courseware.
        // The file domain is taken only from a first-page answer.
        vm.resListResultData.observe(this) {
            it.success?.let { model ->
                if (page == 1) {
                    openFileDomain = model.ossDomain ?: ""
                    if (model.currentPage >= model.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    courseResCenterAdapter.setNewInstance(model.records)
                } else {
                    if (model.currentPage >= model.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    model.records?.let { data ->
                        courseResCenterAdapter.addData(data)
                    }
                }
                page++
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试" + err.msg)
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

    }

    /**
     * Single entry point for loading a folder: dispatches on the launch mode, and callers set page
     * first when they want a fresh first page. The parameter shadows the property of the same
     * name, so here it means the folder being loaded. The else branch covers upload mode.
     */
    private fun loadData(openFolderId: Int) {
        when (openBrowseResType) {
            BrowseResType.RESOURCE_CENTER -> loadCourseResCenterData(openFolderId)
            BrowseResType.COURSE_RES_JOIN -> loadCourseJoinResData(openFolderId)
            BrowseResType.COURSEWARE_JOIN -> loadJoinCoursewareResData(openFolderId)
            BrowseResType.COURSEWARE_MOVE -> loadMoveCoursewareResData(openFolderId)
            else -> loadUploadResData(openFolderId)
        }
    }

    /**
     * In Kotlin's map plus, a key present in both maps takes the value from
     * AppSettings.digitalBookPlatformParamMap, the right-hand map.
     */
    private fun loadUploadResData(openFolderId: Int) {
        vm.getCourseUploadResList(
            mapOf(
                "course_teacher_id" to openCourseId,
                "folder_id" to openFolderId,
            ) + AppSettings.digitalBookPlatformParamMap
        )
    }

    /**
     * DigitalBookApiHelper builds the courseware list params, which are sent under the key p. Each
     * request asks for up to 100 items of the current page, with pid as the folder.
     */
    private fun loadJoinCoursewareResData(openFolderId: Int) {
        val params = mapOf(
            "p" to DigitalBookApiHelper.getDigitalCoursewareCenterListParams(
                mapOf(
                    "current" to page,
                    "size" to 100,
                    "pid" to openFolderId
                )
            )
        ) + AppSettings.digitalBookPlatformParamMap
        vm.getCoursewareList(params)
    }

    /**
     * Like the joinable list, plus courseCode taken from the launch course id.
     */
    private fun loadMoveCoursewareResData(openFolderId: Int) {
        val params = mapOf(
            "p" to DigitalBookApiHelper.getCourseCoursewareChildListParams(
                mapOf(
                    "current" to page,
                    "size" to 100,
                    "pid" to openFolderId,
                    "courseCode" to openCourseId
                )
            )
        ) + AppSettings.digitalBookPlatformParamMap
        vm.getCoursewareList(params)
    }

    /**
     * The resource center sends page and pid directly, without the helper.
     */
    private fun loadCourseResCenterData(openFolderId: Int) {
        val params = mapOf(
            "page" to page,
            "pid" to openFolderId
        ) + AppSettings.digitalBookPlatformParamMap
        vm.getCourseResCenterList(params)
    }

    /**
     * sort_type and model are fixed at 2 and sent as given; there is no page, so one answer holds
     * the whole folder.
     */
    private fun loadCourseJoinResData(openFolderId: Int) {
        val params = mapOf(
            "course_teacher_id" to openCourseId,
            "sort_type" to 2,
            "folder_id" to openFolderId,
            "model" to 2,
        ) + AppSettings.digitalBookPlatformParamMap
        vm.getCourseJoinResList(params)
    }

    /**
     * Picker callback: moves the courseware at moveCoursewarePos into the chosen folder id. While
     * no position is recorded (-1), nothing is sent.
     */
    private fun showMoveFileDialog(folderTreeList: List<FolderNode>) {
        val moveFolderSelectDialog = MoveFolderSelectDialog(
            context, folderTreeList, { folderId, _ ->
            if (moveCoursewarePos >= 0) {
                moveCoursewareRes2Folder(
                    coursewareMoveAdapter.getItem(moveCoursewarePos).uniqCode,
                    folderId
                )
            }
        })
        moveFolderSelectDialog.show()
    }

    /**
     * Requests the launch course's folder tree, passing the course id as courseCode. The answer
     * goes to the folderTreeListData observer.
     */
    private fun getCoursewareFolderTreeListData() {
        val params = mapOf(
            "p" to DigitalBookApiHelper.getCoursewareFolderTreeListDataCourseParams(
                mapOf(
                    "courseCode" to openCourseId
                )
            )
        ) + AppSettings.digitalBookPlatformParamMap
        vm.getCoursewareFolderTreeList(params)
    }

    /**
     * Sends a delete request for the courseware with this uniqCode. The row is removed only when
     * the answer has code 0.
     */
    private fun delCourseware(coursewareCode: String) {
        val params = mapOf(
            "p" to DigitalBookApiHelper.getDelCourseware4CourseParams(
                mapOf(
                    "uniqCode" to coursewareCode
                )
            )
        ) + AppSettings.digitalBookPlatformParamMap
        vm.delCourseware(params)
    }

    /**
     * 移动文件至某一文件夹
     */
    private fun moveCoursewareRes2Folder(fileCode: String, move2FolderId: String) {

        // The chosen folder id arrives as a string and is sent as pid alongside the courseware
        // code.
        val params = mapOf(
            "p" to DigitalBookApiHelper.getMoveCoursewareParams(
                mapOf(
                    "coursewareCode" to fileCode,
                    "pid" to move2FolderId
                )
            )
        ) + AppSettings.digitalBookPlatformParamMap
        vm.moveCourseware(params)
    }

    /**
     * Upload rows: folders show a fixed folder icon and a right arrow; files show an icon that
     * FileUtils picks by file type.
     */
    private inner class CourseResUploadAdapter : BaseQuickAdapter<UploadOrJoinCourseResItemBean, BaseViewHolder>(
        R.layout.item_course_res_upload_file
    ) {
        override fun convert(
            holder: BaseViewHolder,
            item: UploadOrJoinCourseResItemBean
        ) {
            // The arrow is hidden for every model except "folder".
            holder.setGone(R.id.ivRightArrow, item.model != "folder")
            if ("folder" == item.model) {
                GlideUtil.loadImg("https://cdn.files.example/app_icon/file/folder.png", holder.getView(R.id.ivFileCover))
                holder.setText(R.id.tvFileName, item.name)
            } else {
                GlideUtil.loadImg(
                    FileUtils.getOssFileIconUrl(item.fileTypeName),
                    holder.getView(R.id.ivFileCover)
                )
                // External links show the bare name; other files show name.extension, matching the
                // name given to the viewer.
                if (item.isExternalLink == 1) {
                    holder.setText(R.id.tvFileName, item.name)
                } else {
                    holder.setText(
                        R.id.tvFileName,
                        "${item.name}." + item.fileTypeName
                    )
                }
            }

            // The upload time is shown for folders and files alike.
            holder.setText(R.id.tvFileUpTime, item.addTime)
        }
    }

    /**
     * Join rows also show a file count for folders, and course, book and source info for every
     * row.
     */
    private class CourseResJoinAdapter : BaseQuickAdapter<UploadOrJoinCourseResItemBean, BaseViewHolder>(
        R.layout.item_course_res_join_file
    ) {
        override fun convert(
            holder: BaseViewHolder,
            item: UploadOrJoinCourseResItemBean
        ) {
            if ("folder" == item.model) {
                GlideUtil.loadImg("https://cdn.files.example/app_icon/file/folder.png", holder.getView(R.id.ivFileCover))
                holder.setText(R.id.tvFileName, item.name).setText(
                    R.id.tvFileNums,
                    "文件数:${item.fileNums}"
                ).setVisible(R.id.tvFileNums, true)
            } else {
                GlideUtil.loadImg(
                    FileUtils.getOssFileIconUrl(item.fileTypeName),
                    holder.getView(R.id.ivFileCover)
                )
                if (item.isExternalLink == 1) {
                    holder.setText(R.id.tvFileName, item.name)
                } else {
                    holder.setText(R.id.tvFileName, "${item.name}." + item.fileTypeName)
                }
                holder.setGone(R.id.tvFileNums, true)
            }

            holder.setText(
                R.id.tvResHelperInfo, "适用课程：${item.supportCourse}\n" +
                        "适用教材：${item.supportBook}\n" +
                        "来源：${item.resForm}"
            )
        }
    }

    /**
     * Courseware rows: folder rows show a file count. originType 1, 2 or 3 maps to a fixed source
     * label, and any other value gives an empty label.
     */
    private class CoursewareJoinAdapter : BaseQuickAdapter<CoursewareItemBean, BaseViewHolder>(
        R.layout.item_digital_courseware_join
    ) {
        override fun convert(holder: BaseViewHolder, item: CoursewareItemBean) {
            holder.setText(R.id.tvFileName, item.title)
            if (item.folderType.code == 1) {
                holder.setText(R.id.tvFileNums, "文件数:${item.fileNum}").setVisible(
                    R.id.tvFileNums,
                    true
                )
            } else {
                holder.setGone(R.id.tvFileNums, true)
            }
            val originFrom = when (item.originType) {
                1 -> "畅想谷"
                2 -> "出版社"
                3 -> "个人用户"
                else -> ""
            }

            holder.setText(
                R.id.tvResHelperInfo, "适用课程：${item.supportCourse}\n" +
                        "适用教材：${item.supportBook}\n" +
                        "来源：${originFrom}"
            )
        }
    }

    /**
     * Same binding as the joinable courseware row, on the move layout that also holds the move and
     * delete views.
     */
    private class CoursewareMoveAdapter : BaseQuickAdapter<CoursewareItemBean, BaseViewHolder>(
        R.layout.item_digital_courseware_move
    ) {
        override fun convert(holder: BaseViewHolder, item: CoursewareItemBean) {
            holder.setText(R.id.tvFileName, item.title)
            if (item.folderType.code == 1) {
                holder.setText(R.id.tvFileNums, "文件数:${item.fileNum}").setVisible(
                    R.id.tvFileNums,
                    true
                )
            } else {
                holder.setGone(R.id.tvFileNums, true)
            }

            val originFrom = when (item.originType) {
                1 -> "畅想谷"
                2 -> "出版社"
                3 -> "个人用户"
                else -> ""
            }

            holder.setText(
                R.id.tvResHelperInfo, "适用课程：${item.supportCourse}\n" +
                        "适用教材：${item.supportBook}\n" +
                        "来源：${originFrom}"
            )
        }
    }

    /**
     * Resource center rows: type 1 is a folder with a file count; other types are files shown as
     * title.extension with the count hidden.
     */
    private class CourseResCenterAdapter :
        BaseQuickAdapter<CourseResCenterItemBean, BaseViewHolder>(R.layout.item_course_res_center_file) {
        override fun convert(holder: BaseViewHolder, item: CourseResCenterItemBean) {
            if (item.type == 1) { //folder
                GlideUtil.loadImg("https://cdn.files.example/app_icon/file/folder.png", holder.getView(R.id.ivFileCover))
                holder.setText(R.id.tvFileName, item.title).setVisible(R.id.tvFileNums, true)
                    .setText(R.id.tvFileNums, "文件数:${item.fileNums}")
            } else { //file
                GlideUtil.loadImg(
                    FileUtils.getOssFileIconUrl(item.fileTypeName),
                    holder.getView(R.id.ivFileCover)
                )
                holder.setText(R.id.tvFileName, "${item.title}.${item.fileTypeName}")
                    .setGone(R.id.tvFileNums, true)
            }

            holder.setText(
                R.id.tvResHelperInfo, "适用课程：${item.suitCourse}\n" +
                        "适用教材：${item.suitBook}\n" +
                        "来源：${item.sourceName}"
            )
        }
    }

}
