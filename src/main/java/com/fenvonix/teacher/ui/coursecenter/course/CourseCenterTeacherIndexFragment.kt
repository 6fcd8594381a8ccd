/*
 * Shows a teacher's course list for one semester, or else a not-logged-in prompt or a
 * certification prompt. On every resume and pull-to-refresh, initParentView reads login_state and
 * SGSType from KVManager, and only a logged-in user with SGSType 3 reaches loadCourseList. That
 * request goes through CourseCenterViewModel. The courseList observer then fills the adapter,
 * records the batch in KVManager and requests batch info, which the semester picker needs before
 * it can open. Event-bus messages from other screens trigger a reload with the current batch id.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.viewModels
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.databinding.FragmentCourseCenterTeacherIndexBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUncertificationBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnloginBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnsynchronizationBinding
import com.fenvonix.teacher.adapter.CourseItemAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.dylanc.longan.getCompatColor
import com.just.agentweb.R
import com.cyronia.base.ext.dp8
import com.cyronia.base.ext.isVisible
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程中心
 */
@AndroidEntryPoint
class CourseCenterTeacherIndexFragment :
    Hilt_CourseCenterTeacherIndexFragment<FragmentCourseCenterTeacherIndexBinding>() {

    /**
     * Batch id sent as batch_id. It starts at 0 and changes only when a semester is picked, since
     * the observer stores the response batchId in KVManager but not here.
     */
    private var currentBatchId = 0
    private var currentSgsFlag = 0

    private val vm: CourseCenterViewModel by viewModels()

    override fun initView() {
        val bg = GradientDrawable()
        bg.setColor(currentContext.getCompatColor(R.color.white))
        bg.cornerRadius = dp8
        binding.llFoot.background = bg
        binding.refreshLayout.setEnableLoadMore(false)
        // Refresh re-runs the whole login and certification check, not only the list reload, so a
        // changed login state is also picked up.
        binding.refreshLayout.setOnRefreshListener {
            initParentView()
            binding.refreshLayout.finishRefresh(2000)
        }
        initRvView()

        binding.llAddCourse.setOnClickListener {
            startActivity(Intent(currentContext, CourseCenterAddCourseActivity::class.java))
        }
        binding.llSyncSystemCourse.setOnClickListener {
            startActivity(Intent(currentContext, SynchronizationSystemCourseActivity::class.java))
        }
        binding.llMyDigitalBook.setOnClickListener {
            // Clicks do nothing while not logged in.
            if (KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(currentContext, DigitalBookshelfActivity::class.java))
            }
        }
        binding.tvSemester.setOnClickListener {
            // batchInfo is loaded only after a successful course list, so before that the value is
            // null and the click does nothing.
            vm.batchInfo.value?.success?.let {
                val items = it.data?.map { item->
                    CodeTableDialogManager.CodeTableItemBean(
                        item.batchName,item.batchId.toString())
                }?.toMutableList()
                items?.let {
                    CodeTableDialogManager.codeTableDialog(currentContext, "请选择要切换的学期",
                        items, object : CodeTableDialogManager.OnCodeTableItemClick {
                            override fun onClick(codeName: String, code: String) {
                                // code is the batchId turned into a string in the mapping above,
                                // so parsing it gives the id back; picking a semester with code
                                // "12" reloads with batch_id 12.
                                currentBatchId = code.toInt()
                                loadCourseList()
                            }
                        }).show()
                }
            }
        }

    }

    private val courseListAdapter: CourseItemAdapter by lazy {
        CourseItemAdapter().apply {
            // Opens the detail screen for the tapped item's id, using the adapter's own context.
            setOnItemClickListener { _, _, position ->
                CourseCenterCourseDetailActivity.start(this@apply.context, this@apply.getItem(position).id)
            }
        }
    }

    private fun initRvView() {
        binding.rvCourseList.adapter = courseListAdapter
    }

    private fun sgsClick() {
        currentContext.sgsClick()
    }

    override fun startObserve() {
        vm.courseList.observe(this) {
            it.success?.let { successData->
                binding.llHeader.isVisible(true)
                binding.llFoot.isVisible(true)
                binding.clBottom.isVisible(true)
                KVManager.put("teacherCurrentBatchName", successData.batchName)
                KVManager.put("teacherCurrentBatchId", successData.batchId)
                // Replaces the adapter data with the returned list; the semester label and the two
                // KVManager entries above come from the same response.
                courseListAdapter.setNewInstance(successData.list as MutableList<CourseItemBean>)
                binding.tvSemester.text = successData.batchName
                vm.loadBatchInfo(KtSettings.digitalBookPlatformParamMap)
                // An empty list sets the unsynchronized layout as the adapter's empty view; a
                // non-empty response keeps whatever empty view was set before.
                if (successData.list.isEmpty()) addUnSynchronizationEmptyView()

            }

            // tipErrorMsg and errorWithCode are checked separately, so one emission can show both
            // toasts.
            it.tipErrorMsg?.let { msg->
                toast(msg)
            }
            it.errorWithCode?.let { error->
                toast("请求出错,请稍后重试" + error)
            }
        }
        vm.addDigitalBook2Course.observe(this) {
            it.success?.let {
                toast("加入成功")
            }

            it.tipErrorMsg?.let { msg->
                toast(msg)
            }
            it.errorWithCode?.let { error->
                toast("请求出错,请稍后重试" + error)
            }
        }


        // Each of these three events reloads the list with currentBatchId; the String payload is
        // not used.
        LiveDataBus.with("syncSelectedCourseSuccess", String::class.java).observe(this) {
            loadCourseList()
        }
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java).observe(this) {
            loadCourseList()
        }
        LiveDataBus.with("activate_digital_book_success", String::class.java).observe(this) {
            loadCourseList()
        }
    }

    private fun addUnSynchronizationEmptyView() {
        val emptyViewBinding = LayoutCourseCenterUnsynchronizationBinding.inflate(layoutInflater)
        courseListAdapter.setEmptyView(emptyViewBinding.root)

    }

    /**
     * Checking again on resume means that returning from LoginActivity or from certification shows
     * the matching state without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        initParentView()
    }

    private fun initParentView() {
        if (KVManager.getBoolean("login_state", false)) {
            currentSgsFlag = KVManager.getInt("SGSType", 0)
            // Any SGSType other than 3, including the default 0, shows the certification prompt.
            if (currentSgsFlag == 3) showSgsSuccessView() else showUnSgsView()
        } else showUnLoginView()
    }

    /**
     * Hides all three sections, so only the login prompt, set as the adapter's empty view,
     * remains.
     */
    private fun showUnLoginView() {
        binding.llHeader.isVisible(false)
        binding.llFoot.isVisible(false)
        binding.clBottom.isVisible(false)
        val emptyViewBinding = LayoutCourseCenterUnloginBinding.inflate(layoutInflater)
        emptyViewBinding.btnLogin.setOnClickListener {
            startActivity(Intent(currentContext, LoginActivity::class.java))
        }
        courseListAdapter.setEmptyView(emptyViewBinding.root)
    }

    private fun showUnSgsView() {
        // The footer stays visible here, unlike in the logged-out state.
        binding.llFoot.isVisible(true)
        binding.llHeader.isVisible(false)
        binding.clBottom.isVisible(false)
        val emptyViewBinding = LayoutCourseCenterUncertificationBinding.inflate(layoutInflater)
        emptyViewBinding.btnCertification.setOnClickListener { sgsClick() }
        courseListAdapter.setEmptyView(emptyViewBinding.root)
    }

    private fun showSgsSuccessView() {
        binding.llFoot.isVisible(true)
        binding.llHeader.isVisible(true)
        binding.clBottom.isVisible(true)
        loadCourseList()
    }

    // load course list
    private fun loadCourseList(){
        // Kotlin's map plus lets these two keys replace any entries with the same names in the
        // shared parameter map; on the first load batch_id is 0.
        vm.loadCourseList(KtSettings.digitalBookPlatformParamMap + mapOf("flag" to 1, "batch_id" to currentBatchId))
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseCenterTeacherIndexFragment()
    }
}
