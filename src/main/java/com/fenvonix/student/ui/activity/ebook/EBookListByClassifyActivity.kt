/*
 * Shows a paged list of e-books for one category, with a keyword search and three sort modes.
 * start packs the category name, id and child flag into one nested Bundle, and mOnCreate unpacks
 * it before it sets the title and wires the search box, sort tabs and load-more listener. Every
 * user action changes the shared fields page, orderId and priceOrder and then calls loadData,
 * which builds the request map from them. startObserve receives each result, advances page,
 * replaces or appends list items, and ends the refresh layout's loading state.
 */
package com.fenvonix.student.ui.activity.ebook

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.EBookStyle3Adapter
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookListByClassifyBinding
import com.fenvonix.student.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 电子书分类列表
 */
@AndroidEntryPoint
class EBookListByClassifyActivity : Hilt_EBookListByClassifyActivity<ActivityEbookListByClassifyBinding>() {
    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
        const val KEY_CLASSIFY_NAME = "keyClassifyName"
        const val KEY_CLASSIFY_ID = "keyClassifyId"

        /**
         * 启动
         */
        @JvmStatic
        fun start(context: Context, classifyName: String, classifyId: Int, isOpenChild: Boolean) {
            // The extras travel inside a single Bundle under EXT_BUNDLE, so mOnCreate must read
            // them with getBundleExtra rather than as top-level intent extras.
            context.startActivity(Intent(context, EBookListByClassifyActivity::class.java).apply {
                Bundle().also {
                    it.putBoolean(KEY_OPEN_IS_CHILD, isOpenChild)
                    it.putInt(KEY_CLASSIFY_ID, classifyId)
                    it.putString(KEY_CLASSIFY_NAME, classifyName)
                    putExtra(EXT_BUNDLE, it)
                }
            })
        }
    }

    /** 开启子类 */
    private var isOpenChild = false

    private val vm by viewModels<EBookListByClassifyViewModel>()

    private lateinit var classifyName: String

    private var classifyId = 0

    /** 排序方式 1综合 2热销 3价格 */
    private var orderId = 1

    /** 价格排序方式 1从低到高 */
    private var priceOrder = 1

    /** 页码 */
    private var page = 1

    /**
     * A row click opens the detail screen for that item's bookId, taking both the item and the
     * context from the adapter itself.
     */
    private val bookAdapter = EBookStyle3Adapter().also {
        it.setOnItemClickListener { _, _, position ->
            Log.e(TAG, "打开第$position")
            val bean = it.getItem(position)
            EBookDetailsActivity.start(it.context, bean.bookId)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(EXT_BUNDLE)?.also {
            isOpenChild = it.getBoolean(KEY_OPEN_IS_CHILD, false)
            // With a default given, a missing key yields an empty title rather than null.
            classifyName = it.getString(KEY_CLASSIFY_NAME, "")
            classifyId = it.getInt(KEY_CLASSIFY_ID)
        }
        binding.apply {
            topBar.addLeftBackImgButton().setOnClickListener {
                finish()
            }
            topBar.setTitle(classifyName)
            // Only the keyboard's search action runs a query and is consumed; resetting page to 1
            // makes the reply replace the list instead of being appended.
            edInput.setOnEditorActionListener { view, actionId, _ ->
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    hideSoftInput(view)
                    page = 1
                    loadData()
                    true
                } else {
                    false
                }
            }
            initSortClick()
            // Load-more calls loadData with the current page, which startObserve has already
            // advanced past the last page received.
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
            rvEbookList.adapter = bookAdapter
        }
        // The first request goes out with page 1, orderId 1 and priceOrder 1.
        loadData()
    }

    /**
     * 初始化排序点击
     */
    private fun initSortClick() {
        binding.apply {
            tvSynthesizeSort.setOnClickListener {
                // Tapping the tab that is already active does nothing, so it never triggers a
                // duplicate reload.
                if (orderId == 1) {
                    return@setOnClickListener
                }
                page = 1
                orderId = 1
                tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                // Leaving price sort only resets its arrow to gray; priceOrder keeps its last
                // value and is still sent with each request.
                setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
                loadData()
            }

            tvHotSort.setOnClickListener {
                if (orderId == 2) {
                    return@setOnClickListener
                }
                orderId = 2
                page = 1
                tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
                loadData()
            }

            // The price tab always reloads. The first tap selects ascending. Each further tap
            // flips priceOrder between 1 and 2. For example, tapping from comprehensive sets
            // orderId 3 with an up arrow, the next tap sets priceOrder 2 with a down arrow, and
            // the one after sets it back to 1.
            tvPriceSort.setOnClickListener {
                page = 1
                if (orderId != 3) {
                    orderId = 3
                    //默认升序
                    priceOrder = 1
                    tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    setPriceRightDrawable(R.drawable.ic_arrow_up_blue_16)
                } else {
                    //升降序切换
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

    private fun setPriceRightDrawable(@DrawableRes id: Int) {
        (ContextCompat.getDrawable(context, id))?.let { bound ->
            val drawable = bound.also {
                // setCompoundDrawables needs explicit bounds to draw the image, so they are set to
                // the drawable's minimum size.
                it.bounds = Rect(0, 0, it.minimumWidth, it.minimumHeight)
            }
            binding.tvPriceSort.setCompoundDrawables(
                    null, null, drawable, null
            )
        }
    }

    /**
     * 获取数据
     */
    private fun loadData() {
        // The map is rebuilt on each call from the current fields. The category id is sent under
        // classify_child or classify depending on isOpenChild, never both.
        val infoMap = mutableMapOf<String, Any>().apply {
            this["user_id"] = userId
            this["role_type"] = roleType
            this["page"] = page
            //排序id 1综合 2热销 3价格
            this["order"] = orderId
            //价格排序,1从低到高
            this["price_order"] = priceOrder
            //分类
            this[if (isOpenChild) {
                "classify_child"
            } else {
                "classify"
            }] = classifyId
        }
        // The keyword is sent only when the trimmed text is not empty, so blank input means no
        // filter.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            infoMap["keyword"] = binding.edInput.text.toString().trim()
        }
        vm.loadData(infoMap)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // page is incremented before branching, so page == 2 means the reply just received was
            // page 1. For example, a search resets page to 1, and the reply raises it to 2 and
            // replaces the list. The next load-more requests page 2, raises it to 3 and appends.
            it.success?.also { bean ->
                ++page
                if (page == 2) {
                    //第一页
                    bookAdapter.setNewInstance(bean.data as MutableList<EbookListItemBean>)
                } else {
                    //其他
                    bookAdapter.addData(bean.data)
                    // After the increment, page is the next page to request. With last_page 3, the
                    // reply for page 3 leaves page at 4, which is greater than 3, so the footer
                    // reports no more data.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        //后续页
                        if (page <= bean.last_page) {
                            binding.refreshLayout.finishLoadMore(true);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            // On either error kind, page is left unchanged, so a retried load-more requests the
            // same page. A pending load-more is closed as failed.
            it.tipErrorMsg?.also {
                toast(it)
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }
            it.errorMsg?.also {
                // Users see a generic message while the raw error only goes to the log.
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }
}
