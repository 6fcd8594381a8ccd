/*
 * Shows the resources a teacher has joined into a course, lets the teacher sort them and open
 * entries, and toggles whether those resources are visible to students. Requests go through the
 * activity-scoped CourseCenterCourseDetailViewModel: loadData and the visibility dialog send
 * requests, and the observers in startObserve write the results back into the adapter,
 * openFileDomain and visible2StudentStatus. Tapping a file depends on openFileDomain, so files can
 * only be opened after a list response has arrived. A LiveDataBus event named
 * addCourseRes2CourseSuccess triggers a reload.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseResourseMyJoinBinding
import com.fenvonix.student.databinding.PopupSortTeacherShareResBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.coursecenter.helper.LinkResBrowseActivity
import com.fenvonix.teacher.ui.coursecenter.res.ResCenterActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.loge
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.doOnClick
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程详情-资源-我加入的")
@AndroidEntryPoint
class CourseResourceMyJoinFragment : Hilt_CourseResourceMyJoinFragment<FragmentCourseResourseMyJoinBinding>(){
    /**
     * A value of 1 means the resources are visible to students, and any other value is treated as
     * hidden. It is set only from server responses, and it drives both the visibility icon and the
     * wording of the confirmation dialog.
     */
    private var visible2StudentStatus = 0
    private val vm:CourseCenterCourseDetailViewModel by activityViewModels()
    /**
     * This is read from the host activity on first use. If the fragment sits in any other activity
     * it falls back to 0, and that 0 is then sent as course_teacher_id.
     */
    private val courseId by lazy {
        val activity = activity
        if (activity is CourseCenterCourseDetailActivity) {
            activity.courseId
        }else { 0 }
    }
    /**
     * This stays empty until a list response arrives. Tapping a non-link file before then only
     * shows the Cx058 toast.
     */
    private var openFileDomain:String = ""
    private var tempFileName:String? = null
    private val joinResAdapter by lazy {
        JoinResAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Folders open a browse screen keyed by the item id, external links open in a web
                // page, and every other item is resolved to a file URL.
                if ("folder" == item.model){
                    LinkResBrowseActivity.start2BrowseJoinRes(context,courseId,item.name, item.id)
                }else {
                    if (1 == item.isExternalLink()) {
                        WebPageActivity.startActivity(context, "外链", item.filePath, false)
                    }else {
                        if (openFileDomain.isEmpty()) {
                            toast("无法打开文件,请联系管理员,错误代码:Cx058")
                            return@setOnItemClickListener
                        }
                        val tempFilePath = if (item.filePath.contains(openFileDomain)) {
                            item.filePath
                        } else {
                            "$openFileDomain${item.filePath}"
                        }.replace("\\","")
                        // The name and the type are joined with a dot, so "notes" and "pdf" give
                        // "notes.pdf".
                        tempFileName = "${item.name}.${item.fileTypeName}"
                        OpenFileActivity.newStart(context,tempFilePath,tempFileName!!)
                    }
                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Refreshing resets page to 1 and reloads the list. Load-more is disabled and loadData
        // never sends page, so the whole list always comes back in one response.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setEnableLoadMore(false)

        binding.rvFileList.adapter = joinResAdapter
        binding.rvFileList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(),
            dp16,currentContext.color(R.color.black_1a)))
        joinResAdapter.setEmptyView(R.layout.view_empty_view)

        //排序
        binding.tvShortName.setOnClickListener { view ->
            val popupViewBinding = PopupSortTeacherShareResBinding.inflate(layoutInflater)
            // The popup is as wide as the sort label. It is created focusable, so touching outside
            // it closes it.
            val popup = PopupWindow(popupViewBinding.root,binding.tvShortName.width, ViewGroup.LayoutParams.WRAP_CONTENT,true)
            popupViewBinding.apply {
                tvSortByUpTime.setOnClickListener {
                    // Each option sets sortId (1, 2 or 3), which loadData sends as sort_field. The
                    // label is updated before the reload so it matches the requested order.
                    sortId = 1
                    binding.tvShortName.text = "默认排序"
                    loadData()
                    popup.dismiss()
                }
                tvSortByFileType.setOnClickListener {
                    sortId = 2
                    binding.tvShortName.text = "文件类型"
                    loadData()
                    popup.dismiss()
                }
                tvSortByFileName.setOnClickListener {
                    sortId = 3
                    binding.tvShortName.text = "文件名称"
                    loadData()
                    popup.dismiss()
                }

                root.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(dp1.toInt(),requireContext().getColor(com.drarero.core.ui.R.color.line_0d))
                    setColor(requireContext().getColor(com.just.agentweb.R.color.white))
                }
            }
            popup.apply {
                contentView = popupViewBinding.root
                // A non-null background drawable is set here, alongside the stroked white
                // background that was put on the content view.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The content slides down from one full height above its final position to its
                // final position, over 500 ms. The animation starts just before the popup is shown
                // beneath the label.
                val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f)
                translateAnimation.duration = 500
                popup.animationStyle = -1
                popup.contentView.startAnimation(translateAnimation)
                showAsDropDown(binding.tvShortName)
            }

        }

        //修改学生可见
        binding.llResVisibility.doOnClick(3000) {
            // The confirmation dialog is the only path that sends a visibility change.
            showConfirmChangeVisible2StudentDialog()
        }

        binding.tvResCenter.setOnClickListener {
            startActivity(Intent(currentContext, ResCenterActivity::class.java))
        }
        loadData()
    }

    override fun startObserve() {
        vm.currentCourseJoinResData.observe(this){ model ->
            if (view != null && parentFragment?.isDetached != true) {
                val success = model.success
                if (success != null) {
                    // A null ossDomain becomes an empty string, which keeps files unopenable until
                    // a later response supplies a domain.
                    openFileDomain = success.ossDomain?:""
                    visible2StudentStatus = success.visible2Student
                    setVisibilityImageResource()
                    // The whole list is replaced on every response, and the refresh indicator is
                    // closed as a success.
                    joinResAdapter.setNewInstance(success.data)
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh(true)
                    }
                }

                // tipErrorMsg and errorWithCode are checked independently. A model carrying both
                // shows two toasts, and each one ends a running refresh as failed.
                model.tipErrorMsg?.let {
                    toast(it)
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                model.errorWithCode?.let {
                    toast(it.msg)
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }
            }
        }
        // The new state is taken from the response rather than flipped locally, so the icon always
        // follows what the server reports.
        vm.currentCourseJoinResChangeVisibleResultData.observe(this){ model ->
            if (view != null && parentFragment?.isDetached != true) {
                val success = model.success
                if (success != null) {
                    toast("修改成功")
                    visible2StudentStatus = success.visible2Student
                    setVisibilityImageResource()
                }

                model.tipErrorMsg?.let {
                    toast(it)
                }

                model.errorWithCode?.let {
                    toast(it.msg)
                }
            } else {
                loge(">>>界面已经销毁，无法更新UI")
            }
        }

        // Only the exact string "success" reloads the list. Any other payload is ignored.
        LiveDataBus.with("addCourseRes2CourseSuccess", String::class.java).observe(this) {
            if (it == "success") {
                page = 1
                loadData()
            }
        }
    }

    private fun setVisibilityImageResource(){
        // The selected icon marks the visible state (1). Every other value, including 0 before the
        // first response, shows the hidden icon.
        if (visible2StudentStatus == 1) {
            binding.ivResVisibility.setImageResource(R.mipmap.ic_item_select_1)
        } else {
            binding.ivResVisibility.setImageResource(R.mipmap.ic_course_center_14)
        }
    }

    /**
     * The default of 1 matches the default sort label "默认排序".
     */
    private var sortId = 1
    private var page = 1
    /**
     * The request combines the course id, the chosen sort field, a fixed sort_type of 2 and a
     * model of 2 with the platform parameters. Because Map plus lets the right-hand map win, any
     * key the platform map shares with these literals overrides them.
     */
    private fun loadData(){
        vm.getCourseJoinResList(mapOf(
            "course_teacher_id" to courseId,
            "sort_field" to sortId,
            "sort_type" to 2,
            "model" to 2
        )+ AppSettings.digitalBookPlatformParamMap)
    }

    /**
     * This adapter binds each joined resource to a row and renders folders and files differently.
     */
    private class JoinResAdapter: BaseQuickAdapter<UploadOrJoinCourseResItemBean, BaseViewHolder>(R.layout.item_course_res_join_file)  {
        override fun convert(holder: BaseViewHolder, item: UploadOrJoinCourseResItemBean) {
            // Folders get a fixed icon and a visible file count. Files get an icon chosen by type
            // and hide the count view entirely.
            if ("folder" == item.model) {
                GlideUtil.loadImg("https://cdn.resources.example/app_icon/file/folder.png",holder.getView<ImageView>(R.id.ivFileCover))
                holder.setText(R.id.tvFileName, item.name).setText(R.id.tvFileNums, "文件数:${item.fileNums}")
                    .setVisible(R.id.tvFileNums, true)
            } else {
                GlideUtil.loadImg(FileUtils.getOssFileIconUrl(item.fileTypeName),holder.getView<ImageView>(R.id.ivFileCover))
                // External links show the bare name. Other files show the name followed by the
                // type, for example "notes.pdf".
                if (item.isExternalLink() == 1) {
                    holder.setText(R.id.tvFileName, item.name)
                } else {
                    holder.setText(R.id.tvFileName, item.name + "." + item.fileTypeName)
                }
                holder.setGone(R.id.tvFileNums, true)
            }
            // Every row shows three lines: the applicable course, the applicable textbook and the
            // source.
            holder.setText(R.id.tvResHelperInfo,"适用课程：${item.supportCourse}\n适用教材：${item.supportBook}\n来源：${item.resForm}")
        }
    }

    private fun showConfirmChangeVisible2StudentDialog() {
        // The prompt asks for the opposite of the current state, so the status must be current
        // when the dialog opens.
        val s = if (visible2StudentStatus == 1) {
            "确定修改资源对学生不可见？"
        } else {
            "确定修改资源对学生可见？"
        }
        MultipleChoiceDialog(currentContext).setContentText(s).setOnRightClick {
            it.dismiss()
            // The request carries no target state. Only the course, the model value and the
            // platform parameters are sent, and the observer applies whatever status the server
            // returns.
            vm.changeCourseResVisibleToStudent(mapOf(
                "course_teacher_id" to courseId,
                "model" to 2
            ) + AppSettings.digitalBookPlatformParamMap,false)
        }.show()
    }
}
