/*
 * Shows a two-tab pager of digital-book lists. The tabs are edited, activated or purchased books
 * and collected books. openCourseId comes from the launching intent; when it is positive, the
 * screen is titled as adding a book, and the same id is passed to both list fragments. Callers
 * open the screen through start4Course, which stores the id under the same key that intentExtras
 * reads.
 */
package com.fenvonix.teacher.ui.book.digital

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fenvonix.student.databinding.ActivityDigitalBookshelfBinding
import com.drarero.base.binding.PageName
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.teacher.util.TabUtils
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材书架")
@AndroidEntryPoint
class DigitalBookshelfActivity :
    Hilt_DigitalBookshelfActivity<ActivityDigitalBookshelfBinding>() {

    /**
     * A missing extra reads as 0, which puts the screen in plain bookshelf mode.
     */
    private val openCourseId: Int by intentExtras(KEY_OPEN_BOOK_ID, 0)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Example: courseId 12 gives the add title, while 0 or a negative value gives the shelf
        // title.
        if (openCourseId > 0) {
            binding.topBar.setTitle("添加数字教材")
        } else {
            binding.topBar.setTitle("数字教材书架")
        }

        binding.topBar.setLeftBackImgClick { finish() }

        // The two lists are index-aligned, so title i labels fragment i; adding or reordering one
        // list requires the same change in the other.
        val titleList = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        titleList.add("自编/激活/购买")
        titleList.add("我的收藏")

        fragmentList.add(EditOrActivateDigitalBookListFragment.newInstance(openCourseId))
        fragmentList.add(CollectDigitalBookListFragment.newInstance(openCourseId))

        val adapter = FragmentPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = adapter
        TabUtils.tabWithViewpager2Helper(
            binding.viewPager, binding.tabLayout,
            titleList
        )

    }

    override fun startObserve() {

    }

    companion object {

        private const val KEY_OPEN_BOOK_ID = "keyOpenBookId"

        /**
         * @param courseId 如果 >0 表示是一个添加数字教材
         */
        @JvmStatic
        fun start4Course(
            context: Context,
            courseId: Int
        ) {
            // The key written here must match the one read by intentExtras above, or openCourseId
            // falls back to 0.
            val extras = bundleOf(
                KEY_OPEN_BOOK_ID to courseId
            )
            val intent = Intent(context, DigitalBookshelfActivity::class.java).putExtras(extras)
            context.startActivity(intent)
        }

    }
}
