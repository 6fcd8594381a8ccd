/*
 * Shows recommended books grouped by course and lets the user add one to a book list through a
 * view model shared with the host activity. Each emission of course data rebuilds the list header,
 * which holds a hint with a tappable span and, when there are several courses, a row of course
 * tags. The selected course's books then fill the list. Tapping a row's operation view sends an
 * add request, and the tapped item is kept until the add result arrives, when the row is marked as
 * joined and redrawn. selectCoursePos is shared by the data observer and the tag clicks, so the
 * chosen course survives refreshes.
 */
package com.fenvonix.teacher.ui.booklist

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRecycleList1Binding
import com.fenvonix.student.databinding.LayoutAddBook2BookListHeadBinding
import com.fenvonix.teacher.adapter.AddBook2BookListAdapter
import com.fenvonix.teacher.adapter.CourseTagAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.model.JoinBooklistBookItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * DESC：书单添加教材-根据课程推荐
 */
@PageName("书单添加教材-根据课程推荐")
@AndroidEntryPoint
class AddBookByCourseFragment : Hilt_AddBookByCourseFragment<FragmentRecycleList1Binding>() {

    //适配器
    private val adapter: AddBook2BookListAdapter by lazy {
        // Registering tvOperation as a child click view is what routes its taps to the child
        // listener below instead of the row listener.
        AddBook2BookListAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            // Tapping anywhere else on a row opens the book detail page with the item's isbn and
            // bookId, its position and a fixed "2" argument.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "书单添加教材-课程推荐",
                    position,
                    getItem(position).bookId
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvOperation) {
                    // An item already marked with joinStake 1 is refused with a toast, so the same
                    // book is never requested twice.
                    if (getItem(position).joinStake == 1) {
                        toast("请勿重复添加哦!")
                    } else {
                        // The position and item are kept so the add-result observer can find and
                        // update this row later.
                        addBookPos = position
                        addBookItem = getItem(position)
                        // In Kotlin's map plus, right-hand entries win, so any book_ids key in the
                        // default parameters would replace this item's id.
                        vm.addBook(
                            mapOf(
                                "book_ids" to getItem(position).id
                            ) + AppSettings.defaultParamMap
                        )
                    }
                    return@setOnItemChildClickListener
                }
            }
        }
    }

    /**
     * A value of -1 means no add request is pending, and the result observer ignores success while
     * it holds that value.
     */
    private var addBookPos: Int = -1
    private var addBookItem: JoinBooklistBookItemBean? = null
    /**
     * Index into the course data list for the course whose books are shown. It starts at the first
     * course.
     */
    private var selectCoursePos: Int = 0

    //共享VM
    private val vm: AddBook2BookListViewModel by activityViewModels()

    override fun initView() {
        with(binding) {
            rvList.layoutManager = LinearLayoutManager(currentContext)
            rvList.adapter = adapter
        }
    }

    override fun startObserve() {
        // Uses the fragment as lifecycle owner, so emissions stop once the fragment is destroyed.
        vm.courseData.observe(this) {
            it?.apply {
                success?.let { successData ->
                    adapter.removeAllHeaderView()
                    // Example: if course 3 was selected and the new data holds two entries, the
                    // index falls back to 0.
                    if (selectCoursePos >= successData.data.size) {
                        selectCoursePos = 0
                    }
                    addHeadView(successData.courseList)
                    // Picks the book list for the remembered course. selectCoursePos is kept
                    // across emissions unless the new data has too few entries for it.
                    adapter.setNewInstance(successData.data[selectCoursePos].bookList as MutableList<JoinBooklistBookItemBean>)
                }
                // Both error forms only show a toast and leave the current list as it is.
                errorWithCode?.let { errorWithCode -> toast(errorWithCode.msg) }
                tipErrorMsg?.let { msg -> toast(msg) }
            }
        }
        vm.addBookData.observe(this) {
            it?.apply {
                // Success alone is not enough, because an add result must match a tap made in this
                // fragment.
                if (success != null && addBookPos >= 0) {
                    addBookItem?.joinStake = 1
                    // The shown list may have changed since the tap, so the row is looked up again.
                    addBookPos = adapter.data.indexOfFirst { it === addBookItem }
                    // Setting the row to its own item makes the adapter rebind it, so the row
                    // shows the new joined state.
                    if (addBookPos >= 0) adapter.setData(addBookPos, adapter.data[addBookPos])
                    // Clearing both fields ends the pending add, so a later success emission does
                    // not act on a finished request.
                    addBookItem = null
                    addBookPos = -1
                }
                errorWithCode?.let { errorWithCode -> toast(errorWithCode.msg) }
                tipErrorMsg?.let { msg -> toast(msg) }
            }
        }
    }

    /**
     * Builds a fresh header each time it is called. The hint text depends on whether the user has
     * any courses.
     */
    private fun addHeadView(courseList: List<String>) {
        val headView = LayoutInflater.from(currentContext)
            .inflate(R.layout.layout_add_book_2_book_list_head, binding.rvList, false)
        val headViewBinding = LayoutAddBook2BookListHeadBinding.bind(headView)
        // With courses, the three characters after the first full stop become the link text, which
        // in this hint is "去调整".
        if (courseList.isNotEmpty()) {
            val hintText = SpannableString(
                "${CxBusinessUtils.appendUserCourseName(courseList)}。去调整授课课程"
            )
            hintText.setSpan(object : ClickableSpan() {
                // The highlight is made transparent so the tapped text does not stay tinted, and
                // the action is then handed to sgsClick on the context.
                override fun onClick(widget: View) {
                    //消除高亮
                    headViewBinding.tvHint.setHighlightColor(
                        ContextCompat.getColor(
                            currentContext,
                            android.R.color.transparent
                        )
                    )

                    currentContext.sgsClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        currentContext,
                        com.drarero.core.ui.R.color.black_99
                    ) // 设置字体颜色
                    // Both spans turn off the underline, so the link text differs from the rest of
                    // the hint only by its colour.
                    ds.isUnderlineText = false // 设置是否有下划线
                }

            }, (hintText.indexOf("。")+1), (hintText.indexOf("。") + 4), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            hintText.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = currentContext.getColor(R.color.app_color_main_theme) // 设置点击字体颜色
                    ds.isUnderlineText = false // 设置是否有下划线
                }
            }, (hintText.indexOf("。")+1), (hintText.indexOf("。") + 4), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            headViewBinding.tvHint.text = hintText
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            headViewBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()

            // Tags appear only for two or more courses. With a single course there is nothing to
            // switch between, so the tag row is hidden.
            if (courseList.size>1){
                val courseTagAdapter = CourseTagAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        selectPso = position
                        // Storing the tag position keeps the choice when the next course data
                        // emission rebuilds the header.
                        selectCoursePos = position
                        this@AddBookByCourseFragment.adapter.setNewInstance(vm.courseData.value?.success?.data?.get(position)?.bookList as MutableList<JoinBooklistBookItemBean>)
                    }
                    addData(courseList)
                    // Setting selectPso from the remembered index marks the previously chosen
                    // course in the new tag row.
                    selectPso = selectCoursePos
                }

                headViewBinding.rvCourseTag.adapter = courseTagAdapter
                headViewBinding.rvCourseTag.isVisible(true)

            }else{
                headViewBinding.rvCourseTag.isVisible(false)
            }

        } else {
            // With no courses, the span covers the three characters after the first comma, "去完善",
            // and calls the same sgsClick action.
            val hintText = SpannableString(
                "暂未获取到您的课程，去完善授课信息，以下数据为畅想谷推荐教材"
            )
            hintText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //消除高亮
                    headViewBinding.tvHint.setHighlightColor(
                        ContextCompat.getColor(
                            currentContext,
                            android.R.color.transparent
                        )
                    )

                    currentContext.sgsClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        currentContext,
                        com.drarero.core.ui.R.color.black_99
                    ) // 设置字体颜色
                    ds.isUnderlineText = false // 设置是否有下划线
                }

            }, (hintText.indexOf("，")+1), (hintText.indexOf("，") + 4), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            hintText.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = currentContext.getColor(R.color.app_color_main_theme) // 设置点击字体颜色
                    ds.isUnderlineText = false // 设置是否有下划线
                }
            }, (hintText.indexOf("，")+1), (hintText.indexOf("，") + 4), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            headViewBinding.tvHint.text = hintText
            headViewBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()

        }
        adapter.addHeaderView(headView)
    }

    companion object {

        //Fragment参数
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        /**
         * Takes no arguments, so the fragment depends only on the shared view model for its data.
         */
        @JvmStatic
        fun newInstance() = AddBookByCourseFragment()
    }

}
