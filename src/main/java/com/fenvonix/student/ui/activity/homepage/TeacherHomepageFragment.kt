/*
 * Builds a teacher-facing home screen whose sections all come from one view-model request.
 * initView binds every adapter and click handler first, then issues that request, and
 * pull-to-refresh repeats it. startObserve routes each result into the banner, the course-grouped
 * recommended books, the book lists and the presses. currentTempRecommendBookList is shared
 * between the observer, which fills it, and the course header's tab listener, which reads it by
 * index. Entries that need a signed-in user go through showTip2Login instead of opening their
 * screen.
 */
package com.fenvonix.student.ui.activity.homepage

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.adapter.FunctionEntranceFiveAdapter
import com.fenvonix.student.adapter.HomepageBannerAdapter
import com.fenvonix.student.adapter.RecommendPressAdapter
import com.fenvonix.student.adapter.textbook.RecommendBookAdapter
import com.fenvonix.student.bean.homepage.HomepageRecommendPressItemBean
import com.fenvonix.student.bean.homepage.RecommendBookAndCourseNameData
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.bean.textbook.RecommendBookItemBean
import com.fenvonix.student.config.AppFunctionDataService
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.databinding.FragmentTeacherHomepage1Binding
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.book.RecommendBookByCourseActivity
import com.fenvonix.student.ui.activity.booklist.BookListIndexActivity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.fenvonix.student.ui.activity.mine.UserSignInActivity
import com.fenvonix.student.ui.activity.press.PressListActivity
import com.fenvonix.student.ui.activity.press.PressActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.recyclerview.RecommendByCourseHeadView2
import com.scwang.smart.refresh.header.ClassicsHeader
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeacherHomepageFragment : Hilt_TeacherHomepageFragment<FragmentTeacherHomepage1Binding>() {

    /**
     * Scoped to this fragment, so the observer in startObserve and getAppIndex share the same
     * instance and its indexData.
     */
    private val vm by viewModels<TeacherHomePageViewModel>()

    private val topBannerAdapter by lazy {
        HomepageBannerAdapter(mutableListOf())
    }

    private val rvTopFunctionAdapter by lazy {
        // The entry list is read once, on first access, using currentContext. A tapped entry
        // needing login is refused while logged out; otherwise it opens its activity class when
        // one is set, or runs its parameterStart callback when there isn't.
        FunctionEntranceFiveAdapter(AppFunctionDataService.getTeacherHomePageFunctionData(currentContext)) .apply {
            setOnItemClickListener { adapter, view, position ->
                if (getItem(position).needLogin && !isLogin) {
                    showTip2Login()
                    return@setOnItemClickListener
                }
                if (getItem(position).activity != null) {
                    startActivity(Intent(context, getItem(position).activity))
                }else{
                    getItem(position).parameterStart?.invoke()
                }
            }
        }
    }
    /**
     * Groups of books, one per course, in the order the header's tabs index them. Written by the
     * observer and read by the tab click listener, so index i here is the group for tab i.
     */
    private var currentTempRecommendBookList:ArrayList<RecommendBookAndCourseNameData> = arrayListOf()
    private val recommendBookAdapter by lazy {
        RecommendBookAdapter() .apply {
            // Passes the item's ISBN, its press id as text, fixed source values and a 1-based
            // position; the first item is sent as 1.
            setOnItemClickListener { spAdapter, view, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).bookIsbn,
                    getItem(position).pressId.toString(),
                    "2",
                    "教师首页",
                    position + 1
                )
            }
        }
    }

    private val recommendPressAdapter by lazy {
        RecommendPressAdapter() .apply {
            setOnItemClickListener { adapter, view, position ->
                PressActivity.startAct(context, getItem(position).pressId.toString(), getItem(position).pressName)
            }
        }
    }
    private val recommendBookListAdapter by lazy {
        BookListItem1Adapter(true) .apply {
            setOnItemClickListener { adapter, view, position ->
                WebPageActivity.startActivity(context, getItem(position).title,KtSettings.getBookListUrl(getItem(position).id), true, true)
            }
        }
    }


    /**
     * Views and adapters are set up before getAppIndex so the first response always has adapters
     * to fill.
     */
    override fun initView() {
        initSearchView()
        initRefreshLayout()
        initBanner()
        initTopFunction()
        initRecommendBook()
        initRecommendPress()
        initRecommendBookList()
        getAppIndex()
    }

    private fun initSearchView() {
        binding.searchLayout.setBackground(
            GradientDrawable().apply {
                setColor(Color.parseColor("#FFEDEEF2"))
                // A 19dp radius rounds the search bar's ends into a pill shape.
                cornerRadius =19.dp2px(currentContext).toFloat()
            }
        )
        binding.searchLayout.setOnClickListener {
            startActivity(Intent(currentContext, HomeSearchActivity::class.java))
        }
        binding.ivSignIn.setOnClickListener {
            // Sign-in needs an account, so logged-out users get the login prompt instead.
            if (isLogin) {
                startActivity(Intent(context, UserSignInActivity::class.java))
            }else{
                showTip2Login()
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(
            ClassicsHeader(context)
        )
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh re-issues the same request; the observer ends the refresh on every
        // result. Loading more is turned off because the page has no paging.
        binding.refreshLayout.setOnRefreshListener {
            getAppIndex()
        }
    }

    private fun initBanner() {
        binding.topBanner.setAdapter(topBannerAdapter)
        // Ties the banner to this fragment's lifecycle, so the banner follows the fragment's start
        // and stop.
        binding.topBanner.addBannerLifecycleObserver(this)
        binding.topBanner.setIndicator(CircleIndicator(currentContext))
        binding.topBanner.setIndicatorSelectedColor(
            ContextCompat.getColor(
                currentContext, R.color.white
            )
        )
        binding.topBanner.setIndicatorNormalColor(ContextCompat.getColor(currentContext, R.color.white_66))
        // Only target types 0 and 5 act; a banner of any other type does nothing when tapped.
        binding.topBanner.setOnBannerListener { data, position ->
            data as HomepageBannerItemBean
            if (data.targetType == 0) {
                    // Own-site links: the invite page gets the user's parameters, other pages open as given
                    if (data.targetUrl.contains("https://admin.bookapp.example/") || data.targetUrl.contains("https://www.bookapp.example/")) {
                        // The banner's own URL is replaced by one built from userId and roleType,
                        // and the page opens with an empty title.
                        if (data.targetUrl.contains("/app/webView/ebookInviteApp")) {
                            WebPageActivity.startActivity(
                                binding.topBanner.context, "",
                                KtSettings.getEbookInviteAppUrl(userId, roleType), true,false)
                        }else{
                            WebPageActivity.startActivity(
                                binding.topBanner.context, data.adTitle, data.targetUrl, data.shareDescribe, true,
                                true)
                        }
                    }else{
                            WebPageActivity.startActivity(
                                binding.topBanner.context, data.adTitle, data.targetUrl, data.shareDescribe, true,
                                true)
                    }
            }else if (data.targetType == 5) {
                // Builds an intent from the class name and parameters carried by the banner; when
                // that yields null the tap is ignored.
                val intent = CxBusinessUtils.openJsonClass(binding.topBanner.context,data.androidClassName,data.androidBundleParam,data.androidParam)
                intent?.let {
                    binding.topBanner.context.startActivity(it)
                }
            }
        }
    }

    private fun initTopFunction() {
        binding.rvTopFunctionEntrance.adapter = rvTopFunctionAdapter
    }

    private fun initRecommendBook() {
        binding.tvLookMoreTextbook.setOnClickListener {
            startActivity(Intent(context, RecommendBookByCourseActivity::class.java))
        }
        binding.clTextBookRecommend.setBackground(
            GradientDrawable().apply {
                setColor(currentContext.getColor(R.color.white))
                cornerRadius =10.dp2px(currentContext).toFloat()
            }
        )
        binding.rvRecommendBook.adapter = recommendBookAdapter
        // A tab tap swaps the book list to the group at the same index, which holds because named
        // groups sit at the front of currentTempRecommendBookList.
        binding.rhCourseNameView.setOnCourseNameClickListener(object :RecommendByCourseHeadView2.OnCourseNameClickListener{
            override fun onClick(courseName: String, pos: Int) {
                recommendBookAdapter.setNewInstance(currentTempRecommendBookList[pos].bookList as MutableList<RecommendBookItemBean>)
            }

        })
    }

    private fun initRecommendPress() {
        binding.tvLookMorePress.setOnClickListener {
            startActivity(Intent(context, PressListActivity::class.java))
        }
        binding.clPressRecommend.setBackground(
            GradientDrawable().apply {
                setColor(currentContext.getColor(R.color.white))
                cornerRadius =10.dp2px(currentContext).toFloat()
            }
        )
        binding.rvPressRecommend.adapter = recommendPressAdapter
    }

    private fun initRecommendBookList() {
        binding.tvLookMoreBookList.setOnClickListener {
            startActivity(Intent(context, BookListIndexActivity::class.java))
        }
        binding.clBookList.setBackground(
            GradientDrawable().apply {
                setColor(currentContext.getColor(R.color.white))
                cornerRadius =10.dp2px(currentContext).toFloat()
            }
        )
        binding.rvBookListRecommend.adapter = recommendBookListAdapter
    }

    private fun getAppIndex() {
        // Every call, initial or refresh, sends the default parameter map and replaces all
        // sections from the answer.
        vm.getHomePageIndex(KtSettings.getDefaultParamMap())
    }


    override fun startObserve() {
        // finishRefresh runs first so the refresh spinner stops whether the result succeeded or
        // failed.
        vm.indexData.observe(this) {
            binding.refreshLayout.finishRefresh()
            it.success?.let {
                topBannerAdapter.setDatas(it.adList)
                if (isLogin) {
                    val courseNameList = mutableListOf<String>()
                    // When the response has no groups, the earlier groups and the adapter's
                    // current books are left as they were.
                    if (it.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        it.recommendBooks.forEach {
                            // A course name counts as absent when null, blank, or the word null in
                            // any case after trimming; such groups get no tab.
                            if (!(it.courseName == null || it.courseName.trim().equals("null",true) || it.courseName.trim().isEmpty())) {
                                courseNameList.add(it.courseName)
                                // Inserting at the tab count minus one puts each named group right
                                // after the previous named one. For groups A, unnamed, B the list
                                // grows [A], then [A, unnamed], then B goes in at index 1, giving
                                // [A, B, unnamed].
                                currentTempRecommendBookList.add(courseNameList.size - 1, RecommendBookAndCourseNameData(it.courseName,it.data.bookList))
                            } else {
                                // Every group is kept. Named groups come first, in tab order, and
                                // the groups left out of the tabs follow them.
                                currentTempRecommendBookList.add(RecommendBookAndCourseNameData(it.courseName,it.data.bookList))
                            }
                        }
                        // The first group is shown by default, matching the first tab when any
                        // named group exists.
                        if (currentTempRecommendBookList.size >= 1) {
                            recommendBookAdapter.setNewInstance(currentTempRecommendBookList[0].bookList as MutableList<RecommendBookItemBean>)
                        }
                        // With no named groups the header shows its no-course state, though the
                        // first group's books are still listed.
                        if (courseNameList.isEmpty()) {
                            binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                        }else{
                            binding.rhCourseNameView.setCourseNameList(courseNameList)
                        }
                    }
                }else{
                    // Logged out, every group is kept in response order and the header shows its
                    // logged-out state instead of tabs.
                    binding.rhCourseNameView.setUserUnLogin()
                    if (it.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        it.recommendBooks.forEach {
                            currentTempRecommendBookList.add(RecommendBookAndCourseNameData(it.courseName,it.data.bookList))
                        }
                        if (currentTempRecommendBookList.size >= 1) {
                            recommendBookAdapter.setNewInstance(currentTempRecommendBookList[0].bookList as MutableList<RecommendBookItemBean>)
                        }
                    }
                }
                // Book lists and presses are replaced on every successful result, whatever the
                // login state.
                recommendBookListAdapter.setNewInstance(it.recommendBookList as MutableList<RecommendBookListItemBean>)
                // Browsed presses come first, then recommended ones; a null or empty list adds
                // nothing, and the two lists are joined as they are.
                val twoPressList = mutableListOf<HomepageRecommendPressItemBean>()
                if (it.pressList.browsePressList != null && it.pressList.browsePressList!!.isNotEmpty()) {
                    twoPressList.addAll(it.pressList.browsePressList!!)
                }
                if (it.pressList.recommendPressList != null && it.pressList.recommendPressList!!.isNotEmpty()) {
                    twoPressList.addAll(it.pressList.recommendPressList!!)
                }
                recommendPressAdapter.setNewInstance(twoPressList)
            }
            // tipErrorMsg is shown as given, while errorMsg is swapped for a fixed toast and
            // logged; both checks are independent, so one result can show each.
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG,"请求出错${it}")
            }
        }
    }

    /**
     * Asks whether to go to login. The left choice only closes the dialog; the right one closes it
     * and opens LoginActivity.
     */
    private fun showTip2Login() {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.black
                )
            )
            .setRightColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.colorPrimary
                )
            )
            .setLeftText("否")
            .setRightText("是")
            .setTitleText("是否前去登录？")
            .setListener(object :
                MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    startActivity(
                        Intent(
                            currentContext,
                            LoginActivity::class.java
                        )
                    )
                }
            })
            .show()
    }
}
