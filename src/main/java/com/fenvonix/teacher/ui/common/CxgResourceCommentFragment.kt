/*
 * Shows a paged list of comments for one resource, picked by the uuid and open type in the
 * fragment arguments, and lets the user post comments, reply, like and delete. Tapping a comment's
 * reply button records the reply target in mutable fields (replyRootPos, replyParentId, replyId,
 * commentUserId, commentUserName, commentRoleType). It then opens a popup that pages through that
 * comment's replies, and submitComment later reads those same fields to build the reply request.
 * Every request goes through the view model, and its result comes back through a LiveData observer
 * in startObserve, which updates the adapters and the refresh or load-more indicators. Like and
 * delete actions first store the pending row and kind in likePos/likeType or
 * delPos/delCommentType, so the shared observer or dialog callback knows which list and row to
 * change.
 */
package com.fenvonix.teacher.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCxgResourceCommentBinding
import com.fenvonix.student.databinding.ViewReplyHeadBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.widget.popupwindow.CommentPopupWindow
import com.fenvonix.teacher.widget.popupwindow.CommentViewPopupWindow
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.fenvonix.teacher.bean.CxgResourceCommentParentItemBean
import com.drarero.model.CxgResourceCommentReplyItemBean
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@PageName("评论资源")
@AndroidEntryPoint
class CxgResourceCommentFragment : Hilt_CxgResourceCommentFragment<FragmentCxgResourceCommentBinding>() {

    /**
     * The two argument keys are read back by the lazy openType and uuid fields. The DEL_ and LIKE_
     * constants are stored in delCommentType and likeType to decide which list a result or
     * confirmation applies to.
     */
    companion object {
        private const val KEY_OPEN_TYPE = "keyOpenType"
        private const val KEY_LINK_UUID = "keyLinkUuid"

        //删除评论
        private const val DEL_TYPE_COMMENT = 1

        //删除回复
        private const val DEL_TYPE_REPLY = 2

        //删除回复头部
        private const val DEL_TYPE_REPLY_HEAD = 3

        //点赞评论
        private const val LIKE_TYPE_COMMENT = 1

        //点赞回复
        private const val LIKE_TYPE__REPLY = 2

        //点赞回复头部
        private const val LIKE_TYPE__REPLY_HEAD = 3

        /**
         * The type is sent as the "type" parameter of list and comment requests, and the uuid
         * names the record whose comments are shown.
         */
        @JvmStatic
        fun newInstance(type: Int, uuid: String) =
            CxgResourceCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_OPEN_TYPE, type)
                    putString(KEY_LINK_UUID, uuid)
                }
            }
    }

    //数据源类型
    private val openType: Int by lazy {
        // Falls back to 0 when there are no arguments or the key was never put.
        arguments?.getInt(KEY_OPEN_TYPE, 0) ?: 0
    }

    //record的uuid
    private val uuid: String by lazy {
        // An empty uuid makes getResourceCommentList return without a request, and makes
        // submitComment show a toast instead of posting.
        arguments?.getString(KEY_LINK_UUID) ?: ""
    }
    private val vm by viewModels<CxgResourceCommentViewModel>()

    /**
     * Next page of top-level comments to request. The list observer increments it after each
     * successful response, and every full reload sets it back to 1 first.
     */
    private var page = 1

    /**
     * Next page of replies for the open popup. getReplyList sends it, the reply observer
     * increments it, and reloads reset it to 1.
     */
    private var replyPage = 1

    //评论列表
    private val resourceCommentAdapter by lazy {

        // Clicks on the three child views arrive with the row position, which the branches use as
        // an index into this adapter's data.
        val adapter = ResourceCommentAdapter().apply {
            addChildClickViewIds(
                R.id.tvReplyComment,
                R.id.llAddCommentLike,
                R.id.tvDelComment
            )
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {

                    // Replying to the top-level comment itself, so replyId is 0 and the parent is
                    // this comment. submitComment reads these fields when commentType is 1.
                    // replyPage is reset so the observer replaces the popup's list rather than
                    // appending to the previous comment's replies.
                    R.id.tvReplyComment -> {
                        replyRootPos = position
                        replyParentId = getItem(position).id
                        replyId = 0
                        commentRoleType = getItem(position).roleType
                        commentUserName = getItem(position).userName
                        commentUserId = getItem(position).userId
                        // Dims the activity window while the popup is up; the popup's onDismiss
                        // calls recoveryAlpha to undo it.
                        addAlpha()
                        replyPage = 1
                        getReplyList()
                        commentChildListPopupWindow.showAtLocation(
                            binding.rvEvaluate,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0
                        )
                    }
                    // The position is kept so that the like observer can flip the status and count
                    // of this row once the request succeeds.
                    R.id.llAddCommentLike -> {
                        changeCommentLike(getItem(position).id, LIKE_TYPE_COMMENT, position)
                    }
                    // delCommentType and delPos are set before the dialog opens, because its
                    // confirm callback reads them to decide which row to remove.
                    R.id.tvDelComment -> {
                        delCommentType = DEL_TYPE_COMMENT
                        delPos = position
                        showDelReplyDialog(getItem(position).id)
                    }
                }
            }
        }
        adapter
    }

    //回复item的位置
    private var replyRootPos = -1

    //回复的rootParentId
    private var replyParentId = 0

    //回复的commentId
    private var replyId = 0
    /**
     * Id of the user being replied to, sent as reply_user_id. It is set from the top-level comment
     * when the popup opens and overwritten when a reply row's reply button is tapped.
     */
    private var commentUserId = 0

    /**
     * Shown in the reply input hint; it is overwritten in the same two places as commentUserId.
     */
    private var commentUserName = ""

    //回复者的角色
    private var commentRoleType = 0

    /**
     * Row to remove once a deletion is confirmed. A value of -1 means no local row removal, as for
     * the popup header.
     */
    private var delPos = -1

    //回复列表的popWindow
    private val commentChildListPopupWindow by lazy {

        // Created once on first use and reused for every top-level comment. What it shows follows
        // replyRootPos at the time of each fetch.
        val window = CommentViewPopupWindow(currentContext)
            .setPopupClickListener(object : CommentViewPopupWindow.PopupClick {

                // The input's submit goes through submitComment as a reply. It targets the parent
                // comment, unless a reply row's button has since changed replyId and the target
                // user.
                override fun showComment() {
                    val commentWindow = CommentPopupWindow(currentContext)
                    commentWindow.setHint("回复${commentUserName}")
                    commentWindow.setType(1)
                    commentWindow.setItemClickListener(object :
                        CommentPopupWindow.ItemClickListener {
                        override fun submit(content: String, commentType: Int) {
                            // Empty input keeps the input window open and sends nothing.
                            if (content.isEmpty()) {
                                toast("请输入内容")
                                return
                            }
                            commentWindow.dismiss()
                            submitComment(content, commentType)
                        }
                    })

                    commentWindow.showAtLocation(
                        binding.rvEvaluate,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0
                    )
                }

                // On close, window brightness is restored and the top-level list reloads from page
                // 1, so reply counts and likes changed in the popup show in the list.
                override fun onDismiss() {
                    recoveryAlpha()
                    page = 1
                    getResourceCommentList()
                }
            })
        // The first lambda restarts reply paging at page 1; the second fetches whichever page
        // replyPage already points to. The "0条回复" label is replaced by updateReplyCount when
        // replies load.
        window.bindData("0条回复", replyListAdapter, {
            replyPage = 1
            getReplyList()
        }, {
            getReplyList()
        })
        window
    }

    /**
     * Uses the same row layout as top-level comments, with the parent-comment header from
     * replyHeadBinding placed above the replies.
     */
    private val replyListAdapter by lazy {
        val adapter = ReplyDetailAdapter().apply {
            addHeaderView(replyHeadBinding.root)
            addChildClickViewIds(
                R.id.tvReplyComment,
                R.id.llAddCommentLike,
                R.id.tvDelComment
            )
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {

                    // Replying to a reply keeps replyParentId from the opened top-level comment,
                    // but points replyId and the target user at this reply. commentRoleType keeps
                    // the value set when the popup was opened.
                    R.id.tvReplyComment -> {
                        replyId = getItem(position).id
                        commentUserName = getItem(position).userName
                        commentUserId = getItem(position).userId
                        commentUserName = getItem(position).userName
                        val window = CommentPopupWindow(currentContext)
                        window.setHint("回复${commentUserName}")
                        window.setType(1)
                        window.setItemClickListener(object :
                            CommentPopupWindow.ItemClickListener {
                            override fun submit(content: String, commentType: Int) {
                                if (content.isEmpty()) {
                                    toast("请输入内容")
                                    return
                                }
                                window.dismiss()
                                submitComment(content, commentType)
                            }
                        })

                        window.showAtLocation(
                            binding.rvEvaluate,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0
                        )
                    }
                    // The position lets the like observer update this reply row in place.
                    R.id.llAddCommentLike -> {
                        changeCommentLike(getItem(position).id, LIKE_TYPE__REPLY, position)
                    }
                    // delPos is read only when the user confirms in the dialog, which happens
                    // after this handler has finished.
                    R.id.tvDelComment -> {
                        delCommentType = DEL_TYPE_REPLY
                        showDelReplyDialog(getItem(position).id)
                        delPos = position
                    }
                }
            }
        }
        adapter
    }

    //当前点赞的位置
    private var likePos = -1

    /**
     * Which LIKE_ constant the pending like request belongs to. The observer resets it to 0 after
     * handling a success.
     */
    private var likeType = 0
    /**
     * Which DEL_ constant the next confirmed deletion applies to.
     */
    private var delCommentType = 0

    //回复的头布局
    private val replyHeadBinding by lazy {
        // Inflated without a parent and added to replyListAdapter as its header view.
        val view = ViewReplyHeadBinding.inflate(layoutInflater, null, false)
        // Deleting the parent comment from the popup leaves delPos at -1, since no row is removed
        // locally. The confirm path closes the popup and reloads the list instead.
        view.replyHeadDelBtn.apply {
            setOnClickListener {
                delCommentType = DEL_TYPE_REPLY_HEAD
                showDelReplyDialog(replyParentId)
                delPos = -1
            }
        }
        view.replyHeadLikeBtn.apply {
            setOnClickListener {
                // replyParentId is 0 until some comment's popup has been opened, so this guard
                // stops a like with no target. No position is passed, because the observer
                // refetches reply page 1 and repaints the header from the returned parentInfo.
                if (replyParentId <= 0) return@setOnClickListener
                changeCommentLike(replyParentId, LIKE_TYPE__REPLY_HEAD)
            }
        }
        view
    }
    /**
     * Assigned only when a successful comment response carries points and a title.
     */
    private lateinit var taskDialog: CompleteTaskDialog

    /**
     * Pull-to-refresh restarts at page 1, and load-more continues with the current page value. The
     * first page is then requested right away.
     */
    override fun initView() {

        binding.rvEvaluate.adapter = resourceCommentAdapter
        resourceCommentAdapter.setEmptyView(R.layout.view_empty_view)

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getResourceCommentList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            getResourceCommentList()
        }

        binding.llAddEvaluate.setOnClickListener {
            // Logged-out users are sent to the login screen instead of the input; the reply inputs
            // do not make this check.
            if (!KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            val window = CommentPopupWindow(currentContext)
            window.setHint("评论一下~")
            // submitComment treats commentType 1 as a reply and any other value as a new comment.
            window.setType(0)
            window.setItemClickListener(object : CommentPopupWindow.ItemClickListener {
                override fun submit(content: String, commentType: Int) {
                    if (content.isEmpty()) {
                        toast("请输入内容")
                        return
                    }
                    window.dismiss()
                    submitComment(content, commentType)
                }
            })

            window.showAtLocation(
                binding.rvEvaluate,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                0
            )
        }
        getResourceCommentList()
    }

    /**
     * Each result may carry success, tipErrorMsg or errorWithCode. Each is checked on its own, so
     * any of them that is set gets handled.
     */
    override fun startObserve() {
        vm.resourceCommentListData.observe(this) { data ->
            data.success?.let {
                // Page 1 replaces the adapter data. The refresh indicator is finished only if it
                // is actually refreshing, so code-triggered reloads leave it alone. For example,
                // with currentPage 3 and pageCount 3, finishRefreshWithNoMoreData is called.
                if (page == 1) {
                    resourceCommentAdapter.setNewInstance(it.records)
                    if (binding.refreshLayout.isRefreshing) {
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    // A null records list on a later page adds nothing, but page is still
                    // incremented below.
                    it.records?.let { list -> resourceCommentAdapter.addData(list) }
                    if (binding.refreshLayout.isLoading) {
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // After a success, page points at the next page to fetch. For example, the first
                // load leaves it at 2, so load-more asks for page 2.
                page++
            }
            data.tipErrorMsg?.let { msg ->
                toast(msg)
                // Failures finish whichever indicator is active with false and leave page
                // unchanged, so a retry asks for the same page again.
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
            data.errorWithCode?.let {
                toast(it.msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }

        // A successful like is applied locally by toggling the cached row rather than refetching
        // the list.
        vm.changeCommentLikeStatusData.observe(this) { data ->
            data.success?.let {
                when (likeType) {
                    LIKE_TYPE_COMMENT -> {
                        if (likePos >= 0) {
                            val bean = resourceCommentAdapter.data[likePos]
                            // Status 1 means liked. A liked row with sum 5 becomes unliked with 4,
                            // and an unliked row with 0 becomes liked with 1. The clamp keeps the
                            // count from dropping below 0.
                            if (bean.status == 1) {
                                bean.status = 0
                                bean.commentLikeSum -= 1
                                if (bean.commentLikeSum < 0) bean.commentLikeSum = 0
                            } else {
                                bean.status = 1
                                bean.commentLikeSum += 1
                            }
                            // setData replaces the row at likePos so it rebinds. likePos is then
                            // reset to -1 so that a stale index is not reused.
                            resourceCommentAdapter.setData(likePos, bean)
                            likePos = -1
                        }
                    }
                    LIKE_TYPE__REPLY -> {

                        if (likePos >= 0) {
                            val bean = replyListAdapter.data[likePos]
                            if (bean.status == 1) {
                                bean.status = 0
                                bean.commentLikeSum -= 1
                                if (bean.commentLikeSum < 0) bean.commentLikeSum = 0
                            } else {
                                bean.status = 1
                                bean.commentLikeSum += 1
                            }
                            replyListAdapter.setData(likePos, bean)
                            likePos = -1
                        }
                    }
                    // A header like is not toggled locally; reloading reply page 1 brings a fresh
                    // parentInfo that repaints the header.
                    LIKE_TYPE__REPLY_HEAD -> {
                        replyPage = 1
                        getReplyList()
                    }
                }
                // Reset only on success; after a failure, likeType stays until the next
                // changeCommentLike overwrites it.
                likeType = 0
            }
            data.tipErrorMsg?.let { msg -> toast(msg) }
            data.errorWithCode?.let { toast(it.msg) }
        }
        // A reply page also carries parentInfo, which refreshes the popup's count label, the
        // matching row in the main list, and the header view.
        vm.replyListBean.observe(this) { data ->
            data.success?.let {
                it.parentInfo?.let { parentInfo ->
                    commentChildListPopupWindow.updateReplyCount("${parentInfo.replyCount}条回复")
                    //替换列表数据
                    if (replyRootPos >= 0) {
                        // Any exception from replacing the main-list row is swallowed, so the
                        // header and reply list still update.
                        runCatching {
                            resourceCommentAdapter.setData(replyRootPos, parentInfo)
                        }
                    }
                    //加载头信息
                    GlideUtil.loadUserHeadImg(
                        parentInfo.img,
                        replyHeadBinding.replyHeadUserHead
                    )
                    replyHeadBinding.apply {
                        replyHeadUserName.text = parentInfo.userName
                        // addTime is multiplied by 1000, treating it as seconds and passing
                        // milliseconds, the same as in both adapters.
                        replyHeadPublishTime.text = DateUtils.getNewChatTime(parentInfo.addTime * 1000)
                        replyHeadContent.text = parentInfo.comment
                        // A zero count shows the placeholder text instead of a number.
                        replyHeadLikeNum.text =
                            if (parentInfo.commentLikeSum == 0) "赞" else parentInfo.commentLikeSum.toString()
                        replyHeadLikeStatus.setImageResource(
                            if (1 == parentInfo.status) {
                                R.mipmap.ic_ping_lun_yi_dian_zan
                            } else {
                                R.mipmap.ic_ping_lun_dian_zan
                            }
                        )
                    }
                }
                // Same paging rules as the main list, applied to the popup's own refresh and
                // load-more indicators.
                if (replyPage == 1) {
                    replyListAdapter.setNewInstance(it.records)
                    if (commentChildListPopupWindow.isRefreshing()) {
                        if (it.currentPage >= it.pageCount) {
                            commentChildListPopupWindow.finishRefreshWithNoMoreData()
                        } else {
                            commentChildListPopupWindow.finishRefresh()
                        }
                    }
                } else {
                    it.records?.let { list -> replyListAdapter.addData(list) }
                    if (commentChildListPopupWindow.isLoading()) {
                        if (it.currentPage >= it.pageCount) {
                            commentChildListPopupWindow.finishLoadMoreWithNoMoreData()
                        } else {
                            commentChildListPopupWindow.finishLoadMore()
                        }
                    }
                }
                // After a success, replyPage points at the next reply page.
                replyPage++
            }
            data.tipErrorMsg?.let { msg -> toast(msg) }
            data.errorWithCode?.let { toast(it.msg) }
        }
        // After a reply is posted, the reply list reloads from page 1. The main list catches up
        // when the popup closes.
        vm.replyCommentData.observe(this) { data ->
            data.success?.let {
                replyPage = 1
                getReplyList()
                toast("回复成功")
            }
            data.tipErrorMsg?.let { toast(it) }
            data.errorWithCode?.let { toast(it.msg) }
        }

        // A new comment reloads the main list from page 1 so that it appears.
        vm.addCommentData.observe(this) { data ->
            data.success?.let {
                page = 1
                getResourceCommentList()
                toast("评价成功")
                // The dialog is shown only when points are positive and the title is not null or
                // empty, which is what makes the !! on pointsTitle hold. Confirming it opens the
                // task center.
                if (it.pointsNum > 0 && it.pointsTitle.isNotNullOrEmpty()) {
                    //弹出完成任务对话框
                    taskDialog = CompleteTaskDialog(currentContext, it.pointsNum, it.pointsTitle!!).apply {
                        setOnConfirmClickListener {
                            startActivity(Intent(context, TaskCenterActivity::class.java))
                        }
                    }
                    taskDialog.show()
                }
            }
            data.tipErrorMsg?.let { msg -> toast(msg) }
            data.errorWithCode?.let { toast(it.msg) }
        }
    }

    /**
     * page 第几页
     * type 查询类型
     * uuid 记录的 uuid
     */
    internal fun getResourceCommentList() {
        // The default parameter map is merged with type, uuid and page. With Kotlin map plus, the
        // right-hand entries win on duplicate keys.
        if (uuid.isEmpty()) return
        val param = AppSettings.getDefaultParamMap() + mapOf(
            "type" to openType,
            "uuid" to uuid,
            "page" to page
        )
        vm.getCurrentResourceCommentList(param)
    }

    /**
     * 点赞
     */
    private fun changeCommentLike(commentId: Int, changeType: Int, position: Int = -1) {
        // The request carries only the id, with no desired state. The pending row and kind are
        // stored first, so the observer can flip the cached status when the request succeeds.
        likePos = position
        likeType = changeType
        vm.changeCxgResourceCommentLike(
            AppSettings.getDefaultParamMap() + mapOf(
                "id" to commentId
            )
        )
    }

    /**
     *删除评论
     */
    private fun delComment(commentId: Int) {
        // Its result is not observed in this class. showDelReplyDialog removes rows locally right
        // after making this call, without waiting for the response.
        vm.delComment(
            AppSettings.getDefaultParamMap() + mapOf(
                "id" to commentId
            )
        )
    }

    /**
     * 评价或回复评价
     * commentType 为 1 时回复评论，额外传 parent_id、reply_id、reply_user_id、reply_role_type
     */

    internal fun submitComment(content: String, commentType: Int) {
        // Checked before any request is made, for both new comments and replies.
        if (uuid.isEmpty()) {
            toast("当前教材不支持评价")
            return
        }
        // Starts from the default parameter map, then adds the content and the resource's type and
        // uuid.
        val params = HashMap<String, Any>(10).apply {
            putAll(AppSettings.getDefaultParamMap())
            put("comment", content)
            put("type", openType)
            put("uuid", uuid)
            // The reply fields come from the last reply tap. For a reply to a reply, parent_id is
            // the top-level comment's id and reply_id is that reply's id; for a reply to the top
            // comment, reply_id is 0.
            if (commentType == 1) {//回复父级评论
                put("parent_id", replyParentId)
                put("reply_id", replyId)
                put("reply_user_id", commentUserId)
                put("reply_role_type", commentRoleType)

            }
        }
        // Both calls share the same parameters; only the reply path includes the four reply
        // fields.
        if (commentType == 1) {
            vm.replyComment(params)
        } else {
            vm.addComment(params)
        }
    }


    /**
    parent_id 父id
    page 页码
     */
    private fun getReplyList() {
        // Nothing is requested until a comment's popup has been opened. The parent id is read from
        // the main-list row at replyRootPos, not from replyParentId, so that row must still hold
        // the opened comment.
        if (replyRootPos < 0) return
        val rootId = resourceCommentAdapter.data[replyRootPos].id
        vm.getReplyList(
            AppSettings.getDefaultParamMap() + mapOf(
                "parent_id" to rootId,
                "page" to replyPage
            )
        )
    }

    /**
     * The id is captured as an argument, but delCommentType and delPos are read only when the
     * confirm button is tapped.
     */
    private fun showDelReplyDialog(id: Int) {

        MultipleChoiceDialog(currentContext)
            .setContentText("是否删除当前评论？")
            .setOnRightClick {
                it.dismiss()
                // The delete request is sent first, then the matching list is changed immediately.
                delComment(id)
                when (delCommentType) {
                    DEL_TYPE_COMMENT -> {
                        if (delPos >= 0) {
                            resourceCommentAdapter.removeAt(delPos)
                            delPos = -1
                        }

                    }
                    DEL_TYPE_REPLY -> {
                        if (delPos >= 0) {
                            replyListAdapter.removeAt(delPos)
                            delPos = -1
                        }
                    }
                    // Closing the popup also runs its onDismiss, which restores brightness and
                    // reloads the list; page is then set to 1 and the list requested again here.
                    DEL_TYPE_REPLY_HEAD -> {
                        if (commentChildListPopupWindow.isShowing) commentChildListPopupWindow.dismiss()
                        page = 1
                        getResourceCommentList()
                    }
                }
            }.show()
    }

    //评论的adapter
    private class ResourceCommentAdapter(
        private val currentUserId: Int = KVManager.getInt("userId", 0)
    ) : BaseQuickAdapter<CxgResourceCommentParentItemBean, BaseViewHolder>(R.layout.item_cxg_resource_comment) {
        /**
         * currentUserId is read once, when the adapter is constructed, and decides whether the
         * delete button is visible on each row.
         */
        override fun convert(holder: BaseViewHolder, item: CxgResourceCommentParentItemBean) {
            GlideUtil.loadUserHeadImg(item.img, holder.getView(R.id.ivCommentUserHead))
            // Seconds are converted to milliseconds before formatting.
            val publishTime = DateUtils.getNewChatTime(item.addTime * 1000)
            holder.setText(R.id.tvCommentUserName, item.userName)
                .setText(R.id.tvCommentContent, item.comment)
                .setText(R.id.tvCommentPublishTime, publishTime)
            //设置回复按钮上回复的评论数
            if (item.replyCount > 0) {
                // A positive reply count is shown with a rounded gray background; with zero
                // replies the label is plain and the background is cleared.
                holder.setText(R.id.tvReplyComment, "${item.replyCount}回复")
                holder.getView<TextView>(R.id.tvReplyComment)
                    .setBackgroundResource(R.drawable.bg_round_corner_gray_12dp)
            } else {
                holder.setText(R.id.tvReplyComment, "回复")
                holder.getView<TextView>(R.id.tvReplyComment).setBackgroundResource(0)
            }
            //点赞数量
            if (item.commentLikeSum > 0) {
                // A zero or negative like count shows the placeholder text instead of a number.
                holder.setText(R.id.tvCommentLikeNum, item.commentLikeSum.toString())
            } else {
                holder.setText(R.id.tvCommentLikeNum, "赞")
            }
            //点赞状态
            holder.getView<View>(R.id.ivCommentLikeStatus).setBackgroundResource(
                if (item.status == 1) {
                    R.mipmap.ic_ping_lun_yi_dian_zan
                } else {
                    R.mipmap.ic_ping_lun_dian_zan
                }
            )
            // The delete button is visible only on rows posted by the current user.
            holder.setVisible(R.id.tvDelComment, currentUserId == item.userId)
        }
    }

    //回复的adapter
    private class ReplyDetailAdapter(
        private val currentUserId: Int = KVManager.getInt("userId", 0)
    ) : BaseQuickAdapter<CxgResourceCommentReplyItemBean, BaseViewHolder>(R.layout.item_cxg_resource_comment) {
        /**
         * Same row layout and currentUserId rule as the comment adapter, bound from reply items.
         */
        override fun convert(holder: BaseViewHolder, item: CxgResourceCommentReplyItemBean) {
            val publishTime = DateUtils.getNewChatTime(item.addTime * 1000)
            holder.setText(R.id.tvCommentUserName, item.userName)
                .setText(R.id.tvCommentPublishTime, publishTime)
            holder.setText(
                R.id.tvCommentLikeNum,
                if (item.commentLikeSum == 0) "赞" else item.commentLikeSum.toString()
            )
            holder.getView<ImageView>(R.id.ivCommentLikeStatus)
                .setImageResource(
                    if (item.status == 1) {
                        R.mipmap.ic_ping_lun_yi_dian_zan
                    } else {
                        R.mipmap.ic_ping_lun_dian_zan
                    }
                )
            // When replyParentStatus is 1 the comment is shown as is. Otherwise it is prefixed
            // with the replied user's name, so replyUserName "A" and comment "ok" give "@A:ok".
            holder.setText(
                R.id.tvCommentContent,
                if (item.replyParentStatus == 1) item.comment else "@${item.replyUserName}:${item.comment}"
            )
            GlideUtil.loadUserHeadImg(item.img, holder.getView(R.id.ivCommentUserHead))
            holder.setVisible(R.id.tvDelComment, currentUserId == item.userId)
        }
    }

    /**
     * Lowers the activity window's alpha to 0.6 while the reply popup is open. The changed
     * attributes must be assigned back to the window for the change to take effect.
     */
    private fun addAlpha() {
        val lp = requireActivity().window.attributes
        lp.alpha = 0.6f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    /**
     * Sets alpha back to 1.0; it is called from the reply popup's onDismiss.
     */
    internal fun recoveryAlpha() {
        val lp = requireActivity().window.attributes
        lp.alpha = 1.0f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }
}
