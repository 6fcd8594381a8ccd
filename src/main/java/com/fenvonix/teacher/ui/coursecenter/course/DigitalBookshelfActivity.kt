/*
 * Opens a digital textbook bookshelf with two tabs. The course id from the launching Intent picks
 * the title and is passed to both tab fragments. The pages sit in a view pager that TabUtils links
 * to the tab layout.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenvonix.student.databinding.ActivityDigitalBookshelfBinding
import com.fenvonix.teacher.adapter.FragmentPagerAdapter
import com.fenvonix.teacher.util.TabUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookshelfActivity : Hilt_DigitalBookshelfActivity<ActivityDigitalBookshelfBinding>() {

    companion object {

        /**
         * Despite the book-id wording, start4Course stores a course id under this key.
         */
        private const val KEY_OPEN_BOOK_ID = "keyOpenBookId"

        /**
         * 为课程打开数字教材书架
         */
        @JvmStatic
        fun start4Course(context: Context, courseId: Int) {
            val intent = Intent(context, DigitalBookshelfActivity::class.java)
            intent.putExtra(KEY_OPEN_BOOK_ID, courseId)
            context.startActivity(intent)
        }
    }

    private val openCourseId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra yields 0, which mOnCreate treats as having no course.
        intent?.extras?.get(KEY_OPEN_BOOK_ID) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // A positive id such as 12 gives the add-textbook title; 0 or a negative id gives the
        // plain bookshelf title.
        if (openCourseId > 0) {
            binding.topBar.setTitle("添加数字教材")
        } else {
            binding.topBar.setTitle("数字教材书架")
        }
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        val titleList: MutableList<String> = arrayListOf()
        val fragmentList: MutableList<Fragment> = arrayListOf()
        // titleList and fragmentList are parallel lists: the label at index i names the fragment
        // at index i. A new tab needs an entry in both lists, in the same order.
        titleList.add("自编/激活/购买")
        titleList.add("我的收藏")
        // Both fragments receive the same openCourseId, so each tab works with the same course.
        fragmentList.add(EditOrActivateDigitalBookListFragment.newInstance(openCourseId))
        fragmentList.add(CollectDigitalBookListFragment.newInstance(openCourseId))
        binding.viewPager.adapter = FragmentPagerAdapter(this@DigitalBookshelfActivity, fragmentList)
        TabUtils.tabWithViewpager2Helper(binding.viewPager, binding.tabLayout, titleList)
    }

    override fun startObserve() {

    }

}
