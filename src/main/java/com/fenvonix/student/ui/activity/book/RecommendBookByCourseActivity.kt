/*
 * Shows a paged list of recommended books filtered by a course picked in a header view. On create
 * it wires up the top bar, pull-to-refresh and course clicks, then asks the view model for the
 * course list. The courseList observer sets the header's state from the login and personalisation
 * flags and then starts the first book load. Every book request goes through loadData, which reads
 * the shared page counter and the selected course name. The bookData observer reads isRefresh to
 * decide whether to replace or append the adapter's items, so callers must set page and isRefresh
 * before calling loadData.
 */
package com.fenvonix.student.ui.activity.book

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.textbook.RecommendBookAdapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.textbook.RecommendBookItemBean
import com.fenvonix.student.databinding.ActivityRecommendBookByCourseBinding
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.recyclerview.RecommendByCourseHeadView2
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class RecommendBookByCourseActivity : Hilt_RecommendBookByCourseActivity<ActivityRecommendBookByCourseBinding>() {

    private val adapter by lazy { RecommendBookAdapter() }

    private val vm: RecommendBookByCourseViewModel by viewModels()


    /**
     * Number of the next page to request. Only the bookData observer advances it, and only when a
     * non-empty list arrives, so a load-more that fails or comes back empty asks for the same page
     * again. For example, after pages 1 and 2 have loaded, page is 3.
     */
    private var page = 1//分页 从1开始

    /**
     * Set by whichever action starts a request. The bookData observer uses it to choose between
     * replacing the list (true) and appending to it (false).
     */
    private var isRefresh = true


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2).setOnClickListener {
                SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.TEXTBOOK.getTypeId())
        }

        initRefresh()

        binding.rhCourseNameView.setOnCourseNameClickListener(object : RecommendByCourseHeadView2.OnCourseNameClickListener {
            override fun onClick(courseName: String, pos: Int) {
                // Switching course restarts at page 1 and replaces the list, so the previous
                // course's books are not kept with the new ones.
                page = 1//重置从第一页刷新
                isRefresh = true
                loadData()
            }
        })

        val emptyView = TextView(this.context)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Converts dp to pixels by hand: 16dp at the sides and 36dp above and below. At density
        // 2.0 this gives 32px and 72px.
        lp.setMargins(
            (resources.displayMetrics.density * 16f).toInt(),
            (resources.displayMetrics.density * 36f).toInt(),
            (resources.displayMetrics.density * 16f).toInt(),
            (resources.displayMetrics.density * 36f).toInt()
        )
        emptyView.layoutParams = lp
        emptyView.text = "您已关闭个性化推荐,暂无相关数据哦!"
        emptyView.setTextColor(ContextCompat.getColor(emptyView.context, R.color.app_color_main_theme))
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        emptyView.gravity = Gravity.CENTER

        // The adapter shows this view whenever it holds no items, including after a refresh that
        // returned no books.
        adapter.setEmptyView(emptyView)

        binding.rvBook.adapter = adapter

        // Books are not requested here. The courseList observer loads them once the header is set
        // up, so getSelectCourseName reads a configured header.
        vm.getTeacherCourseList()

        LiveDataBus.with("userPersonaliseFlagChange", String::class.java).observe(this) {
            //用户个性化推荐服务状态变更 需要重新加载 个性化推荐 服务 重新渲染页面
            Log.e(TAG, "用户个性化推荐服务状态变更")
            page = 1
            isRefresh = true
            // Fetches the course list again rather than the books, because the header state
            // depends on personaliseFlag. That observer then reloads the books.
            vm.getTeacherCourseList()
        }
    }


    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            isRefresh = true
            loadData()
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is left unchanged because the observer already moved it past the last page
            // that loaded.
            isRefresh = false
            loadData()
        }

    }


    override fun startObserve() {
        vm.bookData.observe(this) {

            it.success?.let { bookResponse ->

                if (bookResponse.bookList.isEmpty()) {
                    // An empty refresh replaces the list with the empty one so the empty view
                    // shows. An empty load-more adds nothing and leaves page unchanged.
                    if (isRefresh) {
                        adapter.setNewInstance(bookResponse.bookList as MutableList<RecommendBookItemBean>)
                    }
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    }

                    if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                } else {
                    // For example, a refresh at page 1 that returns books sets page to 2, so the
                    // next load-more asks for page 2.
                    page++
                    if (isRefresh) {
                        adapter.setNewInstance(bookResponse.bookList as MutableList<RecommendBookItemBean>)
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.finishRefresh()
                        }
                    } else {
                        adapter.addData(bookResponse.bookList)
                        if (binding.refreshLayout.isLoading) {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }


            }


            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$msg")
                // Both indicators are stopped because the failed request may have come from either
                // gesture. The page and the list stay as they were.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

        }



        vm.courseList.observe(this) {
            it.success?.let { result ->

                if (isLogin()) {
                    if (result.personaliseFlag == 1) {
                        //关闭个性化推荐
                        binding.rhCourseNameView.setUserClosePersonaliseService()
                        loadData()
                    } else {
                        if (result.courseList.isEmpty()) {
                            //未配置科目 or 无团报信息
                            binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                        } else {
                            binding.rhCourseNameView.setCourseNameList(result.courseList)
                        }
                        loadData()
                    }
                } else {
                    //未登录
                    binding.rhCourseNameView.setUserUnLogin()
                    loadData()

                }

            }


            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$msg")
            }
        }

    }


    /**
     * Builds the request from the user fields, the shared page and the header's selected course.
     * It changes neither page nor isRefresh.
     */
    private fun loadData() {

        val params = mutableMapOf<String, Any>()
        params["user_id"] = userId
        params["role_type"] = roleType
        params["school_id"] = schoolId
        params["page"] = page
        params["course_name"] = binding.rhCourseNameView.getSelectCourseName()

        vm.loadBookData(params)
    }

}
