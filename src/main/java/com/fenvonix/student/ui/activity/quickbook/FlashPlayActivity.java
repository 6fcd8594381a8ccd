/*
 * Plays one short video, chosen by an id passed in the launch intent, and handles its like count,
 * sharing and a two-level comment thread shown in sliding panels. mOnCreate wires views, player,
 * panels and click handlers first, then loadData fetches the video details into flashInfoBean, and
 * the share, like, comment and reply requests read ids from that bean. A bottom panel lists
 * top-level comments, and a right panel lists the replies to one comment, with that parent comment
 * in a header view. Tapping a row sets the shared fields for reply target and thread (parentId,
 * replyId, childParentId, the author fields), and a later reply submission or reply-list fetch
 * reads them. Every request goes through the same Retrofit service, is delivered on the main
 * thread, is bound to the activity lifecycle and treats an error code of 200 as success. After a
 * successful comment, reply, comment like or delete, the affected list is fetched again from page
 * one instead of being patched locally.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.QuickBookCommentAdapter;
import com.fenvonix.student.adapter.quickbook.QuickBookReplyAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashInfoBean;
import com.fenvonix.student.bean.quickbook.FlashLikeBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.teacher.config.Settings;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityFlashPlayBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.ShareDialogFragment;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.teacher.widget.popupwindow.CommentPopupWindow;
import com.fenvonix.student.widget.render.TikTokRenderViewFactory;
import com.dueeeke.videocontroller.TikTokController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description : 快闪页面-详情页
 */
public class FlashPlayActivity extends BaseBindingActivity<ActivityFlashPlayBinding> implements View.OnClickListener {
    /**
     * Intent extra key for the video id: startAct writes it and mOnCreate reads it back with an
     * empty-string default.
     */
    public static final String FLASH_ID = "flashId";
    private final int type;
    /**
     * Looked up inside binding.flashView by initView. loadData sets the like icon and both counts,
     * and flashAddLike updates only the like icon and like count.
     */
    private ImageView likeImg;
    private TextView likeTv;
    private TextView commentTv;
    /**
     * Set by delComment before its request so that the success handler knows which list to reload.
     * Holds one of the DEL_TYPE_ values below.
     */
    private int delType;//1：一级评论；2：二级评论；3：头部评论

    /**
     * Author of the comment or reply being answered. These fields are set when a reply button is
     * tapped. replyFlash sends them as reply_user_id and reply_role_type, and the name goes into
     * the reply hint.
     */
    private int commentRoleType;
    private int commentUserId;
    private String commentUserName;
    /*---------- 评论相关 ----------*/
    private static final int DEL_TYPE_COMMENT = 1; //删除一级评论
    private static final int DEL_TYPE_REPLY = 2;   //删除二级评论
    private static final int DEL_TYPE_REPLY_HEAD = 3;   //删除头部评论

    /**
     * Passed to commentLike and stored in likeType. Types 2 and 3 both end in a reload of the
     * reply list.
     */
    private static final int LIKE_TYPE_COMMENT = 1; //点赞一级评论
    private static final int LIKE_TYPE__REPLY = 2;  //点赞二级评论
    private static final int LIKE_TYPE__REPLY_HEAD = 3;  //点赞头部评论

    /**
     * Stored by commentLike and read in its success handler to choose which list to reload. Only
     * the type of the most recent call is kept.
     */
    private int likeType;//1：点赞一级评论；2：点赞二级评论；3：头部评论
    /**
     * Adapter position of the comment whose replies are open. getFlashChildCommentList uses it to
     * find that row on screen and copy the parent's counts onto it.
     */
    private int commentClickPosition;//点击评论图标的位置
    /**
     * Sent as parent_id by replyFlash. Replying from the comment list sets it to that comment's
     * id, and replying to a reply sets it to that reply's parent_id.
     */
    private int parentId;
    /**
     * Sent as reply_id. It is either the tapped top-level comment's id or the tapped reply's id.
     */
    private int replyId;//回复评论的id
    /**
     * Id of the top-level comment whose replies are listed. Only the comment list sets it, so
     * tapping a reply never changes which thread getFlashChildCommentList fetches.
     */
    private int childParentId;
    /**
     * One-based page for getFlashCommentList. A response for page 1 replaces the adapter data, and
     * any higher page is appended.
     */
    private int commentPage = 1;//评论页数
    /**
     * Tells the comment-list response whether to finish the load-more or the refresh indicator,
     * and lets onError undo a page increment.
     */
    private boolean commentIsLoadMore = false;
    /**
     * Paging state for the reply list, used the same way as commentPage and commentIsLoadMore.
     */
    private int replyPage = 1;//回复页数
    private boolean replyIsLoadMore = false;
    /*---------- 评论相关 end ----------*/

    private TikTokController mController;
    /**
     * Created in initVideoView but attached to flashView only after loadData succeeds. onDestroy
     * releases it.
     */
    private VideoView mVideoView;

    /**
     * Empty until mOnCreate reads the intent extra. Only the detail request uses it, and later
     * requests take the id from flashInfoBean.
     */
    private String flashId = ""; //快闪id
    /**
     * One text input shared by top-level comments and replies. The type set just before it is
     * shown (0 or 1) decides whether submitted text goes to commentFlash or replyFlash.
     */
    private CommentPopupWindow commentPopupWindow;
    private QuickBookCommentAdapter commentAdapter; // 评论列表
    private QuickBookReplyAdapter replyAdapter;// 回复列表
    /**
     * Kept as a field so that getFlashChildCommentList can look up the on-screen row at
     * commentClickPosition.
     */
    private LinearLayoutManager commentLayoutManager;

    /**
     * Parent comment from the latest reply-list response, null before the first one. The header's
     * delete and like buttons act on its id.
     */
    private FlashReplyBean.ParentInfoBean parentInfo;
    /**
     * Details of the current video. Its id, link uuid, press id and ISBN feed every request made
     * after loadData.
     */
    private FlashInfoBean flashInfoBean;

    public FlashPlayActivity() {
        type = 0;
    }

    /**
     * Builds an explicit intent that carries only the video id under FLASH_ID, and starts it from
     * the given context.
     */
    public static void startAct(Context context, String flashId) {
        Intent intent = new Intent(context, FlashPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FLASH_ID, flashId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The order matters. Views and the player must exist before the listeners and loadData,
     * because the detail response writes into the views found by initView and attaches mVideoView
     * and mController.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        flashId = getStringExtras(FLASH_ID, "");
        initView();
        initVideoView();
        initCommentView();
        initClick();
        loadData();
    }

    /**
     * The share, like and comment controls belong to the layout inside binding.flashView and are
     * found by id there. All three route their clicks to onClick.
     */
    private void initView() {
        LinearLayout shareLayout = binding.flashView.findViewById(R.id.share_layout);
        LinearLayout likeLayout = binding.flashView.findViewById(R.id.like_layout);
        likeImg = binding.flashView.findViewById(R.id.is_like_img);
        likeTv = binding.flashView.findViewById(R.id.item_like_text);
        LinearLayout commentLayout = binding.flashView.findViewById(R.id.comment_layout);
        commentTv = binding.flashView.findViewById(R.id.item_comment_text);

        shareLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    /**
     * Sets up a looping player with the ExoPlayer backend and a TikTokController. It has no URL
     * yet; loadData supplies one when the details arrive.
     */
    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    /*=================================================评论相关控制========================================================*/
    ImageView replyHeadUserImg;
    View replyHeadView;
    TextView replyHeadUserName;
    TextView replyHeadPublishTime;
    TextView replyHeadCommentLikeSum;
    TextView replyHeadCommentContent;
    TextView replyHeadCommentDel;
    LinearLayout replyHeadCommentLike;
    ImageView replyHeadLikeStatus;

    private void initCommentView() {
        // With edge and manual sliding off, the panels move only through the open and close calls
        // in this class: the comment button, a comment's reply button and the close icons.
        binding.dragLayout.setEdgeSlide(false); //禁止手动拖动评论控件
        binding.dragLayout.setSlideable(false); // 禁止手动拖动评论控件
        /*评论弹窗*/
        commentPopupWindow = new CommentPopupWindow(this);
        // The second lambda argument is the type set by whoever showed the popup: 0 posts a
        // top-level comment and 1 posts a reply. Any other value sends nothing. Empty text is
        // rejected before either path runs, and the popup stays open so the user can keep typing.
        commentPopupWindow.setItemClickListener((content, type) -> {
            if (content.isEmpty()) {
                toast("请输入搜索内容");
                return;
            }
            switch (type) {
                case 0: //评价快闪
                    commentFlash(content);
                    commentPopupWindow.dismiss();
                    break;
                case 1: //回复评论
                    replyFlash(content);
                    commentPopupWindow.dismiss();
                    break;
            }
        });

        // Pull-to-refresh header and load-more footer for the bottom comment panel.
        // initCommentListener attaches their listeners.
        binding.bottomLayout.commentRefreshLayout.setRefreshHeader(new ClassicsHeader(context)); //刷新
        binding.bottomLayout.commentRefreshLayout.setRefreshFooter(new ClassicsFooter(context)); //加载更多
        commentLayoutManager = new LinearLayoutManager(this);
        binding.bottomLayout.commentRecycler.setLayoutManager(commentLayoutManager);
        commentAdapter = new QuickBookCommentAdapter();
        binding.bottomLayout.commentRecycler.setAdapter(commentAdapter);
        initCommentListener(); //评论事件

        binding.rightLayout.replyRefreshLayout.setRefreshHeader(new ClassicsHeader(context)); //刷新控件
        binding.rightLayout.replyRefreshLayout.setRefreshFooter(new ClassicsFooter(context)); //footer
        //设置recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rightLayout.replyRecycler.setLayoutManager(linearLayoutManager);
        replyAdapter = new QuickBookReplyAdapter();

        // Inflated once with no parent. Its child views are cached in the fields above and
        // refilled from each reply-list response, so it is never inflated again.
        replyHeadView = getLayoutInflater().inflate(R.layout.view_reply_head, null);
        replyHeadUserImg = replyHeadView.findViewById(R.id.reply_head_user_head);
        replyHeadUserName = replyHeadView.findViewById(R.id.reply_head_user_name);
        replyHeadPublishTime = replyHeadView.findViewById(R.id.reply_head_publish_time);
        replyHeadCommentLikeSum = replyHeadView.findViewById(R.id.reply_head_like_num);
        replyHeadLikeStatus = replyHeadView.findViewById(R.id.reply_head_like_status);
        replyHeadCommentContent = replyHeadView.findViewById(R.id.reply_head_content);
        replyHeadCommentDel = replyHeadView.findViewById(R.id.reply_head_del_btn);
        replyHeadCommentLike = replyHeadView.findViewById(R.id.reply_head_like_btn);

        // The adapter subtracts the header from child click positions, so the child click listener
        // receives data indices.
        replyAdapter.addHeaderView(replyHeadView);
        binding.rightLayout.replyRecycler.setAdapter(replyAdapter);
        initReplyListener(); //回复事件
    }

    /**
     * Refresh resets to page 1. Load-more increments the page before the request, and
     * getFlashCommentList's onError decrements it again on failure. Both read flashInfoBean, which
     * the comment panel can only reach after onClick has checked it.
     */
    private void initCommentListener() {
        binding.bottomLayout.commentRefreshLayout.setOnRefreshListener(refreshLayout -> {
            commentPage = 1;
            commentIsLoadMore = false;
            getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
        });
        binding.bottomLayout.commentRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            commentPage++;
            commentIsLoadMore = true;
            getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
        });

        //设置监听
        commentAdapter.addChildClickViewIds(R.id.comment_reply, R.id.comment_add_like, R.id.comment_del_btn);
        // Handles the reply, like and delete buttons inside each top-level comment row.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.comment_reply) {//回复
                // The tapped comment becomes both the thread to list (childParentId) and the reply
                // target (parentId, replyId and the author fields). A reply typed in the right
                // panel therefore answers this comment directly.
                commentClickPosition = position;
                FlashCommentBean.DataBean item = commentAdapter.getItem(position);
                replyId = item.getId();
                parentId = item.getId();
                childParentId = item.getId();
                commentRoleType = item.getRole_type();
                commentUserName = item.getUser_name();
                commentUserId = item.getUser_id();

                // Slides in the right-hand reply panel. closeRightDragMenu closes the same panel
                // with the same value 2.
                binding.dragLayout.open(2);
                // Starts the thread at its first page, so the response replaces whatever replies
                // the previous thread showed.
                replyPage = 1;
                getFlashChildCommentList();
            } else if (view.getId() == R.id.comment_add_like) { //点赞一级评论
                // On success commentLike reloads the whole comment list from page 1, which brings
                // in the new like count.
                commentLike(commentAdapter.getItem(position).getId(), LIKE_TYPE_COMMENT);
            } else if (view.getId() == R.id.comment_del_btn) {
                // The row's item is captured before the dialog opens, so confirming deletes the
                // comment that was tapped even if the list reloads while the dialog is showing.
                FlashCommentBean.DataBean item = commentAdapter.getItem(position);
                // Confirmation dialog: the left button only dismisses, and the right button
                // dismisses and deletes.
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
                                delComment(item.getId(), DEL_TYPE_COMMENT);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The header's delete and like buttons act on parentInfo, the comment whose thread is open.
     * Deleting it goes through delComment's type 3, which closes this panel.
     */
    private void initReplyListener() {
        replyHeadCommentDel.setOnClickListener(view -> new MultipleChoiceDialog(context)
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
                        delComment(parentInfo.getId(), DEL_TYPE_REPLY_HEAD);
                    }
                }).show());

        // On success the reply list reloads. Its response also refreshes the header's like count
        // and icon and the matching comment-list row.
        replyHeadCommentLike.setOnClickListener(view -> commentLike(parentInfo.getId(), LIKE_TYPE__REPLY_HEAD));

        // Same paging scheme as the comment list, applied to the thread of childParentId.
        binding.rightLayout.replyRefreshLayout.setOnRefreshListener(refreshLayout -> {
            replyIsLoadMore = false;
            replyPage = 1;
            getFlashChildCommentList();
        });
        binding.rightLayout.replyRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            replyPage++;
            replyIsLoadMore = true;
            getFlashChildCommentList();
        });

        //设置监听
        replyAdapter.addChildClickViewIds(R.id.reply_reply, R.id.reply_add_like, R.id.reply_del_btn);
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.reply_reply) {//弹出键盘回复
                // The reply adapter carries a header view (the parent comment), and the adapter
                // already subtracts it, so position is the data index.
                FlashReplyBean.ChildListBean item = replyAdapter.getItem(position);
                // Answering a reply: replyId becomes that reply's id and parentId its parent_id.
                // childParentId is left alone, so the list stays on the same thread.
                replyId = item.getId();
                parentId = item.getParent_id();
                commentRoleType = item.getRole_type();
                commentUserName = item.getUser_name();
                commentUserId = item.getUser_id();

                // Type 1 routes the submitted text to replyFlash. The hint names the person being
                // answered.
                commentPopupWindow.setHint("回复" + item.getUser_name());
                commentPopupWindow.setType(1); //回复
                commentPopupWindow.showAtLocation(binding.flashView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The keyboard request is posted 100 ms later on the main looper instead of
                // running in this click handler.
                showKeyBoard();
            } else if (view.getId() == R.id.reply_add_like) {//点赞二级评论
                // As above, position is already the tapped row's entry in the child list.
                commentLike(replyAdapter.getItem(position).getId(), LIKE_TYPE__REPLY);
            } else if (view.getId() == R.id.reply_del_btn) {
                // As above, position already excludes the header, so the delete targets the
                // tapped reply.
                FlashReplyBean.ChildListBean item = replyAdapter.getItem(position);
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
                                // Type 2 makes delComment reload only the reply list, from page 1.
                                delComment(item.getId(), DEL_TYPE_REPLY);
                            }
                        })
                        .show();
            }
        });
    }

    /*=================================================评论相关END========================================================*/

    private void loadData() {
        // Requests the video details for the current user and role. A 200 stores the bean,
        // attaches and starts the player and fills in the like and comment counts. Any other code
        // shows the server's message, and a network failure shows a generic toast.
        RetrofitClient.getInStance().getService().geFlashInfo(userId, roleType, flashId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashInfoBean> model) {
                        if (model.getError() == 200) {
                            // flashInfoBean stays null until this succeeds. Share, comment and
                            // like check for that; the reply paths read it directly.
                            flashInfoBean = model.getData();
                            // The URL and the controller component are set first. The video view
                            // then goes in at child index 0, so it is drawn beneath the other
                            // children of flashView, and only then does playback start.
                            String url = flashInfoBean.getFlash_url();
                            mVideoView.setUrl(url);
                            mController.addControlComponent(binding.flashView, true);
                            binding.flashView.addView(mVideoView, 0);
                            mVideoView.start();

                            // An is_like of 1 shows the liked icon, and any other value shows the
                            // unliked one.
                            if (flashInfoBean.getIs_like() == 1) {
                                likeImg.setImageResource(R.mipmap.ic_flash_like);
                            } else {
                                likeImg.setImageResource(R.mipmap.ic_flash_unlike);
                            }
                            // MessageFormat formats the number with locale grouping, so a count of
                            // 1234 shows as "1,234".
                            likeTv.setText(MessageFormat.format("{0}", flashInfoBean.getLike_sum()));
                            commentTv.setText(MessageFormat.format("{0}", flashInfoBean.getComment_sum()));
                        } else {
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * mVideoView is always created in mOnCreate, so it can be released here without a null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

    /**
     * Share and like do nothing until the details have loaded. The comment button shows the mask,
     * slides up the bottom panel and loads the first comment page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_layout) {
            if (flashInfoBean != null) {
                showShareDialog();
            }
        } else if (id == R.id.like_layout) {
            if (flashInfoBean != null) {
                flashAddLike();
            }
        } else if (id == R.id.comment_layout) {
            if (flashInfoBean == null) {
                return;
            }
            showMaskView();
            binding.dragLayout.open(3);
            commentPage = 1;
            getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
        }
    }

    /**
     * 展示分享弹窗
     */
    private void showShareDialog() {
        // Appends query pairs to the configured share page URL, taken from the loaded video's
        // fields, followed by four fixed values: current_page 1, current_item 0, fromPageType 1
        // and shareType 1.
        String shareUrl = Settings.INSTANCE.getSharePageUrl()
                + "flashUrl=" + flashInfoBean.getFlash_url()
                + "&isbn=" + flashInfoBean.getISBN()
                + "&flash_id=" + flashInfoBean.getId()
                + "&link_type=" + flashInfoBean.getLink_type()
                + "&link_uuid=" + flashInfoBean.getLink_uuid()
                + "&current_page=" + 1
                + "&current_item=" + 0
                + "&fromPageType=" + 1
                + "&shareType=" + 1;
        // The video title fills both of the first two arguments, and the cover image is the last.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(flashInfoBean.getFlash_title(), flashInfoBean.getFlash_title(), shareUrl, flashInfoBean.getCover());
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * 快闪播放页面_点赞
     */
    private void flashAddLike() {
        // Sends the like request and trusts the returned is_like for the new state. The count is
        // adjusted by one locally instead of being fetched again: with like_sum 5, a reply of 1
        // shows 6 and any other value shows 4. Failures and non-200 codes leave the screen as it
        // was.
        RetrofitClient.getInStance().getService().flashLike(userId, roleType, flashInfoBean.getISBN(), flashInfoBean.getId() + "", flashInfoBean.getPress_id() + "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashLikeBean> model) {
                        if (model.getError() == 200) {
                            FlashLikeBean data = model.getData();
                            int isLike = data.getIs_like();
                            int likeSum = flashInfoBean.getLike_sum();
                            if (isLike == 1) {
                                likeSum++;
                                flashInfoBean.setLike_sum(likeSum);
                                likeTv.setText(MessageFormat.format("{0}", flashInfoBean.getLike_sum()));
                                likeImg.setImageResource(R.mipmap.ic_flash_like);

                            } else {
                                likeSum--;
                                flashInfoBean.setLike_sum(likeSum);
                                likeTv.setText(MessageFormat.format("{0}", flashInfoBean.getLike_sum()));
                                likeImg.setImageResource(R.mipmap.ic_flash_unlike);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取快闪评论列表
     *
     * @param flashId  快闪id
     * @param linkUuid 快闪Uuid
     */
    private void getFlashCommentList(String flashId, String linkUuid) {
        // Fetches one page of top-level comments. The fixed "0" matches the type sent by
        // commentFlash and replyFlash, and the page comes from commentPage.
        RetrofitClient.getInStance().getService()
                .getFlashCommentList(userId, roleType, "0", flashId, linkUuid, commentPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashCommentBean> model) {
                        if (model.getError() == 200) {
                            FlashCommentBean data = model.getData();
                            List<FlashCommentBean.DataBean> list = data.getData();
                            // Page 1 replaces the adapter contents, and any later page is appended
                            // after what is already shown.
                            if (commentPage == 1) {
                                commentAdapter.setNewInstance(list);
                            } else {
                                commentAdapter.addData(list);
                            }

                            // The flag picks which indicator to stop. Load-more stays enabled only
                            // while current_page differs from last_page: for example, page 3 of 3
                            // turns it off and page 2 of 3 keeps it on.
                            if (commentIsLoadMore) {
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.bottomLayout.commentRefreshLayout.finishRefresh();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.bottomLayout.commentRefreshLayout.finishRefresh();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page again: a failed move from page 2 to 3 leaves
                        // commentPage at 2. Both indicators are finished as failed because either
                        // one may be running.
                        if (commentIsLoadMore && commentPage > 1) {
                            commentPage--;
                        }
                        binding.bottomLayout.commentRefreshLayout.finishRefresh(false);
                        binding.bottomLayout.commentRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论快闪
     *
     * @param content 评论内容
     */
    private void commentFlash(String content) {
        // Seven fields, matching the initial capacity. A 200 reloads the comment list from page 1
        // so the new comment appears, and any other code shows the server's message.
        Map<String, String> map = new HashMap<>(7);
        map.put("user_id", userId + "");
        map.put("role_type", roleType + "");
        map.put("comment", content);
        map.put("press_id", flashInfoBean.getPress_id() + "");
        map.put("flash_id", flashInfoBean.getId() + "");
        map.put("type", "0");
        map.put("uuid", flashInfoBean.getLink_uuid() + "");
        RetrofitClient.getInStance().getService().submitComment(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> model) {
                        if (model.getError() == 200) {
                            toast("评价成功");
                            commentPage = 1;
                            getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
                        } else {
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 回复评论
     *
     * @param content 回复内容
     */
    private void replyFlash(String content) {
        // Sends the same fields as commentFlash plus the four reply-target fields set by the last
        // tapped reply button. A 200 reloads the current thread from page 1.
        Map<String, String> map = new HashMap<>(11);
        map.put("user_id", userId + "");
        map.put("role_type", roleType + "");
        map.put("comment", content);
        map.put("press_id", flashInfoBean.getPress_id() + "");
        map.put("flash_id", flashInfoBean.getId() + "");
        map.put("type", "0");
        map.put("uuid", flashInfoBean.getLink_uuid() + "");
        map.put("parent_id", parentId + "");
        map.put("reply_id", replyId + "");
        map.put("reply_user_id", commentUserId + "");
        map.put("reply_role_type", commentRoleType + "");
        RetrofitClient.getInStance().getService().submitComment(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> model) {
                        if (model.getError() == 200) {
                            toast("回复成功");
                            replyPage = 1;
                            getFlashChildCommentList();
                        } else {
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点赞评论
     *
     * @param commentId 评论id
     */
    private void commentLike(int commentId, int type) {
        // The request carries only the comment id, and the response has no like state. The screen
        // therefore learns the new count by reloading the list chosen by likeType.
        likeType = type;
        RetrofitClient.getInStance().getService().likeComment(userId, roleType, commentId + "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean model) {
                        if (model.getError() == 200) {
                            if (likeType == LIKE_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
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
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 获取二级评论列表
     */
    private void getFlashChildCommentList() {
        // Fetches one page of replies for childParentId. A 200 updates the reply-count title, the
        // header comment, the matching comment-list row and the reply list.
        RetrofitClient.getInStance().getService()
                .getFlashChildCommentList(userId, roleType, childParentId + "", "0", flashInfoBean.getId() + "", flashInfoBean.getLink_uuid(), replyPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashReplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashReplyBean> model) {
                        if (model.getError() == 200) {
                            FlashReplyBean data = model.getData();
                            parentInfo = data.getParent_info();
                            // all_total feeds both the panel title and the comment row. A total of
                            // 3 gives "3条回复" in the title and "3回复" on a gray rounded background
                            // in the row, while 0 leaves the row with plain "回复" and no
                            // background.
                            int allTotal = parentInfo.getAll_total();
                            binding.rightLayout.replySum.setText(String.format(Locale.CHINA, "%d条回复", allTotal));
                            // Mirrors the parent's reply count, like count and like state onto the
                            // comment-list row that opened this thread. commentClickPosition
                            // locates that row, so both views show the same numbers after a like,
                            // reply or delete while that row is laid out.
                            View itemView = commentLayoutManager.findViewByPosition(commentClickPosition);
                            TextView commentReplyTv = itemView == null ? null : itemView.findViewById(R.id.comment_reply);
                            TextView commentLikeNumTv = itemView == null ? null : itemView.findViewById(R.id.comment_like_num);
                            ImageView commentLikeStatusImg = itemView == null ? null : itemView.findViewById(R.id.comment_like_status);
                            //回复一级评论数
                            if (commentReplyTv != null && allTotal > 0) {
                                commentReplyTv.setText(String.format(Locale.CHINA, "%d回复", allTotal));
                                commentReplyTv.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp);
                            } else if (commentReplyTv != null) {
                                commentReplyTv.setText("回复");
                                // A resource id of 0 removes the background that a non-zero total
                                // may have set earlier.
                                commentReplyTv.setBackgroundResource(0);
                            }

                            //回复头部图标
                            if (parentInfo.getUser_id() == userId) {
                                replyHeadCommentDel.setVisibility(View.VISIBLE);
                            } else {
                                replyHeadCommentDel.setVisibility(View.GONE);
                            }
                            GlideUtil.INSTANCE.loadUserHeadImg(parentInfo.getImg(), replyHeadUserImg);
                            replyHeadUserName.setText(parentInfo.getUser_name());
                            // add_time is multiplied by 1000 as a long. In int arithmetic, any
                            // value above 2,147,483 would overflow when multiplied by 1000.
                            replyHeadPublishTime.setText(DateUtils.getNewChatTime(parentInfo.getAdd_time() * 1000L));
                            replyHeadCommentContent.setText(parentInfo.getComment());
                            // A like count of zero shows the word "赞" instead of 0, in both the
                            // header and the comment row.
                            if (parentInfo.getComment_like_sum() == 0) {
                                if (commentLikeNumTv != null) commentLikeNumTv.setText("赞");
                                replyHeadCommentLikeSum.setText("赞");
                            } else {
                                if (commentLikeNumTv != null) commentLikeNumTv.setText(String.valueOf(parentInfo.getComment_like_sum()));
                                replyHeadCommentLikeSum.setText(String.valueOf(parentInfo.getComment_like_sum()));
                            }
                            // A status of 1 selects one icon and any other value the other. The
                            // choice is applied to the header and, when it is on screen, to the
                            // comment row.
                            if (parentInfo.getStatus() == 1) {
                                if (commentLikeStatusImg != null) commentLikeStatusImg.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                            } else {
                                if (commentLikeStatusImg != null) commentLikeStatusImg.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                            }

                            // Same paging rule as the comment list: page 1 replaces the replies
                            // and later pages are appended, then the reply panel's indicators are
                            // settled by comparing current_page with last_page.
                            List<FlashReplyBean.ChildListBean> list = data.getChild_list();
                            if (replyPage == 1) {
                                replyAdapter.setNewInstance(list);
                            } else {
                                replyAdapter.addData(list);
                            }
                            if (replyIsLoadMore) {
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.rightLayout.replyRefreshLayout.finishLoadMore();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.rightLayout.replyRefreshLayout.finishLoadMore();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.rightLayout.replyRefreshLayout.finishRefresh();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.rightLayout.replyRefreshLayout.finishRefresh();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除评论
     */
    private void delComment(int id, int deleteType) {
        // Sends the delete request with a fixed "2" argument. On success, delType picks the
        // follow-up: 1 reloads the comments, 2 reloads the replies, and 3 closes the reply panel
        // and reloads the comments, because the thread's parent comment is gone.
        delType = deleteType;
        RetrofitClient.getInStance().getService().deleteComment(userId, roleType, id + "", "2")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean model) {
                        if (model.getError() == 200) {
                            toast("删除成功");
                            if (delType == DEL_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
                            } else if (delType == DEL_TYPE_REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (delType == DEL_TYPE_REPLY_HEAD) {
                                closeRightDragMenu();
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(flashInfoBean.getId() + "", flashInfoBean.getLink_uuid());
                            }
                        } else {
                            toast(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*===============================================拖动评论===================================================*/
    private void closeRightDragMenu() {
        // Called by the right panel's close icon and after the header comment is deleted. It
        // leaves the bottom comment panel and the mask as they were.
        binding.dragLayout.close(2);
        binding.dragLayout.setMode(3);
    }

    /**
     * Also hides the mask that onClick showed when the comment panel opened.
     */
    private void closeBottomDragMenu() {
        hideMaskView();
        binding.dragLayout.close(3);
        binding.dragLayout.setMode(0);
    }

    /**
     * Uses a new main-looper Handler to call showKeyboard 100 ms later, after the popup has been
     * shown in the calling click handler.
     */
    private void showKeyBoard() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> commentPopupWindow.showKeyboard(), 100);
    }

    private void showMaskView() {
        binding.maskView.setVisibility(View.VISIBLE);
    }

    private void hideMaskView() {
        binding.maskView.setVisibility(View.GONE);
    }

    /**
     * The two input bars open the shared popup: the bottom one with type 0 for a new comment, and
     * the right one with type 1 for a reply to the last target picked from a reply button.
     */
    private void initClick() {
        binding.back.setOnClickListener(view -> finish());
        binding.bottomLayout.closeMenuBottomImg.setOnClickListener(view -> closeBottomDragMenu());
        binding.rightLayout.closeMenuRightImg.setOnClickListener(view -> closeRightDragMenu());

        binding.bottomLayout.bottomDragCommentLayout.setOnClickListener(view -> {
            commentPopupWindow.setHint("评论一下~");
            commentPopupWindow.setType(0); //评价快闪
            commentPopupWindow.showAtLocation(binding.flashView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });

        binding.rightLayout.rightDragCommentLayout.setOnClickListener(view -> {
            // commentUserName stays null until a reply button is tapped. Replacing it with ""
            // makes the hint read "回复" instead of "回复null", since string concatenation turns null
            // into "null".
            if (commentUserName == null) {
                commentUserName = "";
            }
            commentPopupWindow.setHint("回复" + commentUserName);
            commentPopupWindow.setType(1); //回复
            commentPopupWindow.showAtLocation(binding.flashView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
    }
    /*===============================================拖动评论END===================================================*/

    @Override
    protected String activityName() {
        return "快闪播放页面";
    }
}
