/*
 * Shows the detail page for one textbook in paper mode or digital mode (type 3), chosen by an
 * intent extra that the companion launchers set. On create it builds a ViewPager2 of brief and
 * catalog pages, plus an evaluation page in paper mode, wires the click handlers and calls
 * loadBookDetail. That method fetches the book by currentBookIsbn, and setBookInfo spreads the
 * response into fields and views. Click handlers later read those fields (flags, URLs, book id,
 * list) to choose between sample reading, style book requests, supporting resources, purchase,
 * collection, book lists and teacher selection, so several actions do nothing or only show a hint
 * until the detail call succeeds. onRestart reloads the detail, and onDismiss reacts to the book
 * list picked in the dialog fragment.
 */
package com.fenvonix.student.ui.book.paper

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.AddCollectBean
import com.fenvonix.student.bean.TeacherSwitch
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.bean.bookselect.SelectBookResultBean
import com.fenvonix.student.bean.enums.BookSourceType
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.fenvonix.student.bean.quickbook.BookInfoBean
import com.fenvonix.student.bean.textbook.TempBookListDataBean
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.config.Settings
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityBookDetailBinding
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.student.ui.book.style.ApplyStyleBookDetailActivity
import com.fenvonix.student.ui.bookselect.teacher.BookEvaluateActivity
import com.fenvonix.student.ui.bookselect.teacher.TeacherSelectActivity
import com.fenvonix.student.ui.common.ShareDialogFragment
import com.fenvonix.student.ui.file.OpenFileActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.pay.CxPayActivity
import com.fenvonix.student.ui.pay.CxPayBookActivity
import com.fenvonix.student.util.ActivityTaskManager
import com.fenvonix.student.util.DownloadUtil
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.ApplySourceDialog
import com.fenvonix.student.widget.dialog.CheckCertificationStatusDialog
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog
import com.fenvonix.student.widget.dialog.SelectBookTypeDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setTopDrawable
import com.cyronia.base.ext.visibleOrInVisible
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.MessageFormat

/**
 * 教材详情
 */
@PageName("教材详情")
class BookDetailActivity : BaseBindingActivity<ActivityBookDetailBinding>(), DialogInterface.OnDismissListener {

    /**
     * Intent extra keys and launchers. Each launcher packs its extras into a Bundle, and the
     * activity reads them back through lazy properties on first access.
     */
    companion object {

        /**
         * Book type extra: launchers write 1 for paper and 3 for digital. The activity checks only
         * for 3, so any other value, including the missing-extra default 0, is handled as paper.
         */
        private const val KET_BOOT_TYPE = "keyBookType"

        /**
         * Written only by start4TeacherSelectBook. Other launches read it back as an empty string,
         * which is still sent as course_teacher_id when a book is selected.
         */
        private const val KEY_COURSE_TEACHER_ID = "keyCourseTeacherId"

        /**
         * Holds the book's ISBN despite its name; the detail request sends the current ISBN under
         * the same "link_uuid" field name.
         */
        private const val LINK_UUID = "link_uuid"

        /**
         * Start type 1 marks entry from the teacher textbook selection flow: only the select
         * button is shown, and selection goes through the usage-type dialog instead of
         * TeacherSelectActivity.
         */
        private const val START_TYPE = "start_type"

        /**
         * Name of the previous page, forwarded unchanged as pre_action_name in the detail request.
         */
        private const val LAST_ACT_NAME = "lastActName"

        /**
         * Click position on the previous page, forwarded as click_item_index in the detail
         * request; 0 when the launcher did not set it.
         */
        private const val LAST_ACT_POS = "lastActPos"

        /**
         * Compared with the result of FileUtils.parseFormat to refuse sample chapters whose file
         * format cannot be previewed.
         */
        private const val FORMAT_UNKNOWN = "unknown"

        /**
         * 启动书籍详情页面
         *
         * @param startType 启动类型,1:教师选用教材
         * @param lastActName  前一个页面名称
         * @param lastActPos   前一个页面点击位置
         * @param isbn         书籍的ISBN
         */
        @JvmStatic
        fun startActivity(context: Context, isbn: String, startType: String, lastActName: String, lastActPos: Int) {
            val intent = Intent(context, BookDetailActivity::class.java)
            // startType arrives as a String and is converted with toInt, so a non-numeric value
            // throws NumberFormatException here, before the activity is started.
            val bundle = Bundle()
            //link_uuid
            bundle.putString(LINK_UUID, isbn)
            //start_type
            bundle.putInt(START_TYPE, startType.toInt())
            //lastActName
            bundle.putString(LAST_ACT_NAME, lastActName)
            //lastActPos
            bundle.putInt(LAST_ACT_POS, lastActPos)
            //纸质
            bundle.putInt(KET_BOOT_TYPE, 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 教师选用教材进入书籍详情页面
         */
        @JvmStatic
        fun start4TeacherSelectBook(context: Context, isbn: String, courseTeacherId: String, lastActPos: Int) {
            // Fixes startType to 1 and the previous-page name to a constant label, and is the only
            // launcher that stores a course teacher id for the later selection request.
            val intent = Intent(context, BookDetailActivity::class.java)
            val bundle = Bundle()
            //link_uuid
            bundle.putString(LINK_UUID, isbn)
            //start_type
            bundle.putInt(START_TYPE, 1)
            //lastActName
            bundle.putString(LAST_ACT_NAME, "教师教材选用添加教材页面")
            //课程id
            bundle.putString(KEY_COURSE_TEACHER_ID, courseTeacherId)
            //lastActPos
            bundle.putInt(LAST_ACT_POS, lastActPos)
            //纸质
            bundle.putInt(KET_BOOT_TYPE, 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 启动数字教材详情页面
         */
        @JvmStatic
        fun start4DigitalBook(context: Context, isbn: String) {
            // Sets only the ISBN and type 3, so startType, lastActName and lastActPos read back as
            // 0, empty and 0, which is the normal, non-teacher entry.
            val intent = Intent(context, BookDetailActivity::class.java)
            val bundle = Bundle()
            //link_uuid
            bundle.putString(LINK_UUID, isbn)
            //数字
            bundle.putInt(KET_BOOT_TYPE, 3)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The order of this list defines the page indices used by setTabItemSelect: 0 brief, 1 catalog
     * and, in paper mode only, 2 evaluation.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    //书籍简介
    private val bookDetailBriefFragment = BookDetailBriefFragment.newInstance()

    //书籍目录
    private val bookDetailCatalogFragment = BookDetailCatalogFragment.newInstance()

    //书籍ISBN
    private val isbn: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(LINK_UUID) ?: "" }

    //书籍类型
    private val bookType: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(KET_BOOT_TYPE, 0) }

    //开始页面类型
    private val startType: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(START_TYPE, 0) }

    //上一个页面
    private val lastActName: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(LAST_ACT_NAME) ?: "" }

    //点击位置
    private val lastActPos: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(LAST_ACT_POS, 0) }

    //教师教材选用,课程id
    private val courseTeacherId: String by lazy(LazyThreadSafetyMode.NONE) {
        // Empty for every launch except start4TeacherSelectBook; the value is sent as
        // course_teacher_id and passed on to BookEvaluateActivity.
        intent.getStringExtra(KEY_COURSE_TEACHER_ID) ?: ""
    }

    //添加到书单弹框
    private var addBook2BookListDialogFragment: AddBook2BookListDialogFragment? = null

    //教材信息
    private var list: BookInfoBean? = null

    //样书文本
    private var addStyleBookMsg: String? = null

    //样书申请状态 1已申请 2不可申请
    private var applyStyleBookFlag = 0

    //出版社ID
    private var pressId: String? = null

    //有无样书
    private var hasStyleBookFlag = 0

    //新版ISBN
    private var newBookIsbn: String? = null

    //配套资源跳转
    private var resType = 0

    //配套资源跳转Url
    private var supportResLinkUrl: String? = null

    //配套资源跳转出版社
    private var supportResLinkPressName: String? = null

    //是否有样章 0无
    private var readingChapterFlag = 0

    //样章链接
    private var readingChapterUrl = ""

    //当前教材的ISBN,默认为本身,如果有新版,指向新版
    private var currentBookIsbn = ""

    //配套资源申请状态
    private var applySupportResStake = 0

    //bookID
    private var bookId = 0

    //暂时存储教师是否开启了教材选用开关 1 关闭
    private var teacherSwitch = 1

    /**
     * ensureYear, ensureType and ensureBookNew are public and are read in this file only when
     * teacherSelectCurrentBook2BookSelectedBusiness builds the selection request; -1 is the
     * starting value sent as ensure_year.
     */
    var ensureYear = -1

    /**
     * Sent as ensure_type in the selection request; starts at 0.
     */
    var ensureType = 0

    /**
     * Sent as ensure_book_new in the selection request; starts at 0.
     */
    var ensureBookNew = 0

    /**
     * currentBookIsbn must be set from the launch ISBN before loadBookDetail runs, because that
     * method reads it and returns early when it is empty.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        //当前ISBN默认为传入的ISBN
        currentBookIsbn = isbn
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        fragments.add(bookDetailBriefFragment)
        fragments.add(bookDetailCatalogFragment)
        // Digital mode shows the digital menus, hides the paper menus and the evaluation tab, and
        // adds no evaluation fragment, so the pager holds only pages 0 and 1.
        if (bookType == 3) {
            binding.clDigitalBottomMenu.isVisible(true)
            binding.clDigitalMenu.isVisible(true)
            binding.clPaperMenu.isVisible(false)
            binding.clPaperBookBottomMenu.isVisible(false)
            binding.rlBookDetailEvaluate.visibleOrInVisible(false)
        } else {
            // Sharing exists only in paper mode. The click is ignored until the detail response
            // has set list, because showShareDialog dereferences list with !!.
            binding.topBar.addRightTextView(R.id.top_bar_right_share, "分享")
                .setOnClickListener {
                    if (list == null) {
                        return@setOnClickListener
                    }
                    showShareDialog()
                }
            binding.clDigitalBottomMenu.isVisible(false)
            binding.clDigitalBottomMenu.isVisible(false)
            binding.clPaperMenu.isVisible(true)
            binding.clPaperBookBottomMenu.isVisible(true)
            //从教师教材选用进入时,只显示选用按钮
            if (startType == 1) {
                // In teacher selection mode the activity is registered in ActivityTaskManager
                // under the key "BookDetailActivity", and the paper menu is replaced by the single
                // select button.
                ActivityTaskManager.getInstance().putActivity("BookDetailActivity", this)
                binding.tvSelectCurrentBook.isVisible(true)
                binding.groupPaperBookMenu.isVisible(false)
            } else {
                binding.tvSelectCurrentBook.isVisible(false)
                binding.groupPaperBookMenu.isVisible(true)
            }
            // The evaluation page gets the launch ISBN, not currentBookIsbn, so it keeps showing
            // the launched book even after a switch to a newer edition.
            val bookEvaluateFragment = BookDetailEvaluateFragment.newInstance(isbn)
            fragments.add(bookEvaluateFragment)
            // Decides whether the bottom choose button is visible and, for teachers at schools
            // with selection enabled, fetches the teacher switch that selectCurrentBook checks.
            checkTeacherSwitch()
        }
        // The adapter is built after all fragments are added, so it sees 2 pages in digital mode
        // and 3 in paper mode.
        val adapter = FragmentPagerAdapter(this, fragments)
        binding.vpBookDetail.adapter = adapter
        // Using the page count as the offscreen limit keeps every page alive once created; for
        // example, 3 paper pages give a limit of 3, more than the pager ever needs.
        binding.vpBookDetail.offscreenPageLimit = fragments.size
        // Swipes and tab clicks both end in setTabItemSelect, which calls setCurrentItem, so
        // swiping and tapping highlight tabs the same way.
        binding.vpBookDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabItemSelect(position)
            }
        })
        // Handlers are attached before the detail loads, which is why each one checks fields such
        // as list, bookId or flags that are still at their defaults.
        initClick()
        loadBookDetail()

        // The observer is tied to this activity's lifecycle. Each "userAddBookListSuccess" event
        // refetches the user's book lists, which reopens the add-to-list dialog with fresh data.
        LiveDataBus.with("userAddBookListSuccess", String::class.java).observe(this) {
            loadUserBookList()
        }
    }

    /**
     * Every tap handler reads state left by setBookInfo. Login-gated actions redirect to
     * LoginActivity and stop, without remembering the action.
     */
    private fun initClick() {
        //基本信息
        binding.rlBookDetailBrief.setOnClickListener {
            setTabItemSelect(0)
        }

        //教材目录
        binding.rlBookDetailCatalog.setOnClickListener {
            setTabItemSelect(1)
        }

        //教材测评
        binding.rlBookDetailEvaluate.setOnClickListener {
            setTabItemSelect(2)
        }

        //阅读样章
        binding.tvBookSampleChapter.setOnClickListener {
            // readingChapterFlag 0 means no sample chapter. The tap is dropped silently, and the
            // button already reads "no sample chapter".
            if (readingChapterFlag == 0) {
                return@setOnClickListener
            }
            // The checks run in order: missing link, format FileUtils cannot name, then the PDF
            // test. Only links that pass the first two reach a viewer.
            if (readingChapterUrl.isEmpty()) {
                toast("当前教材样章没有链接,请联系管理员")
                return@setOnClickListener
            }
            if (FileUtils.parseFormat(readingChapterUrl) == FORMAT_UNKNOWN) {
                toast("当前教材样章暂不支持预览")
                return@setOnClickListener
            }
            // The suffix test is case sensitive: a link ending in ".PDF" is not opened in the web
            // PDF reader and goes to openSource instead.
            if (readingChapterUrl.endsWith(".pdf")) {
                WebPageActivity.startActivity(
                    this, "文件预览", KtSettings.getCxgPDFReaderUrl(readingChapterUrl),
                    false, false
                )
            } else {
                openSource(readingChapterUrl)
            }
        }

        //申请样书
        binding.tvApplyStyleBook.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Only roleType 1 may request style books; the same value gates the book list action
            // and the choose button. Other roles get the student message.
            if (roleType == 1) {
                if (hasStyleBookFlag == 1) {
                    // The server check comes first; checkPressCanIssueBook then picks the
                    // publisher-specific, certification or application path.
                    checkPressCanIssueBook()
                } else {
                    toast("暂无样书可供申请")
                }
            } else {
                toast("学生暂不支持申请样书")
            }
        }

        //配套资源
        binding.tvBookSupportingSource.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // applySupportRes checks certification status from local storage before looking at the
            // resource state derived by setPaperBookInfo.
            applySupportRes()
        }

        //选用当前教材
        binding.tvSelectCurrentBook.setOnClickListener {
            selectCurrentBook()
        }

        //底部菜单,选用当前教材
        binding.tvChooseBook.setOnClickListener {
            selectCurrentBook()
        }
        //收藏教材
        binding.tvCollectionBook.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // bookId stays 0 until the detail response arrives, so a tap before loading does
            // nothing, not even a message.
            if (bookId != 0) {
                collectCurrentBook()
            }
        }

        //购买这本书
        binding.tvBuyPaperBook.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            if (list == null) return@setOnClickListener
            // list!! is reached only after the null check above; goodsId comes from the loaded
            // detail.
            CxPayBookActivity.startPayBook(context, list!!.goodsId, PayType.BOOK)
        }

        //添加至书单
        binding.tvAdd2BookList.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            if (roleType == 1) {
                // Any visible dialog is dismissed and the reference cleared first;
                // loadUserBookList then creates and shows a fresh one on success.
                if (addBook2BookListDialogFragment != null && addBook2BookListDialogFragment!!.isVisible) {
                    addBook2BookListDialogFragment?.dismiss()
                    addBook2BookListDialogFragment = null
                }
                loadUserBookList()
            }
        }

        //数字教材购买按钮
        binding.tvBuyDigitalBook.setOnClickListener {
            // The tag is set only by setDigitalBookInfo: "1" opens the reader through a platform
            // token and "2" starts purchase. Before the detail loads the tag is null, so nothing
            // happens.
            when (binding.tvBuyDigitalBook.tag) {
                "1" -> {
                    getDigitalToken()
                }
                "2" -> {
                    // A goodsId of 0 means no product is configured, so a tip dialog is shown
                    // instead of the payment screen.
                    if (list != null && list!!.goodsId == 0) {
                        TipKnowDialog(context, "提示", "当前数字教材暂不支持购买,原因:暂未配置商品,请联系管理员").show()
                    } else {
                        if (list != null) {
                            CxPayActivity.start(context, list!!.goodsId, PayType.BOOK, list!!.bookName, list!!.cover, list!!.originalPrice)
                        }
                    }
                }
            }
        }

        //加入书架
        binding.tvOperationBookSelf.setOnClickListener {
            // Tag "0" (not on the shelf) sends operation 1 to add, and tag "1" sends operation 2
            // to remove. A missing tag does nothing.
            when (binding.tvOperationBookSelf.tag) {
                "0" -> operateDigital4BookShelf(1)
                "1" -> operateDigital4BookShelf(2)
            }
        }
    }

    /**
     * Fetches a token for the digital book platform. An empty key shows a failure dialog;
     * otherwise the key and the launch ISBN are handed to CxBusinessUtils to open the book.
     */
    private fun getDigitalToken() {
        RetrofitClient.getInStance().service.getDigitalToken(KtSettings.getDigitalBookPlatformParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { bean: BaseObjectBean<DigitalBookPlatformTokenBean> ->
                if (bean.data.key.isEmpty()) {
                    TipKnowDialog(context, "提示", "登录数字教材平台失败").show()
                } else {
                    CxBusinessUtils.openDigitalBookDetail(context, bean.data.key, isbn)
                }
            }
    }

    private fun operateDigital4BookShelf(ops: Int) {
        //平台参数在前,本次参数覆盖同名参数
        val map = KtSettings.getDigitalBookPlatformParamMap() + mapOf("uniq_code" to isbn, "model" to ops)
        // The button is redrawn from the model value the server returns, not from the requested
        // operation: model 1 means on the shelf, and any other value means off it.
        RetrofitClient.getInStance().service.operateDigital4BookShelf(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { bean: BaseObjectBean<OptionsBookJoinBookSelfListBean> ->
                if (bean.error == 200) {
                    toast("操作成功")
                    // Both branches set the label, background and tag the same way as
                    // setDigitalBookInfo, so the next tap sends the opposite operation.
                    if (bean.data.model == 1) {
                        binding.tvOperationBookSelf.setBackground(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.bg_round_corner_gray_5_8dp
                            )
                        )
                        binding.tvOperationBookSelf.setText("已加入书架")
                        binding.tvOperationBookSelf.tag = "1"
                    } else {
                        binding.tvOperationBookSelf.setBackground(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.bg_round_corner_blue_8dp
                            )
                        )
                        binding.tvOperationBookSelf.setText("加入书架")
                        binding.tvOperationBookSelf.tag = "0"
                    }
                } else {
                    // On a non-200 result the button keeps its old label and tag, so the same
                    // operation is sent again on the next tap.
                    toast(bean.errMsg)
                }
            }
    }

    /**
     * 获取教材详情
     */
    private fun loadBookDetail() {
        // Without an ISBN no request is made, so the page stays empty and every action that
        // depends on list or bookId stays inert.
        if (currentBookIsbn.isEmpty()) {
            toast("没有找到当前教材的ISBN,请联系管理员!")
            return
        }
        // link_type carries the raw book type (1, 3, or 0 when missing) and link_uuid carries
        // currentBookIsbn, which may point at a newer edition chosen by the user.
        val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
            put("user_id", userId)
            put("role_type", roleType)
            put("school_id", schoolId)
            put("link_type", bookType)
            put("link_uuid", currentBookIsbn)
            put("pre_action_name", lastActName)
            put("click_item_index", lastActPos)
        }
        // The progress indicator shown here is hidden in onComplete or onError. A non-200 onNext
        // only shows a toast and relies on onComplete to hide it.
        showProgress(true)
        RetrofitClient.getInStance().service.getBookDetails(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<BookDetailsEntity>> {
                override fun onSubscribe(d: Disposable) {

                }

                // Only error 200 fills the page; any other code leaves fields from the previous
                // load, or their defaults, in place.
                override fun onNext(bean: BaseObjectBean<BookDetailsEntity>) {
                    if (bean.error == 200) {
                        setBookInfo(bean)
                    } else {
                        toast(bean.errMsg)
                    }
                }

                // On a network or parse failure the page keeps whatever state it had, and the user
                // is asked to retry.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    showProgress(false)
                    toast("获取教材详情失败,请稍后重试")
                }

                override fun onComplete() {
                    showProgress(false)
                }

            })
    }

    /**
     * Fills the fields shared by both modes, then hands off to the mode-specific method. It runs
     * again on every reload, including onRestart and the switch to a new edition.
     */
    private fun setBookInfo(bean: BaseObjectBean<BookDetailsEntity>) {
        // list keeps the whole info object for later click handlers; pressId is kept as a String
        // because it is compared as text in checkPressCanIssueBook and passed on as text.
        list = bean.data.info
        bookId = bean.data.info.bookId
        pressId = bean.data.info.pressId.toString()
        //教材标题
        binding.tvBookName.text = bean.data.info.bookName
        //教材封面
        GlideUtil.loadBookRoundImg(binding.ivBookCover, bean.data.info.cover, 8)
        //作者
        val author = bean.data.info.author
        // MessageFormat fills {0} with the author; a null author is printed as the text "null".
        binding.tvBookAuthor.text = MessageFormat.format("作者：{0}", author)
        //教材定价
        val originalPrice = bean.data.info.originalPrice
        // Only the exact strings "0.00" and "0" count as no price. For example "0.0" or "" would
        // still be shown after the price label.
        if ("0.00" != originalPrice && "0" != originalPrice) {
            binding.tvBookPrice.text = MessageFormat.format("定价：{0}", originalPrice)
        } else {
            binding.tvBookPrice.text = "定价：当前教材暂无定价"
        }
        //是否为数字教材
        binding.ivBookType.isVisible(bean.data.info.digitalBookStatus == 1)
        // Errors from filling the catalog and brief fragments are only logged, so the
        // mode-specific views below are still updated.
        try {
            //教材目录
            bookDetailCatalogFragment.setData(bean.data.info.catalog)
            //基本信息
            bookDetailBriefFragment.setData(GsonFactory.getSingletonGson().toJson(bean.data))
        } catch (e: Exception) {
            Log.e(TAG, "onNext: ${e.message}")
        }
        // The same bookType test as in mOnCreate picks which half of the response is applied.
        if (bookType == 3) {
            setDigitalBookInfo(bean)
        } else {
            setPaperBookInfo(bean)
        }
    }

    /**
     * Stores the paper-only flags that the style book, supporting resource, sample chapter and
     * selection handlers read later, and restyles the matching buttons.
     */
    private fun setPaperBookInfo(bean: BaseObjectBean<BookDetailsEntity>) {
        //是否有新版教材
        newBookIsbn = bean.data.info.newIsbn

        //样书
        hasStyleBookFlag = bean.data.info.stylebookFlag
        // applyStyleBookFlag keeps its field meaning (1 already applied, 2 not allowed) and
        // chooses the branch in checkPressCanIssueBook; msg is the text shown for the not-allowed
        // case.
        applyStyleBookFlag = bean.data.info.stylebookApplyFlag
        addStyleBookMsg = bean.data.info.msg

        //配套资源跳转
        resType = bean.data.info.resType
        // resLinkUrl is a template with {mobile} and {isbn} placeholders that
        // checkApplySupportResStake fills in; resLinkPress is the publisher name shown in
        // ApplySourceDialog.
        supportResLinkUrl = bean.data.info.resLinkUrl
        supportResLinkPressName = bean.data.info.resLinkPress

        //新版、优秀教材、创新教材
        binding.ivNewVersion.isVisible(bean.data.info.newVersionStatus == 1)
        binding.ivExcellent.isVisible(bean.data.info.excellentStatus == 1)
        binding.ivNewPattern.isVisible(bean.data.info.newPatternStatus == 1)

        //配套资源申请状态
        val newPatternStatus = bean.data.info.newPatternStatus
        val applyFlag = bean.data.info.applyFlag
        // With resourceFlag 0 the state is 1 only when the book is an innovative edition and
        // applyFlag is 1, and 0 otherwise. With any other resourceFlag it is 1 when applyFlag is 1
        // and 3 otherwise. Example: resourceFlag 1 and applyFlag 0 give 3, which sends the tap to
        // the resType routing.
        applySupportResStake = if (bean.data.info.resourceFlag == 0) {
            if (newPatternStatus == 1 && applyFlag == 1) 1 else 0
        } else {
            if (applyFlag != 1) 3 else 1
        }
        // BookSourceType turns the numeric state into the button's label, text color and top icon,
        // so those three always match the state stored above.
        val sourceType = BookSourceType.getSourceType(applySupportResStake)
        binding.tvBookSupportingSource.setText(
            sourceType.text
        )
        binding.tvBookSupportingSource.setTextColor(
            ContextCompat.getColor(
                context, sourceType.textColor
            )
        )
        binding.tvBookSupportingSource.setTopDrawable(sourceType.icon)
        //是否有样书
        if (hasStyleBookFlag == 1) {
            if (applyStyleBookFlag == 1) {
                binding.tvApplyStyleBook.text = "已申请"
            } else {
                binding.tvApplyStyleBook.text = "申请样书"
            }
            //有样书：设置颜色,更改图标
            binding.tvApplyStyleBook.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvApplyStyleBook.setTopDrawable(R.mipmap.ic_shen_qing_yang_shu)
        } else {
            //无样书：设置颜色,更改图标
            binding.tvApplyStyleBook
                .setTopDrawable(R.mipmap.ic_np_stylebook)
            binding.tvApplyStyleBook.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvApplyStyleBook.text = "暂无样书"
        }

        //是否有样章
        readingChapterFlag = bean.data.info.readingChapterFlag
        readingChapterUrl = bean.data.info.readingChapter
        // Flag and URL are both stored, and the sample chapter handler checks the flag first, then
        // the URL.
        if (readingChapterFlag == 0) {
            //无样章：设置颜色,更改图标
            binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_66))
            binding.tvBookSampleChapter.text = "暂无样章"
            binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvBookSampleChapter.setTopDrawable(R.mipmap.ic_yue_du_enable)
        } else {
            //有样章：设置颜色,更改图标
            binding.tvBookSampleChapter.text = "阅读样章"
            binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvBookSampleChapter.setTopDrawable(R.mipmap.ic_yue_du)
        }

        //是否已经收藏
        binding.tvCollectionBook.setTopDrawable(
            if (bean.data.info.collectFlag == 1) R.mipmap.ic_collect_select else R.mipmap.ic_collect_normal
        )

        //购买按钮
        when (bean.data.info.saleButtonStatus) {
            //可以购买
            1 -> {
                // saleButtonStatus 1 enables purchase and 2 shows sold out with the button
                // disabled; any other value hides the button with GONE.
                binding.tvBuyPaperBook.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.tvBuyPaperBook.text = "购买"
                binding.tvBuyPaperBook.setEnabled(true)
            }

            //售罄
            2 -> {
                binding.tvBuyPaperBook.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_33
                    )
                )
                binding.tvBuyPaperBook.text = "售罄"
                binding.tvBuyPaperBook.setEnabled(false)
            }
            else -> binding.tvBuyPaperBook.setVisibility(
                View.GONE
            )
        }
    }

    private fun setDigitalBookInfo(bean: BaseObjectBean<BookDetailsEntity>) {
        // Shelf state uses the same drawable, label and tag pairs as the success branch of
        // operateDigital4BookShelf, so the tap handler reads a consistent tag.
        if (bean.data.info.joinBookshelfStatus == 1) {
            binding.tvOperationBookSelf.setBackground(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_round_corner_gray_5_8dp
                )
            )
            binding.tvOperationBookSelf.setText("已加入书架")
            binding.tvOperationBookSelf.tag = "1"
        } else {
            binding.tvOperationBookSelf.setBackground(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_round_corner_blue_8dp
                )
            )
            binding.tvOperationBookSelf.setText("加入书架")
            binding.tvOperationBookSelf.tag = "0"
        }

        //当购买状态为1时显示阅读
        if (bean.data.info.digitalBuyStake == 1) {
            binding.tvBuyDigitalBook.setText("阅读")
            binding.tvBuyDigitalBook.tag = "1"
        }
        //当出版状态为1时显示购买,否则显示阅读
        if (bean.data.info.digitalBookPublishedStake == 1) {
            binding.tvBuyDigitalBook.setText("购买")
            binding.tvBuyDigitalBook.tag = "2"
        } else {
            binding.tvBuyDigitalBook.setText("阅读")
            binding.tvBuyDigitalBook.tag = "1"
        }
    }

    /**
     * 获取用户个人书单
     */
    private fun loadUserBookList() {
        // The map is sized for its three entries. A success creates a dialog fragment from the
        // list serialized to JSON, under the tag "bookListFragment" that onDismiss looks up.
        val map: MutableMap<String, Any> = HashMap<String, Any>(3).apply {
            put("user_id", userId)
            put("role_type", roleType)
            put("request_page", 2)
        }

        RetrofitClient.getInStance().service.getMyCreateBookList(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<TempBookListDataBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: BaseObjectBean<TempBookListDataBean>) {
                    if (bean.error == 200) {
                        // A dialog that is still visible is dismissed before the reference is
                        // replaced, so two dialogs with the same tag are not shown together.
                        if (addBook2BookListDialogFragment != null && addBook2BookListDialogFragment!!.isVisible) {
                            addBook2BookListDialogFragment?.dismiss()
                        }
                        addBook2BookListDialogFragment = AddBook2BookListDialogFragment.newInstance(GsonFactory.getSingletonGson().toJson(bean.data.list))
                        addBook2BookListDialogFragment?.show(supportFragmentManager, "bookListFragment")
                    } else {
                        toast(bean.errMsg)
                    }
                }

                // On failure no dialog is shown and the reference keeps its previous value.
                override fun onError(e: Throwable) {
                    toast("获取书单列表失败,请稍后重试")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 检查学校是否开启教材选用,只有教师显示选用按钮
     */
    private fun checkTeacherSwitch() {
        // The school setting is read from local storage with a default of 1, so a missing value
        // keeps the choose button visible for teachers and triggers the switch request.
        if (roleType == 1) {
            if (KVManager.getInt(KVManager.getDefaultKv(), "school_stake", 1) == 1) {
                binding.tvChooseBook.visibility = View.VISIBLE
                loadTeacherSwitch()
            } else {
                binding.tvChooseBook.visibility = View.GONE
            }
        } else {
            binding.tvChooseBook.visibility = View.GONE
        }
    }

    /**
     * 从服务器检查教师开关是否开启
     */
    private fun loadTeacherSwitch() {
        // teacherSwitch starts at 1, the closed state. Errors and non-200 replies leave it there,
        // so selectCurrentBook refuses selection unless the server reports another value.
        RetrofitClient.getInStance().service.checkTeacherSwitchOpen(
            "https://www.bookapp.example/teacherapp/v1.home/checkTeacherSwitch",
            userId, roleType, schoolId
        ).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<TeacherSwitch>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(data: BaseObjectBean<TeacherSwitch>) {
                    if (data.error == 200) {
                        // The server value replaces the default only on success; selectCurrentBook
                        // compares it with 1.
                        teacherSwitch = data.data.teacher_switch
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 选用教材
     * 如果有新版,需要提示用户选择 用新版教材 还是用当前教材
     */
    private fun selectCurrentBook() {
        // Login and a loaded list are required. Teacher-selection entries go to the usage-type
        // dialog; other entries need the teacher switch open and go to TeacherSelectActivity. In
        // both flows a non-empty newBookIsbn shows the new-edition dialog first. Example:
        // startType 0, teacherSwitch 0, newBookIsbn "" opens TeacherSelectActivity with
        // currentBookIsbn.
        if (!isLogin()) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        if (list == null) {
            return
        }
        //从教师教材选用进入
        if (startType == 1) {
            // Null and empty both mean no newer edition, so either one skips the new-edition
            // dialog.
            if (newBookIsbn == null || newBookIsbn!!.isEmpty()) {
                //展示用户选用类型弹框
                showSelectBookUserTypeDialog()
            } else {
                showNewBookVersionDialog()
            }
        } else {
            // The switch is checked only outside teacher-selection mode; the teacher-selection
            // entry ignores it.
            if (teacherSwitch == 1) {
                toast("您所在学校未开启教材选用")
                return
            }
            if (newBookIsbn == null || newBookIsbn!!.isEmpty()) {
                TeacherSelectActivity.startAct(context, currentBookIsbn)
            } else {
                showNewBookVersionDialog()
            }
        }
    }

    /**
     * 显示新版教材弹框,是否继续选用上一版本教材,还是选用新版教材
     */
    private fun showNewBookVersionDialog() {
        // The left button continues with the current book and runs the same next step as
        // selectCurrentBook. The right button points currentBookIsbn at the newer edition and
        // reloads the page.
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setRightColor(ContextCompat.getColor(context, R.color.red))
            .setHeaderText("提示")
            .setLeftText("继续选用")
            .setRightText("查看新版教材")
            .setTitleText("当前教材已有新版,新版ISBN为$newBookIsbn")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    if (startType != 1) {
                        TeacherSelectActivity.startAct(context, currentBookIsbn)
                    } else {
                        showSelectBookUserTypeDialog()
                    }
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // After the reload, setPaperBookInfo overwrites newBookIsbn with the newer
                    // book's own newIsbn, so the dialog appears again only if that book has an
                    // even newer edition.
                    currentBookIsbn = newBookIsbn ?: ""
                    loadBookDetail()
                }

            }).show()
    }

    /**
     * 显示选用类型的弹框
     */
    fun showSelectBookUserTypeDialog() {
        // The type chosen in the dialog is passed on unchanged as the usedType of the selection
        // request.
        val showSelectBookTypeDialog = SelectBookTypeDialog(context)
        showSelectBookTypeDialog.setOnClickInterface { type ->
            showSelectBookTypeDialog.dismiss()
            teacherSelectCurrentBook2BookSelectedBusiness(type)
        }
        showSelectBookTypeDialog.show()
    }

    /**
     * @param usedType
     * 老师选用教材
     */
    private fun teacherSelectCurrentBook2BookSelectedBusiness(usedType: Int) {
        // bookId comes from the most recent detail load, so after a switch to a newer edition it
        // identifies that edition. The ensure values are sent with whatever they hold at call
        // time.
        val hashMap: HashMap<String, Any> = HashMap<String, Any>().apply {
            put("teacher_id", userId)
            put("school_id", schoolId)
            put("token", "1")
            put("course_teacher_id", courseTeacherId)
            put("book_id", bookId)
            put("type", usedType)
            put("ensure_type", ensureType)
            put("ensure_year", ensureYear)
            put("ensure_book_new", ensureBookNew)
        }

        // The reply is taken as a raw JsonObject because the outer and inner error codes are read
        // separately in checkSelectBookTip.
        RetrofitManager.getInstance().getSelection().selectBook(hashMap).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<JsonObject> {
                override fun onSubscribe(d: Disposable) {

                }

                // Every reply, successful or not, is interpreted by checkSelectBookTip.
                override fun onNext(jsonObject: JsonObject) {
                    checkSelectBookTip(jsonObject)
                }

                override fun onError(e: Throwable) {
                    toast("选用教材失败,请联系管理员 ${e.message}")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 教师选用可能弹框提示
     * @param jsonObject json
     */
    private fun checkSelectBookTip(jsonObject: JsonObject) {
        // The outer "error" must be 200 before "data" is parsed. The inner result has its own
        // error code: 200 is success, 405, 407 and 408 ask for confirmation, and any other code
        // only shows its message.
        if (jsonObject["error"].asInt == 200) {
            val asJsonObject = jsonObject.getAsJsonObject("data")
            val resultBean = GsonFactory.getSingletonGson().fromJson(
                asJsonObject.toString(),
                SelectBookResultBean::class.java
            )
            if (resultBean.error == 200) {
                toast("教材选用成功")
                // When is_need_evaluate is 1, a success dialog decides the next step. Otherwise
                // the evaluation screen opens at once with the new course_book_id, and this page
                // closes.
                if (resultBean.is_need_evaluate == 1) {
                    val dialog = SelectBookSuccessDialog(context)
                    dialog.setOnClickInterface(SelectBookSuccessClickListener(dialog, this))
                    dialog.show()
                } else {
                    BookEvaluateActivity.startAct(
                            context, bookId.toString(), isbn, courseTeacherId, resultBean.course_book_id,
                        "1"
                    )
                    finish()
                }
            } else {
                if (resultBean.error == 405 || resultBean.error == 407 || resultBean.error == 408) {
                    // The confirm listener gets the error code and this activity, so it can act on
                    // the specific case.
                    showSelectBookTipDialog(resultBean.error, resultBean.message)
                } else {
                    TipKnowDialog(context, "提示", resultBean.message, "知道了", true)
                        .show()
                }
            }
        } else {
            TipKnowDialog(
                context,
                "提示", jsonObject["message"].asString,
                "知道了", true
            ).show()
        }
    }

    /**
     * 选用教材时需要确认的提示
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String) {
        // Cancel is drawn on the left and confirm on the right; SelectBookTipClickListener handles
        // both buttons.
        MultipleChoiceDialog(context).setLeftColor(
            ContextCompat.getColor(
                context, R.color.black
            )
        )
            .setRightColor(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )
            .setLeftText("取消")
            .setRightText("确定")
            .setTitleText(errorMessage)
            .setListener(SelectBookTipClickListener(errorCode, this))
            .show()
    }

    override fun activityName(): String {
        return "教材详情页面"
    }

    /**
     * 收藏教材
     */
    private fun collectCurrentBook() {
        // The server toggles the collection and returns the new state in is_collect, which drives
        // the toast and icon, so a repeated tap flips the state back.
        RetrofitClient.getInStance().service.collectData(
            userId, roleType,
            "1", bookId.toString()
        ).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<AddCollectBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: BaseObjectBean<AddCollectBean>) {
                    if (bean.error == 200) {
                        if (bean.data.is_collect == 1) {
                            toast("收藏成功")
                            // setCompoundDrawablesWithIntrinsicBounds sets all four drawables,
                            // leaving only the top icon, the same slot setTopDrawable uses in
                            // setPaperBookInfo.
                            binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null,
                                null
                            )
                        } else {
                            toast("已取消")
                            binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal),
                                null, null
                            )
                        }
                    } else {
                        toast(bean.errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    toast("操作失败,请稍后重试")
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 检查是否可以申请样书
     */
    private fun checkPressCanIssueBook() {
        // Progress is shown in onSubscribe and hidden in onComplete or onError. The server check
        // by launch ISBN must pass before any branch below runs.
        RetrofitClient.getInStance().service.getStyleBookReason(isbn).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {
                    showProgress(true)
                }

                override fun onNext(bean: NoBodyBean) {
                    if (bean.error == 200) {
                        // Books from this press open the style book request as a web page built
                        // from the last login mobile and the book's pkId. Without a pkId the user
                        // is told no style book is available.
                        if ("269" == pressId) { // 该出版社的教材跳转H5申请样书
                            if (list?.pkId == null || list!!.pkId!!.isEmpty()) {
                                toast("暂无样书可供申请")
                            } else {
                                val mobile = KVManager.getString(KVManager.getSettingsKv(), "lastLoginMobile", "")
                                val hepApplyStylebookUrl: String = Settings.getInstance().getHEPApplyStylebookUrl(mobile, list!!.pkId!!)
                                WebPageActivity.startActivity(context, "申请样书", hepApplyStylebookUrl, true)
                            }
                        } else {
                            //判断认证状态,未认证时需要前去认证
                            when (KVManager.getInt(KVManager.getDefaultKv(), "SGSType", 0)) {
                                // The stored certification type chooses between two certification
                                // dialogs (0 gives dialog type 2, 2 gives dialog type 1). Only
                                // other values reach the application branches.
                                0 -> showSgsTipDialog(2)
                                2 -> showSgsTipDialog(1)
                                else -> {
                                    // State 1 opens the existing application's detail, state 2
                                    // shows the server message stored in addStyleBookMsg, and any
                                    // other state opens the application form for currentBookIsbn.
                                    when (applyStyleBookFlag) {
                                        1 -> ApplyStyleBookDetailActivity.startActivity(
                                            context,
                                            currentBookIsbn,
                                            0
                                        )
                                        2 -> toast(
                                            addStyleBookMsg
                                        )
                                        else -> ApplyStyleBookActivity.startActivity(
                                            context,
                                            currentBookIsbn
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // A failed check shows the server's message in a dismiss-only dialog.
                        TipKnowDialog(context, "提示", bean.errMsg, "知道了",
                            true,
                            TipKnowDialog.OnKnowClick { obj -> obj.dismiss() }
                        ).show()
                    }
                }

                override fun onError(e: Throwable) {
                    showProgress(false)
                    toast("暂时无法申请样书")
                }

                override fun onComplete() {
                    showProgress(false)
                }
            })
    }

    /**
     * 打开文件
     * @param url     文件链接
     */
    private fun openSource(url: String) {
        // Files with a recognised extension are downloaded into the "TbsReaderTemp" folder and
        // opened natively; other links open in a web page.
        if (FileUtils.isHasSuffix(FileUtils.getExtensionName(url))) {
            val loadingDialog = LoadingDialog(context, "加载中....", false)
            loadingDialog.show()
            DownloadUtil.get().download(
                url,
                "TbsReaderTemp",
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(filePath: String, fileName: String) {
                        // Dialog and activity calls are wrapped in runOnUiThread so they run on
                        // the main thread whatever thread the download listener uses.
                        runOnUiThread { //下载完成进行相关逻辑操作
                            loadingDialog.dismiss()
                            OpenFileActivity.startOpenFile(this@BookDetailActivity, "文件预览", filePath, fileName)
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        // The raw progress number is appended to the label, for example
                        // "加载中....42".
                        runOnUiThread { loadingDialog.upProgress("加载中...." + progress) }
                    }

                    // A failed download only closes the loading dialog; no message is shown.
                    override fun onDownloadFailed() {
                        runOnUiThread {
                            loadingDialog.dismiss()
                        }
                    }
                })
        } else {
            WebPageActivity.startActivity(context, "文件预览", url, false)
        }
    }

    /**
     * 显示认证状态的提示
     * @param errorType 提示类型
     */
    private fun showSgsTipDialog(errorType: Int) {
        // errorType is passed straight to the dialog; callers use 1 and 2 for style books and 5
        // and 6 for supporting resources. Confirming dismisses the dialog and then runs sgsClick.
        val dialog = CheckCertificationStatusDialog(context, errorType)
        dialog.setOnClickInterface(object : CheckCertificationStatusDialog.OnClickInterface {
            override fun clickBtn(dialog: Dialog) {
                dialog.dismiss()
                this@BookDetailActivity.sgsClick()
            }
        }).show()
    }

    /**
     * tab栏切换
     *
     * @param pos
     */
    private fun setTabItemSelect(pos: Int) {
        // The pager is moved first, then all three tabs are reset and only the one at pos is
        // highlighted. A pos outside 0 to 2 leaves every tab in the normal style.
        binding.vpBookDetail.setCurrentItem(pos)
        setTabStyleNormal()
        when (pos) {
            0 -> {
                binding.tvBookDetailBrief.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.vBookDetailBriefBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
            }
            1 -> {
                binding.tvBookDetailCatalog.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.vBookDetailCatalogBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
            }
            2 -> {
                binding.tvBookDetailEvaluate.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.vBookDetailEvaluate.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
            }
        }
    }

    //设置3个tab文字颜色,字体样式
    private fun setTabStyleNormal() {
        // Resets text color, weight and underline color of all three tabs, so setTabItemSelect
        // needs to restyle only the chosen one.
        binding.tvBookDetailBrief.setTextColor(
            ContextCompat.getColor(
                context, R.color.black_99
            )
        )
        binding.tvBookDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.vBookDetailBriefBottom.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.white
            )
        )
        binding.tvBookDetailCatalog.setTextColor(
            ContextCompat.getColor(
                context, R.color.black_99
            )
        )
        binding.tvBookDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.vBookDetailCatalogBottom.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.white
            )
        )
        binding.tvBookDetailEvaluate.setTextColor(
            ContextCompat.getColor(
                context, R.color.black_99
            )
        )
        binding.tvBookDetailEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.vBookDetailEvaluate.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.white
            )
        )
    }

    /**
     * Reloads with currentBookIsbn each time the page comes back into view, so states changed
     * elsewhere (purchase, collection, applications) show up, and a switched edition stays in
     * place.
     */
    override fun onRestart() {
        super.onRestart()
        loadBookDetail()
    }

    /**
     * 申请配套资源,先检查认证状态
     */
    private fun applySupportRes() {
        // Reads the same stored certification type as the style book flow. Values 0 and 2 open the
        // certification dialog with types 5 and 6; other values continue to the resource state.
        when (KVManager.getInt(KVManager.getDefaultKv(), "SGSType", 0)) {
            0 -> showSgsTipDialog(5)
            2 -> showSgsTipDialog(6)
            else -> checkApplySupportResStake()
        }
    }

    /**
     * 检查配套资源申请状态,根据状态提示或跳转
     */
    private fun checkApplySupportResStake() {
        // The state comes from setPaperBookInfo and is 0 before the detail loads, so an early tap
        // only shows "no resources". States 1 to 3 dereference list, which the detail load has set
        // by then.
        when (applySupportResStake) {
            0 -> toast("该教材暂无配套资源")
            1 -> toast(list!!.applyStatusName)
            2 -> BookSourceApplyActivity.startAct(
                context, list!!.suitCourse,
                list!!.bookTypeName,
                pressId!!,
                list!!.pressName,
                list!!.bookName,
                list!!.isbn,
                list!!.bookParentTypeId.toString(),
                list!!.bookDisciplineId.toString()
            )
            3 -> {
                when (resType) {
                    // resType picks the target: 1 is the in-app resource list, 2 a web link, 3 a
                    // publisher request dialog, and 4 an information dialog. Other values do
                    // nothing.
                    1 -> BookSourceActivity.start(context, currentBookIsbn)
                    //H5链接
                    2 -> {
                        // The template's placeholders are replaced by plain text; for example
                        // "a={mobile}&b={isbn}" becomes "a=" plus the stored mobile plus "&b="
                        // plus currentBookIsbn. An empty stored mobile leaves "a=" empty.
                        val string = KVManager.getString(KVManager.getSettingsKv(), "lastLoginMobile", "")
                        val mobile = string ?: ""
                        val url = supportResLinkUrl!!
                            .replace("{mobile}", mobile)
                            .replace("{isbn}", currentBookIsbn)
                        WebPageActivity.startActivity(context, "配套资源", url, false)
                    }
                    //出版社申请弹框
                    3 -> ApplySourceDialog(context, 1, supportResLinkPressName)
                        .setOnClickApply() { dialog, _ ->
                            dialog.dismiss()
                            // The publisher dialog's apply button leads to the same request screen
                            // as state 2, with the ids turned into strings by concatenation.
                            BookSourceApplyActivity.startAct(
                                context, list!!.suitCourse,
                                list!!.bookTypeName,
                                "" + list!!.pressId,
                                list!!.pressName,
                                list!!.bookName,
                                list!!.isbn,
                                "" + list!!.bookParentTypeId,
                                "" + list!!.bookDisciplineId
                            )
                        }.show()

                    //出版社配套资源提示弹框
                    4 -> ApplySourceDialog(context, 2, supportResLinkPressName)
                        .setOnClickKnow() { dialog ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }

    /**
     * 分享教材
     */
    private fun showShareDialog() {
        // Certification type 3 gets a fixed invitation title; every other value uses the app name
        // from resources in the default title.
        val type = KVManager.getInt(KVManager.getDefaultKv(), "SGSType", 0)
        var title = "来自" + ContextCompat.getString(context, R.string.app_name) + "的用户分享"
        if (type == 3) {
            title = "我在阅读星球发现了一本不错的书,赶快来看看吧."
        }
        // A null cover falls back to a fixed default image; the trailing elvis turns a null result
        // into an empty string.
        val cover: String = if (list?.cover == null) {
            "https://oss0.bookapp.example/app_release/image/1697508271975.png"
        } else {
            list?.cover
        } ?: ""
        // The share link is built from the launch ISBN, so it points at the launched book even
        // after a switch to a newer edition.
        val shareBookDetails: String = Settings.getInstance().getShareBookDetails(isbn)
        // The share click returns early while list is null, so list is set when this line runs.
        val bookName = list!!.bookName
        ShareDialogFragment.newInstance(bookName, title, shareBookDetails, cover)
            .show(supportFragmentManager, "shareDialog")
    }


    /**
     * When a dismiss is reported here, the book list dialog is found by its tag, the stored
     * reference is cleared, and a positive selected id adds the book to that list; 0 or less means
     * nothing was chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val findFragmentByTag = supportFragmentManager.findFragmentByTag("bookListFragment")
        if (findFragmentByTag is AddBook2BookListDialogFragment) {
            addBook2BookListDialogFragment = null
            val selectId = findFragmentByTag.getSelectId()
            if (selectId > 0) {
                addBook2BookList(selectId)
            }
        }
    }

    /**
     * @param listId
     * 添加至对应ID的书单
     */
    private fun addBook2BookList(listId: Int) {
        // The book id comes from the loaded detail list, so the request needs a completed detail
        // load and sends a single id under book_ids.
        if (list == null) return
        val map: MutableMap<String, Any> = HashMap<String, Any>(4).apply {
            put("user_id", userId)
            put("role_type", roleType)
            put("list_id", listId)
            put("book_ids", list!!.bookId)
        }

        // Success and failure only produce a toast; this method does not refresh the list
        // afterwards.
        RetrofitClient.getInStance().service.addBook2BookList(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseObjectBean<Any>) {
                    if (bean.error == 200) {
                        toast("加入书单成功")
                    } else {
                        toast(bean.errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    toast("加入书单失败,请稍后${e.message}")
                }

                override fun onComplete() {
                }
            })
    }
}
