/*
 * Shows a paged, pull-to-refresh list of recommended books filtered by the course picked in a
 * header view, with a top bar that goes back or opens a search. At startup the teacher course list
 * is fetched first. Its observer sets up the header for the login and personalisation state and
 * only then requests books, so the course name sent with each book request comes from the header.
 * The page counter and the isRefresh flag are written by the refresh, load-more and course-click
 * handlers and read by the book-data observer to choose between replacing and appending rows. A
 * bus message on personalisation change restarts the whole sequence from the course list.
 */
package com.fenvonix.student.ui.book.paper

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.textbook.RecommendBookAdapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.textbook.RecommendBookItemBean
import com.fenvonix.student.databinding.ActivityRecommendBookByCourseBinding
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.recyclerview.RecommendByCourseHeadView2
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecommendBookByCourseActivity : Hilt_RecommendBookByCourseActivity<ActivityRecommendBookByCourseBinding>() {
    private val vm: RecommendBookByCourseViewModel by viewModels()
    private val adapter: RecommendBookAdapter by lazy { RecommendBookAdapter() }

    /**
     * Next page number to request. It starts at 1, is reset to 1 by every refresh path and only
     * advances when a request returns at least one book.
     */
    private var page = 1
    /**
     * Tells the book observer whether the next response replaces the list (true) or is appended to
     * it (false). It is set before each loadData call.
     */
    private var isRefresh = true

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.apply {
            setLeftBackImgClick { finish() }
            addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener {
                    // Opens the search screen preset to the textbook search type.
                    SearchV2Activity.startSearchResultActivity(this@RecommendBookByCourseActivity.context, SearchTypeEnum.TEXTBOOK.typeId)
                }
        }
        initRefresh()
        binding.rhCourseNameView.setOnCourseNameClickListener(object :
            RecommendByCourseHeadView2.OnCourseNameClickListener {
            // Switching course restarts paging at page 1, and the reload uses the newly selected
            // name because loadData reads selectCourseName from this header at call time.
            override fun onClick(courseName: String, pos: Int) {
                //点击切换课程刷新列表
                page = 1
                isRefresh = true
                loadData()
            }
        })
        binding.rvBook.adapter = adapter
        adapter.setEmptyView(
            TextView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The margins are dp values converted to pixels by screen density: 16 on
                        // the sides and 36 top and bottom, so at density 2.0 they become 32 px and
                        // 72 px.
                        setMargins(
                            (this@RecommendBookByCourseActivity.resources.displayMetrics.density * 16f).toInt(),
                            (this@RecommendBookByCourseActivity.resources.displayMetrics.density * 36f).toInt(),
                            (this@RecommendBookByCourseActivity.resources.displayMetrics.density * 16f).toInt(),
                            (this@RecommendBookByCourseActivity.resources.displayMetrics.density * 36f).toInt()
                        )
                    }
                text = "您已关闭个性化推荐,暂无相关数据哦!"
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER
            }
        )
        // Books are not requested here. The courseList observer requests them once the header has
        // been set up.
        vm.getTeacherCourseList()
        LiveDataBus.with("userPersonaliseFlagChange", String::class.java)  //接受通知  此处使用时自己定义的一个全局通知变量
            .observe(
                this
            ) {
                Log.e(TAG, "用户个性化推荐服务状态变更")
                page = 1
                isRefresh = true
                // Resetting page and isRefresh first makes the book load that follows the
                // refreshed course list replace the current rows starting from page 1.
                vm.getTeacherCourseList()
            }
    }

    private fun initRefresh() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                page = 1
                isRefresh = true
                loadData()
            }
            setOnLoadMoreListener {
                // Load-more keeps the current page, which already points one past the last page
                // that returned data.
                isRefresh = false
                loadData()
            }
        }
    }

    override fun startObserve() {
        vm.run {
            bookData.observe(this@RecommendBookByCourseActivity) {
                // An empty result clears the list on a refresh and stops whichever of the
                // refresh or load-more spinners is running.
                it.success?.run {
                    //成功
                    if (bookList.isEmpty()) {
                        //没有数据
                        if (isRefresh) {
                            adapter.setNewInstance(bookList as MutableList<RecommendBookItemBean>)
                        }
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.finishRefresh()
                        }
                        if (binding.refreshLayout.isLoading) {
                            binding.refreshLayout.finishLoadMore()
                        }
                    } else {
                        // A refresh requests page 1 and, if it returns books, moves page to 2; the
                        // next load-more then requests 2 and moves page to 3. An empty result
                        // leaves page unchanged, so another load-more asks for the same page
                        // again.
                        page++
                        if (isRefresh) {
                            //刷新
                            adapter.setNewInstance(bookList as MutableList<RecommendBookItemBean>)
                            if (binding.refreshLayout.isRefreshing) {
                                binding.refreshLayout.finishRefresh()
                            }
                        } else {
                            // New rows go after the existing ones, and page was already advanced
                            // above for the next load-more.
                            adapter.addData(bookList)
                            if (binding.refreshLayout.isLoading) {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }
                it.tipErrorMsg?.run {
                    //提示语
                    toast(this)
                }
                it.errorMsg?.run {
                    //异常
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$this")
                    // On an error both spinners are stopped without checking which request was
                    // running.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
            // Every success branch ends in loadData, so books are requested whether or not the
            // user is logged in. On the error path no book request is made.
            courseList.observe(this@RecommendBookByCourseActivity){ it->
                it.success?.let { rtn ->
                    if (isLogin()){
                        if (rtn.personaliseFlag == 1) {
                            //用户关闭个性化推荐
                            binding.rhCourseNameView.setUserClosePersonaliseService()
                            //加载用户+课程推荐的数据
                            loadData()
                        } else {
                            //未关闭
                            if (rtn.courseList.isEmpty()) {
                                binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                            } else {
                                binding.rhCourseNameView.setCourseNameList(rtn.courseList)
                            }
                            //加载用户+课程推荐的数据
                            loadData()
                        }
                    }else{
                        binding.rhCourseNameView.setUserUnLogin()
                        //加载用户+课程推荐的数据
                        loadData()
                    }
                }
                it.tipErrorMsg?.let { msg ->
                    toast(msg)
                }
                it.errorMsg?.let { err ->
                    //错误
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$err")
                }
            }
        }
    }

    private fun loadData() {
        // Requests the current page using userId, roleType, schoolId and the header's selected
        // course name. The response arrives through bookData, where isRefresh decides how the rows
        // are applied.
        vm.loadBookData(
            mutableMapOf<String, Any>().apply {
                put("user_id", userId)
                put("role_type", roleType)
                put("school_id", schoolId)
                put("page", page)
                put("course_name", binding.rhCourseNameView.selectCourseName)
            },
        )
    }
}
