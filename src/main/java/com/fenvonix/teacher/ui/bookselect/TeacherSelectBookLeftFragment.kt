/*
 * Shows the teacher's own course list, loaded only after a switch check reports the feature is
 * open. initView and onResume call checkTeacherSwitch, and a switch result of 2 triggers loadData.
 * The list response sets the empty or content views, the rejection tip and the
 * canClaimCourseStatus flag that the claim buttons read. Row buttons open course details, delete a
 * course after confirmation, or mark it as not needing books. That last request starts with ensure
 * 0, and a 405 answer opens a confirmation dialog that resends the stored id and remark with
 * ensure 1.
 */
package com.fenvonix.teacher.ui.bookselect

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentSelectBookLeftBinding
import com.fenvonix.teacher.adapter.SelectBookLeftAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsActivity
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseActivity
import com.fenvonix.teacher.widget.dialog.NoBuyBookDialog
import com.drarero.base.ext.color_ffffff
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setHighlightText
import com.drarero.base.ext.setRoundRectBg
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.getCompatDrawable
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 教师端-选课选书首页-左侧我的选课
 */
@AndroidEntryPoint
class TeacherSelectBookLeftFragment :
    Hilt_TeacherSelectBookLeftFragment<FragmentSelectBookLeftBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): TeacherSelectBookLeftFragment {
            return TeacherSelectBookLeftFragment()
        }
    }

    /**
     * Fragment-scoped ViewModel. Each LiveData observed in startObserve delivers a result whose
     * success, errorWithCode and tipErrorMsg parts are each handled when not null.
     */
    private val vm by viewModels<BookSelectIndexViewModel>()

    /**
     * Built lazily on first access in initView. A child view only reaches the child click listener
     * if its id is registered through addChildClickViewIds.
     */
    private val selectBookLeftAdapter by lazy {
        SelectBookLeftAdapter().apply {
            addChildClickViewIds(R.id.tvNoBuyBook, R.id.tvSelectBook, R.id.tvDel)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvNoBuyBook -> {
                        // Stores the row's courseTeacherId and opens the input dialog; the request
                        // is sent from that dialog's submit button.
                        setCurrentCourseNotBuy(position)
                    }

                    R.id.tvSelectBook -> {
                        BookSelectCourseDetailsActivity.start(
                            currentContext, getItem(position).courseTeacherId.toString()
                        )
                    }

                    R.id.tvDel -> {
                        delCurrentCourse(position)
                    }
                }
            }
            // Tapping the row itself opens the same details screen as the tvSelectBook button.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                BookSelectCourseDetailsActivity.start(
                    context, item.courseTeacherId.toString()
                )
            }
        }
    }

    override fun initView() {
        // Pull-to-refresh reloads the list directly and does not repeat the switch check.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.refreshLayout.setEnableLoadMore(false)

        // Converts 8dp to pixels using the system display metrics, so a density of 2.0 gives a
        // 16px corner radius.
        binding.tvTipOrderRejection.setRoundRectBg(
            color = color_ffffff, radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
            )
        )


        binding.tvTipOrderRejection.setOnClickListener {
            // The tab only changes when the host is BookSelectIndexActivity; with any other host
            // the click does nothing.
            if (requireActivity() is BookSelectIndexActivity) {
                (requireActivity() as BookSelectIndexActivity).changeTabToSelectBookRight()
            }
        }

        binding.tvTip2ClaimCourse.setHighlightText(
            "去认领课程", "认领课程", color = color_main_color_blue
        )
        binding.tvTip2ClaimCourse.setOnClickListener {
            onClaimCourseCheck()
        }
        binding.tvFootClaimCourse.setOnClickListener {
            onClaimCourseCheck()
        }



        binding.rvCourseList.adapter = selectBookLeftAdapter
        // onResume also calls this, so returning from a claim or details screen re-checks the
        // switch and reloads the list.
        checkTeacherSwitch()
    }

    override fun startObserve() {
        vm.teacherSwitchData.observe(this) {
            it.success?.let { data ->
                if (data.result == 2) {
                    binding.tvTipSelectBookNotOpen.visibility = View.GONE
                    loadData()
                } else {
                    binding.tvTipSelectBookNotOpen.visibility = View.VISIBLE
                }
            }
            it.errorWithCode?.let { msg ->
                toast(msg.msg)
            }

            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
        }

        vm.teacherSelectBookLeftIndexData.observe(this) {
            it.success?.let { data ->
                binding.refreshLayout.finishRefresh(true)

                // The rejection tip is shown only when rejectStatus is 1.
                binding.tvTipOrderRejection.isVisible(data.rejectStatus == 1)
                // A teacherCourseStatus of 1 disables claiming; any other value enables it. Until
                // this first response arrives, the flag keeps its initial value of false.
                canClaimCourseStatus = data.teacherCourseStatus != 1
                if (data.bookList.isEmpty()) {
                    binding.llEmpty.isVisible(true)
                    binding.llContent.isVisible(false)
                    // Passing null clears the adapter's rows.
                    selectBookLeftAdapter.setNewInstance(null)
                    // The claim-disabled tip appears only in the empty state. In the content
                    // state, the footer colour shows the same status.
                    binding.tvTipSelfClaimCourseDisabled.isVisible(!canClaimCourseStatus)
                } else {
                    binding.llEmpty.isVisible(false)
                    binding.llContent.isVisible(true)
                    selectBookLeftAdapter.setNewInstance(data.bookList)

                    // When claiming is disabled the footer is grey but stays clickable, and
                    // onClaimCourseCheck answers the click with a toast.
                    val bgRes = if (canClaimCourseStatus) {
                        com.drarero.core.ui.R.drawable.bg_round_corner_blue_8dp
                    } else {
                        com.drarero.core.ui.R.drawable.bg_round_corner_gray2_8dp
                    }
                    binding.tvFootClaimCourse.background =
                        getCompatDrawable(bgRes)
                }
            }
            it.errorWithCode?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                toast(msg.msg)
            }

            it.tipErrorMsg?.let { tip ->
                binding.refreshLayout.finishRefresh(false)
                toast(tip)
            }
        }

        vm.delSelectBookCourseData.observe(this) {
            it.success?.let {
                toast("删除成功")
                loadData()
            }
            it.errorWithCode?.let { msg ->
                if (msg.code == 200) {
                    toast("删除成功")
                    loadData()
                } else {
                    toast(msg.msg)
                }
            }

            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
        }

        vm.setCurrentCourseNotBuyData.observe(this) {
            it.success?.let {
                try {
                    // The success payload is read through toString as JSON with an int "error" and
                    // a string "message". If the text is not JSON or a key is missing, an
                    // exception is thrown, and the catch below toasts its message.
                    val jsonObject = JSONObject(it.toString())
                    // For example, an error of 405 leads to the confirmation dialog rather than a
                    // toast, and 200 reloads the list.
                    when (jsonObject.getInt("error")) {
                        200 -> {
                            loadData()
                            toast("不需买书设置成功")
                        }
                        // 需要二次确认
                        405 -> {
                            showNotBuyTwiceTipDialog(jsonObject.getString("message"))
                        }
                        else -> {
                            // 其它错误
                            toast(jsonObject.getString("message"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(e.message)
                }
            }

            it.errorWithCode?.let { msg ->
                if (msg.code == 405) {
                    // A 405 on the error path also opens the confirmation dialog, with fixed
                    // fallback text when the message is null.
                    showNotBuyTwiceTipDialog(msg.msg ?: "接口提示信息为空")
                } else {
                    toast(msg.msg)
                }
            }

            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新认领或者其它页面返回进行查询数据
        checkTeacherSwitch()
    }

    private fun checkTeacherSwitch() {
        vm.checkTeacherSwitch(AppSettings.getBookSelectDefaultParamMap())
    }

    private fun delCurrentCourse(position: Int) {
        val item = selectBookLeftAdapter.getItem(position)
        val dialog = MultipleChoiceDialog(currentContext)
        dialog.setContentText("确定后该课程的已选教材信息同步删除，确认删除该课程吗？")
        dialog.setOnRightClick {
            it.dismiss()
            val params = mapOf("course_teacher_id" to item.courseTeacherId)
            vm.delSelectBookCourse(AppSettings.getBookSelectDefaultParamMap() + params)
            // This runs right after the request is sent, so it still reflects the pre-delete rows.
            // The visible list changes only when the delete response calls loadData.
            checkData()
        }
        dialog.show()
    }

    private fun checkData() {
        binding.llEmpty.isVisible(selectBookLeftAdapter.data.isEmpty())
        binding.llContent.isVisible(!selectBookLeftAdapter.data.isEmpty())
    }

    /**
     * Read by onClaimCourseCheck and written only by the list response.
     */
    private var canClaimCourseStatus = false
    private fun onClaimCourseCheck() {
        if (!canClaimCourseStatus) {
            toast("暂无自主认领课程权限")
            return
        }

        ClaimCourseActivity.startAct(currentContext, 1)
    }

    fun loadData() {
        // The fixed type and status_type entries are added to the default parameters. With Map
        // plus Map, the right side wins on duplicate keys.
        val map = mapOf(
            "type" to 1, "status_type" to 1
        )
        vm.getTeacherSelectBookLeftIndexData(AppSettings.getBookSelectDefaultParamMap() + map)
    }

    /**
     * These fields keep the pending not-buy request so that the confirmation dialog can resend the
     * same id and remark.
     */
    private var noBuyCourseTeacherId = 0
    /**
     * Assigned in the submit callback before the first request is sent, so the confirmation path
     * reads it only after it has been set.
     */
    private lateinit var noBuyInput: String
    private fun setCurrentCourseNotBuy(position: Int) {
        noBuyCourseTeacherId = selectBookLeftAdapter.getItem(position).courseTeacherId
        NoBuyBookDialog(currentContext).apply {
            setOnSubmitClick { dialog, inputType, input ->
                noBuyInput = input
                dialog.dismiss()
                // The first attempt sends ensure 0. If the server asks for confirmation with 405,
                // showNotBuyTwiceTipDialog resends the request with ensure 1.
                val ensure = 0
                vm.setCurrentCourseNotBuy(
                    AppSettings.getBookSelectDefaultParamMap() + mapOf(
                        "course_teacher_id" to noBuyCourseTeacherId,
                        "remark" to noBuyInput,
                        "ensure" to ensure
                    )
                )
            }
        }.show()
    }

    /**
     * Shows the server's message. Confirming sends the stored course id and remark again with
     * ensure 1, and that response returns to the same observer.
     */
    private fun showNotBuyTwiceTipDialog(tip: String) {
        val dialog = MultipleChoiceDialog(currentContext)
        dialog.setContentText(tip)
            .setOnRightClick {
                it.dismiss()
                vm.setCurrentCourseNotBuy(
                    AppSettings.getBookSelectDefaultParamMap() + mapOf(
                        "course_teacher_id" to noBuyCourseTeacherId,
                        "remark" to noBuyInput,
                        "ensure" to 1
                    )
                )
            }
        dialog.show()
    }
}
