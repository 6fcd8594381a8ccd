/*
 * Lists the classes handed in by the caller. start turns the list into a JSON string extra, and
 * mOnCreate parses it back and fills CourseDetailClassAdapter before attaching it to rvList.
 * Tapping a row or its tvLookClassDetail view opens CourseCenterClassDetailActivity for that
 * item's dataId.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.fenvonix.teacher.adapter.CourseDetailClassAdapter
import com.drarero.model.ClassItemBean
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterViewCourseClassActivity : Hilt_CourseCenterViewCourseClassActivity<ActivityCourseCenterViewCourseClassBinding>() {

    companion object {
        private const val KEY_CLASS_LISt = "keyClassList"

        @JvmStatic
        fun start(context: Context, list: List<ClassItemBean>) {
            context.startActivity(Intent(context, CourseCenterViewCourseClassActivity::class.java).apply {
                // The list travels as a JSON string, so ClassItemBean only has to be
                // Gson-serializable.
                putExtra(KEY_CLASS_LISt, GsonBuilder().create().toJson(list))
            })
        }
    }

    private val classListStr by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-String extra gives "", so Gson returns null, the cast below throws, and
        // the catch leaves the list empty.
        intent?.extras?.get(KEY_CLASS_LISt) as? String ?: ""
    }

    private val adapter by lazy {
        CourseDetailClassAdapter().apply {
            // Child clicks reach the listener only for view ids registered here.
            addChildClickViewIds(R.id.tvLookClassDetail)
            setOnItemChildClickListener { _, _, position ->
                CourseCenterClassDetailActivity.start(context, getItem(position).dataId)
            }
            setOnItemClickListener { _, _, position ->
                CourseCenterClassDetailActivity.start(context, getItem(position).dataId)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        try {
            // The TypeToken keeps the element type, so entries become ClassItemBean objects rather
            // than maps.
            val list: List<ClassItemBean> = GsonBuilder().create().fromJson<List<ClassItemBean>>(
                    classListStr, object : TypeToken<List<ClassItemBean>>() {}.type)
            adapter.setNewInstance(list as MutableList<ClassItemBean>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The adapter is attached even when parsing failed, so the screen shows an empty list.
        binding.rvList.adapter = adapter
    }

    override fun startObserve() {
    }
}
