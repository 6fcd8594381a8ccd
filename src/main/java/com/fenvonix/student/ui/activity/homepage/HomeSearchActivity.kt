/*
 * Runs a search screen that shows hot search terms and stored search history while the box is
 * empty, and grouped live suggestions while text is typed. Each text change switches between the
 * hot/history scroll area and the expandable result list, and fires a suggestion request.
 * Submitting from the keyboard, tapping a hot term or tapping a history entry opens
 * HomeSearchResultActivity and finishes this screen. Every UserSearchHistoryUtils call passes 10,
 * and checkHistoryDataSize must run after each change to the history list so the section hides
 * once it is empty.
 */
package com.fenvonix.student.ui.activity.homepage

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.adapter.homepage.SearchHistorySearchAdapter
import com.fenvonix.student.adapter.homepage.SearchHotSearchAdapter
import com.fenvonix.student.adapter.homepage.search.ResultAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.homepage.TopQuickSearch
import com.fenvonix.student.config.Settings
import com.fenvonix.student.databinding.ActivityHomeSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.liveroom.LiveDetailActivity
import com.fenvonix.student.ui.activity.online.OnlineCourseDetailsActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import io.reactivex.rxjava3.functions.Consumer

class HomeSearchActivity : BaseBindingActivity<ActivityHomeSearchBinding>() {
    /**
     * Tapping a hot term saves it to history first, then opens the results screen with 0 as the
     * extra argument and closes this one.
     */
    private val hotAdapter by lazy {
        SearchHotSearchAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                UserSearchHistoryUtils.saveSearchHistory(context, item, 10)
                HomeSearchResultActivity.startAct(context, item, 0)
                finish()
            }
        }
    }

    /**
     * Seeded once, on first access, from stored history. Tapping an entry does not save it again,
     * unlike a hot term.
     */
    val historyAdapter by lazy {
        SearchHistorySearchAdapter(UserSearchHistoryUtils.getSearchHistory(context, 10)).apply {
            addChildClickViewIds(R.id.ivDeleteHistoryItem)
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                HomeSearchResultActivity.startAct(context, item, 0)
                finish()
            }
            // The delete icon removes the entry from storage and from the adapter, then rechecks
            // visibility so removing the last entry hides the whole section.
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                UserSearchHistoryUtils.removeHistoryItem(context, item, 10)
                remove(item)
                checkHistoryDataSize()
            }
        }

    }
    /**
     * Starts empty and is filled only by loadRealData replies.
     */
    private val resultAdapter by lazy {
        ResultAdapter(context, arrayListOf<TopQuickSearch?>())
    }

    /**
     * The adapters are attached before loadHotData runs, so its reply always finds hotAdapter
     * bound to the list.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initHot()
        initHistory()
        initExpandableListView()
        initListener()
        loadHotData()
        binding.tvDeleteHistory.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除历史记录?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    // Clears storage and the adapter's list. checkHistoryDataSize then sees size 0
                    // and hides the history section.
                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        UserSearchHistoryUtils.clearHistory(10)
                        historyAdapter.data.clear()
                        checkHistoryDataSize()
                    }
                })
                .show()
        }
        binding.close.setOnClickListener {
            finish()
        }
        binding.advertisingImg.setOnClickListener {
            // Builds the page address from the current user id, role type and "4", then opens it
            // in WebPageActivity with an empty title.
            val activityUrl = Settings.getInstance().getActivityUrl(userId, roleType, "4")
            WebPageActivity.startActivity(context, "", activityUrl, true)
        }
    }

    private fun initHot() {
        binding.hotSearchRecycle.layoutManager = FlowLayoutManager()
        binding.hotSearchRecycle.adapter = hotAdapter
    }

    private fun initHistory() {
        binding.searchHistoryRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchHistoryRecycler.adapter = historyAdapter
        checkHistoryDataSize()
    }

    private fun initExpandableListView() {
        binding.expandView.setAdapter(resultAdapter)
        // Opens a detail screen chosen by the group's type: 1 opens a book by ISBN with a 1-based
        // position (childPos 0 gives 1), 2 opens the quick book search, 3 opens a live room, and 6
        // opens an online course. Any other type does nothing. Returning false leaves the click
        // unconsumed.
        binding.expandView.setOnChildClickListener { parent, v, groupPos, childPos, id ->
            val item = resultAdapter.getGroup(groupPos)
            val child = resultAdapter.getChild(groupPos, childPos)
            when (item.type) {
                1 -> {
                    BookDetailActivity.startActivity(context, child.isbn, "", "2", activityName(), childPos + 1)
                }
                2 -> {
                    QuickBookActivity.startActivityFromSearch(context,"2",
                        "1", child.id, "1", child.keyword, "", "", "1", "", "", "", "")
                }
                3 -> {
                    LiveDetailActivity.startActivity(context, child.id)
                }
                6-> {
                    // child.id must hold a decimal integer here, because parseInt throws on
                    // anything else.
                    val id = Integer.parseInt(child.id)
                    OnlineCourseDetailsActivity.start(context,id,"在线课程")
                }
            }
            false
        }
    }

    private fun initListener() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check is on the untrimmed text, so a lone space still shows the result list
                // and sends a request.
                if (s.toString().isNotEmpty()) {
                    binding.expandView.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    loadRealData(s.toString())
                } else {
                    // Clearing the box only swaps visibility. The old suggestions stay in
                    // resultAdapter until the next reply.
                    binding.expandView.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only the keyboard's search action is handled, and every branch returns false.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                // Strips characters up to ' ' from both ends, so "  math " becomes "math" and
                // all-blank input counts as empty.
                val value = binding.searchEdit.text.toString().trim { it <= ' ' }
                if (value.isEmpty()) {
                    toast("请输入搜索关键字")
                    return@setOnEditorActionListener false
                }
                UserSearchHistoryUtils.saveSearchHistory(context, value, 10)
                HomeSearchResultActivity.startAct(context, value, 0)
                finish()
                return@setOnEditorActionListener false
            }
            false
        }
    }

    /**
     * Asks for hot terms with 1 as the last argument. When error is 200, each entry's content
     * becomes one string chip. Any other code shows errMsg.
     */
    private fun loadHotData() {
        RetrofitClient.getInStance().service.getHotSearchData(
            userId, roleType,
            1
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer {
                if (it.error == 200) {
                    val newData = arrayListOf<String>()
                    it.data.forEach {
                        val content = it.content
                        newData.add(content)
                    }
                    hotAdapter.setNewInstance(newData)
                } else {
                    toast(it.errMsg)
                }
            })
    }

    /**
     * Sends one request per text change, so replies can arrive out of order or after the text has
     * changed.
     */
    private fun loadRealData(keyword: String) {
        RetrofitClient.getInStance().service.loadRealData(
            userId, roleType,
            keyword
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer {
                // A reply for text that is no longer in the box is dropped.
                if (keyword != binding.searchEdit.text.toString()) return@Consumer
                // Replaces all groups, then expands each index from 0 to size-1. An empty list
                // makes the range 0..-1, so nothing is expanded.
                if (it.error == 200) {
                    val newData = it.data
                    resultAdapter.setNewData(newData)
                    for (i in 0..newData.size - 1) {
                        binding.expandView.expandGroup(i)
                    }
                } else {
                    toast(it.errMsg)
                }
            })
    }

    /**
     * The section is visible only while the adapter holds at least one entry.
     */
    fun checkHistoryDataSize() {
        binding.searchHistoryLayout.visibility =
            if (historyAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Also passed to BookDetailActivity as the name of the opening screen.
     */
    override fun activityName(): String = "热门搜索与搜索历史页面"
}
