/*
 * Shows a list of majors and returns the tapped one to the launching screen as an activity result.
 * On create it attaches the adapter and asks the view model to load majors, and startObserve fills
 * the adapter or shows toasts for errors. A tap stores the item as a parcelable extra, sets the
 * result and closes; ChooseMajorContracts reads that extra back for the caller.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityCourseCenterChooseMajorBinding
import com.fenvonix.teacher.adapter.SchoolMajorAdapter
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.model.SchoolFacultyItemBean
import dagger.hilt.android.AndroidEntryPoint

@PageName("选择专业")
@AndroidEntryPoint
class CourseCenterChooseMajorActivity : Hilt_CourseCenterChooseMajorActivity<ActivityCourseCenterChooseMajorBinding>() {
    private val vm: CourseCenterHelperViewModel by viewModels()
    private val listAdapter: SchoolMajorAdapter by lazy {
        SchoolMajorAdapter().apply {
            setOnItemClickListener { _, _, i ->
                val majorBean = getItem(i)
                setResult(
                    SELECTED_MAJOR_RESULT_CODE,
                    Intent().apply {
                        putExtra(KEY_SELECT_MAJOR_DATA, majorBean as Parcelable)
                    }
                )
                finish()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.title = "选择专业"
            topBar.setLeftBackImgClick {
                finish()
            }
            rvList.adapter = listAdapter
        }
        // The load starts after the adapter is attached, and its results arrive only through the
        // majorList observer in startObserve.
        vm.loadMajorList()
    }

    override fun startObserve() {
        vm.majorList.observe(this) { model ->
            model.success?.let {
                listAdapter.setNewInstance(it.data)
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
    }

    class ChooseMajorContracts : ActivityResultContract<Intent, SchoolFacultyItemBean?>() {
        /**
         * The caller builds the whole launch Intent, so it is passed through unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input

        /**
         * The result code is not checked: a back press finishes without a data Intent, which gives
         * null, while a tap returns the parcelled item.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): SchoolFacultyItemBean? {
            return intent?.getSafeParcelableExtra(
                KEY_SELECT_MAJOR_DATA,
                SchoolFacultyItemBean::class.java,
            )
        }
    }

    companion object {
        private const val SELECTED_MAJOR_RESULT_CODE = 10014
        private const val KEY_SELECT_MAJOR_DATA = "keySelectMajorData"
    }
}
