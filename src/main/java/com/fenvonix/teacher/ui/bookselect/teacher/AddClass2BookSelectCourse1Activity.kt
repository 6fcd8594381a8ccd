/*
 * Lets a teacher filter classes by faculty, major, grade and keyword, tick classes in a list, and
 * then either submit their ids to the server or hand them back to the previous page. mOnCreate
 * wires the pickers, search box and buttons and requests the faculty list. The observers in
 * startObserve fill the pickers and the class list from the view model's results. Every filter
 * change calls loadClass, which resends all four filters together. Selection lives in each adapter
 * item's selectStatus, and selectAllClassStatus mirrors whether every row is ticked. On submit
 * with startType 2, the ids go out with ensure 0, and a 405 reply leads to a confirmed resend with
 * ensure 1.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAddClass2BookSelectCourse1Binding
import com.fenvonix.teacher.adapter.SearchClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp1
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.loge
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.toJson
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolMajorItemBean
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * 教师端 教材选用 新增课程页面 文理科选班级
 */
@AndroidEntryPoint
@PageName("添加课程班级")
class AddClass2BookSelectCourse1Activity : Hilt_AddClass2BookSelectCourse1Activity<ActivityAddClass2BookSelectCourse1Binding>() {

    private val vm by viewModels<AddClass2BookSelectCourseViewModel>()

    /**
     * Sent as course_teacher_id in both add requests, the ensure 0 one and the ensure 1 one.
     */
    private val courseTeacherId by intentExtras("course_teacher_id", "")

    private val courseBookId by intentExtras("course_book_id", "")

    /**
     * Defaults to 1 when the extra is absent. Only the value 2 submits to the server; any other
     * value returns the selection through LiveDataBus.
     */
    private val startType by intentExtras("startType", 1)

    //选择学院
    private val facultyBeans = ArrayList<SchoolFacultyItemBean>()
    /**
     * 0 means no faculty is chosen. The major button refuses to load while it is 0, but loadClass
     * still sends 0 as the filter.
     */
    private var selectFacultyId = 0
    /**
     * Built lazily on first access, either by the first show or by setPicker in the faculty
     * observer. A confirmed choice clears the major and grade filters before reloading, so no
     * major from an earlier faculty stays in the query.
     */
    private val pickerFaculty: OptionsPickerView<SchoolFacultyItemBean> by lazy {
        OptionsPickerBuilder(context) { options1, options2, option3, _ ->
            if (facultyBeans.isNotEmpty()) {
                // options1 is the chosen row index and matches facultyBeans, because the picker
                // was given this same list.
                val itemBean = facultyBeans[options1]
                selectFacultyId = itemBean!!.facultyId
                binding.tvSelectFacultyName.text = itemBean.facultyName

                //切换掉之前选择的专业
                selectMajorId = 0
                binding.tvSelectMajorName.text = "选择专业"
                //切换掉之前选择的年级
                selectGradeName = ""
                binding.tvSelectGradeName.text = "选择年级"

                //加载老师对应班级
                loadClass()
            }
        }.setTitleText("选择学院").setCancelText("取消")
            .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme)).build()
    }

    //选择专业
    private val majorBeans = ArrayList<SchoolMajorItemBean>()
    private var selectMajorId = 0
    /**
     * The click handler never opens this picker directly; the majors observer opens it once fresh
     * data for the current faculty arrives.
     */
    private val pickerMajor: OptionsPickerView<SchoolMajorItemBean> by lazy {
        OptionsPickerBuilder(context) { options1, options2, option3, _ ->
            if (majorBeans.isNotEmpty()) {
                val itemBean = majorBeans[options1]
                selectMajorId = itemBean.id
                binding.tvSelectMajorName.text = itemBean.majorName

                //加载专业对应班级
                loadClass()
            }
        }.setTitleText("选择专业").setCancelText("取消")
            .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme)).build()
    }

    //选择年级
    private val gradeBeans = ArrayList<String>()
    /**
     * An empty string means no grade filter and is sent as such.
     */
    private var selectGradeName = ""
    private val pickerGrade: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(context) { options1, options2, option3, _ ->
            if (gradeBeans.isNotEmpty()) {
                selectGradeName = gradeBeans[options1]
                binding.tvSelectGradeName.text = selectGradeName

                //加载年级对应班级
                loadClass()
            }
        }.setTitleText("选择年级").setCancelText("取消")
            .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme)).build()
    }

    /**
     * Updated only by the IME search action, so a picker change reuses the last searched keyword
     * rather than whatever is typed now.
     */
    private var keyword = ""

    private val searchClassAdapter: SearchClassAdapter by lazy {
        // A tap flips the item's selectStatus in place, redraws that row, then recounts to update
        // the counter and the select-all icon.
        SearchClassAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                item.selectStatus = !item.selectStatus
                setData(position, item)
                checkSelectedCount()
            }
        }
    }

    //已选择的班级Ids
    private var selectClassIds: String? = null

    /**
     * True only while every row is selected; a list reload resets it to false.
     */
    private var selectAllClassStatus = false

    /**
     * These keys must match the names the intentExtras delegates above read.
     */
    companion object {
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        private const val COURSE_BOOK_ID = "course_book_id"

        private const val START_TYPE = "startType"

        /**
         * @param startType 1--点击新增添加 2--列表添加
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String, courseBookId: String, startType: Int) {
            // Extras are packed into a Bundle and read back by the intentExtras delegates when
            // this activity starts.
            Intent(context, AddClass2BookSelectCourse1Activity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(COURSE_TEACHER_ID, courseTeacherId)
                    putString(COURSE_BOOK_ID, courseBookId)
                    putInt(START_TYPE, startType)
                }
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "添加课程班级"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        //增加搜索监听
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a keyword of only spaces becomes an empty filter.
                keyword = binding.searchEdit.text.toString().trim()

                loadClass()

                //隐藏软键盘
                v?.hideSoftInput()

                // Returning true consumes the search action so the keyboard does not treat it
                // further.
                return@setOnEditorActionListener true
            }
            false
        }

        binding.rvClassList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), 0f, color_0d000000))
        binding.rvClassList.adapter = searchClassAdapter
        searchClassAdapter.setEmptyView(R.layout.view_empty_view)

        //选择学院
        binding.llPickerFaculty.setOnClickListener {
            it.hideSoftInput()
            pickerFaculty.show()
        }

        //选择专业
        binding.llPickerMajor.setOnClickListener {
            it.hideSoftInput()
            // Majors depend on the faculty, so without a faculty id there is nothing to fetch.
            if (selectFacultyId == 0) {
                toast("请先选择学院")
            } else {
                // Majors are fetched on every click; the observer shows the picker when they
                // arrive.
                getFacultyMajorListData()
            }
        }

        //选择年级
        binding.llPickerGrade.setOnClickListener {
            it.hideSoftInput()
            // Grades are also fetched per click, and the picker opens from the observer.
            getGradeListData()
        }

        binding.tvSelectAll.setOnClickListener {
            // Select-all does nothing on an empty list, so the flag cannot flip with no rows.
            if (!searchClassAdapter.data.isNullOrEmpty()) {
                selectAllClass()
            }
        }

        binding.tvSubmit.setOnClickListener {
            it.hideSoftInput()
            checkSubmit()
        }

        // The faculty list is requested once. Until it arrives the picker is empty, and its
        // callback's isNotEmpty guard ignores confirmation.
        getFacultyListData()
    }

    override fun startObserve() {

        // Each result may carry success, errorWithCode and tipErrorMsg. Each part is checked on
        // its own, so every part that is present gets handled.
        vm.schoolFacultyData.observe(this) {
            it.success?.run {
                facultyBeans.clear()
                facultyBeans.addAll(this)
                // This only loads the options; the faculty row's click shows the picker.
                pickerFaculty.setPicker(facultyBeans)
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }

        vm.schoolFacultyMajorData.observe(this) {
            it.success?.run {
                majorBeans.clear()
                majorBeans.addAll(this)

                pickerMajor.setPicker(majorBeans)
                pickerMajor.show()
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }

        vm.schoolGradData.observe(this) {
            it.success?.run {
                data?.run {
                    gradeBeans.clear()
                    gradeBeans.addAll(this)

                    pickerGrade.setPicker(gradeBeans)
                    pickerGrade.show()
                }
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }

        vm.addClassResultData.observe(this) {
            it.success?.run {
                // 200 closes the page. 405 asks the user to confirm, then resends the parameters
                // with ensure set to 1 and the ids stored at submit time. Any other code only shows the
                // message.
                when (error) {
                    200 -> {
                        toast("添加成功")
                        finish()
                    }
                    405 -> {
                        //询问是否继续
                        val dialog = MultipleChoiceDialog(context)
                        dialog.setContentText(message).setOnRightClick {
                            dialog.dismiss()
                            // Resends only if ids were stored, using the same course ids plus
                            // ensure 1 and the default params.
                            if (selectClassIds.isNotNullOrEmpty()) {
                                val params = HashMap<String, Any>().apply {
                                    putAll(
                                        mapOf(
                                            "course_teacher_id" to courseTeacherId,
                                            "course_book_id" to courseBookId,
                                            "class_ids" to selectClassIds!!,
                                            "ensure" to 1
                                        )
                                    )
                                    putAll(AppSettings.bookSelectDefaultParamMap)
                                }
                                vm.addClass2BookSelectCourse(params)
                            }
                        }.show()
                    }
                    else -> {
                        TipKnowDialog(context).setTipTitle("小提示").setTipContent(message).show()
                    }
                }
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }

        vm.classListData.observe(this) {
            it.success?.run {
                // The new list replaces the old one and carries whatever selectStatus the server
                // items have, so the counter and select-all icon are reset to 0 and unselected.
                searchClassAdapter.setNewInstance(data)

                selectAllClassStatus = false
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_normal)
                binding.tvSelectClassCount.text = "0"
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }
    }

    /**
     * 获取学院数据
     */
    private fun getFacultyListData() {
        val params = HashMap<String, Any>().apply {
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.getSchoolFacultyData(params)
    }

    /**
     * 获取学院专业数据
     */
    private fun getFacultyMajorListData() {
        val params = HashMap<String, Any>().apply {
            putAll(
                mapOf(
                    "faculty_id" to selectFacultyId
                )
            )
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.getBookSelectSchoolFacultyMajorData(params)
    }

    /**
     * 获取年级数据
     */
    private fun getGradeListData() {
        val params = HashMap<String, Any>().apply {
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.getBookSelectSchoolGradList(params)
    }

    /**
     * 根据筛选条件加载班级数据
     */
    private fun loadClass() {
        // All four filters are always sent, with 0 or an empty string standing for unset, and then
        // the default params from AppSettings.
        val params = HashMap<String, Any>().apply {
            putAll(
                mapOf(
                    "faculty_id" to selectFacultyId,
                    "major_id" to selectMajorId,
                    "grade" to selectGradeName,
                    "keyword" to keyword
                )
            )
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.getClassListData(params)
    }

    private fun checkSubmit() {
        val classList = searchClassAdapter.data
        // Server path: only selected classes are submitted, with ensure 0 on the first attempt.
        if (2 == startType) {
            val selectClassList = classList.filter { it.selectStatus }
            // For selected classIds 12 and 15 this gives "12,15". With none selected it is an
            // empty string, which fails the next check and shows a toast.
            selectClassIds = selectClassList.map { it.classId }.joinToString(",")
            if (selectClassIds.isNotNullOrEmpty()) {
                val params = HashMap<String, Any>().apply {
                    putAll(
                        mapOf(
                            "course_teacher_id" to courseTeacherId,
                            "course_book_id" to courseBookId,
                            "class_ids" to selectClassIds!!,
                            "ensure" to 0
                        )
                    )
                    putAll(AppSettings.bookSelectDefaultParamMap)
                }
                vm.addClass2BookSelectCourse(params)
            } else {
                toast("请选择班级")
            }
        } else {
            // Local path: the selected items are serialised to JSON, logged and posted under the
            // bus key. The page then closes, and an empty selection is posted as well.
            val selectClass = classList.filter { it.selectStatus }
            selectClass.toJson().loge()
            //刷新老师端文理科 新增课程班级数据
            LiveDataBus.with("teacherAddClass4CourseSuccessFlag", String::class.java).postValue(selectClass.toJson())
            finish()
        }
    }

    //检查是选择了多少班级
    private fun checkSelectedCount() {
        val rawData = searchClassAdapter.data
        // Example: 3 of 5 ticked keeps the normal icon and shows "3"; 5 of 5 sets the flag and
        // shows the selected icon; 0 resets both.
        val count = rawData.count { it.selectStatus }
        if (count > 0) {
            val selectAll = count == rawData.size
            if (selectAll) {
                selectAllClassStatus = true
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_selected)
            } else {
                selectAllClassStatus = false
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_normal)
            }
        } else {
            selectAllClassStatus = false
            binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_normal)
        }
        binding.tvSelectClassCount.text = String.format(Locale.CHINA, "%d", count)
    }

    /**
     * The flag is flipped instead of the rows being inspected. With 2 of 5 ticked the flag is
     * false, so one tap selects all five.
     */
    private fun selectAllClass() {
        selectAllClassStatus = !selectAllClassStatus
        val newData = searchClassAdapter.data.run {
            for (item in this) {
                // Items are changed in place, so the list the adapter holds already reflects the
                // new state before it is reset.
                item.selectStatus = selectAllClassStatus
            }
            this
        }
        // toMutableList hands the adapter a new list holding the same items, and the whole list is
        // redrawn.
        searchClassAdapter.setNewInstance(newData.toMutableList())
        if (selectAllClassStatus) {
            binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_selected)
            // When all rows are selected, the count equals the list size, so no recount is needed.
            binding.tvSelectClassCount.text = String.format(Locale.CHINA, "%d", newData.size)
        } else {
            binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_class_normal)
            binding.tvSelectClassCount.text = "0"
        }
    }
}
