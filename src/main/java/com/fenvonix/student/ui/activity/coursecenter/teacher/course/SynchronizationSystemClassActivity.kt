/*
 * Lists classes page by page, filtered by an optional faculty and class name, and lets the user
 * check classes and submit the checked ones for syncing. A pull-to-refresh or load-more builds
 * request parameters in loadCourseList and calls vm.loadClassList, and the classList observer then
 * fills or extends the adapter and advances page. The confirm button opens a dialog, and its right
 * button calls syncSelectedClass, which sends the checked ids through vm.syncClass. The syncClass
 * observer then toasts, posts a bus event and closes the screen. The page and facultyId fields
 * carry state between the listeners, the loader and the observers.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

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
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SynchronizationSystemClassActivity : Hilt_SynchronizationSystemClassActivity<ActivitySynchroniztionSystemCourseBinding>() {

    /**
     * Zero means no faculty filter, because loadCourseList only sends faculty_id when it is above
     * zero. The chooser result sets it.
     */
    private var facultyId = 0
    /**
     * The next page to request. Refresh resets it to 1, and each successful list response adds
     * one, so after the first refresh it is 2 and load-more asks for page 2.
     */
    private var page = 1
    private val vm: SynchronizationSystemInfoViewModel by viewModels()
    /**
     * A null result, such as backing out of the chooser, leaves the filter unchanged. A chosen
     * faculty restyles the button and triggers a refresh, which also resets page.
     */
    private val selectMajorLauncher = registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) {
        if (it != null) {
            binding.tvFaculty.text = it.facultyName
            binding.tvFaculty.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
            binding.tvFaculty.setTextColor(ContextCompat.getColor(context, R.color.white))
            facultyId = it.id
            binding.refreshLayout.autoRefresh()
        }
    }
    /**
     * Each checkbox change recounts every item with selectedStake == 1 over the whole data list,
     * so 3 checked out of 5 shows "3".
     */
    private val listAdapter: SyncSystemClassAdapter by lazy {
        SyncSystemClassAdapter().apply {
            setChangeListener(object : SyncSystemClassAdapter.CheckBoxCheckedChangeListener {
                override fun onChange() {
                    var selectCount = 0
                    for (classBean in data) {
                        if (classBean.selectedStake == 1) {
                            selectCount++
                        }
                    }
                    binding.tvSelectedCount.text = selectCount.toString()
                }
            })
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.clBottom.isVisible(true)
        binding.topBar.setLeftBackImgClick { finish() }
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")

        // Limits the search text to 10 characters.
        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(10))

        // A blank search box makes the search button do nothing.
        binding.tvSearch.setOnClickListener {
            if (binding.edInput.text.toString().trim().isNotEmpty()) {
                binding.refreshLayout.autoRefresh()
            }
        }

        // Resets page before loading so that the observer treats the response as a fresh list.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCourseList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadCourseList()
        }

        binding.tvFaculty.setOnClickListener {
            //选择院系
            selectMajorLauncher.launch(Intent(context, CourseCenterChooseMajorActivity::class.java))
        }

        binding.rvCourseList.adapter = listAdapter
        // Triggers the refresh listener, which makes the first load.
        binding.refreshLayout.autoRefresh()
        binding.btnConfirm.setOnClickListener {
            // Uses the displayed count as the selection check: "0" means nothing is checked, so no
            // dialog appears.
            if (binding.tvSelectedCount.text != "0") {
                MultipleChoiceDialog(context)
                    .setLeftColor(Color.parseColor("#FF878787"))
                    .setRightColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setTitleText("确认后，班级下所有学生名单一并同步")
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
     * Joins the checked dataIds with commas, for example ids 4 and 9 become "4,9".
     */
    private fun syncSelectedClass() {
        var ids = ""
        for (classItemBean in listAdapter.data) {
            if (classItemBean.selectedStake == 1) {
                ids = ids + classItemBean.dataId + ","
            }
        }
        // Trims the trailing comma. The guard avoids calling substring on an empty string.
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        val paramsMap = KtSettings.getDigitalBookPlatformParamMap()
        paramsMap["course_class_ids"] = ids
        vm.syncClass(paramsMap)
    }

    private fun loadCourseList() {
        val paramsMap = KtSettings.getDigitalBookPlatformParamMap()
        // Skips the name filter when the text is blank or is the literal word "null" in any letter
        // case.
        if (!binding.edInput.text.toString().trim()
                .equals("null", ignoreCase = true) && binding.edInput.text.toString().trim().isNotEmpty()
        ) {
            paramsMap["class_name"] = binding.edInput.text.toString().trim()
        }
        paramsMap["page"] = page
        if (facultyId > 0) {
            paramsMap["faculty_id"] = facultyId
        }
        vm.loadClassList(paramsMap)
    }

    override fun startObserve() {
        vm.classList.observe(this) {
            when {
                it.success != null -> {
                    run {
                        val cxListBean = it.success!!
                        val classList = cxListBean.data
                        // When page is 1, the response came from a refresh and replaces the list.
                        // Otherwise it is appended. In both cases, current_page >= last_page turns
                        // off further load-more.
                        if (page == 1) {
                            if (cxListBean.current_page >= cxListBean.last_page) {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            } else {
                                binding.refreshLayout.finishRefresh(true)
                            }
                            listAdapter.setNewInstance(classList as MutableList<ClassItemBean>)
                            // Recounts from the new data, because items can arrive already marked
                            // as selected.
                            binding.tvSelectedCount.text = listAdapter.data.count { bean -> bean.selectedStake == 1 }.toString()
                        } else {
                            if (cxListBean.current_page >= cxListBean.last_page) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.finishLoadMore(true)
                            }
                            listAdapter.addData(classList)
                        }
                        // Runs only on success, so a failed load retries the same page next time.
                        page++
                    }
                }
            }
            // Either error type ends both the refresh and the load-more indicators as failed.
            if (it.tipErrorMsg != null || it.errorMsg != null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }
            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试" + it.errorMsg)
            }
        }

        // On success, posts "success" under the syncSelectedCourseSuccess key of LiveDataBus, then
        // closes the screen. Errors only show a toast and leave the screen open.
        vm.syncClass.observe(this) {
            if (it.success != null) {
                toast("同步成功")
                LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                finish()
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }
            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试" + it.errorMsg)
            }
        }
    }
}
