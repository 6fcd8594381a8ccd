/*
 * Shows one course's textbook selection order: a header from the order-info request, then the list
 * of chosen books, which can be edited when the order status passed in the intent is 2 or 4 and is
 * read-only for statuses 3 and 5–8. On create it requests the order info; that observer fills the
 * header and then requests the course details, whose JSON is parsed into TeacherBookSelectModel
 * rows for whichever adapter is active. Edits (teacher book counts, deletion, delivery campus,
 * submit) go through the view model, and the LiveData observers handle each reply. The
 * ensureNot/ensureSame flags and the pending campus positions are shared between the request
 * builders and these observers.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOrderAuditStateBinding
import com.fenvonix.teacher.adapter.OrderStakeResReadonlyAdapter
import com.fenvonix.teacher.adapter.TextbookSelectionCourseDetailsResAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.data.TeacherBookSelectModel
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loge
import com.drarero.model.CxResponseBean
import com.drarero.model.SubmitBookResultBean
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 订单状态
 */
@PageName("选书课程订单详情")
@AndroidEntryPoint
class BookSelectOrderStateActivity : Hilt_BookSelectOrderStateActivity<ActivityOrderAuditStateBinding>() ,
    TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener{

    /**
     * Every request in this screen goes through this view model, and every reply comes back
     * through the LiveData observers set up in startObserve.
     */
    private val vm by viewModels<BookSelectOrderStateViewModel>()

    /**
     * 课程教师id
     */
    private val courseTeacherId by intentExtras(COURSE_TEACHER_ID, "")

    /**
     * 本次选书订单当前状态
     */
    private val courseStatus by intentExtras(COURSE_STATUS, 0)

    /**
     * Both flags stay 0 until the user accepts a 405 confirmation dialog after submitting. They
     * are then never reset, so later submit and detail requests also send 1.
     */
    private var ensureNot: Int = 0
    private var ensureSame: Int = 0
    /**
     * Chosen once from courseStatus in mOnCreate. For a status outside both branches it stays
     * false, so the edit adapter is the one that gets filled.
     */
    private var isReadonly = false

    /**
     * The three clickable child views in each row map to class management, book deletion and
     * delivery campus selection. The campus branch records the row before it opens the menu,
     * because the reply observer needs that row later.
     */
    private val editAdapter by lazy {
        TextbookSelectionCourseDetailsResAdapter().also {
            it.setOnItemViewClickListener(this)
            it.addChildClickViewIds(R.id.tvResManage,R.id.tvResDelete,R.id.tvSelectSchoolCampus)
            it.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvResManage -> {
                        onManagerClass(position)
                    }
                    R.id.tvResDelete -> {
                        onDelBook(position)
                    }
                    R.id.tvSelectSchoolCampus -> {
                        changeBookDeliveryPos = position
                        onSelectBookPostCampus(position)
                    }
                }
            }
        }
    }
    /**
     * Gets the list in place of editAdapter when isReadonly is true.
     */
    private val resReadonlyAdapter by lazy { OrderStakeResReadonlyAdapter() }

    companion object {
        /**
         * 课程教师id
         */
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        /**
         * 本次选书订单当前状态
         */
        private const val COURSE_STATUS = "course_status"

        /**
         * Puts the id and status into the extras read by the intentExtras delegates above. If an
         * extra is absent, those delegates give "" and 0.
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String, courseStatus: Int) {
            val intent = Intent(context, BookSelectOrderStateActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            bundle.putInt(COURSE_STATUS, courseStatus)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Click handlers and the edit or read-only layout are set up before the first request, so the
     * reply always finds the right adapter in place.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选书课程订单详情"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.textbookRecycle.adapter = editAdapter
        binding.readOnlyRecycle.adapter = resReadonlyAdapter
        binding.tvSubmit.setOnClickListener {
            // When campus selection is required, a row with teacherSum > 0 and campusId 0 blocks
            // the submit. For example, a row with teacherSum 3 and campusId 0 shows the tip and
            // return@lit leaves the run block before submitBookInfo. Rows with teacherSum 0 are
            // not checked.
            if (needSelectSchoolCampusFlag) {
                run lit@{
                    editAdapter.data.firstOrNull {
                        it.teacherSum>0&&it.campusId == 0
                    }?.let {
                        TipKnowDialog(context).setTipContent("该学校校区为必选项,请选择校区").show()
                        return@lit
                    }
                    submitBookInfo()
                }
            }else {
                submitBookInfo()
            }
        }
        binding.tvSelectTextbook.setOnClickListener {
            SelectTextbookActivity.startAct(context, courseTeacherId)
        }
        // Statuses 2 and 4 show the submit and add-book buttons and the editable list. Statuses 3
        // and 5–8 hide the buttons and show the read-only list. Any other value leaves the
        // layout's default visibility.
        when (courseStatus) {
            2, 4 -> {
                binding.tvSubmit.visibility = View.VISIBLE
                binding.tvSelectTextbook.visibility = View.VISIBLE
                isReadonly = false
                binding.textbookRecycle.visibility = View.VISIBLE
                binding.readOnlyRecycle.visibility = View.GONE
            }
            3, 5, 6, 7, 8 -> {
                binding.tvSubmit.visibility = View.GONE
                binding.tvSelectTextbook.visibility = View.GONE
                isReadonly = true
                binding.textbookRecycle.visibility = View.GONE
                binding.readOnlyRecycle.visibility = View.VISIBLE
            }
        }
        // Starts the load chain. The course details are requested only after this reply succeeds,
        // from the observer below.
        getCurrentOrderInfo()
    }

    override fun startObserve() {
        vm.courseOrderInfoData.observe(this) {
            it.success?.let {
                // Status 4 uses the second background and shows the server's remark as the reason.
                // Every other status uses the first background and hides the reason block.
                if (courseStatus == 4) {
                    binding.stakeLayout.background =
                        ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2)
                    binding.reasonLayout.visibility = View.VISIBLE
                    binding.tvReason.text = it.remark
                } else {
                    binding.stakeLayout.background =
                        ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1)
                    binding.reasonLayout.visibility = View.GONE
                }
                binding.tvOrderState.text = it.statusName
                binding.tvCourseName.text = it.courseName
                binding.tvOperationTime.text = it.addTime
                binding.tvTeacher.text = it.appointName
                binding.tvOperationPerson.text = it.operationName
                // The details are fetched here, and not in parallel, so the course name in
                // tvCourseName is already set when onManagerClass reads it.
                getCourseDetails()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
        // The reply arrives as a raw JSON string and is parsed here. Any parse failure is caught
        // by runCatching, which has no onFailure, so such a reply changes nothing on screen.
        vm.courseDetailsData.observe(this) {
            it.result?.let { result ->
                runCatching {
                    val typeToken = object : TypeToken<CxResponseBean<TextbookSelectionCourseDetailsBean>>() {}.type
                    val resp = GsonFactory.getSingletonGson()?.fromJson<CxResponseBean<TextbookSelectionCourseDetailsBean>>(
                        result,
                        typeToken
                    )!!
                    if (resp.code == 200) {
                        resp.data?.let { data ->
                            if (!isReadonly) {
                                // These switches are applied only in edit mode. Focus is enabled
                                // when teacherBookFlag is 2 or 3, and the class-management button
                                // is shown only when teacherManagerClassFlag is 2.
                                editAdapter.setHasFocus(data.teacherBookFlag == 2 || data.teacherBookFlag == 3)
                                editAdapter.setMaxNumber(data.teacherUseBookMaxCount)
                                editAdapter.setIcShowManagerClass(data.teacherManagerClassFlag == 2)
                            }
                            // Each entity is copied field by field into a TeacherBookSelectModel,
                            // in the constructor's parameter order. A null list leaves both
                            // adapters as they were.
                            data.list?.let {
                                val list = mutableListOf<TeacherBookSelectModel>()
                                it.forEach { entity ->
                                    list.add(
                                        TeacherBookSelectModel(
                                            entity.bookVersion,
                                            entity.author,
                                            entity.courseBookId,
                                            entity.bookId,
                                            entity.schoolSum,
                                            entity.type,
                                            entity.bookName,
                                            entity.campusId,
                                            entity.campusName,
                                            entity.pressName,
                                            entity.cover,
                                            entity.reserveMaxSum,
                                            entity.isbn,
                                            entity.courseTeacherId,
                                            entity.awards,
                                            entity.classCount,
                                            entity.teacherSum,
                                            entity.publishDate
                                        )
                                    )
                                }
                                if (isReadonly) {
                                    resReadonlyAdapter.setNewInstance(list)
                                } else {
                                    editAdapter.setNewInstance(list)
                                    // The campus requirement is re-read on every load. campusList
                                    // is cleared and refilled only when the flag is 2 and a list
                                    // is present, so otherwise the previous campuses stay.
                                    needSelectSchoolCampusFlag = data.needSelectSchoolCampusFlag==2
                                    if (needSelectSchoolCampusFlag&&data.campusList!=null) {
                                        campusList.clear()
                                        editAdapter.setNeedSelectSchoolCampus(needSelectSchoolCampusFlag)
                                        campusList.addAll(data.campusList!!)
                                    }
                                }
                            }
                            // Runs after any 200 reply with data, even if the list was null, so
                            // the empty view matches whatever the active adapter now holds.
                            hasData()
                        }
                    } else {
                        toast(resp.message)
                    }

                }
            }
            it.errorInfo?.let {
                toast(it)
            }
        }
        // A campus change counts as successful either by a JSON code of 1 or by an errorInfo equal
        // to the success text. Both paths copy the chosen campus into the row and reset the two
        // pending positions to -1.
        vm.changeTeacherBooKPostCampusData.observe(this){
            it.result?.let {
                runCatching {
                    // The result is read as a JSON object here, not through CxResponseBean, so
                    // success is code 1 and not 200.
                    if (it.get("code").asInt==1) {
                        toast("修改成功")
                        try {
                            // Both positions must still be set. -1 means no pending change, so a
                            // repeated or stale reply leaves the rows untouched.
                            if (changeBookDeliveryPos>=0&&selectCampusPos>=0) {
                                editAdapter.getItem(changeBookDeliveryPos)?.let {  teacherBookSelectModel->
                                    teacherBookSelectModel.campusName = campusList[selectCampusPos].campusName
                                    teacherBookSelectModel.campusId = campusList[selectCampusPos].id
                                    editAdapter.setData(changeBookDeliveryPos,teacherBookSelectModel)
                                    changeBookDeliveryPos = -1
                                    selectCampusPos = -1
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }else {
                        toast("修改失败,${it.get("msg").asString}")
                    }
                }
            }
            it.errorInfo?.let {
                // The error channel can carry the success message. In that case the row is updated
                // as on success, and the text is shown as a toast either way.
                if (it=="操作成功") {
                    try {
                        if (changeBookDeliveryPos>=0&&selectCampusPos>=0) {
                            editAdapter.getItem(changeBookDeliveryPos)?.let {  teacherBookSelectModel->
                                teacherBookSelectModel.campusName = campusList[selectCampusPos].campusName
                                teacherBookSelectModel.campusId = campusList[selectCampusPos].id
                                editAdapter.setData(changeBookDeliveryPos,teacherBookSelectModel)
                                changeBookDeliveryPos = -1
                                selectCampusPos = -1
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                toast(it)
            }
        }
        // A 200 response code only means the request was handled. data.error then decides the
        // outcome: 200 closes the page, 405 asks for confirmation and resubmits, and anything else
        // shows the server message.
        vm.submitCurrentBookSelectData.observe(this) {
            it.result?.let {
                loge(it.toString())
                runCatching {
                    val typeToken = object : TypeToken<CxResponseBean<SubmitBookResultBean>>() {}.type
                    val fromJson = GsonFactory.getSingletonGson()?.fromJson<CxResponseBean<SubmitBookResultBean>>(
                        it,
                        typeToken
                    )!!
                    if (fromJson.code == 200) {
                        when (fromJson.data?.error) {
                            200 -> {
                                toast("提交成功")
                                // The 800 ms delay lets the success toast appear before the
                                // activity finishes.
                                lifecycleScope.launch {
                                    delay(800)
                                    finish()
                                }
                            }
                            405 -> {
                                showTipDialog(fromJson)
                            }
                            else -> {
                                // The !! sits inside runCatching, so a missing message shows no
                                // dialog and falls through to the failure toast.
                                TipKnowDialog(context).setTipContent(fromJson.data?.message!!).show()
                            }
                        }
                    } else {
                        toast(fromJson.message)
                    }

                }.onFailure {
                    toast("提交失败")
                }
            }
            it.errorInfo?.let {
                toast(it)
            }
        }
        // On success this only logs. On failure it shows the message, and the adapter's number is
        // not rolled back here.
        vm.changeTeacherUsedBookCountData.observe(this) {
            it.result?.let {
                loge(it.toString())
                runCatching {
                    val typeToken = object : TypeToken<CxResponseBean<Any>>() {}.type
                    val fromJson = GsonFactory.getSingletonGson()?.fromJson<CxResponseBean<Any>>(it, typeToken)!!
                    if (fromJson.code == 200) {
                        Log.e("修改教师用书", "修改教师用书成功")
                    } else {
                        toast(fromJson.message)
                    }
                }
            }
            it.errorInfo?.let {
                toast(it)
            }
        }
        // A deletion succeeds only when both the response code and data.error are 200. It then
        // reloads the details, so the list and the empty view are rebuilt from the server.
        vm.delBookData.observe(this){
            it.result?.let {
                loge(it.toString())
                runCatching {
                    val typeToken = object : TypeToken<CxResponseBean<SubmitBookResultBean>>() {}.type
                    val fromJson = GsonFactory.getSingletonGson()?.fromJson<CxResponseBean<SubmitBookResultBean>>(it, typeToken)!!
                    if (fromJson.code == 200) {
                        if (fromJson.data?.error==200) {
                            toast("删除成功")
                            getCourseDetails()
                        }else {
                            TipKnowDialog(context).setTipContent(fromJson.data?.message!!).show()
                        }
                    } else {
                        TipKnowDialog(context).setTipContent(fromJson.message).show()
                    }
                }
            }
            // Transport errors on deletion are shown in a dialog rather than a toast.
            it.errorInfo?.let {
                TipKnowDialog(context).setTipContent(it).show()
            }
        }
    }

    /**
     * 提交本次选书订单
     */
    private fun submitBookInfo() {
        // With Kotlin's map plus, entries from the right-hand map win on duplicate keys. A
        // course_teacher_id key in bookSelectDefaultParamMap would therefore replace the one given
        // here.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "ensure_same" to ensureSame,
            "ensure_not" to ensureNot,
            "from_type" to 2
        ) + AppSettings.bookSelectDefaultParamMap
        vm.submitCurrentBookSelectInfo(map)
    }

    /**
     * 显示确认提示弹窗
     */
    private fun showTipDialog(fromJson: CxResponseBean<SubmitBookResultBean>) {
        // Without a message no dialog appears and nothing is resubmitted. The ensure value names
        // which flag the confirmation sets before submitBookInfo runs again with it.
        fromJson.data?.message?.apply {
            MultipleChoiceDialog(context).setContentText(this).setOnRightClick {
                // An ensure value that matches neither name still resubmits, but with the same
                // flags as the request that was refused.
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
     * 获取选书课程订单信息
     */
    private fun getCurrentOrderInfo() {
        // Only the course-teacher id and the shared defaults are needed for the header.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId
        ) + AppSettings.bookSelectDefaultParamMap
        vm.getCourseOrderInfo(map)
    }

    /**
     * 获取被选书课程详情
     */
    private fun getCourseDetails() {
        // The current ensure flags are sent here as well, so after a confirmation the details are
        // loaded with the same flags as the submit.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "ensure_same" to ensureSame,
            "ensure_not" to ensureNot
        ) + AppSettings.bookSelectDefaultParamMap
        vm.getCourseDetails(map)
    }

    /**
     * 是否有数据
     */
    private fun hasData() {
        // The empty view follows only the adapter that belongs to the current mode.
        if (isReadonly) {
            if (resReadonlyAdapter.data.isEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
            } else {
                binding.noDataLayout.visibility = View.GONE
            }
        } else {
            if (editAdapter.data.isEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
            } else {
                binding.noDataLayout.visibility = View.GONE
            }
        }
    }
    /**
     * The row whose campus change is pending. It is set when the campus button is tapped and read,
     * then reset to -1, by the campus reply observer.
     */
    private var changeBookDeliveryPos = -1
    /**
     * Filled only from a details reply in edit mode when campus selection is required. Its order
     * matches the BottomMenu entries, so a menu index is also an index into this list.
     */
    private val campusList = arrayListOf<TextbookSelectionCourseDetailsBean.SchoolCampusEntity>()

    /**
     * 是否需要选择校区交付
     */
    private var needSelectSchoolCampusFlag = false

    /**
     * The menu index of the campus that was picked, or -1 when no campus change is pending.
     */
    private var selectCampusPos = -1

    /**
     * With no campuses loaded it only shows a tip. Otherwise it lists the campus names and sends
     * the change for the tapped row's book.
     */
    private fun onSelectBookPostCampus(position: Int) {
        if (campusList.isEmpty()) {
            TipKnowDialog(context).setTipContent("当前学校开启了教材邮寄校区选择功能,但未获取到您所在学校的校区,请联系系统管理员").show()
            return
        }
        // The row is captured here so the menu callback sends this book's id and itemType, even if
        // the list changes while the menu is open.
        val teacherBookSelectModel = editAdapter.getItem(position)
        BottomMenu.show(campusList.map { it.campusName }).setMessage("请选择邮寄校区").setOnMenuItemClickListener { dialog, text, index ->
            //调用修改邮寄校区接口
            changeTeacherBookPostCampus(teacherBookSelectModel.bookId, teacherBookSelectModel.itemType, campusList[index].id)
            // Stored right after the request is sent. The reply arrives through LiveData, and the
            // observer then reads this index.
            selectCampusPos = index
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * 更新校区
     */
    private fun changeTeacherBookPostCampus(bookId: Int,bookType:Int,campusId:Int) {
        // The row's itemType is sent as type, alongside the book id and the chosen campus id.
        val map = mapOf(
            "course_teacher_id" to courseTeacherId,
            "book_id" to bookId,
            "campus_id" to campusId,
            "type" to bookType
        ) + AppSettings.bookSelectDefaultParamMap
        vm.changeTeacherBookPostCampus(map)
    }

    /**
     * Coming back to this activity, for example from SelectTextbookActivity or
     * ManagerClassActivity, reloads the book list but not the order header.
     */
    override fun onRestart() {
        super.onRestart()
        getCourseDetails()
    }

    /**
     * Passes the course name from the header text, the row's start type from the adapter, and the
     * row's book ids and reserve limit on to ManagerClassActivity.
     */
    private fun onManagerClass(position: Int) {
        val item = editAdapter.getItem(position)
        val typeByPosition = editAdapter.getStartType(position)
        ManagerClassActivity.start(
            context,
            courseTeacherId,
            binding.tvCourseName.text.toString(),
            typeByPosition,
            item.courseBookId,
            item.reserveMaxSum, item.bookId
        )

    }

    /**
     * The dialog captures the row when it is opened. On confirm it sends that row's book id and
     * type with ensure_delete 0.
     */
    private fun onDelBook(position: Int) {
        val item = editAdapter.getItem(position)
        MultipleChoiceDialog(context).setContentText("确定删除此教材吗？").setOnRightClick {
            it.dismiss()
            val map = mapOf("course_teacher_id" to courseTeacherId,
                "book_id" to item.bookId,
                "book_type" to item.type,
                "ensure_delete" to 0) + AppSettings.bookSelectDefaultParamMap
            vm.delSelectBook4CourseDetails(map)
        }.show()
    }

    /**
     * Called by the adapter when a row's teacher count changes. For itemType 2, a count of 0 is
     * refused locally with a toast and nothing is sent. Every other change sends course_book_id
     * and teacher_sum.
     */
    override fun changBookNum(position: Int, num: Int) {
        val teacherBookSelectModel = editAdapter.getItem(position)
        if (teacherBookSelectModel.itemType==2&&num == 0) {
            toast("教师用书不能为0")
            return
        }
        val map = mapOf(
            "course_book_id" to teacherBookSelectModel.courseBookId,
            "teacher_sum" to num
        ) + AppSettings.bookSelectDefaultParamMap
        vm.changeTeacherUsedBookCount(map)
    }
}
