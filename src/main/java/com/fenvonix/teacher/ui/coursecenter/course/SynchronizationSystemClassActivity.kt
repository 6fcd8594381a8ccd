/*
 * Lists academic-affairs classes page by page, so the teacher can pick some and sync them together
 * with their student rosters. Each pull-to-refresh, load-more or search builds a parameter map
 * from the search text, the page number and an optional faculty, then asks the view model for that
 * page. The classList observer fills or extends the adapter and advances page. Checkbox changes
 * recount the selection shown in tvSelectedCount. Confirming sends the selected ids to syncClass,
 * and a successful sync broadcasts an event on LiveDataBus and closes the screen.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.databinding.ActivitySynchroniztionSystemCourseBinding
import com.fenvonix.teacher.adapter.SyncSystemClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.ext.color_878787
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.LiveDataBus
import com.drarero.core.ui.R
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SynchronizationSystemClassActivity :
    Hilt_SynchronizationSystemClassActivity<ActivitySynchroniztionSystemCourseBinding>() {
    //学院id
    private var facultyId = 0
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful response,
     * so a failed load-more retries the same page.
     */
    private var page = 1
    private val vm: SynchronizationSystemInfoViewModel by viewModels()

    /**
     * Only a non-null returned faculty restyles the chip, stores the faculty id and reloads from
     * page 1; cancelling changes nothing.
     */
    private val selectMajorLauncher =
        registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) { faculty ->
            faculty?.let {
                binding.tvFaculty.text = faculty.facultyName
                binding.tvFaculty.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                binding.tvFaculty.setTextColor(
                    ContextCompat.getColor(
                        context, com.just.agentweb.R.color.white
                    )
                )
                facultyId = faculty.facultyId
                binding.refreshLayout.autoRefresh()
            }
        }

    private val listAdapter: SyncSystemClassAdapter by lazy {
        val adapter = SyncSystemClassAdapter()

        // Recounts every row on each checkbox change rather than adjusting by one, so the label
        // always matches the adapter data.
        adapter.setChangeListener(object : SyncSystemClassAdapter.CheckBoxCheckedChangeListener {
            override fun onChange() {
                var total = 0
                adapter.data.forEach {
                    if (it.selectedStake == 1) {
                        total++
                    }
                }
                binding.tvSelectedCount.text = total.toString()
            }
        })

        adapter
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.clBottom.isVisible(true)

        binding.topBar.title = "同步教务班级"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")

        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(10))
        binding.tvSearch.setOnClickListener {
            // A search only refreshes when the trimmed text is non-blank. A pull-to-refresh still
            // works with empty text and then leaves class_name out.
            if (binding.edInput.text.toString().trim().isNotEmpty()) {
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCourseList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadCourseList()
        }
        binding.tvFaculty.setOnClickListener {
            selectMajorLauncher.launch(
                Intent(
                    context,
                    CourseCenterChooseMajorActivity::class.java
                )
            )
        }
        binding.rvCourseList.adapter = listAdapter
        binding.refreshLayout.autoRefresh()

        binding.btnConfirm.setOnClickListener {
            // Relies on tvSelectedCount being kept current by the change listener and by the
            // first-page load, so the dialog opens only when some row is selected.
            if (binding.tvSelectedCount.text != "0") {
                MultipleChoiceDialog(context).setLeftColor(
                    color_878787
                ).setRightColor(color_main_color_blue).setContentText("确认后，班级下所有学生名单一并同步")
                    .setOnRightClick {
                        it.dismiss()
                        syncSelectedClass()
                    }.show()
            }
        }
    }

    /**
     * Joins the selected dataIds with commas. For example, ids 5 and 9 build "5,9," and the
     * trailing comma is cut to give "5,9".
     */
    private fun syncSelectedClass() {
        var ids = ""
        listAdapter.data.forEach {
            if (it.selectedStake == 1) {
                ids = (ids + it.dataId).plus(",")
            }
        }
        // Guards the trim: with nothing selected, ids stays empty and substring(0, -1) would
        // throw.
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        val map = AppSettings.digitalBookPlatformParamMap
        map["course_class_ids"] = ids
        vm.syncClass(map)

    }

    private fun loadCourseList() {
        val map = AppSettings.digitalBookPlatformParamMap
        if (binding.edInput.text.toString().isNotNullOrEmpty()) {
            map["class_name"] = binding.edInput.text.toString()
        }
        map["page"] = page
        // A facultyId of 0 means no faculty has been chosen, so no faculty filter is sent.
        if (facultyId > 0) {
            map["faculty_id"] = facultyId
        }
        vm.loadClassList(map)
    }


    override fun startObserve() {
        vm.classList.observe(this) {
            it.success?.let { page ->
                val data = page.records
                // Page 1 replaces the list and recounts the selection, because rows may arrive
                // already selected. Later pages are appended. For example, with pageCount 3, the
                // response for page 3 marks the list as having no more data.
                if (this.page == 1) {
                    if (page.currentPage >= page.pageCount) binding.refreshLayout.finishRefreshWithNoMoreData()
                    else binding.refreshLayout.finishRefresh(true)
                    listAdapter.setNewInstance(data)
                    binding.tvSelectedCount.text = listAdapter.data.count { bean -> bean.selectedStake == 1 }.toString()
                } else {
                    if (page.currentPage >= page.pageCount) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.refreshLayout.finishLoadMore(true)
                    if (data != null) {
                        listAdapter.addData(data)
                    }
                }
                // Advances after every successful page, so the next load-more asks for the page
                // after the one just shown.
                this.page += 1
            }
            // On failure, both refresh and load-more are stopped, because it is unknown which
            // gesture started the request.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast("请求出错,请稍后重试" + it1.msg) }
        }
        vm.syncClass.observe(this) {
            it.success?.let {
                toast("同步成功")
                // Tells other screens listening on this key that the sync succeeded before this
                // screen closes.
                LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast("请求出错,请稍后重试" + it1.msg) }
        }
    }
}
