/*
 * Shows a teacher the learning progress of one digital book: a header with cover, author, major
 * and started, not-started and distributed counts, above a three-page ViewPager2 of fragments. The
 * book id comes in through intent extras written by start. mOnCreate requests the book's base
 * info, and the observer in startObserve fills the header and then asks the shared view model for
 * the chapter list and the class list. Tab clicks and page swipes both go through
 * selectedPosition, so the highlighted label follows the visible page.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.ActivityCourseCenterDigitalBookLearningProgressBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getColor_020822
import com.drarero.base.ext.getColor_3e6af7
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.utils.GlideUtil
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("学习进度")
@AndroidEntryPoint
class DigitalBookLearningProgressActivity :
    Hilt_DigitalBookLearningProgressActivity<ActivityCourseCenterDigitalBookLearningProgressBinding>() {

    /**
     * Read from the launching intent; it is 0 when the extra is absent, and that 0 is then sent as
     * course_book_id.
     */
    private val bookId: Int by intentExtras(KEY_DIGITAL_BOOK_ID, 0)
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)

    /**
     * Built lazily on first use in mOnCreate; this list order fixes the page indices 0, 1 and 2
     * that the tab clicks and selectedPosition rely on.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            listOf(
                LearnProgressByStudentListFragment.newInstance(),
                LearnProgressByChapterFragment.newInstance(),
                LearnProgressOtherFragment.newInstance()
            )
        )
    }

    /**
     * Scoped to this activity by viewModels(); it holds the base-info LiveData and receives the
     * chapter and class list requests.
     */
    private val vm: CourseCenterHelperViewModel by viewModels()

    companion object {
        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"
        private const val KEY_COURSE_ID = "keyCourseId"

        // Packs both ids under the private keys that the intentExtras delegates read back, so
        // callers never handle the key strings.
        @JvmStatic
        fun start(context: Context, bookId: Int, courseId: Int) {
            val bundle = bundleOf(
                KEY_DIGITAL_BOOK_ID to bookId,
                KEY_COURSE_ID to courseId
            )
            val intent = Intent(context, DigitalBookLearningProgressActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "学习进度"
        binding.topBar.setLeftBackImgClick { finish() }

        // Adding the maps keeps the platform parameters and adds course_book_id; on a duplicate
        // key the right-hand value wins.
        vm.loadDigitalBookBaseInfo(AppSettings.digitalBookPlatformParamMap + mapOf("course_book_id" to bookId))

        binding.viewPager.setAdapter(pagerAdapter)
        // Restyles the labels when the user swipes, keeping them in step with the page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition(position)
            }
        })
        // A limit equal to the page count (3) keeps every page's fragment alive once created, so
        // switching pages does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.itemCount)
        // Jumps to page 0 with animation and restyles at once; the page callback also fires when
        // the page changes and applies the same style again.
        binding.tvByLearnList.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            selectedPosition(0)
        }
        binding.tvByLearnChapter.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            selectedPosition(1)
        }
        binding.tvByOther.setOnClickListener {
            binding.viewPager.setCurrentItem(2, true)
            selectedPosition(2)
        }

    }

    override fun startObserve() {
        vm.digitalBookBaseInfo.observe(this, Observer {
            // Only a successful result touches the header; the error fields are checked separately
            // below, so an emission can toast without changing any view.
            it.success?.apply {
                GlideUtil.loadBookImg(info.cover, binding.ivBookCover)
                binding.tvBookName.text = info.bookName
                binding.tvBookAuthor.text = "作者: ${info.author}"
                binding.tvApplicableMajor.text = "适用专业: ${info.majorObject}"
                binding.tvStartLearningCount.text = "${info.studyNum}"
                // The not-started count is distributed minus started, e.g. 30 distributed and 12
                // started shows 18.
                binding.tvNotStartLearningCount.text =
                    "${info.distributeNum - info.studyNum}"
                binding.tvDistributeStudentCount.text = "${info.distributeNum}"

                // Sent only after base info succeeds, and again on every later successful
                // emission.
                vm.loadDigitalBookChapterList(
                    AppSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to bookId
                    )
                )

                // Needs courseTeacherId from the base info, which is why this request waits for
                // the observer instead of running in mOnCreate.
                vm.loadClassList(
                    AppSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to bookId,
                        "course_teacher_id" to info.courseTeacherId,
                        "from" to 3
                    )
                )
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorWithCode?.let { e ->
                toast("请求出错,请稍后重试" + e.msg)
            }
        })

    }

    /**
     * Highlights one of the three tabs: the chosen label becomes 16sp bold in the accent color and
     * its indicator view is shown, while the other two go back to 14sp normal text with their
     * indicators hidden. Positions outside 0 to 2 change nothing.
     */
    private fun selectedPosition(pos: Int) {
        when (pos) {
            0 -> {
                binding.tvByLearnList.setTextSize(16f)
                binding.tvByLearnList.setTextColor(getColor_3e6af7())
                binding.tvByLearnList.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vByLearnList.isVisible(true)
                binding.tvByLearnChapter.setTextSize(14f)
                binding.tvByLearnChapter.setTextColor(getColor_020822())
                binding.tvByLearnChapter.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnChapter.isVisible(false)
                binding.tvByOther.setTextSize(14f)
                binding.tvByOther.setTextColor(getColor_020822())
                binding.tvByOther.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByOther.isVisible(false)
            }
            1 -> {
                binding.tvByLearnChapter.setTextSize(16f)
                binding.tvByLearnChapter.setTextColor(getColor_3e6af7())
                binding.tvByLearnChapter.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vByLearnChapter.isVisible(true)
                binding.tvByLearnList.setTextSize(14f)
                binding.tvByLearnList.setTextColor(getColor_020822())
                binding.tvByLearnList.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnList.isVisible(false)
                binding.tvByOther.setTextSize(14f)
                binding.tvByOther.setTextColor(getColor_020822())
                binding.tvByOther.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByOther.isVisible(false)
            }
            2 -> {
                binding.tvByOther.setTextSize(16f)
                binding.tvByOther.setTextColor(getColor_3e6af7())
                binding.tvByOther.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vByOther.isVisible(true)
                binding.tvByLearnList.setTextSize(14f)
                binding.tvByLearnList.setTextColor(getColor_020822())
                binding.tvByLearnList.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnList.isVisible(false)
                binding.tvByLearnChapter.setTextSize(14f)
                binding.tvByLearnChapter.setTextColor(getColor_020822())
                binding.tvByLearnChapter.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnChapter.isVisible(false)
            }
        }
    }
}
