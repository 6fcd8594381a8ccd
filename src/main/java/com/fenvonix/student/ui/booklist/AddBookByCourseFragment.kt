/*
 * Shows a book list with a header for picking a course, and lets the user add a book from it.
 * Course data from a view model shared with the activity rebuilds the header and the list. A row
 * tap opens book details, and the operation button asks the view model to add the book. The tapped
 * row and item are kept until the add result arrives, which then marks the book as added and
 * refreshes its row.
 */
package com.fenvonix.student.ui.booklist

import android.text.Spannable
import android.text.SpannableString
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
import com.fenvonix.student.adapter.AddBook2BookListAdapter
import com.fenvonix.student.adapter.CourseTagAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.databinding.LayoutAddBook2BookListHeadBinding
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述 :课程教材
 */
@AndroidEntryPoint
class AddBookByCourseFragment : Hilt_AddBookByCourseFragment<FragmentRecycleListBinding>() {

    /**
     * Index of the chosen course in both the course data list and the tag list. It lives outside
     * the header, so a rebuilt header selects the same tag again.
     */
    private var selectCoursePos = 0
    /**
     * Position of the book whose add request is waiting for a result; -1 means no add is pending.
     */
    private var addBookPos = -1
    private var addBookItem: BookItemBean? = null


    /**
     * Lazy, so the click handlers are set up once, the first time the list needs the adapter.
     */
    private val adapter by lazy {
        AddBook2BookListAdapter().apply {
            // Child clicks only fire for the ids registered here, so the operation button needs
            // this line for the child click handler below to run.
            addChildClickViewIds(R.id.tvOperation)
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn, "2", "书单添加教材-课程推荐", position
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // A joinStake of 1 marks a book that was already added; the user gets a toast
                    // and no request is sent.
                    if (getItem(position).joinStake == 1){
                        toast("请勿重复添加哦!")
                        return@setOnItemChildClickListener
                    }
                    // Row and item are stored before the request so the result observer knows
                    // which book to mark.
                    addBookPos = position
                    addBookItem = getItem(position)
                    vm.addBook(
                        mapOf(
                            "book_ids" to getItem(position).id,
                            "user_id" to userId,
                            "role_type" to roleType
                        )
                    )
                }
            }
        }
    }

    /**
     * Scoped to the activity, so any fragment under the same activity shares this view model and
     * its results.
     */
    private val vm: AddBook2BookListViewModel by activityViewModels()

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = adapter
    }


    override fun startObserve() {
        vm.courseData.observe(this){ resultState ->
            resultState.onSuccess {
                // Each successful load adds a new header, so the old one is removed first or
                // headers would stack up.
                adapter.removeAllHeaderView()
                addHeadView(it.courseList)
                // Shows the books of the saved course index, so a reload keeps the course the user
                // picked.
                adapter.setNewInstance(it.data[selectCoursePos].bookList as MutableList<BookItemBean>)
            }
        }

      vm.addBookData.observe(this){ resultState ->
          resultState.onSuccess {
              // With the shared view model, this guard ignores add results when this fragment has
              // no pending add.
              if (addBookPos>=0){
                  // Changing the stored item also changes the list entry, because both point to
                  // the same object.
                  addBookItem?.joinStake = 1
                  // The shown list may have changed since the tap, so the row is looked up again.
                  addBookPos = adapter.data.indexOfFirst { it === addBookItem }
                  // Setting the same item again makes the adapter redraw that one row with its new
                  // added state.
                  if (addBookPos>=0) adapter.setData(addBookPos,adapter.data[addBookPos])
                  addBookItem = null
                  addBookPos = -1
              }
          }
          // Both error kinds only show a toast, and the pending add stays stored until a later
          // success.
          resultState.onErrorMsg {
              toast(it)
          }
          resultState.onTipErrorMsg {
              toast(it)
          }
      }
    }

    /**
     * 静态内部类实现分布创建Fragment
     */
    companion object {
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        @JvmStatic
        fun newInstance() = AddBookByCourseFragment()

    }

    /**
     * 添加头部试图
     */
    private fun addHeadView(courseList:List<String>) {
        // Inflating with the list as parent but not attaching it gives the header correct layout
        // params before it is added.
        val view = LayoutInflater.from(
            currentContext
        ).inflate(R.layout.layout_add_book_2_book_list_head, binding.rvList, false)
        val headBinding = LayoutAddBook2BookListHeadBinding.bind(view)
        if (courseList.isNotEmpty()){
            //hint提示 课程教材
            val courseName = CxBusinessUtils.appendUserCourseName(courseList)
            // The fixed suffix is appended after the course names so the span offsets below can
            // find the link text after "。".
            val string = SpannableString(courseName + "。去调整授课课程")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A transparent highlight color stops the tapped link from flashing a
                    // selection color.
                    headBinding.tvHint.setHighlightColor(
                        ContextCompat.getColor(
                            currentContext,
                            android.R.color.transparent
                        )
                    )
                    sgsClick(currentContext)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                    ds.isUnderlineText = false
                }
            }
            val undeLineSpan = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = currentContext.getColor(R.color.app_color_main_theme)
                    ds.isUnderlineText = false
                }
            }
            // Both spans cover the three characters after the first "。". For example, if "。" is at
            // index 8, the range is 9 to 12 (end not included), which is exactly the three
            // appended link characters.
            string.setSpan(
                clickableSpan,
                string.indexOf("。") + 1,
                string.indexOf("。") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            string.setSpan(
                undeLineSpan,
                string.indexOf("。") + 1,
                string.indexOf("。") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            headBinding.tvHint.text = string
            headBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()

            // Course tags are shown only when there is more than one course to choose from.
            if (courseList.size>1){
                val adapter = CourseTagAdapter()
                // A tag tap swaps the list to that course's books from the view model's cached
                // value, without a new request.
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.setSelectPso(position)
                    selectCoursePos = position
                    val value = vm.courseData.value
                    val courseData = value?.success?.data?.get(position)
                    // The qualified this is needed because the local tag adapter hides the
                    // fragment's book adapter.
                    this@AddBookByCourseFragment.adapter.setNewInstance(courseData?.bookList as MutableList<BookItemBean>)
                }
                adapter.addData(courseList)
                // Marks the saved course as selected, so a rebuilt header shows the same choice.
                adapter.setSelectPso(selectCoursePos)
                headBinding.rvCourseTag.adapter = adapter
                headBinding.rvCourseTag.isVisible(true)
            }else{
                headBinding.rvCourseTag.isVisible(false)
            }
        }else{
            // Used when no courses exist; the link covers the three characters after the first
            // "，".
            val string = SpannableString("暂未获取到您的课程，去完善授课信息，以下数据为示例书城推荐教材")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    headBinding.tvHint.setHighlightColor(
                        ContextCompat.getColor(
                            currentContext,
                            android.R.color.transparent
                        )
                    )
                    sgsClick(currentContext)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                    ds.isUnderlineText = false
                }
            }
            val undeLineSpan = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = currentContext.getColor(R.color.app_color_main_theme)
                    ds.isUnderlineText = false
                }
            }
            string.setSpan(
                clickableSpan,
                string.indexOf("，") + 1,
                string.indexOf("，") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            string.setSpan(
                undeLineSpan,
                string.indexOf("，") + 1,
                string.indexOf("，") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            headBinding.tvHint.text = string
            headBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        }
        // The header is added only after it is fully set up, for both branches.
        adapter.addHeaderView(view)
    }

}
