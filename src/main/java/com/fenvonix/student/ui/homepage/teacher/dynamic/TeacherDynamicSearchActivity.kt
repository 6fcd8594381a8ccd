/*
 * Shows a paged list of teacher dynamics matching a keyword passed in through start, and runs a
 * new search when the user submits text from the keyboard. mOnCreate reads the keyword, wires the
 * search box and list, sets up the refresh layout, then fetches the first page. refresh and
 * loadMore share the page counter and keyword. refresh resets page to 1 and replaces the list,
 * while loadMore requests the current page and appends to it. Each bumps page on success and
 * closes the layout's pending state, marking no more data once page passes last_page.
 */
package com.fenvonix.student.ui.homepage.teacher.dynamic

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
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

class TeacherDynamicSearchActivity : BaseBindingActivity<ActivityTeacherDynamicSearchBinding>() {

    /**
     * Stays null if the launch intent has no bundle; otherwise it is sent unchanged in every
     * request map and replaced by the trimmed box text on each search.
     */
    private var keyword: String? = null
    /**
     * Holds the next page to request; it changes only after a successful response, so a failed
     * call is retried with the same number.
     */
    private var page: Int = 1

    companion object{
        private const val KEYWORD_BUNDLE = "keyWordBundle"

        private const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyWord: String){
            // The keyword travels inside a nested Bundle under KEYWORD_BUNDLE, and getBundle reads
            // it back with the same two keys.
            context.startActivity(Intent(context, TeacherDynamicSearchActivity::class.java).apply {
                putExtra(KEYWORD_BUNDLE, bundleOf(KEYWORD to keyWord))
            })
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // getBundle must run first, because initClick copies keyword into the adapter and search
        // box and refresh sends it to the server.
        getBundle()
        initClick()
        initRefresh()
        refresh()
    }

    private fun getBundle() {
       val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
        bundle?.run {
            keyword = getString(KEYWORD, "")
        }
    }


    /**
     * Built during construction, before mOnCreate; a tapped item opens TeacherVideoShowActivity
     * with that item's storage_uri and its id as a string.
     */
    private val dynamicAdapter = TeacherDynamicAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            Log.e(TAG,":"+position)
            TeacherVideoShowActivity.startAct(context,getItem(position).storage_uri,getItem(position).id.toString())

        }
    }

    private fun initClick()
    {
        dynamicAdapter.keyWord= keyword

        // The layout is inflated against the root for its layout params but not attached; the
        // adapter shows it when the list has no items.
        dynamicAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty_view,binding.root as ViewGroup,false))


        binding.dynamicRecycle.run {
            this.adapter=dynamicAdapter
            // Converts 8dp to pixels for the divider, so a density of 2.0 gives 16px.
            this.addItemDecoration(RecycleViewDivider(context,(resources.displayMetrics.density*8).toInt()))
            this.layoutManager= LinearLayoutManager(context)
        }

        binding.edSearch.setText(keyword)
        binding!!.tvCancel.setOnClickListener {
            finish()

        }

        binding!!.edSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is visible only while the box holds text.
                binding!!.ivClearText.isVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding!!.ivClearText.setOnClickListener {
            binding!!.edSearch.setText("")
            binding!!.ivClearText.visibility = View.GONE
        }

        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to default handling.
        binding!!.edSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding!!.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(keyword!!, SearchTypeEnum.DYNAMIC.typeId)
                dynamicAdapter.keyWord= keyword
                // autoRefresh puts the layout into Refreshing and fires the listener that calls
                // refresh, so refresh's state checks match. The first refresh in mOnCreate is
                // called directly, so its callbacks find no Refreshing state to finish.
                binding!!.refreshLayout.autoRefresh()
                view.hideSoftInput()
                true
            } else {
                false
            }
        }
    }

    private fun initRefresh(){

        binding!!.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding!!.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding!!.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding!!.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun refresh() {
        page = 1


        // userId and roleType are read from the base activity; page is always 1 here.
        val map: Map<String, Any?> = mapOf(
            "page" to page,
            "keyword" to keyword,
            "user_id" to userId,
            "role_type" to roleType
        )

        RetrofitClient.getInStance().getService().getTeacherDynamicList(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                {

                    // Any code other than 200 only shows errMsg, leaving the list and page
                    // unchanged.
                    if (it.error == 200) {
                        // page now points at the next page to load
                        page++

                        if (binding!!.refreshLayout.state == RefreshState.Refreshing) {
                            // With last_page 3, the first refresh leaves page at 2, and 2 <= 3
                            // keeps load-more open.
                            if (page <= it.data.last_page) {
                                binding!!.refreshLayout.finishRefresh(true)
                            } else {
                                binding!!.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }

                        // Replaces the whole list, dropping pages loaded under the previous
                        // keyword.
                        dynamicAdapter.setNewInstance(it.data.data)

                    } else {

                        toast(it.errMsg)

                    }

                },
                {
                    Log.e(TAG, "refresh: " + it.message)
                    if (binding!!.refreshLayout.state == RefreshState.Refreshing) binding!!.refreshLayout.finishRefresh(false)
                },
                {
                    // On completion, closes a refresh that is still pending, for example after a
                    // non-200 response that did not finish it.
                    if (binding!!.refreshLayout.state == RefreshState.Refreshing) {
                        binding!!.refreshLayout.finishRefresh()
                    }
                }
            )
    }

    private fun loadMore() {

        // Sends the current page without resetting it, so after refresh has loaded page 1 this
        // requests page 2.
        val map: Map<String, Any?> = mapOf(
            "page" to page,
            "keyword" to keyword,
            "user_id" to userId,
            "role_type" to roleType
        )
        RetrofitClient.getInStance().getService().getTeacherDynamicList(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                {
                    if (it.error == 200) {
                        page++

                        if (binding!!.refreshLayout.state == RefreshState.Loading) {
                            // With last_page 2, loading page 2 bumps page to 3, which is above 2,
                            // so the footer switches to no more data.
                            if (page <= it.data.last_page) {

                                binding!!.refreshLayout.finishLoadMore(true)
                            } else {

                                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                        // Appends to the items already shown rather than replacing them.
                        dynamicAdapter.addData(it.data.data)

                    } else {

                        toast(it.errMsg)

                    }

                },
                {
                    Log.e(TAG, "loadMore: " + it.message)
                    // A failed load closes the footer as unsuccessful, and page keeps its value
                    // for the next attempt.
                    if (binding!!.refreshLayout.state == RefreshState.Loading) binding!!.refreshLayout.finishLoadMore(false)
                },
                {
                    if (binding!!.refreshLayout.state == RefreshState.Loading) {
                        binding!!.refreshLayout.finishLoadMore()
                    }
                }
            )
    }
    override fun activityName(): String? = "教师动态搜索页"
}
