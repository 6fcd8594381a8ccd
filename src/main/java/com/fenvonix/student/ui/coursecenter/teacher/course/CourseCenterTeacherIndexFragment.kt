/*
 * Shows a teacher's course center in one of three states: a login prompt, a certification prompt,
 * or the header, footer and course list for one semester. initParentView reads the stored login
 * state and "SGSType" to pick the state, and only the fully allowed state calls loadCourseList.
 * That call asks the view model for the courses of currentBatchId. startObserve then renders the
 * result, stores the batch name and requests the batch list that the semester picker uses. Picking
 * a semester, pulling to refresh, or bus events from other screens all reload the list.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.viewModels
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseItemAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterTeacherIndexBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUncertificationBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnloginBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnsynchronizationBinding
import com.fenvonix.student.ui.coursecenter.teacher.task.TeacherTaskListActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.util.LiveDataBus
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterTeacherIndexFragment :
    Hilt_CourseCenterTeacherIndexFragment<FragmentCourseCenterTeacherIndexBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = CourseCenterTeacherIndexFragment()
    }

    /**
     * Read from "SGSType" in initParentView; only the value 3 lets the course list load, and any
     * other value shows the certification placeholder.
     */
    private var currentSgsFlag = 0
    private val vm: CourseCenterViewModel by viewModels()
    /**
     * Sent as batch_id in loadCourseList; it stays 0 until a semester is picked in the dialog.
     */
    var currentBatchId: Int = 0
    /**
     * Created once on first use, which is either initRvView or a setEmptyView call in
     * initParentView. Tapping a row opens the detail screen with that item's id.
     */
    private val courseListAdapter: CourseItemAdapter by lazy {
        CourseItemAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                CourseCenterCourseDetailActivity.start(context, getItem(position).id)
            }
        }
    }

    override fun initView() {
        binding.llFoot.background = GradientDrawable().apply {
            setColor(currentContext.getColor(R.color.white))
            // Radius is 8 dp truncated to whole pixels; for example, density 2.75 gives 22.0 and
            // stays 22 px.
            cornerRadius = (currentContext.resources.displayMetrics.density * 8).toInt().toFloat()
        }

        // Only pull-to-refresh is used, so the list is never paged.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Re-runs the state check so that a login or certification change appears.
            // finishRefresh(2000) stops the spinner after a fixed delay, not when the request
            // finishes.
            initParentView()
            binding.refreshLayout.finishRefresh(2000)
        }
        initRvView()
        binding.llAddCourse.setOnClickListener {
            startActivity(
                Intent(
                    currentContext,
                    CourseCenterAddCourseActivity::class.java
                )
            )
        }
        binding.llSyncSystemCourse.setOnClickListener {
            startActivity(
                Intent(
                    currentContext,
                    SynchronizationSystemCourseActivity::class.java
                )
            )
        }
        binding.llTaskCenter.setOnClickListener {
            // The task center and the bookshelf open only when isLogin() is true; the add and sync
            // buttons have no such check.
            if (isLogin()) {
                startActivity(
                    Intent(
                        currentContext,
                        TeacherTaskListActivity::class.java
                    )
                )
            }
        }
        binding.llMyDigitalBook.setOnClickListener {
            if (isLogin()) {
                startActivity(
                    Intent(
                        currentContext,
                        DigitalBookshelfActivity::class.java
                    )
                )
            }
        }

        //选择学期
        binding.tvSemester.setOnClickListener {
            // The batch list is null until a successful course load has triggered loadBatchInfo,
            // and until then the tap does nothing.
            val data = vm.batchInfo.value?.success?.data
            if (data != null) {
                CodeTableDialogManager.codeTableDialog(
                    currentContext,
                    "请选择要切换的学期",
                    data.map { item ->
                        CodeTableDialogManager.CodeTableItemBean(
                            item.batchName,
                            item.batchId.toString()
                        )
                    }
                        .toMutableList(),
                    object : CodeTableDialogManager.OnCodeTableItemClick {
                        override fun onClick(codeName: String, code: String) {
                            // The dialog hands back batchId as the string it was given; it is
                            // parsed back to Int and the list reloads for that batch.
                            currentBatchId = code.toInt()
                            loadCourseList()
                        }
                    }
                ).show()
            }
        }
    }

    private fun initRvView() {
        binding.rvCourseList.adapter = courseListAdapter
    }

    private fun sgsClick() {
        val sgsLastAct = CxBusinessUtils.sgsLastAct
        startActivity(Intent(currentContext, sgsLastAct))
    }

    override fun startObserve() {
        // One result can carry success, a tip message and an error message, and each part that is
        // present is handled on its own.
        vm.courseList.observe(this) {
            it.success?.let { success ->
                binding.llHeader.isVisible(true)
                binding.llFoot.isVisible(true)
                binding.clBottom.isVisible(true)
                // Saves the batch name under "teacherCurrentBatchName" so it can be read outside
                // this fragment.
                KVManager.put("teacherCurrentBatchName", success.batchName)
                courseListAdapter.setNewInstance(success.list as MutableList<CourseItemBean>)
                binding.tvSemester.text = success.batchName
                // The batch list is requested again after every successful course load, so the
                // picker follows the latest response.
                vm.loadBatchInfo(KtSettings.digitalBookPlatformParamMap)
                // An empty list gets the unsynchronized placeholder, which the adapter shows in
                // place of rows.
                if (success.list.isEmpty())
                    addUnSynchronizationEmptyView()
            }
            it.tipErrorMsg?.let { error ->
                toast(error)
            }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试$error")
            }
        }
        // Reports the result of adding a digital book to a course; the success payload itself is
        // not used.
        vm.addDigitalBook2Course.observe(this) {
            it.success?.let { success ->
                toast("加入成功")
            }
            it.tipErrorMsg?.let { error ->
                toast(error)
            }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试$error")
            }
        }
        // Events from the sync, add/edit and activation screens reload the current batch; their
        // String payload is ignored.
        LiveDataBus
            .with("syncSelectedCourseSuccess", String::class.java)
            .observe(this) {
                loadCourseList()
            }
        LiveDataBus
            .with("addOrEditCourseInfoSuccess", String::class.java)
            .observe(this) {
                loadCourseList()
            }
        LiveDataBus.with("activate_digital_book_success", String::class.java)
            .observe(this) {
                loadCourseList()
            }
    }

    /**
     * A fresh placeholder view is inflated on each call, replacing any earlier empty view on the
     * adapter.
     */
    private fun addUnSynchronizationEmptyView() {
        val emptyBinding =
            LayoutCourseCenterUnsynchronizationBinding.inflate(layoutInflater)
        courseListAdapter.setEmptyView(emptyBinding.root)
    }


    fun initParentView() {
        if (KVManager.getBoolean("login_state", false)) {
            currentSgsFlag = KVManager.getInt("SGSType", 0)
            //如果未认证,显示未进行认证页
            if (currentSgsFlag != 3) {
                // The header, footer and bottom bar are hidden so the placeholder is the only
                // content.
                binding.llFoot.isVisible(false)
                binding.llHeader.isVisible(false)
                binding.clBottom.isVisible(false)
                val emptyBinding =
                    LayoutCourseCenterUncertificationBinding.inflate(
                        layoutInflater
                    )
                emptyBinding.btnCertification.setOnClickListener {
                    // Opens whichever activity CxBusinessUtils.sgsLastAct holds.
                    sgsClick()
                }
                courseListAdapter.setEmptyView(emptyBinding.root)
            } else {
                binding.llFoot.isVisible(true)
                binding.llHeader.isVisible(true)
                binding.clBottom.isVisible(true)
                // This is the only branch that fetches courses, because loadCourseList is reached
                // here only when logged in and "SGSType" is 3.
                loadCourseList()
            }
        } else {
            //如果未登录,显示未登录页
            binding.llHeader.isVisible(false)
            binding.llFoot.isVisible(false)
            binding.clBottom.isVisible(false)
            val emptyBinding: LayoutCourseCenterUnloginBinding =
                LayoutCourseCenterUnloginBinding.inflate(layoutInflater)
            emptyBinding.btnLogin.setOnClickListener {
                startActivity(
                    Intent(
                        currentContext,
                        LoginActivity::class.java
                    )
                )
            }
            courseListAdapter.setEmptyView(emptyBinding.root)
        }
    }

    fun loadCourseList() {
        // With map +, keys from the right-hand map win, so "flag" and "batch_id" override any same
        // keys in digitalBookPlatformParamMap. For example, batch 0 sends flag=1 and batch_id=0.
        vm.loadCourseList(KtSettings.digitalBookPlatformParamMap + mapOf("flag" to 1) + mapOf("batch_id" to currentBatchId))
    }


}
