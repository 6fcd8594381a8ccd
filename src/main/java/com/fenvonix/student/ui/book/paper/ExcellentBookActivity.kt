/*
 * Shows one press's books in a pull-to-refresh list, optionally narrowed to one activity, and
 * reports which books were seen and which were opened. mOnCreate reads the launch bundle, builds
 * the top bar, the refresh layout and the list, then calls refresh() for page 1. The network
 * results go into books, which also backs bookAdapter. A scroll listener fills integers with
 * visible positions, and onPause turns the deepest of them into an exposure report. initBooks must
 * run before refresh(), because refresh() uses the lateinit books and bookAdapter.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.event.ExcellentBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.newedition.BookData
import com.fenvonix.student.bean.newedition.ExcellentBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.databinding.ActivityExcellentTextbookBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.google.gson.Gson
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * description:优秀教材
 */
class ExcellentBookActivity : BaseBindingActivity<ActivityExcellentTextbookBinding>() {

    private var pressId: String ? = null
    private var pressName: String ? = null
    private var activityId: String ? = null
    /**
     * Set back to 1 by refresh() and raised by one on each successful response, so after the first
     * load it holds the next page number.
     */
    private var page = 1
    private var param = 3

    /**
     * The one list that bookAdapter shows; refresh() clears and refills it, and the click and
     * exposure code index into it by adapter position.
     */
    lateinit var books: MutableList<BookData>
    lateinit var bookAdapter: ExcellentBookAdapter
    /**
     * Last visible positions, one per scroll callback, so it can hold many repeats; only its
     * maximum is read in bookViewExposure.
     */
    private val integers = ArrayList<Int>()
    /**
     * Rows queued for the exposure report, filled from books in bookViewExposure.
     */
    private val dataEntities = ArrayList<BookData>()


    /**
     * The order matters: getBundle sets pressName before initTopbar shows it, and initBooks
     * creates books and bookAdapter before refresh() clears them.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopbar()
        initRefresh()
        initBooks()
        refresh()
        CxStatisticsUtils.sendEnterViewData("16ea6eb6e6a94f78a9d6af23368e8794")
    }

    /**
     * Without a bundle the three fields stay null, and getParamMap then leaves their keys out.
     * Bundle.getString with a default returns "" both for a missing key and for a stored null, so
     * a null passed to start() arrives here as "".
     */
    private fun getBundle() {
        val bundleExtra = intent.getBundleExtra(KEY_BUNDLE)
        bundleExtra?.let {
            pressId = it.getString(KEY_PRESS_ID,"")
            pressName = it.getString(KEY_PRESS_NAME,"")
            activityId = it.getString(KEY_ACTIVITY_ID,"")
            activityId?.let {
                // An empty activityId from the default "" leaves param at 3; any non-empty id sets
                // it to 1.
                if(activityId!!.isNotEmpty()){
                    param = 1
                }
            }
        }
    }

    private fun initTopbar(){
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.topBar.setSubTitle(pressName)
        // Search opens with the EXCELLENT_BOOK type and the same activity and press filters as
        // this page.
        binding.topBar.addRightImageButton(R.mipmap.ic_search,R.id.top_bar_right_more2).setOnClickListener {
            SearchV2Activity.start(context,SearchTypeEnum.EXCELLENT_BOOK.typeId, activityId,pressId,pressName)
        }
    }

    private fun initRefresh(){
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Only pull-down refresh is enabled, so only page 1 is ever requested.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun initBooks(){
        books = ArrayList<BookData>()
        bookAdapter = ExcellentBookAdapter(books)
        // The root is passed only so the empty view gets layout params; false keeps it from being
        // attached here.
        val inflate = layoutInflater.inflate(R.layout.layout_no_data,binding.root as ViewGroup,false)
        bookAdapter.setEmptyView(inflate)
        bookAdapter.setOnItemClickListener{ _, _, position ->
            val bookData = books[position]
            // The browse report goes first, with an empty price; the detail page then gets the
            // isbn, a fixed "3", this page's name and a 1-based position, so row 0 is sent as 1.
            bookViewBrowse(bookData.book_name, bookData.isbn, bookData.press_id.toString(),bookData.press_name,"")
            BookDetailActivity.startActivity(context,bookData.isbn,"3",activityName(),position+1)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.layoutManager = layoutManager
        binding.textbookRecycle.adapter = bookAdapter
        // Remember the furthest visible positions for the exposure report
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(books.isNotEmpty()){
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    // findLastVisibleItemPosition returns -1 (NO_POSITION) when no row is shown,
                    // and such values are kept out of integers.
                    if(lastItem >-1){
                        integers.add(lastItem)
                    }
                }
            }
        })
    }

    private fun refresh() {
        showProgress(true)
        // Positions from the old list are dropped so a later exposure report cannot point into
        // rows that no longer exist.
        integers.clear()
        page = 1
        // The list is emptied and the adapter told right away; onComplete tells it again.
        books.clear()
        bookAdapter.notifyDataSetChanged()
        RetrofitManager.getInstance().api.getExcellentBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: BaseObjectBean<ExcellentBean>) {
                    // Rows are added only when error is 200 and data is non-null; any other code
                    // just ends a running pull-to-refresh as failed.
                    if(bean.error == 200){
                        bean.data?.let {
                            // Page is raised before the check. Example: page 1 becomes 2; with
                            // last_page 3, 2 < 3 ends the refresh normally, while a last_page of 1
                            // or 2 marks no more data.
                            page++
                            if(binding.refreshLayout.state == RefreshState.Refreshing){
                                if(page < it.last_page){
                                    binding.refreshLayout.finishRefresh(true)
                                }else{
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // The adapter is not told here; the new rows appear when onComplete
                            // calls notifyDataSetChanged.
                            books.addAll(it.data)
                        }
                    }else{
                        if(binding.refreshLayout.state == RefreshState.Refreshing){
                            binding.refreshLayout.finishRefresh(false)
                        }
                    }
                }

                // On failure the list stays empty from refresh(), and notifying the adapter lets
                // it show the empty view.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("刷新失败")
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    bookAdapter.notifyDataSetChanged()
                }

                // A refresh still running here was not ended in onNext (a refresh started by code,
                // not by the user), so it is ended as a success.
                override fun onComplete() {
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * page is always 1 here. press_id and activity_id are sent only when non-null, so a value of
     * "" is still sent.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["is_parent"] = 1
        pressId?.let { map["press_id"] = it }
        activityId?.let { map["activity_id"] = it }
        return map
    }

    override fun onPause() {
        super.onPause()
        // The report runs on every pause, so leaving the page or opening a book detail both send
        // what was seen so far.
        bookViewExposure()
    }

    override fun activityName(): String {
        return"优秀教材页面"
    }

    private fun bookViewExposure() {
        try {
            if (this.integers.size > 0 && this.bookAdapter.data.size > 0) {
                // Only the deepest position reached counts. Every row from there back to 0 is
                // queued, in reverse order. A max of 4 adds books 4, 3, 2, 1 and 0. dataEntities
                // and integers are cleared once the queued rows are sent.
                var i = Collections.max(this.integers)
                while (i > -1 ) {
                    this.dataEntities.add(this.books[i])
                    i--
                }
                val hashMap =
                    HashMap<String, BookData>()
                for (dataEntity in this.dataEntities) {
                    val book_name = dataEntity.book_name

                    // Dedup by book_name keeps the first entry added. Rows are queued from the
                    // deepest position down, so for a repeated name the row lower in the list
                    // wins.
                    if (!hashMap.containsKey(book_name)) {
                        hashMap[book_name] = dataEntity
                    }
                }
                val arrayList =
                    ArrayList<BookData>()
                // HashMap order is not list order, so the JSON array does not follow the on-screen
                // order.
                for ((_, value) in hashMap) {
                    arrayList.add(value)
                }
                val arrayList2 =  ArrayList<BookDetailData>()
                for (dataEntity in arrayList) {
                    arrayList2.add(
                        BookDetailData(
                            dataEntity.press_name,
                            dataEntity.book_name,
                            dataEntity.isbn,
                            dataEntity.press_id.toString(),
                            ""
                        )
                    )
                }

                val json = Gson().toJson(arrayList2)
                Log.d("bookDetail", arrayList2.size.toString() + json)
                this.dataEntities.clear()
                this.integers.clear()
                // Uses the same fixed "4" as bookViewBrowse but "1" where browse uses "2". The
                // result is ignored and errors are only printed.
                RetrofitClient.getInStance().getService().addPressBookViewExposure(schoolId, userId, roleType,"4","1", json).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())?.subscribe({
                }, { e -> e.printStackTrace() })
            }else if( this.dataEntities.size > 0 && this.bookAdapter.data.size > 0){
                val hashMap =
                    HashMap<String, BookData>()
                for (dataEntity in this.dataEntities) {
                    val book_name = dataEntity.book_name
                    if (!hashMap.containsKey(book_name)) {
                        hashMap[book_name] = dataEntity
                    }
                }
                val arrayList =
                    ArrayList<BookData>()
                for ((_, value) in hashMap) {
                    arrayList.add(value)
                }
                val arrayList2 =  ArrayList<BookDetailData>()
                for (dataEntity in arrayList) {
                    arrayList2.add(
                        BookDetailData(
                            dataEntity.press_name,
                            dataEntity.book_name,
                            dataEntity.isbn,
                            dataEntity.press_id.toString(),
                            ""
                        )
                    )
                }
                val json = Gson().toJson(arrayList2)
                Log.d("bookDetail1", arrayList2.size.toString() + json)
                RetrofitClient.getInStance().getService().addPressBookViewExposure(schoolId, userId, roleType,"4","1", json).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())?.subscribe({
                }, { e -> e.printStackTrace() })
            }

        } catch (e: Exception) {
            // Any exception in the report is printed and swallowed, so onPause always finishes.
            e.printStackTrace()
        }
    }

    /**
     * Sends one browse record per call, with the same user fields as the exposure report.
     */
    private fun bookViewBrowse(bookName: String, isbn: String, pressId: String, pressName: String, price: String) {
        RetrofitClient.getInStance().getService().addPressBookViewBrowse(schoolId, userId, roleType,"4","2", bookName, isbn, pressId, pressName, price).compose(
            RxScheduler.Obs_io_main()).to(bindAutoDispose())?.subscribe({}, { e -> e.printStackTrace() })

    }
    companion object {

        private const val PAGE_CODE = "16ea6eb6e6a94f78a9d6af23368e8794"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_NAME = "press_name"
        private const val KEY_ACTIVITY_ID = "activityId"
        private const val KEY_BUNDLE = "keyBundle"

        @JvmStatic
        fun start(context: Context, press_id: String?,press_name:String?,activityId:String?) {
            val intent = Intent(context, ExcellentBookActivity::class.java)
            val bundle = bundleOf(KEY_PRESS_ID to press_id, KEY_PRESS_NAME to press_name,KEY_ACTIVITY_ID to activityId)
            intent.putExtra(KEY_BUNDLE,bundle)
            context.startActivity(intent)
        }
    }

}
