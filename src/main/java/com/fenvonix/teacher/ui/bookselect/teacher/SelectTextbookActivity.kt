/*
 * Shows a course teacher's textbook catalogue as a paged list under five category tabs and lets
 * the teacher pick a book for the course. Tab clicks, pull-to-refresh and load-more all go through
 * loadData, and the bookListData observer uses the shared page counter to decide whether to
 * replace or append rows. Choosing a book runs a server check, then optional new-version and
 * usage-type dialogs, then selectBook. Refusals with codes 405, 407, 408 or 409 can be confirmed,
 * which sets an override flag and resubmits the same pending book. ISBNs of rows seen on screen
 * are collected while scrolling and reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySelectTextbookBinding
import com.fenvonix.teacher.adapter.SelectTextbookClassifyAdapter
import com.fenvonix.teacher.adapter.SelectTextbookResAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.bookselect.perfectinfo.PerfectBookInfoActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.color_red
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.core.ui.R as CoreR
import com.drarero.model.BookSelectBookItemBean
import com.drarero.model.CommonCodeTabIntSelectBean
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.application
import com.dylanc.longan.intentExtras
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 描述	:选教材列表页面
 */
@AndroidEntryPoint
@PageName("选教材")
class SelectTextbookActivity : Hilt_SelectTextbookActivity<ActivitySelectTextbookBinding>() {

    companion object {
        /**
         * Extra key shared by startAct, which writes the id, and the intentExtras delegate below,
         * which reads it.
         */
        private const val COURSE_TEACHER_ID = "course_teacher_id"
        /**
         * Sent as the first argument of the exposure report in onDestroy.
         */
        private const val REF_ACTION_NAME = "jcxy-xytj"
        /**
         * @param courseTeacherId 课程id
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String) {
            val intent = Intent(context, SelectTextbookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent. The same value goes into every list,
     * check and select request and into the screens opened from here.
     */
    private val courseTeacherId by intentExtras(COURSE_TEACHER_ID, "")

    private val vm: SelectTextbookViewModel by viewModels()

    /**
     * Collects ISBNs of rows that have been on screen. Being a set, it keeps a book scrolled past
     * several times only once, and the linked order keeps the order in which books first appeared.
     */
    private val visibleBookIsbnSet = LinkedHashSet<String>()

    /**
     * Injected by Hilt and used only in onDestroy to send the exposure report.
     */
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     *  1.年
     *  3.优秀
     *  4.新形态
     *  5.新版
     *  2.推荐
     */
    private var page = 1
    /**
     * Category code sent as "status" in loadData. It takes the code of the tapped tab (1, 3, 4, 5
     * or 2 in the tab list below), and its start value 1 matches the tab that is preselected.
     */
    private var classifyId = 1
        //是否启用类型
        private var ensureType = 0

    //是否指定年
    private var ensureYear = -1

    //是否为更新版
    private var ensureBookNew = 0

    //启用检查权限过滤
    private var filterCheckAuth = 0
    //当前用户是否只有学生用此教材，如果是就不需要弹窗选择类型
    private var currentUserSchoolOnlyStudentUseBook=0
    /**
     * Usage type sent as "type" by selectBook. It keeps the last chosen value, so a resubmission
     * after a confirmed refusal reuses the type picked for that attempt.
     */
    private var bookType:Int=0

    /**
     * Tab list built on first access; only the first entry starts selected, in step with
     * classifyId = 1.
     */
    private val classifyAdapter by lazy {
        SelectTextbookClassifyAdapter().apply {
            setNewInstance(
                mutableListOf<CommonCodeTabIntSelectBean>().apply {
                    add(CommonCodeTabIntSelectBean("历年", 1, true))
                    add(CommonCodeTabIntSelectBean("优秀", 3))
                    add(CommonCodeTabIntSelectBean("新形态", 4))
                    add(CommonCodeTabIntSelectBean("新版", 5))
                    add(CommonCodeTabIntSelectBean("推荐", 2))
                }
            )
            setOnItemClickListener{_,_,pos->
                val item= getItem(pos)
                // Tapping the tab that is already selected does nothing, so the list is not
                // reloaded.
                if (item.selectStatus){
                    return@setOnItemClickListener
                }
                // Selection moves by marking the new entry and clearing the one at selectPos. Both
                // rows are redrawn, and selectPos is updated so the next tap clears the right tab.
                getItem(pos).selectStatus=true
                getItem(selectPos).selectStatus=false
                notifyItemChanged(pos)
                notifyItemChanged(selectPos)
                selectPos=pos
                binding.classifyRecycler.scrollToPosition(pos)
                classifyId=item.code
                // A new category starts from page 1; the old rows stay visible until the page-1
                // response replaces them through setNewInstance.
                page=1
                binding.textbookRecycle.scrollToPosition(0)
                loadData()
            }
        }
    }


    private var pendingSelectBook: BookSelectBookItemBean? = null

    //记录点击选择教材的书本position
    private var chooseSelectBookPos=-1

    /**
     * Book rows: the select button starts the selection chain, the AI and digital-resource buttons
     * open web pages, and a tap elsewhere on the row opens the book detail.
     */
    private val bookAdapter by lazy {
        SelectTextbookResAdapter().apply {
            addChildClickViewIds(R.id.tvSelect,R.id.llAiInterpretation,R.id.tvLinkRes)
            setOnItemChildClickListener{_,view,position->
                val item=getItem(position)
                when(view.id){
                    R.id.tvSelect->{
                        checkNeedCompleteBook(position)
                    }
                    R.id.llAiInterpretation->{
                        WebPageActivity.startActivity(context, "AI解读",
                            AppSkipUrlUtil.getBookAiInterpretationUrl(item.bookId, item.bookName),true,false)
                    }
                    R.id.tvLinkRes->{
                        // Only a linkResStatus of 1 opens the resource page; any other value shows
                        // a toast instead.
                        if(item.linkResStatus==1){
                            WebPageActivity.startActivity(context,"数字资源", AppSkipUrlUtil.getBookLinkDigitalRes(item.bookId),true,false)
                        }else{
                            toast("当前教材暂无数字资源")
                        }
                    }
                }
            }
            setOnItemClickListener{_,_,position->
                getItem(position).apply {
                    // The detail screen gets a 1-based rank, so the first row passes 1.
                    BookDetailActivity.start4TeacherSelectBook(context, bookId, isbn, courseTeacherId, position + 1)
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选教材"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar
            .addRightImageButton(CoreR.mipmap.ic_search,R.id.top_bar_right_more2)
            .setOnClickListener { SelectTextbookSearchActivity.startAct(context,courseTeacherId) }
        // The sort panel's height is half the screen width; for a 1080-pixel-wide screen that is
        // 540 pixels.
        binding.sortLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (application.resources.displayMetrics.widthPixels * 0.5).toInt()
        )
        // Refresh restarts from page 1, while load more asks for whatever page the counter already
        // holds after the last success.
        binding.refreshLayout.setOnRefreshListener { page =1; loadData() }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.classifyRecycler.adapter = classifyAdapter
        binding.textbookRecycle.adapter=bookAdapter
        bookAdapter.setEmptyView(CoreR.layout.layout_no_data)
        // Any scroll records the rows now visible for the exposure report.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
        // Loads the first page of the default tab. The only-students check below runs alongside
        // it, and until that check answers, currentUserSchoolOnlyStudentUseBook stays 0, so the
        // type dialog is shown.
        loadData()
        //检查当前用户是否只有学生使用这本书 true时选书不用弹窗选择类型
        vm.getSchoolOnlyStudentUseBook(AppSettings.bookSelectDefaultParamMap)
    }

    override fun startObserve() {
        vm.bookListData.observe(this) { result ->
            result.success?.let {successData->
                if (page == 1) {
                    bookAdapter.setNewInstance(successData.list)
                    binding.refreshLayout.setNoMoreData(false)
                    if (successData.currentPage < successData.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                    } else binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    // Later pages are appended, and load more is finished only while the refresh
                    // layout is in its loading state.
                    if (binding.refreshLayout.state== RefreshState.Loading){
                        if (successData.currentPage < successData.pageCount) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    successData.list?.let { bookAdapter.addData(it) }
                }
                // page always points at the next page to ask for. Example: a first response with
                // currentPage 1 of pageCount 3 sets page to 2, so load more then requests page 2;
                // when page 3 of 3 arrives, load more ends with no more data.
                page++
                binding.textbookRecycle.post {
                    recordVisibleBookIsbns()
                }
            }
            // On a failed response both refresh and load more are ended as failed. page is not
            // advanced, so a retry asks for the same page.
            if (result.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            result.tipErrorMsg
            result.errorWithCode
        }
        // Result of selectBook. An error field of 200 means the book was selected: the override
        // flags are reset, and needEvaluateStatus then picks a success dialog, the review screen
        // or a toast.
        vm.selectCurrentBookData.observe(this){result->
            result.success?.let {successData->
                when(successData.error){
                    200->{
                        resetPageVar()
                        //判断是否需要评价教材
                        when(successData.needEvaluateStatus){
                            1->{
                                MultipleChoiceDialog(context)
                                    .setLeftText("继续选用")
                                    .setRightText("查看详情")
                                    .setContentText("教材选用成功")
                                    .setOnRightClick {d->
                                        d.dismiss()
                                        // Opens the course's book details with startAndClearTop;
                                        // the left button has no handler here.
                                        BookSelectCourseDetailsActivity.startAndClearTop(context,courseTeacherId)
                                    }
                                    .show()
                                clearPendingSelectBook()
                            }
                            2->{
                                // Runs only if the pending book is still known; once it has been
                                // cleared, status 2 does nothing.
                                getPendingSelectBook()?.let {successData.run {
                                    //跳转书评页
                                    BookEvaluateActivity.start(context,it.bookId,it.isbn,
                                        courseTeacherId,successData.courseBookId,1)
                                    clearPendingSelectBook()
                                } }
                            }
                            else->{
                                toast(successData.message)
                                clearPendingSelectBook()
                            }
                        }
                    }
                    // Confirmable refusals keep the pending book, so a confirmation in the dialog
                    // can resubmit it.
                    405,407,408,409->{
                        showSelectBookTipDialog(successData.error,successData.message)
                    }
                    else->{
                        // Any other refusal ends the attempt: the pending book is dropped and the
                        // server message is shown.
                        clearPendingSelectBook()
                        TipKnowDialog(context)
                            .setTipContent(successData.message)
                            .show()
                    }
                }
            }
            // A plain error message also ends the attempt and clears the pending book.
            result.tipErrorMsg?.let {
                clearPendingSelectBook()
                TipKnowDialog(context)
                    .setTipContent(it)
                    .show()
            }
            // Coded errors use the same confirmable codes as the success body. For any other code
            // the pending book is kept, and the message is shown only when there is one.
            result.errorWithCode?.let {errorData->
                when(errorData.code){
                    405,407,408,409->{
                        showSelectBookTipDialog(errorData.code,errorData.msg!!)
                    }
                    else->{
                        errorData.msg?.let {
                            TipKnowDialog(context)
                                .setTipContent(it)
                                .show()
                        }
                    }
                }
            }
        }
        // Stores the server's flag. If the request fails, the value keeps its start value 0 and
        // the type dialog is shown.
        vm.userSchoolOnlyStudentUseBookData.observe(this){
            it.success?.let {successData->
                currentUserSchoolOnlyStudentUseBook=successData.result
            }
            it.tipErrorMsg
            it.errorWithCode
        }
        // Result of checkNeedCompleteBook, the first step after tapping the select button.
        vm.checkNeedCompleteBookResultData.observe(this){result->
            //获取选中的书的信息
            result.success?.let {
                getPendingSelectBook()?.let {bookData->
                    //needReplenishInfoStatus为2时跳转完善教材信息页面
                    if (it.needReplenishInfoStatus==2){
                        PerfectBookInfoActivity.startAct(
                            context,
                            courseTeacherId,
                            bookData.bookId,   //图书id
                            bookData.bookName, //书名
                            bookData.isbn      //ISBN码
                        )
                        clearPendingSelectBook()
                        return@let
                    }
                    //当前教材如果有新版本ISBN，弹窗提示
                    if (bookData.bookNewIsbn.isNotNullOrEmpty()){
                        showLookNewVersionBookDialog(bookData)
                    }else{
                        //弹窗选择选用类型
                        showSelectBookTypeDialog()
                    }
                }
            }
            // On error only a toast is shown; the pending book stays set until the next tap on a
            // select button replaces it.
            result.tipErrorMsg?.let {
                toast(it)
            }
            result.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    /**
     * Puts the override flags back to their defaults: ensureYear to -1 and the others to 0. Each
     * flag is only ever set to 1 in showSelectBookTipDialog, so checking for 1 covers every set
     * value. Called before a new check, after a successful selection and when a refusal dialog is
     * cancelled.
     */
    private fun resetPageVar() {
        if (ensureYear==1){
            ensureYear=-1
        }
        if (ensureBookNew==1){
            ensureBookNew=0
        }
        if (ensureType==1){
            ensureType=0
        }
        if (filterCheckAuth==1){
            filterCheckAuth=0
        }
    }

    /**
     * Returns the cached pending book, or else reads the row at chooseSelectBookPos and caches it.
     * With no cached book and a negative position it returns null, and then selectBook and the
     * status-2 branch do nothing.
     */
    private fun getPendingSelectBook(): BookSelectBookItemBean? {
        pendingSelectBook?.let { return it }
        if (chooseSelectBookPos < 0) {
            return null
        }
        return bookAdapter.getItemOrNull(chooseSelectBookPos)?.also {
            pendingSelectBook = it
        }
    }

    /**
     * Clears both the cached book and the position, so the fallback lookup in getPendingSelectBook
     * cannot bring it back.
     */
    private fun clearPendingSelectBook() {
        chooseSelectBookPos = -1
        pendingSelectBook = null
    }

    /**
     * Builds the list request. The plus operator merges in AppSettings.bookSelectDefaultParamMap,
     * and on a shared key the default map's value wins.
     */
    private fun loadData(){
        vm.getSelectBookData(
            hashMapOf<String, Any>().apply {
                put("token", "token")
                put("page", page)
                put("course_teacher_id", courseTeacherId)
                put("status",classifyId)
            }+AppSettings.bookSelectDefaultParamMap
        )
    }

    /**
     * Sends the pending book with the chosen type and the four override flags; if there is no
     * pending book, nothing is sent.
     */
    private fun selectBook(){
        val selectedBook = getPendingSelectBook() ?: return
        vm.selectCurrentBook(
            hashMapOf<String, Any>().apply {
                put("token", "1")
                put("course_teacher_id", courseTeacherId)
                put("book_id", selectedBook.bookId.toString())
                put("type", bookType)
                put("ensure_type", ensureType)
                put("ensure_year", ensureYear)
                put("ensure_book_new", ensureBookNew)
                put("filter_check_auth", filterCheckAuth)
            }+AppSettings.bookSelectDefaultParamMap
        )
    }

    //选书错误提示
    private fun showSelectBookTipDialog(errorCode:Int,errorMessage:String){
        // Shows the message of a refused selection. The left button dismisses the dialog and
        // resets the override flags; the right button confirms and resubmits as described below.
        MultipleChoiceDialog(context)
            .setContentText(errorMessage)
            .setOnLeftClick {
                it.dismiss()
                resetPageVar()
            }
            .setOnRightClick {
                it.dismiss()
                // Each confirmable code sets its own override flag to 1 and resubmits the same
                // book. Flags already set stay set, so a second refusal with another code adds to
                // the earlier overrides. All of them are dropped by resetPageVar, on success, when
                // the user cancels or when another book is chosen.
                when(errorCode){
                    405->{
                        ensureYear=1
                        selectBook()
                    }
                    407->{
                        ensureType=1
                        selectBook()
                    }
                    408->{
                        ensureBookNew=1
                        selectBook()
                    }
                    409->{
                        filterCheckAuth=1
                        selectBook()
                    }
                    else->{
                        toast("选书错误原因失败,请联系管理员")
                    }
                }
            }
            .show()
    }

    //提示当前教材已有新版
    private fun showLookNewVersionBookDialog(item:BookSelectBookItemBean){
        // Offered only when the pending book has a new ISBN. Continuing leads to the usage-type
        // step for the current book. Viewing opens the detail screen for the new ISBN with rank 0
        // and leaves the pending book set.
        MultipleChoiceDialog(context)
            .setTipTitleText("提示")
            .setContentText("当前教材已有新版,新版ISBN为:${item.bookNewIsbn}")
            .setLeftText("继续选用")
            .setRightText("查看新版教材")
            .setLeftColor(color_main_color_blue)
            .setRightColor(color_red)
            .setOnLeftClick { d->
                d.dismiss()
                showSelectBookTypeDialog()
            }
            .setOnRightClick {d->
                d.dismiss()
                item.run {
                    BookDetailActivity.start4TeacherSelectBook(context,bookId,bookNewIsbn!!,courseTeacherId,0)
                }
            }
            .show()
    }

    /**
     * When the school has only students using the book (value 1), type 1 is chosen without a
     * dialog; otherwise the dialog's submitted value becomes bookType. Either way selectBook runs
     * next.
     */
    private fun showSelectBookTypeDialog(){
        if (currentUserSchoolOnlyStudentUseBook==1){
            //设置用于教学
            bookType=1
            selectBook()
        }else{
            SelectBookTypeDialog(context)
                .setOnSubmitClick {value->
                    val bookType=value as Int
                    this.bookType=bookType
                    selectBook()
                }
                .show()
        }
    }

    //检查当前教材是否需要完善信息--点击选中先检查是否需要完善信息
    private fun checkNeedCompleteBook(pos:Int){
        // A position with no row is ignored. Otherwise the book becomes the pending selection and
        // earlier override flags are cleared, so overrides confirmed for one book never carry over
        // to the next.
        val item = bookAdapter.getItemOrNull(pos) ?: return
        chooseSelectBookPos=pos
        pendingSelectBook = item
        resetPageVar()
        vm.checkNeedCompleteBook(
            mapOf(
                "course_teacher_id" to courseTeacherId,
                "ISBN" to item.isbn,
                "book_id" to item.bookId
            )
        )
    }

    /**
     * 记录当前屏幕可见教材的ISBN，用于曝光统计
     */
    private fun recordVisibleBookIsbns() {
        // Works only with a LinearLayoutManager; any other layout manager leaves the set
        // unchanged.
        val layoutManager = binding.textbookRecycle.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // An empty or not yet laid-out list reports NO_POSITION, so nothing is recorded.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION ||
            lastVisibleItemPosition == RecyclerView.NO_POSITION ||
            firstVisibleItemPosition > lastVisibleItemPosition
        ) {
            return
        }

        // Positions with no row or a blank ISBN are skipped. Example: with rows 0 to 3 visible and
        // row 2 blank, three ISBNs are added, and scrolling back over them later adds nothing.
        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            val isbn = bookAdapter.getItemOrNull(position)?.isbn?.takeIf { it.isNotBlank() } ?: continue
            visibleBookIsbnSet.add(isbn)
        }
    }

    /**
     * Sends every collected ISBN in one report when the screen is destroyed, and skips the call
     * when none were seen. A configuration change also destroys the activity, so each instance
     * reports its own set.
     */
    override fun onDestroy() {
        val isbnList = visibleBookIsbnSet.toList()
        if (isbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbnList)
        }
        super.onDestroy()
    }

}
