/*
 * Runs a textbook search screen. It takes a keyword and an open type from the launch bundle, lets
 * the user search from the keyboard, pick one sort order from a drop-down list and switch series
 * filters on and off. Each of these actions calls autoRefresh on the refresh layout, and its
 * refresh listener builds a request map from the current keyword, open type, sort id, page and
 * filter flags. The sort selection is kept in shortDataList together with shortSelectLastPos, and
 * only selectShortPos changes them. Whether the menu is open is tracked by isShowMenu, and
 * showShortMenu and closeShortMenu check it first.
 */
package com.fenvonix.student.mvvm.ui.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.databinding.ActivityTextbookSearchV2Binding
import com.drarero.base.ext.hideSoftInput
import com.fenvonix.student.mvvm.adapter.BookClassifyAdapter
import com.fenvonix.student.data.bean.BookClassifyData
import com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * 教材搜索 v2
 */
@AndroidEntryPoint
class TextbookSearchV2Activity : Hilt_TextbookSearchV2Activity<ActivityTextbookSearchV2Binding>() {

    companion object {
        const val EXT_BUNDLE = "extBundle"

        //搜索关键字
        const val KEY_WORD = "keyWord"

        //搜索类型
        const val KEY_OPEN_TYPE = "keyOpenType"

        @JvmStatic
        fun start(context: Context, keyWord: String, openType: Int) {
            val intent = Intent(context, TextbookSearchV2Activity::class.java).apply {
                // The keyword and type are nested in one bundle stored under EXT_BUNDLE. mOnCreate
                // reads them through getBundleExtra, so if they were sent as top-level extras the
                // defaults would be kept.
                putExtra(EXT_BUNDLE, bundleOf(Pair(KEY_WORD, keyWord), Pair(KEY_OPEN_TYPE, openType)))
            }
            context.startActivity(intent)
        }
    }

    // 是否展开排序下拉菜单
    private var isShowMenu: Boolean = false

    //打开类型，搜索后置为 1
    private var openType: Int = 0

    //上一个排序项索引
    private var shortSelectLastPos: Int = 0

    //排序 id
    private var shortId = "1"

    //页码
    private var page = 1

    //搜索关键词
    private var keyWord = ""

    //教材系列筛选
    private val bookClassifyList = listOf(
        BookClassifyData("优秀教材", "is_excellent"),
        BookClassifyData("新形态教材", "is_new_pattern"),
        BookClassifyData("新版教材", "is_new_version"),
        BookClassifyData("教材短视频", "is_flash")
    )

    //教材排序数据
    private val shortDataList = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )

    //教材排序列表适配器
    private val shortAdapter = TextbookShortAdapter(shortDataList).apply {
        setOnItemClickListener { _, _, position ->
            //判断选中的是否为当前选项，是，不做处理，否则刷新
            if (shortDataList[position].isSelect) {
                closeShortMenu()
            } else {
                selectShortPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    //书籍分类列表
    private val bookClassifyAdapter = BookClassifyAdapter(bookClassifyList as MutableList<BookClassifyData>).apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Unlike the sort, any number of series filters can be on at once. Each flag is later
            // sent as 1 or 0 under the item's param key.
            item.stake = !item.stake
            notifyItemChanged(position)
            binding.refreshLayout.autoRefresh()
        }
    }

    private val vm: TextbookSearchV2ViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(EXT_BUNDLE)?.let {
            // If the bundle is present but has no type, the type is 1. If there is no bundle at
            // all, openType stays 0 and keyWord stays empty.
            openType = it.getInt(KEY_OPEN_TYPE, 1)
            keyWord = it.getString(KEY_WORD, "")
        }
        binding.keyWord = keyWord
        binding.vm = vm

        binding.tvCancel.setOnClickListener { finish() }
        binding.ivClearText.setOnClickListener {
            // Clearing the field does not trigger a refresh. The empty keyword is only used by the
            // next refresh.
            keyWord = ""
            binding.edSearch.setText("")
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val trim = binding.edSearch.text.toString().trim()
                    // History is saved with openType before it is set to 1. The first search is
                    // therefore recorded with the launch type, and later searches with 1.
                    UserSearchHistoryUtils.saveSearchHistory(trim, openType)
                    keyWord = trim
                    binding.refreshLayout.autoRefresh()
                    openType = 1
                    v.hideSoftInput()
                    true
                }
                else -> false
            }
        }
        // 排序下拉菜单展开/收起
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // 全局遮罩点击
        binding.maskView.setOnClickListener {
            // A tap on the mask can only close the menu, never open it.
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        // 选择出版社
        binding.tvPress.setOnClickListener {
            Log.e(TAG, "去选择出版社")
        }
        // 选择专业
        binding.tvMajor.setOnClickListener {
            Log.e(TAG, "去选择专业")
        }
        // 筛选
        binding.tvScreen.setOnClickListener {
            Log.e(TAG, "去筛选")
        }

        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // 加载
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        binding.rvBookClassify.adapter = bookClassifyAdapter
        binding.rvShort.adapter = shortAdapter

        // 默认选中第一个排序项
        selectShortPos(0)
        // 自动刷新
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {

    }

    private fun refresh() {
        Log.e(TAG, getParamMap().toString()+" ")
        binding.refreshLayout.finishRefresh()
    }

    private fun loadMore() {

    }

    /**
     * Filter flags are read from bookClassifyAdapter.data, which holds the items the click
     * listener switches. For example, keyword "math", sort "3" and only the new-version filter on
     * give order "3", page 1, is_excellent 0, is_new_pattern 0, is_new_version 1 and is_flash 0,
     * plus the stored user id and role type.
     */
    private fun getParamMap(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            "user_id" to KVManager.getInt("userId", 0),
            "role_type" to KVManager.getInt("roleType", 1),
            "keyword" to keyWord,
            "from" to openType,
            "order" to shortId,
            "page" to page
        ).apply {
            // 将教材分类构成拼接
            for (item in bookClassifyAdapter.data) {
                this[item.param] = if (item.stake) 1 else 0
            }
        }
    }

    //排序方式选择下标
    private fun selectShortPos(selectPos: Int) {
        // The old item is cleared before the new one is set. If selectPos equals the last
        // position, both steps touch the same item and it ends up selected. For example, moving
        // from 0 to 2 unselects item 0, selects item 2, sets shortId to "3", redraws both rows and
        // stores 2 as the last position.
        shortDataList[shortSelectLastPos].isSelect = false
        shortDataList[selectPos].isSelect = true
        shortId = shortDataList[selectPos].shortId
        // 排序按钮文字加粗
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortDataList[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    //排序按钮显示dropDownMenu
    private fun showShortMenu() {
        // The guard makes a second call while the menu is open do nothing. The arrow icon is
        // changed, then the list and mask are shown with their slide and fade animations.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    //排序按钮关闭dropDownMenu
    private fun closeShortMenu() {
        // The guard makes closing an already closed menu do nothing. This is why the item-click
        // and mask handlers can call it without checking. isShowMenu is reset last, after the
        // views are hidden.
        if (isShowMenu) {
            val ic_close_menu = ResourcesCompat.getDrawable(
                resources,
                R.mipmap.ic_close_menu,
                null
            )
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ic_close_menu,
                null
            )
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }
}
