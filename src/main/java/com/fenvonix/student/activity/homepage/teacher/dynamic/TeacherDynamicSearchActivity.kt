/*
 * Shows a searchable, paged list of teacher dynamic posts and opens a video page when an item is
 * tapped. start() passes the first keyword inside a nested bundle. mOnCreate reads it, wires the
 * list, search box and pull-to-refresh layout, then loads page 1. refresh() and loadMore() send
 * the same query map and share the page counter: refresh resets it to 1, and each successful
 * response adds one and compares the result with last_page to decide whether more data remains. A
 * keyboard search replaces the keyword and starts again from page 1 through the refresh layout.
 */
package com.fenvonix.student.activity.homepage.teacher.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.homepage.TeacherDynamicAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.databinding.ActivityTeacherDynamicSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 *
 * @Description:    学生-教师动态-搜索页面
 */
class TeacherDynamicSearchActivity :
    BaseBindingActivity<ActivityTeacherDynamicSearchBinding>() {


    /**
     * Built in init when the activity is constructed, so its click listener is in place before
     * mOnCreate attaches the adapter to the list.
     */
    private val dynamicAdapter: TeacherDynamicAdapter

    private var keyword: String? = null

    /**
     * Next page number to request; after a successful load it is one past the page just received.
     */
    private var page = 1

    init {
        dynamicAdapter = TeacherDynamicAdapter().apply {
            // Opens the video page with the tapped item's storage_uri and with its id converted to
            // a string.
            setOnItemClickListener { _, _, position ->
                Log.e(TAG,":" + position)
                TeacherVideoShowActivity.startAct(
                    context,
                    getItem(position).storage_uri,
                    getItem(position).id.toString()
                )
            }
        }
    }

    companion object {
        private const val KEYWORD_BUNDLE = "keyWordBundle"
        private const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, TeacherDynamicSearchActivity::class.java)
            // The keyword goes inside a bundle stored under KEYWORD_BUNDLE, which is the shape
            // getBundle() reads back.
            intent.putExtra(KEYWORD_BUNDLE, bundleOf(KEYWORD to keyWord))
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must run first, because initClick copies keyword into the adapter and the search box,
        // and refresh sends it.
        getBundle()
        initClick()
        initRefresh()
        // Called directly rather than through autoRefresh, so the layout is not in the Refreshing
        // state and the finish branches in the callbacks are skipped for this first load.
        refresh()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
        if (bundle != null) {
            // Without the bundle, keyword stays null and the first query map carries a null
            // keyword; with the bundle but no entry, keyword becomes the empty string.
            keyword = bundle.getString(KEYWORD, "")
        }
    }

    private fun initClick() {
        // The adapter keeps its own copy of the keyword, so it must be reassigned whenever keyword
        // changes.
        dynamicAdapter.keyWord = keyword
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root as ViewGroup, false)
        dynamicAdapter.setEmptyView(emptyView)
        binding.dynamicRecycle.apply {
            adapter = dynamicAdapter
            // Gap of 8 dp converted to pixels, for example 16 px at density 2.0.
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    (8 * this@TeacherDynamicSearchActivity.resources.displayMetrics.density).toInt()
                )
            )
            layoutManager = LinearLayoutManager(context)
        }

        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the box holds text.
                binding.ivClearText.isVisible(!(s.isNullOrEmpty()))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // 点击键盘搜索
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text replaces the keyword used by later refresh and loadMore calls.
                keyword = binding.edSearch.text.trim().toString()
                //  保存搜索记录
                UserSearchHistoryUtils.saveSearchHistory(context, keyword, SearchTypeEnum.DYNAMIC.typeId)
                dynamicAdapter.keyWord = keyword
                // Fires the refresh listener, so refresh() starts over at page 1 with the layout
                // in the Refreshing state.
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                // Returning true consumes the search action; other actions fall through to default
                // handling.
                true
            } else {
                false
            }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@TeacherDynamicSearchActivity.context))
            setRefreshFooter(ClassicsFooter(this@TeacherDynamicSearchActivity.context))
            setOnRefreshListener {
                refresh()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun refresh() {
        // A new search or pull-down starts over from the first page.
        page = 1
        val subscribe = mapOf(
            "page" to page,
            "keyword" to keyword,
            "user_id" to userId,
            "role_type" to roleType
        )
        RetrofitClient.getInStance().service
            .getTeacherDynamicList(subscribe)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean ->
                if (bean.error == 200) {
                    page += 1
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Example: with last_page 3, page becomes 2 here, so more pages can load;
                        // with last_page 1, page 2 is greater than 1, so the footer shows no more
                        // data.
                        if (page <= bean.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // Replaces the whole list, unlike loadMore, which appends.
                    this@TeacherDynamicSearchActivity.dynamicAdapter.setNewInstance(bean.data.data)
                } else {
                    // On a non-200 code, page and the list stay unchanged; the completion callback
                    // below then ends a running refresh.
                    toast(bean.errMsg)
                }
            }, { throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    // A request failure ends the spinner as failed without touching page or the
                    // list.
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * 上拉加载更多
     */
    private fun loadMore() {
        // Uses the page left by the last success, so it depends on an earlier successful refresh.
        // With last_page 3, calls go to pages 2 and 3; after page 3 the counter becomes 4 and no
        // more data is reported.
        val subscribe = mapOf(
            "page" to page,
            "keyword" to keyword,
            "user_id" to userId,
            "role_type" to roleType
        )
        RetrofitClient.getInStance().service.getTeacherDynamicList(subscribe)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean ->
                if (bean.error == 200) {
                    page += 1
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= bean.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends the new page to the current items.
                    this@TeacherDynamicSearchActivity.dynamicAdapter.addData(bean.data.data)
                } else {
                    toast(bean.errMsg)
                }
            }, { throwable ->
                Log.e(TAG, "loadMore: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    override fun activityName(): String {
        return "教师动态搜索页"
    }
}
