/*
 * Shows the detail page for one classroom exercise or assignment, using the launch values that
 * start puts into the intent and the intentExtras delegates read back. On create it sets the title
 * from the type, connects a two-page ViewPager2 to the submitted and unsubmitted tabs, and asks
 * the view model for the header info and the class list. startObserve fills the chapter,
 * assignment and completion texts once headInfoData reports success. Both the swipe callback and
 * the tab clicks go through selectedPosition, so the tab styling follows whichever page is
 * current.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.utils.SpanUtil
import com.drarero.model.CourseDigitalAssignmentDetailHeadInfoBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * @describe：作业详情
 */
@PageName("课堂练习/作业详情")
@AndroidEntryPoint
class AssignmentDetailActivity :
    Hilt_AssignmentDetailActivity<ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding>() {

    /**
     * Scoped to this activity through the viewModels delegate; startObserve and loadData share
     * this one instance.
     */
    private val vm: AssignmentDetailViewModel by viewModels()

    companion object {
        // 作业类型 type：1代表课堂练习 type： 2 代表作业
        private const val KEY_OPEN_TYPE = "keyOpenType"
        // These key constants are shared by start, which writes the extras, and the intentExtras
        // delegates below, which read them, so a key has to stay the same in both places.
        private const val KEY_OPEN_DATA_ID = "keyOpenDataId"
        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"
        private const val KEY_COURSE_ID = "keyCourseId"
        private const val KEY_OPEN_CHAPTER_ID = "keyOpenChapterId"

        //type: 类型 1 课堂练习 2作业
        @JvmStatic
        fun start(
            context: Context,
            type: Int,
            bookId: String,
            courseId: Int,
            dataId: Int,
            chapterId: Int,
        ) {
            // bookId goes in as a String and the other values as Int, which matches the types of
            // the delegates that read them.
            val arg =
                bundleOf(
                    KEY_DIGITAL_BOOK_ID to bookId,
                    KEY_OPEN_DATA_ID to dataId,
                    KEY_OPEN_TYPE to type,
                    KEY_COURSE_ID to courseId,
                    KEY_OPEN_CHAPTER_ID to chapterId
                )
            val starter = Intent(context, AssignmentDetailActivity::class.java).putExtras(arg)
            context.startActivity(starter)
        }
    }

    // 作业类型 type：1代表课堂练习 type： 2 代表作业
    private val openType: Int by intentExtras(KEY_OPEN_TYPE, 1)

    /**
     * If an extra is missing, its default applies: 0 for the ids and an empty string for the book
     * id.
     */
    private val openDataId: Int by intentExtras(KEY_OPEN_DATA_ID, 0)// 作业目录id
    private val openBookId: String by intentExtras(KEY_DIGITAL_BOOK_ID, "")// 数字课本id
    private val openCourseId: Int by intentExtras(KEY_COURSE_ID, 0)// 课程id
    private val openChapterId: Int by intentExtras(KEY_OPEN_CHAPTER_ID, 0)// 章节id

    /**
     * The list order fixes the page positions: page 0 pairs with tvSubmitted and page 1 with
     * tvUnSubmit, which selectedPosition and the click listeners rely on.
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            listOf(
                // 已完成
                AssignmentStudentStatus1Fragment.newInstance(),
                // 未完成
                AssignmentStudentStatus0Fragment.newInstance()
            )
        )
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(if (openType == 1) "课堂练习" else "作业")
        with(binding.viewPager) {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectedPosition(position)
                }
            })
            // With the limit set to the page count (2), both fragments stay alive instead of being
            // rebuilt on every swipe.
            offscreenPageLimit = pagerAdapter.itemCount
        }

        // selectedPosition is also called directly so the styling changes at once; when the page
        // callback fires as well it applies the same styling again, so repeating it does no harm.
        binding.tvSubmitted.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            selectedPosition(0)
        }
        binding.tvUnSubmit.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            selectedPosition(1)
        }

        loadData()
    }

    override fun startObserve() {
        vm.headInfoData.observe(this) {
            // Nothing is updated when success is null.
            it.success?.apply {
                binding.tvChapterName.text = chapterTitle // 章节/文件夹的名称
                binding.tvAssignmentName.text = contentTxt
                binding.tvSubmitted.text = "已提交(${doneNum})"
                // The unsubmitted count is derived here. For example, userNum 40 and doneNum 25
                // give "未提交(15)".
                binding.tvUnSubmit.text = "未提交(${userNum - doneNum})"

                // With the same numbers this renders "完成情况   25/40", with only 25 in blue.
                SpanUtil.create()
                    .addSection("完成情况   ")
                    .addForeColorSection(
                        doneNum.toString(),
                        Color.parseColor("#FF3E6AF7")
                    )
                    .addSection("/${userNum}")
                    .showIn(binding.tvFinishStatus)
            }
        }
    }

    /**
     * The header map is changed in place through putAll. The class-list map uses plus, which
     * returns a new map and leaves the base map as it is.
     */
    private fun loadData() {
        // 加载头部数据
        val map = AppSettings.getDigitalBookPlatformParamMap().apply {
            putAll(
                mapOf(
                    "type" to openType,
                    "course_teacher_id" to openCourseId,
                    "uniq_code" to openBookId,
                    "data_id" to openDataId,
                    "chapterId" to openChapterId
                )
            )
        }
        vm.getAssignmentHeadInfo(map)

        // 加载班级列表数据
        val classList = AppSettings.getDigitalBookPlatformParamMap().plus(
            mapOf(
                "from" to 2,
                "course_teacher_id" to openCourseId
            )
        )
        vm.loadClassList(classList)
    }

    /**
     * Repeats the keys of the header request in loadData, so any change to those parameters has to
     * be made in both places.
     */
    fun getLoadDataParamMap(): Map<String, Any> = AppSettings.getDigitalBookPlatformParamMap()
        .apply {
            putAll(
                mapOf(
                    "type" to openType,
                    "course_teacher_id" to openCourseId,
                    "uniq_code" to openBookId,
                    "data_id" to openDataId,
                    "chapterId" to openChapterId
                )
            )
        }

    /**
     * Returns the launch type, which defaults to 1 when the extra is absent.
     */
    fun getViewPaperType() = openType

    /**
     * Only positions 0 and 1 are handled; any other value leaves the styling unchanged. The
     * selected tab gets blue bold text and a visible indicator, and the other tab is reset to dark
     * normal text with its indicator hidden.
     */
    private fun selectedPosition(pos: Int) {
        when (pos) {
            0 -> {
                with(binding.tvSubmitted) {
                    setTextColor(Color.parseColor("#FF3E6AF7"))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                binding.vSubmitted.isVisible(true)
                with(binding.tvUnSubmit) {
                    setTextColor(Color.parseColor("#FF020822"))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                binding.vUnSubmit.isVisible(false)
            }
            1 -> {
                with(binding.tvUnSubmit) {
                    setTextColor(Color.parseColor("#FF3E6AF7"))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                binding.vUnSubmit.isVisible(true)
                with(binding.tvSubmitted) {
                    setTextColor(Color.parseColor("#FF020822"))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                binding.vSubmitted.isVisible(false)
            }
        }
    }
}
