/*
 * Shows a vertically paged, full-screen feed of short videos ("flashes") and plays one at a time
 * in a single shared VideoView, which is moved into whichever page is selected. The static
 * launchers put a start type and filter values into the intent extras. loadFlashData reads them
 * and picks the index or search endpoint, and onPageSelected asks for further pages whenever the
 * last item is reached. A drag layout holds a bottom comment panel (mode 3) and a right reply
 * panel (mode 2), and the comment, reply, like and delete requests reload whichever list they
 * affect. Click handlers store the current flash and reply-target ids in shared fields, and the
 * later requests read those fields, so the handlers must run first.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import autodispose2.ObservableSubscribeProxy;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.QuickBookCommentAdapter;
import com.fenvonix.student.adapter.quickbook.QuickBookReplyAdapter;
import com.fenvonix.student.adapter.quickbook.TikTokAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.quickbook.FlashCommentBean;
import com.fenvonix.student.bean.quickbook.FlashLikeBean;
import com.fenvonix.student.bean.quickbook.FlashReplyBean;
import com.fenvonix.student.bean.quickbook.FlashTopFiveBean;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.teacher.config.Settings;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityQuickBookBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.WebPageActivity;
import com.fenvonix.teacher.ui.common.ShareDialogFragment;
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.teacher.ui.press.PressActivity;
import com.fenvonix.teacher.util.AppUtils;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.PlayUtil;
import com.fenvonix.teacher.widget.dialog.CheckCertificationStatusDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.teacher.widget.popupwindow.CommentPopupWindow;
import com.fenvonix.student.widget.render.TikTokRenderViewFactory;
import com.fenvonix.student.widget.viewpager.OnPageListener;
import com.fenvonix.student.widget.viewpager.PagerLayoutManager;
import com.dueeeke.videocontroller.TikTokController;
import com.dueeeke.videocontroller.cache.PreloadManager;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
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
 * 快闪播放页面
 */

public class QuickBookActivity extends BaseBindingActivity<ActivityQuickBookBinding>
        implements OnPageListener, TikTokAdapter.OnItemClickListener {
    /**
     * Extra keys shared by the launchers and loadFlashData. Both sides must use the same constant,
     * otherwise getStringExtras finds nothing and the value falls back to its default, which is an
     * empty string for every key except the page, whose default is "1".
     */
    private static final String START_TYPE = "start_type";
    private static final String CUR_FLASH_PAGE = "cur_flash_page";
    private static final String CUR_INDEX = "cur_index";
    private static final String STORAGE_FLASH_ID = "storage_flash_id";
    private static final String FORM = "form";
    private static final String KEYWORD = "keyword";
    private static final String PRESS_ID = "press_id";
    /**
     * 活动ID
     */
    private static final String ACTIVITY_ID = "activity_id";
    /**
     * 排序类型
     */
    private static final String SORT_TYPE = "sort_type";
    /**
     * 快闪类型
     */
    private static final String FLASH_TYPE = "flash_type";
    /**
     * 书籍等级
     */
    private static final String BOOK_LEVEL = "book_level";
    /**
     * 书籍属性
     */
    private static final String BOOK_ATTR = "book_attr";
    /**
     * 书籍类型
     */
    private static final String BOOK_TYPE = "book_type";


    /**
     * Tags passed to delComment and kept in delType so that the success callback knows what to
     * reload. DEL_TYPE_COMMENT reloads the comment list, DEL_TYPE_REPLY reloads the reply list,
     * and DEL_TYPE_REPLY_HEAD closes the right panel and reloads the comment list.
     */
    private static final int DEL_TYPE_COMMENT = 0x001;
    private static final int DEL_TYPE_REPLY = 0x002;
    private static final int DEL_TYPE_REPLY_HEAD = 0x003;

    /**
     * Tags passed to commentLike and kept in likeType. They share values with the delete tags, but
     * the two sets are only ever compared within their own set. A comment like reloads the comment
     * list; both reply-level likes reload the reply list.
     */
    private static final int LIKE_TYPE_COMMENT = 0x001;
    private static final int LIKE_TYPE__REPLY = 0x002;
    private static final int LIKE_TYPE__REPLY_HEAD = 0x003;
    /**
     * Sent as the isFromShare argument of getIndexFlash. loadFlashData sets it to "1" for start
     * type "3" and to "0" for start type "1". Start type "4" never touches it, so it keeps its
     * initial "0".
     */
    private String isFromShare = "0"; // 是否来自分享
    private String startType; // 起始页类型
    /**
     * Page number of the feed. It is parsed from CUR_FLASH_PAGE, incremented each time the last
     * item is reached, and stepped back by loadData's error handler so that the failed page can be
     * asked for again.
     */
    private int curFlashPage; // 当前快闪页码
    /**
     * Item index within the starting page, read from CUR_INDEX for start types 1, 3 and 4. For
     * later pages, start type 1 sends "0" while types 3 and 4 send this value again.
     */
    private String curItem = "0"; // 当前位标
    private String keyword; // 搜索关键字
    private String formType; // 搜索页来源
    private String paramsPressId; // 传入的press_id参数
    private String activityId; // 该页面所属活动ID
    /**
     * press_id of the flash whose comment panel or like button was used most recently.
     * commentFlash, replyFlash and flashAddLike send it.
     */
    private int press_id; // 该页面当前数据的press_id
    private String sortType; // 该页面排序类型
    private String flashType = ""; // 快闪类型
    private String bookLevel = ""; // 书籍等级
    private String bookAttr = ""; // 书籍属性
    private String bookType = ""; // 书籍类型
    /**
     * Sent as flash_id with every feed page request, from both loadData and loadSearchData, and
     * not only with the first page.
     */
    private String storageFlashId; // 需要从当前快闪位置开始播放的快闪ID
    /**
     * Becomes true when a feed response has current_page equal to last_page, and from then on
     * onPageSelected stops asking for pages. Nothing in this class sets it back to false.
     */
    private boolean isNoData = false;
    /**
     * link_uuid is set by showComment and keys the comment and reply requests. isbn is set by
     * addLike and sent with the flash like.
     */
    private String link_uuid, isbn;
    /**
     * flash_id and type identify the flash whose comment panel is open. curVideoPosition is the
     * feed position used by the like and share callbacks. delType and likeType hold the kind of
     * the most recent delete or like call.
     */
    private int flash_id, type, curVideoPosition, delType, likeType;
    //弹幕列表
    private int commentPage = 1;
    /**
     * True when the request was started by load-more, so that the response calls finishLoadMore
     * rather than finishRefresh. Only the refresh listener and the delete and like callbacks reset
     * it to false.
     */
    private boolean commentIsLoadMore = false;
    private QuickBookCommentAdapter commentAdapter;
    private LinearLayoutManager commentLayoutManager;
    //评论回复列表
    private int replyPage = 1;
    private boolean replyIsLoadMore = false;
    private QuickBookReplyAdapter replyAdapter;
    /**
     * Views inside the reply list's header. getFlashChildCommentList fills them from the
     * parent_info of each response.
     */
    ImageView replyHeadUserImg;
    ImageView replyHeadLikeStatus;
    TextView replyHeadUserName, replyHeadPublishTime, replyHeadCommentContent;
    TextView replyHeadCommentLikeSum;
    TextView replyHeadCommentDel;
    /**
     * marqueeLayout and marqueeView are reassigned on every getTopFiveComment call; marqueeLayout
     * shares this declaration with replyHeadCommentLike.
     */
    LinearLayout replyHeadCommentLike, marqueeLayout;
    TextView marqueeView;
    View replyHeadView;
    //评论数据
    private int replyId, childParentId, parentId, commentUserId, commentRoleType, commentClickPosition;
    private String commentUserName;
    /**
     * Header comment taken from the latest successful reply-list response. The header's delete and
     * like buttons read its id, so they depend on that response having arrived.
     */
    private FlashReplyBean.ParentInfoBean parentInfoBean;
    //评论框
    private CommentPopupWindow commentPopupWindow;
    //Video播放属性 start
    //上下滑View
    private PagerLayoutManager pagerLayoutManager;
    private TikTokAdapter tikTokAdapter;
    /**
     * A single player is reused for every page. startPlay detaches it from the previous page
     * before adding it to the next one.
     */
    private VideoView mVideoView;
    /**
     * Feed position that is currently playing. It starts at 0, which onInitComplete relies on to
     * decide whether to play the first item.
     */
    private int mCurPos;
    private TikTokController mController;
    //Video播放属性 end

    public static void startActivityFromIndex(Context context, String startType, String curFlashPage, String curIndex,
                                              String storageFlashId, String sort_type, String params_press_id,
                                              String activity_id) {
        // Home-feed launcher. It puts only string extras, including the page number, which
        // loadFlashData parses back to an int. The startType the caller passes decides which
        // extras loadFlashData reads; case "1" reads the index, sort, press and activity values
        // put here.
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType); // 1：首页进入该页面，2：搜索页进入该页面
        bundle.putString(CUR_FLASH_PAGE, curFlashPage); // 当前快闪所在页
        bundle.putString(CUR_INDEX, curIndex); // 当前快闪位置所在数组位置
        bundle.putString(STORAGE_FLASH_ID, storageFlashId); // 当前快闪ID
        bundle.putString(SORT_TYPE, sort_type); // 排序方式
        bundle.putString(PRESS_ID, params_press_id);
        bundle.putString(ACTIVITY_ID, activity_id); // 活动ID
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Search launcher. It carries the keyword, the source page and the filter values, which
     * loadSearchData sends with every page it requests. It puts no CUR_INDEX, and case "2" does
     * not read one.
     */
    public static void startActivityFromSearch(Context context, String startType, String curPage, String storageFlashId,
                                               String form, String keyword, String params_press_id, String activity_id,
                                               String sort_type, String flash_type, String book_level, String book_type,
                                               String book_attr) {
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType); // 1：首页进入该页面，2：搜索页进入该页面
        bundle.putString(CUR_FLASH_PAGE, curPage); // 当前页数
        bundle.putString(STORAGE_FLASH_ID, storageFlashId); // 当前快闪ID
        bundle.putString(FORM, form); // 搜索页来源
        bundle.putString(KEYWORD, keyword); // 搜索关键字
        bundle.putString(ACTIVITY_ID, activity_id); // 活动ID
        bundle.putString(PRESS_ID, params_press_id);
        bundle.putString(SORT_TYPE, sort_type); // 排序方式
        bundle.putString(FLASH_TYPE, flash_type); // 快闪类型
        bundle.putString(BOOK_LEVEL, book_level); //书籍等级
        bundle.putString(BOOK_ATTR, book_attr); //书籍属性
        bundle.putString(BOOK_TYPE, book_type); // 书籍类型
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 从分享页进入该页面
     */
    public static void startActivityFromShare(Context context, String startType, String curFlashPage, String curIndex,
                                              String storageFlashId) {
        // Share launcher. It puts only the start type, page, index and flash id, so case "3" reads
        // an empty sort type and never assigns the press or activity fields.
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType); // 1：首页进入该页面，2：搜索页进入该页面
        bundle.putString(CUR_FLASH_PAGE, curFlashPage); // 当前快闪所在页
        bundle.putString(CUR_INDEX, curIndex); // 当前快闪位置所在数组位置
        bundle.putString(STORAGE_FLASH_ID, storageFlashId); // 当前快闪ID
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 从活动聚合页面进入快闪播放页面
     */
    public static void startActivityFromActivity(Context context, String startType, String curFlashPage, String curIndex,
                                                 String storageFlashId, String activity_id, String params_press_id) {
        // Launcher used from an activity page. Case "4" reads these extras but does not set
        // isFromShare, so the field keeps its initial "0".
        Intent intent = new Intent(context, QuickBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType); // 1：首页进入该页面，2：搜索页进入该页面
        bundle.putString(CUR_FLASH_PAGE, curFlashPage); // 当前快闪所在页
        bundle.putString(CUR_INDEX, curIndex); // 当前快闪位置所在数组位置
        bundle.putString(STORAGE_FLASH_ID, storageFlashId); // 当前快闪ID
        bundle.putString(ACTIVITY_ID, activity_id); // 活动ID
        bundle.putString(PRESS_ID, params_press_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Name of this page. toBookDetail also passes it to the book detail screen together with the
     * item's rank.
     */
    @Override
    protected String activityName() {
        return "快闪播放页面";
    }

    /**
     * The player and the feed adapter are created before loadFlashData fills the adapter, because
     * playback starts from the pager callbacks that the new items trigger. The comment panels and
     * click listeners are also set up before any data arrives.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initVideoView();
        initTiktokRecycler();
        initCommentView(); // 初始化底部弹幕View
        initClick();
        loadFlashData();
    }

    /**
     * The drag layout's edge and slide gestures are turned off, so its panels open and close only
     * through the open and close calls made in this class.
     */
    private void initCommentView() {
        //初始化CommentPopup listener
        binding.dragLayout.setEdgeSlide(false);
        binding.dragLayout.setSlideable(false);
        commentPopupWindow = new CommentPopupWindow(this);
        // The popup returns the text together with the type set just before it was shown: 0 posts
        // a top-level comment and 1 posts a reply. Empty text shows a toast and leaves the popup
        // open, and any other type is ignored.
        commentPopupWindow.setItemClickListener((commentStr, type) -> {
            if (commentStr.isEmpty()) {
                toast("请输入搜索内容");
                return;
            }
            switch (type) {
                case 0: // 首批评论
                    commentFlash(commentStr);
                    commentPopupWindow.dismiss();
                    break;
                case 1: // 回复评论
                    replyFlash(commentStr);
                    commentPopupWindow.dismiss();
                    break;
            }
        });
        {
            //初始化弹幕事件
            binding.bottomLayout.commentRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
            binding.bottomLayout.commentRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
            // Kept in a field because getFlashChildCommentList uses it to find the clicked comment
            // row, so that it can update that row's reply count and like state.
            commentLayoutManager = new LinearLayoutManager(context);
            binding.bottomLayout.commentRecycler.setLayoutManager(commentLayoutManager);
            commentAdapter = new QuickBookCommentAdapter();
            binding.bottomLayout.commentRecycler.setAdapter(commentAdapter);
            initCommentListener();
        }
        {
            //初始化回复事件
            binding.rightLayout.replyRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
            binding.rightLayout.replyRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
            LinearLayoutManager replyLayoutManager = new LinearLayoutManager(context);
            binding.rightLayout.replyRecycler.setLayoutManager(replyLayoutManager);
            //初始化回复Adapter
            replyAdapter = new QuickBookReplyAdapter();
            //顶部View设置
            replyHeadView = getLayoutInflater().inflate(R.layout.view_reply_head, null);
            replyHeadUserImg = replyHeadView.findViewById(R.id.reply_head_user_head);
            replyHeadUserName = replyHeadView.findViewById(R.id.reply_head_user_name);
            replyHeadPublishTime = replyHeadView.findViewById(R.id.reply_head_publish_time);
            replyHeadCommentLikeSum = replyHeadView.findViewById(R.id.reply_head_like_num);
            replyHeadLikeStatus = replyHeadView.findViewById(R.id.reply_head_like_status);
            replyHeadCommentContent = replyHeadView.findViewById(R.id.reply_head_content);
            replyHeadCommentDel = replyHeadView.findViewById(R.id.reply_head_del_btn);
            replyHeadCommentLike = replyHeadView.findViewById(R.id.reply_head_like_btn);
            // The header takes adapter position 0; click callbacks already leave it out.
            replyAdapter.addHeaderView(replyHeadView);
            binding.rightLayout.replyRecycler.setAdapter(replyAdapter);
            initReplyListener();
        }
    }

    /**
     * Pull-to-refresh goes back to page 1 and load-more adds one to the page. Both reuse the type,
     * flash_id and link_uuid that showComment stored.
     */
    private void initCommentListener() {
        binding.bottomLayout.commentRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
            commentPage = 1;
            commentIsLoadMore = false;
            getFlashCommentList(type + "", flash_id + "", link_uuid);
        });
        binding.bottomLayout.commentRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            commentPage++;
            commentIsLoadMore = true;
            getFlashCommentList(type + "", flash_id + "", link_uuid);
        });
        commentAdapter.addChildClickViewIds(R.id.comment_reply, R.id.comment_add_like, R.id.comment_del_btn);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Opening replies stores the comment's id in replyId, parentId and childParentId
            // alike, so text typed in the right panel's bottom box answers the top-level comment
            // itself. The panel then opens in mode 2 and page 1 of the replies is loaded.
            if (view.getId() == R.id.comment_reply) {
                // 查看回复列表
                commentClickPosition = position;
                FlashCommentBean.DataBean dataBean = commentAdapter.getItem(position);
                replyId = dataBean.getId();
                parentId = dataBean.getId();
                childParentId = dataBean.getId();
                commentRoleType = dataBean.getRole_type();
                commentUserName = dataBean.getUser_name();
                commentUserId = dataBean.getUser_id();
                binding.dragLayout.open(2);
                replyPage = 1;
                getFlashChildCommentList();
            } else if (view.getId() == R.id.comment_add_like) {
                // 给该条评论添加点赞
                commentLike(commentAdapter.getItem(position).getId(), LIKE_TYPE_COMMENT);
            } else if (view.getId() == R.id.comment_del_btn) {
                // 删除当前评论
                FlashCommentBean.DataBean dataBean = commentAdapter.getItem(position);
                int commentId = dataBean.getId();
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
                                delComment(commentId, DEL_TYPE_COMMENT);
                            }
                        })
                        .show();
            }
        });
    }

    private void initReplyListener() {
        /* 删除回复列表顶部的评论 */
        replyHeadCommentDel.setOnClickListener(view -> {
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
                    })
                    .show();
        });
        /* 点赞回复列表顶部的评论 */
        replyHeadCommentLike.setOnClickListener(view -> {
            commentLike(parentInfoBean.getId(), LIKE_TYPE__REPLY_HEAD);
        });
        // Refresh and load-more on the reply list request the replies of childParentId, which was
        // set when the reply panel was opened.
        binding.rightLayout.replyRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
            replyIsLoadMore = false;
            replyPage = 1;
            getFlashChildCommentList();
        });
        binding.rightLayout.replyRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            replyPage++;
            replyIsLoadMore = true;
            getFlashChildCommentList();
        });
        replyAdapter.addChildClickViewIds(R.id.reply_reply, R.id.reply_add_like, R.id.reply_del_btn);
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Replying inside the reply list targets that reply: replyId is the reply and parentId
            // is its parent. childParentId is left unchanged, so the list reloaded after sending
            // stays on the same top-level comment.
            if (view.getId() == R.id.reply_reply) {
                // 回复列表中点击回复（回复列表内回复）
                FlashReplyBean.ChildListBean dataBean = replyAdapter.getItem(position);
                replyId = dataBean.getId();
                parentId = dataBean.getParent_id();
                commentRoleType = dataBean.getRole_type();
                commentUserName = dataBean.getUser_name();
                commentUserId = dataBean.getUser_id();
                commentPopupWindow.setHint("回复" + dataBean.getUser_name());
                commentPopupWindow.setType(1);
                commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                showKeyBoard();
            } else if (view.getId() == R.id.reply_add_like) {
                // 回复列表中点赞
                commentLike(replyAdapter.getItem(position).getId(), LIKE_TYPE__REPLY);
            } else if (view.getId() == R.id.reply_del_btn) {
                // 删除当前回复
                FlashReplyBean.ChildListBean dataBean = replyAdapter.getItem(position);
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
                                delComment(dataBean.getId(), DEL_TYPE_REPLY);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * A page extra that is missing becomes "1", and text that does not parse, such as "abc", is
     * caught and falls back to page 1. An unknown or empty start type matches no case and loads
     * nothing.
     */
    private void loadFlashData() {
        startType = getStringExtras(START_TYPE, "");
        storageFlashId = getStringExtras(STORAGE_FLASH_ID, "");
        String curFlashPageStr = getStringExtras(CUR_FLASH_PAGE, "1");
        try {
            curFlashPage = Integer.parseInt(curFlashPageStr);
        } catch (Exception e) {
            curFlashPage = 1;
            e.printStackTrace();
        }
        // "1" and "4" read the index, sort, press and activity values. "3" reads only the index
        // and sort, and marks the request as coming from a share. "2" reads the keyword, source
        // and filter values and calls loadSearchData.
        switch (startType) {
            case "1": // 首页
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");
                isFromShare = "0";
                loadData(curFlashPage, curItem, sortType, isFromShare);
                break;
            case "2": // 搜索Flash列表
                keyword = getStringExtras(KEYWORD, "");
                formType = getStringExtras(FORM, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");
                sortType = getStringExtras(SORT_TYPE, "");
                flashType = getStringExtras(FLASH_TYPE, "");
                bookLevel = getStringExtras(BOOK_LEVEL, "");
                bookAttr = getStringExtras(BOOK_ATTR, "");
                bookType = getStringExtras(BOOK_TYPE, "");
                loadSearchData(curFlashPage);
                break;
            case "3": // 分享相关
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                isFromShare = "1";
                loadData(curFlashPage, curItem, sortType, isFromShare);
                break;
            case "4": // 活动页相关
                curItem = getStringExtras(CUR_INDEX, "");
                sortType = getStringExtras(SORT_TYPE, "");
                paramsPressId = getStringExtras(PRESS_ID, "");
                activityId = getStringExtras(ACTIVITY_ID, "");
                loadData(curFlashPage, curItem, sortType, isFromShare);
                break;
        }
    }

    /**
     * Sets the player to loop and to use the TikTok render view and the Exo player factory, then
     * attaches the controller that startPlay later gives each page's overlay.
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
     * The feed starts with an empty list. Pages arrive through addData in the load callbacks, and
     * the item buttons call back into this activity through OnItemClickListener.
     */
    private void initTiktokRecycler() {
        tikTokAdapter = new TikTokAdapter(this, new ArrayList<>());
        pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        binding.tiktokRecycler.setLayoutManager(pagerLayoutManager);
        binding.tiktokRecycler.setAdapter(tikTokAdapter);
        pagerLayoutManager.setOnViewPagerListener(this);
        tikTokAdapter.onItemClickListener(this);
    }

    /**
     * Plays item 0 only while mCurPos is still 0. It stamps the item's start time so that
     * onPageRelease can work out how long the page was watched.
     */
    @Override
    public void onInitComplete() {
        // 初始化完毕，播放第一个视频
        if (mCurPos != 0) {
            return;
        }
        startPlay(0);
        tikTokAdapter.getItem(0).setStartTime(System.currentTimeMillis()); // 初始化第一个item为视频播放起始时间
    }

    /**
     * Watch time in whole seconds, for example a start 12,500 ms earlier gives 12. When no start
     * time was set, endTime stays 0 and the difference is 0, which putUserBrowsingTrack skips.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        // 页面释放了
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        long startTime = dataBean.getStartTime();
        long endTime = 0;
        if (startTime != 0) endTime = System.currentTimeMillis();
        int trackTime = (int) (endTime - startTime) / 1000; // 计算页面停留总时间
        String isbn = dataBean.getISBN();
        String pressId = dataBean.getPress_id() + "";
        putUserBrowsingTrack(trackTime, isbn, pressId);
    }

    /**
     * Selecting the page that is already playing does nothing. Otherwise the new page plays and
     * its start time is stamped. On the last item, while more pages exist, the next page number is
     * requested with the same start type's endpoint.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (mCurPos == position) return;
        // 页面选中了
        startPlay(position);
        tikTokAdapter.getItem(position).setStartTime(System.currentTimeMillis()); // 设置视频播放ITEM的开始时间
        if (isBottom && !isNoData) {
            // Load More Data
            curFlashPage++;
            switch (startType) {
                case "1":
                case "3":
                case "4":
                    if (startType.equals("1")) {
                        loadData(curFlashPage, "0", sortType, isFromShare);
                    } else {
                        loadData(curFlashPage, curItem, sortType, isFromShare);
                    }
                    break;
                case "2":
                    loadSearchData(curFlashPage);
                    break;
            }
        }
    }

    /**
     * 播放指定位置数据
     */
    private void startPlay(int position) {
        // The holder comes from the recycler's first attached child, which with one page per
        // screen is the page on screen. The player is released and removed from its old parent
        // before being added at index 0 of the new page's container.
        TikTokAdapter.VideoHolder tag = (TikTokAdapter.VideoHolder) binding.tiktokRecycler.getChildAt(0).getTag();
        mVideoView.release();
        PlayUtil.removeViewFormParent(mVideoView);
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        //添加快闪播放记录
        addFlashView(dataBean.getId() + "", dataBean.getPress_id() + "");
        // The flash URL is passed through the preload manager's getPlayUrl, and the player is
        // given whatever URL that returns.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(dataBean.getFlash_url());
        mVideoView.setUrl(playUrl); //设置视频地址
        mController.addControlComponent(tag.mTikTokView, true);
        tag.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // mCurPos must be updated before getTopFiveComment, because its callback drops every
        // response whose position is not mCurPos.
        mCurPos = position;
        getTopFiveComment(position);//顶部topFive弹幕滚动
    }

    /**
     * The full-screen button forces landscape and then enters the player's full screen. The close
     * buttons and the images beside them share the same close methods.
     */
    private void initClick() {
        binding.back.setOnClickListener(view -> videoBack());
        binding.btnFullScreen.setOnClickListener(view -> {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mVideoView.startFullScreen();
        });
        binding.bottomLayout.closeMenuBottomLayout.setOnClickListener(view -> closeBottomDragMenu());
        binding.bottomLayout.closeMenuBottomImg.setOnClickListener(view -> closeBottomDragMenu());
        binding.rightLayout.closeMenuRightLayout.setOnClickListener(view -> closeRightDragMenu());
        binding.rightLayout.closeMenuRightImg.setOnClickListener(view -> closeRightDragMenu());
        binding.bottomLayout.bottomDragCommentLayout.setOnClickListener(view -> {
            //弹幕输入弹框
            commentPopupWindow.setHint("评论一下~");
            commentPopupWindow.setType(0);
            commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
        binding.rightLayout.rightDragCommentLayout.setOnClickListener(view -> {
            //回复输入弹框
            if (commentUserName == null) commentUserName = "";
            commentPopupWindow.setHint("回复" + commentUserName);
            commentPopupWindow.setType(1);
            commentPopupWindow.showAtLocation(binding.tiktokRecycler, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showKeyBoard();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy(), so it stops when the activity is
        // destroyed.
        mVideoView.release();
    }

    @Override
    protected void onRestart() {
        // Only calls super; restarting adds no behaviour of its own.
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled by drag mode. Mode 0 leaves through videoBack, mode 2 closes the
        // reply panel, and mode 3 closes the comment panel. Any other mode does nothing, and the
        // key is never passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控返回键
            int dragMode = binding.dragLayout.getMode();
            if (dragMode == 0) {//退出页面
                videoBack();
            } else if (dragMode == 2) {//右侧回复拖拽视图
                closeRightDragMenu();
            } else if (dragMode == 3) {//底部弹幕拖拽视图
                closeBottomDragMenu();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出视频播放页面
     */
    public void videoBack() {
        // The controller gets the back press first. finish is called only when the controller does
        // not consume it.
        if (!mController.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void toBookDetail(int position) {
        // Every item action needs a logged-in user; without one the login screen opens and nothing
        // else happens.
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        // link_type 1 opens book detail with a 1-based rank, so position 4 is sent as 5. Type 2
        // opens courseware, type 11 opens a web page with the flash title and link_uuid, and any
        // other type does nothing.
        if (dataBean.getLink_type() == 1) {
            BookDetailActivity.startActivity(this, dataBean.getLink_uuid(),
                    "2", activityName(), position + 1);
        } else if (dataBean.getLink_type() == 2) {
            CourseWareDetailActivity.startActivity(this, dataBean.getLink_uuid(), 1);
        } else if (dataBean.getLink_type() == 11) {//外链
            WebPageActivity.startActivity(context, dataBean.getFlash_title(), dataBean.getLink_uuid(), false);
        }
    }

    @Override
    public void toPressDetail(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        // Opens the press page with the item's press id as a string and its press name.
        PressActivity.startAct(context, String.valueOf(dataBean.getPress_id()), dataBean.getPress_name());
    }

    @Override
    public void showComment(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Opens the bottom panel (mode 3) and stores the flash's ids, which every later comment,
        // reply, delete and like request reads. Page 1 makes the response replace the list.
        binding.dragLayout.open(3);
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        press_id = dataBean.getPress_id();
        type = dataBean.getType();
        flash_id = dataBean.getId();
        link_uuid = dataBean.getLink_uuid();
        commentPage = 1;
        getFlashCommentList(type + "", flash_id + "", link_uuid);
    }

    @Override
    public void addLike(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Stores the position and ids first, because flashAddLike sends them and notifyFlashLike
        // later reads curVideoPosition.
        curVideoPosition = position;
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(position);
        press_id = dataBean.getPress_id();
        flash_id = dataBean.getId();
        isbn = dataBean.getISBN();
        flashAddLike();
    }

    @Override
    public void toShare(int position) {
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The share dialog reads its item from curVideoPosition, so the position is stored before
        // the dialog is built.
        curVideoPosition = position;
        showShareDialog();
    }

    /**
     * 关闭右侧回复视图
     */
    private void closeRightDragMenu() {
        // After the reply panel closes, the mode is set to 3 so that the next back press closes
        // the comment panel underneath.
        binding.dragLayout.close(2);
        binding.dragLayout.setMode(3);
    }

    /**
     * 关闭底部弹幕视图
     */
    private void closeBottomDragMenu() {
        // After the comment panel closes, the mode is set to 0 so that the next back press leaves
        // the page.
        binding.dragLayout.close(3);
        binding.dragLayout.setMode(0);
    }

    /**
     * 显示键盘
     */
    private void showKeyBoard() {
        // Posted to the main looper with a 100 ms delay, so it runs after the caller has already
        // shown the popup with showAtLocation.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            commentPopupWindow.showKeyboard();
        }, 100);
    }

    private void loadSearchData(int curFlashPage) {
        // Capacity 13 matches the 13 entries. The activity id is sent under the key "activity",
        // and flash_id is the stored starting flash.
        Map<String, String> requestMap = new HashMap<>(13);
        requestMap.put("user_id", userId + "");
        requestMap.put("role_type", roleType + "");
        requestMap.put("current", curFlashPage + "");
        requestMap.put("keyword", keyword);
        requestMap.put("from", formType);
        requestMap.put("flash_id", storageFlashId);
        requestMap.put("press_id", paramsPressId);
        requestMap.put("activity", activityId);
        requestMap.put("sort_type", sortType);
        requestMap.put("flash_type", flashType);
        requestMap.put("book_type", bookType);
        requestMap.put("book_level", bookLevel);
        requestMap.put("book_attr", bookAttr);
        ObservableSubscribeProxy<BaseObjectBean<QuickBookHomeFlashBean>> listObservable =
                RetrofitClient.getInStance().getService().geSearchFlashList(requestMap)
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose());
        listObservable.subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<QuickBookHomeFlashBean> flashListBean) {
                // 200 means success. Items are appended, and a page whose current_page equals
                // last_page, such as 5 of 5, sets isNoData. Any other code shows the server's
                // message, and onError ignores the failure.
                if (flashListBean.getError() == 200) {
                    QuickBookHomeFlashBean data = flashListBean.getData();
                    if (data.getCurrent_page() == data.getLast_page()) {
                        //数据加载完毕
                        isNoData = true;
                    }
                    List<QuickBookHomeFlashBean.DataBean> dataBeans = data.getData();
                    tikTokAdapter.addData(dataBeans);
                } else {
                    toast(flashListBean.getErrMsg());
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

    private void loadData(int curPage, String curItem, String sort_type, String isFromShare) {
        // Index-feed request. The page and item index are arguments, while the flash, press and
        // activity ids come from fields that loadFlashData set.
        RetrofitClient.getInStance().getService()
                .getIndexFlash(userId, roleType, curPage, curItem, storageFlashId, sort_type, paramsPressId, isFromShare, activityId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<QuickBookHomeFlashBean> quickBookHomeFlashBeanBaseObjectBean) {
                        // 200 means success. Items are appended and the last page sets isNoData;
                        // any other code shows the server's message.
                        if (quickBookHomeFlashBeanBaseObjectBean.getError() == 200) {
                            QuickBookHomeFlashBean data = quickBookHomeFlashBeanBaseObjectBean.getData();
                            if (data.getLast_page() == data.getCurrent_page()) {
                                //数据加载完毕
                                isNoData = true;
                            }
                            List<QuickBookHomeFlashBean.DataBean> recommends = data.getData();
                            tikTokAdapter.addData(recommends);
                        } else {
                            toast(quickBookHomeFlashBeanBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                        // A failed page is requested again the next time the last page is reached.
                        if (curFlashPage == curPage && curPage > 1) {
                            // Example: reaching the bottom of page 2 raises curFlashPage to 3. If
                            // that request fails the counter goes back to 2, so the next arrival
                            // at the bottom asks for 3 again. Failures of page 1, or of a page
                            // already superseded, leave the counter alone.
                            curFlashPage--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getFlashCommentList(String type, String flash_id, String link_uuid) {
        // The list is keyed by type, flash_id and link_uuid from showComment, and paged by
        // commentPage.
        RetrofitClient.getInStance().getService()
                .getFlashCommentList(userId, roleType, type, flash_id, link_uuid, commentPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashCommentBean> flashCommentBeanBaseObjectBean) {
                        if (flashCommentBeanBaseObjectBean.getError() == 200) {
                            FlashCommentBean data = flashCommentBeanBaseObjectBean.getData();
                            List<FlashCommentBean.DataBean> dataBeans = data.getData();
                            // Page 1 replaces the adapter's list, which covers refresh and the
                            // reloads after a post, delete or like; any other page is appended.
                            if (commentPage == 1) { // 1表示刷新
                                commentAdapter.setNewInstance(dataBeans);
                            } else {
                                commentAdapter.addData(dataBeans);
                            }
                            // The finish call matches the gesture that started the request.
                            // Load-more is disabled once current_page equals last_page, for
                            // example page 3 of 3, and enabled again otherwise.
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
                        } else {
                            // On a server error or a network failure both finish calls are made,
                            // so whichever indicator is running stops.
                            toast(flashCommentBeanBaseObjectBean.getErrMsg());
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

    private void getFlashChildCommentList() {
        // Requests the replies of childParentId for the open flash. The response fills the header,
        // the reply count and the clicked comment row, as well as the reply list.
        RetrofitClient.getInStance().getService()
                .getFlashChildCommentList(userId, roleType, childParentId + "", type + "", flash_id + "", link_uuid, replyPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashReplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashReplyBean> flashReplyBeanBaseObjectBean) {
                        if (flashReplyBeanBaseObjectBean.getError() == 200) {
                            FlashReplyBean data = flashReplyBeanBaseObjectBean.getData();
                            //顶部View设置
                            parentInfoBean = data.getParent_info();
                            int replySum = parentInfoBean.getAll_total();
                            // Panel title with the total reply count, for example 7 gives "7条回复".
                            binding.rightLayout.replySum.setText(String.format(Locale.CHINA, "%d条回复", replySum));
                            // The row at commentClickPosition in the bottom list is updated
                            // directly rather than through the adapter. Its reply count, like
                            // count and like icon are copied from parent_info.
                            View innerChildView = commentLayoutManager.findViewByPosition(commentClickPosition);
                            TextView replyTextView = innerChildView.findViewById(R.id.comment_reply);
                            TextView likeTextView = innerChildView.findViewById(R.id.comment_like_num);
                            ImageView likeStatusTextView = innerChildView.findViewById(R.id.comment_like_status);

                            // A positive count shows, for example, "3回复" on a rounded gray
                            // background. Zero shows "回复" and clears the background.
                            if (replySum > 0) {
                                replyTextView.setText(String.format(Locale.CHINA, "%d回复", replySum));
                                replyTextView.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp);
                            } else {
                                replyTextView.setText("回复");
                                replyTextView.setBackgroundResource(0);
                            }
                            // The delete button in the header is shown only when the comment's
                            // user_id equals the logged-in userId.
                            if (parentInfoBean.getUser_id() == userId) {
                                replyHeadCommentDel.setVisibility(View.VISIBLE);
                            } else {
                                replyHeadCommentDel.setVisibility(View.GONE);
                            }
                            GlideUtil.INSTANCE.loadUserHeadImg(parentInfoBean.getImg(), replyHeadUserImg);
                            replyHeadUserName.setText(parentInfoBean.getUser_name());
                            // add_time is in seconds and is converted to milliseconds. The 1000L
                            // keeps the product a long, because a value such as 1,700,000,000 ×
                            // 1000 does not fit in an int.
                            replyHeadPublishTime.setText(DateUtils.getNewChatTime(parentInfoBean.getAdd_time() * 1000L));
                            replyHeadCommentContent.setText(parentInfoBean.getComment());
                            // A count of 0 shows the label "赞" instead of a number, in both the
                            // comment row and the header.
                            if (parentInfoBean.getComment_like_sum() == 0) {
                                likeTextView.setText("赞");
                                replyHeadCommentLikeSum.setText("赞");
                            } else {
                                likeTextView.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                                replyHeadCommentLikeSum.setText(String.valueOf(parentInfoBean.getComment_like_sum()));
                            }
                            // Status 1 selects the liked icon for both views, and any other value
                            // selects the not-liked icon.
                            if (parentInfoBean.getStatus() == 1) {
                                likeStatusTextView.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan);
                            } else {
                                likeStatusTextView.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                                replyHeadLikeStatus.setImageResource(R.mipmap.ic_ping_lun_dian_zan);
                            }
                            //列表部分
                            List<FlashReplyBean.ChildListBean> dataBeans = data.getChild_list();
                            // Page 1 replaces the reply list, which covers refresh, opening a
                            // comment and reloads after an action; higher pages are appended.
                            if (replyPage == 1) { // 1表示刷新
                                replyAdapter.setNewInstance(dataBeans);
                            } else {
                                replyAdapter.addData(dataBeans);
                            }
                            // Load-more is disabled on the last reply page, and the finish call
                            // matches the gesture that started the request, just as in the comment
                            // list.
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
                            toast(flashReplyBeanBaseObjectBean.getErrMsg());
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

    private void replyFlash(String replyCommentStr) {
        // Capacity 11 matches the entries. Besides the fields commentFlash sends, a reply sends
        // parent_id, reply_id and the answered author's id and role, all of which the click
        // handlers stored.
        Map<String, String> requestBody = new HashMap<>(11);
        requestBody.put("user_id", userId + "");
        requestBody.put("role_type", roleType + "");
        requestBody.put("comment", replyCommentStr);
        requestBody.put("press_id", press_id + "");
        requestBody.put("flash_id", flash_id + "");
        requestBody.put("type", type + "");
        requestBody.put("uuid", link_uuid + "");
        requestBody.put("parent_id", parentId + "");
        requestBody.put("reply_id", replyId + "");
        requestBody.put("reply_user_id", commentUserId + "");
        requestBody.put("reply_role_type", commentRoleType + "");
        RetrofitClient.getInStance().getService()
                .submitComment(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> finishTaskBeanBaseObjectBean) {
                        // On success page 1 of the reply list is reloaded, so the new reply and
                        // the updated count appear.
                        if (finishTaskBeanBaseObjectBean.getError() == 200) {
                            toast("回复成功");
                            //重新调用列表
                            replyPage = 1;
                            getFlashChildCommentList();
                        } else {
                            toast(finishTaskBeanBaseObjectBean.getErrMsg());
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

    private void commentFlash(String sendCommentStr) {
        // Top-level comment: the same endpoint as replyFlash, with the seven flash fields and none
        // of the reply-target fields.
        Map<String, String> requestBody = new HashMap<>(7);
        requestBody.put("user_id", userId + "");
        requestBody.put("role_type", roleType + "");
        requestBody.put("comment", sendCommentStr);
        requestBody.put("press_id", press_id + "");
        requestBody.put("flash_id", flash_id + "");
        requestBody.put("type", type + "");
        requestBody.put("uuid", link_uuid + "");
        RetrofitClient.getInStance().getService()
                .submitComment(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FinishTaskBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FinishTaskBean> finishTaskBeanBaseObjectBean) {
                        // On success page 1 of the comment list is reloaded, so the new comment
                        // appears.
                        if (finishTaskBeanBaseObjectBean.getError() == 200) {
                            toast("评价成功");
                            //重新调用列表
                            commentPage = 1;
                            getFlashCommentList(type + "", flash_id + "", link_uuid);
                        } else {
                            toast(finishTaskBeanBaseObjectBean.getErrMsg());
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

    private void delComment(int commentId, int deleteType) {
        // The type is kept in a field that the callback reads, so the field always holds the type
        // of the most recent delete call. The fourth argument "2" is sent on every delete.
        this.delType = deleteType;
        RetrofitClient.getInStance().getService()
                .deleteComment(userId, roleType, commentId + "", "2")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            toast("删除成功");
                            // Deleting a comment reloads the comments and deleting a reply reloads
                            // the replies. Deleting the header comment closes the reply panel,
                            // which sets mode 3, and reloads the comments.
                            if (delType == DEL_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(type + "", flash_id + "", link_uuid);
                            } else if (delType == DEL_TYPE_REPLY) {
                                replyPage = 1;
                                replyIsLoadMore = false;
                                getFlashChildCommentList();
                            } else if (delType == DEL_TYPE_REPLY_HEAD) {
                                closeRightDragMenu();
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(type + "", flash_id + "", link_uuid);
                            }
                        } else {
                            toast(noBodyBean.getErrMsg());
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

    private void commentLike(int commentId, int clickLikeType) {
        // All three like targets use the same endpoint. Counts are never changed locally; the
        // matching list is reloaded from page 1 instead.
        likeType = clickLikeType;
        RetrofitClient.getInStance().getService()
                .likeComment(userId, roleType, commentId + "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            //修改列表数据
                            if (likeType == LIKE_TYPE_COMMENT) {
                                commentPage = 1;
                                commentIsLoadMore = false;
                                getFlashCommentList(type + "", flash_id + "", link_uuid);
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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void flashAddLike() {
        // Sends the isbn, flash_id and press_id stored by addLike.
        RetrofitClient.getInStance().getService()
                .flashLike(userId, roleType, isbn, flash_id + "", press_id + "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashLikeBean> flashLike) {
                        // Only a 200 response updates the view, using the server's is_like; other
                        // codes and failures change nothing.
                        if (flashLike.getError() == 200) {
                            FlashLikeBean data = flashLike.getData();
                            int isLike = data.getIs_like();
                            notifyFlashLike(isLike);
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

    private void getTopFiveComment(int position) {
        // The page's view is looked up through the pager layout manager. Its marquee is cleared
        // straight away, so an earlier page's text does not stay while the request is in flight.
        View child = pagerLayoutManager.findViewByPosition(position);
        // marqueeLayout and marqueeView are fields that point at the page most recently passed to
        // getTopFiveComment. A response for a page that is no longer current is dropped, so it
        // never writes into a newer page's views.
        marqueeLayout = child.findViewById(R.id.marquee_layout);
        marqueeView = child.findViewById(R.id.item_comment_marquee_view);
        marqueeView.setText("");
        // A repeat limit of -1 makes the TextView marquee scroll without end.
        marqueeView.setMarqueeRepeatLimit(-1);
        QuickBookHomeFlashBean.DataBean mDataBean = tikTokAdapter.getItem(position);
        //请求顶部的评论数据
        RetrofitClient.getInStance().getService()
                .getLastedFlashReply(userId, roleType, mDataBean.getId() + "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashTopFiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashTopFiveBean> commentBody) {
                        // Responses with an error code are dropped, as are responses for a
                        // position that is no longer mCurPos.
                        if (commentBody.getError() != 200 || position != mCurPos) return;
                        FlashTopFiveBean mData = commentBody.getData();
                        List<FlashTopFiveBean.DataBean> mDataList = mData.getData();
                        StringBuilder marqueeStr = new StringBuilder();
                        // The comments are joined with four HTML character entities after each
                        // one. Html.fromHtml then turns those entities into characters and parses
                        // any markup in the text.
                        for (FlashTopFiveBean.DataBean dataBean : mDataList) {
                            marqueeStr.append(dataBean.getComment());
                            marqueeStr.append("&#12288;&#12288;&#12288;&#12288;");
                        }
                        // An empty list hides the marquee bar. Otherwise the text is set and the
                        // view is selected, since a TextView marquee only scrolls while selected.
                        if (mDataList.size() > 0) {
                            marqueeLayout.setVisibility(View.VISIBLE);
                            marqueeView.setText(Html.fromHtml(marqueeStr.toString()));
                            marqueeView.setSelected(true);
                        } else {
                            marqueeLayout.setVisibility(View.GONE);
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

    private void notifyFlashLike(int likeStatus) {
        // curVideoPosition is the position saved by addLike. The count and icon of that row are
        // updated from the server's is_like, in place or by rebinding a row that is not laid out,
        // without reloading the feed.
        View child = pagerLayoutManager.findViewByPosition(curVideoPosition);
        QuickBookHomeFlashBean.DataBean mDataBean = tikTokAdapter.getItem(curVideoPosition);
        // is_like 1 adds one to the count and any other value takes one away, so a count of 10
        // becomes 11 or 9. If the row is not laid out, only the bean changes and the row is
        // rebound.
        int likeCount = mDataBean.getLike_sum();
        if (child == null) {
            mDataBean.setLike_sum(likeStatus == 1 ? likeCount + 1 : likeCount - 1);
            mDataBean.setIs_like(likeStatus);
            tikTokAdapter.notifyItemChanged(curVideoPosition);
            return;
        }
        TextView likeTextView = child.findViewById(R.id.item_like_text);
        ImageView likeStatusTextView = child.findViewById(R.id.is_like_img);
        // When the row is laid out, the count text and icon are written straight into it, together
        // with the bean, without rebinding the row.
        if (likeStatus == 1) {
            //点赞
            likeCount++;
            mDataBean.setLike_sum(likeCount);
            mDataBean.setIs_like(likeStatus);
            likeTextView.setText(String.valueOf(likeCount));
            likeStatusTextView.setImageResource(R.mipmap.ic_flash_like);
        } else {
            likeCount--;
            likeTextView.setText(String.valueOf(likeCount));
            mDataBean.setIs_like(likeStatus);
            mDataBean.setLike_sum(likeCount);
            likeStatusTextView.setImageResource(R.mipmap.ic_flash_unlike);
        }
    }

    private void applyStyleBook() {
        // Login is checked first. Only roleType 1 goes on to check whether a sample book is
        // available; every other role gets a toast.
        if (!isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(mCurPos);
        int isStyleBook = dataBean.getIs_stylebook(); // 是否拥有样书
        int isStyleBookApply = dataBean.getIs_stylebook_apply(); // 样书申请状态
        String ISBN = dataBean.getISBN();
        if (roleType == 1) { // 学生暂无权申请
            if (isStyleBook == 1) { // 拥有样书申请权限
                // Certification state from KVManager, defaulting to 0. State 0 shows a dialog that
                // leads to the verification page and state 2 one that leads to the failure page.
                // State 3 and any other value follow the same apply-status branches.
                int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
                if (sgsType == 0) {
                    new CheckCertificationStatusDialog(context, 2)
                            .setOnClickInterface(dialog -> {
                                dialog.dismiss();
                                startActivity(new Intent(context, TeacherUnSGSActivity.class));
                            })
                            .show();
                } else if (sgsType == 2) {
                    new CheckCertificationStatusDialog(context, 1)
                            .setOnClickInterface(dialog -> {
                                dialog.dismiss();
                                startActivity(new Intent(context, TeacherSGSFailActivity.class));
                            })
                            .show();
                } else if (sgsType == 3) {
                    // Apply status 1 opens the application detail and 2 shows a toast. Any other
                    // value opens the application page for the ISBN.
                    if (isStyleBookApply == 1) {
                        // 跳转样书申请详情页面
                        StyleBookDetailActivity.startActivity(context, ISBN, 0);
                    } else if (isStyleBookApply == 2) {
                        toast("add_style_book_msg");
                    } else {
                        // 跳转样书申请页面
                        StyleBookApplyActivity.startActivity(this, ISBN);
                    }
                } else {
                    if (isStyleBookApply == 1) {
                        // 跳转样书申请详情页面
                        StyleBookDetailActivity.startActivity(context, ISBN, 0);
                    } else if (isStyleBookApply == 2) {
                        toast("add_style_book_msg");
                    } else {
                        // 跳转样书申请页面
                        StyleBookApplyActivity.startActivity(this, ISBN);
                    }
                }
            } else {
                toast("暂无样书可供申请");
            }
        } else {
            toast("学生暂不支持申请样书");
        }
    }

    /**
     * 分享书籍
     */
    private void showShareDialog() {
        // The share URL is the base from Settings followed by the item's values, appended as they
        // are. The title and the content are both the book name, and the cover goes to the dialog.
        QuickBookHomeFlashBean.DataBean dataBean = tikTokAdapter.getItem(curVideoPosition);
        String baseUrl = Settings.INSTANCE.getSharePageUrl();
        String param = "flashUrl=" + dataBean.getFlash_url()
                + "&isbn=" + dataBean.getISBN() + "&flash_id=" + dataBean.getId()
                + "&link_type=" + dataBean.getLink_type()
                + "&link_uuid=" + dataBean.getLink_uuid()
                + "&current_page=" + dataBean.getCurrent_page()
                + "&current_item=" + dataBean.getCurrent_item()
                + "&fromPageType=1&shareType=1";
        String url = baseUrl + param;
        String title = dataBean.getBook_name();
        String content = dataBean.getBook_name();
        ShareDialogFragment fragment = ShareDialogFragment.newInstance(title, content, url, dataBean.getCover());
        fragment.show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * 快闪停留时间统计
     */
    private void putUserBrowsingTrack(int trackTime, String isbn, String pressId) {
        // Only positive durations are reported, so the 0 s from a page that never got a start time
        // is never sent. The response is ignored.
        if (trackTime > 0) {
            RetrofitClient.getInStance().getService()
                    .userBrowsingTrack(userId, roleType, trackTime, AppUtils.getDeviceId(),
                            isbn, pressId, "1", "")
                    .compose(RxScheduler.Obs_io_main())
                    .to(bindAutoDispose())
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
     * 视频播放量统计
     *
     * @param flashId       flash ID
     * @param link_press_id book press id
     */
    private void addFlashView(String flashId, String link_press_id) {
        // Reports one view for each startPlay call, sending the flash id and press id. The
        // response and any error are ignored.
        RetrofitClient.getInStance().getService()
                .addFlashView(userId, roleType, flashId, link_press_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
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
     * 添加分享统计
     *
     * @param flashId       flash ID
     * @param link_press_id book press id
     * @param ISBN          isbn
     */
    private void addFlashShare(String flashId, String link_press_id, String ISBN) {
        // Reports a share with the flash id, press id and ISBN. The response and any error are
        // ignored.
        RetrofitClient.getInStance().getService()
                .addFlashShare(userId, roleType, flashId, link_press_id, ISBN)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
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

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player together with the activity, continuing whichever page it was
        // last attached to.
        mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity pauses, so no page keeps playing in the
        // background.
        mVideoView.pause();
    }
}
