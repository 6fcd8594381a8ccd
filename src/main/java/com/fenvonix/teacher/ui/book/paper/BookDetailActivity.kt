/*
 * Shows the details of one textbook and the actions a teacher can take on it, for a paper book
 * (link type 1) or a digital book (link type 3). The companion starters pack the link type, ISBN,
 * book id and caller context into extras, which the delegated properties read back. mOnCreate sets
 * up the menus and the tab pager and requests the detail. startObserve turns each view-model
 * result into UI and into fields such as list, bookId and the sample-book and resource flags. The
 * click handlers read those fields later, so most actions do nothing or show a hint until a detail
 * response has arrived.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.enums.BookSourceType
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookDetailActivity
import com.fenvonix.teacher.ui.bookselect.teacher.AddBook2SelectCourseActivity
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsActivity
import com.fenvonix.teacher.ui.common.CxgResourceCommentFragment
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.fenvonix.teacher.util.DownloadUtil
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.fenvonix.teacher.widget.dialog.ShowSgsTipDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.setDrawableTint
import com.drarero.base.ext.setTopDrawable
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.base.ext.visibleOrInVisible
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.BookDetailsListBean
import com.drarero.model.BookDetailsParentBean
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.hjq.gson.factory.GsonFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Besides showing the page, the activity acts as a dialog dismiss listener: onDismiss looks up the
 * book-list dialog by its tag and adds the book to the list chosen there.
 */
@PageName("教材详情")
@AndroidEntryPoint
class BookDetailActivity : Hilt_BookDetailActivity<ActivityBookDetailBinding>(),
    DialogInterface.OnDismissListener {
    /**
     * Keys shared by the starters and the intentExtras delegates below. A starter that writes a
     * different key leaves the delegate on its default value. KET_BOOT_TYPE carries the link type:
     * 1 from the general and teacher starters, 3 from the digital starter.
     */
    companion object {
        private const val FORMAT_UNKNOWN = "unknown"
        private const val KET_BOOT_TYPE = "keyBookType"
        private const val KEY_BOOK_ID = "keyBookId"
        private const val KEY_COURSE_TEACHER_ID = "keyCourseTeacherId"
        private const val LAST_ACT_NAME = "lastActName"
        private const val LAST_ACT_POS = "lastActPos"
        private const val LINK_UUID = "link_uuid"
        /**
         * Action name reported with every book exposure sent by sendBookExposureData.
         */
        private const val REF_ACTION_NAME = "js-jcxq"
        private const val START_TYPE = "start_type"

        @JvmStatic
        fun start4DigitalBook(context: Context, isbn: String, bookId: Int) {
            val intent = Intent(context, BookDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_BOOK_ID, bookId)
            bundle.putString(LINK_UUID, isbn)
            bundle.putInt(START_TYPE, 2)
            bundle.putInt(KET_BOOT_TYPE, 3)
            bundle.putString(LAST_ACT_NAME, "更多数字教材")
            bundle.putInt(LAST_ACT_POS, 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Overload for callers without a book id; it passes 0 as the book id. startType must be a
         * decimal integer string, because toInt throws NumberFormatException for anything else.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            isbn: String,
            startType: String,
            lastActName: String,
            lastActPos: Int
        ) {
            startActivity(context, isbn, startType, lastActName, lastActPos, 0)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            isbn: String,
            startType: String,
            lastActName: String,
            lastActPos: Int,
            bookId: Int
        ) {
            val intent = Intent(context, BookDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_BOOK_ID, bookId)
            bundle.putString(LINK_UUID, isbn)
            bundle.putInt(START_TYPE, startType.toInt())
            bundle.putString(LAST_ACT_NAME, lastActName)
            bundle.putInt(LAST_ACT_POS, lastActPos)
            bundle.putInt(KET_BOOT_TYPE, 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Entry used while a teacher picks a book for a course. Start type 1 leaves only the
         * select button in the paper menu. courseTeacherId is sent with the selection request and
         * used to open the course details after a successful selection.
         */
        @JvmStatic
        fun start4TeacherSelectBook(
            context: Context,
            bookId: Int,
            isbn: String,
            courseTeacherId: String,
            lastActPos: Int
        ) {
            val intent = Intent(context, BookDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(LINK_UUID, isbn)
            bundle.putInt(KEY_BOOK_ID, bookId)
            bundle.putInt(START_TYPE, 1)
            bundle.putString(LAST_ACT_NAME, "教师教材选用添加教材页面")
            bundle.putString(KEY_COURSE_TEACHER_ID, courseTeacherId)
            bundle.putInt(LAST_ACT_POS, lastActPos)
            bundle.putInt(KET_BOOT_TYPE, 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: BookDetailsViewModel by viewModels()

    /**
     * Order sets the tab positions used by setTabItemSelect: 0 brief, 1 catalog, 2 comments. The
     * comment tab is added only for paper books.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val bookDetailBriefFragment = BookDetailBriefFragment.newInstance()
    private val bookDetailCatalogFragment = BookDetailCatalogFragment.newInstance()

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     * ISBN as passed in, defaulting to empty. currentBookIsbn starts as a copy and can later move
     * to a newer edition, while this value stays fixed and is still used by the comment tab and
     * the share link.
     */
    private val isbn: String by intentExtras(LINK_UUID, "")

    //打开教材的主键ID
    private val openBookId: Int by intentExtras(KEY_BOOK_ID, 0)
    /**
     * When the extras are missing, the link type falls back to 1 (paper) and the start type to 2
     * (not teacher selection).
     */
    private val bookType: Int by intentExtras(KET_BOOT_TYPE, 1)
    private val startType: Int by intentExtras(START_TYPE, 2)
    private val lastActName: String by intentExtras(LAST_ACT_NAME, "")
    private val lastActPos: Int by intentExtras(LAST_ACT_POS, 0)
    private val courseTeacherId: String by intentExtras(KEY_COURSE_TEACHER_ID, "")
    /**
     * The fields from here down to the ensure flags are filled from the detail response, mostly in
     * setPaperBookInfo. The click handlers read them, so their values reflect the latest loaded
     * detail.
     */
    private var supportResLinkUrl: String? = null
    private var resType = 0
    private var supportResLinkPressName: String? = null
    private var pressId: String? = null
    private var newBookIsbn: String? = null
    /**
     * Stays null until the first successful detail response. Share, buy, add-to-list and selection
     * all return early on null.
     */
    private var list: BookDetailsListBean? = null
    /**
     * A value of 1 means a sample book is available. applyStyleBookFlag then picks detail page
     * (1), message (2) or apply page (other).
     */
    private var hasStyleBookFlag = 0
    private var applyStyleBookFlag = 0
    private var addStyleBookMsg: String? = null
    private var applySupportResStake = 0
    /**
     * Server book id, 0 until loaded. Collecting is skipped while it is 0.
     */
    private var bookId = 0
    private var addBook2BookListDialogFragment: AddBook2BookListDialogFragment? = null
    private var currentBookIsbn = ""
    /**
     * When the server reports 1, selection skips the usage-type dialog and submits type 1
     * directly. Any error leaves it at 0.
     */
    private var currentUserSchoolOnlyStudentUseBook = 0

    private var readingChapterUrl = ""
    private var readingChapterFlag = 0
    /**
     * Becomes 2 when the response flags the book as digital. It is never reset on reload.
     */
    private var currentBookType = 1
    private var currentDigitalBookUniqCode = ""
    /**
     * Defaults to 1, which selectCurrentBook treats as selection not enabled, until the switch
     * request returns a value.
     */
    private var teacherSwitch = 1

    /**
     * Read from storage once on first access and then cached. The click handlers check
     * UserInfoManager on every click instead.
     */
    private val isLogin: Boolean by lazy {
        KVManager.getBoolean("login_state", false)
    }

    /**
     * Confirmations sent with a selection request. showSelectBookTipDialog sets each one to 1
     * after the matching error code, and resetPageVar puts them back after a successful selection
     * (ensureYear back to -1).
     */
    private var ensureType = 0
    private var ensureYear = -1
    private var ensureBookNew = 0
    private var filterCheckAuth = 0

    /**
     * Fragments must all be added before the adapter is built. The page limit equals the fragment
     * count (2 or 3), so every tab stays created.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        currentBookIsbn = isbn
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        fragments.add(bookDetailBriefFragment)
        fragments.add(bookDetailCatalogFragment)
        // The digital entry shows the digital menus and has no comment tab or share button.
        // setBookInfo can switch a paper entry to this layout later, once the response marks the
        // book as digital.
        if (bookType == 3) {
            binding.clDigitalBottomMenu.isVisible(true)
            binding.clDigitalMenu.isVisible(true)
            binding.clPaperMenu.isVisible(false)
            binding.clPaperBookBottomMenu.isVisible(false)
            //没有评论
            binding.rlBookDetailEvaluate.visibleOrInVisible(false)
        } else {
            // A share tap is ignored until the detail has loaded, because showShareDialog needs
            // the book name from list.
            binding.topBar.addRightTextView(R.id.top_bar_right_share, "分享")
                .setOnClickListener {
                    if (list == null) return@setOnClickListener
                    showShareDialog()
                }
            //纸质教材逻辑
            binding.clDigitalBottomMenu.isVisible(false)
            binding.clDigitalBottomMenu.isVisible(false)
            binding.clPaperMenu.isVisible(true)
            binding.clPaperBookBottomMenu.isVisible(true)

            // In teacher-selection mode, only the select button remains in the paper menu.
            if (startType == 1) {
                //教师选用教材时隐藏其他按钮
                binding.groupPaperBookMenu.isVisible(false)
            } else {
                binding.tvSelectCurrentBook.isVisible(false)
                binding.groupPaperBookMenu.isVisible(true)
            }
            //评论
            fragments.add(CxgResourceCommentFragment.newInstance(1, isbn))

            // Decides whether the choose button is visible and, if it is, fetches the switch that
            // selectCurrentBook checks.
            checkTeacherSwitch()
        }
        binding.vpBookDetail.adapter = FragmentPagerAdapter(this, fragments)
        binding.vpBookDetail.offscreenPageLimit = fragments.size
        // Keeps the tab header styling in step when the user swipes pages instead of tapping a
        // header.
        binding.vpBookDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabItemSelect(position)
            }
        })
        initClick()
        // The detail and the school-only flag are requested independently, and their results can
        // arrive in either order.
        loadBookDetail()
        vm.getSchoolOnlyStudentUseBook(AppSettings.bookSelectDefaultParamMap)
    }

    override fun startObserve() {
        // Every result object may carry success, tipErrorMsg or errorWithCode, and each present
        // part is handled. The exposure is sent after every successful load, including reloads
        // from onRestart and from a switch to the new edition.
        vm.bookDetailsData.observe(this) {
            it.success?.let {
                setBookInfo(it)
                sendBookExposureData()
            }
            it.tipErrorMsg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it).setShowCloseIcon(true)
                    .show()
            }
            it.errorWithCode?.msg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it).setActionText("知道了")
                    .setShowCloseIcon(true).show()
            }
        }
        vm.teacherSwitchData.observe(this) {
            it.success?.let {
                teacherSwitch = it.result
            }
        }
        // Even a successful response carries a business code in its error field. Codes 405, 407,
        // 408 and 409 ask the user to confirm and retry. Code 200 means the book was selected. Any
        // other code shows the server message. The same four codes are also accepted through
        // errorWithCode.
        vm.selectCurrentBookData.observe(this) {
            it.success?.let {
                when(it.error) {
                    405, 407, 408, 409 -> showSelectBookTipDialog(it.error, it.message)
                    200 -> {
                        // Clears the confirmation flags before the next selection, so a later
                        // attempt starts without earlier confirmations.
                        resetPageVar()
                        MultipleChoiceDialog(context).setContentText("教材选用成功")
                            .setLeftText("返回").setRightText("查看详情").setOnLeftClick {
                                it.dismiss()
                                finish()
                            }.setOnRightClick {
                                it.dismiss()
                                BookSelectCourseDetailsActivity.startAndClearTop(
                                    context,
                                    courseTeacherId
                                )
                            }.show()
                    }
                    else -> {
                        TipKnowDialog(context).setTipTitle("提示").setTipContent(it.message)
                            .setActionText("知道了")
                            .setShowCloseIcon(true).show()
                    }
                }
            }
            it.tipErrorMsg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it).setShowCloseIcon(true)
                    .show()
            }
            it.errorWithCode?.let {
                if(it.code == 405 || it.code == 407 || it.code == 408 || it.code == 409){
                    showSelectBookTipDialog(it.code, it.msg!!)
                } else {
                    it.msg?.let {
                        TipKnowDialog(context).setTipTitle("提示").setTipContent(it)
                            .setActionText("知道了")
                            .setShowCloseIcon(true).show()
                    }
                }
            }
        }
        // A code of 200 in errorWithCode is also treated as a successful add.
        vm.addBook2BookListData.observe(this) {
            it.success?.let {
                toast("加入书单成功")
            }
            it.tipErrorMsg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it).setShowCloseIcon(true)
                    .show()
            }
            it.errorWithCode?.let {
                if (it.code == 200) {
                    toast("加入书单成功")
                } else {
                    it.msg?.let {
                        TipKnowDialog(context).setTipTitle("提示").setTipContent(it)
                            .setShowCloseIcon(true).show()
                    }
                }
            }
        }
        // A result of 1 means the book is now collected; any other value means collecting was
        // cancelled. The button icon is swapped to match.
        vm.collectResultData.observe(this) {
            it.success?.let {
                if (it.result == 1) {
                    toast("收藏成功")
                    binding.tvCollectionBook.setTopDrawable(com.drarero.core.ui.R.mipmap.ic_collect_select)
                } else {
                    toast("已取消")
                    binding.tvCollectionBook.setTopDrawable(com.drarero.core.ui.R.mipmap.ic_collect_normal)
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }

        // Answers the sample-book eligibility check started by checkPressCanIssueBook. Success, or
        // a code of 200, continues to pressCanSendBook; anything else shows the message.
        vm.pressReasonData.observe(this) {
            it.success?.let {
                pressCanSendBook()
            }
            it.tipErrorMsg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it)
                    .setActionText("知道了").setShowCloseIcon(true)
                    .setOnKnowClick { dialog -> dialog.dismiss() }.show()
            }
            it.errorWithCode?.let { error ->
                if (error.code == 200) {
                    pressCanSendBook()
                } else {
                    TipKnowDialog(context).setTipTitle("提示").setTipContent(error.msg!!)
                        .setActionText("知道了").setShowCloseIcon(true)
                        .setOnKnowClick { dialog -> dialog.dismiss() }.show()
                }
            }
        }

        // Any visible list dialog is closed first, so only one instance uses the tag that
        // onDismiss looks up. The lists reach the dialog as a JSON string.
        vm.userBookListData.observe(this) {
            it.success?.let {
                addBook2BookListDialogFragment?.let {
                    if (it.isVisible) {
                        addBook2BookListDialogFragment?.dismiss()
                    }
                }
                addBook2BookListDialogFragment =
                    AddBook2BookListDialogFragment.newInstance(GsonFactory.getSingletonGson()
                        .toJson(it.data))
                addBook2BookListDialogFragment?.show(supportFragmentManager, "bookListFragment")
            }
            it.tipErrorMsg?.let {
                TipKnowDialog(context).setTipTitle("提示").setTipContent(it)
                    .setActionText("知道了").setShowCloseIcon(true)
                    .setOnKnowClick { it.dismiss() }.show()
            }
            it.errorWithCode?.let {
                it.msg?.let {
                    TipKnowDialog(context).setTipTitle("提示").setTipContent(it)
                        .setActionText("知道了").setShowCloseIcon(true).show()
                }
            }
        }
        // Errors are ignored, so the flag keeps its last value (0 at start) and the usage-type
        // dialog is still shown.
        vm.userSchoolOnlyStudentUseBookData.observe(this) {
            it.success?.let {
                currentUserSchoolOnlyStudentUseBook = it.result
            }
            it.tipErrorMsg?.let {

            }
            it.errorWithCode?.let {

            }
        }
        // When a new book list is created elsewhere, the lists are fetched again, and the observer
        // above reopens the dialog with the fresh data.
        LiveDataBus.with("userAddBookListSuccess", String::class.java).observe(this) {
            loadUserBookList()
        }
    }

    private fun initClick() {
        // Header taps use the same positions as the fragments list.
        binding.rlBookDetailBrief.setOnClickListener {
            setTabItemSelect(0)
        }
        binding.rlBookDetailCatalog.setOnClickListener {
            setTabItemSelect(1)
        }
        binding.rlBookDetailEvaluate.setOnClickListener {
            setTabItemSelect(2)
        }
        // Uses bookId and the displayed title, so before the detail loads the link carries id 0
        // and the title currently shown.
        binding.llAiInterpretation.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                WebPageActivity.startActivity(
                    context,
                    "AI解读",
                    AppSkipUrlUtil.getBookAiInterpretationUrl(
                        bookId,
                        binding.tvBookName.text.toString()
                    ),
                    true,
                    false
                )
            } else {
                context.showLoginDialog()
            }

        }
        // A flag of 0 is ignored. An empty URL or an unrecognized format shows a hint. URLs ending
        // exactly in ".pdf" (case-sensitive, so ".PDF" does not match) open in the PDF reader
        // page. Any other recognized format goes to openSource.
        binding.tvBookSampleChapter.setOnClickListener {
            if (readingChapterFlag == 0) return@setOnClickListener
            if (readingChapterUrl.isEmpty()) {
                toast("当前教材样章没有链接,请联系管理员")
                return@setOnClickListener
            }
            val extension = FileUtils.parseFormat(readingChapterUrl)
            if (extension == FORMAT_UNKNOWN) {
                toast("当前教材样章暂不支持预览")
            } else if (readingChapterUrl.endsWith(".pdf")) {
                val url = AppSkipUrlUtil.getCxgPDFReaderUrl(readingChapterUrl)
                WebPageActivity.startActivity(this, "文件预览", url, false, false)
            } else openSource(readingChapterUrl)
        }
        // The eligibility answer arrives asynchronously through pressReasonData, which then picks
        // the next page.
        binding.tvApplyStyleBook.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (currentBookIsbn.isEmpty()) {
                    toast("当前教材不支持申请样书")
                    return@setOnClickListener
                }
                if (hasStyleBookFlag == 1) checkPressCanIssueBook() else toast("暂无样书可供申请")
            } else {
                context.showLoginDialog()
            }
        }
        // Certification state decides first; see applySupportRes.
        binding.tvBookSupportingSource.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                applySupportRes()
            } else {
                context.showLoginDialog()
            }
        }
        binding.tvSelectCurrentBook.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                selectCurrentBook()
            } else {
                context.showLoginDialog()
            }
        }
        // Does nothing unless the detail has loaded and reports digital resources as available.
        binding.tvDigitalLinkRes.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (list != null && list!!.digitalLinkResStatus == 1) {
                    WebPageActivity.startActivity(
                        context,
                        "数字资源",
                        AppSkipUrlUtil.getBookLinkDigitalRes(bookId),
                        true,
                        false
                    )
                }
            } else {
                context.showLoginDialog()
            }
        }
        // Same behaviour as the select button; only the button shown differs with the start mode.
        binding.tvChooseBook.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                selectCurrentBook()
            } else {
                context.showLoginDialog()
            }
        }
        // Only sends the request once a detail has supplied a non-zero bookId.
        binding.tvCollectionBook.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (bookId != 0) {
                    collectCurrentBook()
                }
            } else {
                context.showLoginDialog()
            }
        }
        binding.tvBuyPaperBook.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (list == null) return@setOnClickListener
                CxPayActivity.startWithGoodsId(context, list!!.goodsId)
            } else {
                context.showLoginDialog()
            }
        }
        // The dialog is not shown here. loadUserBookList fetches the lists, and the
        // userBookListData observer opens the dialog.
        binding.tvAdd2BookList.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (currentBookIsbn.isEmpty()) {
                    toast("当前教材不支持加入书单")
                    return@setOnClickListener
                }
                addBook2BookListDialogFragment?.let {
                    if (it.isVisible) {
                        addBook2BookListDialogFragment?.dismiss()
                        addBook2BookListDialogFragment = null
                    }
                }
                loadUserBookList()
            } else {
                context.showLoginDialog()
            }
        }
        // Digital-menu twin of the handler above, with the same checks.
        binding.tvAdd2BookListDigital.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (currentBookIsbn.isEmpty()) {
                    toast("当前教材不支持加入书单")
                    return@setOnClickListener
                }
                addBook2BookListDialogFragment?.let {
                    if (it.isVisible) {
                        addBook2BookListDialogFragment?.dismiss()
                        addBook2BookListDialogFragment = null
                    }
                }
                loadUserBookList()
            } else {
                context.showLoginDialog()
            }
        }
        // Digital-menu twin of the sample-book handler, with the same checks.
        binding.tvApplyStyleBookDigital.setOnClickListener {
            if (UserInfoManager.instance.isLoggedIn()) {
                if (currentBookIsbn.isEmpty()) {
                    toast("当前教材不支持申请样书")
                    return@setOnClickListener
                }
                if (hasStyleBookFlag == 1) checkPressCanIssueBook() else toast("暂无样书可供申请")
            } else {
                context.showLoginDialog()
            }
        }
        // A unique code starting with "http" opens as a web page; any other code opens the digital
        // book details with bookId. No login check is made here.
        binding.tvBuyDigitalBook.setOnClickListener {
            if (bookType == 1 && currentBookType == 2) {
                if (currentDigitalBookUniqCode.startsWith("http")) {
                    WebPageActivity.startActivity(
                        context, "数字教材阅读",
                        currentDigitalBookUniqCode, true
                    )
                } else {
                    DigitalBookDetailsActivity.start(
                        context,
                        bookId,
                        currentDigitalBookUniqCode
                    )
                }
            } else {
                if (currentDigitalBookUniqCode.startsWith("http")) {
                    WebPageActivity.startActivity(
                        context, "数字教材阅读",
                        currentDigitalBookUniqCode, true
                    )
                } else {
                    DigitalBookDetailsActivity.start(
                        context,
                        bookId,
                        currentDigitalBookUniqCode
                    )
                }
            }
        }
        binding.tvOperationBookSelf.setOnClickListener {
            toast("请更新APP版本")
        }
    }

    /**
     * link_uuid uses currentBookIsbn, so after switching to a new edition the detail reloads for
     * that ISBN while book_id stays the id passed in. With map plus, keys also present in
     * defaultParamMap take the default's value.
     */
    private fun loadBookDetail() {
        val map = HashMap<String, Any?>()
        map["link_type"] = bookType
        map["link_uuid"] = currentBookIsbn
        map["book_id"] = openBookId
        map["pre_action_name"] = lastActName
        map["click_item_index"] = lastActPos
        vm.getBookDetails(map + AppSettings.defaultParamMap)
    }

    private fun sendBookExposureData() {
        pageStatisticsManager.sendExposureBookViewData(
            REF_ACTION_NAME,
            listOf(currentBookIsbn)
        )
    }

    /**
     * Reloads the detail when the user returns from another page, so flags such as collected,
     * applied or sold out reflect any change made there.
     */
    override fun onRestart() {
        super.onRestart()
        loadBookDetail()
    }

    /**
     * In teacher-selection mode (start type 1) the school switch is not checked, and the flow goes
     * to the usage-type choice or to the new-edition prompt. Otherwise a switch value of 1 stops
     * with a hint, and a newer edition prompts first before the course page opens.
     */
    private fun selectCurrentBook() {
        if (!isLogin) {
            showLoginDialog()
            return
        }
        if (list == null) return
        if (startType == 1) {
            if (newBookIsbn.isNullOrEmpty()) {
                showSelectBookUserTypeDialog()
            } else {
                showNewBookVersionDialog()
            }
            return
        }
        if (teacherSwitch == 1) {
            toast("您所在学校未开启教材选用")
            return
        }
        if (newBookIsbn.isNullOrEmpty()) {
            AddBook2SelectCourseActivity.start(context, currentBookIsbn, bookId)
        } else {
            showNewBookVersionDialog()
        }
    }

    /**
     * "Continue" keeps the current book and resumes the flow for the current mode. "View new
     * edition" moves currentBookIsbn to the newer ISBN and reloads, and the next response then
     * supplies that edition's own newer ISBN, if any.
     */
    private fun showNewBookVersionDialog() {
        MultipleChoiceDialog(context).setTipTitleText("提示")
            .setContentText("当前教材已有新版,新版ISBN为$newBookIsbn")
            .setLeftText("继续选用")
            .setRightText("查看新版教材").setOnLeftClick {
                it.dismiss()
                if (startType != 1) {
                    AddBook2SelectCourseActivity.start(context, currentBookIsbn, bookId)
                } else {
                    showSelectBookUserTypeDialog()
                }
            }.setOnRightClick {
                it.dismiss()
                currentBookIsbn = newBookIsbn.orEmpty()
                loadBookDetail()
            }.show()
    }

    /**
     * With the school-only flag at 1 the usage type is fixed to 1. Otherwise the dialog supplies
     * the chosen type.
     */
    private fun showSelectBookUserTypeDialog() {
        if (currentUserSchoolOnlyStudentUseBook == 1) {
            teacherSelectCurrentBook2BookSelectedBusiness(1)
            return
        }
        SelectBookTypeDialog(context).apply {
            setOnSubmitClick {
                teacherSelectCurrentBook2BookSelectedBusiness(it)
            }
        }.show()
    }

    /**
     * The confirmation flags add up across retries. For example, after confirming 405 and then
     * 407, the third request sends ensure_year 1 and ensure_type 1.
     */
    private fun teacherSelectCurrentBook2BookSelectedBusiness(usedType: Int) {
        val map = HashMap<String, Any?>()
        map["course_teacher_id"] = courseTeacherId
        map["book_id"] = bookId
        map["type"] = usedType
        map["ensure_type"] = ensureType
        map["ensure_year"] = ensureYear
        map["ensure_book_new"] = ensureBookNew
        map["filter_check_auth"] = filterCheckAuth
        vm.selectCurrentBook(map + AppSettings.bookSelectDefaultParamMap)
    }

    /**
     * Only the right button acts. It sets the confirmation flag for the code and goes through the
     * usage-type step again. For example, 408 sets ensureBookNew to 1 and resubmits. Codes outside
     * the four only show a hint.
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String?) {
        MultipleChoiceDialog(context).setContentText(errorMessage)
            .setOnRightClick {
            it.dismiss()
            when (errorCode) {
                405 -> {
                    ensureYear = 1
                    showSelectBookUserTypeDialog()
                }
                407 -> {
                    ensureType = 1
                    showSelectBookUserTypeDialog()
                }
                408 -> {
                    ensureBookNew = 1
                    showSelectBookUserTypeDialog()
                }
                409 -> {
                    filterCheckAuth = 1
                    showSelectBookUserTypeDialog()
                }
                else -> {
                    toast("选书提升错误原因失败,请联系管理员")
                }
            }
        }.show()
    }

    /**
     * Only values raised to 1 are reset. ensureYear goes back to -1, the others to 0.
     */
    private fun resetPageVar() {
        if (ensureYear == 1) ensureYear = -1
        if (ensureBookNew == 1) ensureBookNew = 0
        if (ensureType == 1) ensureType = 0
        if (filterCheckAuth == 1) filterCheckAuth = 0
    }

    /**
     * The same request both collects and cancels; the result value in collectResultData tells
     * which happened.
     */
    private fun collectCurrentBook() {
        val map = mapOf("data_from" to 1, "foreign_id" to bookId) + AppSettings.defaultParamMap
        vm.collectBookData(map)
    }

    private fun checkPressCanIssueBook() {
        vm.getStyleBookReason(mapOf("isbn" to currentBookIsbn) + AppSettings.defaultParamMap)
    }

    /**
     * A pressId of "269" has its own path: it needs the bean's pkId and opens a web page built
     * from the stored login mobile and that id. Every other press depends on the stored SGSType.
     * Type 0 shows the unverified tip (code 2), and type 2 shows the failed tip (code 1). Type 3
     * and any other value both go by applyStyleBookFlag.
     */
    private fun pressCanSendBook() {
        if (pressId == "269") {
            if (list?.pkId.isNullOrEmpty()) {
                toast("暂无样书可供申请")
            } else {
                val mobile =
                    KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
                val skipUrl = AppSkipUrlUtil.getHEPApplyStylebookUrl(mobile, list!!.pkId)
                WebPageActivity.startActivity(context, "申请样书", skipUrl, true)
            }
            return
        }
        when (KVManager.getInt(KVManager.defaultKv, "SGSType", 0)) {
            0 -> {
                showSgsTipDialog(2)
            }
            2 -> {
                showSgsTipDialog(1)
            }
            3 -> {
                when (applyStyleBookFlag) {
                    1 -> {
                        ApplyStyleBookDetailActivity.startActivity(context, currentBookIsbn, 0)
                    }
                    2 -> {
                        toast(addStyleBookMsg)
                    }
                    else -> {
                        ApplyStyleBookActivity.startActivity(context, currentBookIsbn)
                    }
                }
            }
            else -> {
                when (applyStyleBookFlag) {
                    1 -> {
                        ApplyStyleBookDetailActivity.startActivity(context, currentBookIsbn, 0)
                    }
                    2 -> {
                        toast(addStyleBookMsg)
                    }
                    else -> {
                        ApplyStyleBookActivity.startActivity(context, currentBookIsbn)
                    }
                }
            }
        }
    }

    /**
     * Names with a recognized suffix are first downloaded into the "TbsReaderTemp" folder behind a
     * non-cancelable loading dialog, then opened from the local path. Any other name is opened as
     * a URL. The download callbacks switch to the lifecycle scope, so UI work runs on the main
     * thread and stops once the activity is destroyed.
     */
    private fun openSource(url: String) {
        val name = FileUtils.getExtensionName(url)
        if (FileUtils.isHasSuffix(name)) {
            val loadingDialog = LoadingDialog(context).setLoadingText("加载中....")
                .setDialogCancelable(false)
            loadingDialog.show()
            DownloadUtil.get().download(url, "TbsReaderTemp",
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(filePath: String, fileName: String) {
                        lifecycleScope.launch {
                            loadingDialog.dismiss()
                            WebPageActivity.startActivity(this@BookDetailActivity, fileName, filePath, false)
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        lifecycleScope.launch {
                            loadingDialog.setLoadingText("加载中....$progress%")
                        }
                    }

                    // A failed download only closes the loading dialog; nothing else is shown.
                    override fun onDownloadFailed() {
                        lifecycleScope.launch {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } else {
            WebPageActivity.startActivity(context, "文件预览", url, false)
        }
    }

    /**
     * Codes 1, 4, 6 and 8 mean certification failed, and anything else means unverified. The
     * callers here pass 1 and 6 (failed) and 2 and 5 (unverified). The dialog's action closes it
     * and runs the shared sgsClick flow.
     */
    private fun showSgsTipDialog(errorType: Int) {
        val status = when (errorType) {
            1, 4, 6, 8 -> ShowSgsTipDialog.CertificationStatus.FAILED
            else -> ShowSgsTipDialog.CertificationStatus.UNVERIFIED
        }
        ShowSgsTipDialog(context).setStatus(status).setOnActionClick {
            it.dismiss()
            sgsClick()
        }.show()
    }

    /**
     * All three headers are reset first and then only the selected one is highlighted. A position
     * outside 0..2 leaves all headers in the normal style.
     */
    private fun setTabItemSelect(pos: Int) {
        binding.vpBookDetail.setCurrentItem(pos)
        setTabStyleNormal()
        when (pos) {
            0 -> {
                binding.tvBookDetailBrief.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailBrief.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailBriefBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            1 -> {
                binding.tvBookDetailCatalog.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailCatalog.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailCatalogBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            2 -> {
                binding.tvBookDetailEvaluate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailEvaluate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailEvaluate.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
        }
    }

    private fun setTabStyleNormal() {
        binding.tvBookDetailBrief.setTextColor(
            ContextCompat.getColor(
                context,
                com.drarero.core.ui.R.color.black_99
            )
        )
        binding.tvBookDetailBrief.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailBriefBottom.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.just.agentweb.R.color.white
            )
        )
        binding.tvBookDetailCatalog.setTextColor(
            ContextCompat.getColor(
                context,
                com.drarero.core.ui.R.color.black_99
            )
        )
        binding.tvBookDetailCatalog.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailCatalogBottom.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.just.agentweb.R.color.white
            )
        )
        binding.tvBookDetailEvaluate.setTextColor(
            ContextCompat.getColor(
                context,
                com.drarero.core.ui.R.color.black_99
            )
        )
        binding.tvBookDetailEvaluate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailEvaluate.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.just.agentweb.R.color.white
            )
        )
    }

    /**
     * An SGSType of 0 shows the unverified tip (code 5), and 2 shows the failed tip (code 6). Any
     * other value goes on to the resource state from the detail.
     */
    private fun applySupportRes() {
        when (KVManager.getInt(KVManager.defaultKv, "SGSType", 0)) {
            0 -> {
                showSgsTipDialog(5)
            }
            2 -> {
                showSgsTipDialog(6)
            }
            else -> {
                checkApplySupportResStake()
            }
        }
    }

    /**
     * setPaperBookInfo only assigns 0, 1 or 3. State 1 shows the bean's apply-status text, which
     * needs a loaded list. State 3 branches on resType: an in-app resource page, a templated link,
     * an HTML notice with an apply action, or a notice only.
     */
    private fun checkApplySupportResStake() {
        when (applySupportResStake) {
            0 -> toast("该教材暂无配套资源")
            1 -> {
                toast(list!!.applyStatusName)
            }
            2 -> {
                start2BookSourceApplyPage()
            }
            3 -> {
                when (resType) {
                    1 -> {
                        BookSupportResourceActivity.start(context, currentBookIsbn)
                    }
                    2 -> {
                        val mobile =
                            KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
                        // The "{mobile}" and "{isbn}" placeholders are replaced with the stored
                        // login mobile (empty if missing) and currentBookIsbn. For example,
                        // "…?m={mobile}&i={isbn}" with ISBN 123 and an empty mobile becomes
                        // "…?m=&i=123".
                        val usedLinkUrl = supportResLinkUrl!!.replace("{mobile}", mobile ?: "")
                            .replace("{isbn}", currentBookIsbn)
                        WebPageActivity.startActivity(context, "配套资源", usedLinkUrl, false)
                    }
                    3 -> {
                        supportResLinkPressName?.let {
                            TipKnowDialog(context).setTipHtmlContent(it)
                                .setActionText("申请").setOnKnowClick {
                                    it.dismiss()
                                    start2BookSourceApplyPage()
                                }.show()
                        }
                    }
                    4 -> {
                        supportResLinkPressName?.run {
                            TipKnowDialog(context).setTipHtmlContent(this).show()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Nothing happens if the detail has not loaded. Inside run, names resolve to the bean's
     * members first, so pressId here is the bean's value, not the activity's String field.
     */
    private fun start2BookSourceApplyPage() {
        list?.run {
            BookSourceApplyActivity.startAct(
                context,
                suitCourse,
                bookTypeName,
                pressId.toString(),
                pressName,
                bookName,
                isbn,
                bookParentTypeId.toString(),
                bookDisciplineId.toString()
            )
        }
    }

    /**
     * The title contains the app name unless the stored SGSType is 3, which uses a fixed sentence
     * instead. A null cover falls back to a fixed image. The link is built from the ISBN and book
     * id passed in, not from the current edition.
     */
    private fun showShareDialog() {
        var title = "来自${ContextCompat.getString(context, com.drarero.core.ui.R.string.app_name)}的用户分享"
        if (KVManager.getInt(KVManager.defaultKv, "SGSType", 0) == 3) {
            title = "我在青禾书苑发现了一本不错的书,赶快来看看吧."
        }
        val cover =
            list?.cover ?: "https://assets.example/app_release/image/1697508271975.png"
        ShareDialogFragment.newInstance(
            list!!.bookName,
            title,
            AppSkipUrlUtil.getShareBookDetails(isbn, openBookId),
            cover
        ).show(supportFragmentManager, "shareDialog")
    }

    /**
     * Works only through the "bookListFragment" tag set when the dialog is shown. The reference is
     * cleared, and a selectId above 0 adds the book to that list.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val fragment = supportFragmentManager.findFragmentByTag("bookListFragment")
        if (fragment is AddBook2BookListDialogFragment) {
            addBook2BookListDialogFragment = null
            if (fragment.selectId > 0) {
                addBook2BookList(fragment.selectId)
            }
        }
    }

    /**
     * The fetched lists arrive in userBookListData, whose observer opens the dialog.
     */
    private fun loadUserBookList() {
        val map = HashMap<String, Any?>(3)
        map["request_page"] = 2
        vm.getUserBookList(map + AppSettings.defaultParamMap)
    }

    private fun checkTeacherSwitch() {
        // A missing school_stake value counts as 1, which shows the choose button and fetches the
        // teacher switch. Any other value hides the button and skips the request, leaving
        // teacherSwitch at 1.
        if (KVManager.getInt(KVManager.defaultKv, "school_stake", 1) == 1) {
            binding.tvChooseBook.visibility = View.VISIBLE
            loadTeacherSwitch()
        } else {
            binding.tvChooseBook.visibility = View.GONE
        }
    }

    private fun loadTeacherSwitch() {
        vm.checkTeacherSwitch(AppSettings.bookSelectDefaultParamMap)
    }

    private fun addBook2BookList(listId: Int) {
        // The list dialog can open before the detail has loaded, or after it failed.
        if (list == null) return
        // Sends the single book id from the loaded detail as book_ids.
        val map = HashMap<String, Any?>(4)
        map["list_id"] = listId
        map["book_ids"] = list!!.bookId
        vm.addBook2BookList(map + AppSettings.defaultParamMap)
    }

    /**
     * Runs on every successful detail load and overwrites the fields the click handlers read. A
     * price of exactly "0.00" or "0" shows the no-price text; any other string, such as "0.0", is
     * shown as given.
     */
    private fun setBookInfo(data: BookDetailsParentBean) {
        list = data.list
        bookId = data.list.bookId
        pressId = data.list.pressId.toString()
        binding.tvBookName.text = data.list.bookName
        binding.ivBookCover.loadRoundRadiusImg(data.list.cover, 8)
        binding.tvBookAuthor.text = "作者：${data.list.author}"
        val price = data.list.originalPrice
        if (price == "0.00" || price == "0") {
            binding.tvBookPrice.text = "定价：当前教材暂无定价"
        } else {
            binding.tvBookPrice.text = "定价：${price}"
        }
        binding.ivDigitalBookTag.isVisible(data.list.digitalBookFlag == 1)
        binding.ivBookSaleStatus.isVisible(data.list.bookSaleStatus == 0)
        if (data.list.digitalLinkResStatus == 1) {
            binding.tvDigitalLinkRes.isVisible(true)
            binding.tvDigitalLinkRes.setTextColor(color_main_color_blue)
            binding.tvDigitalLinkRes.setDrawableTint(color_main_color_blue, 1)
        } else {
            binding.tvDigitalLinkRes.isVisible(false)
        }
        // A response marked digital switches even a paper entry to the digital menus and sets the
        // type and unique code used by the buy-digital button. Nothing switches the layout back on
        // a later reload.
        if (data.list.digitalBookFlag == 1) {
            currentBookType = 2
            currentDigitalBookUniqCode = data.list.digitalLinkCode
            binding.clDigitalBottomMenu.isVisible(true)
            binding.clDigitalMenu.isVisible(true)
            binding.clPaperMenu.isVisible(false)
            binding.clPaperBookBottomMenu.isVisible(false)
            //数字教材没有评论
            binding.rlBookDetailEvaluate.visibleOrInVisible(false)
        }

        // Paper data is still applied for a paper entry when the book is also digital, so the
        // sample, resource and sale fields stay set.
        if (bookType != 3) {
            //纸质教材信息
            setPaperBookInfo(data)
        }

    }

    private fun setPaperBookInfo(data: BookDetailsParentBean) {
        // newBookIsbn is null or empty when there is no newer edition, which lets selection go
        // straight to the next step.
        newBookIsbn = data.list.newIsbn
        hasStyleBookFlag = data.list.stylebookFlag
        applyStyleBookFlag = data.list.stylebookApplyFlag
        addStyleBookMsg = data.list.msg
        resType = data.list.resType
        supportResLinkUrl = data.list.resLinkUrl
        supportResLinkPressName = data.list.resLinkPress
        binding.ivNewVersion.isVisible(data.list.newVersionStatus == 1)
        binding.ivExcellent.isVisible(data.list.excellentStatus == 1)
        binding.ivNewPattern.isVisible(data.list.newPatternStatus == 1)
        binding.ivOverseas.isVisible(data.list.overseasStatus == 1)
        binding.ivBookSgsStatus.isVisible(data.list.authentication == 1)
        binding.ivBookSelfEdit.isVisible(data.list.selfEditFlag == 1)

        //资源申领处理
        applySupportResStake = if (data.list.resourceFlag == 0) {
            // With resourceFlag 0, the state is 1 only when both newPatternStatus and applyFlag
            // are 1, and otherwise 0 (no resources). For example, flags 0/1/1 give 1, and 0/0/1
            // give 0.
            if (data.list.newPatternStatus == 1 && data.list.applyFlag == 1) 1 else 0
        } else {
            // With any other resourceFlag, an applyFlag of 1 gives state 1 (show apply status),
            // and anything else gives 3 (branch on resType).
            if (data.list.applyFlag == 1) 1 else 3
        }

        // The state also picks the resource button's text, color and icon, so the label matches
        // what checkApplySupportResStake will do.
        val bookSourceType = BookSourceType.getSourceType(applySupportResStake)
        binding.tvBookSupportingSource.text = bookSourceType.text
        binding.tvBookSupportingSource.setTextColor(
            ContextCompat.getColor(
                context,
                bookSourceType.textColor
            )
        )
        binding.tvBookSupportingSource.setTopDrawable(bookSourceType.icon)
        // Availability drives the button style. When a sample book exists, applyStyleBookFlag 1
        // shows the applied label and any other value the apply label.
        if (hasStyleBookFlag == 1) {
            if (applyStyleBookFlag == 1) binding.tvApplyStyleBook.text = "已申请"
            else binding.tvApplyStyleBook.text = "申请样书"
            binding.tvApplyStyleBook.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvApplyStyleBook.setTopDrawable(R.mipmap.ic_shen_qing_yang_shu)
        } else {
            binding.tvApplyStyleBook.setTopDrawable(R.mipmap.ic_np_stylebook)
            binding.tvApplyStyleBook.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.drarero.core.ui.R.color.black_99
                )
            )
            binding.tvApplyStyleBook.text = "暂无样书"
        }
        // The flag and URL saved here are what the sample-chapter tap checks before opening
        // anything.
        readingChapterFlag = data.list.readingChapterFlag
        readingChapterUrl = data.list.readingChapter
        if (readingChapterFlag == 0) {
            binding.tvBookSampleChapter.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.drarero.core.base.R.color.black_66
                )
            )
            binding.tvBookSampleChapter.text = "暂无样章"
            binding.tvBookSampleChapter.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.drarero.core.ui.R.color.black_99
                )
            )
            binding.tvBookSampleChapter.setTopDrawable(R.mipmap.ic_yue_du_enable)
        } else {
            binding.tvBookSampleChapter.text = "阅读样章"
            binding.tvBookSampleChapter.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvBookSampleChapter.setTopDrawable(R.mipmap.ic_yue_du)
        }
        // Icon follows collectFlag from the latest detail; the collect result observer changes it
        // between reloads.
        binding.tvCollectionBook.setTopDrawable(
            if (data.list.collectFlag == 1) com.drarero.core.ui.R.mipmap.ic_collect_select else com.drarero.core.ui.R.mipmap.ic_collect_normal
        )
        // Status 1 enables the buy button, and status 2 disables it with the sold-out text. Any
        // other status hides it, and nothing here sets it visible again.
        when (data.list.saleButtonStatus) {
            1 -> {
                binding.tvBuyPaperBook.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.just.agentweb.R.color.white
                    )
                )
                binding.tvBuyPaperBook.text = "购买"
                binding.tvBuyPaperBook.isEnabled = true
            }
            2 -> {
                binding.tvBuyPaperBook.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_33
                    )
                )
                binding.tvBuyPaperBook.text = "售罄"
                binding.tvBuyPaperBook.isEnabled = false
            }
            else -> {
                binding.tvBuyPaperBook.visibility = View.GONE
            }
        }
    }
}
