/*
 * Lets the user pick a major from a list and returns that choice to the calling screen. mOnCreate
 * attaches the adapter and asks the view model to load majors. startObserve fills the adapter from
 * the view model's majorList and shows toasts for errors. Tapping a row puts the bean into the
 * result intent and closes the screen. ChooseMajorContracts reads the bean back out for the
 * caller.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.adapter.SchoolMajorAdapter
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterChooseMajorBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程中心选择专业页面(选择专业)
 */
@AndroidEntryPoint
class CourseCenterChooseMajorActivity : Hilt_CourseCenterChooseMajorActivity<ActivityCourseCenterChooseMajorBinding>() {

    companion object {
        /**
         * 选择专业回调key
         */
        private const val KEY_SELECT_MAJOR_DATA = "keySelectMajorData"

        private const val SELECTED_MAJOR_RESULT_CODE = 10014
    }

    private val vm by viewModels<CourseCenterHelperViewModel>()

    /**
     * 专业列表
     */
    private val listAdapter by lazy {
        SchoolMajorAdapter().apply {
            // The tapped row's bean is sent back under KEY_SELECT_MAJOR_DATA, the same key
            // parseResult reads.
            setOnItemClickListener { _, _, position ->
                val selectData = getItem(position)
                val intent = Intent()
                intent.putExtra(KEY_SELECT_MAJOR_DATA, selectData)
                setResult(SELECTED_MAJOR_RESULT_CODE, intent)
                finish()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Going back this way sets no result intent, so parseResult gets a null intent and yields
        // null.
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvList.adapter = listAdapter

        // 加载数据
        vm.loadMajorList()
    }

    override fun startObserve() {
        // 专业列表
        vm.majorList.observe(this) {
            // 数据
            it.success?.let { successState ->
                listAdapter.setNewInstance(successState.list as MutableList<SchoolMajorItemBean>)
            }

            // 错误信息
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            // This check runs separately from tipErrorMsg, so one emission can show two toasts.
            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试$errorMsg")
            }
        }
    }

    class ChooseMajorContracts : ActivityResultContract<Intent, SchoolMajorItemBean?>() {
        /**
         * The caller's intent is used as given, so the caller must build it to target this
         * activity.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * The result code is not checked: any returned intent holding the extra yields a bean.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): SchoolMajorItemBean? {
            return intent?.getParcelableExtra(KEY_SELECT_MAJOR_DATA)
        }

    }
}
