/*
 * Shows a teacher's book-selection courses as a list, filtered by a row of status tabs. From each
 * row the teacher can open the course's state screen, mark the course as not needing books, apply
 * to reselect, or delete it. initView wires the adapters and asks the view model to check the
 * teacher switch, and the first list load waits for that check to succeed. Each action calls a
 * view-model method whose LiveData is observed in startObserve: errors are toasted, and a success
 * reloads the list for the current checkStatus. Marking a course as not needing books can take two
 * requests, first with ensure 0 and, after a 405 reply and confirmation, again with ensure 1,
 * reusing the id and remark held in fields.
 */
package com.fenvonix.teacher.ui.bookselect

import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentSelectBookRightBinding
import com.fenvonix.teacher.adapter.SelectBookRightAdapter
import com.fenvonix.teacher.adapter.SelectBookTabAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectOrderStateActivity
import com.fenvonix.teacher.widget.dialog.NoBuyBookDialog
import com.drarero.base.ext.loge
import com.drarero.model.CommonCodeTabIntBean
import com.drarero.ui.widget.dialog.InputTextDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 教师选书 右侧Fragment
 */
@AndroidEntryPoint
class TeacherSelectBookRightFragment :
    Hilt_TeacherSelectBookRightFragment<FragmentSelectBookRightBinding>() {

    /**
     * The view model comes from viewModels(), so it is scoped to this fragment, and every LiveData
     * observed in startObserve comes from this one instance.
     */
    private val vm by viewModels<BookSelectIndexViewModel>()

    // 不需买书课程id
    private var noBuyCourseTeacherId = 0

    // 不需买书remark
    private var noBuyInput: String? = null

    /**
     * Builds six fixed tabs whose codes 1 to 6 are sent as check_status. Only child clicks on
     * tab_name are registered, so a tap elsewhere on a tab does nothing.
     */
    private val selectBookTabAdapter by lazy {
        SelectBookTabAdapter().apply {
            addChildClickViewIds(R.id.tab_name)
            setNewInstance(
                mutableListOf(
                    CommonCodeTabIntBean("全部", 1),
                    CommonCodeTabIntBean("待审核", 2),
                    CommonCodeTabIntBean("已审核", 3),
                    CommonCodeTabIntBean("已驳回", 4),
                    CommonCodeTabIntBean("申请重选待审核", 5),
                    CommonCodeTabIntBean("订单已生成", 6)
                )
            )
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tab_name == view.id) {
                    val item = getItem(position)
                    binding.tabRecycler.scrollToPosition(position)
                    setSelectPosition(position)
                    // checkStatus must be set before loadData, because loadData reads it to build
                    // the request.
                    checkStatus = item.code
                    loadData()
                }
            }
        }
    }

    /**
     * Tapping a row opens the course's state screen, and each of the four registered child buttons
     * starts its own action.
     */
    private val selectBookRightAdapter by lazy {
        SelectBookRightAdapter().apply {
            addChildClickViewIds(R.id.no_buy_btn, R.id.apply_select_btn, R.id.re_select_btn, R.id.del_btn)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // 待审核且可查看时进入状态2，其余按审核状态进入
                val state = when (item.checkStatus) {
                    // Turns the row's status into the screen state. For example, checkStatus 2
                    // with viewStatus 1 opens state 2, while the same status with viewStatus 0
                    // opens state 3. Any status outside 2 to 6 opens state 0.
                    2 -> if (item.viewStatus == 1 || item.viewStatus == 2) 2 else 3
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    6 -> 6
                    else -> 0
                }
                BookSelectOrderStateActivity.startAct(
                    context,
                    item.courseTeacherId.toString(),
                    state
                )
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.apply_select_btn -> applySelectBook(position)
                    R.id.del_btn -> onItemDel(position)
                    R.id.no_buy_btn -> clickNoBuyBook(position)
                    R.id.re_select_btn -> reSelectBook(position)
                }
            }
        }
    }

    /**
     * Pull-down refresh is the only paging gesture, since load-more is disabled. No load is
     * started here: checkTeacherSwitch's success observer starts it.
     */
    override fun initView() {
        binding.tabRecycler.adapter = selectBookTabAdapter
        binding.contentRecycler.adapter = selectBookRightAdapter
        selectBookRightAdapter.setEmptyView(R.layout.view_empty_view)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            "2222".loge()
            loadData()
        }
        checkTeacherSwitch()

    }

    /**
     * Each result may carry success, errorWithCode and tipErrorMsg. These are checked
     * independently, so a single result could trigger more than one branch.
     */
    override fun startObserve() {
        vm.apply {
            // 检测状态成功
            teacherSwitchData.observe(this@TeacherSelectBookRightFragment) {
                it.success?.let {
                    loadData()
                }
                it.errorWithCode?.let {
                    toast(it.msg)
                }
                it.tipErrorMsg?.let {
                    toast(it)
                }
            }

            // 加载数据
            teacherSelectBookRightIndexData.observe(this@TeacherSelectBookRightFragment) {
                it.success?.let {
                    // finishRefresh is called in every branch, so the refresh indicator stops
                    // whether the load succeeded or failed.
                    binding.refreshLayout.finishRefresh()
                    // setNewInstance replaces the whole list rather than appending to it.
                    selectBookRightAdapter.setNewInstance(it.bookList)
                }
                it.errorWithCode?.let {
                    binding.refreshLayout.finishRefresh()
                    toast(it.msg)
                }
                it.tipErrorMsg?.let {
                    binding.refreshLayout.finishRefresh()
                    toast(it)
                }
            }

            // 不需买书
            setCurrentCourseNotBuyData.observe(this@TeacherSelectBookRightFragment){
                if (null != it.success){
                    try {
                        // The success body is parsed as JSON and its "error" field picks the
                        // outcome: 405 shows a confirmation with the server message, 200 reloads
                        // and confirms, and any other value toasts the message. A missing key
                        // makes getInt or getString throw, and the catch below toasts that
                        // exception's message.
                        val jsonObject = JSONObject(it.success.toString())
                        when (jsonObject.getInt("error")) {
                            405 -> {
                                val tip = jsonObject.getString("message")
                                showNotBuyTwiceTipDialog(tip)
                            }
                            200 -> {
                                loadData()
                                toast("不需买书设置成功")
                            }
                            else -> {
                                toast(jsonObject.getString("message"))
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast(e.message)
                    }
                }
                val errorWithCode = it.errorWithCode
                if (null != errorWithCode){
                    // A 405 can also arrive as errorWithCode. It opens the same confirmation
                    // dialog, with fixed text used when msg is null.
                    if (errorWithCode.code == 405){
                        showNotBuyTwiceTipDialog(errorWithCode.msg ?: "接口提示信息为空")
                    }else{
                        toast(errorWithCode.msg)
                    }
                }
                if (null != it.tipErrorMsg){
                    toast(it.tipErrorMsg)
                }
            }

            // 删除课程
            delSelectBookCourseData.observe(this@TeacherSelectBookRightFragment) {
                it.success?.let {
                    toast("删除成功")
                    // refreshData reuses the current checkStatus, so the list reloads under the
                    // tab that is already selected.
                    refreshData()
                }
                it.errorWithCode?.let {
                    toast(it.msg)
                }
                it.tipErrorMsg?.let {
                    toast(it)
                }
            }

            // 申请重选
            applyReSelectBookData.observe(this@TeacherSelectBookRightFragment) {
                it.success?.let {
                    toast("申请成功")
                    refreshData()
                }
                it.errorWithCode?.let {
                    toast(it.msg)
                }
                it.tipErrorMsg?.let {
                    toast(it)
                }
            }
        }
    }

    /**
     * A successful check here triggers the first loadData through teacherSwitchData.
     */
    private fun checkTeacherSwitch() {
        vm.checkTeacherSwitch(AppSettings.bookSelectDefaultParamMap)
    }

    /**
     * Resends the not-buy request with ensure 1 once the teacher confirms. It reads
     * noBuyCourseTeacherId and noBuyInput, which clickNoBuyBook's submit stores before sending the
     * first request that can return 405.
     */
    private fun showNotBuyTwiceTipDialog(tip: String) {
        MultipleChoiceDialog(currentContext)
            .setContentText(tip)
            .setOnRightClick { dialog ->
                dialog.dismiss()
                vm.setCurrentCourseNotBuy(
                    AppSettings.bookSelectDefaultParamMap + mapOf(
                        "course_teacher_id" to noBuyCourseTeacherId,
                        "remark" to noBuyInput!!,
                        "ensure" to 1
                    )
                )
            }.show()
    }

    /**
     * Holds the code of the selected tab. It starts at 1, matching the first tab.
     */
    private var checkStatus = 1

    /**
     * The map + operator lets these three entries override any keys of the same name in the
     * default parameter map.
     */
    private fun loadData() {
        vm.getTeacherSelectBookRightIndexData(
            AppSettings.bookSelectDefaultParamMap + mapOf(
                "type" to 1,
                "check_status" to checkStatus,
                "status_type" to 2
            )
        )
    }

    fun refreshData() {
        loadData()
    }

    /**
     * 设置当前课程不需买书
     */
    private fun clickNoBuyBook(position: Int) {
        val item = selectBookRightAdapter.getItem(position)
        // The id is kept in a field, not only captured in the lambda, because the 405 confirmation
        // dialog reads it later.
        noBuyCourseTeacherId = item.courseTeacherId

        NoBuyBookDialog(currentContext)
            .setOnSubmitClick { dialog, _, input ->
                dialog.dismiss()
                // The remark is stored for the same reason, so the ensure-1 resend carries the
                // same text.
                noBuyInput = input
                vm.setCurrentCourseNotBuy(
                    AppSettings.bookSelectDefaultParamMap + mapOf(
                        "course_teacher_id" to noBuyCourseTeacherId,
                        "remark" to noBuyInput!!,
                        "ensure" to 0
                    )
                )
            }
            .setOnCancelClick { dialog ->
                dialog.dismiss()
            }
            .show()
    }

    private fun onItemDel(pos: Int) {
        // The item is read before the dialog opens, and the delete request is sent only after the
        // right-button confirmation.
        val item = selectBookRightAdapter.getItem(pos)
        MultipleChoiceDialog(currentContext)
            .setContentText("确定后该课程的已选教材信息同步删除，确认删除该课程吗？")
            .setOnRightClick {
                it.dismiss()
                vm.delSelectBookCourse(
                    AppSettings.bookSelectDefaultParamMap + mapOf(
                        "course_teacher_id" to item.courseTeacherId
                    )
                )
            }.show()
    }

    private fun reSelectBook(position: Int) {
        val item = selectBookRightAdapter.getItem(position)
        // Passes the raw checkStatus as the state, without the viewStatus mapping used for row
        // clicks.
        BookSelectOrderStateActivity.startAct(
            currentContext,
            item.courseTeacherId.toString(),
            item.checkStatus
        )
    }

    private fun applySelectBook(position: Int) {
        val item = selectBookRightAdapter.getItem(position)
        InputTextDialog(currentContext)
            .setTitleText("申请重选")
            .setInputTextHintText("请填写申请重选理由")
            .setOnConfirmClick { dialog, s ->
                if (null != s && s.isNotEmpty()) {
                    dialog.dismiss()
                    vm.applyReSelectBook(
                        AppSettings.bookSelectDefaultParamMap + mapOf(
                            "course_teacher_id" to item.courseTeacherId,
                            "remark" to s
                        )
                    )
                } else {
                    toast("请输入申请重选理由")
                }
            }.show()
    }

    /**
     * Lets outside code switch tabs with the same steps as a tab tap. index must be a valid tab
     * position from 0 to 5.
     */
    fun selectTabIndex(index: Int) {
        val item = selectBookTabAdapter.getItem(index)
        binding.tabRecycler.scrollToPosition(index)
        selectBookTabAdapter.setSelectPosition(index)
        checkStatus = item.code
        loadData()
    }

    /**
     * newInstance takes no arguments, so a new fragment always starts on the first tab with
     * checkStatus 1.
     */
    companion object {

        @JvmStatic
        fun newInstance() = TeacherSelectBookRightFragment()

    }
}
