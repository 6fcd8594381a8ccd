/*
 * Shows one course's resources in two tabs. start packs the course name and id into the launching
 * Intent, the activity reads them back lazily, and both pager fragments receive the same course
 * id. The tab titles are listed in the same order as the fragments in the pager adapter.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.student.databinding.ActivityStudentCourseDetailsBinding
import com.fenvonix.teacher.util.TabUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class StudentCourseDetailsActivity :
    Hilt_StudentCourseDetailsActivity<ActivityStudentCourseDetailsBinding>() {

    companion object {

        private const val KET_COURSE_ID = "keyCourseId"

        private const val KET_COURSE_NAME = "keyCourseName"

        @JvmStatic
        fun start(
            context: Context,
            courseName: String,
            courseId: Int
        ) {
            val mIntent = Intent(context, StudentCourseDetailsActivity::class.java)
                .putExtra(KET_COURSE_ID, courseId)
                .putExtra(KET_COURSE_NAME, courseName)
            context.startActivity(mIntent)
        }
    }

    /**
     * A missing or non-String extra gives an empty name. NONE skips locking, so the first read
     * must happen on a single thread.
     */
    private val courseName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KET_COURSE_NAME) as? String ?: ""
    }

    private val courseId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when the extra is missing or is not an Int.
        intent?.extras?.get(KET_COURSE_ID) as? Int ?: 0
    }

    /**
     * List order sets page order: position 0 is the first resource fragment and position 1 is the
     * second.
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            listOf(
                StudentCourseResource1Fragment.newInstance(courseId),
                StudentCourseResource2Fragment.newInstance(courseId)
            )
        )
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvCourseName.setText(courseName)

        binding.viewPager.adapter = pagerAdapter
        TabUtils.tabWithViewpager2Helper(
            binding.viewPager,
            binding.tabLayout,
            listOf("我加入的资源", "课程资源推荐"),
            18f,
            16f
        )
    }

    override fun startObserve() {
    }

}
