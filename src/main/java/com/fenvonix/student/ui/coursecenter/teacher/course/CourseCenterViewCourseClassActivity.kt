/*
 * Shows a list of class items handed over by the caller. start serializes the list to JSON and
 * puts it in an intent extra. mOnCreate reads that extra back, parses it into ClassItemBean
 * objects and gives them to a CourseDetailClassAdapter shown in rvList. Tapping a row opens the
 * class detail screen for that row's dataId.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailClassAdapter
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * 课程中心，主讲对应的课程 查看对应的课程详情 -> 查看授课班级
 */
@AndroidEntryPoint
class CourseCenterViewCourseClassActivity :
    Hilt_CourseCenterViewCourseClassActivity<ActivityCourseCenterViewCourseClassBinding>() {
    companion object {
        private const val KEY_CLASS_LISt = "keyClassList"

        @JvmStatic
        fun start(context: Context, list: List<ClassItemBean>) {
            val intent = Intent(context, CourseCenterViewCourseClassActivity::class.java)
            // The list travels as a JSON string, so ClassItemBean must be something Gson can
            // serialize and parse back.
            val gson: Gson = GsonBuilder().create()
            val json = gson.toJson(list)
            intent.putExtra(KEY_CLASS_LISt, json)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the extra once, on first use, and falls back to an empty string when the extra is
     * absent or not a String.
     */
    private val classListStr by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_CLASS_LISt) as? String ?: "" }
    private val adapter by lazy {
        CourseDetailClassAdapter().apply {
            addChildClickViewIds(R.id.tvLookClassDetail)
            // The tapped row's dataId is what identifies the class on the detail screen.
            setOnItemClickListener { _, _, position ->
                CourseCenterClassDetailActivity.start(context, getItem(position).dataId)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        try {
            val gson: Gson = GsonBuilder().create()
            // The anonymous TypeToken keeps the element type, so Gson builds ClassItemBean objects
            // instead of generic maps.
            val list: List<ClassItemBean> = gson.fromJson(
                classListStr,
                object : TypeToken<List<ClassItemBean>>() {}.type
            )
            adapter.setNewInstance(list as MutableList<ClassItemBean>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.rvList.adapter = adapter
    }

    override fun startObserve() {
    }
}
