/*
 * Shows one digital textbook's details, loaded by book id and ISBN, and gives entry points to buy,
 * activate, read or trial-read it, link it to a course, and view its linked courseware. Setup in
 * mOnCreate builds the top bar, the three-page pager and the click handlers, then asks the view
 * model for details. Observers in startObserve fill the views and save digitalLinkCode from each
 * successful result. The read and link actions depend on that saved code, so they are refused
 * while it is still empty. A platform token request shows a blocking loading dialog that the token
 * observer dismisses.
 */
package com.fenvonix.teacher.ui.book.digital

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityDigitalBookDetailsBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.coursecenter.course.ActivateDigitalBookActivity
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalBookCoursewareListActivity
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.color_99000000
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.manager.UserInfoManager
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 数字教材详情
 */
@PageName("数字教材详情")
@AndroidEntryPoint
class DigitalBookDetailsActivity:Hilt_DigitalBookDetailsActivity<ActivityDigitalBookDetailsBinding>() {
    /**
     * Extra keys shared by both start overloads and the intentExtras delegates below, so writer
     * and reader must use the same strings.
     */
    companion object {
        private const val KEY_ISBN = "keyIsbn"
        private const val KEY_BOOK_ID = "keyBookId"
        private const val KEY_ONLY_SHOW = "keyOnlyShow"

        /**
         * @param isbn 图书isbn
         * @param onlyShow 是否仅展示(隐藏操作菜单)
         */
        @JvmStatic
        fun start(context: Context, isbn: String, onlyShow: Boolean = false) {
            // This overload sends no book id, so bookId reads as its default 0 in the started
            // activity.
            val intent = Intent(context, DigitalBookDetailsActivity::class.java)
                .putExtra(KEY_ISBN, isbn)
                .putExtra(KEY_ONLY_SHOW, onlyShow)
            context.startActivity(intent)
        }
        /**
         * @param bookId 图书id
         * @param isbn 图书isbn
         * @param onlyShow 是否仅展示(隐藏操作菜单)
         */
        @JvmStatic
        fun start(context: Context, bookId: Int, isbn: String, onlyShow: Boolean = false) {
            // Same as the ISBN-only overload but also carries the numeric book id passed to
            // vm.getBookDetails.
            val intent = Intent(context, DigitalBookDetailsActivity::class.java)
                .putExtra(KEY_BOOK_ID, bookId)
                .putExtra(KEY_ISBN, isbn)
                .putExtra(KEY_ONLY_SHOW, onlyShow)
            context.startActivity(intent)
        }
    }

    /**
     * Each delegate falls back to its default when the extra is missing: an empty ISBN, book id 0
     * and onlyShow false.
     */
    private val isbn by intentExtras(KEY_ISBN,"")
    private val bookId by intentExtras(KEY_BOOK_ID,0)
    private val onlyShow by intentExtras(KEY_ONLY_SHOW,false)

    /**
     * Empty until the first successful details result arrives; the read, trial-read and courseware
     * clicks refuse to act while it is empty.
     */
    private var digitalLinkCode =""
    /**
     * Replaced on every token request and dismissed by whichever tokenData branch fires.
     */
    private var loadingDialog: LoadingDialog?= null
    private val vm by viewModels<DigitalBookDetailsViewModel>()

    /**
     * Order matters: index 0 is the introduction, 1 the catalog, 2 the knowledge graph, matching
     * the positions used by setTabItemSelect and the tab click handlers.
     */
    private val fragments by lazy {
        listOf<BaseBindingFragment<*>>(
            DigitalBookIntroduceFragment.newInstance(),
            DigitalBookCatalogFragment.newInstance(),
            DigitalBookKnowledgeGraphFragment.newInstance()
        )
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initViewPager()
        initClick()
        // The request is sent after the click handlers are set; the result comes back through
        // vm.data in startObserve.
        vm.getBookDetails(bookId, isbn)
        // In show-only mode the whole menu is hidden, whatever button visibility the details
        // result later sets.
        if (onlyShow) { binding.clMenu.isVisible(false) }
    }

    override fun startObserve() {
        // Runs on every new details result; success, tip message and coded error are each checked
        // on their own, so one result can toast and fill the views together.
        vm.data.observe(this){ result->
            result.success?.let {
                // Stored for the read, trial-read, courseware and add-to-course actions, which
                // take it from this field rather than from vm.data.
                digitalLinkCode = it.list.digitalLinkCode
                binding.ivBookCover.loadRoundRadiusImg(it.list.cover,8)
                binding.tvBookName.text = it.list.bookName
                // The price is a string, so only these three exact spellings count as free; for
                // example "12.50" goes to the formatted price, and so does "0.000".
                if (it.list.originalPrice == "0" || it.list.originalPrice == "0.0" || it.list.originalPrice == "0.00"){
                    binding.tvBookPrice.text = getString(R.string.tip_133)
                }else{
                    binding.tvBookPrice.text = resources.getString(R.string.tip_126,it.list.originalPrice)
                }
                //作者
                binding.tvBookAuthor.text = resources.getString(R.string.adapter_author, it.list.author)
                //出版社
                binding.tvBookPress.text = resources.getString(R.string.adapter_press, it.list.pressName)

                // 无isbn处理
                if (it.list.isbn.isEmpty()){
                    // A missing ISBN is replaced by a placeholder text instead of an empty value.
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN,"暂无")
                }else{
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, it.list.isbn)
                }

                binding.tvBookPublishTime.text = resources.getString(R.string.book_publishing_events, it.list.publishDate)

                // 设置关联资源控制
                binding.llBookResCount.isVisible(it.list.resourceNum > 0 || it.list.picNum > 0 || it.list.videoNum > 0 ||it.list.fileNum > 0)
                // Each counter row is shown only when its count is above zero; the surrounding
                // container is shown when any of resource, picture, video or file counts is
                // positive.
                if (it.list.picNum > 0){
                    binding.llLinkPicNum.isVisible(true)
                    binding.tvPicNum.text = it.list.picNum.toString()
                }else{ binding.llLinkPicNum.isVisible(false) }
                if (it.list.videoNum > 0){
                    binding.llLinkVideoNum.isVisible(true)
                    binding.tvVideoNum.text = it.list.videoNum.toString()
                }else{ binding.llLinkVideoNum.isVisible(false) }
                if (it.list.fileNum > 0){
                    binding.llLinkFileNum.isVisible(true)
                    binding.tvFileNum.text = it.list.fileNum.toString()
                }else{ binding.llLinkFileNum.isVisible(false) }
                if (it.list.linkCoursewareNum > 0){
                    binding.llLinkCoursewareNum.isVisible(true)
                    binding.tvCoursewareNum.text = it.list.linkCoursewareNum.toString()
                }else{ binding.llLinkCoursewareNum.isVisible(false) }
                // 获取数字教材后端开关态
                if (it.list.digitalBookPublishedStake == 1){
                    // Flag text and background follow digitalBookPublishedStake: only the value 1
                    // picks the first style, and any other value, including 0, picks the second.
                    binding.tvDigitalBookFlag.text = getString(R.string.tip_130)
                    binding.tvDigitalBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
                }else{
                    binding.tvDigitalBookFlag.text = getString(R.string.tip_131)
                    binding.tvDigitalBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
                }
                // 按钮显示控制
                if (it.list.digitalBookPublishedStake == 1){
                    // 该教材已开启数字教材
                    if (it.list.digitalIsActive ==1 || it.list.digitalBuyStake == 1){
                        // 用户已激活或购买数字教材
                        binding.btnBuyBook.isVisible(false)
                        // Published with activation or purchase: only the read button stays
                        // visible.
                        binding.btnRead.isVisible(true)
                        binding.btnActive.isVisible(false)
                        binding.btnProbationRead.isVisible(false)
                    }else{
                        // 用户未激活或购买数字教材
                        binding.btnBuyBook.isVisible(true)
                        // Published but neither activated nor bought: buy, activate and trial-read
                        // are shown and read is hidden.
                        binding.btnRead.isVisible(false)
                        binding.btnActive.isVisible(true)
                        binding.btnProbationRead.isVisible(true)
                    }
                }else{
                    // 该教材未开启数字教材
                    binding.btnBuyBook.isVisible(false)
                    // Not published: the same layout as the owned case, with only read visible.
                    binding.btnRead.isVisible(true)
                    binding.btnActive.isVisible(false)
                    binding.btnProbationRead.isVisible(false)
                }
            }
            result.tipErrorMsg?.let { toast(it) }
            result.errorWithCode?.let { toast(it.msg) }
        }
        // Handles the platform token fetched by getDigitalToken; every branch dismisses the
        // loading dialog it opened.
        vm.tokenData.observe(this){ result->
            result.success?.let {
                loadingDialog?.dismiss()
                // An empty key is treated as the account lacking platform permission, so a notice
                // appears instead of opening the book.
                if (it.key.isEmpty()){
                    // 当前账户未开通应用权限
                    TipKnowDialog(context).setTipTitle("提示")
                        .setTipContent("你当前账户未开通数字教材平台权限,请联系教务处")
                        .show()
                }else{
                    // Opens the book with the fresh key and the link code saved from the details
                    // result.
                    CxBusinessUtils.openDigitalBookDetail(context, it.key, digitalLinkCode)
                    loadingDialog=null
                }
            }
            result.tipErrorMsg?.let {
                loadingDialog?.dismiss()
                toast(it)
            }
            result.errorWithCode?.let {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试" + it.msg)
            }
        }
        // Only failures are reported here; a successful shelf change gives no visible feedback.
        vm.controlsDigitalBook2BookShelfData.observe(this) { result ->
            result.tipErrorMsg?.let { toast(it) }
            result.errorWithCode?.let { toast(it.msg) }
        }
    }

    /**
     * 处理沉浸式导航栏
     */
    private fun initTopBar() {
        // Transparent bars with dark icons and no system-window fitting let the layout draw under
        // the status bar, so the margins below push the content down.
        ImmersionBar.with(this)
            .statusBarDarkFont(true,0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        //获取状态栏高度
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        //设置布局上间距(因为开了沉浸式状态栏)
        var params = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        // The cast requires the toolbar's parent to be a FrameLayout; any other parent type throws
        // a ClassCastException here.
        params.topMargin = statusBarHeight
        binding.toolbar.layoutParams = params

        //设置布局上间距(因为开了沉浸式状态栏)
        params = binding.llBookBaseInfo.layoutParams as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.llBookBaseInfo.layoutParams = params
    }

    /**
     * 初始化viewPage
     */
    private fun initViewPager() {
        binding.vp.adapter = FragmentPagerAdapter(this, fragments)
        // Equal to the page count (3), so all three fragments are kept alive instead of being
        // recreated when swiped away.
        binding.vp.offscreenPageLimit = fragments.size
        // Swipes and tab clicks both go through setTabItemSelect, which keeps the pager page and
        // the highlighted tab in step.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabItemSelect(position)
            }
        })
        binding.rlTabIntroduce.setOnClickListener { setTabItemSelect(0) }
        binding.rlTabCatalog.setOnClickListener { setTabItemSelect(1) }
        binding.rlTabKnowledgeGraph.setOnClickListener { setTabItemSelect(2) }
    }
    /**
     * 设置tab选中状态
     * @param pos 选中的下标
     */
    private fun setTabItemSelect(pos: Int) {
        // Moves the pager first, then restyles the tabs; a position outside 0 to 2 moves the pager
        // but leaves every tab in normal style.
        binding.vp.currentItem = pos
        // All three tabs are reset first, so only the one matched below ends up bold and coloured.
        setTabStyleNormal()
        when (pos) {
            0 ->{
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
            1 ->{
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
            2 ->{
                binding.tvBookDetailKnowledgeGraph.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvBookDetailKnowledgeGraph.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailKnowledgeGraph.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
        }
    }
    /**
     * 设置tab恢复正常状态
     */
    private fun setTabStyleNormal() {
        // Normal style means grey text, normal weight and a white underline for each of the three
        // tabs.
        binding.tvBookDetailBrief.setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
        binding.tvBookDetailBrief.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailBriefBottom.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        binding.tvBookDetailCatalog.setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
        binding.tvBookDetailCatalog.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailCatalogBottom.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        binding.tvBookDetailKnowledgeGraph.setTextColor(
            ContextCompat.getColor(
                context,
                com.drarero.core.ui.R.color.black_99
            )
        )
        binding.tvBookDetailKnowledgeGraph.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailKnowledgeGraph.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        // 立即购买
        binding.btnBuyBook.setOnClickListener {
            // Each action except back and courseware checks login first and shows the login dialog
            // otherwise.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // Without a successful details result this click does nothing.
                vm.data.value?.success?.let {
                    // A goods id of 0 means there is nothing to pay for, so the pay screen is not
                    // opened.
                    if (it.list.goodsId == 0) {
                        toast("当前商品暂不支持购买,请联系管理员")
                        return@setOnClickListener
                    }

                    CxPayActivity.startWithGoodsId(context, it.list.goodsId)
                }
            } else {
                context.showLoginDialog()
            }
        }
        // 立即阅读
        binding.btnRead.setOnClickListener {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // Reading needs the link code from the details result; without it an error toast
                // is shown and no token is requested.
                if (digitalLinkCode.isEmpty()){
                    toast("数字教材关联信息缺失,错误代码:Cx065")
                    return@setOnClickListener
                }
                // 获取第三方平台token
                getDigitalToken()
            } else {
                context.showLoginDialog()
            }
        }
        // 开通阅读权
        binding.btnActive.setOnClickListener {
            // Opens the activation screen without passing any book data.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // 激活数字教材
                startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
            } else {
                context.showLoginDialog()
            }
        }

        // 试读权限入口和tag
        binding.btnProbationRead.setOnClickListener {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (digitalLinkCode.isEmpty()){
                    toast("数字教材关联信息缺失,错误代码:Cx065")
                    return@setOnClickListener
                }
                // 获取第三方平台token
                getDigitalToken()
            } else {
                context.showLoginDialog()
            }
        }

        // 关联课件
        binding.llLinkCoursewareNum.setOnClickListener {
            // This action skips the login check but still needs the link code.
            if (digitalLinkCode.isEmpty()){
                toast("数字教材关联信息缺失,错误代码:Cx065")
                return@setOnClickListener
            }
            // The title is read back from the on-screen book name rather than from the view model.
            DigitalBookCoursewareListActivity.start(context, binding.tvBookName.text.toString(), digitalLinkCode)
        }


        // 加入课程
        binding.btnAdd2Course.setOnClickListener {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                showJoin2CourseTipDialog()
            } else {
                context.showLoginDialog()
            }
        }
    }

    /**
     * Must run before the token request so the dialog exists when tokenData dismisses it.
     */
    private fun getDigitalToken() {
        loadingDialog = null
        // Not cancelable, so the user waits until a tokenData result closes it.
        loadingDialog = LoadingDialog(context).setLoadingText("加载中....").setDialogCancelable(false)
        loadingDialog?.show()
        // The token request uses only the platform parameters from AppSettings; the token is
        // returned through tokenData.
        vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
    }

    /**
     * 确认是否加入课程
     */
    private fun showJoin2CourseTipDialog() {
        // The bracketed phrase in this message is coloured blue to point to the left button.
        val start = "确认将该教材加入课程？您也可点击【了解服务】体验数字教材服务"
        val ss = SpannableString(start)
        val indexTmp = start.indexOf("【")
        val lenTmp = 3
        // The span starts at the opening bracket and covers lenTmp * 2 = 6 characters, exactly the
        // brackets plus the four characters between them.
        ss.setSpan(ForegroundColorSpan(Color.BLUE), indexTmp, indexTmp + lenTmp * 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        MultipleChoiceDialog(context)
            .setTipTitleText("确认加入课程")
            .setContentText(ss)
            .setLeftText("了解服务")
            .setLeftColor(color_99000000)
            .setRightText("加入课程")
            .setRightColor(color_main_color_blue)
            .setOnLeftClick {
                it.dismiss()
                // The left button opens a guide dialog instead of adding the book.
                AddDigitalBook2CourseGuideDialog(context).show()
            }.setOnRightClick {
                it.dismiss()
                // The right button links the book to a course through its current link code.
                AddLinkRes2CourseActivity.start(context, LinkResType.DIGITAL_BOOK,digitalLinkCode)
            }.show()
    }

    /**
     * 确认删除收藏
     */
    private fun showRemoveDigitalBookSelfTipDialog() {
        // Confirming sends a shelf change through controlsDigitalBook2BookShelf; its result is
        // handled only by the error branches in startObserve.
        MultipleChoiceDialog(context)
            .setContentText("确认不再收藏该教材？")
            .setOnRightClick {
                it.dismiss()
                // The book's ISBN and a model value of 2 are merged into the platform parameters;
                // on any key clash the values from this map win, since the map on the right of +
                // takes priority.
                val paramMap = mutableMapOf<String, Any>()
                paramMap["uniq_code"] = isbn
                paramMap["model"] = 2
                vm.controlsDigitalBook2BookShelf(AppSettings.getDigitalBookPlatformParamMap() + paramMap)
            }.show()
    }

    /**
     * Each return from a stopped state fetches the details again, so the button visibility, counts
     * and link code shown match the latest server state.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getBookDetails(bookId, isbn)
    }
}
