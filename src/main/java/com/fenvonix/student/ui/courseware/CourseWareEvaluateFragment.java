/*
 * Shows a paged list of top-level comments for one courseware item and lets the user post, like
 * and delete comments. It also opens a popup thread of replies under one comment. initView reads
 * the ids from the arguments, builds the thread popup, both lists and the text-input popup, then
 * loads comment page 1. Tapping a comment's reply button stores that comment's id and author in
 * shared fields and loads its thread; the input popup's type (0 or 1) decides whether the text
 * goes to commentFlash or replyFlash, which read those fields. Like and delete store in likeType
 * or delType which list to reload from page 1 once the server answers.
 */
package com.fenvonix.student.ui.courseware;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.FragmentCourseWareEvaluateBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.teacher.widget.popupwindow.CommentPopupWindow;
import com.fenvonix.teacher.widget.popupwindow.CommentViewPopupWindow;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets its view through BaseBindingFragment; userId, roleType, context, toast, isLogin and
 * bindAutoDispose used below come from that base class.
 */
public class CourseWareEvaluateFragment extends BaseBindingFragment<FragmentCourseWareEvaluateBinding> {

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back
     * with "" as the default.
     */
    public static final String FLASH_ID = "flash_id";
    public static final String LINK_UUID = "link_uuid";
    public static final String PRESS_ID = "press_id";


    /**
     * Callers create the fragment here so the three ids survive recreation through the arguments
     * Bundle rather than through constructor fields.
     */
    public static CourseWareEvaluateFragment newInstance(String flashId, String linkUuid, String pressId) {
        CourseWareEvaluateFragment fragment = new CourseWareEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(FLASH_ID, flashId);
        args.putString(LINK_UUID, linkUuid);
        args.putString(PRESS_ID, pressId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stays null when the fragment has no arguments, because initView assigns these three only
     * inside its null check.
     */
    private String flashId;
    private String linkUuid;
    private String pressId;
    /**
     * Fixed value passed as the comment-type query parameter of getFlashCommentList.
     */
    private final String commentType = "2";
    private BookDetailCommentAdapter bookDetailCommentAdapter;
    private DetailReplyAdapter detailReplyAdapter;
    /**
     * Text-input popup: setType(0) makes its callback post a new comment and setType(1) makes it
     * post a reply.
     */
    private CommentPopupWindow commentPopupWindow;
    /**
     * Thread popup: it owns the reply count text, the refresh layout and the RecyclerView that
     * initReplyView pulls out of it.
     */
    private CommentViewPopupWindow popupWindow;
    private TextView replySumText;
    ImageView replyHeadUserImg;
    TextView replyHeadUserName;
    TextView replyHeadPublishTime;
    TextView replyHeadCommentContent;
    TextView replyHeadCommentLikeSum;
    TextView replyHeadCommentDel;
    LinearLayout replyHeadCommentLike;
    ImageView replyHeadLikeStatus;
    /**
     * Id of the top-level comment whose thread is open; used as the reply-list query and sent as
     * parent_id on every reply.
     */
    private int childParentId;//reply item 点击一级的id
    /**
     * Id of the comment or reply being answered; it equals childParentId when answering the top
     * comment and is a reply's id after "reply to reply".
     */
    private int replyId;//回复一级时候的 回复id
    /**
     * commentRoleType, commentUserName and commentUserId describe the author being answered;
     * replyFlash sends the role type and user id, and the name only feeds the input hint.
     */
    private int commentRoleType;
    private String commentUserName;
    private int commentUserId;
    private SmartRefreshLayout replyRefreshLayout;
    View replyHeadView;
    /**
     * Top-level comment of the thread from the latest reply-list response; the header's like and
     * delete buttons act on its id.
     */
    private FlashReplyBean.ParentInfoBean parentInfoBean;
    //下拉刷新和上拉加载
    private int commentPage = 1;
    /**
     * The two IsLoadMore flags tell the response handlers whether to finish a load-more or a
     * refresh gesture; pages start at 1, and page 1 replaces the list while later pages append.
     */
    private boolean commentIsLoadMore = false;
    private int replyPage = 1;
    private boolean replyIsLoadMore = false;
    /**
     * Adapter position of the comment whose thread is open; showComment rereads that item, and
     * getFlashChildCommentList finds its row view to update it.
     */
    private int commentClickPosition;
    private LinearLayoutManager commentLayoutManager;

    /**
     * likeType and delType are written by commentLike and delComment before the request and read
     * in onNext to pick which list to reload.
     */
    private int likeType;
    private static final int LIKE_TYPE_COMMENT = 1;
    private static final int LIKE_TYPE__REPLY = 2;
    private static final int LIKE_TYPE__REPLY_HEAD = 3;
    private int delType;
    private static final int DEL_TYPE_COMMENT = 1;
    private static final int DEL_TYPE_REPLY = 2;
    private static final int DEL_TYPE_REPLY_HEAD = 3;

    @Override
    protected void initView() {
        if (getArguments() != null) {
            flashId = getArguments().getString(FLASH_ID, "");
            linkUuid = getArguments().getString(LINK_UUID, "");
            pressId = getArguments().getString(PRESS_ID, "");
        }

        // Thread popup: showComment opens the input popup to answer the thread's top comment, and
        // onDismiss restores the window alpha that addAlpha dimmed.
        popupWindow = new CommentViewPopupWindow(getActivity(), new CommentViewPopupWindow.PopupClick() {
            @Override
            public void showComment() {
                // The reply fields are set back to the top-level comment of the open thread, since a
                // reply to a reply may have changed them.
                FlashCommentBean.DataBean parentBean = bookDetailCommentAdapter.getItem(commentClickPosition);
                replyId = childParentId;
                commentRoleType = parentBean.getRole_type();
                commentUserName = parentBean.getUser_name();
                commentUserId = parentBean.getUser_id();
                // The hint shows whose comment is being answered, using the name reset from the
                // top-level item above.
                commentPopupWindow.setHint("回复" + commentUserName);
                commentPopupWindow.setType(1);//1为回复
                commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The keyboard is requested after the popup is shown, through the delayed post in
                // showKeyBoard.
                showKeyBoard();

            }

            @Override
            public void onDismiss() {
                recoveryAlpha();
            }
        });
        initReplyView();
        initCommentView();
        initCommentDialog();
        // The first load runs with commentPage 1 and commentIsLoadMore false, so it replaces the
        // list and ends the refresh state.
        getFlashCommentList();
        // A guest is sent to LoginActivity and the input popup is not shown.
        binding.commentBtn.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            commentPopupWindow.setHint("评论一下~");
            // Type 0 makes the input callback call commentFlash, which posts a new top-level
            // comment.
            commentPopupWindow.setType(0);
            commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
    }

    @Override
    protected FragmentCourseWareEvaluateBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCourseWareEvaluateBinding.inflate(inflater, container, false);
    }

    private void initCommentView() {
        // Adds a pull-down refresh header and a pull-up load-more footer to the comment list;
        // their listeners are set at the end of this method.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        commentLayoutManager = new LinearLayoutManager(getActivity());
        binding.bookDetailComment.setLayoutManager(commentLayoutManager);
        bookDetailCommentAdapter = new BookDetailCommentAdapter();
        binding.bookDetailComment.setAdapter(bookDetailCommentAdapter);
        // Shown when the adapter's data is empty, for example when page 1 returns no comments.
        bookDetailCommentAdapter.setEmptyView(R.layout.view_empty_view);
        // Only these three child views report clicks to the listener below; taps elsewhere on a
        // row do nothing here.
        bookDetailCommentAdapter.addChildClickViewIds(
                R.id.detail_comment_reply,
                R.id.detail_comment_add_like,
                R.id.detail_comment_del_btn
        );
        bookDetailCommentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.detail_comment_reply) {
                //回复
                commentClickPosition = position;
                FlashCommentBean.DataBean dataBean = bookDetailCommentAdapter.getItem(position);
                // childParentId and replyId both get the comment's id, so an answer typed now goes
                // straight to the top-level comment.
                childParentId = dataBean.getId();
                commentUserName = dataBean.getUser_name();
                replyId = dataBean.getId();
                commentRoleType = dataBean.getRole_type();
                commentUserName = dataBean.getUser_name();
                commentUserId = dataBean.getUser_id();
                // Resetting to page 1 makes the thread response replace the previous thread's
                // replies instead of appending to them.
                replyPage = 1;
                getFlashChildCommentList();
                // The thread popup shows while the request is still running, and the window behind
                // it is dimmed until onDismiss restores it.
                popupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                addAlpha();
            } else if (view.getId() == R.id.detail_comment_add_like) {
                //点赞
                commentLike(bookDetailCommentAdapter.getItem(position).getId(), LIKE_TYPE_COMMENT);
            } else if (view.getId() == R.id.detail_comment_del_btn) {
                //删除评论
                FlashCommentBean.DataBean dataBean = bookDetailCommentAdapter.getItem(position);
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
                                delComment(dataBean.getId(), DEL_TYPE_COMMENT);
                            }
                        }).show();
            }

        });

        // Pull-down: goes back to page 1 and marks a refresh, so the response replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            commentPage = 1;
            commentIsLoadMore = false;
            getFlashCommentList();
        });
        // Pull-up: advances the page before the request; onError steps it back if the request
        // fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            commentPage++;
            commentIsLoadMore = true;
            getFlashCommentList();
        });
    }

    private void initReplyView() {
        replySumText = popupWindow.getReplySumText();
        replyRefreshLayout = popupWindow.getRefreshLayout();
        RecyclerView recyclerView = popupWindow.getRecyclerView();
        // Header row for the top-level comment of the thread, inflated without a parent and added
        // as the adapter's header so it scrolls with the replies.
        replyHeadView = getLayoutInflater().inflate(R.layout.view_reply_head, null);
        replyHeadUserImg = replyHeadView.findViewById(R.id.reply_head_user_head);
        replyHeadUserName = replyHeadView.findViewById(R.id.reply_head_user_name);
        replyHeadPublishTime = replyHeadView.findViewById(R.id.reply_head_publish_time);
        replyHeadCommentLikeSum = replyHeadView.findViewById(R.id.reply_head_like_num);
        replyHeadLikeStatus = replyHeadView.findViewById(R.id.reply_head_like_status);
        replyHeadCommentContent = replyHeadView.findViewById(R.id.reply_head_content);
        replyHeadCommentDel = replyHeadView.findViewById(R.id.reply_head_del_btn);
        replyHeadCommentLike = replyHeadView.findViewById(R.id.reply_head_like_btn);
        detailReplyAdapter = new DetailReplyAdapter();
        detailReplyAdapter.addHeaderView(replyHeadView);
        recyclerView.setAdapter(detailReplyAdapter);
        // Deleting from the header removes the thread's top comment; DEL_TYPE_REPLY_HEAD then
        // closes the thread popup and reloads the comment list.
        replyHeadCommentDel.setOnClickListener(view ->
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
                                delComment(parentInfoBean.getId(), DEL_TYPE_REPLY_HEAD);
                            }
                        }).show()
        );
        //回复head like
        replyHeadCommentLike.setOnClickListener(view -> commentLike(parentInfoBean.getId(), LIKE_TYPE__REPLY_HEAD));
        detailReplyAdapter.addChildClickViewIds(
                R.id.detail_comment_reply,
                R.id.detail_comment_add_like,
                R.id.detail_comment_del_btn
        );
        // Same three child ids as the comment list, but here they act on replies inside the open
        // thread.
        detailReplyAdapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.detail_comment_del_btn) {
                //删除回复列表数据
                FlashReplyBean.ChildListBean chatListBean = detailReplyAdapter.getItem(position);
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
                                delComment(chatListBean.getId(), DEL_TYPE_REPLY);
                            }
                        }).show();
            } else if (view.getId() == R.id.detail_comment_add_like) {
                //点赞一级回复列表
                FlashReplyBean.ChildListBean chatListBean = detailReplyAdapter.getItem(position);
                // A reply like reloads thread page 1, since LIKE_TYPE__REPLY points at the reply
                // list.
                commentLike(chatListBean.getId(), LIKE_TYPE__REPLY);
            } else if (view.getId() == R.id.detail_comment_reply) {
                //回复回复
                FlashReplyBean.ChildListBean chatListBean = detailReplyAdapter.getItem(position);
                // Only the answer target moves to this reply; childParentId keeps the top-level
                // id, so the reply is still posted under the same thread.
                replyId = chatListBean.getId();
                commentRoleType = chatListBean.getRole_type();
                commentUserName = chatListBean.getUser_name();
                commentUserId = chatListBean.getUser_id();
                commentPopupWindow.setHint("回复" + chatListBean.getUser_name());
                commentPopupWindow.setType(1);//1为回复
                commentPopupWindow.showAtLocation(binding.bookDetailComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showKeyBoard();
            }

        });

        // Same paging rules as the comment list, but on the thread popup's refresh layout and
        // replyPage.
        replyRefreshLayout.setOnRefreshListener(refreshLayout -> {
            replyPage = 1;
            replyIsLoadMore = false;
            getFlashChildCommentList();
        });
        replyRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            replyPage++;
            replyIsLoadMore = true;
            getFlashChildCommentList();
        });

    }

    private void initCommentDialog() {
        // Callback from the input popup with the typed text and the type set before
        // showAtLocation; empty text shows a toast and keeps the popup open, and types other than
        // 0 or 1 are ignored.
        commentPopupWindow = new CommentPopupWindow(getActivity(), (content, type) -> {
            if (content.isEmpty()) {
                toast("请输入内容");
                return;
            }
            switch (type) {
                case 0:
                    //0为评论
                    commentFlash(content);
                    break;
                case 1:
                    //1为回复
                    replyFlash(content);
                    break;
            }
        });
    }

    /**
     * Posts to the main looper with a 100 ms delay so the keyboard request runs after
     * showAtLocation has put the input popup on screen.
     */
    private void showKeyBoard() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> commentPopupWindow.showKeyboard(), 100);
    }

    /**
     * Loads one page of top-level comments for linkUuid; the response replaces or appends
     * according to commentPage and closes the gesture marked by commentIsLoadMore.
     */
    private void getFlashCommentList() {
        RetrofitClient.getInStance().getService()
                .getFlashCommentList(userId, roleType, commentType, "", linkUuid, commentPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashCommentBean>>() {

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FlashCommentBean> flashCommentBeanBaseObjectBean) {
                        // Only an error field of 200 counts as success; any other value shows the
                        // server's message and leaves the list unchanged.
                        if (flashCommentBeanBaseObjectBean.getError() == 200) {
                            FlashCommentBean data = flashCommentBeanBaseObjectBean.getData();
                            List<FlashCommentBean.DataBean> dataBeans = data.getData();
                            // Page 1 replaces the data, so refresh, like, delete and post all show
                            // a fresh first page; later pages append.
                            if (commentPage == 1) {
                                bookDetailCommentAdapter.setNewInstance(dataBeans);
                            } else {
                                bookDetailCommentAdapter.addData(dataBeans);
                            }
                            if (commentIsLoadMore) {
                                // Load-more is turned off on the last page or when last_page is 0;
                                // for example, current_page 3 with last_page 3 turns it off, and
                                // current_page 1 with last_page 4 keeps it on.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                // Same end-of-list check as above, but it closes the pull-down
                                // refresh instead of the load-more.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            }

                        } else {
                            toast(flashCommentBeanBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Steps the page back after a failed load-more, so the next pull-up asks
                        // for the same page again; for example, failing on page 2 returns to 1,
                        // and the next pull-up requests 2.
                        if (commentPage > 1) {
                            commentPage--;
                        }
                        // Both finish calls run because the handler does not know which gesture
                        // started the request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    //评论动态
    private void commentFlash(String content) {
        Map<String, String> param = new HashMap<>(10);
        param.put("user_id", "" + userId);
        param.put("role_type", "" + roleType);
        param.put("comment", content);
        param.put("press_id", pressId);
        param.put("flash_id", "" + flashId);
        param.put("type", "2");
        param.put("uuid", "" + linkUuid);
        RetrofitClient.getInStance().getService()
                .submitComment(param)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FinishTaskBean> o) {
                        if (o.getError() == 200) {
                            commentPopupWindow.hideKeyboard();
                            commentPopupWindow.dismiss();
                            // On success the input popup closes and comment page 1 is requested,
                            // so the new comment shows up in a replaced list.
                            commentPage = 1;
                            getFlashCommentList();
                            toast("评价成功");
                        } else {
                            toast(o.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a reply in the open thread; the parent_id and reply_* values come from the fields set
     * by the last reply tap or by showComment.
     */
    private void replyFlash(String content) {
        Map<String, String> param = new HashMap<>(10);
        param.put("user_id", "" + userId);
        param.put("role_type", "" + roleType);
        param.put("comment", content);
        param.put("press_id", "" + pressId);
        param.put("flash_id", "" + flashId);
        param.put("type", "2");
        param.put("uuid", "" + linkUuid);
        // parent_id is always the top-level comment, while reply_id and reply_user_id can point to
        // a reply inside the thread.
        param.put("parent_id", "" + childParentId);
        param.put("reply_id", "" + replyId);
        param.put("reply_user_id", "" + commentUserId);
        param.put("reply_role_type", "" + commentRoleType);
        RetrofitClient.getInStance().getService()
                .submitComment(param)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FinishTaskBean> o) {
                        if (o.getError() == 200) {
                            commentPopupWindow.hideKeyboard();
                            commentPopupWindow.dismiss();
                            // After a successful reply the thread reloads from page 1, which also
                            // updates the reply count on the comment row.
                            replyPage = 1;
                            getFlashChildCommentList();
                            toast("回复成功");
                        } else {
                            toast(o.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of replies under childParentId and, from parent_info, refreshes the thread
     * header and the matching row of the comment list so both show the same count and like state.
     */
    private void getFlashChildCommentList() {
        RetrofitClient.getInStance().getService()
                .getFlashChildCommentList(userId, roleType, "" + childParentId, "", "", "", replyPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashReplyBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FlashReplyBean> obj) {
                        if (obj.getError() == 200) {
                            FlashReplyBean data = obj.getData();
                            FlashReplyBean.ParentInfoBean parentInfo = data.getParent_info();
                            parentInfoBean = parentInfo;
                            // all_total drives both the popup title and the reply label on the
                            // comment row.
                            final int all_total = parentInfo.getAll_total();
                            replySumText.setText(all_total + "条回复");
                            // commentClickPosition is the row of the opened comment; its reply
                            // label, like count and like icon are updated in place without
                            // reloading the comment list.
                            View clickView1 = commentLayoutManager.findViewByPosition(commentClickPosition);
                            TextView replyText = clickView1.findViewById(R.id.detail_comment_reply);
                            TextView commentLikeNum = clickView1.findViewById(R.id.detail_comment_like_num);
                            ImageView commentLikeStatus = clickView1.findViewById(R.id.detail_comment_like_status);

                            // For example, all_total 3 shows "3回复" on a rounded gray background,
                            // while 0 shows plain "回复", and background resource 0 removes the
                            // background.
                            if (all_total > 0) {
                                replyText.setText(all_total + "回复");
                                replyText.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp);
                            } else {
                                replyText.setText("回复");
                                replyText.setBackgroundResource(0);
                            }

                            // The header delete button shows only when the top comment's user_id
                            // equals the current userId.
                            if (parentInfoBean.getUser_id() == userId) {
                                replyHeadCommentDel.setVisibility(View.VISIBLE);
                            } else {
                                replyHeadCommentDel.setVisibility(View.GONE);
                            }

                            GlideUtil.INSTANCE.loadUserHeadImg(parentInfoBean.getImg(), replyHeadUserImg);
                            replyHeadUserName.setText(parentInfoBean.getUser_name());
                            // Multiplied by 1000 with a long literal, so the product is computed
                            // in long and cannot overflow int before formatting.
                            replyHeadPublishTime.setText(DateUtils.getNewChatTime(parentInfoBean.getAdd_time() * 1000L));
                            replyHeadCommentContent.setText(parentInfoBean.getComment());
                            // A count of zero shows the word "赞" instead of "0", on both the
                            // header and the comment row.
                            if (parentInfoBean.getComment_like_sum() == 0) {
                                commentLikeNum.setText("赞");
                                replyHeadCommentLikeSum.setText("赞");
                            } else {
                                commentLikeNum.setText(parentInfoBean.getComment_like_sum() + "");
                                replyHeadCommentLikeSum.setText(parentInfoBean.getComment_like_sum() + "");
                            }
                            // Any status other than 1 shows the unliked icon on both views.
                            if (parentInfoBean.getStatus() == 1) {
                                //已赞
                                commentLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                            } else {
                                //未赞
                                commentLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                            }

                            List<FlashReplyBean.ChildListBean> child_list = data.getChild_list();
                            // Same paging as the comment list: page 1 replaces the replies and
                            // later pages append.
                            if (replyPage == 1) {
                                detailReplyAdapter.setNewInstance(child_list);
                            } else {
                                detailReplyAdapter.addData(child_list);
                            }

                            if (replyIsLoadMore) {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    replyRefreshLayout.finishLoadMore();
                                    replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    replyRefreshLayout.finishLoadMore();
                                    replyRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    replyRefreshLayout.finishRefresh();
                                    replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    replyRefreshLayout.finishRefresh();
                                    replyRefreshLayout.setEnableLoadMore(true);
                                }
                            }


                        } else {
                            toast(obj.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same rollback as the comment list, so a failed load-more retries the
                        // same reply page.
                        if (replyPage > 1) {
                            replyPage--;
                        }
                        replyRefreshLayout.finishRefresh();
                        replyRefreshLayout.finishLoadMore();
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Sends a like for one comment or reply id, then reloads whichever list likeType names; a
     * failed request is not shown to the user.
     */
    private void commentLike(int id, int like_type) {
        // The type is kept in a field rather than captured, so onNext reads whatever value the
        // latest commentLike call stored.
        likeType = like_type;
        RetrofitClient.getInStance().getService()
                .likeComment(userId, roleType, "" + id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean obj) {
                        if (obj.getError() == 200) {
                            // A comment like reloads the comment list; both reply and header likes
                            // reload the thread, because the header and the comment row are
                            // redrawn from the thread response.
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
                            toast(obj.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one comment or reply by id, sending a fixed last argument, and then reloads
     * according to delType; a failed request is not shown to the user.
     */
    private void delComment(int id, int del_type) {
        delType = del_type;
        RetrofitClient.getInStance().getService()
                .deleteComment(userId, roleType, "" + id, "2")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean obj) {
                        if (obj.getError() == 200) {
                            toast("删除成功");
                            // A deleted top-level comment reloads the comment list, and a deleted
                            // reply reloads the open thread from page 1.
                            if (delType == DEL_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList();
                            } else if (delType == DEL_TYPE_REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (delType == DEL_TYPE_REPLY_HEAD) {
                                // The header's comment is gone, so the thread popup is closed and
                                // the comment list reloads to drop that row.
                                popupWindow.dismiss();
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList();
                            }
                        } else {
                            toast(obj.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the window alpha back to 1 after the thread popup closes; setAttributes is needed
     * because changes to the attributes object apply only when written back to the window.
     */
    private void recoveryAlpha() {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(lp);
    }

    /**
     * Dims the whole activity window to 0.6 alpha while the thread popup is open; recoveryAlpha
     * undoes it from the popup's onDismiss.
     */
    private void addAlpha() {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(lp);
    }
}
