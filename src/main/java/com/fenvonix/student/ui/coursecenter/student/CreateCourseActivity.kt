/*
 * Lets a student build a list of courses for the default term and submit it. On create it asks the
 * shared view model for the default batch and the system course list, and the observers fill
 * batchName and feed the list to the selection dialog. Courses reach the adapter in two ways:
 * typed self-created entries, or JSON returned by the selection dialog, which opens only after
 * both the batch name and a course list have loaded. Submit serializes the whole adapter list
 * under "submit_info" and disables the button, which the result observer re-enables unless
 * creation succeeded.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.SystemCourseSelectedItemBean
import com.fenvonix.student.databinding.ActivityStudentCreateCourseBinding
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyronia.base.ext.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint

/**
 * 新建课程
 */
@AndroidEntryPoint
class CreateCourseActivity : Hilt_CreateCourseActivity<ActivityStudentCreateCourseBinding>() {

    //系统课程弹框
    private var selectSystemCourseDialog: SelectSystemCourseDialog? = null

    //系统课程list适配器
    private val systemCourseAdapter by lazy { SystemCourserListAdapter() }

    /**
     * Activity-scoped; supplies the three LiveData sources that startObserve watches.
     */
    private val vm by viewModels<StudentCourseCenterHelperViewModel>()

    /**
     * Stays empty until the default batch loads, and showSelectSystemCourseDialog returns early
     * while it is empty.
     */
    private var batchName = ""
    private var batchId = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        // 获取默认学期信息
        vm.getDefaultBatchInfo(KtSettings.getDefaultParamMap())
        //获取系统化课程列表
        vm.loadSystemCourseList(KtSettings.getDefaultParamMap())
        binding.rvCourseList.adapter = systemCourseAdapter
        // Starts from an empty mutable list so that addData and remove have a backing list to
        // change.
        systemCourseAdapter.setNewInstance(mutableListOf())
        initClick()
    }

    //点击事件
    private fun initClick() {
        //取消
        binding.tvCancel.setOnClickListener { finish() }

        //添加自建课程
        binding.editTextText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The text is trimmed, so input of only spaces adds nothing but still consumes the
                // Done action.
                val courseName = binding.editTextText.text.toString().trim()
                if (courseName.isEmpty()) return@setOnEditorActionListener true
                // Self-created entries carry id "0", zero courseId, type and coursePropertyId, and
                // selfCreateState "自建"; they are serialized together with system entries on
                // submit.
                val bean = SystemCourseSelectedItemBean(
                    id = "0",
                    courseId = 0,
                    courseName = courseName,
                    selfCreateState = "自建",
                    state = "",
                    type = 0,
                    coursePropertyId = 0
                )
                systemCourseAdapter.addData(bean)
                binding.editTextText.setText("")
                v.hideSoftInput()
                return@setOnEditorActionListener true
            }
            // Returning false lets the EditText handle any action other than Done in its default
            // way.
            return@setOnEditorActionListener false
        }

        //选择
        binding.tvSelectSystemCourser.setOnClickListener { showSelectSystemCourseDialog() }

        //提交
        binding.tvSubmit.setOnClickListener {
            // With an empty list nothing is sent and the button stays enabled.
            if (systemCourseAdapter.data.isEmpty()) return@setOnClickListener
            val data = systemCourseAdapter.data
            val gson = GsonBuilder().create()
            val jsonByList = gson.toJson(data)
            // Map plus builds a new map, and "submit_info" overrides any same key from the
            // defaults.
            val param = KtSettings.getDefaultParamMap() + mapOf("submit_info" to jsonByList)
            // Blocks repeated submissions until createCourseData reports a result.
            binding.tvSubmit.isEnabled = false
            vm.createCourse(param)
        }


    }

    override fun startObserve() {
        // Results without success are ignored, so batchName stays empty and the selection dialog
        // cannot open.
        vm.defaultBatchInfoData.observe(this) {
            it.success?.let {
                batchId = it.batchId
                batchName = it.batchName
                binding.tvSelectSemester.text = it.batchName
            }
        }

        // Every load, including a search from the dialog, replaces the dialog's list; before any
        // dialog exists the result only waits in the LiveData.
        vm.systemCourseListData.observe(this) {
            it.success?.run {
                selectSystemCourseDialog?.setSystemCourseList(list)
            }
        }

        // One result can carry both tipErrorMsg and errorMsg, giving two toasts.
        vm.createCourseData.observe(this) {
            if (it.success != null) {
                //弹出创建成功提示框
                showCreateSuccessDialog()
                // Posts "success" to any observers of the "createCourseSuccess" key.
                LiveDataBus.with("createCourseSuccess").postValue("success")
            }

            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }
            if (it.errorMsg != null) {
                toast("创建课程失败")
            }
            if (it.success == null) {
                binding.tvSubmit.isEnabled = true
            }
        }
    }

    /**
     * With showClose false, the know button is the way out, and it both dismisses the dialog and
     * finishes the activity.
     */
    private fun showCreateSuccessDialog() {
        TipKnowDialog(
            context,title = "新建课程成功",
            msg = "详情页查看/设置关心的资源",
            knowText="确定",showClose = false,
            knowClick = {
                it.dismiss()
                finish()
            }).show()
    }

    /**
     * 展示选择系统课程弹窗
     */
    private fun showSelectSystemCourseDialog() {
        if (batchName.isEmpty()) return
        // Reads the last loaded list, so after a search the new dialog opens with that filtered
        // list.
        val systemCourseList = vm.systemCourseListData.value?.success?.list ?: return
        // A new dialog is built on each tap, replacing the reference that the list observer
        // updates.
        selectSystemCourseDialog =
            SelectSystemCourseDialog(context, batchName).apply {
                //设置选择完成课程的回调
                setOnConfirmListener {
                    val gson = GsonBuilder().create()
                    // The TypeToken keeps the element type, so Gson builds
                    // SystemCourseSelectedItemBean objects rather than generic maps.
                    val typeOfT = object : TypeToken<List<SystemCourseSelectedItemBean>>() {}.type
                    val data = gson.fromJson<List<SystemCourseSelectedItemBean>>(it, typeOfT)
                    // Appended without checking for duplicates, so confirming the same course
                    // twice lists it twice.
                    systemCourseAdapter.addData(data)
                }
            }
        //系统课程搜索
        selectSystemCourseDialog?.setOnSearchSystemCourseListener {
            // The search result comes back through the systemCourseListData observer, not here.
            vm.loadSystemCourseList(KtSettings.getDefaultParamMap() + mapOf("course_name" to it))
        }

        selectSystemCourseDialog?.setSystemCourseList(systemCourseList)
        selectSystemCourseDialog?.show()
    }

    inner class SystemCourserListAdapter :
        BaseQuickAdapter<SystemCourseSelectedItemBean, BaseViewHolder>(R.layout.item_select_system_course) {
        init {
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                if ((R.id.ivDel == view.id)) {
                    //删除
                    MultipleChoiceDialog(context).setLeftColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    ).setRightColor(ContextCompat.getColor(context, R.color.red))
                        .setLeftText("取消").setRightText("删除")
                        .setTitleText("是否删除当前课程?").setListener(
                            object : MultipleChoiceDialog.OnChooseClickListener {
                                override fun onLeftClick(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                override fun onRightClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    // Looks up the item by the position captured at the tap, once
                                    // the user confirms.
                                    remove(getItem(position))
                                }
                            }
                        ).show()
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SystemCourseSelectedItemBean) {
            holder.itemView.background =
                GradientDrawable().apply {
                    setColor(Color.parseColor("#FFEFF6FF"))
                    // Converts 8dp to whole pixels before use; for example, density 2.75 gives
                    // 22px.
                    cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
                }
            holder.setText(R.id.tvCourseName, item.courseName)
        }
    }
}
