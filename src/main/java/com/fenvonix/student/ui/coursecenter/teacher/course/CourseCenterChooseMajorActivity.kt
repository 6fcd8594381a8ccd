/*
 * Lets the user pick a major from a list and returns it to the caller as an activity result. On
 * create, the list adapter is attached and the view model is asked to load majors. startObserve
 * then fills the adapter when the list arrives and shows toasts for tip or error messages. Tapping
 * a row puts that item in the result intent and finishes. ChooseMajorContracts reads the item back
 * out under the same key.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.adapter.SchoolMajorAdapter
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterChooseMajorBinding
import com.cyronia.base.ext.getSafeParcelableExtra
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterChooseMajorActivity :
    Hilt_CourseCenterChooseMajorActivity<ActivityCourseCenterChooseMajorBinding>() {
    private val vm: CourseCenterHelperViewModel by viewModels()

    companion object {
        private const val SELECTED_MAJOR_RESULT_CODE = 10014
        private const val KEY_SELECT_MAJOR_DATA = "keySelectMajorData"
    }

    /**
     * createIntent returns the caller's intent unchanged, so the caller must build an intent aimed
     * at this activity. parseResult ignores resultCode, so backing out yields null because no
     * result intent is set.
     */
    class ChooseMajorContracts : ActivityResultContract<Intent, SchoolMajorItemBean>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SchoolMajorItemBean? {

            return intent?.getSafeParcelableExtra(
                KEY_SELECT_MAJOR_DATA,
                SchoolMajorItemBean::class.java
            )
        }
    }

    /**
     * The adapter is built lazily on first use, which happens in mOnCreate.
     */
    private val listAdapter by lazy {
        SchoolMajorAdapter().apply {
            setOnItemClickListener { _, _, i ->
                val item = getItem(i)
                val intent = Intent().apply {
                    putExtra(KEY_SELECT_MAJOR_DATA, item as Parcelable)
                }
                // This custom result code stands in for RESULT_OK, and the contract never checks
                // it.
                setResult(SELECTED_MAJOR_RESULT_CODE, intent)
                finish()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.rvList.adapter = listAdapter
        vm.loadMajorList()
    }

    override fun startObserve() {
        // One result can carry several of success, tipErrorMsg and errorMsg, and each non-null
        // field is handled in turn.
        vm.majorList.observe(this) {
            it.success?.let { success ->
                listAdapter.setNewInstance(success.list as MutableList<SchoolMajorItemBean>)
            }

            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }

            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试" + errorMsg)
            }
        }
    }
}
