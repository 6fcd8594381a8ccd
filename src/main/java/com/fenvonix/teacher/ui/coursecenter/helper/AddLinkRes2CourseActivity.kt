/*
 * Shows the courses of one semester and attaches a linked resource, whose type and code arrive as
 * intent extras, to the course the user taps. start packs the type and code into the intent.
 * mOnCreate wires the list, the empty view and the semester picker, then loads the first list.
 * startObserve turns the view model's results into list updates, toasts and LiveDataBus events. A
 * tap dispatches by resource type to one of three add methods, each building a parameter map for
 * the view model. currentBatchId is the shared state that every list request reads and the
 * semester picker writes.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityAddLinkRes2CourseBinding
import com.fenvonix.student.databinding.ViewEmptyViewBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterAddCourseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SpanUtil
import com.fenvonix.student.data.bean.CourseItemBean
import com.drarero.model.ResultModel
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("将关联资源加入课程")
@AndroidEntryPoint
class AddLinkRes2CourseActivity :
    Hilt_AddLinkRes2CourseActivity<ActivityAddLinkRes2CourseBinding>() {

    companion object {
        private const val KEY_LINK_RES_TYPE = "keyLinkResType"
        private const val KEY_LINK_RES_CODE = "keyLinkResCode"

        /**
         * Takes the raw Int form of the type so it can be stored in the Bundle, and reads it back
         * through linkResTypeInt.
         */
        @JvmStatic
        fun start(context: Context, linkResType: Int, linkResCode: String) {
            val bundle = bundleOf(
                KEY_LINK_RES_TYPE to linkResType,
                KEY_LINK_RES_CODE to linkResCode
            )

            val intent = Intent(context, AddLinkRes2CourseActivity::class.java)
                .putExtras(bundle)

            context.startActivity(intent)
        }

        /**
         * Delegates to the Int overload with the enum's value, so both entry points produce
         * identical extras.
         */
        @JvmStatic
        fun start(context: Context, linkResType: LinkResType, linkResCode: String) {
            start(context, linkResType.value, linkResCode)
        }
    }

    /**
     * With no type extra, the screen behaves as the digital-book case.
     */
    private val linkResTypeInt by intentExtras(KEY_LINK_RES_TYPE, LinkResType.DIGITAL_BOOK.value)
    /**
     * Lazy, so the intent extra has been read before the mapping runs.
     */
    private val linkResType by lazy { LinkResType.from(linkResTypeInt) }
    /**
     * Missing code falls back to an empty string, which is still sent as-is to the add requests.
     */
    private val linkResCode by intentExtras(KEY_LINK_RES_CODE, "")

    private val vm: AddLinkRes2CourseViewModel by viewModels()

    private val adapter by lazy {
        CourseItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The tapped item's id is passed on as the course id, and the resource code comes
                // from the intent in every branch.
                when (linkResType) {
                    LinkResType.DIGITAL_BOOK -> addDigitalBook2Course(item.id, linkResCode)
                    LinkResType.COURSEWARE -> addCourseware2Course(item.id)
                    LinkResType.COURSE_RES -> addCourseRes2Course(item.id)
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "加入课程"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvCourseList.adapter = adapter
        val emptyViewBinding = ViewEmptyViewBinding.inflate(layoutInflater)
        SpanUtil.create()
            .addSection("当前学期暂无课程\n您可切换学期或")
            .addForeColorSection("创建课程", Color.parseColor("#FF3E6AF7"))
            .showIn(emptyViewBinding.tvEmptyTips)
        // Creating a course needs a logged-in user. It opens the creation screen with the current
        // batch id and the semester name shown in tvSemester.
        emptyViewBinding.tvEmptyTips.setOnClickListener {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                CourseCenterAddCourseActivity.startAddCourseByBatchInfo(
                    context,
                    currentBatchId,
                    binding.tvSemester.text.toString()
                )
            } else {
                context.showLoginDialog()
            }
        }
        adapter.setEmptyView(emptyViewBinding.root)
        // The whole semester list arrives in one response, so paging is off and a pull-to-refresh
        // only re-requests the current batch.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadCourseList()
        }

        binding.tvSemester.setOnClickListener {
            // Does nothing until a batch-info result has succeeded, because the chain stops at the
            // first null.
            vm.batchInfo.value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.batchName, it.batchId.toString())
            }?.toMutableList()?.let { datas ->
                CodeTableDialogManager.codeTableDialog(
                    context,
                    "请选择要切换的学期",
                    datas,
                    object : CodeTableDialogManager.OnCodeTableItemClick {
                        override fun onClick(codeName: String, code: String) {
                            // Codes were built with batchId.toString(), so toInt recovers the same
                            // id.
                            currentBatchId = code.toInt()
                            loadCourseList()
                        }
                    }
                ).show()
            }
        }

        loadCourseList()
    }


    /**
     * Starts at 0, so the first request sends batch_id 0. The response's batchName then fills
     * tvSemester.
     */
    private var currentBatchId: Int = 0

    private fun loadCourseList() {
        // With map +, right-hand entries win, so flag and batch_id override any same-named keys in
        // the shared platform map.
        vm.loadCourseList(AppSettings.digitalBookPlatformParamMap + mapOf(
            "flag" to 1,
            "batch_id" to currentBatchId
        ))
    }

    override fun startObserve() {
        vm.apply {
            // Local helper that shows the tip message and the coded error independently, so one
            // result can raise two toasts.
            fun showToastError(model: ResultModel<*>) {
                model.tipErrorMsg?.let {
                    toast(it)
                }

                model.errorWithCode?.let {
                    // The error's message text is appended to the prompt.
                    toast("请求出错,请稍后重试${it.msg}")
                }
            }
            courseList.observe(this@AddLinkRes2CourseActivity) { model ->
                model.success?.also {
                    // The unchecked cast hands the list to the adapter as its mutable backing
                    // list.
                    adapter.setNewInstance(it.list as MutableList<CourseItemBean>)
                    binding.tvSemester.text = it.batchName
                    // Batch info is re-requested after every successful list load, so the semester
                    // picker reflects the latest response.
                    loadBatchInfo(AppSettings.digitalBookPlatformParamMap)
                }
                showToastError(model)
            }

            addDigitalBook2Course.observe(this@AddLinkRes2CourseActivity) { model ->
                if (model.success != null) {
                    toast("加入成功")
                    // Each resource type posts under its own LiveDataBus key, so other screens can
                    // listen for the specific kind of add.
                    LiveDataBus.with<String>("addDigitalBook2CourseSuccess").postValue("success")
                    finish()
                }
                model.tipErrorMsg?.let {
                    toast(it)
                }
                model.errorWithCode?.let {
                    toast(it.msg)
                }
            }

            addCourseware2CourseResultData.observe(this@AddLinkRes2CourseActivity) { model ->
                val value = model.success
                if (value != null) {
                    // Courseware success also carries a body code. Only 0 counts as added, and any
                    // other code shows the body's message while the screen stays open.
                    if (value.code == 0) {
                        toast("加入成功")
                        LiveDataBus.with<String>("addDigitalCourseware2CourseSuccess").postValue("success")
                        finish()
                    } else {
                        toast(value.message)
                    }
                }
                model.tipErrorMsg?.let {
                    toast(it)
                }
                model.errorWithCode?.let {
                    toast(it.msg)
                }
            }

            addCourseRes2CourseResultData.observe(this@AddLinkRes2CourseActivity) { model ->
                if (model.success != null) {
                    toast("加入成功")
                    LiveDataBus.with<String>("addCourseRes2CourseSuccess").postValue("success")
                    finish()
                }
                model.tipErrorMsg?.let {
                    toast(it)
                }
                model.errorWithCode?.let {
                    toast(it.msg)
                }
            }

            // Reloads the current semester when another screen reports a course saved, for example
            // one created from the empty view.
            LiveDataBus.with<String>("addOrEditCourseInfoSuccess").observe(this@AddLinkRes2CourseActivity) {
                if (it == "saveSuccess") {
                    loadCourseList()
                }
            }
        }
    }

    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        vm.addDigitalBook2Course(AppSettings.digitalBookPlatformParamMap + mapOf(
            "data_id" to courseId,
            "uniq_code" to bookCode
        ))
    }

    private fun addCourseware2Course(courseId: Int) {
        // The courseware parameters use different key names and are passed through
        // getAddCourseware2CourseParams into a single "p" entry.
        val hashMapOf = mapOf(
            "courseCode" to courseId,
            "uniqCode" to linkResCode
        )

        // Here the platform map is on the right of +, so its entries would override "p" on a key
        // clash.
        val param = mapOf(
            "p" to DigitalBookApiHelper.getAddCourseware2CourseParams(hashMapOf)
        ) + AppSettings.digitalBookPlatformParamMap

        vm.addCourseware2Course(param)
    }

    private fun addCourseRes2Course(courseId: Int) {
        // linkResCode is sent unchanged as resource_ids.
        val param = mapOf(
            "course_teacher_id" to courseId,
            "resource_ids" to linkResCode,
        ) + AppSettings.digitalBookPlatformParamMap

        vm.addCourseRes2Course(param)
    }
}
