/*
 * Shows the student's message notifications as a vertical list, requesting them once when the
 * screen is created and redrawing whenever a result arrives. mOnCreate sets up the top bar, list
 * and adapter, then asks the view model to load using the default parameter map. startObserve
 * watches the view model's msgList and either replaces the adapter contents or shows a toast.
 */
package com.fenvonix.student.ui.student

import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.adapter.StudentMsgItemAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.fenvonix.student.databinding.ActivityRvListBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息通知中心
 */
@AndroidEntryPoint
class StudentMsgCenterActivity : Hilt_StudentMsgCenterActivity<ActivityRvListBinding>() {

    private val msgItemAdapter: StudentMsgItemAdapter by lazy {
        StudentMsgItemAdapter()
    }

    private val vm: StudentMsgCenterViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "消息通知"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = msgItemAdapter
        msgItemAdapter.setEmptyView(R.layout.view_empty_view)
        // The load is started only after the adapter is attached, so the list is ready to receive
        // the first result.
        vm.loadMsgList(KtSettings.defaultParamMap)
    }

    override fun startObserve() {
        vm.msgList.observe(this, {
            // success, tipErrorMsg and errorMsg are each checked on their own, so a single result
            // can fill the list and also show one or two toasts.
            it.success?.let { tempList ->
                msgItemAdapter.setNewInstance(tempList.list as MutableList<StudentMsgItemBean>)
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            it.errorMsg?.let { errorMsg ->
                toast("请求失败:$errorMsg")
            }
        })
    }
}
