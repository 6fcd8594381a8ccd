/*
 * Shows a teacher's digital book home screen in one of three states (logged out, unverified,
 * verified) and, once verified, lists the teacher's courses for a term. Both onResume and
 * pull-to-refresh call initParentView, which reads login_state and SGSType from KVManager to pick
 * the state. The verified state attaches the adapter and requests courses through the
 * activity-scoped MainV2ViewModel. The course-list observer stores the returned term, fills the
 * adapter and requests term info, which the term picker reads later. Event-bus messages for course
 * sync, course edits and activation reload the list with the current term id.
 */
package com.fenvonix.teacher.ui

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.databinding.FragmntMainV2DigitalBookBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnsynchronizationBinding
import com.fenvonix.teacher.adapter.CourseItemAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterAddCourseActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailActivity
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemCourseActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.CourseItemBean
import com.drarero.model.ResultModel
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookV2Fragment :
    Hilt_DigitalBookV2Fragment<FragmntMainV2DigitalBookBinding>() {

    /**
     * Set from SGSType; the value 3 selects the verified view, and any other value selects the
     * unverified one.
     */
    private var currentSgsFlag = 0 // 默认未认证

    /**
     * Scoped to the hosting activity, so its LiveData is shared with the activity and outlives
     * this fragment's view.
     */
    private val vm: MainV2ViewModel by activityViewModels()

    /**
     * Sent as batch_id on every course-list request and stays 0 until a term is picked in the
     * dialog.
     */
    private var currentBatchId = 0 //查询课程学期id
    // 切换学期时，保存所选学期id

    private val courseListAdapter: CourseItemAdapter by lazy {
        CourseItemAdapter().apply {
            // Opens the detail screen with the id of the tapped course.
            setOnItemClickListener { adapter, view, position ->
                CourseCenterCourseDetailActivity.start(context, getItem(position).id)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = DigitalBookV2Fragment()
    }

    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        // A refresh re-runs the full state check instead of only reloading courses. The indicator
        // stops after a fixed 2000 ms, not when the request finishes.
        binding.refreshLayout.setOnRefreshListener {
            initParentView()
            binding.refreshLayout.finishRefresh(2000)
        }
        initCommonViewClick()
    }

    override fun startObserve() {
        // The success, tip-error and coded-error branches are checked independently, so one result
        // can fill the list and also show toasts.
        vm.getCourseList().observe(this@DigitalBookV2Fragment, Observer<ResultModel<CourseCenterIndexBean>> {
            it.success?.let { courseResultBean ->
                KVManager.put("teacherCurrentBatchName", courseResultBean.batchName)
                KVManager.put("teacherCurrentBatchId", courseResultBean.batchId)
                courseListAdapter.setNewInstance(courseResultBean.list as MutableList<CourseItemBean>)
                binding.tvSemester.text = courseResultBean.batchName

                // Term info is requested after every successful course load. Until it arrives,
                // tapping the term label shows no dialog.
                vm.loadBatchInfo(AppSettings.getDigitalBookPlatformParamMap())

                // With no courses, the adapter shows the unsynchronized layout as its empty view.
                if (courseResultBean.list.isEmpty()) {
                    addUnSynchronizationEmptyView()
                }
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { msg ->
                toast("请求出错,请稍后重试$msg")
            }
        })

        // All three events reload with the current currentBatchId and ignore the String payload.
        LiveDataBus.with("syncSelectedCourseSuccess", String::class.java)
            .observe(this, Observer {
                loadCourseList()
            })
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java)
            .observe(this, Observer {
                loadCourseList()
            })
        LiveDataBus.with("activate_digital_book_success", String::class.java)
            .observe(this, Observer {
                // 激活成功 刷新课程列表
                loadCourseList()
            })
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets a return from login or verification switch the state. In
        // the verified state this also reloads the course list each time.
        initParentView()
    }

    private fun initParentView() {
        // A logged-out user gets the login view whatever SGSType holds.
        if (KVManager.getBoolean("login_state", false)) {
            currentSgsFlag = KVManager.getInt("SGSType", 0)
            if (currentSgsFlag == 3) {
                showSgsSuccessView() // 认证成功
            } else {
                showUnSgsView() // 未认证
            }
        } else {
            showUnLoginView() // 未登录
        }
    }

    private fun showUnLoginView() {
        binding.clUnLogin.isVisible(true)
        binding.refreshLayout.isVisible(false)
        binding.clBottom.isVisible(false)

        binding.btnLogin.setOnClickListener {
            startActivity(Intent(currentContext, LoginActivity::class.java))
        }
    }

    private fun showUnSgsView() {
        binding.clUnLogin.isVisible(false)
        binding.refreshLayout.isVisible(true)
        binding.clUnSgsView.isVisible(true)
        binding.llCourseList.isVisible(false)
        binding.clBottom.isVisible(false)

        binding.btnCertification.setOnClickListener {
            //认证
            currentContext.sgsClick()
        }
    }

    private fun showSgsSuccessView() {
        binding.clUnLogin.isVisible(false)
        binding.refreshLayout.isVisible(true)
        binding.clUnSgsView.isVisible(false)
        binding.llCourseList.isVisible(true)
        binding.clBottom.isVisible(true)
        // Click listeners are reassigned every time the verified view is shown, replacing earlier
        // ones.
        initSgsSuccessClick()
        binding.rvCourseList.adapter = courseListAdapter
        loadCourseList()
    }

    // 无课程 未同步
    private fun addUnSynchronizationEmptyView(){
        // A new empty view is inflated on each empty result.
        val viewBuilding = LayoutCourseCenterUnsynchronizationBinding.inflate(layoutInflater)
        courseListAdapter.setEmptyView(viewBuilding.root)
    }

    // 公共点击事件
    private fun initCommonViewClick() {
        binding.llAllDigitalBook.setOnClickListener {
            startActivity(Intent(currentContext, DigitalBookIndexActivity::class.java))
        }

        binding.llMyDigitalBookShelf.setOnClickListener {
            // When logged out, the tap is ignored without any message.
            if (!KVManager.getBoolean("login_state", false)) {
                return@setOnClickListener
            }
            startActivity(Intent(currentContext, DigitalBookshelfActivity::class.java))
        }
    }

    private fun initSgsSuccessClick() {
        binding.tvSemester.setOnClickListener {
            // Each item code is the term's batchId as a string, so onClick can parse it back with
            // toInt. If term info has not loaded, the list is null and no dialog opens.
            val list = vm.getBatchInfo().value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.batchName, it.batchId.toString())
            }?.toMutableList()
            list?.let { codeTableItems ->
                CodeTableDialogManager.codeTableDialog(
                    currentContext,
                    "请选择要切换的学期",
                    codeTableItems,
                    object :
                        CodeTableDialogManager.OnCodeTableItemClick {
                        override fun onClick(codeName: String, code: String) {
                            // For example, picking a term whose batchId is 12 sets currentBatchId
                            // to 12 and reloads with batch_id 12.
                            currentBatchId = code.toInt()
                            loadCourseList()
                        }
                    }).show()
            }
        }

        binding.llAddCourse.setOnClickListener {
            startActivity(Intent(currentContext, CourseCenterAddCourseActivity::class.java))
        }
        binding.llSyncSystemCourse.setOnClickListener {
            startActivity(Intent(currentContext, SynchronizationSystemCourseActivity::class.java))
        }
    }

    private fun loadCourseList() {
        // Kotlin's map plus lets the right-hand entries win, so flag 1 and batch_id replace any
        // same-named keys from the platform map.
        vm.loadCourseList(AppSettings.getDigitalBookPlatformParamMap() +
                mapOf("flag" to 1,
                "batch_id" to currentBatchId))
    }
}
