/*
 * Screen where a teacher attaches one book, given by ISBN and id in the launching intent, to one
 * of their courses and sets what the book is used for. On creation it asks the view model for the
 * book's details, and the observers fill the book card from the reply. The teacher picks a course
 * through a result contract, picks a use, and confirms. If the server answers 405, 407, 408 or
 * 409, a dialog asks for confirmation, sets the matching flag to 1 and resends the request.
 * resetPageVar clears those flags after a success or a new course pick.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookSelectAddBook2CourseBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loadBookImg
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat

/**
 * 将教材添加到选课的课程中
 */

@PageName("将教材添加到选课的课程中")
@AndroidEntryPoint
class AddBook2SelectCourseActivity :
    Hilt_AddBook2SelectCourseActivity<ActivityBookSelectAddBook2CourseBinding>() {

    /**
     * 是否教师用书
     * 0-未设置 1-学生用书 2-仅教师使用
     */
    private var bookType: Int = 0
    private val vm: AddBook2SelectCourseViewModel by viewModels()
    /**
     * Declared as a field so the launcher is registered before the activity starts, which the
     * Activity Result API requires.
     */
    private val selectCourseResult =
        registerForActivityResult(SelectTeacherSystemCourseActivity.SelectTeacherSystemCourseContracts()) {
            // A null result leaves the previous course and choices unchanged.
            if (it != null) {
                // Kept as a string because it is sent back as course_teacher_id and also used to
                // open the course details page after a success.
                courseTeacherId = it.courseTeacherId.toString()
                isTeacherBook = it.teacherBookStatus
                binding.llChooseBookUse.visibility = View.VISIBLE
                // A teacherBookStatus of 1 marks the teacher-only option with a different icon,
                // and its click handler then refuses the choice.
                if (isTeacherBook == 1) {
                    binding.ivOnlyTeacherUse.setImageResource(R.mipmap.ic_radio_enable_2)
                } else {
                    binding.ivOnlyTeacherUse.setImageResource(R.mipmap.ic_radio_normal)
                }
                binding.ivStudentUse.setImageResource(R.mipmap.ic_radio_normal)
                // Picking a course clears the use choice and any earlier confirmations, so both
                // must be made again for the new course.
                bookType = 0
                resetPageVar()
                binding.chooseCourse.setItemDetails(it.courseName)
            }
        }

    //==================== 选用教材key变量
    private var ensureType: Int = 0
    private var isTeacherBook: Int = 0
    /**
     * Unlike the other flags, the unset value here is -1, and resetPageVar restores -1 rather than
     * 0.
     */
    private var ensureYear: Int = -1
    private var ensureBookNew: Int = 0
    private var filterCheckAuth: Int = 0
    private var courseTeacherId = ""
    private var bookId = 0
    //====================

    //来源教材isbn
    private val openBookIsbn by intentExtras(KEY_OPEN_BOOK_ISBN, "")

    //来源教材id
    private val openBookId by intentExtras(KEY_OPEN_BOOK_ID, 0)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "添加到课程"
        binding.topBar.setLeftBackImgClick { finish() }

        // Starts from the intent extra and is replaced by the id in the details reply once it
        // arrives.
        bookId = openBookId
        loadBookData()

        binding.tvConfirm.setOnClickListener {
            // The course row's text is the only record that a course was picked, so empty text
            // means none was picked.
            if (binding.chooseCourse.detailsText.toString().isEmpty()) {
                toast("请选择课程")
                return@setOnClickListener
            }
            if (bookType == 0) {
                toast("请选择教材用途")
                return@setOnClickListener
            }
            selectBook()
        }

        binding.chooseCourse.setOnClickListener {
            val intent = Intent(context, SelectTeacherSystemCourseActivity::class.java)
            selectCourseResult.launch(intent)
        }

        binding.llOnlyTeacherUse.setOnClickListener {
            // This branch applies when the chosen course reported teacherBookStatus 1.
            if (isTeacherBook == 1) {
                toast("学校未开启教师用书")
                return@setOnClickListener
            }
            bookType = 2
            binding.ivOnlyTeacherUse.setImageResource(R.mipmap.ic_radio_select)
            binding.ivStudentUse.setImageResource(R.mipmap.ic_radio_unselect)
        }

        binding.llStudentUse.setOnClickListener {
            bookType = 1
            // If teacher-only is blocked, its distinct icon is left as it is.
            if (isTeacherBook != 1) {
                binding.ivOnlyTeacherUse.setImageResource(R.mipmap.ic_radio_unselect)
            }
            binding.ivStudentUse.setImageResource(R.mipmap.ic_radio_select)
        }
    }

    override fun startObserve() {
        vm.bookDetailData.observe(this) {
            // A successful reply overwrites bookId, so later selectBook calls send the server's
            // id.
            it.success?.let { data ->
                bookId = data.list.bookId
                binding.tvBookName.text = data.list.bookName
                binding.tvBookAuthor.text = MessageFormat.format("作者：{0}", data.list.author)
                binding.tvBookPress.text = MessageFormat.format("出版社：{0}", data.list.pressName)
                binding.tvBookPublishTime.text = MessageFormat.format("出版时间：{0}", data.list.publishDate)
                binding.tvBookPrice.text = MessageFormat.format("定价：{0}", data.list.originalPrice)
                binding.ivBookCover.loadBookImg(data.list.cover)
            }
            it.tipErrorMsg?.let { tipMsg -> toast(tipMsg) }
            it.errorWithCode?.let { e -> toast(e.msg) }
        }

        vm.selectCurrentBookData.observe(this) { it ->
            //usrResponse是一个自己根据返回数据包装的model，里面是处理后的状态数据
            it.success?.let { usrResponse ->
                when (usrResponse.error) {
                    // The reply's error field carries the business status, and only 200 counts as
                    // a successful selection.
                    200 -> {
                        //选书成功

                        //重置页面变量字段，方便下次选书
                        resetPageVar()

                        MultipleChoiceDialog(context)
                            .setContentText("教材选用成功")
                            .setLeftText("返回")
                            .setRightText("查看详情")
                            .setOnLeftClick {
                                it.dismiss()
                                finish()
                            }.setOnRightClick {
                                it.dismiss()
                                BookSelectCourseDetailsActivity.startAndClearTop(
                                    context, courseTeacherId
                                )
                            }.show()
                    }
                    // These four codes each ask for a confirmation that the client can give by
                    // resending with one extra flag.
                    405, 407, 408, 409 -> {
                        //返回一些错误提示
                        showSelectBookTipDialog(usrResponse.error, usrResponse.message)
                    }
                    else -> {
                        // Any other status is shown as a plain message with no retry.
                        TipKnowDialog(context).setTipContent(usrResponse.message).show()
                    }
                }
            }

            //tip错误
            it.tipErrorMsg?.let { errorMsg ->
                TipKnowDialog(context).setTipContent(errorMsg).show()
            }
            //错误
            it.errorWithCode?.let { e ->
                //判断状态码 进行特殊判断显示处理
                if (e.code == 405 || e.code == 407 || e.code == 408 || e.code == 409) {
                    // The same four codes can also arrive as an error with a code, and they go to
                    // the same confirm-and-retry dialog.
                    showSelectBookTipDialog(e.code, e.msg!!)
                } else {
                    e.msg?.let { eMsg ->
                        TipKnowDialog(context).setTipContent(eMsg).show()
                    }
                }
            }
        }

        //学校仅允许学生用书时，固定为学生用书并隐藏教师用书选项
        vm.userSchoolOnlyStudentUseBookData.observe(this) {
            // When the school allows only student books, the use is fixed to 1 and the
            // teacher-only row is hidden. A later course pick still resets bookType to 0, so the
            // student option must then be tapped again.
            it.success?.let { it1 ->
                bookType = 1
                binding.llOnlyTeacherUse.isVisible(false)
                binding.ivStudentUse.setImageResource(R.mipmap.ic_radio_select)
            }
        }
    }

    /**
     * Only flags set to 1 by a confirmation are reset. For example, after confirming 405 and
     * succeeding, ensureYear goes from 1 back to -1.
     */
    private fun resetPageVar() {
        if (ensureYear == 1) ensureYear = -1
        if (ensureBookNew == 1) ensureBookNew = 0
        if (ensureType == 1) ensureType = 0
        if (filterCheckAuth == 1) filterCheckAuth = 0
    }

    /**
     * 显示选书时的选书错误原因提示
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String) {
        // Each confirmation adds one flag and resends. Flags pile up across answers, so a 405
        // followed by a 408 leads to a request with both ensure_year 1 and ensure_book_new 1.
        MultipleChoiceDialog(context)
            .setContentText(errorMessage)
            .setOnRightClick {
                it.dismiss()
                when (errorCode) {
                    405 -> {
                        //书籍出版年份确认
                        ensureYear = 1
                        selectBook()
                    }
                    407 -> {
                        //教材用途修改
                        ensureType = 1
                        selectBook()
                    }
                    408 -> {
                        //确认选用新版教材
                        ensureBookNew = 1
                        selectBook()
                    }
                    409 -> {
                        //确认后重新提交，跳过权限校验
                        filterCheckAuth = 1
                        selectBook()
                    }
                    else -> {
                        toast("选书错误原因失败,请联系管理员")
                    }
                }
            }.show()
    }

    /**
     * 获取当前选取书籍的详情数据
     */
    private fun loadBookData() {
        // The plus operator builds a new map, and where keys clash the entries from
        // AppSettings.defaultParamMap replace the ones built here.
        vm.getBookDetails(
            hashMapOf<String, Any>().apply {
                put("link_type", "1")
                put("link_uuid", openBookIsbn)
                put("book_id", bookId)
                put("pre_action_name", "将教材添加到选课的课程中")
                put("click_item_index", 0)
            } + AppSettings.defaultParamMap
        )
    }

    /**
     * 选用书籍
     */
    private fun selectBook() {
        // Every call sends the current values of all four confirmation flags together with the
        // course, book and use, so a resend repeats the whole request.
        vm.selectCurrentBook(
            hashMapOf<String, Any>().apply {
                put("token", "1")
                put("course_teacher_id", courseTeacherId)
                put("book_id", bookId)
                // bookType is 1 for student use or 2 for teacher-only use. The confirm button
                // blocks 0, but the confirmation dialog's resends do not check it again.
                put("type", bookType)
                put("ensure_type", ensureType)
                put("ensure_year", ensureYear)
                put("ensure_book_new", ensureBookNew)
                put("filter_check_auth", filterCheckAuth)
            } + AppSettings.bookSelectDefaultParamMap
        )
    }

    companion object {
        private const val KEY_OPEN_BOOK_ID = "openBookId"
        private const val KEY_OPEN_BOOK_ISBN = "openBookIsbn"

        /**
         * @param bookIsbn 书籍isbn
         * @param openBookId 书籍id
         */
        @JvmStatic
        fun start(context: Context, bookIsbn: String, openBookId: Int = 0) {
            var intent = Intent(context, AddBook2SelectCourseActivity::class.java)
            val bundle = Bundle()
            // These keys are read back by the intentExtras delegates, which default to an empty
            // string and 0 when an extra is missing.
            intent.putExtra(KEY_OPEN_BOOK_ISBN, bookIsbn)
            intent.putExtra(KEY_OPEN_BOOK_ID, openBookId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
