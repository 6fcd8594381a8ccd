/*
 * Shows one classroom sign-in interaction, with separate lists for signed-in and not-signed-in
 * students, and lets the teacher rename it and set students' attendance status one at a time or in
 * bulk. Every load, search, status change and rename is a call on InteractionViewModel. The
 * observers in startObserve refill both adapters and reset selection mode, and successful edits
 * trigger loadData again. Selection state lives in three places: selectAllStatus, each item's
 * itemSelectStatus and the unsigned adapter's showSelectStatus. checkSelectAll keeps these in step
 * with the bottom menu.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseSignInDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.CourseSignItemBean
import com.drarero.ui.widget.dialog.InputTextDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@PageName("课堂签到详情")
@AndroidEntryPoint
class CourseSignInDetailActivity : Hilt_CourseSignInDetailActivity<ActivityCourseSignInDetailBinding>() {
    private val vm: InteractionViewModel by viewModels()

    /**
     * Falls back to 0 when the extra is absent; start in the companion is the shown way to supply
     * it, and it is sent with both the detail load and the rename.
     */
    private val interactionId: Int  by intentExtras(KEY_INTERACTION_ID, 0)

    /**
     * Never set directly from a click alone: checkSelectAll rederives it from the items, and the
     * detail observer resets it to 0 on every load.
     */
    private var selectAllStatus = 0 //是否全选状态：1全选，0非全选

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "课堂签到详情"
        binding.topBar.setLeftBackImgClick { finish() }

        // The spinner is closed after a fixed 1000 ms whether or not the request has returned; the
        // lists update later through the signDetailData observer.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
            binding.refreshLayout.finishRefresh(1000)
        }
        binding.refreshLayout.setEnableLoadMore(false)

        // First access here builds the lazy unSignAdapter with its click handlers.
        binding.rvUnSign.adapter = unSignAdapter
        binding.rvUnSign.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,
                ContextCompat.getColor(context, com.drarero.core.ui.R.color.line_0d)
            )
        )

        binding.rvSignedIn.adapter = signedInAdapter
        binding.rvSignedIn.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,
                ContextCompat.getColor(context, com.drarero.core.ui.R.color.line_0d)
            )
        )

        binding.tvSearch.setOnClickListener {
            loadData()
        }

        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Debounce: each change cancels the pending job, so only text left unchanged for
                // 500 ms reaches loadData; typing three characters 100 ms apart sends one request,
                // and clearing the field reloads without keywords.
                inputSearchJob?.cancel()
                // lifecycleScope cancels a still-pending search when the activity is destroyed.
                inputSearchJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    loadData()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        //修改签到名称
        binding.tvEdit.setOnClickListener {
            // The dialog starts with the current title and limits input to 24 characters; empty
            // input only shows a toast and keeps the dialog open.
            InputTextDialog(context).setTitleText("修改签到名称")
                .setContentText(binding.tvSignTitle.text.toString())
                .setMaxInputTextSize(24)
                .setOnConfirmClick { tdpDialogView, s ->
                    if (s.isNullOrEmpty()) {
                        toast("请输入你要修改的名称")
                    } else {
                        tdpDialogView.dismiss()
                        editSignTitle(s)
                    }
                }.show()
        }
        // Flips every unsigned item, redraws the rows, then lets checkSelectAll update the label,
        // icon and bottom menu from the items themselves.
        binding.tvSelectAllStatus.setOnClickListener {
            if (selectAllStatus == 0) {
                unSignAdapter.data.forEach { it.itemSelectStatus = 1 }
                selectAllStatus = 1
            } else {
                unSignAdapter.data.forEach { it.itemSelectStatus = 0 }

                selectAllStatus = 0
            }
            unSignAdapter.notifyDataSetChanged()
            checkSelectAll()
        }
        binding.tvSelectCount.setOnClickListener {
            // Joins the selected items' dataId values with commas, e.g. "12,15,20"; with nothing
            // selected the string is empty and no dialog opens.
            val arrays = unSignAdapter.data.filter { it.itemSelectStatus == 1 }
            val changeStudentIds = arrays.map { it.dataId }.joinToString(",")
            if (changeStudentIds.isNotNullOrEmpty()) {
                SelectUnSignStatusBottomSheetDialog(
                    context,
                    "给选中的学生设置签到状态"
                ).setOnSignStatusClickListener {
                    changeStudentsSignStatus(
                        changeStudentIds,
                        it
                    )
                }.show()
            }
        }

        //显示多选框
        binding.tvShowSelectAll.setOnClickListener {
            // Enters multi-select mode; the showSelectStatus setter redraws every row so the
            // selection icons appear.
            binding.tvShowSelectAll.isVisible(false)
            binding.tvSelectAllStatus.isVisible(true)
            unSignAdapter.showSelectStatus = 1
        }

        loadData()
    }

    override fun startObserve() {
        // On success this leaves selection mode: the select-all toggle and bottom menu are hidden,
        // and the entry button is shown only when unSignTotal is above 0.
        vm.signDetailData.observe(this) {
            it.success?.let {
                binding.tvShowSelectAll.isVisible(true)
                binding.tvSelectAllStatus.isVisible(false)
                binding.llBottomMenu.isVisible(false)
                binding.tvShowSelectAll.isVisible(it.unSignTotal > 0)
                binding.tvSignTitle.text = it.signInfo.title
                binding.tvClassCount.text = "分发班级:${it.signInfo.classCount}"
                binding.tvSignInfo.text = StringBuilder().apply {
                    // Integer division truncates, so addtime 1000 and autoEndtime 1630 give a
                    // difference of 630 and show "签到时长10 分"; with autoEndtime not after addtime
                    // only "自动结束" appears.
                    if (it.signInfo.autoEndtime > 0) {
                        append("自动结束")
                        if (it.signInfo.autoEndtime > it.signInfo.addtime) {
                            append(" 签到时长" + (it.signInfo.autoEndtime - it.signInfo.addtime) / 60 + " 分")
                        }
                    } else {
                        append("手动结束")
                    }
                }.toString()
                // Unknown sign types show an empty label.
                binding.tvSignType.text = when (it.signInfo.signType) {
                    1 -> "普通签到"
                    2 -> "位置签到"
                    3 -> "二维码签到"
                    4 -> "验证码签到"
                    5 -> "手势签到"
                    else -> ""
                }
                // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top-right and bottom-left corners are rounded by dp8.
                binding.tvSignType.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFE0E7FF"))
                    cornerRadii = floatArrayOf(
                        0f, 0f, dp8, dp8,
                        0f, 0f, dp8, dp8,
                    )
                }

                //签到状态：1出勤，2缺勤，3事假，4病假，5迟到，6早退，7老师代签
                //签到名称，签到方式，自动结束，班级数量
                unSignAdapter.showSelectStatus = 0
                // Reset together with showSelectStatus so a fresh list never opens in select-all
                // or multi-select mode.
                selectAllStatus = 0

                // setNewInstance replaces each list outright instead of appending.
                signedInAdapter.setNewInstance(it.signList)
                unSignAdapter.setNewInstance(it.unSignList)
                binding.tvUnSignCount.text = "${it.unSignTotal}人"
                binding.tvSignedInCount.text = "${it.signTotal}人"
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
        // After a successful status change the detail is reloaded, which moves students between
        // the two lists and leaves selection mode.
        vm.changeSignStatusData.observe(this) {
            it.success?.let {
                toast("操作成功")
                loadData()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
        vm.editSignTitleResult.observe(this) {
            it.success?.let {
                toast("操作成功")
                loadData()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    private inner class StudentSignedInAdapter :
        BaseQuickAdapter<CourseSignItemBean, BaseViewHolder>(R.layout.item_course_signed_in) {
        /**
         * Signed-in rows show the item's distance text for status 1 and a fixed label for statuses
         * 2 to 7.
         */
        override fun convert(holder: BaseViewHolder, item: CourseSignItemBean) {
            holder.setText(R.id.tvStudentName, item.studentName)
                .setText(R.id.tvStudentCode, item.studentCode)
                .setText(R.id.tvSignTime, item.joinTime)
                .setText(
                    R.id.tvSignInInfo,
                    when (item.signStatus) {
                        1 -> item.distance
                        2 -> "缺勤"
                        3 -> "事假"
                        4 -> "病假"
                        5 -> "迟到"
                        6 -> "早退"
                        7 -> "老师代签"
                        else -> ""
                    }
                )
        }
    }

    //签到状态：1出勤，2缺勤，3事假，4病假，5迟到，6早退，7老师代签
    private class StudentUnSignAdapter :
        BaseQuickAdapter<CourseSignItemBean, BaseViewHolder>(R.layout.item_course_un_sign_in) {
        /**
         * 0 hides each row's selection icon and any other value shows it; assigning it always
         * redraws all rows.
         */
        var showSelectStatus: Int = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: CourseSignItemBean) {
            holder.setText(R.id.tvStudentName, item.studentName)
                .setText(R.id.tvStudentCode, item.studentCode)
                .setText(
                    R.id.tvSignStatus,
                    when (item.signStatus) {
                        1 -> "已签到"
                        2 -> "缺勤"
                        3 -> "事假"
                        4 -> "病假"
                        5 -> "迟到"
                        6 -> "早退"
                        7 -> "老师代签"
                        else -> ""
                    }
                )
            // The icon follows itemSelectStatus even while hidden, so a selection made earlier
            // shows again when multi-select is re-entered without a reload.
            if (item.itemSelectStatus == 0) {
                holder.setImageResource(R.id.ivItemSelectStatus, R.mipmap.ic_item_unselect_1)
            } else {
                holder.setImageResource(R.id.ivItemSelectStatus, R.mipmap.ic_item_select_1)
            }
            holder.setGone(R.id.ivItemSelectStatus, showSelectStatus == 0)
        }
    }

    /**
     * Parameters are the shared defaults plus interaction_id; keywords is added only for non-empty
     * input, so an empty search box loads the unfiltered lists.
     */
    private fun loadData() {
        val map = AppSettings.defaultParamMap + mapOf(
            "interaction_id" to interactionId,
        )
        val realMap = if (binding.edInput.text.toString().isNotNullOrEmpty()) {
            map + mapOf(
                "keywords" to binding.edInput.text.toString()
            )
        } else {
            map
        }
        vm.getSignInteractionDetail(realMap)
    }

    //未签到的列表
    private val unSignAdapter: StudentUnSignAdapter by lazy {
        StudentUnSignAdapter().apply {
            addChildClickViewIds(R.id.ivItemSelectStatus)

            // Tapping the icon flips that item between 0 and 1 and writes the same item back
            // through setData to rebind its row, then recomputes the select-all state.
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivItemSelectStatus == view.id) {
                    this.getItem(position).apply {
                        itemSelectStatus = if (itemSelectStatus == 0) 1 else 0
                    }.run {
                        this@apply.setData(position, this)
                    }
                    checkSelectAll()
                }
            }
            // Tapping a row sets the status for that one student, passing the single dataId as the
            // id string.
            setOnItemClickListener { _, _, position ->
                SelectUnSignStatusBottomSheetDialog(
                    context,
                    "给 ${data[position].studentName} 设置签到状态"
                ).setOnSignStatusClickListener {
                    changeStudentsSignStatus(
                        this.getItem(
                            position
                        ).dataId.toString(), it
                    )
                }.show()
            }
        }
    }

    private fun checkSelectAll() {
        // Counts as all-selected when no item has itemSelectStatus 0, so an empty list yields 1
        // and the "取消全选" label.
        selectAllStatus = if (unSignAdapter.data.firstOrNull { it.itemSelectStatus == 0 } == null) {
            1
        } else {
            0
        }
        if (selectAllStatus == 0) {
            binding.tvSelectAllStatus.text = "全选"
            binding.tvSelectAllStatus.setRightDrawable(R.mipmap.ic_item_unselect_1)
        } else {
            binding.tvSelectAllStatus.text = "取消全选"
            binding.tvSelectAllStatus.setRightDrawable(R.mipmap.ic_item_select_1)
        }

        // The bottom menu is visible only while at least one item is selected, e.g. three selected
        // shows "设置考勤状态（3）".
        unSignAdapter.data.filter { it.itemSelectStatus == 1 }.size.also { selectCount ->
            if (selectCount > 0) {
                binding.llBottomMenu.isVisible(true)
                binding.tvSelectCount.text = "设置考勤状态（${selectCount}）"
            } else {
                binding.llBottomMenu.isVisible(false)
            }
        }
    }

    //签到的列表
    private val signedInAdapter: StudentSignedInAdapter by lazy {
        StudentSignedInAdapter().apply {
            // Tapping a signed-in row opens the status dialog for that one student, so already
            // signed-in students can also be changed.
            setOnItemClickListener { _, _, position ->
                SelectUnSignStatusBottomSheetDialog(
                    context,
                    "给 ${data[position].studentName} 设置签到状态",
                    2
                ).setOnSignStatusClickListener {
                    changeStudentsSignStatus(
                        this.getItem(
                            position
                        ).dataId.toString(), it
                    )
                }.show()
            }
        }
    }

    private var inputSearchJob: Job? = null

    /**
     * changeStudentIds is one id or a comma-joined list; signType is the value chosen in the
     * bottom-sheet dialog.
     */
    private fun changeStudentsSignStatus(changeStudentIds: String, signType: Int) {
        val map = AppSettings.defaultParamMap + mapOf(
            "data_ids" to changeStudentIds,
            "sign_type" to signType,
        )
        vm.changeStudentsSignStatus(map)
    }

    /**
     * Sends only the interaction id and the new title; the editSignTitleResult observer reloads on
     * success so the header shows the saved name.
     */
    private fun editSignTitle(title: String) {
        val map = mapOf(
            "interaction_id" to interactionId,
            "title" to title,
        )
        vm.editSignTitle(map)
    }

    companion object {
        private const val KEY_INTERACTION_ID = "keyOpenInteractionId"

        /**
         * Opens this screen for the given interaction; the id is read back through intentExtras
         * under KEY_INTERACTION_ID.
         */
        @JvmStatic
        fun start(context: Context, interactionId: Int) {
            context.startActivity(Intent(context, CourseSignInDetailActivity::class.java).apply {
                putExtras(bundleOf(KEY_INTERACTION_ID to interactionId))
            })
        }
    }
}
