/*
 * Lets a teacher pick a course in a chosen semester and attach to it the digital book whose code
 * arrives in the launch intent. On create, the activity wires the list, empty view,
 * pull-to-refresh and semester picker, then requests courses for currentBatchId. Each successful
 * course load fills the list, shows the returned semester name and reloads the semester list that
 * the picker reads. Tapping a course sends the join request, and on success a bus event is posted
 * and the screen closes.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.databinding.ActivityAddDigitalBook2CourseBinding
import com.fenvonix.student.databinding.ViewEmptyViewBinding
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.teacher.ext.userLoginClickListener
import com.drarero.interface1.PageName
import com.drarero.ui.R
import com.dylanc.longan.intentExtras
import com.cyronia.base.utils.LiveDataBus
import com.cyronia.base.utils.SpanUtil
import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材加入课程")
@AndroidEntryPoint
class AddDigitalBook2CourseActivity : Hilt_AddDigitalBook2CourseActivity<ActivityAddDigitalBook2CourseBinding>() {
    /**
     * Falls back to an empty string when the extra is absent; start() is the shown way to supply
     * it.
     */
    private val digitalBookCode: String by intentExtras(
        KEY_JOIN_DIGITAL_BOOK_CODE,
        ""
    )


    /**
     * Sent as 0 on the first load, then replaced by the code of the semester picked in the dialog.
     */
    private var currentBatchId: Int = 0
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.rvCourseList.adapter = adapter
        adapter.setEmptyView(
            ViewEmptyViewBinding.inflate(layoutInflater).apply {
                SpanUtil
                    .create()
                    .addSection("当前学期暂无课程\n您可切换学期或")
                    .addForeColorSection("创建课程", Color.parseColor("#FF3E6AF7"))
                    .showIn(tvEmptyTips)
                // Opens course creation for the current batch id, labelled with whatever semester
                // text is shown at tap time.
                tvEmptyTips.userLoginClickListener {
                    CourseCenterAddCourseActivity.startAddCourseByBatchInfo(
                        context,
                        currentBatchId,
                        binding.tvSemester.text.toString()
                    )
                }
            }.root
        )
        // Only pull-to-refresh is enabled, because each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadCourseList()
        }
        binding.tvSemester.setOnClickListener {
            // Builds the picker from the last loaded semester info, so the tap does nothing until
            // a semester load has succeeded. Each code is the batch id as a string, which
            // code.toInt() turns back into an Int.
            vm.batchInfo.value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.batchName, "${it.batchId}")
            }?.toMutableList()?.let {
                CodeTableDialogManager.codeTableDialog(context, "请选择要切换的学期", it, object : CodeTableDialogManager.OnCodeTableItemClick {
                    override fun onClick(codeName: String, code: String) {
                        currentBatchId = code.toInt()
                        loadCourseList()
                    }

                }).show()
            }

        }
        loadCourseList()

    }

    private fun loadCourseList() {
        // Map plus lets the flag and batch_id entries override any same-named keys in the shared
        // platform params.
        vm.loadCourseList(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                "flag" to 1,
                "batch_id" to currentBatchId
            )
        )
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<CourseItemBean, BaseViewHolder>(R.layout.item_code_table_text) {
            override fun convert(holder: BaseViewHolder, item: CourseItemBean) {
                holder.setText(R.id.codeName, item.courseName)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The tapped course's id is sent as data_id, together with the book code as
                // uniq_code.
                addDigitalBook2Course(item.id, digitalBookCode)
            }
        }
    }
    private val vm: AddDigitalBook2CourseViewModel by viewModels()

    override fun startObserve() {
        vm.courseList.observe(this) {
            it.success?.let {
                // Replaces the adapter data rather than appending to it.
                adapter.setNewInstance(it.list as MutableList<CourseItemBean>)
                binding.tvSemester.text = it.batchName
                // Semesters are requested only after a successful course load, so the picker stays
                // empty if the first load fails.
                vm.loadBatchInfo(KtSettings.digitalBookPlatformParamMap)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试$it")
            }
        }
        vm.addDigitalBook2Course.observe(this) {
            it.success?.let {
                toast("加入成功")
                // Posts "success" so other screens can react before this one finishes.
                LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
                    .postValue("success")
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java).observe(this) {
            // Reloads only on the "saveSuccess" value, for example after a course is created from
            // the empty view.
            if (it == "saveSuccess") {
                loadCourseList()
            }
        }

    }

    private fun addDigitalBook2Course(itemId: Int, digitalBookCode: String) {
        vm.addDigitalBook2Course(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                "data_id" to itemId,
                "uniq_code" to digitalBookCode
            )
        )
    }

    companion object {
        private const val KEY_JOIN_DIGITAL_BOOK_CODE = "keyJoinDigitalBookCode"

        @JvmStatic
        fun start(context: Context, digitalBookCode: String) {
            context.startActivity(
                Intent(
                    context,
                    AddDigitalBook2CourseActivity::class.java
                ).putExtras(
                    bundleOf(
                        KEY_JOIN_DIGITAL_BOOK_CODE to digitalBookCode
                    )
                )
            )

        }
    }
}
