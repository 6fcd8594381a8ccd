/*
 * Shows a screen of recommended textbooks: a header view with a ranking entry, a teacher/school
 * toggle and a short list, above a paged list of books loaded from the network. mOnCreate builds
 * the header before the main list, because initView attaches that header to the list adapter, then
 * starts an automatic refresh. The refresh listener resets the shared PageInfo counter to 1,
 * clears the list and calls onLoadMore, which fetches the current page and appends its
 * default_list. Each successful response advances the counter and sets the adapter's load-more
 * state, and the adapter's load-more module calls onLoadMore again for the following pages.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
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
import com.fenvonix.student.bean.textbook.Default
import com.fenvonix.student.bean.textbook.RecommendBook
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.student.databinding.ActivityRecommendTextbookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.common.WebPageActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RecommendTextbookActivity :
    BaseBindingActivity<ActivityRecommendTextbookBinding>(),
    OnLoadMoreListener {

    //头布局
    private lateinit var topHeadView:View

    private lateinit var topRanking:View
    private lateinit var entranceLayout:LinearLayout
    private lateinit var menuLayout:LinearLayout

    private lateinit var byTeacherTextView:AppCompatTextView
    private lateinit var bySchoolTextView:AppCompatTextView
    private lateinit var topSixRecyclerView:RecyclerView

    /**
     * Backs the main paged list, whose items are cast to Default on click; the header view is
     * attached to this adapter.
     */
    private val chooseQuantityAdapter = ChooseQuantityRecommendAdapter()
    /**
     * Backs the short list in the header; its contents are replaced by whichever of the two arrays
     * below the user picks.
     */
    private val topSixAdapter = TopSixRecommendAdapter()

    /**
     * Source list shown in the header list when the teacher tab is tapped.
     */
    private val byTeacherArray:MutableList<Book> = mutableListOf()
    private val bySchoolArray:MutableList<Book> = mutableListOf()

    /**
     * Holds the page number sent with the next request; it is shared by the refresh listener,
     * which sets it to 1, and by onLoadMore, which advances it.
     */
    private val pageInfo: PageInfo = PageInfo()


    /**
     * initTopHeadView must run before initView, since initView reads the lateinit topHeadView when
     * it adds the header.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initTopHeadView()
        initView()
        binding.refreshLayout.autoRefresh()
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(View.OnClickListener { finish() })
    }

    private fun initView() {
        binding.bookRecycle.layoutManager = LinearLayoutManager(binding.bookRecycle.context)
        binding.bookRecycle.adapter = chooseQuantityAdapter

        chooseQuantityAdapter.loadMoreModule.setOnLoadMoreListener(this)

        //列表动画
        chooseQuantityAdapter.isAnimationFirstOnly = true

        //添加头布局
        chooseQuantityAdapter.addHeaderView(topHeadView)

        //列表点击事件(Default)
        chooseQuantityAdapter.setOnItemClickListener{ _, _, position ->
            val book = chooseQuantityAdapter.data[position] as Default
            // Passes a 1-based position, so the first item is sent as 1.
            BookDetailActivity.startActivity(chooseQuantityAdapter.context, book.ISBN, "3", activityName(), position+1)
        }
        // Paging is driven by the adapter's load-more module, not by the refresh layout.
        binding.refreshLayout.setEnableLoadMore(false)
        // finishRefresh runs right after the request is started, so the refresh indicator does not
        // wait for the network result.
        binding.refreshLayout.setOnRefreshListener {
            pageInfo.page = 1
            chooseQuantityAdapter.setNewInstance(null)
            onLoadMore()
            it.finishRefresh()
        }
    }

    private fun initTopHeadView(){
        // 推荐教材头布局 layout_recomment_textbook_top_view.xml
        topHeadView = layoutInflater.inflate(R.layout.layout_recomment_textbook_top_view, null)
        entranceLayout = topHeadView.findViewById(R.id.entranceLayout)
        menuLayout = topHeadView.findViewById(R.id.menuLayout)

        byTeacherTextView = topHeadView.findViewById(R.id.tvByTeacher)
        bySchoolTextView = topHeadView.findViewById(R.id.tvBySchool)

        topRanking= topHeadView.findViewById(R.id.top_view)

        topRanking.setOnClickListener { view ->
            WebPageActivity.startActivity(context, "教材选用排行榜", AppSkipUrlUtil.getRankingUrl(), true, true)
        }

        //1. 老师推荐的教材
        byTeacherTextView.setOnClickListener { view ->
            topSixAdapter.setNewInstance(byTeacherArray)
            byTeacherTextView.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            bySchoolTextView.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }

        //2. 学校推荐的教材
        bySchoolTextView.setOnClickListener { view ->
            topSixAdapter.setNewInstance(bySchoolArray)
            bySchoolTextView.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            byTeacherTextView.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }

        topSixRecyclerView = topHeadView.findViewById(R.id.topSixRecycler)
        topSixRecyclerView.layoutManager = LinearLayoutManager(topSixRecyclerView.context)
        topSixRecyclerView.adapter = topSixAdapter
        //列表动画
        topSixAdapter.isAnimationFirstOnly = true
        topSixAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)


        //topList item点击事件(Book)
        topSixAdapter.setOnItemClickListener { _, view, position ->
            val book = topSixAdapter.data[position] as Book
            BookDetailActivity.startActivity(topSixAdapter.context, book.ISBN, "3", activityName(), position+1)
        }
        //初始化时隐藏
        byTeacherTextView.visibility = View.GONE
        bySchoolTextView.visibility = View.GONE
        topSixRecyclerView.visibility = View.GONE
    }

    /**
     * This label is passed to BookDetailActivity on every item click on this screen.
     */
    override fun activityName(): String {
        return "推荐教材"
    }

    /**
     * Requests the page held in pageInfo.page and appends the returned default_list to the main
     * list.
     */
    override fun onLoadMore() {
        RetrofitClient.getInStance()
            .service
            .getNewRecommend(userId, roleType, pageInfo.page, 1)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RecommendBook>) {
                    // Only error code 200 counts as success. Any other code goes to the else
                    // branch.
                    if(t.error == 200){
                        // The counter is advanced before it is compared. For example, a request
                        // for page 3 with last_page 3 moves the counter to 4, and since 4 > 3
                        // loadMoreEnd is called. A request for page 2 moves it to 3, and since 3 ≤
                        // 3 loading can continue.
                        pageInfo.nextPage()


                        //根据是否还有下一页设置加载状态
                        if(pageInfo.page <= t.data.last_page)
                        {
                            chooseQuantityAdapter.loadMoreModule.loadMoreComplete()
                        }
                        else
                        {
                            chooseQuantityAdapter.loadMoreModule.loadMoreEnd(false)
                        }

                        chooseQuantityAdapter.addData(t.data.data.default_list)


                    } else {
                        // The page counter is not advanced here, so the next load-more attempt
                        // asks for the same page again.
                        toast(t.errMsg)
                        chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                // Failures are logged and load-more is marked failed; no toast is shown.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * A simple mutable page counter: nextPage adds one. reset sets the page to 0, and isFirstPage
     * is true only when the page is 0.
     */
    class PageInfo {
        var page = 1

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }

        val isFirstPage: Boolean
            get() = page == 0
    }
}
