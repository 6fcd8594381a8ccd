/*
 * Shows a searchable, paged list of teacher dynamics for the keyword passed in through start.
 * mOnCreate reads the keyword from the intent, then wires up the adapter, search box and refresh
 * layout, then loads the first page. refresh and loadMore share the page counter and keyword.
 * refresh resets page to 1 and replaces the list, loadMore requests the current page and appends
 * to it, and both advance page after a successful response. Submitting a search from the keyboard
 * updates keyword, saves it to history and calls autoRefresh, which runs refresh again through the
 * refresh listener.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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

class TeacherDynamicSearchActivity : BaseBindingActivity<ActivityTeacherDynamicSearchBinding>() {

    companion object {

        private val KEYWORD_BUNDLE = "keyWordBundle"
        private val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, TeacherDynamicSearchActivity::class.java).apply {
                // The keyword travels inside a nested bundle under KEYWORD_BUNDLE, and getBundle
                // reads it back the same way, so both keys must stay in step.
                putExtra(KEYWORD_BUNDLE, bundleOf(KEYWORD to keyWord))
            }
            context.startActivity(intent)
        }
    }

    private val dynamicAdapter = TeacherDynamicAdapter().apply {
        setOnItemClickListener { _, _, i ->
            Log.e(TAG, ":$i")
            // The clicked item's storage_uri and its id, converted to a string, are handed to the
            // video page.
            TeacherVideoShowActivity.startAct(context, getItem(i).storage_uri, getItem(i).id.toString())
        }
    }

    /**
     * Holds the next page to request: refresh sets it to 1, and each successful response
     * increments it, so after page 1 loads it holds 2, the page loadMore fetches next.
     */
    private var page = 1

    /**
     * Stays null when the intent has no keyword bundle, and becomes an empty string when the
     * bundle lacks the keyword key.
     */
    private var keyword: String? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {

        // getBundle must run first, because initClick copies keyword into the adapter and search
        // box, and refresh sends it to the server.
        getBundle()

        initClick()

        initRefresh()

        // The first page is loaded directly rather than through autoRefresh, so the layout is not
        // in the Refreshing state and the finish branches in refresh are skipped for this call.
        refresh()
    }

    private fun getBundle() {
        intent.getBundleExtra(KEYWORD_BUNDLE)?.let {
            keyword = it.getString(KEYWORD, "")
        }
    }

    private fun initClick() {
        dynamicAdapter.keyWord = keyword
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.root, false)
        dynamicAdapter.setEmptyView(view)
        binding.dynamicRecycle.also {
            it.adapter = dynamicAdapter
            val density = resources.displayMetrics.density
            // Converts 8dp to pixels; with density 2.75 this gives 22.0, which truncates to 22 px.
            val dividerHeight = (8 * density).toInt()
            it.addItemDecoration(RecycleViewDivider(it.context, dividerHeight))
            it.layoutManager = LinearLayoutManager(it.context)
        }

        binding.edSearch.setText(keyword)

        binding.tvCancel.setOnClickListener {
            finish()
        }


        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is visible only while the box holds text.
                binding.ivClearText.isVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so "  math " is searched and saved as "math".
                keyword = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(context, keyword, SearchTypeEnum.DYNAMIC.typeId)
                dynamicAdapter.keyWord = keyword
                // autoRefresh puts the layout into Refreshing and fires the refresh listener, so
                // the finishRefresh branches in refresh do run here.
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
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

    private fun refresh() {
        page = 1
        RetrofitClient.inStance.service.getTeacherDynamicList(
            mapOf(
                "page" to page,
                "keyword" to keyword,
                "user_id" to userId,
                "role_type" to roleType
            )
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // Only an error value of 200 counts as success; any other value just shows the
                // server message.
                if (it.error == 200) {
                    ++page

                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // The advanced page is compared with last_page, so no-more-data is shown
                        // once page passes last_page.
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }

                    // A refresh replaces the whole list with the first page.
                    dynamicAdapter.setNewInstance(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                // The state check skips finishing when refresh was called directly, as it is from
                // mOnCreate.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                // The completion handler finishes a refresh that is still marked Refreshing, for
                // example after a non-200 response left it running.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // No reset happens here: the page left by the last successful call is requested, and a
        // failure leaves page unchanged, so a retry asks for the same page.
        RetrofitClient.inStance.service.getTeacherDynamicList(
            mapOf(
                "page" to page,
                "keyword" to keyword,
                "user_id" to userId,
                "role_type" to roleType
            )
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    ++page

                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // With last_page 3, loading page 3 advances page to 4, which exceeds 3, so
                        // the footer switches to no-more-data.
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    // Results from further pages are appended after the rows already shown.
                    dynamicAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "loadMore: ${it.message}")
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
