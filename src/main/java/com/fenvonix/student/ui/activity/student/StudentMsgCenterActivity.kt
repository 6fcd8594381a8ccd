/*
 * Shows the student's message notifications as a vertical list. On create it sets the title and
 * back button, attaches the adapter with an empty view, and asks the view model to load the list
 * with KtSettings.defaultParamMap. startObserve then puts each msgList result into the adapter, or
 * shows a toast for its error fields.
 */
package com.fenvonix.student.ui.activity.student

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.StudentMsgItemAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.fenvonix.student.databinding.ActivityRvListBinding
import dagger.hilt.android.AndroidEntryPoint

/*消息中心*/
@AndroidEntryPoint
class StudentMsgCenterActivity : Hilt_StudentMsgCenterActivity<ActivityRvListBinding>() {

    private val msgItemAdapter by lazy {
        StudentMsgItemAdapter()
    }

    private val vm by viewModels<StudentMsgCenterViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("消息通知")
        binding.topBar.setLeftBackImgClick { finish() }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = msgItemAdapter
        msgItemAdapter.setEmptyView(R.layout.view_empty_view)

        vm.loadMsgList(KtSettings.defaultParamMap)
    }

    override fun startObserve() {
        vm.msgList.observe(this) {
            // The three checks are independent, so a result that carries both data and an error
            // message fills the list and also shows a toast.
            it.success?.let { data ->
                msgItemAdapter.setNewInstance(data.list as MutableList<StudentMsgItemBean>)
            }
            // tipErrorMsg is shown as it is, while errorMsg gets the request-failed prefix.
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求失败:$it")
            }
        }
    }
}
