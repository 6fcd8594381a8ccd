/*
 * Shows a two-tab pager of digital textbook lists: the self-made/activated list and the collected
 * list. A course id can be passed through the launching intent. When it is present, the title
 * changes and the id is handed to both list fragments. start4Course writes the id into the intent,
 * openCourseId reads it back lazily, and mOnCreate picks the title and builds the pages from it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.databinding.ActivityDigitalBookshelfBinding
import com.fenvonix.student.util.TabUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * 数字教材书架，该页面组合了两个页面
 * 一个为自编／激活的数字教材列表
 * 另一个为收藏的数字教材列表
 * 传入课程 id 时用于为该课程添加数字教材，
 * 否则只是单纯的查看自编/激活数字教材列表或者收藏列表
 */
@AndroidEntryPoint
class DigitalBookshelfActivity:
    Hilt_DigitalBookshelfActivity<ActivityDigitalBookshelfBinding>() {

    companion object {
        private const val KEY_OPEN_BOOK_ID = "keyOpenBookId"

        // 指定课程绑定数字教材
        @JvmStatic
        fun start4Course(context: Context, courseId: Int) {
            val intent = Intent(context, DigitalBookshelfActivity::class.java)
            // Stored under KEY_OPEN_BOOK_ID so that openCourseId reads the same key back.
            intent.putExtra(KEY_OPEN_BOOK_ID, courseId)
            context.startActivity(intent)
        }
    }

    private val openCourseId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when there are no extras, the key is missing or the value is not an Int,
        // so 0 means plain browsing. For example, start4Course(ctx, 12) yields 12.
        intent?.extras?.get(KEY_OPEN_BOOK_ID) as? Int ?: 0
    }

    override fun startObserve() {
        // nothing
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Any id of 0 or below, including a negative one passed in, gets the bookshelf title; 12
        // gets "添加数字教材".
        if (openCourseId > 0) { // 指定课程绑定数字教材
            binding.topBar.setTitle("添加数字教材")
        } else { // 清单列表展示
            binding.topBar.setTitle("数字教材书架")
        }

        binding.topBar.setLeftBackImgClick { finish() }

        // Tab titles and fragments are matched by position, so both lists must keep the same order
        // and length.
        val tabTitles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        // 自编/激活数字教材
        tabTitles.add("自编/激活的数字教材")
        // 收藏的数字教材
        tabTitles.add("我的收藏")

        // Both fragments get the same id, 0 when no course was given.
        fragments.add(EditOrActivateDigitalBookListFragment.newInstance(openCourseId))
        fragments.add(CollectDigitalBookListFragment.newInstance(openCourseId))

        binding.viewPager.adapter = FragmentPagerAdapter(this, fragments)
        TabUtils.tabWithViewpager2Helper(binding.viewPager, binding.tabLayout, tabTitles)
    }
}
