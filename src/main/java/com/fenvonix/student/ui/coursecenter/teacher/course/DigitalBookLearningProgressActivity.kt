/*
 * Shows a teacher-facing screen for one digital book: a header of book details and learner counts
 * above a two-page pager of learning progress, by student list and by chapter. The book id arrives
 * as an intent extra set by start. mOnCreate requests the book's base info from the shared view
 * model. When that request succeeds, the observer fills the header and only then asks for the
 * chapter list and class list. Page swipes and taps on the two tab labels both go through
 * selectedPosition, which keeps the label styling in step with the visible page.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCourseCenterDigitalBookLearningProgressBinding
import com.fenvonix.student.util.GlideUtil
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookLearningProgressActivity :
    Hilt_DigitalBookLearningProgressActivity<ActivityCourseCenterDigitalBookLearningProgressBinding>() {

    private val bookId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra falls back to 0, and that 0 is still sent as course_book_id.
        return@lazy intent?.extras?.get(KEY_DIGITAL_BOOK_ID) as? Int ?: 0
    }

    /**
     * The page order is fixed: index 0 is the student list and index 1 the chapters, matching the
     * indices used by the click listeners and selectedPosition.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        return@lazy FragmentPagerAdapter(
            this, listOf(
                LearnProgressByStudentListFragment.newInstance(),
                LearnProgressByChapterFragment.newInstance()
            )
        )
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        // With Map plus, entries on the right replace any same-named keys from the platform map,
        // so course_book_id always carries this screen's id.
        vm.loadDigitalBookBaseInfo(
            KtSettings.getDigitalBookPlatformParamMap()
                    + mapOf("course_book_id" to bookId)
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition(position)
            }
        })
        // Using the item count as the offscreen limit keeps both pages alive, so switching tabs
        // does not recreate either fragment.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.itemCount)
        binding.tvByLearnList.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            // Styling directly also covers a tap on the tab that is already showing, where
            // ViewPager2 dispatches no page change.
            selectedPosition(0)
        }

        binding.tvByLearnChapter.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            selectedPosition(1)
        }
    }

    override fun startObserve() {
        vm.getDigitalBookBaseInfo().observe(this, { baseRspInfo ->

            baseRspInfo.success?.let { rsp ->
                GlideUtil.loadBookImg(context, rsp.info.cover, binding.ivBookCover)
                binding.tvBookName.text = rsp.info.bookName + "(" + rsp.info.uniqCode + ")"
                binding.tvBookAuthor.text = "作者: " + rsp.info.author
                binding.tvApplicableObject.text = "适用对象: " + rsp.info.suitObject
                binding.tvApplicableMajor.text = "适用专业: " + rsp.info.majorObject
                binding.tvStartLearningCount.text = rsp.info.studyNum.toString()
                // The not-started count is derived, not received: for example, 40 distributed and
                // 25 started shows 15.
                binding.tvNotStartLearningCount.text =
                    (rsp.info.distributeNum - rsp.info.studyNum).toString()
                binding.tvDistributeStudentCount.text = rsp.info.distributeNum.toString()
                // These loads wait for a successful base-info response because the class list
                // needs the courseTeacherId taken from it.
                vm.loadDigitalBookChapterList(
                    KtSettings.getDigitalBookPlatformParamMap()
                            + mapOf("course_book_id" to bookId)
                )
                vm.loadClassList(
                    KtSettings.getDigitalBookPlatformParamMap()
                            + mapOf(
                        "course_book_id" to bookId,
                        "course_teacher_id" to rsp.info.courseTeacherId,
                        "from" to 3
                    )
                )
            }

            // The two error fields are checked independently, so both toasts can appear for a
            // single response.
            baseRspInfo.tipErrorMsg?.let { tipErrorMsg -> toast(tipErrorMsg) }

            baseRspInfo.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试$errorMsg")
            }
        })

    }

    /**
     * Styles the chosen tab at 16sp bold in the accent colour with its indicator visible, and the
     * other tab at 14sp normal with its indicator hidden. A position other than 0 or 1 changes
     * nothing.
     */
    private fun selectedPosition(pos: Int) {
        when (pos) {
            0 -> {
                binding.tvByLearnList.textSize = 16f
                binding.tvByLearnList.setTextColor(Color.parseColor("#FF3E6AF7"))
                binding.tvByLearnList.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vByLearnList.isVisible(true)

                binding.tvByLearnChapter.textSize = 14f
                binding.tvByLearnChapter.setTextColor(Color.parseColor("#FF020822"))
                binding.tvByLearnChapter.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnChapter.isVisible(false)
            }
            1 -> {
                binding.tvByLearnChapter.textSize = 16f
                binding.tvByLearnChapter.setTextColor(Color.parseColor("#FF3E6AF7"))
                binding.tvByLearnChapter.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vByLearnChapter.isVisible(true)

                binding.tvByLearnList.textSize = 14f
                binding.tvByLearnList.setTextColor(Color.parseColor("#FF020822"))
                binding.tvByLearnList.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vByLearnList.isVisible(false)
            }
        }
    }

    companion object {

        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"

        /**
         * This launcher is the only shown place that sets KEY_DIGITAL_BOOK_ID, so opening the
         * screen any other way leaves bookId at 0.
         */
        @JvmStatic
        fun start(context: Context, bookId: Int) {
            val intent =
                Intent(context, DigitalBookLearningProgressActivity::class.java).apply {
                    putExtra(KEY_DIGITAL_BOOK_ID, bookId)
                }
            context.startActivity(intent)
        }
    }
}
