/*
 * Shows e-book search results for a keyword and lets the user search again, clear the box and
 * re-sort. startAct puts the keyword in a bundle, and mOnCreate shows it in the search box, wires
 * the listeners and loads the first page. Every search, sort tap or load-more calls loadData,
 * which builds the request from page, orderId, priceOrder and the box's current text. startObserve
 * then replaces or appends the list depending on page. page is shared state: callers reset it to 1
 * before a fresh query, and only a successful response advances it.
 */
package com.fenvonix.student.ui.activity.ebook

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.EBookStyle3WithMatcherAdapter
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 *电子书搜索结果
 */
@AndroidEntryPoint
class EBookSearchResultActivity : Hilt_EBookSearchResultActivity() {

    private lateinit var keyWord: String //搜索关键词
    /**
     * Next page to request; 1 means the next response replaces the list instead of appending to
     * it.
     */
    private var page: Int = 1
    private val vm: EBookListByClassifyViewModel by viewModels()
    private var orderId: Int = 1 //1综合排序，2人气 3价格
    private var priceOrder: Int = 1 //1正序，2倒序,默认正序

    /**
     * Tapping a row opens the details screen for that row's bookId; the adapter is also given the
     * keyword through setKeyWord.
     */
    private val bookAdapter: EBookStyle3WithMatcherAdapter = EBookStyle3WithMatcherAdapter().apply {
        setOnItemClickListener { _, _, position ->
            Log.e(TAG, "打开第$position")
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Without this bundle, keyWord stays uninitialized and the box stays empty, so the first
        // load sends no keyword.
        intent?.getBundleExtra(EXT_BUNDLE)?.let {
            keyWord = it.getString(KEY_KEY_WORD, "")

            binding.edSearch.setText(keyWord) //回显搜索关键词
            bookAdapter.setKeyWord(keyWord)
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // Only the IME search action is handled and consumed; other actions return false so their
        // default handling still runs.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                // The trimmed box text becomes the new keyword, and page goes back to 1 so the
                // response replaces the current list.
                keyWord = binding.edSearch.text.toString().trim()

                page = 1
                //保存记录
                UserSearchHistoryUtils.saveSearchHistory(context, keyWord, SearchTypeEnum.DYNAMIC.typeId)
                bookAdapter.setKeyWord(keyWord)

                loadData()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            // Shows the clear icon only while the box has text.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })
        binding.ivClearText.setOnClickListener {
            // Clearing only empties the box and does not reload, but the next loadData will leave
            // the keyword out.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        initSortClick()
        // Load-more requests page, which already points one past the last page received.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // The adapter shows this view when its list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        bookAdapter.setEmptyView(emptyView)
        binding.rvEbookList.adapter = bookAdapter

        loadData()
    }

    private fun initSortClick() {
        binding.apply {
            tvSynthesizeSort.setOnClickListener {
                // Taps on the sort that is already active are ignored; priceOrder keeps its value
                // and is still sent with each request.
                if (orderId == 1) return@setOnClickListener
                page = 1
                orderId = 1
                tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                // Leaving price sort turns its arrow back to the gray down arrow.
                setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)

                loadData()
            }
            tvHotSort.setOnClickListener {
                if (orderId == 2) return@setOnClickListener
                orderId = 2
                page = 1
                tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)

                loadData()
            }
            tvPriceSort.setOnClickListener {
                // Unlike the other two sorts, price reacts to repeat taps. The first tap selects
                // it ascending (priceOrder 1, blue up arrow), and each later tap flips between 2
                // and 1 with the down and up arrows.
                page = 1
                if (orderId != 3) {
                    orderId = 3
                    priceOrder = 1
                    tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
                } else {
                    if (priceOrder == 1) {
                        priceOrder = 2
                        setPriceRightDrawable(R.drawable.ic_arrow_down_blue_16)
                    } else {
                        priceOrder = 1
                        setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
                    }
                }
                loadData()
            }

        }
    }

    private fun loadData() {
        // The keyword is read from the box at call time, not from keyWord, so text typed without
        // pressing search still applies to a sort change or load-more.
        val mapRequest = mutableMapOf<String, Any>("page" to page, "order" to orderId, "price_order" to priceOrder)
        if (binding.edSearch.text.toString().trim().isNotEmpty()) mapRequest["keyword"] = binding.edSearch.text.toString().trim()
        vm.loadData(mapRequest)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let {
                // page is advanced before the check, so page 2 here means page 1 was just loaded.
                page++
                if (page == 2) {
                    binding.refreshLayout.setNoMoreData(false)
                    // A first page replaces the list and re-enables load-more after an earlier
                    // no-more-data state.
                    bookAdapter.setNewInstance(it.data as MutableList<EbookListItemBean>)
                } else {
                    bookAdapter.addData(it.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // Example: with last_page 3, loading page 2 leaves page at 3 and load-more
                        // stays open; loading page 3 leaves page at 4 and no-more-data is shown.
                        if (page <= it.last_page) binding.refreshLayout.finishLoadMore(true)
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

            }
            // On failure page is not advanced, so the next load-more retries the same page;
            // load-more is finished as failed only if one was in progress.
            it.tipErrorMsg?.let {
                toast(it)
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }
            it.errorMsg?.let {
                // errorMsg is only logged and the user sees a generic message, whereas tipErrorMsg
                // is shown as it is.
                toast("请求出错,请稍后重试")
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }
        }
    }

    /**
     * 设置右侧compoundDrawable
     */
    private fun setPriceRightDrawable(id: Int) {
        val drawable = ContextCompat.getDrawable(context, id)
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied first; if the drawable is missing, the current one stays.
            drawable.bounds = Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable, null)
        }
    }


    companion object {
        const val KEY_KEY_WORD = "keyWord"
        const val EXT_BUNDLE = "extBundle"

        @JvmStatic
        fun startAct(context: Context, keyWord: String) {
            Intent(context, EBookSearchResultActivity::class.java).apply {
                // mOnCreate reads the keyword back from this same bundle key.
                putExtra(EXT_BUNDLE, bundleOf(KEY_KEY_WORD to keyWord))
                context.startActivity(this)
            }
        }
    }

}
