/*
 * Shows a paged, searchable and sortable list of digital textbooks, and lets a logged-in user add
 * each one to or remove it from a bookshelf. Each query sends the page counter, the sort type and
 * an optional keyword, merged into the platform parameters, to the view model. The observers in
 * startObserve then replace or append rows and advance the page counter. A bookshelf toggle stores
 * the tapped row's position until the reply comes, then restyles that row and posts a bus event.
 * The isShowMenu flag gates the sort drop-down and its mask, so they only open or close when the
 * flag allows.
 */
package com.fenvonix.teacher.ui.book.digital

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
import com.fenvonix.student.databinding.ActivityDigitalBookIndexBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.clearDrawable
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.data.bean.DigitalBookItemBean
import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材首页")
@AndroidEntryPoint
class DigitalBookIndexActivity : Hilt_DigitalBookIndexActivity<ActivityDigitalBookIndexBinding>() {

    /**
     * True while the sort drop-down and mask are showing; both menu methods check it, so repeated
     * calls do not replay the animations.
     */
    private var isShowMenu = false
    /**
     * Sent as order_type: 1 for tvSortBySynthesis, 2 for tvSortByPubTime, 3 for tvSortByCollect.
     */
    private var shortType = 1
    /**
     * Next page to request. It is reset to 1 before every fresh query and increases only after a
     * successful reply, so once page 1 arrives it holds 2 and a load-more asks for page 2.
     */
    private var page = 1
    private val vm by viewModels<DigitalBookshelfViewModel>()
    /**
     * Read on every use, so a login made later while this screen is open is seen by this
     * instance.
     */
    private val isLogin get() = KVManager.getBoolean("login_state", false)
    /**
     * Adapter position of the row whose bookshelf request is in flight; -1 means none.
     */
    private var controlsDigitalBookPos = -1

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "数字教材"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Pull-to-refresh always restarts from the first page.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookList()
        }

        // Load-more leaves page alone and requests the value left by the last successful reply.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }

        binding.tvSearch.setOnClickListener {
            // Hides the keyboard and closes an open sort menu before the fresh query starts at
            // page 1.
            it.hideSoftInput()
            if (isShowMenu) {
                closeShortMenu()
            }
            page = 1
            loadBookList()
        }

        // Returning true consumes the IME search action; any other action returns false so the
        // default handling still runs.
        binding.edInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftInput()
                page = 1
                loadBookList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        binding.tvSortName.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        // Tapping the option that is already selected only closes the menu, with no reload.
        binding.tvSortBySynthesis.setOnClickListener {
            if (shortType == 1) {
                closeShortMenu()
                return@setOnClickListener
            }
            //清除原来选中状态
            binding.tvSortByPubTime.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByPubTime.clearDrawable()
            binding.tvSortByCollect.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByCollect.clearDrawable()
            //设置当前选中状态
            binding.tvSortBySynthesis.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortBySynthesis.setLeftDrawable(R.mipmap.ic_short_select)
            binding.tvSortName.text = ContextCompat.getString(context, R.string.recommend_sort)
            shortType = 1
            page = 1
            closeShortMenu()
            loadBookList()
        }

        binding.tvSortByPubTime.setOnClickListener {
            if (shortType == 2) {
                closeShortMenu()
                return@setOnClickListener
            }
            //清除原来选中状态
            binding.tvSortBySynthesis.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortBySynthesis.clearDrawable()
            binding.tvSortByCollect.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByCollect.clearDrawable()
            //设置当前选中状态
            binding.tvSortByPubTime.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortByPubTime.setLeftDrawable(R.mipmap.ic_short_select)
            binding.tvSortName.text = ContextCompat.getString(context, R.string.pub_time)
            shortType = 2
            page = 1
            closeShortMenu()
            loadBookList()
        }

        binding.tvSortByCollect.setOnClickListener {
            if (shortType == 3) {
                closeShortMenu()
                return@setOnClickListener
            }
            //清除原来选中状态
            binding.tvSortBySynthesis.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortBySynthesis.clearDrawable()
            binding.tvSortByPubTime.setTextColor(Color.parseColor("#FF1A1A1A"))
            binding.tvSortByPubTime.clearDrawable()
            //设置当前选中状态
            binding.tvSortByCollect.setTextColor(color(R.color.app_color_main_theme))
            binding.tvSortByCollect.setLeftDrawable(R.mipmap.ic_short_select)
            binding.tvSortName.text = ContextCompat.getString(context, R.string.tip_134)
            shortType = 3
            page = 1
            closeShortMenu()
            loadBookList()
        }

        // First access here creates the lazy adapter and wires its click listeners.
        binding.rvDigitalBook.adapter = bookAdapter
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                0f,
                Color.parseColor("#1A000000")
            )
        )

        // The first load uses page 1, sort type 1 and the current input text.
        loadBookList()

    }

    private fun loadBookList() {
        val params = mutableMapOf<String, Any>(Pair("page", page), Pair("order_type", shortType))
        // The keyword is trimmed and sent only when something is left, so a search of spaces gives
        // the unfiltered list.
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            params["keywords"] = binding.edInput.text.toString().trim()
        }
        // With Map plus, keys in params replace equal keys from the platform map.
        vm.getAllDigitalBook(AppSettings.getDigitalBookPlatformParamMap() + params)
    }

    override fun startObserve() {

        vm.allDigitalBookListData.observe(this@DigitalBookIndexActivity) { resultModel ->
            resultModel.success?.let {
                // Page is still 1 only for a reply to a fresh query, because it is incremented
                // only after a success; that reply replaces the list and clears any pending
                // bookshelf position so a late reply cannot restyle a row of the new list.
                if (page == 1) {
                    binding.tvBookCount.text = it.total.toString() + "本数字教材"
                    bookAdapter.setNewInstance(it.records)
                    controlsDigitalBookPos = -1

                    if (binding.refreshLayout.isRefreshing) {
                        // Example: currentPage 3 and pageCount 3 ends with no more data;
                        // currentPage 2 of 3 leaves loading enabled.
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else {
                        // A load-more cancelled by this first-page request gets no reply, so it
                        // is ended here.
                        binding.refreshLayout.finishLoadMore()
                        // Sets the footer state directly when no refresh animation was running,
                        // for example on the first load or after a search.
                        binding.refreshLayout.setNoMoreData(it.currentPage >= it.pageCount)
                    }
                } else {
                    val records = it.records
                    // A null record list appends nothing, but page still advances below.
                    if (records != null) {
                        bookAdapter.addData(records)
                    }

                    // Only a footer that is still loading is finished here.
                    if (binding.refreshLayout.isLoading) {
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }

                // Runs for every successful reply, first page included.
                page++
            }

            resultModel.tipErrorMsg?.let {
                toast(it)
                // Both refresh and load-more are ended as failed; page is unchanged, so the next
                // attempt asks for the same page.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

            resultModel.errorWithCode?.let {
                toast("请求出错,请稍后重试" + it.msg)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }

        vm.controlsDigitalBook2BookShelfData.observe(this@DigitalBookIndexActivity) { resultModel ->
            resultModel.success?.let {
                // A position of -1 means the list was replaced or nothing is pending, so the reply
                // is ignored.
                if (controlsDigitalBookPos >= 0) {
                    val data = bookAdapter.getItem(controlsDigitalBookPos)
                    // A result of 1 means the book is now on the shelf; any other value is treated
                    // as removed.
                    if (it.result == 1) {
                        toast("已收藏至数字教材书架")
                        data.joinBookSelfStake = 1
                    } else {
                        toast("已取消收藏")
                        data.joinBookSelfStake = 0
                    }
                    // Replacing the item rebinds that row, so the button shows its new style.
                    bookAdapter.setData(controlsDigitalBookPos, data)
                    controlsDigitalBookPos = -1
                    //发送广播通知数字教材平台更新书籍状态
                    LiveDataBus.with<String>("changeDigitalBook4DigitalPlatform")
                        .postValue("success")
                }
            }

            // Failures leave controlsDigitalBookPos as it is; the next tap overwrites it.
            resultModel.tipErrorMsg?.let { toast(it) }
            //失败回调
            resultModel.errorWithCode?.let {
                toast(it.msg)
            }
        }

    }


    private val bookAdapter by lazy {
        DigitalBookAdapter().apply {
            // Only tvBottomMenu3 is registered, so it is the only child view that reaches the
            // listener below.
            addChildClickViewIds(R.id.tvBottomMenu3)
            setOnItemChildClickListener { _, view, position ->
                if (!isLogin) {
                    showLoginDialog()
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.tvBottomMenu3 -> {
                        val data = getItem(position)
                        // The position is stored before the request, because the reply carries
                        // only a result and is matched to the row through this field.
                        controlsDigitalBookPos = position
                        if (data.joinBookSelfStake == 1) {
                            //当前状态是已收藏,点击收藏按钮,移除书架
                            //接口控制收藏,model:书籍操作类型（1：添加进书架（收藏）， 2：移除书架（取消收藏））
                            vm.controlsDigitalBook2BookShelf(
                                (AppSettings.getDigitalBookPlatformParamMap() + mapOf(
                                    "uniq_code" to data.uniqCode,
                                    "model" to 2
                                ))
                            )
                        } else {
                            // A uniqCode starting with http is an external link; adding it is
                            // refused, while removing such a book is still allowed above.
                            if (data.uniqCode.startsWith("http")) {
                                toast("外链教材暂不支持收藏")
                                return@setOnItemChildClickListener
                            }
                            vm.controlsDigitalBook2BookShelf(
                                (AppSettings.getDigitalBookPlatformParamMap() + mapOf(
                                    "uniq_code" to data.uniqCode,
                                    "model" to 1
                                ))
                            )

                        }
                    }
                }
            }
            //书籍条目点击处理详情
            setOnItemClickListener { _, _, position ->
                val data = getItem(position)
                // External-link books open in a web page at that address; the others open the
                // detail screen with their isbn and bookId.
                if (data.uniqCode.startsWith("http")) {
                    WebPageActivity.startActivity(
                        context,
                        "数字教材阅读",
                        data.uniqCode,
                        true
                    )
                } else {
                    BookDetailActivity.startActivity(
                        context,
                        data.isbn,
                        "2",
                        "数字教材首页",
                        position,
                        data.bookId
                    )
                }
            }
        }
    }


    /**
     * Binds one textbook row; every branch sets both states, because recycled views keep the
     * values from their earlier row.
     */
    private class DigitalBookAdapter :
        BaseQuickAdapter<DigitalBookItemBean, BaseViewHolder>(R.layout.item_course_detail_book_2) {
        override fun convert(holder: BaseViewHolder, item: DigitalBookItemBean) {
            GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))

            // ivDel is removed from layout, while tvBottomMenu1 is only made invisible and keeps
            // its space.
            holder.setGone(R.id.ivDel, true)
                .setVisible(R.id.tvBottomMenu1, false)
                .setVisible(R.id.tvCollectionCount, true)
                .setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者:" + item.author)
                .setText(R.id.tvApplicableMajor, "适用专业：" + item.majorObject)
                .setText(R.id.tvCollectionCount, "收藏数：" + item.collectCount)

            val tvFlag = holder.getView<TextView>(com.drarero.feature.epub.R.id.tvDigitalBookFlag)
            // Only status 1 shows as published; any other value, including 0, shows as
            // unpublished.
            if (item.bookPublishedStatus == 1) {
                tvFlag.text = "已出版"
                tvFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                tvFlag.text = "未出版"
                tvFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }
            holder.setText(R.id.tvBottomMenu2, "查看详情")
            val tvBottomMenu3 = holder.getView<TextView>(R.id.tvBottomMenu3)
            // A value of 1 gives the gray collected style; any other value gives the blue add
            // style.
            if (item.joinBookSelfStake == 1) {
                tvBottomMenu3.background = AppCompatResources.getDrawable(
                    context,
                    com.drarero.core.ui.R.drawable.bg_gray_border_round_corner_8dp
                )
                tvBottomMenu3.text = "已收藏"
                tvBottomMenu3.setTextColor(Color.parseColor("#FF2A2A2A"))
            } else {
                tvBottomMenu3.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_blue_border_round_corner_8dp
                )
                tvBottomMenu3.text = " + 收藏"
                tvBottomMenu3.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
        }
    }


    /**
     * Sets both views to GONE and then assigns the exit animations; when the flag is already false
     * it does nothing.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(
                context,
                com.drarero.core.ui.R.anim.ddm_menu_out
            )
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(
                context,
                com.drarero.core.ui.R.anim.ddm_mask_out
            )
            isShowMenu = false
        }
    }

    /**
     * Makes the menu and mask visible with their enter animations, only when the flag says they
     * are hidden.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }


}
