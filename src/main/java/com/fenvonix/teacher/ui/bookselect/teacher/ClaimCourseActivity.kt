/*
 * Lists the courses a teacher can claim, filtered by faculty, teaching-research room and search
 * key, and lets the teacher claim one. mOnCreate wires the listeners and asks for the faculty list
 * and the first course page. startObserve turns the view model's LiveData replies into list
 * updates, pickers and dialogs. The filter fields, page and requestPage are shared by the pickers,
 * the search box and the refresh layout. loadCourse records the page it asks for, and the course
 * observer accepts only a reply for that page. selectCoursePos links a tapped row to the later
 * claim reply.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityClaimCourseBinding
import com.fenvonix.teacher.adapter.BookCourseAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolFacultyRoomItemBean
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 教师申领选用课程
 * start_type 1:认领后跳转到选用详情
 */
@PageName(value = "认领课程")
@AndroidEntryPoint
class ClaimCourseActivity :
    Hilt_ClaimCourseActivity<ActivityClaimCourseBinding>() {

    private val vm: ClaimCourseViewModel by viewModels()

    private val courseAdapter: BookCourseAdapter by lazy {
        BookCourseAdapter().apply {
            addChildClickViewIds(R.id.course_select_btn)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.course_select_btn) {
                    val bean = getItem(position)
                    // Stored before the dialog opens so the claim observer knows which row to
                    // update or re-claim; a later tap overwrites it.
                    selectCoursePos = position
                    // Status 0 claims for oneself and 2 claims on behalf of the named teacher,
                    // both with ensure 0; any other status, such as 1 after a claim, ignores the
                    // tap.
                    when (bean.selectStatus) {
                        0 -> {
                            MultipleChoiceDialog(context).setContentText("确认要认领此课程？")
                                .setOnRightClick { dialog ->
                                    dialog.dismiss()
                                    claimSelectCourse(bean.courseTeacherId, 0)
                                }.show()
                        }
                        2 -> {
                            MultipleChoiceDialog(context).setContentText("该课程的授课老师为${bean.teacherName}，请确认是否代认领？")
                                .setOnRightClick { dialog ->
                                    dialog.dismiss()
                                    claimSelectCourse(bean.courseTeacherId, 0)
                                }.show()
                        }
                    }
                }
            }
        }
    }
    /**
     * Filled by the faculty observer with a leading entry of id 0, so a picker index maps straight
     * onto this list.
     */
    private val facultyBeans: ArrayList<SchoolFacultyItemBean> = arrayListOf()
    private val pickerFaculty: OptionsPickerView<SchoolFacultyItemBean> by lazy {
        OptionsPickerBuilder(context) { options1, _, _, _ ->
            if (facultyBeans.isNotEmpty()) {
                val bean = facultyBeans[options1]
                // Re-picking the current faculty does nothing. A new faculty clears the room,
                // because rooms are loaded per faculty, and restarts at page 1; the leading id-0
                // entry drops the faculty filter.
                if (selectFacultyId != bean.facultyId) {
                    selectFacultyId = bean.facultyId
                    binding.selectFacultyName.text = bean.facultyName
                    selectRoomId = 0
                    binding.selectRoomName.text = "选择教研室"
                    page = 1
                    loadCourse()
                }
            }
        }
            .setTitleText("选择学院")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setSubmitColor(color(R.color.app_color_main_theme))
            .build<SchoolFacultyItemBean>()
    }
    /**
     * Replaced only when a room reply is non-empty; an empty reply keeps the old rooms.
     */
    private val roomBeans: ArrayList<SchoolFacultyRoomItemBean> = arrayListOf()
    private val pickerRoom: OptionsPickerView<SchoolFacultyRoomItemBean> by lazy {
        // Unlike the faculty picker, a room pick always reloads, even when the same room is picked
        // again.
        OptionsPickerBuilder(context) { options1, _, _, _ ->
            if (roomBeans.isNotEmpty()) {
                val roomBean = roomBeans[options1]
                selectRoomId = roomBean.roomId
                binding.selectRoomName.text = roomBean.roomName
                page = 1
                loadCourse()
            }
        }
            .setTitleText("选择教研室")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setSubmitColor(color(R.color.app_color_main_theme))
            .build<SchoolFacultyRoomItemBean>()
    }
    /**
     * 0 means no faculty filter, and in that state the room picker is blocked.
     */
    private var selectFacultyId: Int = 0
    private var selectRoomId: Int = 0
    private var searchKey: String = ""
    /**
     * Next page to request. Filter changes, searches and pull-to-refresh reset it to 1, and the
     * course observer advances it after each accepted reply.
     */
    private var page: Int = 1
    // the page the latest request asked for
    private var requestPage: Int = 1
    private var selectCoursePos: Int = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "认领课程"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCourse()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadCourse()
        }
        binding.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                hideSoftInput(view)
                // The trimmed text is stored before the blank check, so a blank search still
                // clears the key used by later refreshes and picker reloads.
                searchKey = binding.searchEdit.text.toString().trim()
                if (searchKey.isEmpty()) {
                    toast("请输入搜索内容")
                } else {
                    page = 1
                    loadCourse()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.pickerFacultyLayout.setOnClickListener {
            hideSoftInput(it)
            pickerFaculty.show()
        }
        binding.pickerRoomLayout.setOnClickListener {
            hideSoftInput(it)
            // Inside apply, this is the faculty id. The room picker is not opened here; the room
            // observer shows it once the list arrives.
            selectFacultyId.apply {
                if (this == 0) {
                    toast("请选择学院")
                } else {
                    vm.getFacultyRoomList(
                        AppSettings.bookSelectDefaultParamMap + mapOf(
                            "faculty_id" to selectFacultyId
                        )
                    )
                }
            }
        }
        binding.courseRecycler.adapter = courseAdapter
        courseAdapter.setEmptyView(R.layout.view_empty_course)

        // Both requests go out together; the first course page uses faculty 0, room 0 and an empty
        // key.
        getSchoolFacultyData()
        loadCourse()
    }

    override fun startObserve() {
        vm.courseListData.observe(this) {
            // A reply for another page than the latest request asked for (a load-more still
            // pending when a search or a faculty or room change restarted at page 1) belongs to the
            // old list and is dropped.
            it.success?.takeIf { bean -> bean.currentPage == requestPage }?.apply {
                // An accepted reply's page equals requestPage, so page 1 here means the list is
                // replaced rather than appended.
                if (page == 1) {
                    courseAdapter.setNewInstance(courseList)
                    if (binding.refreshLayout.isRefreshing) {
                        // For example, currentPage 1 with totalPageCount 1 ends the refresh and
                        // turns off load-more; with totalPageCount 3, load-more stays on.
                        if (currentPage >= totalPageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else {
                        // A load-more whose reply is dropped for this first page is ended here.
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setNoMoreData(currentPage >= totalPageCount)
                    }
                } else {
                    // A null list on a later page adds nothing, but page still advances below.
                    courseList?.apply {
                        courseAdapter.addData(this)
                    }
                    // Load-more is ended only while the layout is still loading.
                    if (binding.refreshLayout.isLoading) {
                        if (currentPage >= totalPageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // Page advances only on an accepted reply, so a failed or dropped request leaves
                // page where it was.
                page++
            }
            // On failure, both refresh and load-more are ended as failed, whichever one is
            // running.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorWithCode?.apply {
                // Code 401 is shown in a dialog the user must acknowledge; other codes are shown
                // as a toast.
                if (code == 401) {
                    TipKnowDialog(context).setTipContent(msg!!)
                        .setActionText("确定").show()
                } else {
                    toast(msg)
                }
            }
        }
        vm.claimCourseData.observe(this) {
            it.success?.apply {
                // specialCode 1 means the course is already claimed; confirming resends the claim
                // for the same row with ensure 1.
                if (specialCode == 1) {
                    MultipleChoiceDialog(context).setContentText("已有教师已经认领此课程，是否继续认领课程?")
                        .setOnRightClick { dialog ->
                            dialog.dismiss()
                            claimSelectCourse(courseAdapter.getItem(selectCoursePos).courseTeacherId,1)
                        }.show()
                } else {
                    // The row is marked claimed in place and rebound, without reloading the list.
                    courseAdapter.getItem(selectCoursePos).apply {
                        selectStatus = 1
                        courseAdapter.setData(selectCoursePos, this)
                    }
                    courseTeacherId.apply {
                        MultipleChoiceDialog(context).setTipTitleText("认领成功")
                            .setContentText("课程认领成功，请确认下一步操作")
                            .setLeftText("继续认领").setRightText("选用教材")
                            .setLeftColor(com.drarero.base.ext.color_99000000)
                            .setRightColor(com.drarero.base.ext.color_main_color_blue)
                            .setOnRightClick { dialog ->
                                dialog.dismiss()
                                // Only start type 1 opens the details page, using the id from the
                                // reply; either way the right button closes this screen.
                                if (1 == startType) {
                                    BookSelectCourseDetailsActivity.start(
                                        context,
                                        courseTeacherId.toString()
                                    )
                                }
                                finish()
                            }.show()
                    }
                }
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorWithCode?.apply {
                if (code == 401) {
                    TipKnowDialog(context).setTipContent(msg!!)
                        .setActionText("确定").show()
                } else {
                    toast(msg)
                }
            }
        }
        vm.teacherFacultyListData.observe(this) {
            it.success?.apply {
                facultyBeans.clear()
                // Id 0 lets the first picker entry clear the faculty filter.
                facultyBeans.add(SchoolFacultyItemBean(0, "全部学院", 0))
                facultyBeans.addAll(this)
                pickerFaculty.setPicker(facultyBeans)
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorWithCode?.apply { toast(msg) }
        }
        vm.facultyRoomListData.observe(this) {
            it.success?.apply {
                // A non-empty list refreshes the picker data before showing it, so stale rooms
                // from another faculty are not offered.
                if (isNotEmpty()) {
                    roomBeans.clear()
                    roomBeans.addAll(this)
                    pickerRoom.setPicker(roomBeans)
                    pickerRoom.show()
                } else {
                    toast("当前暂无教研室可以选择")
                }
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorWithCode?.apply { toast(msg) }
        }
    }

    /**
     * ensure is 0 on the first attempt and 1 after the user agrees to claim a course someone else
     * already holds.
     */
    private fun claimSelectCourse(courseId: Int, ensure: Int) {
        // The default parameters come first, so on a key clash the course id and ensure values
        // win.
        vm.claimSelectCourse(
            AppSettings.bookSelectDefaultParamMap + mapOf(
                "course_teacher_id" to courseId,
                "ensure" to ensure
            )
        )
    }

    private fun loadCourse() {
        // Recorded here so the observer can drop replies for pages asked for before this call.
        requestPage = page
        // The default map is added last, so on a key clash its values replace the filter values.
        vm.getCourseList(
            mapOf(
                "faculty_id" to selectFacultyId,
                "room_id" to selectRoomId,
                "search_key" to searchKey,
                "page" to page,
            ) + AppSettings.bookSelectDefaultParamMap
        )
    }

    private fun getSchoolFacultyData() {
        vm.getTeacherFacultyList(
            AppSettings.bookSelectDefaultParamMap
        )
    }

    /**
     * Read lazily from the launching intent; a missing extra gives 0, which skips the details page
     * after a claim.
     */
    private val startType by intentExtras(START_TYPE, 0)

    companion object {
        private const val START_TYPE = "start_type"

        @JvmStatic
        fun startAct(context: Context, startType: Int) {
            val intent = Intent(context, ClaimCourseActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putInt(START_TYPE, startType)
                }
            )
            context.startActivity(intent)
        }
    }
}
