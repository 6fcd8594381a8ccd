/*
 * Shows a paginated list of e-books in one category, with keyword search and three sort modes. The
 * static start method packs the category name, id and child flag into one nested bundle, which
 * mOnCreate unpacks before it sets up the title bar and listeners. Each search, sort click or
 * load-more calls loadData, which builds a request map from the shared page, order and keyword
 * state and passes it to the view model. startObserve receives the result, advances page, and
 * replaces or appends the adapter data. Setting page to 1 before loadData is what makes the next
 * result replace the list rather than extend it.
 */
package com.fenvonix.student.ui.ebook

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.adapter.EBookStyle3Adapter
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookListByClassifyBinding
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 电子书列表(按照分类查看)
 */
@AndroidEntryPoint
class EBookListByClassifyActivity : Hilt_EBookListByClassifyActivity<ActivityEbookListByClassifyBinding>() {

    companion object {
        const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
        const val KEY_CLASSIFY_NAME = "keyClassifyName"
        const val KEY_CLASSIFY_ID = "keyClassifyId"
        const val EXT_BUNDLE = "extBundle"

        /**
         * @param context 上下文
         * @param classifyName  分类名称
         * @param classifyId    分类ID
         * @param isOpenChild   是否包含子分类
         */
        @JvmStatic
        fun start(
            context: Context,
            classifyName: String,
            classifyId: Int,
            isOpenChild: Boolean
        ) {
            val intent = Intent(context, EBookListByClassifyActivity::class.java)
            // All three values go inside one bundle under EXT_BUNDLE, so mOnCreate must read them
            // with getBundleExtra and not as top-level extras.
            intent.putExtra(
                EXT_BUNDLE, bundleOf(
                    KEY_OPEN_IS_CHILD to isOpenChild,
                    KEY_CLASSIFY_ID to classifyId,
                    KEY_CLASSIFY_NAME to classifyName
                )
            )//传递参数
            context.startActivity(intent)
        }

    }

    private var isOpenChild = false//是否包含子分类
    /**
     * Only assigned inside the bundle block in mOnCreate, so setTitle can read it only when the
     * activity was launched with EXT_BUNDLE present.
     */
    private lateinit var classifyName: String //分类名称
    private var classifyId = 0    //分类ID
    private val vm: EBookListByClassifyViewModel by viewModels()//主要功能ViewModel
    private var orderId = 1//综合=1 热度=2 价格=3
    /**
     * 1 or 2, toggled by repeated price clicks; it is sent with every request, even when orderId
     * is not 3.
     */
    private var priceOrder = 1
    /**
     * Next page to request: 1 after any search or sort change, then incremented by startObserve on
     * each successful result.
     */
    private var page = 1
    /**
     * A getter, so KVManager is read again on each request, with 1 as the default.
     */
    private val roleType get() = KVManager.getInt("roleType", 1)

    /**
     * 📚适配器
     */
    private val bookAdapter = EBookStyle3Adapter().apply {
        setOnItemClickListener { _, _, position ->
            Log.e(TAG,"打开第$position")
            // Opens the detail screen for the bookId at the clicked position.
            val bean = getItem(position)
            EBookDetailsActivity.start(context, bean.bookId)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(EXT_BUNDLE)?.let { bundle ->
            isOpenChild = bundle.getBoolean(KEY_OPEN_IS_CHILD, false)
            classifyName = bundle.getString(KEY_CLASSIFY_NAME, "")
            classifyId = bundle.getInt(KEY_CLASSIFY_ID, 0)
        }
        binding.topBar.apply {
            addLeftBackImgButton().setOnClickListener { finish() }
            setTitle(classifyName)
        }

        binding.edInput.setOnEditorActionListener { v, actionID, _ ->
            return@setOnEditorActionListener if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                v.hideSoftInput()
                // Resetting page means the result counts as the first page and replaces the list.
                page = 1
                loadData()
                true
            } else {
                false
            }
        }
        initSortClick()

        // Load-more reuses the current page value, which the last successful result already
        // advanced.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvEbookList.setAdapter(bookAdapter)
        loadData()
    }

    /**
     * 初始化排序点击事件
     */
    private fun initSortClick() {
        //综合
        binding.tvSynthesizeSort.setOnClickListener {
            // Clicking the active mode again does nothing, so the list is not reloaded.
            if (orderId == 1)
                return@setOnClickListener
            page = 1
            orderId = 1
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }

        //热度
        binding.tvHotSort.setOnClickListener {
            if (orderId == 2)
                return@setOnClickListener
            orderId = 2
            page = 1
            binding.tvHotSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setPriceRightDrawable(R.drawable.ic_arrow_down_gray_16)
            loadData()
        }

        //价格
        binding.tvPriceSort.setOnClickListener {
            // Unlike the other two modes, price always reloads: selecting it starts ascending
            // (priceOrder 1, up arrow), and each further click flips between 2 (down arrow) and 1
            // (up arrow).
            page = 1
            if (orderId != 3) {
                orderId = 3
                priceOrder = 1
                binding.tvPriceSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvSynthesizeSort.setTextColor(ContextCompat.getColor(context, R.color.black_99))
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

    ////设置右侧图标
    private fun setPriceRightDrawable(id: Int) {
        val drawable = ContextCompat.getDrawable(context, id)
        if (drawable != null) {
            //noinspection SuspiciousNameCombination
            drawable.bounds = Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun loadData() {
        val paramet: MutableMap<String, Any> = mutableMapOf(
            "user_id" to KVManager.getInt("userId", 0),
            "role_type" to roleType,
            "page" to page,
            "order" to orderId,
            "price_order" to priceOrder,               //价格排序
            (if (isOpenChild) "classify_child" else "classify") to classifyId
        )

        // Input is trimmed, so "  math " sends keyword "math", and whitespace-only input sends no
        // keyword.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            //模糊搜索字段
            paramet["keyword"] = binding.edInput.text.toString().trim()
        }
        vm.loadData(paramet)
    }

    override fun startObserve() {
        vm.run {
            data.observe(this@EBookListByClassifyActivity) { resultState ->
                resultState.success?.let {
                    // Incremented only on success, so a failed load-more leaves page unchanged and
                    // the next attempt asks for the same page.
                    page++
                    if (page == 2) {
                        //第一页
                        bookAdapter.setNewInstance(it.data as MutableList<EbookListItemBean>)
                        // Re-enables load-more in case an earlier list had reached its last page.
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        bookAdapter.addData(it.data)
                        // Load-more is finished only while the layout is in its loading state, so
                        // a result that arrives after a search or sort change just appends.
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            // Page already points at the next page here. With last_page 5,
                            // finishing page 4 makes page 5 and loading continues. Finishing page
                            // 5 makes page 6 and reports no more data.
                            if (page <= it.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
                // Stops the load-more spinner as failed when no data came back, so the user can
                // pull again.
                if (resultState.success == null && binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                // The server's tip message is shown as-is, while errorMsg gets a generic toast and
                // is only written to the log.
                resultState.tipErrorMsg?.let { toast(it) }
                resultState.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$it")
                }
            }
        }
    }
}
