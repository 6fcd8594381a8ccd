/*
 * Shows one course's selected textbooks for a teacher. From this screen the teacher can delete a
 * book, change how many teacher copies are ordered, pick a mailing campus, open web pages and
 * submit the selection. Each action builds a parameter map, adds
 * AppSettings.bookSelectDefaultParamMap and calls a method on the view model. The LiveData
 * observers registered in startObserve parse each JSON result with Gson and update the adapter or
 * show a toast or dialog. Shared state includes courseTeacherId, the ensure flags sent with
 * submits, the campus list, and the book and campus positions stored before a campus request and
 * read when its result arrives. The list reloads on create, on restart, on a new intent and after
 * a delete.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTextbookSelectionCourseDetailsBinding
import com.fenvonix.teacher.adapter.TextbookSelectionCourseDetailsResAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.data.TeacherBookSelectModel
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loge
import com.drarero.model.CxResponseBean
import com.drarero.model.ResultModelV2
import com.drarero.model.SubmitBookResultBean
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 教材选择，课程详情
 */
@AndroidEntryPoint
@PageName("教材选择-课程详情")
class BookSelectCourseDetailsActivity : Hilt_BookSelectCourseDetailsActivity<ActivityTextbookSelectionCourseDetailsBinding>() {
    /**
     * Every request goes out through this view model, and every result comes back through the
     * LiveData observed in startObserve.
     */
    internal val vm: BookSelectCourseDetailsViewModel by viewModels()
    /**
     * Starts at 0 and becomes 1 only when the user confirms a 405 dialog whose ensure value is
     * "ensure_not". Nothing here resets it, so all later submits and reloads of this instance send
     * 1.
     */
    private var ensureNot = 0
    /**
     * Works like ensureNot, but is set when the confirmed ensure value is "ensure_same".
     */
    private var ensureSame = 0
    /**
     * True only when the server's needSelectSchoolCampusFlag equals 2. It is recomputed on every
     * details response and gates the campus check before submit.
     */
    private var needSelectSchoolCampusFlag = false

    /**课程教师ID*/
    private var courseTeacherId = ""
    /**
     * Menu index i in onSelectBookPostCampus maps straight to campusList[i], so
     * selectCampusPosition indexes this list. It is cleared and refilled only when campus
     * selection is required and the response has campuses; otherwise the earlier contents stay.
     */
    private val campusList = arrayListOf<TextbookSelectionCourseDetailsBean.SchoolCampusEntity>()

    /**修改的哪本教材所在的postion*/
    private var changeBookPosition = -1

    /**哪个校区postion*/
    private var selectCampusPosition = -1
    /**
     * Built on first access in mOnCreate. Only the five registered child view ids reach the click
     * handler below.
     */
    private val adapter by lazy {
        TextbookSelectionCourseDetailsResAdapter().apply {
            addChildClickViewIds(
                R.id.tvResManage, R.id.tvResDelete, R.id.tvSelectSchoolCampus,
                R.id.llAiInterpretation, R.id.tvLinkDigitalRes
            )
            // Dispatches by the clicked child view id. Position is the adapter row.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvResDelete -> {
                        onDelBook(position)
                    }

                    R.id.tvResManage -> {
                        onManagerClass(position)
                    }

                    R.id.tvSelectSchoolCampus -> {
                        // Stored before the campus menu opens so the campus result observer knows
                        // which row to update.
                        changeBookPosition = position
                        onSelectBookPostCampus(position)
                    }

                    R.id.llAiInterpretation -> {
                        // The AI interpretation page URL is built from the row's bookId and
                        // bookName.
                        val model = getItem(
                            position
                        )
                        //url
                        val url = AppSkipUrlUtil.getBookAiInterpretationUrl(
                            model.bookId,
                            model.bookName
                        )
                        WebPageActivity.startActivity(
                            context,
                            title = "AI解读",
                            url = url,
                            isShowWebTitle = true,
                            canShare = false
                        )
                    }
                    R.id.tvLinkDigitalRes -> {
                        val model = getItem(
                            position
                        )
                        // Only a status of 1 opens the digital resource page. Any other value
                        // shows a toast instead.
                        if (model.digitalLinkResStatus == 1) {
                            //url
                            val url = AppSkipUrlUtil.getBookLinkDigitalRes(model.bookId)
                            WebPageActivity.startActivity(
                                context,
                                title = "数字资源",
                                url = url,
                                isShowWebTitle = true,
                                canShare = false
                            )
                        } else {
                            toast("当前教材暂无数字资源")
                        }
                    }
                }
            }

            setOnItemViewClickListener(object : TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener {
                // Rows with itemType 2 reject a count of 0. For example, itemType 2 with number 0
                // shows a toast and sends nothing, while itemType 1 with number 0 still sends the
                // request. The result handler only logs success, so the list is not reloaded here.
                override fun changBookNum(pos: Int, number: Int) {
                    val book = getItem(pos)
                    if (book.itemType == 2 && number == 0) {
                        toast("教师用书不能为0")
                    } else {
                        // 修改教师用书数量
                        val map = mapOf(
                            "course_book_id" to book.courseBookId,
                            "teacher_sum" to number
                        ) + AppSettings.bookSelectDefaultParamMap
                        // With Kotlin Map.plus, a key that also exists in the default map takes
                        // the default map's value.
                        vm.changeTeacherUsedBookCount(map)
                    }

                }
            })
        }
    }

    /**
     * The id falls back to an empty string when the extra is missing. The first details load runs
     * at the end, after the adapter and click handlers exist.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        courseTeacherId = intent.getStringExtra(COURSE_TEACHER_ID) ?: ""
        binding.topBar.title = "课程详情"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.resRecycle.adapter = adapter
        // Shown whenever the adapter holds no rows, including before the first response arrives.
        adapter.setEmptyView(com.drarero.core.ui.R.layout.layout_no_data)

        binding.tvSubmit.setOnClickListener {
            // Submitting is blocked if any row has a positive teacherSum but campusId 0. For
            // example, a row with teacherSum 3 and campusId 0 shows the dialog, while a row with
            // teacherSum 0 and campusId 0 is ignored.
            if (needSelectSchoolCampusFlag) {
                //需要选择校区
                val selectedList = adapter.data
                val model = selectedList.firstOrNull { it.teacherSum > 0 && it.campusId == 0 }
                if (model != null) {
                    //需要选择校区但是未选择校区
                    TipKnowDialog(context)
                        .setTipContent("该学校校区为必选项,请选择校区")
                        .show()
                    return@setOnClickListener
                }
            }
            submitBookInfo()
        }
        // The textbook picker is a separate screen. When the user comes back, onRestart reloads
        // the course details.
        binding.tvSelectTextbook.setOnClickListener {
            SelectTextbookActivity.startAct(context, courseTeacherId)
        }
        getCourseDetails()
    }

    override fun startObserve() {
        // A parse or binding exception inside runCatching is caught and dropped. In that case the
        // screen keeps its previous state and shows no message.
        vm.courseDetailsData.observe(this) {
            it.result?.let {
                runCatching {
                    val fromJson =
                        GsonFactory.getSingletonGson().fromJson<CxResponseBean<TextbookSelectionCourseDetailsBean>>(
                            it,
                            object : TypeToken<CxResponseBean<TextbookSelectionCourseDetailsBean>>() {}.type
                        )
                    if (fromJson.code == 200) {
                        fromJson.data?.let { bean ->
                            //课程基础信息
                            bean.courseContent?.let { setCourseContent(it) }
                            // Success here means code 200. The campus observer below uses code 1
                            // instead.
                            needSelectSchoolCampusFlag = bean.needSelectSchoolCampusFlag == 2
                            // The adapter is told that campus selection is needed only when
                            // campuses exist. With the flag on and an empty list, rows are not
                            // switched into campus mode, but the submit guard still applies.
                            if (needSelectSchoolCampusFlag && !bean.campusList.isNullOrEmpty()) {
                                campusList.clear()
                                adapter.setNeedSelectSchoolCampus(needSelectSchoolCampusFlag)
                                campusList.addAll(bean.campusList!!)
                            }
                            adapter.setHasFocus(true)
                            //课程当前拥有教材列表
                            adapter.setMaxNumber(bean.teacherUseBookMaxCount)
                            //是否展示<管理班级>按钮，
                            adapter.setIcShowManagerClass(bean.teacherManagerClassFlag == 2)
                            // Each server item is copied into a TeacherBookSelectModel, replacing
                            // all rows. If list is null, the old rows stay.
                            bean.list?.let { list ->
                                adapter.setNewInstance(list.map {
                                    TeacherBookSelectModel(
                                        bookVersion = it.bookVersion,
                                        author = it.author,
                                        courseBookId = it.courseBookId,
                                        bookId = it.bookId,
                                        schoolSum = it.schoolSum,
                                        type = it.type,
                                        bookName = it.bookName,
                                        campusId = it.campusId,
                                        campusName = it.campusName,
                                        pressName = it.pressName,
                                        cover = it.cover,
                                        reserveMaxSum = it.reserveMaxSum,
                                        isbn = it.isbn,
                                        courseTeacherId = it.courseTeacherId,
                                        awards = it.awards,
                                        classCount = it.classCount,
                                        teacherSum = it.teacherSum,
                                        publishDate = it.publishDate,
                                        digitalLinkResStatus = it.digitalLinkResStatus
                                    )
                                }.toMutableList())
                            }
                        }
                    } else {
                        toast(fromJson.message)
                    }
                }
            }
            // Error text is handled separately from result, so one delivery can produce both a
            // result update and a toast.
            it.errorInfo?.let { toast(it) }
        }
        /***修改教材邮寄地区*/
        vm.changeTeacherBooKPostCampusData.observe(this) {
            it.result?.let {
                runCatching {
                    if (it.get("code").asInt == 1) {
                        toast("修改成功")
                        try {
                            // Both positions must have been set (not -1). After the row is
                            // updated, both reset to -1 so a later result cannot reuse them.
                            if (changeBookPosition >= 0 && selectCampusPosition >= 0) {
                                adapter.getItem(changeBookPosition).also { book ->
                                    book.campusName =
                                        campusList[selectCampusPosition].campusName
                                    book.campusId = campusList[selectCampusPosition].id
                                    adapter.setData(changeBookPosition, book)
                                    changeBookPosition = -1
                                    selectCampusPosition = -1
                                }
                            }
                        } catch (e: Exception) {
                            // An exception while updating the row, such as an index outside the
                            // list, is printed and the toast has already been shown.
                            e.printStackTrace()
                        }

                    } else {
                        toast("修改失败," + it.get("msg").asString)
                    }
                }
            }
            // When the error text equals "操作成功", the same local row update is applied as on
            // success.
            it.errorInfo?.let {
                if (it == "操作成功"){
                    try {
                        if (changeBookPosition >= 0 && selectCampusPosition >= 0) {
                            adapter.getItem(changeBookPosition).also { book ->
                                book.campusName =
                                    campusList[selectCampusPosition].campusName
                                book.campusId = campusList[selectCampusPosition].id
                                adapter.setData(changeBookPosition, book)
                                changeBookPosition = -1
                                selectCampusPosition = -1
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs for every error text, including the "操作成功" case.
                toast(it)
            }
        }
        /***修改教师用书数量*/
        vm.changeTeacherUsedBookCountData.observe(this) {
            it.result?.let {
                runCatching {
                    val fromJson =
                        GsonFactory.getSingletonGson().fromJson<CxResponseBean<Any>>(
                            it,
                            object : TypeToken<CxResponseBean<Any>>() {}.type
                        )
                    if (fromJson.code == 200) {
                        Log.e("修改教师用书", "修改教师用书成功")
                    } else {
                        toast(fromJson.message)
                    }
                }
            }
            it.errorInfo?.let { toast(it) }
        }
        //提交修改教材
        vm.submitCurrentBookSelectData.observe(this) {
            it.result?.let {
                it.toString().loge()
                runCatching {
                    val fromJson =
                        GsonFactory.getSingletonGson().fromJson<CxResponseBean<SubmitBookResultBean>>(
                            it,
                            object : TypeToken<CxResponseBean<SubmitBookResultBean>>() {}.type
                        )
                    if (fromJson.code == 200) {
                        if (fromJson.data?.error == 200) {
                            //成功
                            toast("提交成功")
                            // The 800 ms delay lets the toast appear before the screen closes.
                            // lifecycleScope cancels the coroutine if the activity is destroyed
                            // first.
                            lifecycleScope.launch {
                                delay(800L)
                                finish()
                            }
                        } else if (fromJson.data?.error == 405) {
                            //弹窗
                            showTipDialog(fromJson!!)
                        } else {
                            //失败
                            TipKnowDialog(context)
                                .setTipContent(fromJson.data?.message!!).show()
                        }
                    } else {
                        TipKnowDialog(context)
                            .setTipContent(fromJson.message).show()
                    }
                }
            }
            it.errorInfo?.let { toast(it) }

        }
        /**删除已经选择的教材，直接删除*/
        vm.delBookData.observe(this) {
            it.result?.let {
                it.toString().loge()
                runCatching {
                    val fromJson =
                        GsonFactory.getSingletonGson().fromJson<CxResponseBean<SubmitBookResultBean>>(
                            it,
                            object : TypeToken<CxResponseBean<SubmitBookResultBean>>() {}.type
                        )
                    if (fromJson.code == 200) {
                        if (fromJson.data?.error == 200) {
                            //成功
                            toast("删除成功")
                            getCourseDetails()
                        } else {
                            //失败
                            TipKnowDialog(context)
                                .setTipContent(fromJson.data?.message!!).show()
                        }
                    } else {
                        TipKnowDialog(context)
                            .setTipContent(fromJson.message).show()
                    }
                }
            }
            // Delete errors appear in a dialog rather than a toast.
            it.errorInfo?.let {
                TipKnowDialog(context).setTipContent(it).show()
            }
        }
    }

    /**
     * 弹窗提示
     */
    private fun showTipDialog(fromJson: CxResponseBean<SubmitBookResultBean>) {
        // The dialog appears only if the response carries a message. Confirming sets the flag
        // named by data.ensure and resubmits, and that flag stays set for later requests.
        fromJson.data?.message?.let {
            MultipleChoiceDialog(context).setLeftText("取消")
                .setRightText("确定")//点击确定用 OnRightClick
                .setContentText(it).setOnRightClick {
                    it.dismiss()
                    // 实现点击按钮之后的回调功能
                    if ("ensure_not" == fromJson.data?.ensure) {
                        ensureNot = 1
                    } else if ("ensure_same" == fromJson.data?.ensure) {
                        ensureSame = 1
                    }
                    submitBookInfo()
                }.show()
        }

    }

    /**
     * 提交选择教材
     */
    private fun submitBookInfo() {
        // from_type 2 is sent only with submits. Details requests leave it out.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "ensure_same" to ensureSame,
            "ensure_not" to ensureNot,
            "from_type" to 2
        ) + AppSettings.bookSelectDefaultParamMap
        vm.submitCurrentBookSelectInfo(map)
    }

    /**
     * Sends the current ensure flags as well, so a flag set by a confirmed dialog also affects
     * reloads.
     */
    private fun getCourseDetails() {
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "ensure_same" to ensureSame,
            "ensure_not" to ensureNot
        ) + AppSettings.bookSelectDefaultParamMap
        vm.getCourseDetails(map)
    }

    /**
     * 修改教材邮寄地区
     */
    private fun changeTeacherBookPostCampus(
        bookId: Int,
        bookType: Int,
        campusId: Int
    ) {
        // bookType comes from the row's itemType in onSelectBookPostCampus and is sent as "type".
        // Delete sends the row's type field instead.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "book_id" to bookId,
            "campus_id" to campusId,
            "type" to bookType
        ) + AppSettings.bookSelectDefaultParamMap
        vm.changeTeacherBookPostCampus(map)
    }

    /**课程基础信息*/
    private fun setCourseContent(data: TextbookSelectionCourseDetailsBean.CourseContentEntity) {
        // An empty field leaves the text view unchanged. onManagerClass later reads tvCourseName,
        // so it sees whatever text was last set.
        if (!TextUtils.isEmpty(data.courseName)) binding.tvCourseName.text = data.courseName
        if (!TextUtils.isEmpty(data.beginCollege)) binding.tvBeginCollege.text = data.beginCollege
        if (!TextUtils.isEmpty(data.teacherName)) binding.tvClassTeacher.text = data.teacherName
        if (!TextUtils.isEmpty(data.claimPerson)) binding.tvBiologicalFather.text = data.claimPerson
        if (!TextUtils.isEmpty(data.claimTime)) binding.tvClaimTime.text = data.claimTime
    }

    /**
     * Reloads after returning from any screen started here, so changes made there show up in the
     * list.
     */
    override fun onRestart() {
        super.onRestart()
        getCourseDetails()
    }

    /**
     * Reached when startAndClearTop reuses this instance. setIntent keeps getIntent in step with
     * the new courseTeacherId before reloading.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.setIntent(intent)
        courseTeacherId = intent.getStringExtra(COURSE_TEACHER_ID) ?: ""
        getCourseDetails()
    }

    /**
     * 管理班级
     */
    private fun onManagerClass(pos: Int) {
        // The start type comes from the adapter for this position. The course name is read from
        // the text view rather than from the response.
        adapter.getItem(pos).run {
            val type = adapter.getStartType(pos)
            ManagerClassActivity.start(
                context,
                this@BookSelectCourseDetailsActivity.courseTeacherId,
                binding.tvCourseName.text.toString(),
                type,
                courseBookId,
                reserveMaxSum,
                bookId
            )
        }
    }

    /**
     * 删除班级相关教材
     */
    private fun onDelBook(pos: Int) {
        // The book is captured when the delete button is tapped, and the request is sent only
        // after the dialog is confirmed. ensure_delete is always 0 from here.
        val book = adapter.getItem(pos)
        MultipleChoiceDialog(context)
            .setContentText("确定删除此教材吗？")
            .setOnRightClick {
                it.dismiss()
                val map = mapOf(
                    "course_teacher_id" to courseTeacherId,
                    "book_id" to book.bookId,
                    "book_type" to book.type,
                    "ensure_delete" to 0
                ) + AppSettings.bookSelectDefaultParamMap
                vm.delSelectBook4CourseDetails(map)
            }.show()

    }

    /**
     * 选择邮寄校区
     */
    private fun onSelectBookPostCampus(pos: Int) {
        // If no campuses were loaded, a dialog is shown instead of an empty menu.
        if (campusList.isEmpty()) {
            //当前学校开启了教材邮寄校区选择功能,但未获取到您所在学校的校区,请联系系统管理员
            TipKnowDialog(context).setTipContent("当前学校开启了教材邮寄校区选择功能,但未获取到您所在学校的校区,请联系系统管理员").show()
            return
        }
        // Menu entries follow campusList order, so the clicked index i selects campusList[i].
        BottomMenu.show(campusList.map { it.campusName })
            .setMessage("请选择邮寄校区")
            .setOnMenuItemClickListener { _, _, i ->
                val model = adapter.getItem(pos)
                changeTeacherBookPostCampus(model.bookId, model.itemType, campusList[i].id)
                // Recorded for the campus result observer, which pairs it with changeBookPosition.
                selectCampusPosition = i
                false
            }
    }


    companion object {
        /**
         * The same extra key is used by both starters, by mOnCreate and by onNewIntent.
         */
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        /**
         * Passes the id inside a Bundle and opens a new instance with default launch behavior.
         */
        @JvmStatic
        fun start(context: Context, courseTeacherId: String) {
            val starter = Intent(context, BookSelectCourseDetailsActivity::class.java)
                .putExtras(Bundle().apply {
                    putString(COURSE_TEACHER_ID, courseTeacherId)
                })
            context.startActivity(starter)
        }

        /**
         * CLEAR_TOP together with SINGLE_TOP brings an existing instance forward and delivers the
         * id through onNewIntent. NEW_TASK is added when the context is not an Activity, since
         * starting an activity from such a context needs a task.
         */
        @JvmStatic
        fun startAndClearTop(context: Context, courseTeacherId: String) {
            val starter = Intent(context, BookSelectCourseDetailsActivity::class.java)
            starter.putExtra(COURSE_TEACHER_ID, courseTeacherId)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

}
