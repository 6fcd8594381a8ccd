/*
 * Shows the digital books for the id passed to start(), and lets the user add a book to the course
 * or open its details. mOnCreate requests the list, and startObserve routes the view model's
 * LiveData results back into the adapter and dialogs. Each join tap queues its row position in
 * pendingJoins, and each join result takes the oldest one, so results are matched to requests by
 * arrival order. A detail tap shows a loading dialog, stores openDetailPos and requests a token,
 * and the token observer then opens that row's book.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ChooseDigitalBookAdapter
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterChooseDigitalBookBinding
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterHelperViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * 说明:数字教材选择
 */
@AndroidEntryPoint
class CourseCenterChooseDigitalBookActivity : Hilt_CourseCenterChooseDigitalBookActivity<ActivityCourseCenterChooseDigitalBookBinding>() {
    companion object {
        /**
         * Extra key written by start() and read back by dataId.
         */
        private const val KET_DATA_ID = "keyDataId"

        @JvmStatic
        fun start(context: Context, dataId: Int) {
            val intent = Intent(context, CourseCenterChooseDigitalBookActivity::class.java)
            intent.putExtra(KET_DATA_ID, dataId)
            context.startActivity(intent)
        }
    }

    private var loadingDialog: LoadingDialog? = null
    private val vm: CourseCenterHelperViewModel by viewModels()
    /**
     * Falls back to 0 when the extra is missing or is not an Int; the lazy value is computed
     * without locking.
     */
    private val dataId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KET_DATA_ID) as? Int ?: 0 }

    private var joinPos = -1       //加入课程的item的pos
    /**
     * FIFO of row positions with a join request still waiting for its result.
     */
    private val pendingJoins = ArrayDeque<Int>() //等待加入结果的item的pos
    private var openDetailPos = -1 //查看详情的下标
    private val bookAdapter: ChooseDigitalBookAdapter by lazy {
        ChooseDigitalBookAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvJoinCourse)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvJoinCourse -> {
                        // Only rows with joinStake 0 send a request, and a successful join sets it
                        // to 1. Tapping twice before a result arrives still sends two requests.
                        if (getItem(position).joinStake == 0) {
                            // With Kotlin's map plus, data_id and uniq_code override any
                            // same-named keys in the platform parameters.
                            vm.addDigitalBook2Course(
                                KtSettings.digitalBookPlatformParamMap + mapOf(
                                    "data_id" to dataId,
                                    "uniq_code" to getItem(position).uniqCode
                                )
                            )
                            joinPos = position
                            pendingJoins.addLast(position)
                        }
                    }
                    R.id.tvLookDetails -> {
                        loadingDialog = null
                        // A new dialog is built on every detail tap, replacing the previous
                        // reference.
                        loadingDialog = LoadingDialog(context, "加载中....", false)
                        loadingDialog?.show()
                        // Read later by the tokenData observer to find which book to open.
                        openDetailPos = position
                        vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
                    }
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvBookList.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.view_empty_view)
        // Same platform parameters, with only data_id added.
        vm.getDigitalBookList(
            KtSettings.digitalBookPlatformParamMap + mapOf("data_id" to dataId)
        )
    }

    override fun startObserve() {
        vm.digitalBookList.observe(this) {
            it.success?.let { bean ->
                bookAdapter.setNewInstance(bean.records as MutableList<DigitalBookItemBean>)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast("请求出错,请稍后重试$msg") }
        }
        vm.addDigitalBook2Course.observe(this) {
            // Dequeued before success is checked, so a failed result also uses up its position and
            // the queue stays aligned with later results.
            val pos = pendingJoins.removeFirstOrNull()
            it.success?.let {
                // A result with nothing queued changes no row.
                if (pos == null) return@let
                toast("加入成功")
                val item = bookAdapter.getItem(pos).apply {
                    joinStake = 1
                }
                // Writes the updated item back so the row redraws as joined.
                bookAdapter.setData(pos, item)
                joinPos = -1
                //通知添加成功
                LiveDataBus.with("addDigitalBook2CourseSuccess").postValue("success")
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast("请求出错,请稍后重试$msg") }
        }
        vm.tokenData.observe(this) {
            it.success?.let { bean ->
                loadingDialog?.dismiss()
                // A missing or empty key is treated as the account lacking platform access.
                if (bean.key.isNullOrEmpty()) {
                    TipKnowDialog(context, "提示", "你当前账户未开通数字教材平台权限,请联系教务处").show()
                } else {
                    CxBusinessUtils.openDigitalBookDetail(
                        context,
                        bean.key,
                        bookAdapter.getItem(openDetailPos).uniqCode
                    )
                    openDetailPos = -1
                    loadingDialog = null
                }
            }
            // Both error paths close the loading dialog before showing the message.
            it.tipErrorMsg?.let { msg -> loadingDialog?.dismiss(); toast(msg) }
            it.errorMsg?.let { msg -> loadingDialog?.dismiss(); toast("请求出错,请稍后重试$msg") }
        }
    }
}
