/*
 * Shows a list of new-edition textbooks loaded from the server, with pull-to-refresh, a search
 * button and tap-through to book details. start nests the press id, press name and activity id in
 * a bundle, which getBundle reads back in mOnCreate before the top bar, refresh layout and list
 * are set up. The closing autoRefresh triggers refresh, which resets paging and the list and then
 * requests page 1 through paramMap. Scrolling records the last visible positions in integers, and
 * onPause turns them into a deduplicated exposure report. Tapping an item sends a browse report
 * and opens the detail screen.
 */
package com.fenvonix.student.ui.activity.textbook.newedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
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
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.google.gson.Gson
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * 新版教材页面
 */
class NewEditionTextbookActivity : BaseBindingActivity<ActivityNewEditionTextbookBinding>() {

    /**
     * KEY_BUNDLE names the single extra that holds the nested bundle, and the other three keys
     * live inside that bundle, so start and getBundle must use the same keys.
     */
    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"             // 出版社id
        private const val KEY_PRESS_NAME = "press_name"             // 出版社名
        private const val KEY_ACTIVITY_ID = "activityId"

        /**
         * 新版书
         *
         * @param context    Context
         * @param press_id   出版社Id
         * @param press_name 出版社名
         */
        @JvmStatic
        fun start(context: Context, press_id: String?, press_name: String?, activityId: String?) {
            val intent = Intent(context, NewEditionTextbookActivity::class.java)
            // The values go into a nested Bundle rather than directly onto the intent, so
            // getBundle has to read that bundle before any of them.
            val bundle = bundleOf(
                KEY_PRESS_ID to press_id,
                KEY_PRESS_NAME to press_name,
                KEY_ACTIVITY_ID to activityId
            )
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * pressId, pressName and activityId stay null when the intent has no nested bundle, and they
     * are only forwarded to the search screen.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    /**
     * books is the same list instance handed to the adapter, so clearing or appending here
     * followed by notifyDataSetChanged updates the screen; reassigning it would detach the
     * adapter.
     */
    private val books: MutableList<NewEditionBookBean> = ArrayList()
    private val bookAdapter = NewEditionBookAdapter(books)
    /**
     * page is 1 before each request and is incremented after a successful response with data, only
     * to compare it against last_page.
     */
    private var page: Int = 1
    /**
     * integers collects the last visible position on every scroll callback, duplicates included;
     * only its maximum matters, and refresh clears it.
     */
    private val integers = ArrayList<Int>()
    /**
     * dataEntities gains books in bookViewExposure and keeps them across calls, which lets the
     * second branch there report again when no new scroll positions exist.
     */
    private val dataEntities = ArrayList<NewEditionBookBean>()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopbar()
        initRefresh()
        initBooks()
        // This must follow initRefresh, because the refresh listener set there is what runs
        // refresh and performs the first load.
        binding.refreshLayout.autoRefresh()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        if (bundle != null) {
            // getString with a default returns "" when the key is missing or was stored as null,
            // so a null passed to start arrives here as an empty string.
            pressId = bundle.getString(KEY_PRESS_ID, "")
            pressName = bundle.getString(KEY_PRESS_NAME, "")
            activityId = bundle.getString(KEY_ACTIVITY_ID, "")
        }
    }

    private fun initTopbar() {
        binding.topBar.addLeftBackImgButton()
            .setOnClickListener { finish() }
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search, R.id.top_bar_right_more2
        ).apply {
            // The search screen gets the new-edition type id together with the activity id, press
            // id and press name from the bundle.
            setOnClickListener {
                SearchV2Activity.start(
                    this@NewEditionTextbookActivity.context,
                    SearchTypeEnum.NEW_EDITION_BOOK.typeId, activityId, pressId, pressName
                )
            }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Load-more is off, so each refresh shows only the page 1 response; page then serves only
        // the no-more-data decision.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun initBooks() {
        val emptyView: View = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root as ViewGroup, false)
        bookAdapter.setEmptyView(emptyView)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.newEditionBookRecycle.layoutManager = linearLayoutManager
        binding.newEditionBookRecycle.adapter = bookAdapter
        binding.newEditionBookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positions are recorded only when books has rows, and -1 (no visible item) is
                // skipped, so integers holds only valid indexes at the time of scrolling.
                if (books.size > 0) {
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition > -1) {
                        integers.add(lastVisibleItemPosition)
                    }
                }
            }
        })

        bookAdapter.setOnItemClickListener { _, _, i ->
            val item = bookAdapter.getItem(i)
            // A browse report goes out with an empty good id before the detail screen opens; i + 1
            // turns the adapter index into a 1-based position.
            bookViewBrowse(item.book_name, item.ISBN, item.press_id.toString(), item.press_name, "")
            BookDetailActivity.startActivity(
                bookAdapter.context, item.ISBN, item.press_id.toString(), "3",
                activityName(), (i + 1)
            )
        }
    }

    private fun refresh() {
        // Paging, scroll positions and rows are reset, and the adapter is told at once so stale
        // rows disappear before the request returns.
        integers.clear()
        page = 1
        books.clear()
        bookAdapter.notifyDataSetChanged()
        // paramMap is evaluated here, after page was set to 1.
        RetrofitClient.getInStance().service.getNewBook(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(listBaseObjectBean: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    Log.e(TAG, "onNext: $listBaseObjectBean")
                    // An error value of 200 means success; on any other value, the message is
                    // shown only if the layout is still refreshing.
                    if (listBaseObjectBean.error == 200) {
                        if (listBaseObjectBean.data != null) {
                            // page is incremented before the comparison: with last_page 1, page
                            // becomes 2, 2 < 1 fails and finishRefreshWithNoMoreData is called;
                            // with last_page 3, 2 < 3 holds and finishRefresh(true) is called.
                            page++
                            if (binding.refreshLayout.state === RefreshState.Refreshing) {
                                if (page < listBaseObjectBean.data!!.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Rows are appended here, but the adapter is notified only in
                            // onComplete.
                            books.addAll(listBaseObjectBean.data!!.data)
                        }
                    } else if (binding.refreshLayout.state === RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                        toast(listBaseObjectBean.errMsg)
                    }
                }

                // On error, no rows are added and the list stays as refresh cleared it, which
                // leaves the empty view showing.
                override fun onError(throwable: Throwable) {
                    if (binding.refreshLayout.state === RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                        toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    }
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state === RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    // A single notification after the stream ends shows all appended rows at once.
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Computed on each access, so it always carries the current user id, role type and page value.
     */
    private val paramMap: Map<String, Any>
        get() {
            val map: MutableMap<String, Any> = HashMap()
            map["user_id"] = userId
            map["role_type"] = roleType
            map["page"] = page
            return map
        }

    override fun onPause() {
        super.onPause()
        bookViewExposure()
    }

    /**
     * Runs on every pause; the first branch needs recorded scroll positions, the second only rows
     * kept from earlier calls.
     */
    private fun bookViewExposure() {
        if (integers.size > 0 && bookAdapter.data.size > 0) {
            // Every row from the highest seen position down to 0 is added in reverse order:
            // positions [2, 5, 3] give maxIndex 5 and books[5] through books[0].
            val maxIndex = Collections.max(integers)
            //逆向查找
            var i: Int = maxIndex
            while (i > -1) {
                dataEntities.add(books[i])
                i--
            }
            //本地去重
            val dataEntityList: MutableList<NewEditionBookBean> = ArrayList()
            val dataEntitiesHashMap: MutableMap<String, NewEditionBookBean> =
                HashMap()
            // Rows are deduplicated by book name, keeping the first occurrence, so a title that
            // repeats across pauses is reported once.
            for (dataEntity in dataEntities) {
                val bookName = dataEntity.book_name
                if (dataEntitiesHashMap.containsKey(bookName)) {
                    continue
                }
                dataEntitiesHashMap[bookName.toString()] = dataEntity
            }
            // HashMap iteration order is unspecified, so the report order can differ from the list
            // order.
            val it: Iterator<Map.Entry<String, NewEditionBookBean>> =
                dataEntitiesHashMap.entries.iterator()
            while (it.hasNext()) {
                dataEntityList.add(it.next().value)
            }
            val list = ArrayList<BookDetailData>()
            for (dataEntity in dataEntityList) {
                list.add(
                    BookDetailData(
                        dataEntity.press_name, dataEntity.book_name,
                        dataEntity.ISBN, dataEntity.press_id.toString(), ""
                    )
                )
            }
            // The deduplicated books are serialized as a JSON array of BookDetailData, each with
            // an empty last field.
            val json = Gson().toJson(list)
            Log.d("bookDetail", list.size.toString() + json)
            // The exposure call is fire-and-forget: the result is ignored, and bindAutoDispose
            // ties the subscription to this screen's lifecycle.
            RetrofitClient.getInStance().service.addPressBookViewExposure(
                schoolId, userId, roleType, "5", "1", json
            )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { }
        } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
            //本地去重
            val dataEntityList: MutableList<NewEditionBookBean> = ArrayList()
            // Same deduplication as above, applied only to rows kept from earlier pauses, because
            // integers was emptied by a refresh or nothing was scrolled.
            val dataEntitiesHashMap: MutableMap<String, NewEditionBookBean> =
                HashMap()
            for (dataEntity in dataEntities) {
                val bookName = dataEntity.book_name
                if (dataEntitiesHashMap.containsKey(bookName)) {
                    continue
                }
                dataEntitiesHashMap[bookName.toString()] = dataEntity
            }
            val it: Iterator<Map.Entry<String, NewEditionBookBean>> =
                dataEntitiesHashMap.entries.iterator()
            while (it.hasNext()) {
                dataEntityList.add(it.next().value)
            }
            val list = ArrayList<BookDetailData>()
            for (dataEntity in dataEntityList) {
                list.add(
                    BookDetailData(
                        dataEntity.press_name, dataEntity.book_name,
                        dataEntity.ISBN, dataEntity.press_id.toString(), ""
                    )
                )
            }
            val json = Gson().toJson(list)
            Log.d("bookDetail1", list.size.toString() + json)
            RetrofitClient.getInStance().service.addPressBookViewExposure(
                schoolId, userId, roleType, "5", "1", json
            )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { }
        }
    }

    private fun bookViewBrowse(
        bookName: String,
        ISBN: String,
        press_id: String,
        press_name: String?,
        good_id: String
    ) {
        // Reports a single tapped book, using the same first code as the exposure report but "2"
        // in place of "1".
        RetrofitClient.getInStance().service.addPressBookViewBrowse(
            schoolId, userId, roleType, "5", "2", bookName,
            ISBN, press_id, press_name, good_id
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { }
    }

    /**
     * This name is also passed to BookDetailActivity when an item is opened.
     */
    override fun activityName(): String{
        return "新版教材"
    }
}
