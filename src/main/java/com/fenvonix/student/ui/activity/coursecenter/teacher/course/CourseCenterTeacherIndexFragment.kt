/*
 * Shows a teacher's course list and picks what fills it: a login prompt, a certification prompt, a
 * prompt to add or sync courses, or the loaded courses. initView builds the top bar and the list;
 * initRvView only requests courses when the user is logged in and the stored "SGSType" value is 3.
 * startObserve fills the list from vm.courseList and reloads after either of two LiveDataBus
 * events. currentSgsFlag holds the last value read, so that showing the fragment again only
 * reloads or swaps the empty view when that stored value has changed.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseItemAdapter
import com.fenvonix.student.base.BaseFragment
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterTeacherIndexBinding
import com.fenvonix.student.databinding.LayoutCourseCenterListFootBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUncertificationBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnloginBinding
import com.fenvonix.student.databinding.LayoutCourseCenterUnsynchronizationBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ui.activity.coursecenter.teacher.task.TeacherTaskListActivity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.fenvonix.student.util.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterTeacherIndexFragment : Hilt_CourseCenterTeacherIndexFragment<FragmentCourseCenterTeacherIndexBinding>() {

    /**
     * Scoped to this fragment, so the list state lives and dies with it.
     */
    private val vm: CourseCenterViewModel by viewModels()

    // 构造属性头部布局
    private val headView by lazy {
        // Created once and added as the list header; its text is only set when a non-empty course
        // list arrives.
        TextView(currentContext).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#FF020822"))
            // Converts 21dp left and 16dp top padding to pixels, e.g. at density 2.0 this gives
            // 42px and 32px.
            setPadding((21 * currentContext.resources.displayMetrics.density).toInt(),
                    (16 * currentContext.resources.displayMetrics.density).toInt(), 0, 0)
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // 构造属性尾部布局
    private val footView by lazy {
        // Inflated once on first use and reused as the list footer; its two buttons open the same
        // screens as the empty view built in addUnSynchronizationEmptyView.
        with(LayoutCourseCenterListFootBinding.inflate(layoutInflater)) {

            // 添加新课
            clAddNew.setOnClickListener {
                startActivity(Intent(currentContext, CourseCenterAddCourseActivity::class.java))
            }

            // 同步系统课程
            btnSynchronizationSystemCourse.setOnClickListener {
                startActivity(Intent(currentContext, SynchronizationSystemCourseActivity::class.java))
            }

            // Returns the inflated root so footView is a View the adapter can take.
            return@with root
        }
    }


    // 列表adapter
    private val courseListAdapter by lazy {
        // Lazy, so the header, footer and empty views added later all attach to this single
        // adapter.
        CourseItemAdapter().apply {

            // item的点击事件
            setOnItemClickListener { _, _, position ->
                CourseCenterCourseDetailActivity.start(context, getItem(position).id)
            }
        }
    }


    override fun initView() {
        initTopBar()
        initRvView()
    }

    /**
     * 初始化topBar
     */
    private fun initTopBar() {
        val topBarRightOk = TextView(currentContext).apply {
            text = "任务中心"
            setLeftDrawable(R.mipmap.ic_course_center_0)
            typeface = Typeface.DEFAULT_BOLD
            textSize = 14f
            setTextColor(Color.parseColor("#FF3E6AF7"))
            compoundDrawablePadding = (6 * currentContext.resources.displayMetrics.density).toInt()

            setOnClickListener {
                doAssignTasks()
            }
        }

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The right-side entry opens the task list through doAssignTasks, which first checks
        // login.
        binding.topBar.addRightView(topBarRightOk, R.id.top_bar_right_ok, params)
    }

    private fun doAssignTasks() {
        if (!isLogin()) {
            return
        }

        startActivity(Intent(currentContext, TeacherTaskListActivity::class.java))
    }


    /**
     * 初始化RvView
     */
    private fun initRvView() {

        // 设置adapter
        binding.rvCourseList.adapter = courseListAdapter

        // 添加头布局
        courseListAdapter.addHeaderView(headView)

        // 添加尾部布局
        courseListAdapter.addFooterView(footView)

        // 进行随学随做认证 flag 3=已认证
        if (isLogin()) {
            // Caches the stored value so onHiddenChanged can tell later whether it changed.
            currentSgsFlag = KVManager.getInt("SGSType", 0)

            if (currentSgsFlag == 3) {
                // Only value 3 sends a request; any other value shows the certification prompt and
                // loads nothing.
                vm.loadCourseList(KtSettings.getDigitalBookPlatformParamMap())
            } else {
                val binding = LayoutCourseCenterUncertificationBinding.inflate(layoutInflater)

                binding.btnCertification.setOnClickListener {
                    sgsClick()
                }

                courseListAdapter.setEmptyView(binding.root)
            }
        } else {
            // 构造未登录情况下的空布局
            val binding = LayoutCourseCenterUnloginBinding.inflate(layoutInflater)

            binding.btnLogin.setOnClickListener {
                // 进行登录
                startActivity(Intent(currentContext, LoginActivity::class.java))
            }

            // 设置未登录的空布局
            courseListAdapter.setEmptyView(binding.root)
        }
    }

    // 随学随做点击事件
    private fun sgsClick() {
        startActivity(Intent(currentContext, CxBusinessUtils.getSgsLastAct()))
    }

    /**
     * Stays 0 until initRvView or onHiddenChanged reads the stored value.
     */
    private var currentSgsFlag = 0

    /**
     * 添加空布局
     */
    private fun addUnSynchronizationEmptyView(){
        // Used only when a load succeeds with an empty list, offering to add or sync courses.
        val binding = LayoutCourseCenterUnsynchronizationBinding.inflate(layoutInflater)

        // 添加新课
        binding.clAddNew.setOnClickListener {
            startActivity(Intent(currentContext, CourseCenterAddCourseActivity::class.java))
        }

        // 同步系统课程
        binding.btnSynchronizationSystemCourse.setOnClickListener {
            startActivity(Intent(currentContext, SynchronizationSystemCourseActivity::class.java))
        }

        // 设置空布局
        courseListAdapter.setEmptyView(binding.root)
    }

    override fun startObserve() {

        // 课程列表
        vm.courseList.observe(this, Observer {

            // 加载成功
            it.success?.let {

                // 本地存放当前批次
                KVManager.put("teacherCurrentBatchName", it.batchName)

                if (it.list.isEmpty()) {
                    // Clears any earlier courses first, so the empty view can appear instead of
                    // stale items.
                    courseListAdapter.setNewInstance(mutableListOf())
                    addUnSynchronizationEmptyView()
                } else {
                    // 添加列表
                    courseListAdapter.setNewInstance(it.list as MutableList<CourseItemBean>)
                    // The header keeps its previous text when a later load returns an empty list.
                    headView.text = it.batchName
                }
            }

            // 加载失败
            it.tipErrorMsg?.let {
                // tipErrorMsg is shown as is, while errorMsg gets a generic prefix; both can show
                // for one result.
                toast(it)
            }

            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        })

        // 同步系统课程成功 - 刷新
        LiveDataBus.with("syncSelectedCourseSuccess", String::class.java).observe(this, Observer {
            // Reloads whatever the event carries and without checking the certification value.
            vm.loadCourseList(KtSettings.getDigitalBookPlatformParamMap())
        })

        // 新增或编辑课程成功 - 刷新
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java).observe(this, Observer {
            vm.loadCourseList(KtSettings.getDigitalBookPlatformParamMap())
        })


    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (!hidden) {

                // 延迟500ms后检查认证状态是否变化
                Handler(Looper.getMainLooper()).postDelayed({
                    if (currentSgsFlag != KVManager.getInt("SGSType", 0)) {
                        currentSgsFlag = KVManager.getInt("SGSType", 0)

                        if (currentSgsFlag == 3) {
                            vm.loadCourseList(KtSettings.getDigitalBookPlatformParamMap())
                        } else {

                            // Drops the current empty view before setting the certification prompt
                            // in its place.
                            courseListAdapter.removeEmptyView()
                            val binding = LayoutCourseCenterUncertificationBinding.inflate(layoutInflater)

                            binding.btnCertification.setOnClickListener {
                                sgsClick()
                            }

                            courseListAdapter.setEmptyView(binding.root)
                        }
                    }
                }, 500)

            }
        } catch (e: Exception) {
            // The try covers only scheduling the delayed block; that block runs later, outside it.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its state from KVManager and the view model.
         */
        @JvmStatic
        fun newInstance(): CourseCenterTeacherIndexFragment = CourseCenterTeacherIndexFragment()
    }
}
