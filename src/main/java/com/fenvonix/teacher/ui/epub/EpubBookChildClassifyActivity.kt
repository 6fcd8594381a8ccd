/*
 * Shows a paged, searchable and sortable list of e-books for one category and opens a book's
 * details when an item is tapped. The start helper packs the category name, id and child flag into
 * a nested bundle that mOnCreate reads back. Search, each sort tab and load-more all go through
 * loadData, which builds a request map from the shared page, orderId and priceOrder fields and
 * hands it to the view model. startObserve advances page after each success, replacing the list
 * when the first page arrives and appending later pages.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityEpubBookChildClassifyBinding
import com.fenvonix.teacher.adapter.EBookStyle3Adapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpubBookChildClassifyActivity : Hilt_EpubBookChildClassifyActivity<ActivityEpubBookChildClassifyBinding>() {

    private val vm: EpubBookChildClassifyViewModel by viewModels()
    /**
     * Chooses which request key carries classifyId in loadData.
     */
    private var isOpenChild = false
    private lateinit var classifyName: String
    private var classifyId = 0
    /**
     * Selected sort tab: 1 for synthesize, 2 for hot, 3 for price, as set by the handlers in
     * initSortClick.
     */
    private var orderId = 1
    /**
     * Price direction, toggled between 1 and 2 on repeated price taps and shown by an up or down
     * blue arrow.
     */
    private var priceOrder = 1
    /**
     * Next page to request. The observer increments it after each success, so it is 2 once the
     * first page has arrived.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        val extBundle = intent.getBundleExtra(EXT_BUNDLE)
        extBundle?.let {
            isOpenChild = it.getBoolean(KEY_OPEN_IS_CHILD, false)
            classifyName = it.getString(KEY_CLASSIFY_NAME, "")
            classifyId = it.getInt(KEY_CLASSIFY_ID, 0)
        }
        binding.topBar.apply {
            setLeftBackImgClick { finish() }
            setTitle(classifyName)
        }
        binding.edInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(v)
                // Resetting to 1 makes the observer treat the result as a first page and replace
                // the list instead of appending.
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            false
        }
        initSortClick()
        // Requests the page the observer already advanced to after the previous success.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvEbookList.adapter = bookAdapter
        loadData()
    }

    /**
     * Built when the activity is constructed, before mOnCreate assigns it to the RecyclerView.
     */
    private val bookAdapter = EBookStyle3Adapter().apply {
        setOnItemClickListener { _, _, position ->
            //电子书详情
            EpubBookDetailsActivity.start(
                context,
                getItem(position).bookId
            )
        }
    }

    private fun initSortClick() {
        binding.tvSynthesizeSort.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the list is not reloaded.
            if (orderId == 1) return@setOnClickListener
            page = 1
            orderId = 1
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }
        binding.tvHotSort.setOnClickListener {
            if (orderId == 2) return@setOnClickListener
            orderId = 2
            page = 1
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }
        // Unlike the other tabs, this one always reloads, because repeat taps flip the price
        // direction.
        binding.tvPriceSort.setOnClickListener {
            page = 1
            when {
                // Example: from hot, the first tap sets orderId 3 with priceOrder 1 and an up
                // arrow, the second sets priceOrder 2 with a down arrow, and the third returns to
                // 1.
                orderId != 3 -> {
                    orderId = 3
                    priceOrder = 1
                    binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
                }
                priceOrder == 1 -> {
                    priceOrder = 2
                    setPriceRightDrawable(R.drawable.ic_arrow_down_blue_16)
                }
                else -> {
                    priceOrder = 1
                    setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
                }
            }
            loadData()
        }
    }

    private fun setPriceRightDrawable(id: Int) {
        ContextCompat.getDrawable(context, id)?.let {
            // setCompoundDrawables only draws a drawable whose bounds are set, so its intrinsic
            // minimum size is applied first.
            it.bounds = Rect(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
            binding.tvPriceSort.setCompoundDrawables(null, null, it, null)
        }
    }

    private fun loadData() {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["order"] = orderId
        map["price_order"] = priceOrder
        // Child categories send their id under a different key than top-level categories.
        val classifyKey = if (isOpenChild) "classify_child" else "classify"
        map[classifyKey] = classifyId
        // The keyword is sent only when the trimmed input has text, so blank input searches the
        // whole category.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            map["keyword"] = binding.edInput.text.toString().trim()
        }
        // With Map plus, any key that appears in both maps takes its value from the default
        // parameters.
        vm.loadData(map + KtSettings.getDefaultParamMap())
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { success ->
                page++
                when (page) {
                    2 -> {
                        bookAdapter.setNewInstance(success.data as MutableList<EbookListItemBean>)
                        // A new first page clears any earlier no-more-data state, so load-more
                        // works again.
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    else -> {
                        bookAdapter.addData(success.data)
                        // Load-more is finished only while the refresh layout is loading, which is
                        // the case when a pull-up triggered the request.
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            // Example with last_page 3: after page 2 arrives, page becomes 3 and
                            // more can load; after page 3, page is 4, which exceeds 3, so
                            // load-more stops.
                            if (page <= success.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
            }
            // Failures leave page unchanged, so the next load-more asks for the same page again.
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

    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
        const val KEY_CLASSIFY_NAME = "keyClassifyName"
        const val KEY_CLASSIFY_ID = "keyClassifyId"
        @JvmStatic
        fun start(context: Context, classifyName: String, classifyId: Int, isOpenChild: Boolean) {
            val intent = Intent(context, EpubBookChildClassifyActivity::class.java).apply {
                putExtra(
                    EXT_BUNDLE, bundleOf(
                        KEY_OPEN_IS_CHILD to isOpenChild,
                        KEY_CLASSIFY_ID to classifyId,
                        KEY_CLASSIFY_NAME to classifyName
                    )
                )
            }
            context.startActivity(intent)
        }
    }

}
