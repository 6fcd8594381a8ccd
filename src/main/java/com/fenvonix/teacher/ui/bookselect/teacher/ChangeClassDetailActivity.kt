package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityChangeClassDetailBinding
import com.fenvonix.student.databinding.EmptyManagerClassOptionsBinding
import com.fenvonix.teacher.adapter.ChangeClassDetailAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp1
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("教材选用-管理班级-班级详情")
@AndroidEntryPoint
class ChangeClassDetailActivity :
    Hilt_ChangeClassDetailActivity<ActivityChangeClassDetailBinding>() {

    companion object {
        private const val COURSE_CLASS_ID = "course_class_id"
        private const val COURSE_CLASS_NAME = "course_class_name"
        private const val ALL_STUDENT_COUNT = "allStudentCount"

        @JvmStatic
        fun startAct(
            context: Context,
            courseClassId: String,
            courseClassName: String,
            allStudentCount: Int,
        ) {
            val intent = Intent(context, ChangeClassDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_CLASS_ID, courseClassId)
            bundle.putString(COURSE_CLASS_NAME, courseClassName)
            bundle.putInt(ALL_STUDENT_COUNT, allStudentCount)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: ChangeClassViewModel by viewModels()

    //是否全选
    private var selectAllStatus = false

    //学生列表
    private val changeClassDetailAdapter by lazy {
        // Each tap flips the row's selectedStatus: 1 becomes 0, and any other value becomes 1. The
        // row is then redrawn with setData, and checkSelectedCount refreshes the counter and the
        // select-all icon.
        ChangeClassDetailAdapter()
            .apply {
                setOnItemClickListener { _, _, position ->
                    val item = getItem(position)
                    if (1 == item.selectedStatus) {//已选择
                        item.selectedStatus = 0
                    } else {//未选择
                        item.selectedStatus = 1
                    }
                    setData(position, item)
                    checkSelectedCount()
                }
            }
    }

    /**
     * allStudentCount defaults to 0 when the extra is absent. It caps the number typed into the
     * empty view, so with 0 every positive input is rejected.
     */
    private val allStudentCount by intentExtras(ALL_STUDENT_COUNT, 0)

    private val courseClassName by intentExtras(COURSE_CLASS_NAME, "")

    /**
     * courseClassId defaults to "" and is sent as course_class_id in all three requests; the extra
     * keys must match the ones startAct writes.
     */
    private val courseClassId by intentExtras(COURSE_CLASS_ID, "")

    /**
     * The empty view is built lazily on its first use in mOnCreate, and it is shown only while the
     * student list is empty. Its input starts at allStudentCount, and confirming it submits a head
     * count instead of a list of chosen students.
     */
    private val emptyClassView: View by lazy {
        val emptyViewBinding = EmptyManagerClassOptionsBinding.inflate(layoutInflater)
        emptyViewBinding.textView15.text = context.getString(R.string.class_count, allStudentCount)
        emptyViewBinding.editTextNumber.setText("$allStudentCount")
        emptyViewBinding.tvConfirm.setOnClickListener {
            checkCanSubmitEditCount(emptyViewBinding.editTextNumber.text.toString())
        }
        emptyViewBinding.root
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(courseClassName)
        binding.recyclerView.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                0F,
                color_0d000000
            )
        )
        binding.recyclerView.adapter = changeClassDetailAdapter
        // The adapter is attached before the empty view is set, so an empty class shows the
        // count-entry form rather than a blank list.
        changeClassDetailAdapter.setEmptyView(emptyClassView)
        initClick()
        // The class id is merged with the default parameter map; with Kotlin's map plus, a
        // duplicate key in the right-hand map replaces the left-hand value.
        vm.getBookSelectCourseClassAllStudentData(
            mapOf(
                "course_class_id" to courseClassId
            ) + AppSettings.getBookSelectDefaultParamMap()
        )
        // Running this before any data arrives shows 0 and the unselected icon for the empty
        // adapter.
        checkSelectedCount()
    }

    override fun startObserve() {
        // On success the list is replaced, the counter is recomputed and the bottom bar appears.
        // Error messages are toasted separately, even in the same emission.
        vm.studentListData.observe(this) {
            when {
                it.success != null -> {
                    changeClassDetailAdapter.setNewInstance(it.success?.data)
                    checkSelectedCount()
                    binding.rlBottomOption.visibility = View.VISIBLE
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
        }
        // A success result or an error result carrying code 200 both show the success toast and
        // close the page; any other code toasts its message.
        vm.saveInputStudentCountResultData.observe(this) {
            when {
                it.success != null -> {//修改成功
                    toast("修改成功")
                    finish()
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 ->
                when {
                    it1.code == 200 -> {//修改成功
                        toast("修改成功")
                        finish()
                    }
                    else -> toast(it1.msg)
                }

            }
        }
        // Uses the same handling as the head-count result, but for the submitted list of selected
        // students.
        vm.saveSelectStudentResultData.observe(this) {
            when {
                it.success != null -> {//修改成功
                    toast("修改成功")
                    finish()
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 ->
                when {
                    it1.code == 200 -> {//修改成功
                        toast("修改成功")
                        finish()
                    }
                    else -> toast(it1.msg)
                }
            }
        }
    }

    private fun initClick() {
        binding.tvSelectAllStudent.setOnClickListener {
            // Skipping an empty list keeps selectAllStatus from flipping when there is nothing to
            // select.
            if (changeClassDetailAdapter.data.isNotEmpty()) {
                selectAllStudent()
            }
        }
        //提交
        binding.tvSubmit.setOnClickListener {
            checkSubmit()
        }
    }

    /**
     * 检查是否可以提交班级人数
     */
    private fun checkCanSubmitEditCount(inputStr: String) {
        try {
            // toInt throws NumberFormatException on empty or non-numeric text, which the catch
            // below turns into a toast.
            val inputCount = inputStr.toInt()
            // For example, with allStudentCount 40, an input of 45 stops here and an input of 40
            // is sent.
            if (inputCount > allStudentCount) {//超过总人数
                toast("订书人数不能大于班级人数,请重新输入")
                return
            }
            vm.saveSelectCourseClassStudentNum(
                mapOf(
                    "course_class_id" to courseClassId,
                    "class_sum" to inputCount
                ) + AppSettings.getBookSelectDefaultParamMap()
            )
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            toast("请输入正确的人数")
        }
    }

    /**
     * 提交选择的学生
     */
    private fun checkSubmit() {
        // The ids are joined with commas. For example, if A and B are selected and C is not,
        // buy_users is "A,B" and no_buy_users is "C". A row whose status is neither 0 nor 1
        // appears in neither list.
        val buyUsers =
            changeClassDetailAdapter.data.filter { it.selectedStatus == 1 }.map { it.studentId }
                .joinToString(",")
        val noBuyUsers =
            changeClassDetailAdapter.data.filter { it.selectedStatus == 0 }.map { it.studentId }
                .joinToString(",")

        val paramMap = mapOf(
            "course_class_id" to courseClassId,
            "no_buy_users" to noBuyUsers,
            "buy_users" to buyUsers,
        )

        vm.saveBookSelectCourseSelectStatusData(paramMap + AppSettings.getBookSelectDefaultParamMap())
    }

    /**
     * 全选
     */
    private fun selectAllStudent() {
        // 全选反选的实现
        selectAllStatus = !selectAllStatus
        // Every row gets the same status, based on the flipped flag. This works only because
        // checkSelectedCount keeps the flag in step with manual taps.
        val status: Int = if (selectAllStatus) {
            1
        } else {
            0
        }
        changeClassDetailAdapter.data.forEachIndexed { index, teacherClassBean ->
            teacherClassBean.selectedStatus = status
            changeClassDetailAdapter.setData(index, teacherClassBean)
        }
        if (selectAllStatus) {
            binding.tvSelectAllStudent.setLeftDrawable(R.mipmap.ic_class_selected)
            // The count is taken straight from the list size, since every row was just set to 1.
            binding.tvSelectStudentCount.text = changeClassDetailAdapter.data.size.toString()
        } else {
            binding.tvSelectAllStudent.setLeftDrawable(R.mipmap.ic_class_normal)
            binding.tvSelectStudentCount.text = "0"

        }
    }


    /**
     * 更新已选数量
     */
    private fun checkSelectedCount() {
        val selectedCount = changeClassDetailAdapter.data.count { it.selectedStatus == 1 }
        // Requiring selectedCount > 0 keeps an empty list from counting as all selected. For
        // example, 3 of 3 selected is all selected, while 0 of 0 is not.
        val allSelected = selectedCount > 0 && selectedCount == changeClassDetailAdapter.data.size
        binding.tvSelectAllStudent.setLeftDrawable(if (allSelected) R.mipmap.ic_class_selected else R.mipmap.ic_class_normal)
        // Syncing the flag means that if the user has tapped every row by hand, the next
        // select-all tap clears them all rather than selecting them again.
        selectAllStatus = allSelected
        binding.tvSelectStudentCount.text = selectedCount.toString()
    }
}
