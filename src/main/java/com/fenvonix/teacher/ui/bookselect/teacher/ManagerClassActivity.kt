/*
 * Lists a teacher's classes for one course book and lets the teacher choose between ordering by
 * class and ordering by a typed head count. Launch extras set the starting mode. mOnCreate draws
 * that mode and always asks for original-class data, whose reply can force class mode and hide the
 * head-count tab. startObserve reacts to four view-model LiveData results: list results refill the
 * adapter and swap the empty and non-empty layouts, delete results reload the list, and submit
 * results close the screen. The showPressByClass flag is shared by both tab handlers, the
 * observers and submitData.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityManagerClassBinding
import com.fenvonix.teacher.adapter.ManagerClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.gone
import com.dylanc.longan.intentExtras
import com.dylanc.longan.invisible
import com.dylanc.longan.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * 教材选用-管理班级-班级列表
 */
@PageName("教材选用-管理班级-班级列表")
@AndroidEntryPoint
class ManagerClassActivity : Hilt_ManagerClassActivity<ActivityManagerClassBinding>() {
    private val vm by viewModels<ManagerClassViewModel>()
    /**
     * Built lazily on first access, when mOnCreate attaches it to the RecyclerView. Tapping the
     * class-count view opens the detail screen with the id passed as a string. Tapping delete asks
     * for confirmation first.
     */
    private val adapter: ManagerClassAdapter by lazy {
        ManagerClassAdapter().apply {
            addChildClickViewIds(R.id.tvClassOrderAndAllPerson,R.id.tvDelete)
            setOnItemChildClickListener{ _, view, position ->
                when (view.id) {
                    R.id.tvClassOrderAndAllPerson -> {
                        // A position with no item, such as after the list was replaced, makes the
                        // click do nothing.
                        val item = getItemOrNull(position) ?: return@setOnItemChildClickListener
                        ChangeClassDetailActivity.startAct(
                            context,
                            "${item.courseClassId}",
                            item.className,
                            item.classCount
                        )
                    }
                    R.id.tvDelete -> {
                        val item = getItemOrNull(position) ?: return@setOnItemChildClickListener
                        // The id is read before the dialog opens, so confirming deletes this item
                        // even if the list is refreshed while the dialog is showing.
                        val classId = item.courseClassId
                        MultipleChoiceDialog(context)
                            .setContentText("确定要删除此班级吗?")
                            .setOnRightClick {
                                it.dismiss()
                                deleteClass(classId)
                            }
                            .show()
                    }
                }
            }
        }
    }
    //课程老师id
    private val courseTeacherId by intentExtras<String>(COURSE_TEACHER_ID,"")
    //课程名称
    private val courseName by intentExtras<String>(COURSE_NAME,"")
    //true:菜单选中"按班级选书",false:菜单选中"按人数定书"
    private val openShowClassStatus by intentExtras<Boolean>(ORDER_TYPE,true)
    /**
     * Each of these three falls back to 0 when its extra is missing.
     */
    private val courseBookId by intentExtras<Int>(COURSE_BOOK_ID,0)
    private val orderNum by intentExtras<Int>(ORDER_NUM,0)
    private val bookId by intentExtras<Int>(BOOK_ID,0)
    //是否已存在原班级。0：否，1：是
    private var hasOriginalClass = 0
    //true:菜单选中"按班级选书",false:菜单选中"按人数定书"
    private var showPressByClass = true
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The launch flag is copied into a mutable field because the tab handlers and the observer
        // change the mode later.
        showPressByClass = openShowClassStatus
        binding.apply {
            topBar.title = "管理班级"
            topBar.addRightTextView(R.id.top_bar_right_commit,"确定").setOnClickListener {
                submitData()
            }
            topBar.setLeftBackImgClick{
                finish()
            }
            tvCourseName.text = courseName
            classRecycler.adapter = adapter
            initClick()
            // Only class mode fetches the list here. Head-count mode instead prefills the input
            // with orderNum, for example 30 becomes "30".
            if (showPressByClass){
                orderByClass()
                getCurrentCourseClass()
            }else{
                orderByPersonNum()
                edOrderNum.setText(orderNum.toString())
            }
            // Runs in both modes, because its reply can override the mode chosen above.
            loadOriginalClass()
        }
    }
    private fun loadOriginalClass(){
        // putAll runs after course_teacher_id is added, so a default entry with the same key would
        // replace it.
        val paramMap = mutableMapOf<String,Any?>(
            "course_teacher_id" to courseTeacherId
        ).apply {
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.getCoursePrimitiveClassData(paramMap)
    }

    override fun startObserve() {
        vm.coursePrimitiveClassData.observe(this){
            it.success?.let {
                hasOriginalClass = if (it.classList.isNotEmpty()) 1 else 0
                // Any status other than 1 removes head-count ordering. If the screen opened in
                // head-count mode, the list was never loaded, so it is fetched first. Then class
                // mode is drawn and the head-count tab is made invisible, which keeps its space,
                // while its layout is removed.
                if (it.setSchoolBookStatus != 1){
                    if (!showPressByClass) getCurrentCourseClass()
                    orderByClass()
                    binding.tvPressByNum.invisible()
                    binding.pressNumLayout.gone()
                }
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }
        vm.courseClassData.observe(this){
            it.success?.let {
                // Replaces all rows, then hasData swaps layouts to match the new row count.
                adapter.setNewInstance(it.data)
                hasData()
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }

        vm.delClassResultData.observe(this){
            // A delete counts as successful either with a success payload or with an error whose
            // code is 200. Both paths reload the list.
            if (it.success != null){
                toast("删除成功")
                getCurrentCourseClass()
            }
            it.errorWithCode?.let {
                if (it.code == 200){
                    toast("删除成功")
                    getCurrentCourseClass()
                }else{
                    toast(it.msg)
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }

        // Same rule as delete: a success payload or error code 200 closes the screen.
        vm.submitOrderByStudentCountData.observe(this){
            if (it.success != null){
                toast("提交成功")
                finish()
            }
            it.errorWithCode?.let {
                if (it.code == 200){
                    toast("提交成功")
                    finish()
                }else{
                    toast(it.msg)
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }
    }

    private fun getCurrentCourseClass(){
        // Map plus creates a new map in which the right side wins, so course_book_id overrides any
        // default with that key.
        val paramMap = AppSettings.bookSelectDefaultParamMap + mapOf(
            "course_book_id" to courseBookId
        )
        vm.getBookSelectCourseClassData(paramMap)
    }

    private fun deleteClass(courseClassId : Int){
        val paramMap = mutableMapOf<String,Any?>(
            "course_class_id" to courseClassId,
            "course_teacher_id" to courseTeacherId
        ).apply {
            putAll(AppSettings.bookSelectDefaultParamMap)
        }
        vm.delClassOnBookSelectCourse(paramMap)
    }

    /**
     * Reads the adapter's current rows, so its result depends on the list already loaded. Before
     * any load it shows the empty layout.
     */
    private fun hasData(){
        if (adapter.data.isEmpty()){
            binding.noClassLayout.visible()
            binding.hasClassLayout.gone()
        }else{
            binding.noClassLayout.gone()
            binding.hasClassLayout.visible()
        }
    }

    /**
     * Highlights the class tab and dims the count tab. It also refreshes the empty or non-empty
     * layout from the rows already held, without fetching.
     */
    private fun orderByClass(){
        binding.apply {
            tvPressByClass.setBackgroundResource(R.mipmap.ic_press_class_selected)
            tvPressByNum.setBackgroundResource(R.mipmap.ic_press_num_unselected)
            tvPressByClass.setTextColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
            tvPressByClass.typeface = Typeface.DEFAULT_BOLD
            tvPressByNum.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
            tvPressByNum.typeface = Typeface.DEFAULT

            pressClassLayout.visible()
            pressNumLayout.gone()
            hasData()
            showPressByClass = true
        }
    }

    /**
     * Mirrors orderByClass but does not call hasData or load anything.
     */
    private fun orderByPersonNum(){
        binding.apply {
            tvPressByClass.setBackgroundResource(R.mipmap.ic_press_class_unselected)
            tvPressByNum.setBackgroundResource(R.mipmap.ic_press_num_selected)
            tvPressByNum.setTextColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
            tvPressByNum.typeface = Typeface.DEFAULT_BOLD
            tvPressByClass.setTextColor(ContextCompat.getColor(context,com.drarero.core.base.R.color.black_66))
            tvPressByClass.typeface = Typeface.DEFAULT

            pressClassLayout.gone()
            pressNumLayout.visible()
            showPressByClass = false
        }
    }

    private fun initClick(){
        binding.apply {
            // Each tab reacts only when it would change the mode, and only after confirmation.
            // Switching to class mode reloads the list; switching to head count only redraws.
            tvPressByClass.setOnClickListener {
                if (!showPressByClass){
                    MultipleChoiceDialog(context)
                        .setContentText("确认切换至班级选书？")
                        .setOnRightClick {
                            it.dismiss()
                            orderByClass()
                            getCurrentCourseClass()
                        }
                        .show()
                }
            }
            tvPressByNum.setOnClickListener {
                if (showPressByClass){
                    MultipleChoiceDialog(context)
                        .setContentText("确认切换至按人数选书？")
                        .setOnRightClick {
                            it.dismiss()
                            orderByPersonNum()
                        }
                        .show()
                }
            }
            tvAddClass.setOnClickListener {
                // The same branch appears for both add buttons. If an original class exists, the
                // second-step screen opens; otherwise the first-step screen opens with startType
                // 2.
                if (hasOriginalClass == 1){
                    AddClass2BookSelectCourse2Activity.startAct(
                        context, courseTeacherId,courseBookId.toString()
                    )
                }else{
                    AddClass2BookSelectCourse1Activity.startAct(context, courseTeacherId,
                        courseBookId.toString(), startType = 2)
                }
            }
            tvAddClass1.setOnClickListener {
                if (hasOriginalClass == 1){
                    AddClass2BookSelectCourse2Activity.startAct(
                        context, courseTeacherId,courseBookId.toString()
                    )
                }else{
                    AddClass2BookSelectCourse1Activity.startAct(context, courseTeacherId,
                        courseBookId.toString(), startType = 2)
                }
            }
        }
    }

    /**
     * Refreshes the class list whenever the screen comes back from another activity, such as the
     * add or detail screens, in either mode.
     */
    override fun onRestart() {
        super.onRestart()
        getCurrentCourseClass()
    }

    private fun submitData(){
       // Class mode has nothing to send and just closes. Only head-count mode submits.
       if (showPressByClass){
           finish()
       }else{
           try {
               // toInt throws on empty, non-numeric or out-of-range text, which the catch turns
               // into a toast. For example, " 12 " trims to 12, and "-3" parses and is sent as is.
               val num = binding.edOrderNum.text.trim().toString().toInt()
               val paramsMap = mutableMapOf<String,Any?>(
                   "book_num" to num,
                   "course_teacher_id" to courseTeacherId,
                   "book_id" to bookId
               ).apply {
                   putAll(AppSettings.bookSelectDefaultParamMap)
               }
               vm.submitBookSelectCourseOrderByStudentCount(paramsMap)
           }catch (e : Exception){
               e.printStackTrace()
               toast("请输入正确的订购数量")
           }
       }
    }

    /**
     * Intent keys shared by start and the intentExtras delegates above. start fills all six.
     */
    companion object {
        private const val COURSE_TEACHER_ID = "course_teacher_id"
        private const val COURSE_NAME = "courseName"
        private const val ORDER_TYPE = "orderType"
        private const val COURSE_BOOK_ID = "courseBookId"
        private const val ORDER_NUM = "orderNum"
        private const val BOOK_ID = "book_id"
        @JvmStatic
        fun start(
            context: Context, courseTeacherId: String, courseName: String,
            showPressByClass : Boolean, courseBookId : Int, orderNum : Int, bookId : Int) {
            val intent = Intent(context, ManagerClassActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_NAME,courseName)
            bundle.putString(COURSE_TEACHER_ID,courseTeacherId)
            bundle.putBoolean(ORDER_TYPE,showPressByClass)
            bundle.putInt(COURSE_BOOK_ID,courseBookId)
            bundle.putInt(ORDER_NUM,orderNum)
            bundle.putInt(BOOK_ID,bookId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
