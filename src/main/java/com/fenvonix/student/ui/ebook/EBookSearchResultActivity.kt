/*
 * Shows e-book search results for a keyword passed in through an intent bundle, and lets the user
 * search again, change the sort order and load more pages. Each change to the search, sort or page
 * goes through loadData, which sends the current page, sort and text-box contents to the view
 * model. startObserve handles each response: it advances page, then either replaces or appends the
 * adapter's list and settles the refresh layout's load-more state. Because page is shared by both
 * sides, any new query must reset it to 1 before calling loadData.
 */
package com.fenvonix.student.ui.ebook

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
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.EBookStyle3WithMatcherAdapter
import com.drarero.base.enmus.SearchTypeEnum
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookSearchResultBinding
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookSearchResultActivity : Hilt_EBookSearchResultActivity<ActivityEbookSearchResultBinding>() {

    companion object {

        const val EXT_BUNDLE = "extBundle"
        const val KEY_KEY_WORD = "keyWord"

        /**
         * 打开电子书检索结果界面
         */
        @JvmStatic
        fun startAct(context: Context, keyWord: String) {
            val intent = Intent(context, EBookSearchResultActivity::class.java)
            // The keyword is nested in its own bundle under EXT_BUNDLE, and mOnCreate reads it
            // back with getBundleExtra and getString.
            val extBundle = bundleOf(KEY_KEY_WORD to keyWord)
            intent.putExtra(EXT_BUNDLE, extBundle)
            context.startActivity(intent)
        }

    }

    private val vm by viewModels<EBookListByClassifyViewModel>()

    /**
     * Assigned only when the launch bundle is present, or when the user submits a search from the
     * keyboard.
     */
    private lateinit var keyWord: String


    /**
     * 书籍列表
     */
    private val bookAdapter = EBookStyle3WithMatcherAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            Log.e(TAG, "打开第$position")
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    /**
     * The next page to request. It starts at 1, is incremented once per successful response and is
     * reset to 1 whenever the query or sort changes.
     */
    private var page = 1
    private var orderId = 1     //综合排序
    private var priceOrder = 1  //价格升序1，降序2

    override fun mOnCreate(savedInstanceState: Bundle?) {

        intent?.getBundleExtra(EXT_BUNDLE)?.let {
            keyWord = it.getString(KEY_KEY_WORD, "")
            binding.edSearch.setText(keyWord)
            // The adapter is given the same keyword as the text box.
            bookAdapter.keyWord = keyWord
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                hideSoftInput(v)
                keyWord = binding.edSearch.text.toString().trim()
                // Resetting page makes the next response count as page 1, so startObserve replaces
                // the list instead of appending to it.
                page = 1
                UserSearchHistoryUtils.saveSearchHistory(keyWord, SearchTypeEnum.DYNAMIC.typeId)
                bookAdapter.keyWord = keyWord
                loadData()
                true
            } else {
                false
            }
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon shows only while the box holds text.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding.ivClearText.setOnClickListener {
            // Clearing the box does not reload the results. It only empties the text, and
            // onTextChanged also hides the icon.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        // Uses the page value that startObserve already advanced past the last page loaded.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        bookAdapter.setEmptyView(emptyView)
        binding.rvEbookList.adapter = bookAdapter

        initSortClick()
        loadData()
    }

    private fun initSortClick() {

        binding.tvSynthesizeSort.setOnClickListener {
            // Tapping the sort that is already active is ignored, so no duplicate request is sent.
            if (orderId == 1) {
                return@setOnClickListener
            }
            page = 1
            orderId = 1
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }

        binding.tvHotSort.setOnClickListener {
            if (orderId == 2) {
                return@setOnClickListener
            }
            orderId = 2
            page = 1
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }

        // The first tap switches to price ascending (priceOrder 1, up arrow). Later taps toggle
        // between 1 and 2, so the sequence is 1, 2, 1, and each tap reloads from page 1.
        binding.tvPriceSort.setOnClickListener {
            page = 1
            if (orderId != 3) {
                orderId = 3
                priceOrder = 1
                binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
            } else if (priceOrder == 1) {
                priceOrder = 2
                setPriceRightDrawable(R.drawable.ic_arrow_down_blue_16)
            } else {
                priceOrder = 1
                setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
            }
            loadData()
        }
    }

    private fun loadData() {
        // priceOrder is sent even when orderId is not 3.
        val map = mutableMapOf<String, Any>(
            "page" to page,
            "order" to orderId,
            "price_order" to priceOrder,
        )
        // The keyword comes from the text box at call time, not from keyWord. Sorting or loading
        // more therefore uses whatever text is currently typed, even if it was never submitted,
        // and blank text sends no keyword.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            map["keyword"] = binding.edSearch.text.toString().trim()
        }
        vm.loadData(map)
    }

    private fun setPriceRightDrawable(@DrawableRes id: Int) {
        val drawable = ContextCompat.getDrawable(context, id)
        if (drawable != null) {
            // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
            // minimum size first.
            drawable.bounds = Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable, null)
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                page++
                if (page == 2) {
                    binding.refreshLayout.setNoMoreData(false)
                    bookAdapter.setNewInstance(data.data as MutableList<EbookListItemBean>)
                } else {
                    bookAdapter.addData(data.data)
                    // The load-more result is reported only while the layout is in its Loading
                    // state, which is set by a pull-up rather than by a sort or search tap.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // Here page is the next page to request, so with last_page 5, page 5 keeps
                        // load-more enabled and page 6 reports no more data.
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            // A failed load-more is closed as unsuccessful. page was not advanced, so the next
            // pull-up asks for the same page again.
            if (it.success == null && binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            // tipErrorMsg is shown to the user as it is. errorMsg gets a generic toast and is only
            // logged in full.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$msg")
            }
        }
    }

}
