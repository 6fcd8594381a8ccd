/*
 * Shows the paged comment list for one linked item, identified by the uuid passed to newInstance,
 * and lets the user post comments, open a reply thread, reply, like and delete. Taps on the outer
 * list or in the reply popup record the target comment, thread and user in fields. Those fields
 * later feed the request bodies and refetches once the user sends text through the shared input
 * popup. Every write request that succeeds reloads the affected list from page 1 rather than
 * patching rows locally. Loading a thread also rewrites the visible outer row for that comment, so
 * the two lists stay in step.
 */
package com.fenvonix.student.ui.book.paper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.BookDetailCommentAdapter;
import com.fenvonix.student.adapter.quickbook.DetailReplyAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.student.config.CxAnimatorManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.FragmentBookDetailEvaluateBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.CompleteTaskDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.teacher.widget.popupwindow.CommentPopupWindow;
import com.fenvonix.teacher.widget.popupwindow.CommentViewPopupWindow;
import com.drarero.interface1.PageName;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <pre>
 *     desc   : 教材评价fragment
 * </pre>
 */
@PageName("教材详情-教材评价")
public class BookDetailEvaluateFragment extends BaseBindingFragment<FragmentBookDetailEvaluateBinding> {

    //评论点赞
    private static final int LIKE_TYPE_COMMENT = 1;
    //回复的点赞
    private static final int LIKE_TYPE__REPLY = 2;
    //回复头部点赞
    private static final int LIKE_TYPE__REPLY_HEAD = 3;

    //删除评论
    private static final int DEL_TYPE_COMMENT = 1;
    //删除回复
    private static final int DEL_TYPE_REPLY = 2;
    //删除回复头部
    private static final int DEL_TYPE_REPLY_HEAD = 3;

    /**
     * Argument key under which newInstance stores the uuid and initView reads it back; the uuid is
     * sent with every list request and every new comment or reply.
     */
    public static final String LINK_UUID = "link_uuid";

    /**
     * Empty string when the fragment was created without arguments or without this key, because
     * initView reads it with an empty default.
     */
    private String linkUuid;

    /**
     * Creates the fragment and puts the uuid into its arguments Bundle instead of a field, so
     * initView can read it from getArguments().
     */
    public static BookDetailEvaluateFragment newInstance(String uuid) {
        BookDetailEvaluateFragment fragment = new BookDetailEvaluateFragment();

        Bundle bundle = new Bundle();
        bundle.putString(LINK_UUID, uuid);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Page of the outer comment list to request next. Pull-to-refresh and every successful write
     * reset it to 1; load-more adds 1, and a failed load-more takes it back.
     */
    private int commentPage = 1;
    private BookDetailCommentAdapter bookDetailCommentAdapter;
    /**
     * Tells the list callbacks whether to close a load-more or a refresh on the outer layout, and
     * whether a failure should roll the page back.
     */
    private boolean commentIsLoadMore = false;
    /**
     * commentRoleType, commentUserId and commentUserName describe the user being replied to;
     * replyFlash sends them as reply_role_type and reply_user_id, and the name fills the reply
     * hint.
     */
    private int commentRoleType;
    private int commentUserId;
    private String commentUserName;

    /**
     * Id of the top-level comment whose thread is open. It is set only from the outer list, sent
     * as parent_id and used to fetch the thread, so replying to a reply stays in the same thread.
     */
    private int childParentId;
    /**
     * Id of the exact comment being answered. It equals childParentId when opened from the outer
     * list and becomes a reply's id when a reply inside the thread is tapped.
     */
    private int replyId;
    private int replyPage = 1;
    /**
     * Adapter position of the outer row whose thread is open; the thread callback looks up that
     * row's view to update its reply count and like state.
     */
    private int commentClickPosition;
    private CommentPopupWindow commentPopupWindow;

    private TextView replySumText;
    private SmartRefreshLayout replyRefreshLayout;
    private CommentViewPopupWindow popupWindow;
    private DetailReplyAdapter detailReplyAdapter;
    private boolean replyIsLoadMore = false;
    private LinearLayoutManager commentLayoutManager;
    /**
     * Parent comment returned by the last thread load. The header's like and delete buttons read
     * its id and are ignored while it is still null.
     */
    private FlashReplyBean.ParentInfoBean parentInfoBean;
    /**
     * Carries the delete kind from delComment into its asynchronous success callback, which picks
     * what to reload from this field.
     */
    private int delType;

    View replyHeadView;
    ImageView replyHeadUserImg;
    TextView replyHeadUserName;
    TextView replyHeadPublishTime;
    TextView replyHeadCommentDel;
    TextView replyHeadCommentLikeSum;
    ImageView replyHeadLikeStatus;
    LinearLayout replyHeadCommentLike;
    TextView replyHeadCommentContent;

    private CompleteTaskDialog taskDialog;
    /**
     * Auto-closes the points dialog 3000 ms after it is shown; the 1000 ms ticks do nothing, only
     * onFinish acts, and onDestroy cancels it.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Checks for null and isShowing because the timer can fire after the dialog was closed
            // by hand, or before any dialog was created.
            if (null != taskDialog && taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
        }
    };

    /**
     * Builds the reply popup first because initReplyView reads its views, then sets up both lists
     * and the input popup, and starts the first page load.
     */
    @Override
    protected void initView() {
        if (null != getArguments()) {
            // The empty default keeps linkUuid non-null, so the request sends "" rather than null
            // when no uuid was passed.
            linkUuid = getArguments().getString(LINK_UUID, "");
        }

        // The reply popup's own reply button answers the thread's parent comment, using the user
        // fields set when that row was tapped in the outer list.
        popupWindow = new CommentViewPopupWindow(context, new CommentViewPopupWindow.PopupClick() {
            @Override
            public void showComment() {
                commentPopupWindow.setHint("回复" + commentUserName);
                // Type 1 routes the submitted text to replyFlash in the callback set up by
                // initCommentDialog; type 0 would post a new top-level comment instead.
                commentPopupWindow.setType(1);
                commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showKeyBoard();
            }

            @Override
            public void onDismiss() {
                // Restores full window opacity when the reply popup closes, undoing the dimming
                // that addAlpha applied when the thread was opened.
                recoveryAlpha();
            }
        });

        initReplyView();

        initCommentView();

        initCommentDialog();

        binding.ivAddComment.setOnClickListener(v -> {
            addComment();
        });
        // Passes the add-comment button to CxAnimatorManager.addBookComments before the first load
        // request starts.
        CxAnimatorManager.addBookComments(binding.ivAddComment);
        getFlashCommentList();
    }

    /**
     * Sends a guest to LoginActivity and stops there, so the input popup opens only for a
     * logged-in user; the empty-list link calls this too.
     */
    private void addComment() {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        commentPopupWindow.setHint("评论一下~");
        // Type 0 makes the submit callback call commentFlash, which posts a new top-level comment
        // on linkUuid.
        commentPopupWindow.setType(0);
        commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Asked after showAtLocation so the keyboard request reaches a popup that is already being
        // shown.
        showKeyBoard();
    }

    @Override
    protected FragmentBookDetailEvaluateBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBookDetailEvaluateBinding.inflate(inflater, container, false);
    }

    /**
     * Sets up the outer comment list: refresh header and footer, the adapter with its empty view,
     * child-click handling for reply, like and delete, and the paging listeners.
     */
    private void initCommentView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // Kept in a field because the thread callback uses it to find the outer row at
        // commentClickPosition.
        commentLayoutManager = new LinearLayoutManager(context);
        binding.bookDetailComment.setLayoutManager(commentLayoutManager);
        bookDetailCommentAdapter = new BookDetailCommentAdapter();
        binding.bookDetailComment.setAdapter(bookDetailCommentAdapter);

        //显示空数据布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.bookDetailComment, false);
        TextView emptyTips = inflate.findViewById(R.id.tvEmptyTips);
        // The link range 12 to 15 covers the last three characters, "写评论", after the first ten
        // characters, a space and a comma; editing this text means updating both spans.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("快来发表第一条评论吧 ,写评论");
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_main_theme)),
                12, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the coloured part of the empty-state hint opens the comment input in the same
        // way as the add button.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                addComment();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the theme colour with no underline, replacing the default look
                // that super.updateDrawState applies.
                ds.setColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                ds.setUnderlineText(false);
            }
        }, 12, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan, and
        // the link would do nothing.
        emptyTips.setMovementMethod(LinkMovementMethod.getInstance());
        emptyTips.setText(stringBuilder);
        // Shown by the adapter whenever its data list is empty, such as after page 1 comes back
        // with no comments.
        bookDetailCommentAdapter.setEmptyView(inflate);
        bookDetailCommentAdapter.addChildClickViewIds(R.id.detail_comment_reply, R.id.detail_comment_add_like,
                R.id.detail_comment_del_btn);
        // The outer list has no header view, so position indexes the adapter data directly, unlike
        // the reply list.
        bookDetailCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.detail_comment_reply) {
                commentClickPosition = position;
                FlashCommentBean.DataBean item = bookDetailCommentAdapter.getItem(position);
                // Opening a thread sets both the thread id and the reply target to this comment,
                // so a reply sent straight away answers the parent.
                childParentId = item.getId();
                commentUserName = item.getUser_name();
                replyId = item.getId();

                commentRoleType = item.getRole_type();
                commentUserName = item.getUser_name();
                commentUserId = item.getUser_id();

                // Thread requests always start from page 1, and the popup opens at once while the
                // request is still running.
                replyPage = 1;
                getFlashChildCommentList();
                popupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity window to 0.6 alpha while the thread popup is open; the
                // popup's onDismiss undoes it.
                addAlpha();
            } else if (view.getId() == R.id.detail_comment_add_like) {
                commentLike(bookDetailCommentAdapter.getItem(position).getId(), LIKE_TYPE_COMMENT);
            } else if (view.getId() == R.id.detail_comment_del_btn) {
                FlashCommentBean.DataBean data = bookDetailCommentAdapter.getItem(position);
                // Deletion goes through a confirm dialog; only the right-hand button sends the
                // delete request, and the left-hand one just closes the dialog.
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText("是否删除当前评论？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // The data captured above keeps the id of the row tapped, even if
                                // the list reloads while the dialog is open.
                                delComment(data.getId(), DEL_TYPE_COMMENT);
                            }
                        })
                        .show();
            }
        });

        // Refresh always reloads page 1 and clears the load-more flag, so the callback replaces
        // the list and closes the refresh header.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            commentPage = 1;
            commentIsLoadMore = false;
            getFlashCommentList();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Moves to the next page before the request; if the request fails, getFlashCommentList
            // steps back one page so a retry asks for the same page.
            commentPage += 1;
            commentIsLoadMore = true;
            getFlashCommentList();
        });
    }

    /**
     * 初始化回复评论弹窗
     */
    private void initReplyView() {
        // Wires the reply popup: its count label, refresh layout and list, a header showing the
        // parent comment, and click handlers for the header and the rows.
        replySumText = popupWindow.getReplySumText();
        replyRefreshLayout = popupWindow.getRefreshLayout();
        RecyclerView recyclerView = popupWindow.getRecyclerView();
        //回复列表头部：父评论
        replyHeadView = getLayoutInflater().inflate(R.layout.view_reply_head, binding.getRoot(), false);
        replyHeadUserImg = replyHeadView.findViewById(R.id.reply_head_user_head);
        replyHeadUserName = replyHeadView.findViewById(R.id.reply_head_user_name);
        replyHeadPublishTime = replyHeadView.findViewById(R.id.reply_head_publish_time);
        replyHeadCommentLikeSum = replyHeadView.findViewById(R.id.reply_head_like_num);
        replyHeadLikeStatus = replyHeadView.findViewById(R.id.reply_head_like_status);
        replyHeadCommentContent = replyHeadView.findViewById(R.id.reply_head_content);
        replyHeadCommentDel = replyHeadView.findViewById(R.id.reply_head_del_btn);
        replyHeadCommentLike = replyHeadView.findViewById(R.id.reply_head_like_btn);
        // The header becomes adapter position 0, which shifts every reply row down by one in the
        // child-click positions.
        detailReplyAdapter = new DetailReplyAdapter();
        detailReplyAdapter.addHeaderView(replyHeadView);
        recyclerView.setAdapter(detailReplyAdapter);
        // Header deletion uses DEL_TYPE_REPLY_HEAD, whose success closes the popup and reloads the
        // outer list, because the thread's parent is then gone.
        replyHeadCommentDel.setOnClickListener(v -> new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("是否删除当前评论？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        if (parentInfoBean != null) delComment(parentInfoBean.getId(), DEL_TYPE_REPLY_HEAD);
                    }
                })
                .show());

        // Liking the header refetches the thread, not the outer list; the thread callback then
        // also updates the outer row's like count and icon.
        replyHeadCommentLike.setOnClickListener(
                v -> {
                    if (parentInfoBean != null) commentLike(parentInfoBean.getId(), LIKE_TYPE__REPLY_HEAD);
                });

        detailReplyAdapter.addChildClickViewIds(
                R.id.detail_comment_reply,
                R.id.detail_comment_add_like,
                R.id.detail_comment_del_btn);
        // 列表带头部，位置减一得到数据下标
        detailReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.detail_comment_del_btn) {
                // For example, tapping delete on the first reply gives position 1, which maps to
                // data item 0.
                FlashReplyBean.ChildListBean item = detailReplyAdapter.getItem(position - 1);
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText("是否删除当前评论？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                delComment(item.getId(), DEL_TYPE_REPLY);
                            }
                        })
                        .show();

            } else if (view.getId() == R.id.detail_comment_add_like) {
                // A like on a reply refetches page 1 of the thread, so new like counts come from
                // the server.
                commentLike(detailReplyAdapter.getItem(position - 1).getId(), LIKE_TYPE__REPLY);
            } else if (view.getId() == R.id.detail_comment_reply) {
                FlashReplyBean.ChildListBean item = detailReplyAdapter.getItem(position - 1);
                // Changes only the reply target and its user; childParentId stays the same, so the
                // new reply goes into the open thread.
                replyId = item.getId();
                commentRoleType = item.getRole_type();
                commentUserName = item.getUser_name();
                commentUserId = item.getUser_id();

                commentPopupWindow.setHint("回复" + item.getUser_name());
                commentPopupWindow.setType(1);
                commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showKeyBoard();
            }
        });

        // The thread popup pages in the same way as the outer list, with its own page counter and
        // load-more flag.
        replyRefreshLayout.setOnRefreshListener(refreshLayout -> {
            replyPage = 1;
            replyIsLoadMore = false;
            getFlashChildCommentList();
        });

        replyRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            replyPage += 1;
            replyIsLoadMore = true;
            getFlashChildCommentList();
        });

    }

    /**
     * 初始化评论弹窗
     */
    private void initCommentDialog() {
        // One input popup serves both modes: the type set before showing decides whether the text
        // becomes a new comment or a reply.
        commentPopupWindow = new CommentPopupWindow(context, (text, type) -> {
            // Empty text shows a hint and keeps the popup and keyboard open so the user can keep
            // typing.
            if (text.isEmpty()) {
                toast("请输入内容");
                return;
            }

            switch (type) {
                // Hides the keyboard and closes the popup before sending, so the input is gone
                // whether or not the request succeeds.
                case 0:
                    commentPopupWindow.hideKeyboard();
                    commentPopupWindow.dismiss();
                    commentFlash(text);
                    break;
                case 1:
                    commentPopupWindow.hideKeyboard();
                    commentPopupWindow.dismiss();
                    replyFlash(text);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 显示键盘
     */
    private void showKeyBoard() {
        // Posted on the main looper 100 ms after the popup is shown, so showKeyboard runs only
        // after showAtLocation has had time to take effect.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                commentPopupWindow.showKeyboard()
                , 100);
    }

    /**
     * 获取快闪评论列表
     */
    private void getFlashCommentList() {
        // Loads page commentPage of comments for linkUuid. Page 1 replaces the adapter data and
        // later pages append to it. It then closes either the refresh or the load-more, matching
        // commentIsLoadMore.
        RetrofitClient.getInStance().getService()
                .getCommentList(userId, roleType, "1", "", linkUuid, commentPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashCommentBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<FlashCommentBean> bean) {
                        // Only error code 200 counts as success; any other code shows the server
                        // message and leaves the list and the refresh state unchanged.
                        if (bean.getError() == 200) {
                            FlashCommentBean data = bean.getData();
                            List<FlashCommentBean.DataBean> dataBeans = data.getData();
                            // Choosing by page number and not by the load-more flag means any
                            // reset to page 1, including after a like or delete, replaces the
                            // whole list.
                            if (commentPage == 1) {
                                bookDetailCommentAdapter.setNewInstance(dataBeans);
                            } else {
                                bookDetailCommentAdapter.addData(dataBeans);
                            }

                            if (commentIsLoadMore) {
                                // Load-more stays on only while more pages remain: current 1 of 3
                                // enables it, while 3 of 3, or a last page of 0 for an empty
                                // result, disables it.
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        if (commentIsLoadMore) {
                            // Undoes the increment done by the load-more listener, for example
                            // from 3 back to 2, and never goes below 1; finishLoadMore(false)
                            // marks the attempt as failed.
                            if (commentPage > 1) commentPage -= 1;
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论
     *
     * @param text 文本
     */
    private void commentFlash(String text) {
        // Body for a new top-level comment; the numbers go in as strings, and it has no parent_id
        // or reply fields, unlike replyFlash.
        Map<String, String> body = new HashMap<>();
        body.put("user_id", "" + userId);
        body.put("role_type", "" + roleType);
        body.put("comment", text);
        body.put("type", "1");
        body.put("uuid", "" + linkUuid);
        RetrofitClient.getInStance().getService()
                .submitComment(body)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<FinishTaskBean> bean) {
                        // On success the list reloads from page 1, so the new comment shows up in
                        // the order the server returns.
                        if (bean.getError() == 200) {
                            commentPage = 1;
                            getFlashCommentList();
                            toast("评价成功");
                            // The points dialog appears only when the response reports more than
                            // zero points and a title; the timer then closes it after three
                            // seconds.
                            if (bean.getData().getPointsNum() > 0 && bean.getData().getPointsTitle() != null) {
                                taskDialog = new CompleteTaskDialog(context, bean.getData().getPointsNum(), bean.getData().getPointsTitle());
                                taskDialog.show();
                                timer.start();
                            }

                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        toast("评价失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 回复
     *
     * @param text 文本
     */
    private void replyFlash(String text) {
        // Reply body: the same fields as a new comment plus parent_id for the thread, reply_id for
        // the exact comment answered, and the target user's id and role.
        Map<String, String> body = new HashMap<>();
        body.put("user_id", "" + userId);
        body.put("role_type", "" + roleType);
        body.put("comment", text);
        body.put("type", "1");
        body.put("uuid", "" + linkUuid);
        body.put("parent_id", "" + childParentId);
        body.put("reply_id", "" + replyId);
        body.put("reply_user_id", "" + commentUserId);
        body.put("reply_role_type", "" + commentRoleType);
        RetrofitClient.getInStance().getService().submitComment(body)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<FinishTaskBean> bean) {
                        if (bean.getError() == 200) {
                            // Success reloads only the thread from page 1; the outer row's reply
                            // count is then updated by getFlashChildCommentList itself.
                            replyPage = 1;
                            getFlashChildCommentList();
                            toast("评价成功");
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取子评论列表
     */
    private void getFlashChildCommentList() {
        // Loads page replyPage of the thread under childParentId and stores its parent as
        // parentInfoBean. It fills the popup header and count, copies the count and like state to
        // the matching outer row, and replaces or appends the replies.
        RetrofitClient.getInStance().getService()
                .getChildCommentList(userId, roleType, "" + childParentId, "", "", "", replyPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashReplyBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<FlashReplyBean> bean) {
                        if (bean.getError() == 200) {
                            FlashReplyBean data = bean.getData();
                            // Replaced on each successful load, so header like and delete always
                            // act on the parent from the latest response.
                            parentInfoBean = data.getParent_info();
                            //回复data数量以及点赞信息
                            int all_total = parentInfoBean.getAll_total();
                            // Shows the server's total reply count, for example 5 as "5回复", rather
                            // than the number of rows loaded so far.
                            replySumText.setText(String.format(Locale.CHINA, "%d回复", all_total));

                            // This reaches back into the outer comment list and rewrites the row
                            // the user opened, at commentClickPosition. Its reply count, like
                            // count and like icon then match the fresh parent data without
                            // reloading the whole comment list. If that row is no longer laid out
                            // by commentLayoutManager, only the popup is updated.
                            View viewByPosition = commentLayoutManager.findViewByPosition(commentClickPosition);
                            // Each lookup falls back to null when the row is not laid out, and
                            // every later write to the outer row checks for that null.
                            TextView commentReplyText = viewByPosition != null ? viewByPosition.findViewById(R.id.detail_comment_reply) : null;
                            TextView commentLikeNumText = viewByPosition != null ? viewByPosition.findViewById(R.id.detail_comment_like_num) : null;
                            ImageView commentLikeStatusImg = viewByPosition != null ? viewByPosition.findViewById(R.id.detail_comment_like_status) : null;

                            //回复数
                            if (commentReplyText != null && all_total > 0) {
                                commentReplyText.setText(String.format(Locale.CHINA, "%d回复", all_total));
                                commentReplyText.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp);
                            } else if (commentReplyText != null) {
                                commentReplyText.setText("回复");
                                commentReplyText.setBackgroundResource(0);
                            }
                            // The header's delete button shows only when the parent comment's
                            // author is the logged-in user.
                            if (parentInfoBean.getUser_id() == userId) {
                                replyHeadCommentDel.setVisibility(View.VISIBLE);
                            } else {
                                replyHeadCommentDel.setVisibility(View.GONE);
                            }
                            //用户头像
                            GlideUtil.INSTANCE.loadUserHeadImg(parentInfoBean.getImg(), replyHeadUserImg);
                            //用户名
                            replyHeadUserName.setText(parentInfoBean.getUser_name());
                            //时间
                            replyHeadPublishTime.setText(DateUtils.getNewChatTime(parentInfoBean.getAdd_time() * 1000L));
                            // The time just above is computed in long arithmetic because of the
                            // 1000L factor, before DateUtils formats it.
                            replyHeadCommentContent.setText(parentInfoBean.getComment());
                            //赞
                            if (parentInfoBean.getComment_like_sum() == 0) {
                                if (commentLikeNumText != null) commentLikeNumText.setText("赞");
                                replyHeadCommentLikeSum.setText("赞");
                            } else {
                                if (commentLikeNumText != null) commentLikeNumText.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                                replyHeadCommentLikeSum.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                            }
                            //刷新父评论点赞状态
                            if (parentInfoBean.getStatus() == 1) {
                                if (commentLikeStatusImg != null) commentLikeStatusImg.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                            } else {
                                if (commentLikeStatusImg != null) commentLikeStatusImg.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                            }

                            //刷新列表
                            List<FlashReplyBean.ChildListBean> child_list = data.getChild_list();

                            // As in the outer list, page 1 replaces the replies and later pages
                            // append below the header.
                            if (replyPage == 1) {
                                detailReplyAdapter.setNewInstance(child_list);
                            } else {
                                detailReplyAdapter.addData(child_list);
                            }

                            // Same rule as the outer list: load-more stays on only when
                            // current_page differs from last_page and last_page is not 0.
                            if (replyIsLoadMore) {
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    replyRefreshLayout.finishLoadMore();
                                    replyRefreshLayout.setEnableLoadMore(true);
                                } else {
                                    replyRefreshLayout.finishLoadMore();
                                    replyRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    replyRefreshLayout.finishRefresh();
                                    replyRefreshLayout.setEnableLoadMore(true);
                                } else {
                                    replyRefreshLayout.finishRefresh();
                                    replyRefreshLayout.setEnableLoadMore(false);
                                }
                            }

                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        if (replyIsLoadMore) {
                            // Rolls back the page advanced by the reply load-more listener, but
                            // never below 1.
                            if (replyPage > 1) replyPage -= 1;
                            replyRefreshLayout.finishLoadMore(false);
                        } else {
                            replyRefreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论点赞
     *
     * @param commentId id
     * @param likeType  点赞类型
     */
    private void commentLike(int commentId, int likeType) {
        // Sends one like request for the given comment id, then refetches the list that shows it.
        // likeType only picks the list: the outer list for a comment, the thread for a reply or
        // for the thread header.
        RetrofitClient.getInStance().getService()
                .likeComment(userId, roleType, "" + commentId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            // Resets the page and the load-more flag together, so the reload
                            // replaces the list and closes a refresh instead of a load-more.
                            if (likeType == LIKE_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList();
                            } else if (likeType == LIKE_TYPE__REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (likeType == LIKE_TYPE__REPLY_HEAD) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            }
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除评论
     *
     * @param id id
     */
    private void delComment(int id, int deleteType) {
        // Stored in a field because the callback below reads delType rather than the deleteType
        // parameter.
        this.delType = deleteType;
        RetrofitClient.getInStance().getService()
                .deleteComment(userId, roleType, "" + id, "2")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull NoBodyBean noBodyBean) {
                        // Only error code 200 triggers a reload; any other code shows the server
                        // message and leaves both lists as they are.
                        if (noBodyBean.getError() == 200) {
                            toast("删除成功");
                            if (delType == DEL_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList();
                            } else if (delType == DEL_TYPE_REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (delType == DEL_TYPE_REPLY_HEAD) {
                                // Deleting the thread's parent closes the thread popup first; its
                                // onDismiss restores window opacity, and then the outer list
                                // reloads.
                                popupWindow.dismiss();
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList();
                            }

                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 恢复透明度
     */
    private void recoveryAlpha() {
        // Writes alpha back to 1 on the activity window's current attributes; setAttributes is
        // required for the change to apply.
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(lp);
    }

    /**
     * 调整透明度
     */
    private void addAlpha() {
        // Lowers the whole activity window to 0.6 alpha with FLAG_DIM_BEHIND set, while the reply
        // popup is showing.
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so a pending onFinish cannot reach the points dialog after the fragment
        // is destroyed.
        timer.cancel();
    }

}
