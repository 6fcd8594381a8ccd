/*
 * Shows a teacher's view of one digital book's learning progress: a header with book details and
 * study counts, plus a two-page pager of progress fragments. The book id comes in as an intent
 * extra set by start and is merged with the platform parameter map in every view-model request.
 * The base-info request is sent first, and only a successful result fills the header and then
 * requests the chapter list and the class list. The class-list request needs courseTeacherId from
 * that result. Pager swipes and tab clicks both go through selectedPosition, so the tab styling
 * follows the visible page.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseActivity
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCourseCenterDigitalBookLearningProgressBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.GlideUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookLearningProgressActivity : Hilt_DigitalBookLearningProgressActivity<ActivityCourseCenterDigitalBookLearningProgressBinding>() {

    companion object {
        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"

        @JvmStatic
        fun start(context: Context, bookId: Int) {
            val intent = Intent(context, DigitalBookLearningProgressActivity::class.java)
            intent.putExtra(KEY_DIGITAL_BOOK_ID, bookId)
            context.startActivity(intent)
        }
    }

    /**
     * Read only from mOnCreate and the LiveData observer, so the lazy value is computed without
     * synchronization.
     */
    private val bookId: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        // A missing extra or one that is not an Int gives 0, and requests are then sent with
        // course_book_id 0.
        intent?.extras?.get(KEY_DIGITAL_BOOK_ID) as? Int ?: 0
    }

    private val pagerAdapter: FragmentPagerAdapter by lazy {
        // The page order fixes the indices: 0 is the per-student list and 1 is the per-chapter
        // view. The click handlers and selectedPosition depend on this order.
        FragmentPagerAdapter(
            this,
            listOf(
                LearnProgressByStudentListFragment.newInstance(),
                LearnProgressByChapterFragment.newInstance()
            )
        )
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        vm.loadDigitalBookBaseInfo(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                "course_book_id" to bookId
            )
        )

        binding.viewPager.let {
            it.adapter = pagerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectedPosition(position)
                }
            })
            // With the limit equal to the page count (2), both fragments stay created, so
            // switching tabs does not rebuild either page.
            it.offscreenPageLimit = pagerAdapter.itemCount
        }

        binding.tvByLearnList.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            // The callback fires only when the page actually changes, so this direct call also
            // restyles the tabs when page 0 is already current.
            selectedPosition(0)
        }

        binding.tvByLearnChapter.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            selectedPosition(1)
        }
    }

    override fun startObserve() {
        vm.digitalBookBaseInfo.observe(this) {
            it.success?.let { success ->
                GlideUtil.loadBookImg(context, success.info.cover, binding.ivBookCover)

                binding.tvBookName.text = "${success.info.bookName}(${success.info.uniqCode})"
                binding.tvBookAuthor.text = "作者: ${success.info.author}"
                binding.tvApplicableObject.text = "适用对象: ${success.info.suitObject}"
                binding.tvApplicableMajor.text = "适用专业: ${success.info.majorObject}"

                binding.tvStartLearningCount.text = success.info.studyNum.toString()
                // The not-started count is derived, not sent by the server. For example, 30
                // distributed minus 12 started shows 18.
                binding.tvNotStartLearningCount.text = (success.info.distributeNum - success.info.studyNum).toString()
                binding.tvDistributeStudentCount.text = success.info.distributeNum.toString()

                // These follow-up loads run again on every successful base-info emission, not just
                // once.
                vm.loadDigitalBookChapterList(
                    KtSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to bookId
                    )
                )

                vm.loadClassList(
                    KtSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to bookId,
                        "course_teacher_id" to success.info.courseTeacherId,
                        "from" to 3
                    )
                )
            }

            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }

            // The server's error text is appended directly after the generic retry message.
            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试${errorMsg}")
            }
        }
    }

    /**
     * Only positions 0 and 1 are handled, and any other value leaves the tabs as they are. The
     * selected tab gets 16sp bold blue text and a visible indicator view; the other tab gets 14sp
     * normal dark text and a hidden indicator.
     */
    private fun selectedPosition(pos: Int) {
        if (pos == 0) {
            binding.tvByLearnList.let {
                it.textSize = 16F
                it.setTextColor(Color.parseColor("#FF3E6AF7"))
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            binding.vByLearnList.isVisible(true)

            binding.tvByLearnChapter.let {
                it.textSize = 14F
                it.setTextColor(Color.parseColor("#FF020822"))
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.vByLearnChapter.isVisible(false)
        } else if (pos == 1) {
            binding.tvByLearnChapter.let {
                it.textSize = 16F
                it.setTextColor(Color.parseColor("#FF3E6AF7"))
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            binding.vByLearnChapter.isVisible(true)

            binding.tvByLearnList.let {
                it.textSize = 14F
                it.setTextColor(Color.parseColor("#FF020822"))
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.vByLearnList.isVisible(false)
        }
    }
}
