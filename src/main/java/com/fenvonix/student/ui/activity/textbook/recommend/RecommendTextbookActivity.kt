/*
 * Shows a paged list of recommended textbooks under a header that holds a ranking entrance and a
 * two-tab top-six list. A pull-to-refresh resets the page counter, clears the list and calls
 * onLoadMore, which asks the service for one page and appends its default_list to
 * chooseQuantityAdapter. PageInfo holds the page shared by refresh and load-more, and the
 * adapter's load-more module is told after each response whether more pages remain. The header
 * views must be built before the main list is set up, because the list adds the header when it is
 * configured.
 */
package com.fenvonix.student.ui.activity.textbook.recommend

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvonix.student.R
import com.fenvonix.student.adapter.textbook.ChooseQuantityRecommendAdapter
import com.fenvonix.student.adapter.textbook.TopSixRecommendAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.textbook.Book
import com.fenvonix.student.bean.textbook.RecommendBook
import com.fenvonix.student.config.Settings
import com.fenvonix.student.databinding.ActivityRecommendTextbookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RecommendTextbookActivity : BaseBindingActivity<ActivityRecommendTextbookBinding>(), OnLoadMoreListener {
    private val chooseQuantityAdapter = ChooseQuantityRecommendAdapter()
    private val topSixAdapter = TopSixRecommendAdapter()

    /**
     * Backing lists for the two top-six tabs; a tab click hands one of them to topSixAdapter as
     * its data.
     */
    private val byTeacherArray = ArrayList<Book>()
    private val bySchoolArray = ArrayList<Book>()

    private lateinit var topHeadView: View
    private lateinit var menuLayout: LinearLayout
    private lateinit var entranceLayout: LinearLayout
    private lateinit var byTeacherTextView: AppCompatTextView
    private lateinit var bySchoolTextView: AppCompatTextView
    private lateinit var topRanking: View
    private lateinit var topSixRecyclerView: RecyclerView

    /**
     * initTopHeadView runs before initView because initView adds the lateinit topHeadView as a
     * header. autoRefresh then fires the refresh listener, which makes the first request.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initTopHeadView()
        initView()
        binding.refreshLayout.autoRefresh()
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        binding.bookRecycle.run {
            layoutManager = LinearLayoutManager(context)
            adapter = chooseQuantityAdapter
        }
        with(chooseQuantityAdapter) {
            loadMoreModule.setOnLoadMoreListener(this@RecommendTextbookActivity)
            isAnimationFirstOnly = true
            addHeaderView(topHeadView)
            // The tapped book opens in BookDetailActivity. position + 1 is passed as a 1-based
            // rank, so the first row sends 1.
            setOnItemClickListener { _, _, position ->
                data[position].let {
                    BookDetailActivity.startActivity(context, it.isbn, it.press_id.toString(), "3", activityName(), position + 1)
                }
            }
        }

        // Paging comes from the adapter's load-more module, so the refresh layout's own load-more
        // is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        // Refresh restarts at page 1 and empties the list before loading. finishRefresh is called
        // at once, without waiting for the request to return.
        binding.refreshLayout.setOnRefreshListener {
            pageInfo.page = 1
            chooseQuantityAdapter.setNewInstance(null)
            onLoadMore()
            it.finishRefresh()
        }
    }

    /**
     * Holds the next page to request; it starts at 1 and only a successful response moves it on.
     */
    private val pageInfo = PageInfo()

    /**
     * Fetches the current page for userId and roleType through the service, with the result
     * handled on the main thread. Refresh and the load-more listener both use it.
     */
    override fun onLoadMore() = RetrofitClient.getInStance().service
            .getNewRecommend(userId, roleType, pageInfo.page, 1)
            .compose(RxScheduler.`Obs_io_main`())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                override fun onSubscribe(d: Disposable) {
                }

                // Errors are logged and load-more is marked failed; the page counter stays put.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onComplete() {

                }

                override fun onNext(t: BaseObjectBean<RecommendBook>) {
                    // Only error code 200 counts as success. Any other code shows errMsg, marks
                    // load-more failed and leaves the page unchanged, so the next attempt asks for
                    // the same page.
                    if (t.error == 200) {
                        pageInfo.nextPage()
                        // The page is advanced before the check. From page 1 with last_page 3,
                        // page becomes 2 and more can load; with last_page 2 it becomes 2 and
                        // page 2 still loads. Loading ends once page passes last_page.
                        if (pageInfo.page <= t.data.last_page) {
                            chooseQuantityAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                        }
                        // Rows are appended, not replaced; only the refresh path clears the list.
                        chooseQuantityAdapter.addData(t.data.data.default_list)
                    } else {
                        toast(t.errMsg)
                        chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            })


    /**
     * Page counter shared by refresh and load-more. nextPage adds one, while reset and isFirstPage
     * treat 0 as the first page.
     */
    class PageInfo {
        var page = 1
        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }

        fun isFirstPage(): Boolean {
            return page == 0
        }
    }

    /**
     * 顶部头部视图的初始化
     */
    private fun initTopHeadView() {
        // Inflated with no parent, because it is handed to the adapter as a header view.
        topHeadView = layoutInflater.inflate(R.layout.layout_recomment_textbook_top_view, null)
        entranceLayout = topHeadView.findViewById(R.id.entranceLayout)
        menuLayout = topHeadView.findViewById(R.id.menuLayout)
        byTeacherTextView = topHeadView.findViewById(R.id.tvByTeacher)
        bySchoolTextView = topHeadView.findViewById(R.id.tvBySchool)
        topRanking = topHeadView.findViewById(R.id.top_view)
        // Opens the ranking page at the URL from Settings in WebPageActivity.
        topRanking.setOnClickListener {
            WebPageActivity.startActivity(context, "教材选用排行榜", Settings.getInstance().rankingUrl, true, true)
        }
        // The two tab clicks mirror each other: each one swaps topSixAdapter's data and gives the
        // chosen tab the theme colour and the other tab black_99.
        byTeacherTextView.setOnClickListener {
            topSixAdapter.setNewInstance(byTeacherArray)
            byTeacherTextView.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            bySchoolTextView.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
        bySchoolTextView.setOnClickListener {
            topSixAdapter.setNewInstance(bySchoolArray)
            bySchoolTextView.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            byTeacherTextView.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
        topSixRecyclerView = topHeadView.findViewById(R.id.topSixRecycler)
        topSixRecyclerView.layoutManager = LinearLayoutManager(topSixRecyclerView.context)
        topSixRecyclerView.adapter = topSixAdapter
        topSixAdapter.run {
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setOnItemClickListener { _, _, position ->
                data[position].let {
                    BookDetailActivity.startActivity(context, it.isbn, it.press_id.toString(), "3", activityName(), position + 1)
                }
            }
        }
        // Both tabs and the top-six list start out hidden, so only the entrance and ranking parts
        // of the header show at first.
        byTeacherTextView.visibility = View.GONE
        bySchoolTextView.visibility = View.GONE
        topSixRecyclerView.visibility = View.GONE
    }

    /**
     * Label passed to BookDetailActivity with each book opened from this screen.
     */
    override fun activityName(): String {
        return "推荐教材"
    }
}
