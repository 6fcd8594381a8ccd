/*
 * Shows a list of books from getExcellentBook, filtered by the press and activity ids that start()
 * packs into the intent bundle. mOnCreate reads the bundle, then builds the top bar,
 * pull-to-refresh and the list, then loads page 1. Each pull repeats that load into a cleared
 * list. Tapping a row reports a browse event and opens BookDetailActivity. A scroll listener
 * records the last visible positions in integers, and on pause bookViewExposure turns them into
 * rows 0 through the furthest one seen, drops repeated book names and reports them in one JSON
 * exposure call.
 */
package com.fenvonix.student.activity.textbook.excellent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.adapter.event.ExcellentBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.newedition.BookData
import com.fenvonix.student.bean.newedition.ExcellentBean
import com.fenvonix.student.databinding.ActivityExcellentTextbookBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.google.gson.Gson
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections

/**
 * @description 优秀教材页面
 */
class ExcellentBookActivity : BaseBindingActivity<ActivityExcellentTextbookBinding>() {
    /**
     * The same label is passed to BookDetailActivity on a row tap, so it names this screen as the
     * source.
     */
    override fun activityName(): String? {
        return "优秀教材页面"
    }

    /**
     * Page to request next. Refresh resets it to 1 and a successful response advances it, so after
     * the first load it reads 2.
     */
    private var page: Int = 1
    private var param = 3
    /**
     * Both lateinit fields are set by initBooks. Calling refresh before initBooks would throw on
     * the first access to books.
     */
    lateinit var bookAdapter: ExcellentBookAdapter
    lateinit var books: MutableList<BookData>
    /**
     * Stays null when the intent carries no bundle, and getParamMap then leaves the matching key
     * out.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    /**
     * Order matters here. The bundle must be read before the top bar shows pressName and before
     * refresh builds its parameters. initBooks must create the list and adapter before refresh
     * clears them.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopbar()
        initRefresh()
        initBooks()
        refresh()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        bundle?.run {
            // Bundle.getString with a default returns "" both when the key is absent and when
            // start() stored null. Once a bundle exists these fields are never null, so
            // getParamMap sends them even when they are empty.
            pressId = getString(KEY_PRESS_ID, "")
            pressName = getString(KEY_PRESS_NAME, "")
            activityId = getString(KEY_ACTIVITY_ID, "")
            if (activityId?.isNotEmpty() == true) {
                param = 1
            }
        }
    }

    private fun initTopbar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.topBar.setSubTitle(pressName)
        Log.e(TAG, "initTopbar: $pressName")
        // The search screen receives the same activity id, press id and press name that this
        // screen was opened with.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
            .setOnClickListener { SearchV2Activity.start(context, SearchTypeEnum.EXCELLENT_BOOK.typeId, activityId, pressId, pressName) }
    }

    /**
     * 加入下拉刷新控件
     */
    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Only pull-down refresh is wired, and nothing here requests pages after the first.
        binding.refreshLayout.setEnableLoadMore(false)
        // The response callbacks finish the header only when its state is Refreshing, so loads
        // started by a pull close it but the first load from mOnCreate does not touch it.
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    private fun initBooks() {
        books = mutableListOf()
        bookAdapter = ExcellentBookAdapter(books)
        val emptyView =
            layoutInflater.inflate(R.layout.layout_no_data, binding.root as ViewGroup, false)
        bookAdapter.setEmptyView(emptyView)
        // The row is read from books by position, so books must stay in step with what the adapter
        // displays.
        bookAdapter.setOnItemClickListener { adapter, view, position ->
            val data = books[position]

            bookViewBrowse(
                data.book_name,
                data.ISBN,
                data.press_id.toString(),
                data.press_name,
                ""
            )

            // The position is passed one-based. For example, tapping the third row sends 3.
            BookDetailActivity.startActivity(
                context,
                "1",
                data.ISBN,
                data.flash_id.toString(),
                data.press_id.toString(),
                "3",
                activityName(),
                position + 1
            )
        }
        val layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.layoutManager = layoutManager
        binding.textbookRecycle.adapter = bookAdapter

        // 记录滑动时最后可见的位置，用于曝光上报
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positions are recorded only while there are rows, so scrolling an empty list
                // during a reload adds nothing.
                if (books.size > 0) {
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastPosition > -1) {
                        // Every scroll event appends, so the list can hold many repeats.
                        // bookViewExposure uses only its largest value.
                        integers.add(lastPosition)
                    }
                }
            }
        })
    }

    /**
     * 刷新
     */
    private fun refresh() {
        showProgress(true)
        // Clearing the positions here stops bookViewExposure from indexing rows that no longer
        // exist once the list is emptied.
        integers.clear()
        page = 1
        books.clear()
        // Notifying right after clearing shows the empty state while the request runs.
        bookAdapter.notifyDataSetChanged()
        RetrofitManager.getInstance().api.getExcellentBook(getParamMap())
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseObjectBean<ExcellentBean>) {
                    // A value of 200 in the error field marks success. Any other value leaves
                    // books empty and finishes a pull with failure.
                    if (bean.error == 200) {
                        bean.data?.run {
                            // For example, the first response moves page from 1 to 2. With
                            // last_page 5 the header finishes normally, and with last_page 2 or 1
                            // it finishes in the no-more-data state.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                if (page < last_page) binding.refreshLayout.finishRefresh(true)
                                else binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                            // This appends the ExcellentBean's own data list without notifying the
                            // adapter, so the rows appear only when onComplete runs.
                            books.addAll(data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing)
                            binding.refreshLayout.finishRefresh(false)
                    }
                }

                // On failure books stays empty from refresh, and the notify below shows the empty
                // view.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    toast("刷新失败")
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing)
                        binding.refreshLayout.finishRefresh(false)
                    bookAdapter.notifyDataSetChanged()
                }

                override fun onComplete() {
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing)
                        binding.refreshLayout.finishRefresh(true)
                    // The adapter is notified again here, after the fetched books were appended.
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * A new map is built for each request from the current page and the user fields supplied by
     * the base activity. is_parent is always 1.
     */
    private fun getParamMap(): Map<String, Any>{
        return HashMap<String, Any>().apply {
            put("page", page)
            put("user_id", userId)
            put("role_type", roleType)
            put("is_parent", 1)
            // Each key is added only when its value is non-null, so without a bundle the request
            // carries neither filter.
            activityId?.run { put("activity_id", this) }
            pressId?.run { put("press_id", this) }
        }
    }

    /**
     * Exposure is reported each time the screen leaves the foreground, using the positions
     * gathered since the last report or refresh.
     */
    override fun onPause() {
        super.onPause()
        bookViewExposure()
    }
    /**
     * Holds the last visible positions from scrolling, with repeats. It is cleared by refresh and
     * by a report in the first branch below.
     */
    private val integers: MutableList<Int> = ArrayList()
    /**
     * Rows collected for exposure. It is cleared, with integers, once the rows are reported.
     */
    private val dataEntities: MutableList<BookData> = ArrayList()

    /**
     * 上报已曝光的教材，按书名去重
     */
    private fun bookViewExposure() {
        try {
            // Both branches need the adapter to hold rows. Any exception, such as a position
            // beyond the end of books, is swallowed by the catch.
            if (integers.size > 0 && bookAdapter.data.size > 0) {
                // For example, recorded positions 2, 5 and 3 give 5, so rows 5, 4, 3, 2, 1 and 0
                // are collected: every row up to the furthest one seen.
                var integer = Collections.max(integers)
                while (integer > -1) {
                    dataEntities.add(books[integer])
                    integer--
                }
                val list1: MutableList<BookData> = ArrayList()
                val map: MutableMap<String, BookData> = HashMap()
                // The first row kept for each name wins. Rows were added from the highest position
                // down, so the copy with the larger position is reported. The HashMap does not
                // keep list order, so the report is not in row order.
                for (dataEntity in dataEntities) {
                    val content = dataEntity.book_name
                    if (map.containsKey(content)) {
                        continue
                    }
                    map[content] = dataEntity
                }
                val entries: Set<Map.Entry<String, BookData>> = map.entries
                for (entry in entries) {
                    list1.add(entry.value)
                }
                val bookDetailList: MutableList<BookDetailData> = ArrayList()
                for (entity in list1) {
                    bookDetailList.add(
                        BookDetailData(
                            entity.press_name,
                            entity.book_name,
                            entity.ISBN,
                            entity.press_id.toString(),
                            ""
                        )
                    )
                }
                // The list is serialized to a JSON array of BookDetailData and sent as a single
                // string argument.
                val gson = Gson()
                val bookDetail = gson.toJson(bookDetailList)
                Log.d("bookDetail", bookDetailList.size.toString() + bookDetail)
                // Both lists are cleared before the request. A failed upload is not retried, and
                // the next pause reports only new scrolling.
                dataEntities.clear()
                integers.clear()
                // This call passes "4" and "1", while bookViewBrowse passes "4" and "2". The
                // success handler does nothing and errors are only printed.
                RetrofitClient.getInStance().service
                    .addPressBookViewExposure(
                        schoolId,
                        userId,
                        roleType,
                        "4",
                        "1",
                        bookDetail
                    )
                    .compose(
                        RxScheduler.Obs_io_main()
                    )
                    .to(bindAutoDispose())
                    .subscribe({ }, { e -> e.printStackTrace() })
            } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
                // This branch runs when no positions are recorded but dataEntities still holds
                // rows. It reports them the same way but, unlike the first branch, does not clear
                // dataEntities or integers afterwards.
                val list1: MutableList<BookData> = ArrayList()
                val map: MutableMap<String, BookData> = HashMap()
                for (dataEntity in dataEntities) {
                    val content = dataEntity.book_name
                    if (map.containsKey(content)) {
                        continue
                    }
                    map[content] = dataEntity
                }
                val entries: Set<Map.Entry<String, BookData>> = map.entries
                for (entry in entries) {
                    list1.add(entry.value)
                }
                val bookDetailList: MutableList<BookDetailData> = ArrayList()
                for (entity in list1) {
                    bookDetailList.add(
                        BookDetailData(
                            entity.press_name,
                            entity.book_name,
                            entity.ISBN,
                            entity.press_id.toString(),
                            ""
                        )
                    )
                }
                val gson = Gson()
                val bookDetail = gson.toJson(bookDetailList)
                Log.d("bookDetail1", bookDetailList.size.toString() + bookDetail)
                RetrofitClient.getInStance().service
                    .addPressBookViewExposure(
                        schoolId,
                        userId,
                        roleType,
                        "4",
                        "1",
                        bookDetail
                    )
                    .compose(
                        RxScheduler.Obs_io_main()
                    )
                    .to(bindAutoDispose())
                    .subscribe({ }, { e -> e.printStackTrace() })
            }
        } catch (e: Exception) {
            // Catching here means an indexing or serialization error skips the report without
            // affecting onPause.
            e.printStackTrace()
        }
    }

    /**
     * Called on each row tap before the detail screen opens. That caller passes an empty price.
     */
    private fun bookViewBrowse(bookName:String?, isbn: String?, pressId: String?, pressName: String?, price: String?){
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(
                schoolId,
                userId,
                roleType,
                "4",
                "2",
                bookName,
                isbn,
                pressId,
                pressName,
                price
            )
            .compose(
                RxScheduler.Obs_io_main()
            )
            .to(bindAutoDispose())
            .subscribe({ }, { e -> e.printStackTrace() })
    }

    companion object {

        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_NAME = "press_name"
        private const val KEY_ACTIVITY_ID = "activityId"
        /**
         * The three values go into one bundle under KEY_BUNDLE, which getBundle reads back. Null
         * arguments come back there as "".
         */
        @JvmStatic
        fun start(context: Context, press_id: String?, press_name: String?, activityId: String?) {
            val intent = Intent(context, ExcellentBookActivity::class.java)
            intent.putExtra(
                KEY_BUNDLE, bundleOf(
                    KEY_PRESS_ID to press_id,
                    KEY_PRESS_NAME to press_name,
                    KEY_ACTIVITY_ID to activityId
                )
            )
            context.startActivity(intent)
        }
    }
}
