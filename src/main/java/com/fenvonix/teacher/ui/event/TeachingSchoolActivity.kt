/*
 * Shows a searchable list of schools for the activity id passed in the launching intent, and opens
 * a school's detail page when one is tapped. Each load sends the default parameters plus the
 * activity id and a school name to TeachingViewModel. startObserve then replaces the adapter's
 * items with the result, or shows a toast on error. The screen first loads with an empty name, and
 * the keyboard search action reloads with the trimmed input.
 */
package com.fenvonix.teacher.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeachingSchoolBinding
import com.fenvonix.teacher.adapter.CommonSchoolListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.ext.hideSoftInput
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeachingSchoolActivity : Hilt_TeachingSchoolActivity<ActivityTeachingSchoolBinding>() {

    companion object {
        const val ACTIVITY_ID = "activity_id"
        fun startAct(context: Context, activityId: String) {
            val intent = Intent(context, TeachingSchoolActivity::class.java)
            val bundle = Bundle().apply {
                putString(ACTIVITY_ID, activityId)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent, so requests then carry an empty
     * activity_id.
     */
    private val activityId by intentExtras(ACTIVITY_ID,"")

    private val vm: TeachingViewModel by viewModels()

    private val teachingSchoolAdapter: CommonSchoolListAdapter by lazy {
        CommonSchoolListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val schoolId =getItem(position).schoolId
                // The user id defaults to 0 when nothing is stored, so the URL then gets "0".
                val url = AppSkipUrlUtil.getSchoolDetailUrl(KVManager.getInt("userId", 0).toString(),"1",activityId,schoolId.toString())
                TeachingMaterialActivity.startActivity(context,"教学成果展",url,false,false,activityId,0)
            }
        }
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    v.hideSoftInput()
                    loadData(binding.searchEdit.text.toString().trim())
                    return@setOnEditorActionListener false
                }
                else -> {
                    false
                }
            }
        }

        binding.schoolRecycle.adapter = teachingSchoolAdapter
        // The empty layout appears whenever the adapter holds no items, such as after a search
        // with no matches.
        teachingSchoolAdapter.setEmptyView(R.layout.view_empty_view)
        loadData("")

        binding.close.setOnClickListener {
            finish()
        }
    }

    override fun startObserve() {
        vm.schoolListData.observe(this){ result->
             result.success?.let {
                 // setNewInstance swaps in the whole list, so each search result replaces the
                 // previous one instead of appending to it.
                 teachingSchoolAdapter.setNewInstance(it.toMutableList())
             }
             result.tipErrorMsg?.let { toast(it) }
             result.errorWithCode?.let { toast("请求出错,请稍后重试" + it.msg) }
        }
    }

    private fun loadData(schoolName:String){
        // With Kotlin map addition, the right-hand entries win, so activity_id and school_name
        // override any same keys in defaultParamMap.
        vm.getTeachingSchoolList(AppSettings.defaultParamMap+ mapOf(
            "activity_id" to activityId,
            "school_name" to schoolName
        ))
    }
}
