/*
 * Shows a paged, searchable and sortable list of digital textbooks, and lets the user add each
 * book to their bookshelf or remove it. Every load goes through loadBookList, which sends the
 * current page, sort order and optional keyword to the view model. startObserve receives the
 * result, replaces or appends the adapter data, settles the refresh layout and advances page.
 * Tapping a row's collect button sends a collect or cancel request and remembers the tapped book;
 * the matching observer then updates that row and posts a change event. The sort menu is a panel
 * and a mask that are shown and hidden together, and isShowMenu tracks which state is on screen.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils.loadAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.MoreDigitalBookItemBean
import com.fenvonix.student.databinding.ActivityMoreDigitalBookBinding
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.cyronia.base.ext.clearDrawable
import com.cyronia.base.ext.color
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen state lives in plain fields: page and shortType feed each list request, while the
 * controls fields link a collect request to the row that must change when its answer arrives.
 */
@AndroidEntryPoint
class MoreDigitalBookActivity : Hilt_MoreDigitalBookActivity<ActivityMoreDigitalBookBinding>() {
    /**
     * True while the sort panel and mask are visible; showShortMenu and closeShortMenu check it,
     * so repeated calls do nothing.
     */
    private var isShowMenu = false
    private var loadingDialog: LoadingDialog? = null

    private var shortType = 1 //排序方式 排序方式 1推荐 2出版时间 3收藏数
    /**
     * Number of the next page to request, not of the page on screen. It is reset to 1 before any
     * reload and raised by one after each successful response, so once the first page arrives it
     * holds 2 and a load-more asks for page 2.
     */
    private var page = 1

    private val vm by viewModels<DigitalBookshelfViewModel>()

    //自定义控件操作请求数字教材的位置
    private var openDetailPos = -1
    /**
     * Row index of the pending collect request, or -1 when none is pending; the result observer
     * ignores responses while it is negative and sets it back to -1 after updating a row.
     */
    private var controlsDigitalBookPos = -1
    // The book whose collect/uncollect request is waiting for its result.
    private var controlsDigitalBookItem: MoreDigitalBookItemBean? = null

    /**
     * Built lazily, so the listeners below are attached once, when the recycler view first uses
     * the adapter in mOnCreate.
     */
    private val bookAdapter by lazy {
        DigitalBookAdapter().apply {
            // The child view must be registered here, otherwise the child click listener below is
            // not called for it.
            addChildClickViewIds(R.id.tvBottomMenu3)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvBottomMenu3 -> {
                        controlsDigitalBookPos = position
                        controlsDigitalBookItem = this.getItem(position)
                        // The request asks for the opposite of the current state: a book marked 1
                        // is sent model 2 to cancel, and any other value is sent model 1 to
                        // collect. The row is only redrawn when the response arrives.
                        if (this.getItem(position).joinBookSelfStake == 1) {
                            // 取消收藏教材
                            vm.controlsDigitalBook2BookShelf(KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                                "uniq_code" to this.getItem(position).uniqCode,
                                "model" to 2 // 取消
                            ))
                        } else {
                            // 收藏教材
                            vm.controlsDigitalBook2BookShelf(KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                                "uniq_code" to this.getItem(position).uniqCode,
                                "model" to 1 // 收藏
                            ))
                        }
                    }
                }
            }
            // Tapping the row itself opens the details screen, keyed by the book's unique code.
            setOnItemClickListener { adapter, view, position ->
                // 打开数字教材详情
                DigitalBookDetailsActivity.start(
                    context,
                    this.getItem(position).uniqCode
                )
            }
        }
    }

    /**
     * Wires all listeners first and then issues the first load; since no refresh gesture is active
     * at that point, the observer settles that load with setNoMoreData rather than finishRefresh.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Pull-to-refresh starts again from the first page, keeping the current sort and keyword.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookList()
        }
        // Load-more keeps page as the previous response left it, so it asks for the following
        // page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }

        // Searching hides the keyboard and the sort menu and restarts paging; loadBookList then
        // reads the keyword fresh from the input.
        binding.tvSearch.setOnClickListener {
            it.hideSoftInput()
            if (isShowMenu) {
                closeShortMenu()
            }
            page = 1
            loadBookList()
        }
        // Only the keyboard's search action is handled and consumed; any other action returns
        // false, so the default handling still runs.
        binding.edInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                page = 1
                loadBookList()
                true
            } else {
                false
            }
        }
        // The sort label toggles the menu open or closed.
        binding.tvSortName.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }

        // Tapping the mask outside the panel dismisses the menu.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        // All three sort options follow one pattern. Choosing the active one only closes the menu.
        // Otherwise the other two lose their highlight and check mark, the chosen one gains them,
        // the label and shortType change, and the list reloads from page 1.
        binding.tvSortBySynthesis.setOnClickListener {
            //排序方式 1推荐 2出版时间 3收藏数
            if (shortType == 1) {
                closeShortMenu()
                return@setOnClickListener
            }
            binding.tvSortByPubTime.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByPubTime.clearDrawable()

            binding.tvSortByCollect.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByCollect.clearDrawable()


            binding.tvSortBySynthesis.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortBySynthesis.setLeftDrawable(R.mipmap.ic_short_select)

            binding.tvSortName.text = ContextCompat.getString(context, R.string.recommend_sort)
            shortType = 1
            page = 1
            closeShortMenu()
            loadBookList()
        }
        // Same steps as the option above, selecting shortType 2.
        binding.tvSortByPubTime.setOnClickListener {
            if (shortType == 2) {
                closeShortMenu()
                return@setOnClickListener
            }
            binding.tvSortBySynthesis.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortBySynthesis.clearDrawable()

            binding.tvSortByCollect.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByCollect.clearDrawable()


            binding.tvSortByPubTime.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortByPubTime.setLeftDrawable(R.mipmap.ic_short_select)

            binding.tvSortName.text = ContextCompat.getString(context, R.string.pub_time)
            shortType = 2
            page = 1
            closeShortMenu()
            loadBookList()
        }
        // Same steps again, selecting shortType 3.
        binding.tvSortByCollect.setOnClickListener {
            if (shortType == 3) {
                closeShortMenu()
                return@setOnClickListener
            }
            binding.tvSortBySynthesis.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortBySynthesis.clearDrawable()

            binding.tvSortByPubTime.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByPubTime.clearDrawable()


            binding.tvSortByCollect.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortByCollect.setLeftDrawable(R.mipmap.ic_short_select)

            binding.tvSortName.text = ContextCompat.getString(context, R.string.tip_134)
            shortType = 3
            page = 1
            closeShortMenu()
            loadBookList()
        }


        // 数字教材列表，1dp 分割线
        binding.rvDigitalBook.apply {
            adapter = bookAdapter

            // Converts 1dp to whole pixels by truncation: density 2.75 gives 2 px, and a density
            // below 1 would give 0.
            val lineWidth = (1 * this@MoreDigitalBookActivity.resources.displayMetrics.density).toInt()
            val color = Color.parseColor("#1A000000")

            addItemDecoration(
                LineRecycleViewDivider(lineWidth, 0f, color)
            )
        }

        loadBookList()
    }

    /**
     * Builds the query from page and shortType and adds keywords only when the trimmed input is
     * non-empty, so input of only spaces loads the list without a keyword filter.
     */
    private fun loadBookList() {
        val map = mapOf<String, Any>("page" to page, "order_type" to shortType).toMutableMap()
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            map["keywords"] = binding.edInput.text.toString().trim()
        }

        // With map plus map, keys from the right-hand map win, so page, order_type and keywords
        // override any same-named keys in the platform parameters.
        vm.getAllDigitalBook(
            KtSettings.getDigitalBookPlatformParamMap() + map
        )
    }

    override fun startObserve() {
        vm.allDigitalBookListData.observe(this) {
            // A response that arrives while page is still 1 is treated as a fresh list: the count
            // label is rewritten and the adapter contents are replaced. Any later page is appended
            // instead.
            it.success?.let { result ->
                if (page == 1) {
                    //刷新
                    binding.tvBookCount.text = "${result.total}本数字教材"
                    bookAdapter.setNewInstance(result.records)
                    // The layout reports no more data once the current page has reached the page
                    // count, e.g. currentPage 3 with pageCount 3. An active refresh is finished
                    // with that flag; a load not started by a gesture, such as the first load or a
                    // search, only sets the flag.
                    if (binding.refreshLayout.isRefreshing) {
                        if (result.currentPage >= result.pageCount) {
                            //没有数据
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            //结束刷新
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else {
                        binding.refreshLayout.setNoMoreData(result.currentPage >= result.pageCount)
                    }
                } else {
                    //加载更多
                    result.records?.let { list -> bookAdapter.addData(list) }
                    if (binding.refreshLayout.isLoading) {
                        if (result.currentPage >= result.pageCount) {
                            //没有数据
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            //结束加载更多
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // Raised only on success, so a failed request leaves page unchanged and the next
                // load-more retries the same page.
                page++
            }
            // Both failure branches finish refresh and load-more as failed, since the observer
            // cannot tell which gesture, if any, started the request.
            it.tipErrorMsg?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试$msg")
            }
        }

        // Applies the collect or cancel result to the tapped row. The change event is posted on
        // the bus both when the row is updated and when the row is no longer in the list.
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.let { result ->
                if (controlsDigitalBookPos < 0) return@let
                // The tapped book is looked up again by its code, since the list may have been
                // reloaded before the response arrives.
                controlsDigitalBookPos = bookAdapter.data.indexOfFirst { book ->
                    book.uniqCode == controlsDigitalBookItem?.uniqCode
                }
                if (controlsDigitalBookPos < 0) {
                    LiveDataBus.with<String?>("changeDigitalBook4DigitalPlatform").postValue("success")
                    return@let
                }
                // The new state comes from result.model, not from the request that was sent: 1
                // marks the book collected, and any other value clears it.
                val itemData = bookAdapter.getItem(controlsDigitalBookPos)
                itemData.joinBookSelfStake = if (result.model == 1) {
                    toast("已收藏至数字教材书架")
                    1
                } else {
                    toast("已取消收藏")
                    0
                }
                // Replacing the item at its index makes the adapter rebind that row, so convert
                // redraws the button for the new state.
                bookAdapter.setData(controlsDigitalBookPos, itemData)
                // Cleared so that a later response with no new tap is ignored by the check at the
                // top of this observer.
                controlsDigitalBookPos = -1

                LiveDataBus.with<String?>("changeDigitalBook4DigitalPlatform").postValue("success")
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
        }
    }

    /**
     * Hides the panel and mask together with their exit animations; the guard keeps a second call
     * from replaying them.
     */
    private fun closeShortMenu() {
        if(isShowMenu) {
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = loadAnimation(context, R.anim.ddm_menu_out)

            binding.maskView.visibility = View.GONE
            binding.maskView.animation = loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Mirror of closeShortMenu: it makes both views visible with their entry animations.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = loadAnimation(context, R.anim.ddm_menu_in)

            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Binds one book per row from the item_course_detail_book_2 layout; this screen uses only the
     * details text and the collect button among the bottom menu items.
     */
    private inner class DigitalBookAdapter : BaseQuickAdapter<MoreDigitalBookItemBean, BaseViewHolder>(
        R.layout.item_course_detail_book_2
    ) {
        override fun convert(holder: BaseViewHolder, item: MoreDigitalBookItemBean) {
            GlideUtil.loadBookImg(
                context, item.cover, holder.getView(R.id.ivBookCover)
            )

            // setGone removes the delete icon, while setVisible(false) hides the first menu
            // button.
            holder.setGone(R.id.ivDel, true)
                .setVisible(R.id.tvBottomMenu1, false)
                .setVisible(R.id.tvCollectionCount, true)

                .setText(R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者:" + item.author)

                .setText(R.id.tvApplicableObject, "适用对象：" + item.suitObject)
                .setText(R.id.tvApplicableMajor, "适用专业：" + item.majorObject)

                .setText(R.id.tvCollectionCount, "收藏数：" + item.collectCount)


            val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
            // Only status 1 counts as published; any other value, including unknown ones, shows
            // the unpublished label and background.
            if (item.bookPublishedStatus == 1) {
                tvDigitalBookFlag.text = "已出版"
                tvDigitalBookFlag.background = AppCompatResources.getDrawable(
                    context, R.drawable.ic_digital_book_bg_2
                )
            } else {
                tvDigitalBookFlag.text = "未出版"
                tvDigitalBookFlag.background = AppCompatResources.getDrawable(
                    context, R.drawable.ic_digital_book_bg_1
                )
            }

            holder.setText(R.id.tvBottomMenu2, "查看详情")
            val tvBottomMenu3 = holder.getView<TextView>(R.id.tvBottomMenu3)
            // The button is styled from joinBookSelfStake, so changing that field and calling
            // setData is enough to flip it. A value of 1 shows the collected look, and anything
            // else shows the add look.
            if (item.joinBookSelfStake == 1) {
                tvBottomMenu3.background = AppCompatResources.getDrawable(
                    context, R.drawable.bg_gray_border_round_corner_8dp
                )
                tvBottomMenu3.text = "已收藏"
                tvBottomMenu3.setTextColor(Color.parseColor("#FF2A2A2A"))
            } else {
                tvBottomMenu3.background = AppCompatResources.getDrawable(
                    context, R.drawable.bg_blue_border_round_corner_8dp
                )
                tvBottomMenu3.text = " + 收藏"
                tvBottomMenu3.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
        }
    }
}
