/*
 * Plays a vertical feed of short flash videos, one per page, with a bottom comment panel, a
 * right-side reply panel and a book-detail popup. Launch extras pick the loader: index-style pages
 * come from getIndexFlash and search pages from geSearchFlashList, and both append to the
 * TikTokAdapter. The next page is requested when onPageSelected reports the bottom, until the
 * server reports its last page. PagerLayoutManager callbacks drive playback: one VideoView moves
 * into the selected page, and releasing a page reports dwell time and a statistics event. Comment,
 * reply, like and delete actions share ids kept in fields, which tap handlers set before the
 * requests that read them; each successful comment, reply, delete or comment-like reloads the
 * affected list from page 1.
 */
package com.fenvonix.student.activity.quickbook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.courser.AddCourseSpaceActivity;
import com.fenvonix.student.activity.courseware.CourseWareDetailActivity;
import com.fenvonix.student.activity.login.LoginActivity;
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.activity.press.PressActivity;
import com.fenvonix.student.adapter.quickbook.QuickBookCommentAdapter;
import com.fenvonix.student.adapter.quickbook.QuickBookReplyAdapter;
import com.fenvonix.student.adapter.quickbook.TikTokAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.StatisticsQuickBook;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashLikeBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.student.bean.quickbook.FlashTopFiveBean;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.databinding.ActivityQuickBookBinding;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.mvvm.ui.common.ShareDialogFragment;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.PlayUtil;
import com.fenvonix.student.util.countdowntime.CountDownTimerService;
import com.fenvonix.student.widget.dialog.CheckCertificationStatusDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.popupwindow.CommentPopupWindow;
import com.fenvonix.student.widget.popupwindow.QuickBookDetailPopupWindow;
import com.fenvonix.student.widget.render.TikTokRenderViewFactory;
import com.fenvonix.student.widget.viewpager.OnPageListener;
import com.fenvonix.student.widget.viewpager.PagerLayoutManager;
import com.dueeeke.videocontroller.TikTokController;
import com.dueeeke.videocontroller.cache.PreloadManager;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Receives the pager's page callbacks and the adapter's tap callbacks. binding, context, userId,
 * roleType, toast, isLogin, getStringExtras, bindAutoDispose and sendCollectionData are not
 * declared here, so they come from the superclass chain.
 */
public class QuickBookActivity extends BaseBindingActivity<ActivityQuickBookBinding> implements OnPageListener, TikTokAdapter.OnItemClickListener {

    /**
     * 开始快闪的方式
     */
    private String startType;
    /**
     * Each key constant must equal the string literal used by the static starters below, because
     * loadFlashData reads the extras back through these constants.
     */
    private static final String START_TYPE = "start_type";
    //需要展示的快闪id
    private String storageFlashId;
    private static final String STORAGE_FLASH_ID = "storage_flash_id";
    //当前快闪页数
    private int curFlashPage;
    /**
     * Advanced in onPageSelected before each next-page request and stepped back by loadData's
     * error handler, so it holds the latest page asked for.
     */
    private static final String CUR_FLASH_PAGE = "cur_flash_page";
    //当前快闪在当前页的位置
    private String curItem = "0";
    /**
     * curItem above is the flash's index within the first requested page. With start type 1, later
     * pages send "0" in its place, while types 3 and 4 resend this value on every page.
     */
    private static final String CUR_INDEX = "cur_index";
    //快闪筛选类型
    private String sortType;
    private static final String SORT_TYPE = "sort_type";
    //快闪出版社筛选类型
    private String paramsPressId;
    private static final String PRESS_ID = "press_id";
    //快闪活动类型
    private String activityId;
    private static final String ACTIVITY_ID = "activity_id";

    //搜索进入使用快闪
    private String keyword;
    private static final String KEYWORD = "keyword";
    private String formType;
    private static final String FORM = "form";
    //专属搜索进入的筛选快闪所需参数
    private String flashType = "";
    private String bookLevel = "";
    private String bookAttr = "";
    private String bookType = "";
    private static final String FLASH_TYPE = "flash_type";
    private static final String BOOK_LEVEL = "book_level";
    private static final String BOOK_ATTR = "book_attr";
    private static final String BOOK_TYPE = "book_type";

    private TikTokAdapter tikTokAdapter;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Adapter position of the page that holds mVideoView. It defaults to 0, which lets
     * onInitComplete play position 0 once, and lets onPageSelected ignore reselection of the
     * playing page.
     */
    private int mCurPos;
    /**
     * Sent with every getIndexFlash request. loadFlashData sets it to "1" for start type 3 and to
     * "0" for type 1, and leaves this default for type 4.
     */
    private String isFromShare = "0";
    //点赞、分享时的快闪位置
    private int curVideoPosition;

    //是否已经请求到最后一页的数据
    private boolean isNoData = false;
    /**
     * Page the next getFlashCommentList call fetches: page 1 replaces the adapter's list and
     * higher pages append. commentIsLoadMore tells the response whether to finish the footer or
     * the header.
     */
    private int commentPage = 1;
    private boolean commentIsLoadMore = false;
    /**
     * Same pair for the reply panel, read by getFlashChildCommentList.
     */
    private int replyPage = 1;
    private boolean replyIsLoadMore = false;

    /**
     * Kept so page views can be looked up by adapter position for the marquee strip and for like
     * updates.
     */
    private PagerLayoutManager pagerLayoutManager;
    private QuickBookDetailPopupWindow quickBookDetailPopupWindow;
    private CommentPopupWindow commentPopupWindow;

    /**
     * Views of the selected page's comment strip, looked up again by getTopFiveComment on every
     * startPlay.
     */
    LinearLayout marqueeLayout;
    TextView marqueeView;

    private CountDownTimerService countDownTimerService;
    /**
     * Message 1 is posted by the countdown callback and shows the book-detail popup over the feed.
     * initBookDetailPopup builds the popup and the countdown together, so the popup exists
     * whenever this runs.
     */
    private final Handler countDownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                quickBookDetailPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    };

    /**
     * Kept as a field so getFlashChildCommentList can find the laid-out row of the tapped comment
     * and update its reply count and like state in place.
     */
    private LinearLayoutManager commentLayoutManager;
    private QuickBookCommentAdapter commentAdapter;
    //快闪回复item的位置
    private int commentClickPosition;
    private QuickBookReplyAdapter replyAdapter;
    /**
     * Comment shown as the reply panel's header, replaced on each successful reply-list response.
     * The header's delete and like handlers read its id, so they need one response to have arrived
     * first.
     */
    private FlashReplyBean.ParentInfoBean parentInfoBean;
    View replyHeadView;
    ImageView replyHeadUserImg, replyHeadLikeStatus;
    TextView replyHeadUserName, replyHeadPublishTime, replyHeadCommentLikeSum, replyHeadCommentContent, replyHeadCommentDel;
    LinearLayout replyHeadCommentLike;

    /**
     * Stored in delType and likeType so each asynchronous response knows which list to reload.
     */
    private static final int DEL_TYPE_COMMENT = 1;
    private static final int DEL_TYPE_REPLY = 2;
    private static final int DEL_TYPE_REPLY_HEAD = 3;
    private static final int LIKE_TYPE_COMMENT = 1;
    private static final int LIKE_TYPE__REPLY = 2;
    private static final int LIKE_TYPE__REPLY_HEAD = 3;
    //评论的目标id
    private int parentId;
    //回复评论或回复回复时的id (针对于回复回复时记录的是要回复的回复的id)
    private int replyId;
    //回复时父回复的id
    private int childParentId;
    //回复或评论时用户的身份
    private int commentRoleType;
    //回复或评论时的用户名
    private String commentUserName;
    private int commentUserId;
    //评论、回复快闪所需参数
    private int flash_id, press_id, type;
    private String link_uuid;
    private String isbn;

    //当前点击删除类型 1-评论 2-回复 3-回复头
    private int delType;
    //当期点击的喜欢 1-评论 2-回复 3-回复头
    private int likeType;

    /**
     * Puts every value into the bundle as a String under the keys loadFlashData reads.
     * cur_flash_page is parsed into an int there and falls back to 1.
     */
    public static void startActivityFromIndex(Context context, String start_type, String cur_flash_page, String cur_index, String currentShowFlashId, String sort_type, String params_press_id, String activity_id) {
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("start_type", start_type);
        //快闪当前为第几页
        bundle.putString("cur_flash_page", cur_flash_page);
        //当前快闪在当前页位置
        bundle.putString("cur_index", cur_index);
        //当前需要展示的快闪
        bundle.putString("storage_flash_id", currentShowFlashId);
        //筛选方式
        bundle.putString("sort_type", sort_type);
        bundle.putString("press_id", params_press_id);
        bundle.putString("activity_id", activity_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Carries the keyword and the search filters but no cur_index, because the search loader never
     * reads it.
     */
    public static void startActivityFromSearch(Context context, String start_type, String cur_flash_page, String flash_id, String form, String keyword, String params_press_id, String activity_id, String sort_type, String flash_type, String book_level, String book_type, String book_attr) {
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("start_type", start_type);
        //快闪当前为第几页
        bundle.putString("cur_flash_page", cur_flash_page);
        //当前需要展示的快闪
        bundle.putString("storage_flash_id", flash_id);

        bundle.putString("form", form);
        bundle.putString("keyword", keyword);
        bundle.putString("activity_id", activity_id);
        bundle.putString("press_id", params_press_id);
        bundle.putString("sort_type", sort_type);
        //快闪搜索专用参数
        bundle.putString("flash_type", flash_type);
        bundle.putString("book_level", book_level);
        bundle.putString("book_attr", book_attr);
        bundle.putString("book_type", book_type);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes no sort, press or activity values. If launched with start type "3", sortType becomes
     * "" while paramsPressId and activityId stay null when they go to getIndexFlash.
     */
    public static void startActivityFromShare(Context context, String start_type, String cur_flash_page, String cur_index, String storage_flash_id) {
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("start_type", start_type);
        //快闪当前为第几页
        bundle.putString("cur_flash_page", cur_flash_page);
        //当前快闪在当前页位置
        bundle.putString("cur_index", cur_index);
        //当前需要展示的快闪
        bundle.putString("storage_flash_id", storage_flash_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as the index starter except sort_type, which the type 1 and type 4 branches then
     * read as "".
     */
    public static void startActivityFromActivity(Context context, String start_type, String cur_flash_page, String cur_index, String storage_flash_id, String activity_id, String params_press_id) {
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("start_type", start_type);
        //快闪当前为第几页
        bundle.putString("cur_flash_page", cur_flash_page);
        //当前快闪在当前页位置
        bundle.putString("cur_index", cur_index);
        //当前需要展示的快闪
        bundle.putString("storage_flash_id", storage_flash_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("press_id", params_press_id);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the player, pager, panels, popup and click handlers before loadFlashData. The data
     * response and the pager callbacks it triggers use all of them, including
     * countDownTimerService.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initVideoView();
        initTiktokRecycler();
        initCommentView();
        initBookDetailPopup();
        initClick();
        loadFlashData();
    }

    /**
     * Each popup button dismisses the popup first. Detail and add require login and act on the
     * flash at mCurPos, the one playing.
     */
    private void initBookDetailPopup() {
        quickBookDetailPopupWindow = new QuickBookDetailPopupWindow(context, new QuickBookDetailPopupWindow.ItemClickListener() {
            @Override
            public void clickDetail(QuickBookDetailPopupWindow popupWindow) {
                popupWindow.dismiss();
                if (!isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(mCurPos);
                // The last argument is the 1-based position, so mCurPos 0 is sent as 1.
                BookDetailActivity.startActivityForFlash(QuickBookActivity.this, "" + dataBean.getLink_type(), dataBean.getLink_uuid(), "" + dataBean.getId(), "" + dataBean.getPress_id(), "2", 1, activityName(), mCurPos + 1);
            }

            @Override
            public void clickAdd(QuickBookDetailPopupWindow popupWindow) {
                popupWindow.dismiss();
                if (!isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(mCurPos);
                // Adding starts only when is_flash_user is 0; when it is 1 the tap just closes the
                // popup, matching the gray "added" button set in startPlay.
                if (dataBean.getIs_flash_user() == 0) {
                    AddCourseSpaceActivity.startActivity(context, "" + dataBean.getLink_type(), dataBean.getLink_uuid(), "" + dataBean.getId(), dataBean.getISBN(), "" + dataBean.getPress_id(), "" + dataBean.getIs_flash_user(), 1);
                }
            }

            @Override
            public void clickApply(QuickBookDetailPopupWindow popupWindow) {
                popupWindow.dismiss();
                applyStyleBook();
            }

            @Override
            public void clickClose(QuickBookDetailPopupWindow popupWindow) {
                popupWindow.dismiss();
            }
        });
        // The countdown callback only posts message 1 and countDownHandler does the showing.
        // startPlay starts it for link_type 1 flashes; page init, selection, release and onPause
        // stop it.
        countDownTimerService = new CountDownTimerService(tick -> countDownHandler.sendEmptyMessage(1), 5000L);
    }

    private void initCommentView() {
        // With edge and finger sliding disabled, the panels open and close only through open and
        // close calls in this class.
        binding.dragLayout.setEdgeSlide(false);
        binding.dragLayout.setSlideable(false);

        // Type 0 posts a top-level comment on the open flash, and type 1 posts a reply using the
        // ids stored by the last reply tap. Other types are ignored, and empty text leaves the
        // popup open.
        commentPopupWindow = new CommentPopupWindow(this, (text, type) -> {
            if (text.isEmpty()) {
                toast("请输入搜索内容");
                return;
            }
            switch (type) {
                case 0:
                    commentFlash(text);
                    commentPopupWindow.dismiss();
                    break;
                case 1:
                    replyFlash(text);
                    commentPopupWindow.dismiss();
                    break;
            }
        });

        //底部评论栏
        binding.bottomLayout.commentRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.bottomLayout.commentRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        commentLayoutManager = new LinearLayoutManager(context);
        binding.bottomLayout.commentRecycler.setLayoutManager(commentLayoutManager);
        commentAdapter = new QuickBookCommentAdapter(new ArrayList<>());
        binding.bottomLayout.commentRecycler.setAdapter(commentAdapter);
        initCommentListener();
        //右边回复栏
        binding.rightLayout.replyRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.rightLayout.replyRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(context);
        binding.rightLayout.replyRecycler.setLayoutManager(replyLayoutManager);
        replyAdapter = new QuickBookReplyAdapter(new ArrayList<>());
        // Inflated without a parent so it can be given to the adapter as a header. Its child views
        // are cached in fields and filled by getFlashChildCommentList.
        replyHeadView = getLayoutInflater().inflate(R.layout.view_reply_head, null);
        replyHeadUserImg = replyHeadView.findViewById(R.id.reply_head_user_head);
        replyHeadUserName = replyHeadView.findViewById(R.id.reply_head_user_name);
        replyHeadPublishTime = replyHeadView.findViewById(R.id.reply_head_publish_time);
        replyHeadCommentLikeSum = replyHeadView.findViewById(R.id.reply_head_like_num);
        replyHeadLikeStatus = replyHeadView.findViewById(R.id.reply_head_like_status);
        replyHeadCommentContent = replyHeadView.findViewById(R.id.reply_head_content);
        replyHeadCommentDel = replyHeadView.findViewById(R.id.reply_head_del_btn);
        replyHeadCommentLike = replyHeadView.findViewById(R.id.reply_head_like_btn);
        // The header takes adapter position 0. Click callbacks already exclude it, so the reply
        // listeners use the position as the data index.
        replyAdapter.addHeaderView(replyHeadView);
        binding.rightLayout.replyRecycler.setAdapter(replyAdapter);
        initReplyListener();
    }

    private void initCommentListener() {
        // Refresh resets to page 1 in refresh mode, and load-more advances the page first, so the
        // response knows whether to replace or append.
        binding.bottomLayout.commentRefreshLayout.setOnRefreshListener(refreshLayout -> {
            commentPage = 1;
            commentIsLoadMore = false;
            getFlashCommentList("" + type, "" + flash_id, link_uuid);
        });
        binding.bottomLayout.commentRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            commentPage++;
            commentIsLoadMore = true;
            getFlashCommentList("" + type, "" + flash_id, link_uuid);
        });
        commentAdapter.addChildClickViewIds(R.id.comment_reply, R.id.comment_add_like, R.id.comment_del_btn);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.comment_reply) {
                // All three ids are the tapped comment's id. A direct reply targets it as parent
                // and as reply, and childParentId fixes which thread the reply panel lists.
                commentClickPosition = position;
                FlashCommentBean.DataBean dataBean = commentAdapter.getItem(position);
                replyId = dataBean.getId();
                parentId = dataBean.getId();
                childParentId = dataBean.getId();
                commentRoleType = dataBean.getRole_type();
                commentUserName = dataBean.getUser_name();
                commentUserId = dataBean.getUser_id();

                // Mode 2 is the right reply panel. closeRightDragMenu later returns the layout to
                // mode 3, the comment panel.
                binding.dragLayout.open(2);
                replyPage = 1;
                getFlashChildCommentList();
            } else if (view.getId() == R.id.comment_add_like) {
                commentLike(commentAdapter.getItem(position).getId(), LIKE_TYPE_COMMENT);
            } else if (view.getId() == R.id.comment_del_btn) {
                FlashCommentBean.DataBean dataBean = commentAdapter.getItem(position);
                // The bean is captured before the dialog opens, so the confirmed delete uses the
                // id of the row that was tapped.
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
    }

    private void initReplyListener() {
        // Header delete and like act on parentInfoBean, the comment heading the panel; delete type
        // 3 also closes the panel on success.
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
                        delComment(parentInfoBean.getId(), DEL_TYPE_REPLY_HEAD);
                    }
                }).show());
        replyHeadCommentLike.setOnClickListener(v -> commentLike(parentInfoBean.getId(), LIKE_TYPE__REPLY_HEAD));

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

        replyAdapter.addChildClickViewIds(R.id.reply_reply, R.id.reply_add_like, R.id.reply_del_btn);
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.reply_reply) {
                // Child click positions already exclude the header view: position 0 is item 0 of
                // the reply data.
                FlashReplyBean.ChildListBean childListBean = replyAdapter.getItem(position);
                // childParentId is left alone, so after posting, the reply panel reloads the same
                // thread. parentId comes from the reply's own parent, and replyId names the reply
                // being answered.
                replyId = childListBean.getId();
                parentId = childListBean.getParent_id();
                commentRoleType = childListBean.getRole_type();
                commentUserName = childListBean.getUser_name();
                commentUserId = childListBean.getUser_id();

                commentPopupWindow.setHint("回复" + childListBean.getUser_name());
                commentPopupWindow.setType(1);
                commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showKeyBoard();
            } else if (view.getId() == R.id.reply_add_like) {
                // The header is already excluded here as well.
                commentLike(replyAdapter.getItem(position).getId(), LIKE_TYPE__REPLY);
            } else if (view.getId() == R.id.reply_del_btn) {
                // The header is already excluded here as well.
                FlashReplyBean.ChildListBean childListBean = replyAdapter.getItem(position);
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
                                delComment(childListBean.getId(), DEL_TYPE_REPLY);
                            }
                        }).show();
            }
        });
    }

    /**
     * Reads the launch extras and issues the first page request. start_type decides which fields
     * are filled and which loader runs, and an unrecognised value loads nothing.
     */
    private void loadFlashData() {
        startType = getStringExtras(START_TYPE, "");
        //需要展示的快闪id
        storageFlashId = getStringExtras(STORAGE_FLASH_ID, "");
        String curPage = getStringExtras(CUR_FLASH_PAGE, "1");
        // A missing or unparsable page falls back to 1; for example "abc" gives page 1.
        try {
            curFlashPage = Integer.parseInt(curPage);
        } catch (Exception e) {
            curFlashPage = 1;
            e.printStackTrace();
        }

        switch (startType) {
            // Type 3 forces isFromShare to "1" and reads no press or activity filters.
            case "3":
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                isFromShare = "1";
                loadData(curFlashPage, curItem, sortType, "1");
                break;
            case "1":
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");

                isFromShare = "0";
                loadData(curFlashPage, curItem, sortType, "0");
                break;
            // Type 4 reads the same values as type 1 but keeps isFromShare at its field default.
            case "4":
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");
                loadData(curFlashPage, curItem, sortType, isFromShare);
                break;
            case "2":
                //从搜索进入
                keyword = getStringExtras(KEYWORD, "");
                formType = getStringExtras(FORM, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");
                sortType = getStringExtras(SORT_TYPE, "");

                // Search-only filters, which loadSearchData sends with the keyword on every page.
                flashType = getStringExtras(FLASH_TYPE, "");
                bookLevel = getStringExtras(BOOK_LEVEL, "");
                bookAttr = getStringExtras(BOOK_ATTR, "");
                bookType = getStringExtras(BOOK_TYPE, "");

                loadSearchData(curFlashPage);
                break;
        }
    }

    /**
     * One VideoView serves the whole feed and startPlay moves it between pages. Looping replays
     * each flash until the page changes.
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    /**
     * The pager layout reports page init, selection and release to this activity, and the adapter
     * reports taps on book, press, comment, like and share.
     */
    private void initTiktokRecycler() {
        tikTokAdapter = new TikTokAdapter(this, new ArrayList<>());
        pagerLayoutManager = new PagerLayoutManager(this, RecyclerView.VERTICAL);
        binding.tiktokRecycler.setLayoutManager(pagerLayoutManager);
        binding.tiktokRecycler.setAdapter(tikTokAdapter);

        pagerLayoutManager.setOnViewPagerListener(this);
        tikTokAdapter.onItemClickListener(this);
    }

    /**
     * Playing only while mCurPos is still 0 keeps a repeat call from jumping back to the first
     * flash. The start time set here is what onPageRelease measures dwell time from.
     */
    @Override
    public void onInitComplete() {
        countDownTimerService.stopCountDown();
        if (mCurPos != 0) return;
        startPlay(0);
        tikTokAdapter.getItem(0).setStartTime(System.currentTimeMillis());
    }

    /**
     * Each released page reports its dwell time and one statistics record, both built from that
     * page's bean.
     */
    @Override
    public void onPageRelease(boolean isOrientationDown, int position) {
        countDownTimerService.stopCountDown();
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        long startTime = dataBean.getStartTime();
        // A flash that never started has startTime 0, which gives endTime 0 and stayTime 0, and
        // putUserBrowsingTrack skips that. Otherwise the difference is cast to int and divided by
        // 1000: 12,500 ms on screen gives 12.
        long endTime = startTime == 0 ? 0 : System.currentTimeMillis();
        int stayTime = (int) (endTime - startTime) / 1000;
        putUserBrowsingTrack(stayTime, dataBean.getISBN(), "" + dataBean.getPress_id());
        //统计埋点代码
        List<StatisticsQuickBook> list = new ArrayList<>();
        // The record goes into a one-element list that is serialised with Gson, and the device id
        // fills both the outer and the request-params slot.
        list.add(new StatisticsQuickBook(
                getLocalClassName() + "_view",
                "view_flash",
                AppUtils.getDeviceId(),
                0,
                2,
                new StatisticsQuickBook.RequestParamsBean(
                        dataBean.getId(),
                        "",
                        dataBean.getISBN(),
                        "" + dataBean.getPress_id(),
                        stayTime,
                        dataBean.getLink_type(),
                        AppUtils.getDeviceId()),
                roleType,
                0,
                userId));
        sendCollectionData(new Gson().toJson(list));
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        countDownTimerService.stopCountDown();
        // Reselecting the playing page neither restarts playback nor resets its start time.
        if (mCurPos == position) return;
        startPlay(position);
        tikTokAdapter.getItem(position).setStartTime(System.currentTimeMillis());
        // A next page loads only when the pager reports the last item and no response has yet
        // matched current_page to last_page. curFlashPage is advanced before the call so
        // loadData's error handler can step it back.
        if (isBottom && !isNoData) {
            curFlashPage++;
            switch (startType) {
                case "1":
                    // Start type 1 asks for later pages with item "0", while 3 and 4 resend the
                    // original curItem.
                    loadData(curFlashPage, "0", sortType, isFromShare);
                    break;
                case "3":
                case "4":
                    loadData(curFlashPage, curItem, sortType, isFromShare);
                    break;
                case "2":
                    loadSearchData(curFlashPage);
                    break;
            }
        }
    }

    private void startPlay(int position) {
        // The holder is taken from the recycler's first attached child, so this expects the pager
        // to have only the selected page attached when it is called.
        TikTokAdapter.VideoHolder viewHolder = (TikTokAdapter.VideoHolder) binding.tiktokRecycler.getChildAt(0).getTag();
        // Releasing and detaching come first so the single VideoView can be added to the new
        // page's container. Android throws when a view that still has a parent is added elsewhere.
        mVideoView.release();
        PlayUtil.removeViewFormParent(mVideoView);
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);

        // Each playback counts a view on the server, including a page reselected after swiping
        // away from it.
        addFlashView("" + dataBean.getId(), "" + dataBean.getPress_id());

        // PreloadManager maps the flash URL to the address the player should use for its preload
        // cache.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(dataBean.getFlash_url());
        mVideoView.setUrl(playUrl);

        mController.addControlComponent(viewHolder.mTikTokView, true);
        // Index 0 puts the video beneath the container's other children.
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // mCurPos must change before getTopFiveComment, whose response is dropped unless its
        // position still equals mCurPos.
        mCurPos = position;

        getTopFiveComment(position);
        //展示详情页
        if (dataBean.getLink_type() == 1) {
            // Only link_type 1 flashes start the countdown and refill the popup's book fields and
            // buttons.
            countDownTimerService.startCountDown();
            quickBookDetailPopupWindow.getQuickName().setText(dataBean.getBook_name());
            quickBookDetailPopupWindow.getQuickAuthor().setText(String.format("作者：%s", dataBean.getAuthor()));
            quickBookDetailPopupWindow.getQuickPress().setText(String.format("出版社：%s", dataBean.getPress_name()));
            quickBookDetailPopupWindow.getQuickPublish().setText(String.format("出版时间：%s", dataBean.getPublish_time()));
            GlideUtil.loadBookImg(this, dataBean.getCover(), quickBookDetailPopupWindow.getQuickImg());

            // is_flash_user 1 gives the gray added state and any other value the blue add button.
            if (dataBean.getIs_flash_user() == 1) {
                quickBookDetailPopupWindow.getQuickAdd().setText("已加入课程空间");
                quickBookDetailPopupWindow.getQuickAdd().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray2_8dp));
                quickBookDetailPopupWindow.getQuickAdd().setTextColor(ContextCompat.getColor(context, R.color.black_33));
            } else {
                quickBookDetailPopupWindow.getQuickAdd().setText("加入课程空间");
                quickBookDetailPopupWindow.getQuickAdd().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_blue_8dp));
                quickBookDetailPopupWindow.getQuickAdd().setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            }
            // is_stylebook 1 styles the apply button as active, and applyStyleBook checks the same
            // flag again when it is tapped.
            if (dataBean.getIs_stylebook() == 1) {
                quickBookDetailPopupWindow.getQuickApply().setText("申请样书");
                quickBookDetailPopupWindow.getQuickApply().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_blue_8dp));
                quickBookDetailPopupWindow.getQuickApply().setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            } else {
                quickBookDetailPopupWindow.getQuickApply().setText("暂无样书");
                quickBookDetailPopupWindow.getQuickApply().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray2_8dp));
                quickBookDetailPopupWindow.getQuickApply().setTextColor(ContextCompat.getColor(context, R.color.black_33));
            }
        }
    }

    private void initClick() {
        //返回
        binding.back.setOnClickListener(v -> videoBack());
        //全屏
        binding.btnFullScreen.setOnClickListener(v -> {
            // Landscape is requested before the player enters full screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mVideoView.startFullScreen();
        });
        //关闭底部拖拽的评论布局
        binding.bottomLayout.closeMenuBottomLayout.setOnClickListener(v -> closeBottomDragMenu());
        //关闭底部拖拽的评论布局
        binding.bottomLayout.closeMenuBottomImg.setOnClickListener(v -> closeBottomDragMenu());
        //关闭右边拖拽的回复栏
        binding.rightLayout.closeMenuRightLayout.setOnClickListener(v -> closeRightDragMenu());
        //关闭右边拖拽的回复栏
        binding.rightLayout.closeMenuRightImg.setOnClickListener(v -> closeRightDragMenu());
        //评论入口
        binding.bottomLayout.bottomDragCommentLayout.setOnClickListener(v -> {
            commentPopupWindow.setHint("评论一下~");
            commentPopupWindow.setType(0);
            commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
        //回复入口
        binding.rightLayout.rightDragCommentLayout.setOnClickListener(v -> {
            // Without this, string concatenation would put "null" into the hint.
            if (commentUserName == null) {
                commentUserName = "";
            }
            commentPopupWindow.setHint("回复" + commentUserName);
            commentPopupWindow.setType(1);
            commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
    }

    /**
     * Releases the shared player and tears down the detail-popup countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        countDownTimerService.onDestroy();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed by the drag layout's mode: 0 (no panel) leaves the video, 2 closes
            // the reply panel back to the comment panel, and 3 closes the comment panel. Other
            // modes do nothing, and because super.onKeyDown is skipped for back, only this switch
            // acts on it.
            switch (binding.dragLayout.getMode()) {
                case 0:
                    videoBack();
                    break;
                case 2:
                    closeRightDragMenu();
                    break;
                case 3:
                    closeBottomDragMenu();
                    break;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back arrow and by the back key in mode 0; the controller gets the first chance
     * to consume back.
     */
    public void videoBack() {
        if (!mController.onBackPressed()) {
            finish();
        }
    }

    /**
     * 点击书名/详情页面链接 回调
     *
     * @param position current position
     */
    @Override
    public void toBookDetail(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        // link_type picks the destination: 1 opens the book detail, 2 the courseware, and 11 a web
        // page with the flash title and link_uuid. Other types do nothing after the login check.
        if (dataBean.getLink_type() == 1) {
            BookDetailActivity.startActivityForFlash(QuickBookActivity.this, "" + dataBean.getLink_type(), dataBean.getLink_uuid(), "" + dataBean.getId(), "" + dataBean.getPress_id(), "2", 1, activityName(), position + 1);
        } else if (dataBean.getLink_type() == 2) {
            CourseWareDetailActivity.startActivity(QuickBookActivity.this, dataBean.getLink_uuid(), 1);
        } else if (dataBean.getLink_type() == 11) {
            //网页详情
            WebPageActivity.startActivity(context, dataBean.getFlash_title(), dataBean.getLink_uuid(), false);
        }
    }

    /**
     * 点击出版社链接 回调
     *
     * @param position current position
     */
    @Override
    public void toPressDetail(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        // The press id is converted to a String for the press page, together with its name.
        PressActivity.startAct(context, String.valueOf(dataBean.getPress_id()), dataBean.getPress_name());
    }

    /**
     * 点击评论按钮 回调
     *
     * @param position current position
     */
    @Override
    public void showComment(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        binding.dragLayout.open(3);

        // The flash's type, id, press and link uuid are stored in fields because comment posting
        // and reply loading later read them from there.
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        press_id = dataBean.getPress_id();
        type = dataBean.getType();
        flash_id = dataBean.getId();
        link_uuid = dataBean.getLink_uuid();

        commentPage = 1;
        getFlashCommentList("" + type, "" + flash_id, link_uuid);
    }

    /**
     * 点赞 回调
     *
     * @param position current position
     */
    @Override
    public void addLike(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // curVideoPosition records the tapped page, so notifyFlashLike updates that page even if
        // playback has moved on before the response arrives.
        curVideoPosition = position;
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        //点赞时需要的参数
        press_id = dataBean.getPress_id();
        flash_id = dataBean.getId();
        isbn = dataBean.getISBN();
        flashAddLike();
    }

    /**
     * 分享 回调
     *
     * @param position current position
     */
    @Override
    public void toShare(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // showShareDialog reads the bean at curVideoPosition, not the playing position.
        curVideoPosition = position;
        showShareDialog();
    }

    /**
     * Setting mode 3 treats the comment panel as open again, so the next back press closes it.
     */
    private void closeRightDragMenu() {
        binding.dragLayout.close(2);
        binding.dragLayout.setMode(3);
    }

    /**
     * Mode 0 means no panel is open, so the next back press leaves the video.
     */
    private void closeBottomDragMenu() {
        binding.dragLayout.close(3);
        binding.dragLayout.setMode(0);
    }

    /**
     * Posted 100 ms after the callers' showAtLocation, so the popup is already shown when the
     * keyboard is requested.
     */
    private void showKeyBoard() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> commentPopupWindow.showKeyboard(), 100L);
    }

    /**
     * 搜索页面 请求网络
     *
     * @param curFlashPage 当前页数
     */
    private void loadSearchData(int curFlashPage) {

        // Every search parameter is sent on each page; only current changes between calls.
        Map<String, String> paramsMap = new HashMap<>(13);
        paramsMap.put("user_id", "" + userId);
        paramsMap.put("role_type", "" + roleType);
        paramsMap.put("current", "" + curFlashPage);
        paramsMap.put("keyword", keyword);
        paramsMap.put("from", formType);

        paramsMap.put("flash_id", storageFlashId);
        paramsMap.put("press_id", paramsPressId);
        paramsMap.put("activity", activityId);
        paramsMap.put("sort_type", sortType);

        paramsMap.put("flash_type", flashType);
        paramsMap.put("book_type", bookType);
        paramsMap.put("book_level", bookLevel);
        paramsMap.put("book_attr", bookAttr);

        RetrofitClient.getInStance().getService()
                .geSearchFlashList(paramsMap)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<QuickBookHomeFlashBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            QuickBookHomeFlashBean flashBean = baseObjectBean.getData();
                            // Once current_page equals last_page, isNoData stops onPageSelected
                            // from requesting further pages.
                            if (flashBean.getCurrent_page() == flashBean.getLast_page()) {
                                isNoData = true;
                            }
                            List<QuickBookHomeFlashBean.DataBean> dataList = flashBean.getData();
                            // Results always append; page 1 starts from the empty adapter created
                            // in initTiktokRecycler.
                            tikTokAdapter.addData(dataList);
                        } else {
                            toast(baseObjectBean.getErrMsg());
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
     * 请求网络
     *
     * @param curFlashPage 加载哪页快闪
     */
    private void loadData(int curFlashPage, String curItem, String sortType, String isFromShare) {

        // The curFlashPage parameter shadows the field, so the error handler below qualifies the
        // field with QuickBookActivity.this.
        RetrofitClient.getInStance().getService()
                .getIndexFlash(userId, roleType, curFlashPage, curItem, storageFlashId, sortType, paramsPressId, isFromShare, activityId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<QuickBookHomeFlashBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            QuickBookHomeFlashBean flashBean = baseObjectBean.getData();
                            if (flashBean.getLast_page() == flashBean.getCurrent_page()) {
                                isNoData = true;
                            }
                            List<QuickBookHomeFlashBean.DataBean> dataList = flashBean.getData();
                            tikTokAdapter.addData(dataList);
                        } else {
                            toast(baseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                        // A failed page is requested again the next time the last page is reached.
                        if (QuickBookActivity.this.curFlashPage == curFlashPage && curFlashPage > 1) {
                            QuickBookActivity.this.curFlashPage--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求评论列表
     *
     * @param type     快闪类型
     * @param flash_id 快闪id
     * @param uuid     快闪关联的uuid
     */
    private void getFlashCommentList(String type, String flash_id, String uuid) {
        // Fetches commentPage for the flash in the arguments; callers pass the fields set by
        // showComment.
        RetrofitClient.getInStance().getService()
                .getFlashCommentList(userId, roleType, type, flash_id, uuid, commentPage)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashCommentBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            FlashCommentBean flashCommentBean = baseObjectBean.getData();
                            List<FlashCommentBean.DataBean> dataBeanList = flashCommentBean.getData();
                            // Page 1 replaces the list, so a fresh open, a new post or a reload
                            // shows only the newest page; later pages append.
                            if (commentPage == 1) {
                                commentAdapter.setNewInstance(dataBeanList);
                            } else {
                                commentAdapter.addData(dataBeanList);
                            }

                            // Load-more is switched off when the response is its last page, for
                            // example current 2 of last 2, and switched back on for any other
                            // page.
                            if (commentIsLoadMore) {
                                if (flashCommentBean.getCurrent_page() == flashCommentBean.getLast_page()) {
                                    binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (flashCommentBean.getCurrent_page() == flashCommentBean.getLast_page()) {
                                    binding.bottomLayout.commentRefreshLayout.finishRefresh();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.bottomLayout.commentRefreshLayout.finishRefresh();
                                    binding.bottomLayout.commentRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            // Both finish calls run so whichever indicator is spinning stops.
                            toast(baseObjectBean.getErrMsg());
                            binding.bottomLayout.commentRefreshLayout.finishRefresh();
                            binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                        binding.bottomLayout.commentRefreshLayout.finishRefresh();
                        binding.bottomLayout.commentRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求评论的回复列表
     */
    private void getFlashChildCommentList() {

        // Loads one page of replies under childParentId and also refreshes the panel header and
        // the tapped comment's row from parent_info.
        RetrofitClient.getInStance().getService()
                .getFlashChildCommentList(userId, roleType, childParentId + "", type + "", flash_id + "", link_uuid, replyPage)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashReplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashReplyBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            FlashReplyBean flashReplyBean = baseObjectBean.getData();
                            //父评论信息
                            parentInfoBean = flashReplyBean.getParent_info();
                            int replySum = parentInfoBean.getAll_total();

                            // For example all_total 3 shows "3条回复".
                            binding.rightLayout.replySum.setText(String.format(Locale.CHINA, "%d条回复", replySum));
                            //评论item的布局 ，用来更新评论回复总数 and 判断评论是否可被删除
                            View commentView = commentLayoutManager.findViewByPosition(commentClickPosition);
                            TextView commentReply = commentView.findViewById(R.id.comment_reply);
                            TextView commentLikeNum = commentView.findViewById(R.id.comment_like_num);
                            ImageView commentLikeStatus = commentView.findViewById(R.id.comment_like_status);
                            //更新评论中回复数
                            if (replySum > 0) {
                                // 3 replies show "3回复" on a gray pill, while 0 shows plain "回复"
                                // with no background.
                                commentReply.setText(String.format(Locale.CHINA, "%d回复", replySum));
                                commentReply.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp);
                            } else {
                                commentReply.setText("回复");
                                commentReply.setBackgroundResource(0);
                            }
                            //更新评论是否可被删除
                            if (parentInfoBean.getUser_id() == userId) {
                                // Only the author of the parent comment sees the header's delete
                                // button.
                                replyHeadCommentDel.setVisibility(View.VISIBLE);
                            } else {
                                replyHeadCommentDel.setVisibility(View.GONE);
                            }
                            GlideUtil.loadCircleHead(context, parentInfoBean.getImg(), replyHeadUserImg);
                            replyHeadUserName.setText(parentInfoBean.getUser_name());
                            // add_time is multiplied by 1000L, so it is read as seconds and passed
                            // on as milliseconds.
                            replyHeadPublishTime.setText(DateUtils.getNewChatTime(parentInfoBean.getAdd_time() * 1000L));
                            replyHeadCommentContent.setText(parentInfoBean.getComment());
                            // A like count of 0 shows the word "赞" instead of a number, on both
                            // the comment row and the header.
                            if (parentInfoBean.getComment_like_sum() == 0) {
                                commentLikeNum.setText("赞");
                                replyHeadCommentLikeSum.setText("赞");
                            } else {
                                commentLikeNum.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                                replyHeadCommentLikeSum.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                            }
                            //更新点赞状态
                            if (parentInfoBean.getStatus() == 1) {
                                // status 1 shows the liked icon on the row and the header, and any
                                // other value the unliked icon.
                                commentLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                            } else {
                                commentLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                            }

                            List<FlashReplyBean.ChildListBean> childReplyList = flashReplyBean.getChild_list();
                            // Same replace-or-append rule as the comment list, with the same
                            // load-more switch below.
                            if (replyPage == 1) {
                                replyAdapter.setNewInstance(childReplyList);
                            } else {
                                replyAdapter.addData(childReplyList);
                            }

                            if (replyIsLoadMore) {
                                if (flashReplyBean.getCurrent_page() == flashReplyBean.getLast_page()) {
                                    binding.rightLayout.replyRefreshLayout.finishLoadMore();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.rightLayout.replyRefreshLayout.finishLoadMore();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (flashReplyBean.getCurrent_page() == flashReplyBean.getLast_page()) {
                                    binding.rightLayout.replyRefreshLayout.finishRefresh();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.rightLayout.replyRefreshLayout.finishRefresh();
                                    binding.rightLayout.replyRefreshLayout.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            toast(baseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                        binding.rightLayout.replyRefreshLayout.finishRefresh();
                        binding.rightLayout.replyRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 回复快闪
     *
     * @param comment 回复内容
     */
    private void replyFlash(String comment) {
        // Sends the fields stored by the last reply tap, plus the open flash's identity set by
        // showComment.
        Map<String, String> paramsMap = new HashMap<>(11);
        paramsMap.put("user_id", "" + userId);
        paramsMap.put("role_type", "" + roleType);

        paramsMap.put("comment", comment);
        paramsMap.put("press_id", "" + press_id);

        paramsMap.put("flash_id", "" + flash_id);
        paramsMap.put("type", "" + type);
        paramsMap.put("uuid", "" + link_uuid);

        //回复时需要的父id 回复评论 parentId为评论id 回复回复 parentId为回复的评论id
        paramsMap.put("parent_id", "" + parentId);
        //回复id 此时针对回复回复 时有用
        paramsMap.put("reply_id", "" + replyId);
        // reply_user_id and reply_role_type identify the author being answered, taken from the
        // tapped comment or reply.
        paramsMap.put("reply_user_id", "" + commentUserId);
        paramsMap.put("reply_role_type", "" + commentRoleType);

        RetrofitClient.getInStance().getService()
                .editComment(paramsMap)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            toast("回复成功");
                            // On success the reply list reloads from page 1 under the same
                            // childParentId, so the new reply appears in the open thread.
                            replyPage = 1;
                            getFlashChildCommentList();
                        } else {
                            toast(baseObjectBean.getErrMsg());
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
     * 评论快闪
     *
     * @param comment 回复内容
     */
    private void commentFlash(String comment) {
        // Uses the same endpoint as replyFlash but sends no parent or reply fields.
        Map<String, String> paramsMap = new HashMap<>(7);
        paramsMap.put("user_id", "" + userId);
        paramsMap.put("role_type", "" + roleType);

        paramsMap.put("comment", comment);
        paramsMap.put("press_id", "" + press_id);

        paramsMap.put("flash_id", "" + flash_id);
        paramsMap.put("type", "" + type);
        paramsMap.put("uuid", "" + link_uuid);


        RetrofitClient.getInStance().getService()
                .editComment(paramsMap)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            toast("评价成功");
                            // Reloads the comment list from page 1 so the new comment can appear.
                            commentPage = 1;
                            getFlashCommentList("" + type, "" + flash_id, link_uuid);
                        } else {
                            toast(baseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("评论失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除评论相关
     *
     * @param commentId 当前删除id
     * @param delType   1-评论 2-回复 3-回复头
     */
    private void delComment(int commentId, int delType) {
        // Stored in a field, and the response branches on the field's value at the time the
        // response arrives.
        this.delType = delType;
        RetrofitClient.getInStance().getService()
                .deleteComment(userId, roleType, commentId + "", "2")
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            toast("删除成功");
                            // Deleting a comment or a reply reloads its own list from page 1.
                            if (QuickBookActivity.this.delType == DEL_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList("" + type, "" + flash_id, link_uuid);
                            } else if (QuickBookActivity.this.delType == DEL_TYPE_REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (QuickBookActivity.this.delType == DEL_TYPE_REPLY_HEAD) {
                                //回复头部被删除时
                                closeRightDragMenu();
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList("" + type, "" + flash_id, link_uuid);
                            }
                        } else {
                            toast(baseObjectBean.getErrMsg());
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
     * Reloads whichever list shows the liked item from page 1 to pick up the new count and state.
     * Reply likes and header likes both reload the reply list, whose response also refreshes the
     * header and the comment row.
     */
    private void commentLike(int commentId, int likeType) {
        this.likeType = likeType;
        RetrofitClient.getInStance().getService()
                .likeComment(userId, roleType, "" + commentId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            if (QuickBookActivity.this.likeType == LIKE_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList("" + type, "" + flash_id, link_uuid);
                            } else if (QuickBookActivity.this.likeType == LIKE_TYPE__REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (QuickBookActivity.this.likeType == LIKE_TYPE__REPLY_HEAD) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            }
                        } else {
                            toast(baseObjectBean.getErrMsg());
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
     * Uses the flash_id, press_id and isbn set by addLike. A non-200 response or an error leaves
     * the page unchanged.
     */
    private void flashAddLike() {
        RetrofitClient.getInStance().getService()
                .flashLike(userId, roleType, isbn, "" + flash_id, "" + press_id)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashLikeBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            FlashLikeBean flashLikeBean = baseObjectBean.getData();
                            // The server's is_like decides whether the count goes up or down;
                            // notifyFlashLike does no toggling of its own.
                            int is_like = flashLikeBean.getIs_like();
                            notifyFlashLike(is_like);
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
     * Runs from startPlay for the newly selected page, and its response fills that page's comment
     * strip.
     */
    private void getTopFiveComment(int position) {
        // The marquee views of the selected page are stored in fields. A response for a page that
        // is no longer current is dropped, so it never writes into a newer page's views.
        View rootView = pagerLayoutManager.findViewByPosition(position);
        marqueeLayout = rootView.findViewById(R.id.marquee_layout);
        marqueeView = rootView.findViewById(R.id.item_comment_marquee_view);
        // Cleared at once so the previous text does not show while the request is in flight; a
        // repeat limit of -1 loops the marquee indefinitely.
        marqueeView.setText("");
        marqueeView.setMarqueeRepeatLimit(-1);

        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        RetrofitClient.getInStance().getService()
                .getLastedFlashReply(userId, roleType, dataBean.getId() + "")
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashTopFiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashTopFiveBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200 && position == mCurPos) {
                            StringBuilder commentBuilder = new StringBuilder();
                            List<FlashTopFiveBean.DataBean> topCommentList = baseObjectBean.getData().getData();
                            for (FlashTopFiveBean.DataBean topComment : topCommentList) {
                                // Each comment is followed by a run of HTML character entities as
                                // spacing, which Html.fromHtml renders when the text is set.
                                commentBuilder.append(topComment.getComment()).append("&#12288;&#12288;&#12288;&#12288;");
                            }
                            if (topCommentList.size() > 0) {
                                marqueeLayout.setVisibility(View.VISIBLE);
                                marqueeView.setText(Html.fromHtml(commentBuilder.toString()));
                                // A TextView marquee only scrolls while the view is selected.
                                marqueeView.setSelected(true);
                            } else {
                                // With no comments returned the strip is hidden.
                                marqueeLayout.setVisibility(View.GONE);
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
     * @param isLike 1-点赞，其他为取消点赞
     */
    private void notifyFlashLike(int isLike) {
        // Works on curVideoPosition, the page that was liked, which may differ from the playing
        // page.
        View rootView = pagerLayoutManager.findViewByPosition(curVideoPosition);
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(curVideoPosition);
        int likeNumTemp = dataBean.getLike_sum();
        // When the page is not laid out, the bean is updated and the row rebound; for example
        // like_sum 10 becomes 11 for isLike 1 and 9 otherwise.
        if (rootView == null) {
            dataBean.setLike_sum(isLike == 1 ? likeNumTemp + 1 : likeNumTemp - 1);
            dataBean.setIs_like(isLike);
            tikTokAdapter.notifyItemChanged(curVideoPosition);
            return;
        }
        // When the page is laid out, the same arithmetic updates the bean and the visible count
        // and icon directly, without notifyItemChanged.
        TextView likeNum = rootView.findViewById(R.id.item_like_text);
        ImageView likeImg = rootView.findViewById(R.id.is_like_img);
        if (isLike == 1) {
            likeNumTemp += 1;
            dataBean.setLike_sum(likeNumTemp);
            dataBean.setIs_like(isLike);
            likeNum.setText(String.valueOf(likeNumTemp));
            likeImg.setImageResource(R.mipmap.ic_flash_like);
        } else {
            likeNumTemp -= 1;
            likeNum.setText(String.valueOf(likeNumTemp));
            dataBean.setIs_like(isLike);
            dataBean.setLike_sum(likeNumTemp);
            likeImg.setImageResource(R.mipmap.ic_flash_unlike);
        }
    }

    /**
     * 申请样书
     */
    private void applyStyleBook() {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(mCurPos);
        int isStyleBook = dataBean.getIs_stylebook();
        int applyStyleBook = dataBean.getIs_stylebook_apply();
        String isbn = dataBean.getISBN();
        // Students (roleType other than 1) and flashes without a sample book stop with a toast.
        // For teachers, SGSType 0 and 2 each show a status dialog leading to its page. Any other
        // value goes by is_stylebook_apply: 1 opens the applied record, 2 shows a toast, and
        // anything else opens the application form.
        if (roleType == 1) {
            //老师
            if (isStyleBook == 1) {
                // Read from KVManager with default 0, so a value that was never stored takes the
                // first branch.
                int SGSType = KVManager.INSTANCE.getInt("SGSType", 0);
                if (SGSType == 0) {
                    new CheckCertificationStatusDialog(context, 2)
                            .setOnClickInterface(dialog -> {
                                dialog.dismiss();
                                startActivity(new Intent(context, TeacherUnSGSActivity.class));
                            })
                            .show();
                } else if (SGSType == 2) {
                    new CheckCertificationStatusDialog(context, 1)
                            .setOnClickInterface(dialog -> {
                                dialog.dismiss();
                                startActivity(new Intent(context, TeacherSGSFailActivity.class));
                            })
                            .show();
                } else if (SGSType == 3) {
                    if (applyStyleBook == 1) {
                        //已申领
                        StyleBookDetailActivity.startActivity(context, isbn, 0);
                    } else if (applyStyleBook == 2) {
                        //审核中
                        toast("add_style_book_msg");
                    } else {
                        //未申领
                        StyleBookApplyActivity.startActivity(QuickBookActivity.this, isbn);
                    }
                } else {
                    if (applyStyleBook == 1) {
                        //已申领
                        StyleBookDetailActivity.startActivity(context, isbn, 0);
                    } else if (applyStyleBook == 2) {
                        //审核中
                        toast("add_style_book_msg");
                    } else {
                        //未申领
                        StyleBookApplyActivity.startActivity(QuickBookActivity.this, isbn);
                    }
                }
            } else {
                toast("暂无样书可供申请");
            }
        } else {
            toast("学生暂不支持申请样书");
        }
    }

    private void showShareDialog() {
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(curVideoPosition);

        // The flash's fields are joined as query parameters onto the share page address from
        // Settings, with fixed fromPageType=1 and shareType=1.
        String url = Settings.getInstance().getSharePageUrl() + "flashUrl=" + dataBean.getFlash_url() + "&isbn=" + dataBean.getISBN() +
                "&flash_id=" + dataBean.getId() + "&link_type=" + dataBean.getLink_type() + "&link_uuid=" + dataBean.getLink_uuid() +
                "&current_page=" + dataBean.getCurrent_page() + "&current_item=" + dataBean.getCurrent_item() +
                "&fromPageType=1&shareType=1";

        // The book name is passed twice, followed by the link and the cover.
        ShareDialogFragment.newInstance(dataBean.getBook_name(), dataBean.getBook_name(), url, dataBean.getCover())
                .show(getSupportFragmentManager(), "shareDialog");
    }

    private void putUserBrowsingTrack(int time, String isbn, String pressId) {
        // Zero or negative dwell times are not reported; onPageRelease produces 0 for pages that
        // never started.
        if (time > 0) {
            RetrofitClient.getInStance().getService().userBrowsingTrack(userId, roleType, time, AppUtils.getDeviceId(), isbn, pressId, "1", "")
                    .compose(RxScheduler.Obs_io_main())
                    .to(this.bindAutoDispose())
                    .subscribe(new Observer<NoBodyBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(NoBodyBean noBodyBean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Records one view of the flash on the server; the response and any error are ignored.
     */
    private void addFlashView(String flashId, String pressId) {
        RetrofitClient.getInStance().getService().addFlashView(userId, roleType, flashId, pressId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {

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
     * Records a share of the flash on the server; as with addFlashView, the result is ignored.
     */
    private void addFlashShare(String flashId, String pressId, String isbn) {
        RetrofitClient.getInStance().getService().addFlashShare(userId, roleType, flashId, pressId, isbn)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {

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
     * Resumes the shared player. onPause pauses it and stops the detail-popup countdown, so the
     * countdown does not keep running while the activity is paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
        countDownTimerService.stopCountDown();
    }

    /**
     * This name is also passed to BookDetailActivity as the source page.
     */
    @Override
    protected String activityName() {
        return "快闪播放页面";
    }
}
