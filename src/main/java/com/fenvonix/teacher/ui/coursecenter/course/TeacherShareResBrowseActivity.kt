/*
 * Lets a teacher browse a course's shared resources folder by folder, starting from the root
 * folder passed in the launch intent. Every folder change goes through loadData, which asks the
 * view model for that folder's listing. startObserve puts the result into the file list and stores
 * the domain needed to open files. A row of TopFolderData crumbs mirrors the path below the root:
 * tapping a folder appends a crumb, tapping a crumb cuts the row back to it, back removes the last
 * crumb, and tapping the root name clears the row.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherShareResBrowseBinding
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.util.FileKTUtils
import com.drarero.network.data.TeacherShareResItemBean
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.color
import com.cyronia.base.utils.GlideUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeacherShareResBrowseActivity :
    Hilt_TeacherShareResBrowseActivity<ActivityTeacherShareResBrowseBinding>() {

    /**
     * Shared by every folder request; its shareResListData is the single source that refills the
     * file list, whichever action triggered the load.
     */
    private val vm by viewModels<CourseCenterCourseDetailViewModel>()

    /**
     * Built as name plus extension just before a file is opened, then passed to OpenFileActivity.
     */
    private var tempFileName: String? = null

    companion object {
        private const val KEY_OPEN_FOLDER_NAME = "keyOpenFolderName"
        private const val KEY_OPEN_FOLDER_ID = "keyOpenFolderId"
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        /**
         * Packs the three values under the same keys that the intentExtras delegates below read
         * back.
         */
        @JvmStatic
        fun start(
            context: Context,
            courseId: Int,
            openFolderName: String,
            openFolderId: Int,
        ) {
            val bundle = bundleOf(
                KEY_OPEN_FOLDER_NAME to openFolderName,
                KEY_OPEN_FOLDER_ID to openFolderId,
                KEY_OPEN_COURSE_ID to courseId
            )
            context.startActivity(
                Intent(
                    context,
                    TeacherShareResBrowseActivity::class.java
                ).putExtras(bundle)
            )
        }
    }

    /**
     * One crumb. Its folderId is what loadData gets when the crumb is tapped, or when it becomes
     * the last crumb after back.
     */
    data class TopFolderData(val folderId: Int, val folderName: String)

    /**
     * Falls back to 0 when the extra is missing, and is sent as course_teacher_id on every
     * request.
     */
    private val openCourseId by intentExtras<Int>(KEY_OPEN_COURSE_ID, 0)

    private val openFolderId by intentExtras<Int>(KEY_OPEN_FOLDER_ID, 0)

    private val openFolderName by intentExtras<String>(KEY_OPEN_FOLDER_NAME, "")

    /**
     * Stays empty until the first successful listing, and file opens are refused while it is
     * empty. Each later success overwrites it with ossDomain, or with an empty string when that is
     * null.
     */
    private var openFileDomain: String = ""

    private val topFolderNameAdapter: TopFolderNameAdapter by lazy {
        TopFolderNameAdapter().apply {
            // Tapping the crumb at position p reloads its folder and keeps crumbs 0 through p. For
            // example, with 4 crumbs, tapping position 1 leaves 2 crumbs, and the second becomes
            // the current folder.
            setOnItemClickListener { _, _, position ->
                if (position == data.size - 1) {
                    //点击的最后一项,不处理点击,最后一项也就是当前文件夹来的
                    return@setOnItemClickListener
                }
                try {
                    loadData(getItem(position).folderId)
                    // The end index of subList is exclusive, so position + 1 keeps the tapped
                    // crumb.
                    val subList = data.subList(0, position + 1)
                    setNewInstance(subList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val shareResAdapter: ShareResAdapter by lazy {
        ShareResAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (getItem(position).model == "folder") {
                    //当点击时是一个文件夹,刷新数据,并且底部添加子文件夹的名字
                    topFolderNameAdapter.addData(
                        TopFolderData(getItem(position).id, getItem(position).name)
                    )
                    // The crumb that was last until now must be rebound so convert drops its
                    // current-folder style (blue background, hidden arrow).
                    if (topFolderNameAdapter.data.size > 1) {
                        topFolderNameAdapter.notifyItemChanged(topFolderNameAdapter.data.size - 2)
                    }
                    // Keeps the newly added crumb visible when the row is wider than the screen.
                    binding.rvFolderName.scrollToPosition(topFolderNameAdapter.data.size - 1)
                    loadData(getItem(position).id)
                } else {
                    if (getItem(position).isExternalLink == 1) {
                        //外链
                        WebPageActivity.startActivity(
                            context = context,
                            title = "外链",
                            url = getItem(position).filePath,
                            isShowWebTitle = false
                        )
                        return@setOnItemClickListener
                    }
                    // Without a domain, the relative filePath cannot be turned into a full URL.
                    if (openFileDomain.isEmpty()) {
                        toast("无法打开文件,请联系管理员,错误代码:Cx058")
                        return@setOnItemClickListener
                    }
                    // The two strings are joined directly, with no separator added between them.
                    val fileUrl = openFileDomain + getItem(position).filePath
                    // For example, name "notes" and fileTypeName "pdf" give "notes.pdf", the same
                    // text the list row shows.
                    tempFileName = getItem(position).name + "." + getItem(position).fileTypeName
                    OpenFileActivity.newStart(context, fileUrl, tempFileName!!)
                }
            }
        }
    }

    /**
     * 处理返回键逻辑,跳转到上一级
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Inside subfolders, back walks up one level instead of leaving the screen. Only an empty
        // crumb row falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (topFolderNameAdapter.data.isEmpty()) {
                //data为空,调用父类的返回
                return super.onKeyDown(keyCode, event)
            }
            // One crumb means the user is one level below the root, so going up means reloading
            // the root and clearing the row.
            if (topFolderNameAdapter.data.size == 1) {
                //data只有1个对象,清空列表,刷新数据到根目录
                topFolderNameAdapter.setNewInstance(null)
                loadData(openFolderId)
            } else {
                //data有多个对象,删除最后一个元素,刷新上一级数据
                topFolderNameAdapter.data.removeAt(topFolderNameAdapter.data.lastIndex)
                topFolderNameAdapter.notifyDataSetChanged()
                loadData(topFolderNameAdapter.data.last().folderId)
            }
            // This path skips super, unlike the empty-row case above.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The crumb row starts empty, so the first load always shows the root folder.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(com.just.agentweb.R.color.white)
            .init()
        binding.topBar.setLeftBackImgClick {
            //图标点击关闭当前页面
            finish()
        }
        binding.tvRootFolderName.text = openFolderName
        // Tapping the root name returns to the root from any depth, clearing every crumb.
        binding.tvRootFolderName.setOnClickListener {
            //点击了根目录,回到根目录
            loadData(openFolderId)
            topFolderNameAdapter.setNewInstance(null)
        }
        binding.rvFolderName.adapter = topFolderNameAdapter
        binding.rvFileList.adapter = shareResAdapter
        // Shown whenever a folder's listing comes back empty.
        shareResAdapter.setEmptyView(R.layout.view_empty_view)
        loadData(openFolderId)
    }

    override fun startObserve() {
        // Each success replaces the whole list rather than appending. Errors go to doTipError with
        // an empty block, so the list keeps its previous contents.
        vm.shareResListData.observe(this) {
            it.onSuccess {
                openFileDomain = ossDomain ?: ""
                shareResAdapter.setNewInstance(this.data)
            }
            it.doTipError {
            }
        }

    }

    /**
     * Kotlin Map.plus lets the platform map's values win if it repeats course_teacher_id or
     * folder_id.
     */
    private fun loadData(folderId: Int) {
        val paramMap = mapOf<String, Any?>(
            "course_teacher_id" to openCourseId,
            "folder_id" to folderId
        ) + KtSettings.getDigitalBookPlatformParamMap()
        vm.getShareResList(paramMap)
    }

    private inner class ShareResAdapter :
        BaseQuickAdapter<TeacherShareResItemBean, BaseViewHolder>(R.layout.item_share_file) {

        override fun convert(holder: BaseViewHolder, item: TeacherShareResItemBean) {
            // The arrow is shown only for folders, since only folders open deeper in this screen.
            holder.setGone(R.id.ivRightArrow, !(item.model == "folder"))
            // Folders use one fixed icon; files get an icon chosen by fileTypeName.
            if (item.model == "folder") {
                //文件夹,使用一个固定的图标
                val fileIconUrl = "https://static-cdn.example/app_icon/file/folder.png"
                GlideUtil.loadImg(
                    fileIconUrl,
                    holder.getView(R.id.ivFileCover)
                )
                //设置文件名
                holder.setText(R.id.tvFileName, item.name)
            } else {
                //文件,根据文件类型获取图标url
                val fileIconUrl = FileKTUtils.getOssFileIconUrl(item.fileTypeName)
                GlideUtil.loadImg(
                    fileIconUrl,
                    holder.getView(R.id.ivFileCover)
                )
                //设置文件名
                if (item.isExternalLink == 1) {
                    //是外链,不加后缀名
                    holder.setText(R.id.tvFileName, item.name)
                } else {
                    val fileName = "${item.name}.${item.fileTypeName}"
                    holder.setText(R.id.tvFileName, fileName)
                }
            }
            // addTime is shown as received, without formatting.
            holder.setText(R.id.tvFileUpTime, item.addTime)
        }
    }

    /**
     * 嵌套的子文件夹列表adapter
     */
    private inner class TopFolderNameAdapter :
        BaseQuickAdapter<TopFolderData, BaseViewHolder>(R.layout.item_browse_teacher_share_res) {

        /**
         * The last crumb is the current folder and gets a blue background, white text and no
         * arrow. Every earlier crumb is gray with its arrow visible.
         */
        override fun convert(holder: BaseViewHolder, item: TopFolderData) {
            val tvFolderName = holder.getView<TextView>(R.id.tvFolderName)
            if (currentItemIsLast(item)) {
                //当前item是最后一个,
                holder.setGone(com.drarero.ui.R.id.ivArrow, true)
                tvFolderName.setBackgroundResource(R.drawable.bg_round_corner_blue_16dp)
                tvFolderName.setTextColor(
                    color(
                        this@TeacherShareResBrowseActivity,
                        com.just.agentweb.R.color.white
                    )
                )
            } else {
                holder.setVisible(com.drarero.ui.R.id.ivArrow, true)
                tvFolderName.setBackgroundResource(R.drawable.bg_round_corner_gray_16dp)
                tvFolderName.setTextColor(
                    color(
                        this@TeacherShareResBrowseActivity,
                        R.color.black_66
                    )
                )
            }
            tvFolderName.text = item.folderName
        }

        /**
         * 当前item是不是data的最后一个
         */
        fun currentItemIsLast(item: TopFolderData): Boolean {
            // Compares the item's adapter position with the last index, so after the row changes,
            // a crumb's style is correct only once it is rebound.
            return getItemPosition(item) == data.size - 1
        }
    }

}
