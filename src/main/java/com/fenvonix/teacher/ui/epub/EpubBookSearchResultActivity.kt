/*
 * Shows the ebook search results for a keyword passed in the launch intent, and lets the user
 * search again, sort the results and load more pages. mOnCreate reads the keyword and wires up the
 * search box, the clear icon, the three sort tabs and load-more, then makes the first request.
 * loadData builds each request from the shared page, orderId and priceOrder fields plus the search
 * box text, and hands it to the view model. startObserve advances page after every successful
 * reply. It replaces the list when the reply was the first page and appends it otherwise, so
 * search and sort actions reset page to 1 before they load.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityEpubBookSearchResultBinding
import com.fenvonix.teacher.adapter.EBookStyle3WithMatcherAdapter
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * description ： 在线阅读 搜索后的结果
 */

@AndroidEntryPoint
class EpubBookSearchResultActivity :
    Hilt_EpubBookSearchResultActivity<ActivityEpubBookSearchResultBinding>() {

    companion object {

        /**
         * Wraps the keyword in a bundle under EXT_BUNDLE, which mOnCreate unpacks with the same
         * two keys.
         */
        @JvmStatic
        fun startAct(context: Context, keyWord: String) {
            val intent = Intent(context, EpubBookSearchResultActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_KEY_WORD to keyWord))
            context.startActivity(intent)
        }

        const val EXT_BUNDLE = "extBundle"

        const val KEY_KEY_WORD = "keyWord"
    }

    /**
     * Assigned only from the launch bundle or when a search is submitted, so reading it before
     * either happens would throw.
     */
    private lateinit var keyWord: String

    /**
     * The page number the next request asks for. The observer increments it after each success, so
     * when it is 2 the reply just received was page 1.
     */
    private var page: Int = 1

    private val vm: EpubBookChildClassifyViewModel by viewModels()

    /**
     * The sort tab handlers use 1 for the combined sort, 2 for hot and 3 for price. priceOrder
     * flips between 1 and 2 on repeated price taps, keeps its value after the user leaves the
     * price tab, and is sent with every request.
     */
    private var orderId: Int = 1
    private var priceOrder: Int = 1

    private val bookAdapter: EBookStyle3WithMatcherAdapter =
        EBookStyle3WithMatcherAdapter().apply {
            // Opens the detail screen for the bookId of the tapped row.
            setOnItemClickListener { _, _, position ->
                EpubBookDetailsActivity.start(context, getItem(position).bookId)
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        // When the bundle is absent, keyWord stays unset, but the first load still runs using
        // whatever text is in the box.
        intent?.getBundleExtra(EXT_BUNDLE)?.let {
            keyWord = it.getString(KEY_KEY_WORD, "")
            binding.edSearch.setText(keyWord)
            bookAdapter.keyWord = keyWord
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                keyWord = binding.edSearch.text.toString().trim()
                // Resetting page makes the observer replace the list rather than append the new
                // results.
                page = 1
                UserSearchHistoryUtils.saveSearchHistory(keyWord, SearchTypeEnum.EBOOK_SEARCH.typeId)
                bookAdapter.keyWord = keyWord
                loadData()
                true
            } else {
                false
            }
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the box holds text.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        initSortClick()

        // Requests the current page value, which the observer has already moved one past the last
        // page loaded.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // The adapter shows this view when the result list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        bookAdapter.setEmptyView(emptyView)

        binding.rvEbookList.adapter = bookAdapter
        loadData()
    }

    private fun initSortClick() {
        //综合
        binding.tvSynthesizeSort.setOnClickListener {
            // Tapping the tab that is already active does nothing, so the same query is not
            // reloaded.
            if (orderId == 1) {
                return@setOnClickListener
            }
            page = 1
            orderId = 1
            binding.tvSynthesizeSort.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }
        //热门
        binding.tvHotSort.setOnClickListener {
            if (orderId == 2) {
                return@setOnClickListener
            }
            orderId = 2
            page = 1
            binding.tvHotSort.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }
        //价格
        binding.tvPriceSort.setOnClickListener {
            // The price tab always reloads. Coming from another tab, it selects price with
            // priceOrder 1 and an up arrow. Each later tap toggles between 2 with a down arrow and
            // 1 with an up arrow.
            page = 1
            if (orderId != 3) {
                orderId = 3
                priceOrder = 1

                binding.tvPriceSort.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvSynthesizeSort.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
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

    private fun loadData() {
        // page, order and price_order are always sent. keyword is added only when the trimmed box
        // text is non-empty, so text typed but not submitted still applies to load-more and sort
        // requests.
        val params = mutableMapOf<String, Any>(
            Pair("page", page),
            Pair("order", orderId),
            Pair("price_order", priceOrder)
        )
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            params["keyword"] = binding.edSearch.text.toString().trim()
        }
        vm.loadData(params)
    }

    private fun setPriceRightDrawable(id: Int) {
        val right = ContextCompat.getDrawable(context, id)
        right?.let {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // its minimum size first.
            it.bounds = Rect(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvPriceSort.setCompoundDrawables(null, null, right, null)
        }
    }


    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.run {
                // Example: a page 1 request succeeds, page becomes 2, and the list is replaced. A
                // load-more then sends page 2, and on success page becomes 3 and the rows are
                // appended. With last_page 2, the check 3 <= 2 fails, so load-more ends with no
                // more data.
                page++
                if (page == 2) {
                    bookAdapter.setNewInstance(data as MutableList<EbookListItemBean>)
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    bookAdapter.addData(data)
                    // The finish calls run only when the pull-up load is in progress, so search
                    // and sort reloads skip them.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            // Failures leave page unchanged, so the next load-more asks for the same page again. A
            // pending load-more is ended as failed and the message is shown.
            it.tipErrorMsg?.let { msg ->
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                toast(msg)
            }
            it.errorWithCode?.let { error ->
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                toast(error.msg)
            }
        }
    }

}
