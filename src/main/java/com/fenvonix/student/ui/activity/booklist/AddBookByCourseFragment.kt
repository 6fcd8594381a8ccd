/*
 * Shows course-recommended textbooks that can be added to a book list, using a ViewModel shared
 * with the host activity. Each courseData emission rebuilds one header and fills the list with the
 * books of the course at selectCoursePos. The header holds a hint with a tappable link, plus a
 * course tag row when there are several courses. Tapping a row's operation button sends vm.addBook
 * unless the book is already joined, and remembers the row and item. The addBookData observer then
 * marks that item joined and redraws its row.
 */
package com.fenvonix.student.ui.activity.booklist

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.AddBook2BookListAdapter
import com.fenvonix.student.adapter.CourseTagAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.databinding.LayoutAddBook2BookListHeadBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 书单添加教材-课程推荐Fragment
 */
@AndroidEntryPoint
class AddBookByCourseFragment : Hilt_AddBookByCourseFragment<FragmentRecycleListBinding>() {

    companion object{
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        @JvmStatic
        fun newInstance(): AddBookByCourseFragment = AddBookByCourseFragment()
    }

    /**选中的课程位置*/
    private var selectCoursePos = 0
    /**
     * Row index of the add request in flight; -1 means none is pending, and the addBookData
     * observer ignores successes while it is -1.
     */
    private var addBookPos = -1
    /**
     * The tapped item itself, kept so the observer can find its row again after the list is
     * replaced.
     */
    private var addBookItem: BookItemBean? = null

    private val adapter:AddBook2BookListAdapter by lazy {
        AddBook2BookListAdapter().apply {
            // Registering the operation button's id routes its taps to the child click listener
            // below instead of the row click.
            addChildClickViewIds(R.id.tvOperation)
            // A row tap opens the book detail by ISBN, passing the list position along.
            setOnItemClickListener { adapter, view, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "",
                    "2",
                    "书单添加教材-课程推荐",
                    position
                )
            }
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.tvOperation->{
                        // A joinStake of 1 marks a book already in the list, so the tap stops here
                        // with a toast and sends no request.
                        if(getItem(position).joinStake == 1){
                            toast("请勿重复添加哦!")
                            return@setOnItemChildClickListener
                        }
                        // Position and item are stored before the request so the result, which
                        // arrives later through addBookData, can update the right row.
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
    }

    /**
     * Scoped to the activity, so this fragment observes the same courseData and addBookData as the
     * activity and any other fragment using it.
     */
    private val vm: AddBook2BookListViewModel by activityViewModels()

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = adapter
    }

    override fun startObserve() {
        // Each success reloads the screen for the course at selectCoursePos; if the second tag
        // (position 1) was picked, the reload shows data[1]'s books again.
        vm.courseData.observe(this@AddBookByCourseFragment, Observer {
            it.success?.let {
                // Without clearing first, every emission would stack another header above the
                // list.
                adapter.removeAllHeaderView()
                addHeadView(it.courseList)
                adapter.setNewInstance(it.data[selectCoursePos].bookList as MutableList<BookItemBean>)
            }
        })

        vm.addBookData.observe(this) {
            it.success?.let {
                if(addBookPos >=0){
                    // Setting the flag on the item makes a second tap on it hit the duplicate
                    // guard.
                    addBookItem?.joinStake = 1
                    // The shown list may have changed since the tap, so the row is looked up again.
                    addBookPos = adapter.data.indexOfFirst { it === addBookItem }
                    // Setting the row to its own item makes the adapter rebind it, so the joined
                    // state is drawn.
                    if (addBookPos>=0) adapter.setData(addBookPos,adapter.data[addBookPos])
                    // Clearing both fields means a later success with no pending tap leaves the
                    // list alone.
                    addBookItem = null
                    addBookPos = -1
                }
            }
            // Each error message is checked separately and shown as a toast.
            it.errorMsg?.let { errorMsg -> toast(errorMsg) }
            it.tipErrorMsg?.let { errorMsg -> toast(errorMsg) }
        }


    }

    private fun addHeadView(list:List<String>){
        // Inflated against rvList without attaching, so it gets the list's layout params and is
        // attached only by addHeaderView at the end.
        val headBinding: LayoutAddBook2BookListHeadBinding = LayoutAddBook2BookListHeadBinding.bind(LayoutInflater.from(currentContext).inflate(R.layout.layout_add_book_2_book_list_head,binding.rvList,false))

        //课程列表
        if(list.isNotEmpty()){
            // The link covers the three characters after the first full stop: for "A。去调整授课课程" the
            // full stop is at index 1, so the spans cover indices 2 to 4, "去调整".
            val string = CxBusinessUtils.appendUserCourseName(list)+"。去调整授课课程"
            val span = SpannableString(string).apply {
                setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {

                        // A transparent highlight keeps the tapped link from showing a selection
                        // background after the click.
                        headBinding.tvHint.highlightColor = ContextCompat.getColor(
                            currentContext,
                            android.R.color.transparent
                        )
                        currentContext.sgsClick()
                    }

                    // Draws the link text grey without an underline, replacing ClickableSpan's
                    // default link look.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                        ds.isUnderlineText = false
                    }
                }, string.indexOf("。")+1, string.indexOf("。")+4, 18)
                setSpan(object : UnderlineSpan(){
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = currentContext.getColor(R.color.app_color_main_theme)
                        ds.isUnderlineText = false
                    }
                }, string.indexOf("。")+1,string.indexOf("。")+4, 18)
            }
            headBinding.tvHint.text = span
            headBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()

            //多课程显示并设置点击事件
            if(list.size>1){
                val tagAdapter = CourseTagAdapter()
                tagAdapter.setOnItemClickListener { _, view, position ->
                    tagAdapter.setSelectPso(position)
                    selectCoursePos = position
                    // Swaps the list to the tapped course's books from the latest courseData value
                    // and stores the position for later reloads.
                    adapter.setNewInstance(vm.courseData.value?.success?.data?.get(position)?.bookList as MutableList<BookItemBean>)
                }
                tagAdapter.addData(list)
                // Re-marks the stored course after the header is rebuilt on a reload.
                tagAdapter.setSelectPso(selectCoursePos)
                headBinding.rvCourseTag.adapter = tagAdapter
                headBinding.rvCourseTag.isVisible(true)
            }else{
                headBinding.rvCourseTag.isVisible(false)
            }
        }else{
            // With no courses, the link covers the three characters after the first full-width
            // comma, "去完善".
            val string = "暂未获取到您的课程，去完善授课信息，以下数据为悦读堂推荐教材"

            val span = SpannableString(string).apply {
                setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {

                        headBinding.tvHint.highlightColor = ContextCompat.getColor(currentContext, android.R.color.transparent)

                        currentContext.sgsClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(currentContext, R.color.black_99)
                        ds.isUnderlineText = false
                    }
                }, string.indexOf("，")+1, string.indexOf("，")+4, 18)
                setSpan(object : UnderlineSpan(){
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = currentContext.getColor(R.color.app_color_main_theme)
                        ds.isUnderlineText = false
                    }
                }, string.indexOf("，")+1,string.indexOf("，")+4, 18)
            }
            headBinding.tvHint.text = span
            headBinding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        }
        adapter.addHeaderView(headBinding.root)

    }
}
