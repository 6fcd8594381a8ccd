/*
 * Builds the teacher home screen: a search bar, a top banner, a row of shortcut entries and three
 * recommendation sections (textbooks by course, presses, book lists) inside a pull-to-refresh
 * layout. initView attaches each section to a lazily created adapter, then asks the view model for
 * the homepage index and a digital book platform token. startObserve fills every adapter from each
 * indexData result, and refreshing repeats only the index request. Login state is read from
 * KVManager at each check, and actions that need login show a confirm dialog leading to
 * LoginActivity. Textbook course names and their book lists are kept in parallel lists so that
 * tapping a name picks its books by index.
 */
package com.fenvonix.student.ui.homepage

import android.app.Dialog
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.BookListItem1Adapter
import com.fenvonix.teacher.adapter.FunctionEntranceFiveAdapter
import com.fenvonix.teacher.adapter.HomepageBannerAdapter
import com.fenvonix.teacher.adapter.RecommendPressAdapter
import com.fenvonix.teacher.adapter.RecommendBookAdapter
import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean
import com.drarero.model.RecommendBookAndCourseNameData
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.BookRecommendItemEntity
import com.fenvonix.teacher.config.AppFunctionDataService
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.ext.setRoundRectBg
import com.blankj.utilcode.util.SizeUtils
import com.drarero.model.HomepageBannerItemBean
import com.fenvonix.student.databinding.FragmentTeacherHomepage1Binding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseActivity
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.press.PressActivity
import com.fenvonix.teacher.ui.press.PressListActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView2
import com.scwang.smart.refresh.header.ClassicsHeader
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * @描述: 教师首页
 */
@AndroidEntryPoint
class TeacherHomepageFragment :
    Hilt_TeacherHomepageFragment<FragmentTeacherHomepage1Binding>() {

    //顶部轮播图
    private val topBannerAdapter: HomepageBannerAdapter by lazy { HomepageBannerAdapter(arrayListOf()) }

    //顶部快捷入口
    private val rvTopFunctionAdapter: FunctionEntranceFiveAdapter by lazy {
        // The entry list is read from AppFunctionDataService once, when initTopFunction first
        // touches this lazy adapter; later refreshes do not reload it.
        FunctionEntranceFiveAdapter(
            AppFunctionDataService.getHomeTopEntranceList().toMutableList()
        ).apply {
            setOnItemClickListener { _, _, position ->
                if (getItem(position).needLogin && !isLogin()) {
                    showTip2Login()
                    return@setOnItemClickListener
                }

                // An entry with an activity class opens it by Intent; otherwise its parameterStart
                // callback runs, and if that is null the tap does nothing.
                if (getItem(position).activity != null) {
                    startActivity(Intent(this.context, getItem(position).activity))

                    //添加埋点
                    if (position == 0)
                        // Only the entry at position 0 sends this statistics event, and only on
                        // the activity path.
                        CxStatisticsUtils.sendFromAndEnterViewData("24c6fa028e9e474bb61c07d5f7d5b06a", "0fcf7fd9e15a26d36d81bd28954005b0")

                } else getItem(position).parameterStart?.invoke()
            }
        }
    }



    /**
     * Holds a course name with its book list for entries of the last index result; entry 0
     * supplies the books shown by default.
     */
    private val currentTempRecommendBookList: ArrayList<RecommendBookAndCourseNameData> by lazy {
        arrayListOf()
    }
    /**
     * Entry i is the book list for name i in the list given to rhCourseNameView; it is filled only
     * on the logged-in path.
     */
    private val courseNameBookLists = arrayListOf<MutableList<BookRecommendItemEntity>>()

    //推荐书籍
    private val recommendBookAdapter: RecommendBookAdapter by lazy {
        // Created on first use in initRecommendBook; its items are replaced wholesale by
        // setNewInstance on each index result or course tap.
        RecommendBookAdapter().apply {
            // The detail screen gets the 1-based position of the tapped book together with a fixed
            // source code and page label.
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context, getItem(position).isbn,
                    "2", "教师首页", position + 1
                )
            }
        }
    }



    //推荐出版社
    private val recommendPressAdapter: RecommendPressAdapter by lazy {
        RecommendPressAdapter().apply {
            // Opens the press page with the press id converted to text and the press name.
            setOnItemClickListener { _, _, position ->
                PressActivity.startAct(
                    context,
                    getItem(position).pressId.toString(),
                    getItem(position).pressName
                )
            }
        }
    }

    //推荐书单
    private val recommendBookListAdapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            // The web page URL is built by KtSettings from the book list id, and the item title
            // becomes the page title.
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context, getItem(position).title,
                    KtSettings.getBookListUrl(getItem(position).id), true, true
                )
            }
        }
    }


    /**
     * Scoped to this fragment through viewModels, so the same instance serves the index request,
     * the token request and the observer.
     */
    private val vm:TeacherHomePageViewModel by viewModels()


    /**
     * Every section gets its adapter and listeners before the index request is sent, so results
     * always have a target to fill.
     */
    override fun initView() {
        //创建默认搜索框
        initSearchView()
        //初始化下拉刷新
        initRefreshLayout()
        //初始化顶部轮播图
        initBanner()
        // 初始化顶部快捷入口
        initTopFunction()
        //初始化推荐教材
        initRecommendBook()
        //初始化推荐出版社
        initRecommendPress()
        //【推荐书单】
        initRecommendBookList()
        //请求接口
        getAppIndex()

        //请求数字教材平台Token
        vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())

        //添加埋点
        CxStatisticsUtils.sendEnterViewData("dd258643c73e473b9565a78b991415c9")
    }


    /**
     * The search bar gets a grey rounded background with a 19dp radius; tapping it opens
     * HomeSearchActivity.
     */
    private fun initSearchView() {
        //设置背景颜色
        binding.searchLayout.setRoundRectBg(
            color = "#ffEDEEF2".toColorInt(),
            radius = SizeUtils.dp2px(19f).toFloat()
        )

        binding.searchLayout.setOnClickListener {
            startActivity(Intent(currentContext, HomeSearchActivity::class.java))
        }

        //跳转到任务中心
        binding.ivSignIn.setOnClickListener {
            // The task center opens only for a logged-in user; anyone else gets the login prompt.
            if (isLogin()){
                startActivity(Intent(context, TaskCenterActivity::class.java))
            }else{
                showTip2Login()
            }
        }
    }



    /** 初始化下拉刷新 */
    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setEnableLoadMore(false)
        // Pulling down resends only the index request; the platform token request made in initView
        // is not repeated.
        binding.refreshLayout.setOnRefreshListener {
            getAppIndex()//请求接口数据
            // The header closes after a fixed 2000 ms delay whatever the request outcome, since
            // closing is not tied to indexData.
            binding.refreshLayout.finishRefresh(2000)
        }
    }

    //== 顶部轮播图 Banner ==========================================================================

    /**初始化Banner*/
    private fun initBanner() {
        with(binding.topBanner) {
            setAdapter(topBannerAdapter)
            // Registering the fragment as lifecycle observer lets the banner start and stop its
            // autoplay along with the fragment.
            addBannerLifecycleObserver(this@TeacherHomepageFragment)
            setIndicator(CircleIndicator(currentContext))
            setIndicatorSelectedColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.white
                )
            )
            setIndicatorNormalColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.white_66
                )
            )

            // Only targetType 0 (web page) and 5 (native screen) act on a tap; any other type does
            // nothing.
            setOnBannerListener { data, _ ->
                val model = data as HomepageBannerItemBean
                // For type 0, a URL on one of the two site hosts that also contains the invite
                // path is replaced by an invite URL built from the stored userId and roleType
                // (defaults 0 and 1); every other URL opens as given, with its title and share
                // text.
                if (model.targetType == 0){
                    //本站地址中判断是否为邀请链接
                    if (model.targetUrl.contains("https://manage.example/") ||
                        model.targetUrl.contains("https://home.example/")
                    ){
                        if (model.targetUrl.contains("/app/webView/ebookInviteApp")){
                            WebPageActivity.startActivity(
                                context, "",
                                KtSettings.getEbookInviteAppUrl(
                                    KVManager.getInt("userId", 0),
                                    KVManager.getInt("roleType", 1)
                                ), true, false
                            )
                        }else{
                            //网址打开
                            WebPageActivity.startActivity(
                                context, model.adTitle, model.targetUrl,
                                model.shareDescribe, true, true
                            )
                        }
                    }else{
                        //网址打开
                        WebPageActivity.startActivity(
                            context, model.adTitle, model.targetUrl,
                            model.shareDescribe, true, true
                        )
                    }

                }else if (model.targetType == 5){
                    // openJsonClass may return null, and then nothing opens; a failed start is
                    // caught and only printed, so the tap cannot crash the fragment.
                    val intent = CxBusinessUtils.openJsonClass(
                        context,model.androidClassName,
                        model.androidBundleParam,model.androidParam)
                    if (intent != null){
                        try {
                            context.startActivity(intent)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    //初始化顶部快捷入口
    private fun initTopFunction(){
        // Reading the lazy adapter here creates it and loads its entry list.
        binding.rvTopFunctionEntrance.adapter = rvTopFunctionAdapter
    }



    companion object {
        /**
         * Holds the same page code string that initView sends in its statistics call.
         */
        private const val PAGE_CODE = "dd258643c73e473b9565a78b991415c9"
    }

    //== 推荐教材 ===================================================================================

    //初始化推荐教材
    private fun initRecommendBook() {
        binding.tvLookMoreTextbook.setOnClickListener {
            startActivity(
                Intent(context, RecommendBookByCourseActivity::class.java)
            )
        }

        // Each recommendation card gets the same white background with a 10dp radius.
        binding.clTextBookRecommend.setRoundRectBg(
            color = currentContext.getColor(R.color.white),
            radius = SizeUtils.dp2px(10f).toFloat()
        )

        binding.rvRecommendBook.adapter = recommendBookAdapter

        binding.rhCourseNameView.setOnCourseNameClickListener(object :
            RecommendByCourseHeadView2.OnCourseNameClickListener{
            override fun onClick(courseName: String, pos: Int) {
                // pos indexes courseNameBookLists, which holds the books of each shown name.
                recommendBookAdapter.setNewInstance(courseNameBookLists[pos])
            }

        })


    }


    //== 推荐出版社 =================================================================================

    private fun initRecommendPress() {

        binding.tvLookMorePress.setOnClickListener {
            startActivity(
                Intent(context, PressListActivity::class.java)
            )
        }

        binding.clPressRecommend.setRoundRectBg(
            color = currentContext.getColor(R.color.white),
            radius = SizeUtils.dp2px(10f).toFloat()
        )

        binding.rvPressRecommend.adapter = recommendPressAdapter

    }

    //==推荐书单==========================================================================
    /**初始化书单*/
    private fun initRecommendBookList() {
        binding.tvLookMoreBookList.setOnClickListener {
            startActivity(
                Intent(context, BookListIndexActivity::class.java)
            )
        }

        binding.clBookList.setRoundRectBg(
            color = currentContext.getColor(R.color.white),
            radius = SizeUtils.dp2px(10f).toFloat()
        )

        binding.rvBookListRecommend.adapter = recommendBookListAdapter
    }


    //请求接口数据
    private fun getAppIndex(){
        // Sends the default parameter map; the result comes back through vm.indexData to
        // startObserve.
        vm.getHomePageIndex(KtSettings.getDefaultParamMap())
    }


    override fun startObserve() {
        // Each emission may carry success data, a tip message and an error message, and each part
        // that is present is handled on its own.
        vm.indexData.observe(this){
            it.success?.let { model->
                //Banner
                topBannerAdapter.setDatas(model.adList)

                // Login state is read again for each result, so logging in or out between
                // refreshes changes how the textbook section is filled.
                if (isLogin()) {
                    //用户登陆
                    val msgList: MutableList<String> = arrayListOf()
                    // An empty recommendBooks leaves the previous lists, adapter contents and
                    // course names in place.
                    if (model.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        courseNameBookLists.clear()
                        model.recommendBooks.forEach {
                            if (!it.courseName.isNullOrEmpty()){
                                // Names that are blank or the text null are dropped from both
                                // parallel lists at once, keeping their indices aligned. Example:
                                // A ('语文', 3 books), B ('null', 2 books), C ('数学', 0 books) give
                                // names [语文, 数学] and book lists [A's, C's], while
                                // currentTempRecommendBookList gets A and B.
                                if (!it.courseName.trim().equals("null", ignoreCase = true)
                                    && it.courseName.trim().isNotEmpty()) {
                                    msgList.add(it.courseName)
                                    courseNameBookLists += it.data.bookList
                                }
                            }
                            // Entries are kept here by book count, not by name, so this list can
                            // differ in length and order from courseNameBookLists.
                            if (it.data.bookList.isNotEmpty()) {
                                currentTempRecommendBookList += RecommendBookAndCourseNameData(
                                    it.courseName, it.data.bookList
                                )
                            }

                        }
                        //默认选中第一个课程
                        if (currentTempRecommendBookList.size >= 1) {
                            // Shows the books of the first entry that has any books, which need
                            // not be the first course name shown.
                            recommendBookAdapter.setNewInstance(currentTempRecommendBookList[0].bookList as MutableList<BookRecommendItemEntity>)
                        }

                        if (msgList.isEmpty()) {
                            // With no usable names the head view shows its no-course state instead
                            // of name tabs.
                            binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                        } else {
                            binding.rhCourseNameView.setCourseNameList(msgList)
                        }
                    }
                } else {
                    //用户未登陆
                    binding.rhCourseNameView.setUserUnLogin()
                    // A logged-out user gets every entry, even with an empty book list or blank
                    // name, and courseNameBookLists is left as it was.
                    if (model.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        for (bean in model.recommendBooks) {
                            currentTempRecommendBookList += RecommendBookAndCourseNameData(
                                bean.courseName, bean.data.bookList
                            )
                        }
                        if (currentTempRecommendBookList.size >= 1) {
                            recommendBookAdapter.setNewInstance(currentTempRecommendBookList[0].bookList as MutableList<BookRecommendItemEntity>)
                        }
                    }
                }

                //推荐书单
                recommendBookListAdapter.setNewInstance(model.recommendBookList as MutableList<CommonBookListItemBean>)

                //推荐出版社
                val recommendList = mutableListOf<HomepageRecommendPressItemBean>()
                // 浏览出版社
                if (!model.pressList.browsePressList.isNullOrEmpty()) {
                    recommendList.addAll(model.pressList.browsePressList)
                }
                // 推荐出版社
                if (!model.pressList.recommendPressList.isNullOrEmpty()) {
                    recommendList.addAll(model.pressList.recommendPressList)
                }
                // Browsed presses come first, then recommended ones; a null or empty part is
                // skipped, so with both missing an empty list clears the adapter.
                recommendPressAdapter.setNewInstance(recommendList)

            }

            // A tip message is shown as is, while errorMsg shows only a generic retry toast and
            // logs the raw text under the view model's tag.
            it.tipErrorMsg?.let { msg-> toast(msg) }
            it.errorMsg?.let { msg ->
                //请求错误
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错$msg")
            }
        }
    }




    /**
     * Reads the stored login flag on every call; a missing key counts as logged out.
     */
    private fun isLogin(): Boolean = KVManager.getBoolean("login_state", false)

    //未登陆跳转到登陆界面
    private fun showTip2Login(){
        // The left button only closes the dialog; the right one closes it and opens LoginActivity.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.black))
            .setRightColor(ContextCompat.getColor(currentContext,R.color.colorPrimary))
            .setLeftText("否")
            .setRightText("是")
            .setTitleText("是否前去登录？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener{
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    //跳转到登陆页面
                    startActivity(Intent(currentContext, LoginActivity::class.java))
                }
            }).show()
    }



}
