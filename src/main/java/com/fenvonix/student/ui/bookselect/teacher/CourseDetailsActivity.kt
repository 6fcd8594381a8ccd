/*
 * Shows one course's textbook selections for a teacher and lets them change teacher-book counts,
 * pick a delivery campus per book, open class management, delete books and submit the selection.
 * Details load in getCourseDetails on create, on every restart and after a delete; the response
 * fills the header fields, campusList and the adapter. Row clicks go through the lazy adapter to
 * handlers that call either the Retrofit selection service directly or RequestBookSelectionApi,
 * whose results come back through onRequestSuccess and onRequestError keyed by the REQUEST_ codes.
 * Submitting may loop through a confirm dialog that sets ensureSame or ensureNot and resends.
 */
package com.fenvonix.student.ui.bookselect.teacher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.TextbookSelectionCourseDetailsResAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.fenvonix.teacher.data.TeacherBookSelectModel
import com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassActivity
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookActivity
import com.fenvonix.student.databinding.ActivityTextbookSelectionCourseDetailsBinding
import com.fenvonix.student.network.INetResult
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.teacher.RequestBookSelectionApi
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.HashMap

import kotlin.LazyThreadSafetyMode

class CourseDetailsActivity : BaseBindingActivity<ActivityTextbookSelectionCourseDetailsBinding>(), INetResult {
    /**
     * Sent with every submit; both start at 0 and become 1 only when the user confirms a 405 reply
     * whose ensure value names them. Nothing resets them, so later submits from the same screen
     * keep sending 1.
     */
    var ensureNot = 0
    var ensureSame = 0
    /**
     * Reassigned on each successful load and true only when the server returned 2; it gates the
     * campus check before submit.
     */
    private var needSelectSchoolCampusFlag = false
    /**
     * Campuses offered in the bottom list; replaced only when a load needs campus selection and
     * returns a non-empty list, otherwise the previous contents stay.
     */
    private val campusList = ArrayList<TextbookSelectionCourseDetailsBean.SchoolCampusEntity>()

    /**
     * Row and campus indices kept between the campus pick and the save reply, with -1 meaning
     * none. The save reply patches the row only when both are at least 0, then resets both.
     */
    private var changeBookDeliveryPos = -1
    private var selectCampusPos = -1

    /**
     * Attaches the recycler adapter, starts the first details load, then wires the submit and
     * select-textbook buttons; the back button just finishes.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        initAdapter()
        getCourseDetails()
        initClick()
    }

    private fun initClick() {
        binding.submitBookBtn.setOnClickListener {
            // When campus selection is required, any row with teacherSum above 0 and campusId
            // still 0 blocks the submit; e.g. a row with teacherSum 3 and campusId 0 shows the tip
            // and nothing is sent.
            if (needSelectSchoolCampusFlag) {
                for (bean in adapter.data) {
                    if (bean.teacherSum > 0 && bean.campusId == 0) {
                        val tipKnowDialog = TipKnowDialog(context, "提示", "该学校校区为必选项,请选择校区")
                        tipKnowDialog.show()
                        return@setOnClickListener
                    }
                }
            }
            // The reply arrives in onRequestSuccess under REQUEST_SUBMIT_BOOK; ensureSame and
            // ensureNot carry any earlier confirmation.
            requestBookSelectionApi.submitBook(
                REQUEST_SUBMIT_BOOK,
                userId,
                schoolId,
                "1",
                courseTeacherId,
                ensureSame,
                ensureNot
            )
        }
        binding.tvSelectTextbook.setOnClickListener {
            // Opens the textbook picker for this course; when the user comes back, onRestart
            // reloads the list.
            SelectTextbookActivity.startAct(context, courseTeacherId)
        }
    }

    /**
     * Created on first use; the child view ids registered here must match the ids handled in the
     * when below, or their clicks never reach it.
     */
    private val adapter by lazy {
        val adapter = TextbookSelectionCourseDetailsResAdapter()
        adapter.addChildClickViewIds(R.id.tvResManage, R.id.tvResDelete, R.id.tvSelectSchoolCampus)
        adapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.tvResManage -> {
                    // 管理班级
                    onManagerClass(pos)
                }
                R.id.tvResDelete -> {
                    // 删除教材
                    onDelBook(pos)
                }
                // The tapped row is stored before the campus dialog opens so the save reply can
                // tell which row to update.
                R.id.tvSelectSchoolCampus -> {
                    //学校校区
                    changeBookDeliveryPos = pos
                    onSelectBookPostCampus(pos)
                }
            }
        }

        adapter.setOnItemViewClickListener(object : TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener {
            // Each change is sent straight to the server for the row's courseBookId; the row is
            // not changed here and success is only logged. A zero for a row whose itemType is 2 is
            // stopped with a toast before any request.
            override fun changBookNum(pos: Int, number: Int) {
                val item = adapter.getItem(pos)
                // 教师用书的数量不能为0
                if (item.itemType == 2) {
                    if (number == 0) {
                        toast("教师用书不能为0")
                        return
                    }
                }
                requestBookSelectionApi.editCourseBookTeacherSum(
                    REQUEST_EDIT_COURSE_BOOK_TEACHER_SUM,
                    userId,
                    schoolId,
                    "1",
                    item.courseBookId,
                    number
                )
            }
        })
        return@lazy adapter
    }

    private val requestBookSelectionApi by lazy {
        RequestBookSelectionApi(this, this)
    }

    /**
     * Read once from the launch extras; a missing or non-String value gives an empty string, which
     * is then sent as course_teacher_id in every request.
     */
    private val courseTeacherId by lazy(LazyThreadSafetyMode.NONE) {
        val any = intent?.extras?.get(COURSE_TEACHER_ID)
        return@lazy if (any is String) any else ""
    }

    private fun initAdapter() {
        binding.resRecycle.layoutManager = LinearLayoutManager(context)
        binding.resRecycle.adapter = adapter
    }

    /**
     * Saves the chosen delivery campus for one book through the Retrofit selection service rather
     * than RequestBookSelectionApi, so its reply is handled here and not in onRequestSuccess.
     */
    private fun changeTeacherBookPostCampus(
        queryBookId: Int,
        bookType: Int,
        campusId: Int
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["course_teacher_id"] = courseTeacherId
        map["book_id"] = queryBookId
        map["teacher_id"] = userId
        map["school_id"] = schoolId
        map["role_type"] = roleType
        map["campus_id"] = campusId
        map["type"] = bookType

        map["token"] = 1
        RetrofitManager.getInstance().selection.saveTeacherBookPostCampus(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<JsonObject> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: JsonObject) {
                    // This endpoint reports success with code 1, unlike the details call, which
                    // checks error 200.
                    if (t["code"].asInt == 1) {
                        toast("修改成功")
                        // Patches the row in place instead of reloading; if either stored index no
                        // longer fits the adapter or campusList, the exception is printed and the
                        // row is left as it was.
                        try {
                            if (changeBookDeliveryPos >= 0 && selectCampusPos >= 0) {
                                val courseDetailsBean = adapter.getItem(changeBookDeliveryPos)
                                // Only the campus name and id are changed locally. The row's
                                // other fields stay as they came from the last load.
                                courseDetailsBean.campusName = campusList[selectCampusPos].campusName
                                courseDetailsBean.campusId = campusList[selectCampusPos].id
                                adapter.setData(changeBookDeliveryPos, courseDetailsBean)
                                changeBookDeliveryPos = -1
                                selectCampusPos = -1
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        toast("修改失败," + t["msg"].asString)
                    }
                }

                override fun onError(e: Throwable) {
                    toast("修改失败," + e.message)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Loads the course header, campus settings, teacher-book limit and book rows; fields are
     * applied only when error is 200, so any other code leaves the screen as it was.
     */
    private fun getCourseDetails() {
        val map: MutableMap<String, Any?> = HashMap()
        map["school_id"] = schoolId
        map["teacher_id"] = userId
        map["role_type"] = roleType
        map["course_teacher_id"] = courseTeacherId
        map["token"] = 11

        RetrofitManager.getInstance().selection.getCourseDetails(map).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<TextbookSelectionCourseDetailsBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(courseResBeanBaseBean: BaseObjectBean<TextbookSelectionCourseDetailsBean>) {
                    if (courseResBeanBaseBean.error == 200) {
                        if (courseResBeanBaseBean.data.courseContent != null) {
                            setCourseContent(courseResBeanBaseBean.data.courseContent)
                        }
                        needSelectSchoolCampusFlag =
                            courseResBeanBaseBean.data.needSelectSchoolCampusFlag == 2
                        // The campus list and the adapter's campus mode are updated only when
                        // campuses are required and the list is non-empty.
                        if (needSelectSchoolCampusFlag) {
                            val arrayList = courseResBeanBaseBean.data.campusList
                            if (!arrayList.isNullOrEmpty()) {
                                campusList.clear()
                                adapter.setNeedSelectSchoolCampus(needSelectSchoolCampusFlag)
                                campusList.addAll(arrayList)
                            }
                        }
                        adapter.setHasFocus(true)
                        adapter.setMaxNumber(courseResBeanBaseBean.data.teacherUseBookMaxCount)
                        // teacherManagerClassFlag works like the campus flag: only the value 2
                        // turns it on.
                        adapter.setIcShowManagerClass(
                            courseResBeanBaseBean.data.teacherManagerClassFlag == 2
                        )

                        // A null list keeps the old rows; the cast expects the server list to
                        // already hold TeacherBookSelectModel items.
                        val bookEntityList = courseResBeanBaseBean.data.list
                        if (bookEntityList != null) {
                            adapter.setNewInstance(bookEntityList as MutableList<TeacherBookSelectModel>)
                        }

                    }
                }

                // RxJava calls onError instead of onComplete, so a failed load does not update the
                // empty view.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("获取课程详情失败,请稍后重试")
                }

                // Runs after the rows have been set, so the empty view reflects the new list.
                override fun onComplete() {
                    hasData()
                }
            })
    }

    /**
     * Each header field is overwritten only when the server value is non-empty, so an empty value
     * keeps whatever the view showed before. The caller has already checked for null.
     */
    private fun setCourseContent(courseContent: TextbookSelectionCourseDetailsBean.CourseContentEntity?) {
        if (!TextUtils.isEmpty(courseContent!!.courseName)) {
            binding.tvCourseName.text = courseContent.courseName
        }
        if (!TextUtils.isEmpty(courseContent.beginCollege)) {
            binding.tvBeginCollege.text = courseContent.beginCollege
        }
        if (!TextUtils.isEmpty(courseContent.teacherName)) {
            binding.tvClassTeacher.text = courseContent.teacherName
        }
        if (!TextUtils.isEmpty(courseContent.claimPerson)) {
            binding.tvBiologicalFather.text = courseContent.claimPerson
        }
        if (!TextUtils.isEmpty(courseContent.claimTime)) {
            binding.tvClaimTime.text = courseContent.claimTime
        }
    }

    /**
     * Shows the empty layout whenever the adapter holds no rows, which includes a successful load
     * with a null list while the adapter was already empty.
     */
    private fun hasData() {
        if (adapter.data.size == 0) {
            binding.noDataLayout.visibility = View.VISIBLE
        } else {
            binding.noDataLayout.visibility = View.GONE
        }
    }

    /**
     * Reloads whenever the screen comes back from being stopped, so changes made in the picker or
     * class management screens appear.
     */
    override fun onRestart() {
        super.onRestart()
        getCourseDetails()
    }


    /**
     * Passes the course name as currently shown in the header, so it is the last non-empty name
     * loaded; bookType comes from the adapter's getStartType for that position.
     */
    private fun onManagerClass(pos: Int) {
        val queryBook = adapter.getItem(pos)
        val bookType = adapter.getStartType(pos)
        ManagerClassActivity.start(
            context,
            courseTeacherId,
            binding.tvCourseName.text.toString(),
            bookType,
            queryBook.courseBookId,
            queryBook.reserveMaxSum,
            queryBook.bookId
        )
    }

    /**
     * 删除教材
     */
    private fun onDelBook(pos: Int) {
        // The row is read at tap time, so the request uses that row's own courseTeacherId, bookId
        // and type even if the list reloads while the dialog is open; a successful delete reloads
        // the details.
        val courseDetailsBean = adapter.getItem(pos)
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setLeftText("取消")
            .setRightText("删除")
            .setTitleText("确定删除此教材吗？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    requestBookSelectionApi.deleteBook(
                        REQUEST_DELETE_BOOK,
                        userId,
                        schoolId,
                        "1",
                        courseDetailsBean.courseTeacherId,
                        courseDetailsBean.bookId,
                        courseDetailsBean.type,
                        0
                    )
                }
            }).show()
    }

    /**
     * 选择教材邮寄校区
     */
    private fun onSelectBookPostCampus(pos: Int) {
        // With no campuses loaded there is nothing to pick, so a tip is shown and no save is
        // attempted.
        if (campusList.isEmpty()) {
            TipKnowDialog(
                context,
                "提示",
                "当前学校开启了教材邮寄校区选择功能,但未获取到您所在学校的校区,请联系系统管理员",
                "知道了"
            ).show()
            return
        }
        val courseBean = adapter.getItem(pos)
        BottomListDialog.Builder<TextbookSelectionCourseDetailsBean.SchoolCampusEntity>(context)
            .addList(campusList)
            .setOnItemClickListener { dialog, _, selectPos ->
                dialog.dismiss()
                // The save uses the row captured when the dialog opened and the chosen campus id;
                // the index is kept so the reply can copy that campus's name and id into the row.
                changeTeacherBookPostCampus(courseBean.bookId, courseBean.itemType, campusList[selectPos].id)
                selectCampusPos = selectPos
            }
            .setOnDismissListener { dialog -> dialog.dismiss() }
            .setOutSideCancelable(true)
            .build().show()
    }

    companion object {
        private const val COURSE_TEACHER_ID = "course_teacher_id"
        private const val REQUEST_DELETE_BOOK = 57

        private const val REQUEST_EDIT_COURSE_BOOK_TEACHER_SUM = 56

        /**
         * Puts courseTeacherId under COURSE_TEACHER_ID in the extras; a null id ends up as an
         * empty string when the activity reads it.
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String?) {
            val intent = Intent(context, CourseDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        private const val REQUEST_SUBMIT_BOOK = 58
    }


    /**
     * Handles replies from RequestBookSelectionApi by request code; the submit outcome is read
     * from the api's submitBookResultBean rather than from a parameter.
     */
    override fun onRequestSuccess(requestCode: Int) {
        when (requestCode) {
            REQUEST_EDIT_COURSE_BOOK_TEACHER_SUM -> {
                Log.d("修改教师用书", "修改教师用书成功")
            }
            REQUEST_DELETE_BOOK -> {
                toast("删除成功")
                getCourseDetails()
            }
            REQUEST_SUBMIT_BOOK -> {
                val submitBookResultBean = requestBookSelectionApi.submitBookResultBean
                // 200 finishes the screen; 405 asks for confirmation with the server's message;
                // any other error code does nothing here.
                if (submitBookResultBean.error == 200) {
                    toast("提交成功")
                    finish()
                } else if (submitBookResultBean.error == 405) {

                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(submitBookResultBean.message)
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                // The ensure value chooses which flag becomes 1; an unknown value
                                // changes neither and the same request is sent again.
                                if ("ensure_not" == submitBookResultBean.ensure) {
                                    ensureNot = 1
                                } else if ("ensure_same" == submitBookResultBean.ensure) {
                                    ensureSame = 1
                                }
                                requestBookSelectionApi.submitBook(
                                    REQUEST_SUBMIT_BOOK,
                                    userId,
                                    schoolId,
                                    "1",
                                    courseTeacherId,
                                    ensureSame,
                                    ensureNot
                                )
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * Every failing request, whatever its code, ends in the same dialog showing errorInfo.
     */
    override fun onRequestError(requestCode: Int, errorInfo: String, errorCode: Int, data: String) {
        TipKnowDialog(context, "提示", errorInfo).show()
    }

    override fun activityName(): String {
        return "教师选书未提交课程详情页面"
    }

    override fun onRequestFailed() {

    }

}
