/*
 * Lets a teacher fill in extra attributes for one book and submit them. The book id, name, ISBN
 * and course code arrive as intent extras, which are written by startAct. On create, the page asks
 * the view model for the option lists that fit the course. Its observer resets every selection and
 * sets which rows are visible from the returned page type. Bottom menus and a date picker then
 * fill the selection fields. Submit checks those fields and sends them as a parameter map to the
 * view model, and a successful result closes the page.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityPerfectBookInfoBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.datepicker.DatePickerDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
@PageName("完善教材信息")
class PerfectBookInfoActivity :
    Hilt_PerfectBookInfoActivity<ActivityPerfectBookInfoBinding>() {

    companion object {
        private const val KEY_COURSE_CODE = "open_course_code"
        private const val KEY_BOOK_ID = "open_book_id"
        private const val KEY_BOOK_NAME = "open_book_name"
        private const val KEY_ISBN = "open_isbn"

        /**
         * The bundle keys are the same constants that the intentExtras delegates read, so a key
         * renamed in one place must be renamed in the other.
         */
        @JvmStatic
        fun startAct(
            context: Context,
            courseCode: String,
            bookId: Int,
            bookName: String,
            isbn: String,
        ) {
            val bundle = bundleOf(
                KEY_COURSE_CODE to courseCode,
                KEY_BOOK_ID to bookId,
                KEY_BOOK_NAME to bookName,
                KEY_ISBN to isbn
            )
            context.startActivity(Intent(context, PerfectBookInfoActivity::class.java).putExtras(bundle))
        }
    }

    private val vm: PerfectBookInfoViewModel by viewModels()

    /**
     * The delegates fall back to 0 or an empty string when an extra is missing.
     * canSubmitBookAttribute rejects a blank ISBN or course code, but a book id of 0 is sent as it
     * is.
     */
    private val openBookId by intentExtras(KEY_BOOK_ID, 0)
    private val openCourseCode by intentExtras(KEY_COURSE_CODE, "")
    private val openBookName by intentExtras(KEY_BOOK_NAME, "")
    private val openIsbn by intentExtras(KEY_ISBN, "")

    /**
     * Starts at 2, so the full form is shown and validated until the parameter response replaces
     * it with the server's page type.
     */
    private var currentPageType = 2
    private val bookTypeShowNames = arrayListOf<String>()
    private val bookDomainShowNames = arrayListOf<String>()
    private val bookFeatureShowNames = arrayListOf<String>()

    /**
     * -1 means no type is chosen; any value outside bookTypeShowNames.indices fails validation.
     */
    private var selectBookTypePos = -1
    private val selectBookDomainTexts = arrayListOf<String>()
    private val selectBookFeatureTexts = arrayListOf<String>()
    /**
     * Null until the user answers the first-use menu; after that it holds 1 for the first option
     * and 0 for the second.
     */
    private var firstSelectStatus: Int? = null
    private var firstSelectTimeText = ""
    private var currentBookUseAge = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "完善教材信息"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.tvBookName.setText(openBookName)
        binding.tvBookIsbn.setText(openIsbn)

        binding.clBookType.setClick { showBookTypeMenu() }
        binding.clCorrespondingFiled.setClick { showBookDomainMenu() }
        binding.clBookFeature.setClick { showBookFeatureMenu() }
        binding.clFirstUse.setClick { showFirstUseMenu() }
        binding.clUsedTime.setClick { showFirstSelectTimeDialog() }

        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSubmit.setOnClickListener { submitBookAttribute() }

        // The options request is keyed only by the course code, so an empty code still sends a
        // request, with the code as an empty string.
        vm.getParamsOfAddBookAttribute(mapOf("course_code" to openCourseCode))
    }

    override fun startObserve() {
        // Each successful load replaces the option lists. All earlier selections are cleared
        // first, because the old positions and texts may not exist in the new lists.
        vm.addBookAttributeParamsData.observe(this) {
            it.success?.let { response ->
                currentPageType = response.pageType
                upShowView(currentPageType)

                bookTypeShowNames.clear()
                bookDomainShowNames.clear()
                bookFeatureShowNames.clear()
                selectBookDomainTexts.clear()
                selectBookFeatureTexts.clear()
                selectBookTypePos = -1
                firstSelectStatus = null
                firstSelectTimeText = ""
                currentBookUseAge = 0

                // A null params block leaves all three lists empty, and each menu then shows its
                // "no options" toast instead of opening.
                response.params?.let { params ->
                    bookTypeShowNames.addAll(params.bookTypeList)
                    bookDomainShowNames.addAll(params.bookDomainList)
                    bookFeatureShowNames.addAll(params.bookFeatureList)
                }

                // Reset every display value after reloading the options.
                binding.clBookType.setItemDetails("")
                binding.clCorrespondingFiled.setItemDetails("")
                binding.clBookFeature.setItemDetails("")
                binding.clFirstUse.setItemDetails("")
                binding.clUsedTime.setItemDetails("")
                // The years count is reset to "0" to match currentBookUseAge, which was just set
                // to 0.
                binding.clUsedYearsCount.setContentText("0")
            }

            it.tipErrorMsg?.let { tipMsg ->
                TipKnowDialog(context).setTipContent(tipMsg).show()
            }

            it.errorWithCode?.let { error ->
                TipKnowDialog(context).setTipContent(error.msg ?: "加载页面参数失败").show()
            }
        }

        vm.addBookAttributeResultData.observe(this) {
            it.success?.let {
                toast("提交成功")
                finish()
            }

            it.tipErrorMsg?.let { tipMsg ->
                TipKnowDialog(context).setTipContent(tipMsg).show()
            }

            // An error that carries code 200 is handled as a success, so the page shows the
            // success toast and finishes; any other code shows the message, or a fallback text
            // when the message is null.
            it.errorWithCode?.let { error ->
                if (error.code == 200) {
                    toast("提交成功")
                    finish()
                } else {
                    TipKnowDialog(context).setTipContent(error.msg ?: "提交失败").show()
                }
            }
        }
    }

    /**
     * Only page type 1 hides the type, full-name, domain and feature rows and drops the divider
     * under the years row; every other value shows them.
     */
    private fun upShowView(showPageType: Int) {
        if (showPageType == 1) {
            binding.clBookType.isVisible(false)
            binding.clBookFullName.isVisible(false)
            binding.clCorrespondingFiled.isVisible(false)
            binding.clBookFeature.isVisible(false)
            binding.clUsedYearsCount.setShowBottomLine(false)
        } else {
            binding.clBookType.isVisible(true)
            binding.clBookFullName.isVisible(true)
            binding.clCorrespondingFiled.isVisible(true)
            binding.clBookFeature.isVisible(true)
            binding.clUsedYearsCount.setShowBottomLine(true)
        }
    }

    /**
     * Single choice: the chosen index is stored and its text is shown in the row. The bounds check
     * keeps a stale index from passing validation.
     */
    private fun showBookTypeMenu() {
        if (bookTypeShowNames.isEmpty()) {
            toast("暂无可选项")
            return
        }

        // toList hands the menu a snapshot, so a reload that clears the backing list does not
        // change a menu that is already open.
        BottomMenu
            .show(bookTypeShowNames.toList())
            .setMessage("请选择教材类型")
            .setOnMenuItemClickListener { _, text, index ->
                if (index in bookTypeShowNames.indices) {
                    selectBookTypePos = index
                    binding.clBookType.setItemDetails(text.toString())
                }
                false
            }
            .setOkButton("确定", OnBottomMenuButtonClickListener { menu, _ ->
                menu.dismiss()
                true
            })
    }

    /**
     * Multi choice: each callback rebuilds the selected texts from the checked indexes, so
     * unchecking everything empties the list. The row then shows only a count, such as "已选2个" for
     * two items.
     */
    private fun showBookDomainMenu() {
        if (bookDomainShowNames.isEmpty()) {
            toast("暂无可选项")
            return
        }

        BottomMenu
            .show(bookDomainShowNames.toList())
            .setMessage("请选择对应领域")
            .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu>() {
                override fun onMultiItemSelect(
                    dialog: BottomMenu?,
                    text: Array<out CharSequence>?,
                    which: IntArray?
                ) {
                    selectBookDomainTexts.clear()
                    which?.forEach { index ->
                        if (index in bookDomainShowNames.indices) {
                            selectBookDomainTexts.add(bookDomainShowNames[index])
                        }
                    }
                    if (selectBookDomainTexts.isNotEmpty()) {
                        binding.clCorrespondingFiled.setItemDetails("已选${selectBookDomainTexts.size}个")
                    } else {
                        binding.clCorrespondingFiled.setItemDetails("")
                    }
                }
            })
            .setOkButton("确定", OnBottomMenuButtonClickListener { menu, _ ->
                menu.dismiss()
                true
            })
            .setSelection(getSelectedIndexArray(bookDomainShowNames, selectBookDomainTexts))
    }

    private fun showBookFeatureMenu() {
        if (bookFeatureShowNames.isEmpty()) {
            toast("暂无可选教材特色")
            return
        }

        BottomMenu
            .show(bookFeatureShowNames.toList())
            .setMessage("请选择教材特色")
            .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu>() {
                override fun onMultiItemSelect(
                    dialog: BottomMenu?,
                    text: Array<out CharSequence>?,
                    which: IntArray?
                ) {
                    selectBookFeatureTexts.clear()
                    which?.forEach { index ->
                        if (index in bookFeatureShowNames.indices) {
                            selectBookFeatureTexts.add(bookFeatureShowNames[index])
                        }
                    }
                    if (selectBookFeatureTexts.isNotEmpty()) {
                        binding.clBookFeature.setItemDetails("已选${selectBookFeatureTexts.size}个")
                    } else {
                        binding.clBookFeature.setItemDetails("")
                    }
                }
            })
            .setOkButton("确定", OnBottomMenuButtonClickListener { menu, _ ->
                menu.dismiss()
                true
            })
            .setSelection(getSelectedIndexArray(bookFeatureShowNames, selectBookFeatureTexts))
    }

    /**
     * The options are fixed, so no empty check is needed; index 0 maps to status 1 and index 1 to
     * status 0.
     */
    private fun showFirstUseMenu() {
        BottomMenu
            .show(listOf("是", "否"))
            .setMessage("请选择是否首次选用")
            .setOnMenuItemClickListener { _, text, index ->
                when (index) {
                    0 -> firstSelectStatus = 1
                    1 -> firstSelectStatus = 0
                }
                binding.clFirstUse.setItemDetails(text.toString())
                false
            }
    }

    private fun showFirstSelectTimeDialog() {
        val calendar = Calendar.getInstance(Locale.CHINA)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and the picker takes a one-based month, hence the +1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog.build()
            .setMinTime(1970, 1, 1)
            .setMaxTime(2100, 12, 31)
            .setDefaultSelect(year, month, day)
            .show(object : OnDateSelected {
                // The picker's month is one-based. The date is zero-padded to year-month-day, so
                // year 2021, month 3, day 5 becomes "2021-03-05". The age is computed and shown at
                // the same moment, which keeps the date and the years count consistent.
                override fun onSelect(text: String?, year: Int, month: Int, day: Int) {
                    val selectDate = StringBuilder("$year-")
                    if (month < 10) {
                        selectDate.append("0$month-")
                    } else {
                        selectDate.append("$month-")
                    }
                    if (day < 10) {
                        selectDate.append("0$day")
                    } else {
                        selectDate.append("$day")
                    }

                    firstSelectTimeText = selectDate.toString()
                    currentBookUseAge = calculateUseAge(year, month, day)
                    binding.clUsedTime.setItemDetails(firstSelectTimeText)
                    binding.clUsedYearsCount.setContentText(currentBookUseAge.toString())
                }
            })
    }

    /**
     * Counts the full years from the chosen date to now. For example, first use on 2020-06-15 and
     * today 2024-03-10 gives 2024 - 2020 = 4. March comes before June, so the result is 3.
     */
    private fun calculateUseAge(firstYear: Int, firstMonth: Int, firstDay: Int): Int {
        val currentCalendar = Calendar.getInstance(Locale.CHINA)
        val firstUseCalendar = Calendar.getInstance(Locale.CHINA)
        // Calendar months are zero-based, so the one-based month from the picker is reduced by
        // one; the time is set to midnight so that only the date counts.
        firstUseCalendar.set(firstYear, firstMonth - 1, firstDay, 0, 0, 0)
        firstUseCalendar.set(Calendar.MILLISECOND, 0)

        // A date after now yields 0. Today's date is at midnight, which is not after the current
        // time, so it also yields 0.
        if (firstUseCalendar.after(currentCalendar)) {
            return 0
        }

        var age = currentCalendar.get(Calendar.YEAR) - firstUseCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH)
        val firstUseMonth = firstUseCalendar.get(Calendar.MONTH)
        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        val firstUseDay = firstUseCalendar.get(Calendar.DAY_OF_MONTH)

        // Takes one year off when this year's anniversary of the first-use date has not yet been
        // reached.
        if (currentMonth < firstUseMonth || (currentMonth == firstUseMonth && currentDay < firstUseDay)) {
            age -= 1
        }

        return age.coerceAtLeast(0)
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the user sees one toast at
     * a time. The type, full name, domain and feature are required only when the page type is 2.
     */
    private fun canSubmitBookAttribute(): Boolean {
        if (openIsbn.isBlank()) {
            toast("教材ISBN为空，无法提交")
            return false
        }
        if (openCourseCode.isBlank()) {
            toast("课程编码为空，无法提交")
            return false
        }
        if (firstSelectStatus == null) {
            toast("请选择是否首次选用")
            return false
        }
        if (firstSelectTimeText.isBlank()) {
            toast("请选择首次选用时间")
            return false
        }

        if (currentPageType == 2) {
            if (selectBookTypePos !in bookTypeShowNames.indices) {
                toast("请选择教材类型")
                return false
            }
            // The full name is read straight from the view instead of from a field, so whatever
            // the user has typed so far is checked.
            if (binding.clBookFullName.getDetailsText().isNullOrBlank()) {
                toast("请输入规划教材标准全称")
                return false
            }
            if (selectBookDomainTexts.isEmpty()) {
                toast("请选择对应领域")
                return false
            }
            if (selectBookFeatureTexts.isEmpty()) {
                toast("请选择教材特色")
                return false
            }
        }
        return true
    }

    /**
     * Validation runs first, and the type lookup below depends on it. canSubmitBookAttribute has
     * already proved that selectBookTypePos is a valid index whenever the page type is 2.
     */
    private fun submitBookAttribute() {
        if (!canSubmitBookAttribute()) return

        // Common parameters; page type 2 also sends the book details.
        val params = linkedMapOf<String, Any>()
        params["book_id"] = openBookId
        params["ISBN"] = openIsbn
        // The course code extra is sent under the course_teacher_id key.
        params["course_teacher_id"] = openCourseCode
        params["is_first_select"] = firstSelectStatus ?: 0
        params["first_select_time"] = firstSelectTimeText
        params["use_age"] = currentBookUseAge.coerceAtLeast(0)

        if (currentPageType == 2) {
            params["book_type"] = bookTypeShowNames[selectBookTypePos]
            params["book_type_award"] = binding.clBookFullName.getDetailsText().toString().trim()
            // Multiple selections are sent as one comma-joined string, in the order the selection
            // list holds them.
            params["book_domain"] = selectBookDomainTexts.joinToString(",")
            params["book_feature"] = selectBookFeatureTexts.joinToString(",")
        }

        vm.addBookAttribute(params)
    }

    /**
     * Maps the saved texts back to positions by comparing each option with the selected texts. If
     * the same text appears twice among the options, both of its positions are marked; texts
     * missing from the current options are ignored.
     */
    private fun getSelectedIndexArray(
        allOptions: List<String>,
        selectedTexts: List<String>
    ): IntArray {
        val indexList = arrayListOf<Int>()
        allOptions.forEachIndexed { index, text ->
            if (selectedTexts.contains(text)) {
                indexList.add(index)
            }
        }
        return indexList.toIntArray()
    }
}
