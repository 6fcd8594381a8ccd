/*
 * Full-screen popup listing comments in a pull-to-refresh RecyclerView, with a reply-count header,
 * a close control and an add-comment row. The caller supplies the adapter and the refresh and
 * load-more callbacks through bindData, then reports the end of each load with the finish methods;
 * the popup itself fetches nothing. Clicks on the add-comment row and every dismissal are
 * forwarded to PopupClick. Older callers can instead reach the header text, refresh layout and
 * list directly through the getters at the end.
 */
package com.fenvonix.teacher.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.IncludeDetailDragBottomLayoutBinding

/**
 * @Description 评论展示
 */
class CommentViewPopupWindow(context: Context) : PopupWindow(context), PopupWindow.OnDismissListener {
    
    /**按钮点击事件*/
    private var popupClick: PopupClick? = null
    /**
     * Created at construction, before the init block uses it. Declaring it after init would leave
     * it uninitialized when initView runs.
     */
    private val binding = IncludeDetailDragBottomLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        initView(context)
        initPopupWindow()
    }

    fun setPopupClickListener(popupClick: PopupClick): CommentViewPopupWindow {
        this.popupClick = popupClick
        return this
    }

    private fun initPopupWindow() {
        contentView = binding.root //布局
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.popwindow_anim_style
        setBackgroundDrawable(null)
        elevation = 0F
        setOnDismissListener(this)
    }

    private fun initView(context: Context) {
        binding.commentRecycler.layoutManager = LinearLayoutManager(context)
        binding.ivClose.setOnClickListener { this.dismiss() }
        binding.topLayout.setOnClickListener { this.dismiss() }
        binding.llAddComment.setOnClickListener {
            popupClick?.showComment()
        }
    }

    /**
     * Runs for every dismissal, whether from the close icon, topLayout or a touch outside, so
     * PopupClick.onDismiss is the single place to react to closing.
     */
    override fun onDismiss() {
        popupClick?.onDismiss()
    }

    fun bindData(
        replyCountText: CharSequence,
        adapter: RecyclerView.Adapter<*>,
        onRefresh: (() -> Unit)? = null,
        onLoadMore: (() -> Unit)? = null
    ) {
        binding.tvReplyCount.text = replyCountText
        binding.commentRecycler.adapter = adapter
        // Each bindData call replaces the previous listeners. A null callback still installs a
        // listener, which simply does nothing.
        binding.commentRefreshLayout.setOnRefreshListener { onRefresh?.invoke() }
        binding.commentRefreshLayout.setOnLoadMoreListener { onLoadMore?.invoke() }
    }

    /**
     * Each finish method only forwards to the refresh layout. Callers use them to report that a
     * refresh or load-more started through bindData has completed.
     */
    fun finishRefresh() {
        binding.commentRefreshLayout.finishRefresh()
    }

    fun finishRefreshWithNoMoreData() {
        binding.commentRefreshLayout.finishRefreshWithNoMoreData()
    }

    fun finishLoadMore() {
        binding.commentRefreshLayout.finishLoadMore()
    }

    fun finishLoadMoreWithNoMoreData() {
        binding.commentRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun isRefreshing(): Boolean {
        return binding.commentRefreshLayout.isRefreshing
    }

    fun isLoading(): Boolean {
        return binding.commentRefreshLayout.isLoading
    }

    fun updateReplyCount(replyCountText: CharSequence) {
        binding.tvReplyCount.text = replyCountText
    }

    interface PopupClick {
        fun showComment()
        fun onDismiss()
    }

    /** The older screens' form: the click listener handed in with the context. */
    constructor(context: Context, popupClick: PopupClick) : this(context) {
        this.popupClick = popupClick
    }

    /** The older screens fill the reply count, list and refresh layout themselves. */
    val replySumText get() = binding.tvReplyCount
    val refreshLayout get() = binding.commentRefreshLayout
    val recyclerView get() = binding.commentRecycler
}
