/*
 * Shows a searchable, sortable, paged list of digital textbooks and lets the user add or remove
 * each one from a collection. Search, sort, refresh and load-more all set `page` and `shortType`,
 * then call `loadBookList`, which sends the request through the view model. The list observer in
 * `startObserve` either replaces or appends rows and advances `page`. A tap on a row's collect
 * button stores that row's position and sends a toggle request; its observer patches that one row
 * and posts a change event on `LiveDataBus`. The `isShowMenu` flag gates the sort drop-down so its
 * show and hide animations only run on a real state change.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityMoreDigitalBookBinding
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.MoreDigitalBookItemBean
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.util.LiveDataBus
import com.drarero.ui.widget.dialog.LoadingDialog
import com.cyronia.base.ext.clearDrawable
import com.cyronia.base.ext.color
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import com.cyronia.base.utils.GlideUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.plus
import kotlin.collections.mutableMapOf

@AndroidEntryPoint
class MoreDigitalBookActivity : Hilt_MoreDigitalBookActivity<ActivityMoreDigitalBookBinding>() {

    /**
     * Sent as `order_type`; each sort handler checks it so that picking the active sort only
     * closes the menu and does not reload.
     */
    private var shortType: Int = 1//排序类型， 1=推荐排序， 2=按出版时间， 3=按收藏

    /**
     * Page to request next. It is reset to 1 for a fresh list and raised only by a successful list
     * response, so after page 1 loads it holds 2 for the next load-more.
     */
    private var page = 1

    private val vm: DigitalBookshelfViewModel by viewModels()

    private var openDetailPos = -1

    /**
     * Row of the pending collect request, or -1 when none is pending; the collect observer ignores
     * success while it is -1.
     */
    private var controlsDigitalBookPos = -1

    /**
     * Built on first access, which is the assignment to the RecyclerView in `mOnCreate`.
     */
    private val bookAdapter by lazy {

        DigitalBookAdapter().apply {
            // The child click listener below only fires for view ids registered here.
            addChildClickViewIds(R.id.tvBottomMenu3)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvBottomMenu3) {
                    val bookInfo = getItem(position)
                    // Saved before the request so the collect observer knows which row to update
                    // when the response arrives.
                    controlsDigitalBookPos = position
                    // 1、已经加入，删除
                    // 2、未加入，新增
                    if (bookInfo.joinBookSelfStake == 1) {
                        // Model 2 is sent for a book already collected; the observer treats any
                        // model other than 1 as a removal.
                        vm.controlsDigitalBook2BookShelf(
                            KtSettings.getDigitalBookPlatformParamMap().plus(
                                mapOf(
                                    "uniq_code" to bookInfo.uniqCode,
                                    "model" to 2
                                )
                            )
                        )
                    } else {
                        // A `uniqCode` that starts with "http" is an external link, and these only
                        // get a toast, with no request.
                        if (bookInfo.uniqCode.startsWith("http")) {
                            toast("外链教材暂不支持收藏")
                        } else {
                            vm.controlsDigitalBook2BookShelf(
                                KtSettings.getDigitalBookPlatformParamMap().plus(
                                    mapOf(
                                        "uniq_code" to bookInfo.uniqCode,
                                        "model" to 1
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // Links open in the web page screen, and other codes open the details screen with
            // `uniqCode` passed as the isbn.
            setOnItemClickListener { adapter, view, position ->
                val bookInfo = getItem(position)
                if (bookInfo.uniqCode.startsWith("http")) {
                    WebPageActivity.startActivity(
                        adapter.context,
                        "数字教材阅读",
                        bookInfo.uniqCode,
                        true
                    )
                } else {
                    DigitalBookDetailsActivity.start(
                        adapter.context,
                        bookId = bookInfo.bookId,
                        isbn = bookInfo.uniqCode
                    )
                }
            }
        }

    }

    /**
     * Wires every listener before the first `loadBookList`, so the response lands in an adapter
     * already attached to the list.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }


        // Pull-to-refresh starts again from the first page, and the observer then replaces the
        // rows.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookList()
        }

        // No page change here, because the previous successful response has already advanced
        // `page` to the next one.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }

        // The keyword is not passed in; `loadBookList` reads the input field itself, so an empty
        // field lists everything.
        binding.tvSearch.setOnClickListener {
            it.hideSoftInput()
            if (isShowMenu) {
                closeShortMenu()
            }
            page = 1
            loadBookList()
        }

        // Returning true consumes the keyboard search action; any other action returns false so
        // default handling goes on.
        binding.edInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                page = 1
                loadBookList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // One button both opens and closes the sort drop-down, depending on `isShowMenu`.
        binding.tvSortName.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // A tap on the dimmed mask dismisses the menu without changing the sort.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }


        // Each sort option follows the same steps: it greys the other two options and clears their
        // icons, highlights itself, renames the sort button, stores its type, resets to page 1,
        // closes the menu and reloads. For example, switching from type 2 to 1 reloads page 1 with
        // `order_type` 1.
        binding.tvSortBySynthesis.setOnClickListener {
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

        // Same steps as the recommended sort, for type 2.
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

        // Same steps as the other options, for type 3.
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

        binding.rvDigitalBook.adapter = bookAdapter

        // The divider is 1dp converted to whole pixels, so a density of 2.0 gives 2px and a
        // density of 1.5 gives 1px after truncation.
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                (1 * resources.displayMetrics.density).toInt(),
                0f,
                Color.parseColor("#1A000000")
            )
        )

        // First load, with page 1 and sort type 1 from the field defaults.
        loadBookList()
    }

    /**
     * Builds the list request from the platform's shared parameters.
     */
    private fun loadBookList() {
        val map = mutableMapOf<String, Any>(
            "page" to page,
            "order_type" to shortType
        )
        // The keyword is trimmed, and it is only added when something is left after trimming.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            map["keywords"] = binding.edInput.text.toString().trim()
        }
        // With `plus`, entries from the right-hand map win, so `page`, `order_type` and `keywords`
        // override any platform keys of the same name.
        vm.getAllDigitalBook(KtSettings.getDigitalBookPlatformParamMap().plus(map))
    }

    override fun startObserve() {
        // Several result fields are checked in turn, and each one that is non-null is handled.
        vm.allDigitalBookListData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // The total count is only redrawn for a first-page response.
                    binding.tvBookCount.text = "${data.total}本数字教材"
                    // Replaces all rows, so stale results from an older search or sort do not
                    // remain.
                    bookAdapter.setNewInstance(data.records)
                    if (binding.refreshLayout.isRefreshing) {
                        // No more data when the current page has reached the page count, for
                        // example current page 3 of 3.
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else {
                        // When the first page was loaded by search, sort or the initial call
                        // rather than a pull, only the footer's no-more state is set.
                        binding.refreshLayout.setNoMoreData(data.currentPage >= data.pageCount)
                    }
                } else {
                    // Null records leave the list unchanged, but `page` still advances below.
                    data.records?.let { bookAdapter.addData(it) }
                    if (binding.refreshLayout.isLoading) {
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // Advanced only on success, so after a failure a load-more asks for the same page
                // again.
                page++
            }

            // On failure the active refresh or load-more is ended as unsuccessful so the spinner
            // stops.
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }

            // Same cleanup as above, with the server's message added to the toast.
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试" + error.msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }

        }

        // Applies the collect toggle result to the row that was saved when the button was tapped.
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.let { data ->
                if (controlsDigitalBookPos >= 0) {
                    // The row is read at the saved position, so this relies on the list not having
                    // been replaced since the tap.
                    val bookInfo = bookAdapter.getItem(controlsDigitalBookPos)
                    if (data.model == 1) {
                        toast("已收藏至数字教材书架")
                    } else {
                        toast("已取消收藏")
                    }
                    // Updating the local flag lets `convert` redraw the button without a reload,
                    // and the next tap then sends the opposite model.
                    bookInfo.joinBookSelfStake = if (data.model == 1) 1 else 0
                    bookAdapter.setData(controlsDigitalBookPos, bookInfo)
                    // Cleared so a repeated response cannot patch the row again.
                    controlsDigitalBookPos = -1
                    // Lets other screens listening on this key know that the collection changed.
                    LiveDataBus.with("changeDigitalBook4DigitalPlatform").postValue("success")
                }
            }

            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }

            it.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
            }
        }
    }

    /**
     * Tracks whether the sort drop-down is open; the show and close methods check it so their
     * animations never run twice.
     */
    private var isShowMenu = false

    /**
     * Hides the drop-down and mask with their exit animations.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, com.drarero.ui.R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, com.drarero.ui.R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Shows the drop-down and mask with their enter animations.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, com.drarero.ui.R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, com.drarero.ui.R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * Binds each book row to the shared list-item layout.
     */
    private inner class DigitalBookAdapter :
        BaseQuickAdapter<MoreDigitalBookItemBean, BaseViewHolder>(
            R.layout.item_course_detail_book_2
        ) {
        override fun convert(holder: BaseViewHolder, item: MoreDigitalBookItemBean) {
            val bookCover = item.cover
            val bookName = item.bookName
            val author = item.author
            val collectionCount = item.collectCount

            GlideUtil.loadBookImg(bookCover, holder.getView(R.id.ivBookCover))

            // `setGone` removes the delete icon from the layout, while `setVisible(false)` hides
            // the first bottom menu but keeps its space.
            holder.setGone(R.id.ivDel, true)
                .setVisible(R.id.tvBottomMenu1, false)
                .setVisible(R.id.tvCollectionCount, true)
                .setText(R.id.tvBookName, bookName)
                .setText(R.id.tvBookAuthor, "作者:" + author)
                .setText(R.id.tvApplicableObject, "适用对象：" + item.suitObject)
                .setText(R.id.tvApplicableMajor, "适用专业：" + item.majorObject)
                .setText(R.id.tvCollectionCount, "收藏数：" + collectionCount)

            val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
            // Only status 1 counts as published; any other value shows the unpublished label and
            // background.
            if (item.bookPublishedStatus == 1) {
                tvDigitalBookFlag.text = "已出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                tvDigitalBookFlag.text = "未出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }

            holder.setText(R.id.tvBottomMenu2, "查看详情")

            val tvBottomMenu3 = holder.getView<TextView>(R.id.tvBottomMenu3)
            // The button style follows `joinBookSelfStake`, the same field the click handler tests
            // to choose between adding and removing.
            if (item.joinBookSelfStake == 1) {
                tvBottomMenu3.background = AppCompatResources.getDrawable(
                    context, com.drarero.ui.R.drawable.bg_gray_border_round_corner_8dp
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
