/*
 * Shows the new-edition textbooks returned for the signed-in user in a pull-to-refresh list. It
 * also reports which books were browsed and which were seen. start() packs the press id, press
 * name and activity id into a nested bundle, and getBundle() reads them back. mOnCreate wires the
 * top bar, the refresh header and the list, then auto-refreshes, which runs refresh() and loads
 * page 1 into the shared books list. Tapping a book sends a browse event and opens its detail
 * screen. Scrolling records the last visible positions in integers, and every onPause turns those
 * positions into an exposure report of books de-duplicated by name.
 */
package com.fenvonix.student.activity.textbook.newedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.adapter.textbook.NewEditionBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.textbook.NewEditionBookBean
import com.fenvonix.student.databinding.ActivityNewEditionTextbookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.google.gson.Gson
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections

class NewEditionTextbookActivity : BaseBindingActivity<ActivityNewEditionTextbookBinding>() {

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_NAME = "press_name"
        private const val KEY_ACTIVITY_ID = "activityId"

        @JvmStatic
        fun start(
            context: Context,
            press_id: String?,
            press_name: String?,
            activityId: String?
        ) {
            // The three values travel inside one bundle under KEY_BUNDLE, so getBundle() must read
            // that bundle rather than plain intent extras.
            val intent = Intent(context, NewEditionTextbookActivity::class.java)
            intent.putExtra(
                KEY_BUNDLE,
                bundleOf(
                    KEY_PRESS_ID to press_id,
                    KEY_PRESS_NAME to press_name,
                    KEY_ACTIVITY_ID to activityId
                )
            )
            context.startActivity(intent)
        }
    }

    /**
     * These stay null if the intent carries no bundle; with a bundle, a missing or null value
     * becomes "" because of the getString default.
     */
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * This is the same list instance the adapter displays, so refresh() and onNext change the
     * adapter's data directly and only need a notify call.
     */
    private val books = mutableListOf<NewEditionBookBean>()
    private val bookAdapter =
        NewEditionBookAdapter(books).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The browse event is sent before the detail screen opens, with an empty price.
                bookViewBrowse(
                    item.book_name,
                    item.isbn,
                    item.press_id.toString(),
                    item.press_name,
                    ""
                )
                // position + 1 passes the tapped row's 1-based rank, so the first row is sent as
                // 1.
                BookDetailActivity.startActivity(
                    context,
                    "1",
                    item.isbn,
                    "",
                    item.press_id.toString(),
                    "3",
                    activityName(),
                    position + 1
                )
            }
        }
    /**
     * refresh() resets this to 1 before building the request, and onNext increments it only after
     * a successful response. Load-more is disabled, so every request shown asks for page 1.
     */
    private var page = 1
    /**
     * This grows on every scroll callback and is cleared only by refresh(). bookViewExposure reads
     * only its maximum.
     */
    private val integers = ArrayList<Int>()
    /**
     * This accumulates across pauses; neither refresh() nor bookViewExposure clears it, so books
     * gathered on an earlier pause are sent again on later pauses.
     */
    private val dataEntities = ArrayList<NewEditionBookBean>()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopbar()
        initRefresh()
        initBooks()
        // autoRefresh fires the listener set in initRefresh, so the first load goes through
        // refresh() like a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun activityName(): String {
        return "新版教材"
    }

    private fun getBundle() {
        intent.getBundleExtra(KEY_BUNDLE)?.run {
            // Bundle.getString with a default returns "" both when the key is absent and when it
            // maps to null, as for a null press_id passed to start().
            pressId = getString(KEY_PRESS_ID, "")
            pressName = getString(KEY_PRESS_NAME, "")
            activityId = getString(KEY_ACTIVITY_ID, "")
        }
    }

    private fun initTopbar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
            .setOnClickListener {
                SearchV2Activity.start(
                    context,
                    SearchTypeEnum.NEW_EDITION_BOOK.getTypeId(),
                    activityId,
                    pressId,
                    pressName
                )
            }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // With load-more off, only refresh() ever requests data, so the list never holds more than
        // one page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    private fun initBooks() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root as ViewGroup, false)
        bookAdapter.setEmptyView(view)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.newEditionBookRecycle.layoutManager = linearLayoutManager
        binding.newEditionBookRecycle.adapter = bookAdapter
        binding.newEditionBookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findLastVisibleItemPosition returns -1 when no row is laid out, so that value is
                // skipped. Otherwise a max taken later would be negative.
                if (books.size > 0) {
                    val findLastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    if (findLastVisibleItemPosition > -1) {
                        integers.add(findLastVisibleItemPosition)
                    }
                }
            }
        })
    }

    private fun refresh() {
        // Positions are cleared together with the books so that bookViewExposure never indexes the
        // new list with positions recorded against the old one.
        integers.clear()
        page = 1
        books.clear()
        // Notifying right after clearing shows the empty view while the request is in flight.
        bookAdapter.notifyDataSetChanged()
        Log.e(TAG, "refresh: ${getParamMap()}")
        RetrofitClient.getInStance().service.getNewBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    Log.e(TAG, "onNext: $t")
                    // An error value of 200 marks success here; any other value finishes the
                    // refresh as failed and shows the server's message.
                    if (t.error == 200) {
                        if (t.data != null) {
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                // page has already been incremented. For example, with last_page
                                // 1, 2 < 1 is false and the header shows no more data; with
                                // last_page 3, 2 < 3 finishes normally.
                                if (page < t.data.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Rows are added without a notify call; onComplete redraws the list.
                            books.addAll(t.data.data)
                        }
                    } else {
                        // The toast is shown only while the header is still refreshing, so a
                        // result that arrives after the refresh has finished fails silently.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                            toast(t.errMsg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or parse errors finish the refresh as failed and show a fixed
                    // message. books stay empty because refresh() cleared them.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                        toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    }
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    // onComplete and onError are exclusive in RxJava, so the fetched books are
                    // shown only after a successful stream.
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun getParamMap(): Map<String, Any> {
        // page is the only paging value; user_id and role_type come from the base activity.
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["page"] = page
        return map
    }
    override fun onPause() {
        super.onPause()
        // The report runs on every pause, including when a tapped book opens BookDetailActivity,
        // and the recorded positions are not cleared afterwards.
        bookViewExposure()
    }

    // Reports the books that were scrolled into view, de-duplicated by book name
    private fun bookViewExposure() {
        // Used when positions were recorded. Every book from the deepest visible position back to
        // the top counts as seen. For example, a max of 4 appends books[4], books[3] … books[0],
        // which is five entries.
        if (integers.size > 0 && bookAdapter.data.size > 0) {
            val max = Collections.max(integers)
            for (i in max downTo 0) {
                dataEntities.add(books.get(i))
            }
            val arrayList = ArrayList<NewEditionBookBean>()
            // The map is keyed by book name and keeps the first entry met. Because indexes run
            // from high to low, a duplicate name keeps the book with the higher position. HashMap
            // iteration order then decides the order of the report, not the list order.
            val hash: MutableMap<String, NewEditionBookBean> = HashMap()
            for (dataEntity in dataEntities) {
                var `val` = dataEntity.book_name
                if (hash.containsKey(`val`)) {
                    continue
                }
                `val` = java.lang.String.valueOf(`val`)
                hash[`val`] = dataEntity
            }
            for (entry in hash.entries) {
                arrayList.add(entry.value)
            }
            val list: MutableList<BookDetailData> = ArrayList()
            for (bean in arrayList) {
                list.add(
                    BookDetailData(
                        bean.press_name,
                        bean.book_name,
                        bean.isbn,
                        bean.press_id.toString(),
                        ""
                    )
                )
            }
            // The unique books are sent as one JSON array of BookDetailData with an empty last
            // field; the response is ignored.
            val book_list_json: String = Gson().toJson(list)
            Log.d("bookDetail", list.size.toString() + book_list_json)
            // This call passes "1" in the slot where bookViewBrowse passes "2"; the other leading
            // arguments are the same.
            RetrofitClient.getInStance().service.addPressBookViewExposure(
                schoolId,
                userId,
                roleType,
                "5",
                "1",
                book_list_json
            )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { }
        } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
            val arrayList = ArrayList<NewEditionBookBean>()
            val hash: MutableMap<String, NewEditionBookBean> = HashMap()
            for (dataEntity in dataEntities) {
                var `val` = dataEntity.book_name
                if (hash.containsKey(`val`)) {
                    continue
                }
                `val` = java.lang.String.valueOf(`val`)
                hash[`val`] = dataEntity
            }
            for (entry in hash.entries) {
                arrayList.add(entry.value)
            }
            val list: MutableList<BookDetailData> = ArrayList()
            for (bean in arrayList) {
                list.add(
                    BookDetailData(
                        bean.press_name,
                        bean.book_name,
                        bean.isbn,
                        bean.press_id.toString(),
                        ""
                    )
                )
            }
            val book_list_json: String = Gson().toJson(list)
            Log.d("bookDetail1", list.size.toString() + book_list_json)
            RetrofitClient.getInStance().service.addPressBookViewExposure(
                schoolId,
                userId,
                roleType,
                "5",
                "1",
                book_list_json
            )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { }
        }
    }

    /**
     * Sends a single browse event for a tapped book and ignores the response; the arguments are
     * passed through unchanged after the fixed leading values.
     */
    private fun bookViewBrowse(
        book_name: String, isbn: String, press_id: String,
        press_name: String, price: String
    ) {
        RetrofitClient.getInStance().service.addPressBookViewBrowse(
            schoolId,
            userId,
            roleType,
            "5",
            "2",
            book_name,
            isbn,
            press_id,
            press_name,
            price
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { }
    }
}
