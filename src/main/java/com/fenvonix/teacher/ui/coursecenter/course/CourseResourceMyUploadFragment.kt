/*
 * Shows the resources a teacher uploaded to a course and lets the user re-sort them, open folders,
 * external links or files, and switch whether students can see them. initView wires the refresh
 * layout, the adapter and the sort popup, then calls loadData. loadData asks the activity-scoped
 * view model for the list. Results arrive through LiveData observed in startObserve, which fills
 * the adapter and stores the file domain and the visibility state. Item clicks read that stored
 * domain, so plain files open only after a successful load. A visibility change goes through a
 * confirm dialog, and its result updates the field and the icon.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseResourseMyUploadBinding
import com.fenvonix.student.databinding.PopupSortTeacherShareResBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.loge
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.doOnClick
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程详情-资源-老师上传的资源
 */
@PageName("课程详情-资源-我上传的")
@AndroidEntryPoint
class CourseResourceMyUploadFragment :
    Hilt_CourseResourceMyUploadFragment<FragmentCourseResourseMyUploadBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and any
     * sibling fragments.
     */
    private val vm by activityViewModels<CourseCenterCourseDetailViewModel>()

    private var page = 1
    /**
     * Resolved once, on first access. It falls back to 0 when the host is not
     * CourseCenterCourseDetailActivity, and that 0 is then sent as course_teacher_id.
     */
    private val courseId by lazy {
        val activity = activity
        if (activity is CourseCenterCourseDetailActivity) {
            activity.courseId
        } else 0
    }

    /**
     * Sent as sort_field: 1 is the default order, 2 sorts by file type and 3 by file name. The
     * popup options set it.
     */
    private var sortId = 1  // 排序ID

    /**
     * Stays empty until a successful load sets it. While it is empty, tapping a plain file only
     * shows an error toast.
     */
    private var openFileDomain = ""    // OSS文件下载域名

    private var tempFileName: String? = null    // 暂存文件名

    /**
     * A value of 1 means visible to students. Any other value is treated as hidden by both the
     * icon and the dialog text.
     */
    private var visible2StudentStatus = 0   // 资源对学生的可见状态

    override fun initView() {

        // The spinner started here is stopped in startObserve, with true on success and false on
        // either error branch.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setEnableLoadMore(false)

        binding.rvFileList.adapter = shareResAdapter
        binding.rvFileList.addItemDecoration(
            LineRecycleViewDivider(dp1.toInt(), dp16, ContextCompat.getColor(currentContext, R.color.black_1a))
        )
        shareResAdapter.setEmptyView(R.layout.view_empty_view)

        // Builds a new popup on every tap, as wide as the sort label and shown as a dropdown under
        // it. Being focusable, it takes touches until dismissed. Each option sets sortId, renames
        // the label, reloads and closes the popup.
        binding.tvShortName.setOnClickListener {
            val popBinding = PopupSortTeacherShareResBinding.inflate(layoutInflater)
            val popupWindow = PopupWindow(
                popBinding.root,
                binding.tvShortName.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popBinding.tvSortByUpTime.setOnClickListener {  //默认排序
                sortId = 1
                binding.tvShortName.text = "默认排序"
                loadData()
                popupWindow.dismiss()
            }
            popBinding.tvSortByFileType.setOnClickListener {
                sortId = 2
                binding.tvShortName.text = "文件类型"
                loadData()
                popupWindow.dismiss()
            }
            popBinding.tvSortByFileName.setOnClickListener {
                sortId = 3
                binding.tvShortName.text = "文件名称"
                loadData()
                popupWindow.dismiss()
            }
            // The stroke and fill are drawn on the content view itself. The popup's own background
            // is transparent, so only this shape shows.
            popBinding.root.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(dp1.toInt(), requireContext().getColor(com.drarero.core.ui.R.color.line_0d))
                setColor(requireContext().getColor(com.just.agentweb.R.color.white))
            }
            popupWindow.contentView = popBinding.root
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Slides the content from one full height above down to its resting place over 500 ms.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            animation.duration = 500
            popupWindow.animationStyle = -1
            popupWindow.contentView.startAnimation(animation)
            popupWindow.showAsDropDown(binding.tvShortName)
        }


        // The 3000 argument sets longan's click interval, so repeated taps within that window do
        // not open more dialogs.
        binding.llResVisibility.doOnClick(3000) {
            showConfirmChangeVisible2StudentDialog()
        }
        loadData()
    }

    override fun startObserve() {
        vm.currentCourseUploadResData.observe(this) {
            // The observer is tied to the fragment rather than its view, so it can fire when no
            // view exists. This guard stops binding from being touched then.
            if (view == null || parentFragment?.isDetached == true) return@observe
            it.success?.let { loadSuccess ->
                openFileDomain = loadSuccess.ossDomain ?: ""
                visible2StudentStatus = loadSuccess.visible2Student
                setVisibilityImageResource()
                // Replaces the whole list, because every request returns the full list.
                shareResAdapter.setNewInstance(loadSuccess.data)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
            it.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        }
        // On success the state returned by the server is adopted, rather than flipping the local
        // value.
        vm.currentCourseUploadResChangeVisibleResultData.observe(this) { callback ->
            if (view == null || parentFragment?.isDetached == true) {
                ">>>界面已经销毁，无法更新UI".loge()
                return@observe
            }
            callback.success?.let {
                toast("修改成功")
                visible2StudentStatus = it.visible2Student
                setVisibilityImageResource()
            }
            callback.tipErrorMsg?.let {
                toast(it)
            }
            callback.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    /**
     * Map + map lets the platform entries override any key they share with the first three.
     * sort_type is always 2.
     */
    private fun loadData() {
        vm.getCourseUploadResList(
            mapOf(
                "course_teacher_id" to courseId,
                "sort_field" to sortId,
                "sort_type" to 2
            ) + AppSettings.digitalBookPlatformParamMap
        )
    }

    private inner class ShareResAdapter :
        BaseQuickAdapter<UploadOrJoinCourseResItemBean, BaseViewHolder>(R.layout.item_course_res_upload_file) {
        override fun convert(holder: BaseViewHolder, item: UploadOrJoinCourseResItemBean) {
            // The arrow is shown only for folders.
            holder.setGone(R.id.ivRightArrow, item.model != "folder")
            if ("folder" == item.model) {
                GlideUtil.loadImg(
                    "https://oss0-cdn.cdn-host.example/app_icon/file/folder.png",
                    holder.getView<ImageView>(R.id.ivFileCover)
                )
                holder.setText(R.id.tvFileName, item.name)
            } else {
                GlideUtil.loadImg(
                    FileUtils.getOssFileIconUrl(item.fileTypeName),
                    holder.getView<ImageView>(R.id.ivFileCover)
                )
                // External links show the bare name. Other files get their extension appended, for
                // example name "notes" and type "pdf" become "notes.pdf".
                if (item.isExternalLink == 1) {
                    holder.setText(R.id.tvFileName, item.name)
                } else {
                    holder.setText(R.id.tvFileName, "${item.name}.${item.fileTypeName}")
                }
            }
            holder.setText(R.id.tvFileUpTime, item.addTime)
        }
    }

    /**
     * Created on first access in initView. A click on a folder opens the browse screen with its id
     * and name. A click on an external link opens filePath in a web page. Any other click builds a
     * file URL.
     */
    private val shareResAdapter: ShareResAdapter by lazy {
        ShareResAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                val resId = item.id
                if (item.model == "folder") {
                    LinkResBrowseActivity.start4BrowseUploadRes(
                        context,
                        courseId,
                        item.name,
                        resId
                    )
                } else if (item.isExternalLink == 1) {
                    WebPageActivity.startActivity(context, "外链", item.filePath, false)
                } else {
                    if (openFileDomain.isEmpty()) {
                        toast("无法打开文件,请联系管理员,错误代码:Cx058")
                        return@setOnItemClickListener
                    }
                    // A path that already contains the domain is used as is. Otherwise the domain
                    // is prefixed with no separator added, so domain D and path "res/a.pdf" become
                    // D + "res/a.pdf".
                    val mOpenFileUrl = if (openFileDomain in item.filePath) {
                        item.filePath
                    } else {
                        openFileDomain + item.filePath
                    }
                    tempFileName = "${item.name}.${item.fileTypeName}"
                    OpenFileActivity.newStart(context, mOpenFileUrl, tempFileName!!)
                }
            }
        }
    }

    /**
     * 显示确认修改资源对学生可见性的对话框
     */
    private fun showConfirmChangeVisible2StudentDialog() {
        // The prompt offers the opposite of the current state: hiding when the status is 1,
        // showing otherwise.
        val dialogContent = if (visible2StudentStatus == 1) {
            "确定修改资源对学生不可见？"
        } else {
            "确定修改资源对学生可见？"
        }
        MultipleChoiceDialog(currentContext)
            .setContentText(dialogContent)
            .setOnRightClick {
                it.dismiss()
                // The request carries only the course id, model 1 and the platform parameters,
                // with no target state. The new state returns through
                // currentCourseUploadResChangeVisibleResultData.
                vm.changeCourseResVisibleToStudent(
                    mapOf(
                        "course_teacher_id" to courseId,
                        "model" to 1
                    ) + AppSettings.digitalBookPlatformParamMap, true
                )
            }.show()
    }

    /**
     * 设置资源对学生的可见性图标
     */
    private fun setVisibilityImageResource() {
        // Called after each successful load or change, so the icon always follows
        // visible2StudentStatus.
        if (visible2StudentStatus == 1) {
            binding.ivResVisibility.setImageResource(R.mipmap.ic_item_select_1)
        } else {
            binding.ivResVisibility.setImageResource(R.mipmap.ic_course_center_14)
        }
    }
}
