/*
 * Lets a teacher pick classes to sync. It pages through a class list, optionally filtered by a
 * name keyword and by a faculty chosen in another activity, and shows how many rows are checked.
 * After a confirmation dialog it sends the checked ids. A refresh resets page to 1 and calls
 * loadCourseList; the classList observer then replaces or appends rows and advances page, so both
 * paths share the page counter. A successful sync is broadcast on LiveDataBus and closes the
 * screen.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.SyncSystemClassAdapter
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivitySynchroniztionSystemCourseBinding
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 *   *同步选择班级*
 */

@AndroidEntryPoint
class SynchronizationSystemClassActivity :
    Hilt_SynchronizationSystemClassActivity<ActivitySynchroniztionSystemCourseBinding>() {
    private val vm: SynchronizationSystemInfoViewModel by viewModels()
    /**
     * Zero means no faculty filter, because loadCourseList sends faculty_id only when this is
     * positive.
     */
    private var facultyId = 0
    /**
     * Holds the next page to request. A refresh resets it to 1, and it increases only when a
     * response succeeds.
     */
    private var page = 1


    /**
     * A null result (no choice made) changes nothing. A returned choice highlights the faculty
     * button, stores the id and triggers the refresh listener, which reloads from page 1.
     */
    private val selectMajorLauncher =
        registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) {
            it?.let {
                binding.tvFaculty.text = it.facultyName
                binding.tvFaculty.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                binding.tvFaculty.setTextColor(ContextCompat.getColor(context, R.color.white))
                facultyId = it.id
                binding.refreshLayout.autoRefresh()
            }
        }

    private val listAdapter: SyncSystemClassAdapter by lazy {
        SyncSystemClassAdapter().apply {
            this.setChangeListener(object :
                SyncSystemClassAdapter.CheckBoxCheckedChangeListener {
                // Counts again over all adapter rows on each checkbox change. For example, 3 of 10
                // rows with selectedStake 1 shows "3".
                override fun onChange() {
                    var select = 0
                    for (bean in data) {
                        if (bean.selectedStake == 1) {
                            select++
                        }
                    }
                    binding.tvSelectedCount.text = select.toString()
                }
            })
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.clBottom.isVisible(true)
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")

        // Limits the search keyword to 10 characters.
        binding.edInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))

        binding.tvSearch.setOnClickListener {
            // A blank keyword does not start a reload; the keyword itself is read later in
            // loadCourseList.
            if (binding.edInput.text.toString().trim().isNotEmpty()) {
                binding.refreshLayout.autoRefresh()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCourseList()
        }

        // Requests whatever page the last successful response advanced to.
        binding.refreshLayout.setOnLoadMoreListener {
            loadCourseList()
        }

        binding.tvFaculty.setOnClickListener {
            selectMajorLauncher.launch(Intent(context, CourseCenterChooseMajorActivity::class.java))
        }
        binding.rvCourseList.adapter = listAdapter

        binding.refreshLayout.autoRefresh()

        binding.btnConfirm.setOnClickListener {
            // Compares the displayed count text, so the dialog opens only when the screen shows a
            // count other than "0".
            if (!binding.tvSelectedCount.text.equals("0")) {
                MultipleChoiceDialog(context).setLeftColor(Color.parseColor("#FF878787"))
                    .setRightColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    .setLeftText("取消").setRightText("确定").setTitleText("确认后，班级下所有学生名单一并同步")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            syncSelectedClass()
                        }
                    }).show()
            }
        }

    }

    /**
     * Joins the dataId of each selected row with commas and drops the trailing comma. For example,
     * ids 5 and 9 become "5,9", and no selection sends an empty string. The outcome arrives
     * through the syncClass observer.
     */
    fun syncSelectedClass() {
        var selectedClassStr = ""
        for (bean in listAdapter.data) {
            if (bean.selectedStake == 1) {
                selectedClassStr += "${bean.dataId},"
            }
        }
        if (selectedClassStr.isNotEmpty()) {
            selectedClassStr = selectedClassStr.substring(0, selectedClassStr.length - 1)
        }
        val paramMap = KtSettings.getDigitalBookPlatformParamMap()
        paramMap["course_class_ids"] = selectedClassStr
        vm.syncClass(paramMap)
    }

    private fun loadCourseList() {
        val paramMap = KtSettings.getDigitalBookPlatformParamMap()
        val keyWords = binding.edInput.text.toString().trim()
        // the literal text "null" is not used as a search keyword
        if (!keyWords.trim().equals("null", ignoreCase = true) && keyWords.trim().isNotEmpty()) {
            paramMap["class_name"] = binding.edInput.text.toString().trim()
        }

        paramMap["page"] = page
        if (facultyId > 0) paramMap["faculty_id"] = facultyId
        vm.loadClassList(paramMap)

    }

    override fun startObserve() {
        vm.classList.observe(this) {
            it.success?.let { itData ->
                val dataList = itData.data
                if (page == 1) {
                    // On the last page (current_page >= last_page), the footer stops offering
                    // load-more.
                    if (itData.current_page >= itData.last_page) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    // The count is recomputed after replacing rows because fetched rows may
                    // already be selected, and the adapter listener fires only on checkbox
                    // changes.
                    listAdapter.setNewInstance(dataList as MutableList<ClassItemBean>)
                    binding.tvSelectedCount.text = listAdapter.data.count { bean -> bean.selectedStake == 1 }.toString()
                } else {
                    if (itData.current_page >= itData.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    listAdapter.addData(dataList)
                }

                // Advancing only after success means a failed load-more asks for the same page
                // again.
                page++
            }
            // Both indicators are stopped because the observer does not know whether a refresh or
            // a load-more started the request.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.let { itMsg ->
                toast(itMsg)
            }
            it.errorMsg?.let { itMsg ->
                toast("请求出错,请稍后重试$itMsg")
            }
        }

        vm.syncClass.observe(this) {
            it.success?.let {
                toast("同步成功")
                // Other screens listening on "syncSelectedCourseSuccess" are told before this
                // activity finishes.
                LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.let { itMsg ->
                toast(itMsg)
            }
            it.errorMsg?.let { itMsg ->
                toast("请求出错,请稍后重试$itMsg")
            }
        }
    }
}
