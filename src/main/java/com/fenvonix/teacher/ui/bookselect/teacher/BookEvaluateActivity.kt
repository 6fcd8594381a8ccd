/*
 * Lets a teacher rate one textbook on six fixed criteria with one to five stars plus required
 * written feedback, then submits the rating. On create it sets up the top bar, attaches the rating
 * adapter and requests the book's details by the ISBN passed in the intent. startObserve fills the
 * header from those details and reacts to the submission result. submit reads star counts by
 * adapter position, so the order of the six criteria in the adapter must match the JSON fields it
 * writes. After a successful submit, a dialog sends the user either back or to the course details
 * screen, depending on the from extra.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookEvaluateBinding
import com.fenvonix.teacher.adapter.EvaluateAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loadBookImg
import com.drarero.model.BookEvaluateBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat
import org.json.JSONException
import org.json.JSONObject

/**
 * 教材评价页面
 */
@PageName("教材评价")
@AndroidEntryPoint
class BookEvaluateActivity : Hilt_BookEvaluateActivity<ActivityBookEvaluateBinding>() {
    private val vm: BookEvaluateViewModel by viewModels()
    /**
     * When an extra is missing, these delegates fall back to 0 for the numbers and an empty string
     * for the IDs and ISBN.
     */
    private val bookId: Int by intentExtras(BOOK_ID, 0)
    private val courseTeacherId: String by intentExtras(COURSE_TEACHER_ID, "")
    private val courseBookId: String by intentExtras(COURSE_BOOK_ID, "")
    private val from: Int by intentExtras(FROM, 0)
    private val openIsbn: String by intentExtras(BOOK_ISBN, "")


    /**
     * The list order is part of the contract with submit, which reads positions 0 to 5 as thought,
     * science, teaching, text and figures, publishing quality and cost performance.
     */
    private val evaluateAdapter: EvaluateAdapter by lazy {
        val arrayList = mutableListOf(
            BookEvaluateBean("思想水平", "（思想性、逻辑性）"),
            BookEvaluateBean("科学水平", "（先进性、系统性、理论性）"),
            BookEvaluateBean("教学水平", "（教学实用性、任职规律性、结构完整性）"),
            BookEvaluateBean("文图水平", "（语言文字、图表符号）"),
            BookEvaluateBean("出版质量", "（设计、校对、印刷、装订）"),
            BookEvaluateBean("性价比", "（价格是否合理）")
        )
        EvaluateAdapter().apply {
            setNewInstance(arrayList)
            addChildClickViewIds(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
            // Tapping the Nth star sets that row's starCount to N, so tapping star3 gives 3. A
            // click on any other registered view keeps the current value.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                item.starCount = when (view.id) {
                    R.id.star1 -> 1
                    R.id.star2 -> 2
                    R.id.star3 -> 3
                    R.id.star4 -> 4
                    R.id.star5 -> 5
                    else -> item.starCount
                }
                // Writes the changed bean back at its position so the row is re-bound and shows
                // the new star count.
                setData(position, item)
            }
        }
    }

    /**
     * The commit button only triggers submit. The book lookup runs last, after the adapter is
     * attached.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "教材评价"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "提交")
            .setOnClickListener {
                submit()
            }

        binding.rvList.adapter = this@BookEvaluateActivity.evaluateAdapter
        getBook(openIsbn)
    }

    override fun startObserve() {
        // A result can carry success, tipErrorMsg and errorWithCode. Each is checked on its own,
        // so more than one branch can run for a single result.
        vm.bookDetailData.observe(this) {
            it.run {
                success?.run {
                    binding.tvBookName.text = list.bookName
                    binding.tvBookAuthor.text = MessageFormat.format("作者：{0}", list.author)
                    binding.tvBookPress.text = MessageFormat.format("出版社：{0}", list.pressName)
                    binding.tvBookPublishTime.text =
                        MessageFormat.format("出版时间：{0}", list.publishDate)
                    binding.ivBookCover.loadBookImg(list.cover)
                }
                // Shows the error text as a toast and leaves the header as it was.
                tipErrorMsg?.run {
                    toast(this)
                }
                errorWithCode?.run {
                    toast(msg)
                }
            }
        }
        vm.evaluateData.observe(this) {
            it.run {
                if (success != null) {
                    toast("评价成功")
                    showEvaluateSuccessDialog()
                }
                tipErrorMsg?.run { toast(this) }

                errorWithCode?.run {
                    // An errorWithCode whose code is 200 is handled like success, with the same
                    // toast and dialog. Any other code only shows its message.
                    if (this.code == 200) {
                        toast("评价成功")
                        showEvaluateSuccessDialog()
                    } else {
                        toast(this.msg)
                    }
                }
            }
        }
    }

    /**
     * In the Kotlin map plus, entries from defaultParamMap replace any of these four keys they
     * also contain.
     */
    private fun getBook(isbn: String) {
        val map = hashMapOf<String, Any>()
        map["link_type"] = "1"
        map["link_uuid"] = isbn
        map["pre_action_name"] = "将教材添加到选书的课程中"
        map["click_item_index"] = 0
        vm.getBookDetails(map + AppSettings.defaultParamMap)
    }

    /**
     * 提交评价
     */
    private fun submit() {
        // 思想水平
        val thought_level = evaluateAdapter.getItem(0).starCount
        // 科学水平
        val science_level = evaluateAdapter.getItem(1).starCount
        // 教学水平
        val teaching_level = evaluateAdapter.getItem(2).starCount
        // 文图水平
        val venturi_level = evaluateAdapter.getItem(3).starCount
        // 出版质量
        val publishing_quality = evaluateAdapter.getItem(4).starCount
        // 性价比
        val cost_performance = evaluateAdapter.getItem(5).starCount

        val evaluate_content = binding.edInput.text.toString()

        // Only the text is checked. Star counts are sent as they stand, including criteria the
        // user never tapped.
        if (evaluate_content.isEmpty()) {
            toast("请输入评价内容")
            return
        }

        val jsonObject = JSONObject()
        // If any put throws JSONException, the trace is printed and nothing is sent.
        try {
            jsonObject.put("thought_level", thought_level)
            jsonObject.put("science_level", science_level)
            jsonObject.put("teaching_level", teaching_level)
            jsonObject.put("venturi_level", venturi_level)
            jsonObject.put("publishing_quality", publishing_quality)
            jsonObject.put("cost_performance", cost_performance)
            jsonObject.put("book_id", bookId)
            jsonObject.put("evaluate_content", evaluate_content)
            jsonObject.put("course_teacher_id", courseTeacherId)
            jsonObject.put("course_book_id", courseBookId)

        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        // The single rating object is sent as text wrapped in a JSON array, for example
        // [{"thought_level":3,...}]. bookSelectDefaultParamMap overrides "data" if it contains
        // that key.
        val map = mapOf(
            "data" to "[$jsonObject]"
        ) + AppSettings.bookSelectDefaultParamMap
        vm.evaluateBook(map)
    }

    /**
     * 评价成功的dialog
     */
    private fun showEvaluateSuccessDialog() {
        MultipleChoiceDialog(context).apply {
            setTipTitleText("选用成功")
            setContentText("是否为该课程继续选用教材?")
            setLeftText("继续选用")
            setRightText("返回课程")
            setOnLeftClick {
                dismiss()
                // When from is 1, the activity just finishes and returns to the previous screen.
                // Any other value, including the default 0, opens the course details screen
                // through startAndClearTop.
                if (1 == from) {
                    finish()
                } else {
                    BookSelectCourseDetailsActivity.startAndClearTop(
                        this@BookEvaluateActivity.context, courseTeacherId
                    )
                }
            }
            // "Return to course" always opens course details, whatever the from value.
            setOnRightClick {
                dismiss()
                BookSelectCourseDetailsActivity.startAndClearTop(
                    this@BookEvaluateActivity.context, courseTeacherId
                )
            }
        }.show()
    }

    /**
     * The start method and the intentExtras delegates share these keys, so changing one side
     * without the other makes the delegates fall back to their defaults.
     */
    companion object {
        private const val BOOK_ID = "bookId"
        private const val COURSE_TEACHER_ID = "courseTeacherId"
        private const val COURSE_BOOK_ID = "courseBookId"
        private const val FROM = "from"
        private const val BOOK_ISBN = "bookISBN"

        /**
         * @param bookId 教材id
         * @param bookIsbn 教材isbn
         * @param courseTeacherId 老师的课程ID
         * @param courseBookId 教材课程ID
         * @param from 来源
         */
        @JvmStatic
        fun start(
            context: Context, bookId: Int, bookIsbn: String,
            courseTeacherId: String, courseBookId: String, from: Int
        ) {
            // Packs every argument into one Bundle under the keys above. The activity reads them
            // back lazily through its delegates.
            val starter = Intent(context, BookEvaluateActivity::class.java)
            val bundle = Bundle().apply {
                putInt(BOOK_ID, bookId)
                putString(BOOK_ISBN, bookIsbn)
                putString(COURSE_TEACHER_ID, courseTeacherId)
                putString(COURSE_BOOK_ID, courseBookId)
                putInt(FROM, from)
            }
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
