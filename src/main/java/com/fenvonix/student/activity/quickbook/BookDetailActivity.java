/*
 * Shows one textbook's details and the actions a reader can take on it. mOnCreate reads the launch
 * extras, builds three tab fragments (brief, catalog, evaluation) in a ViewPager2, wires the click
 * handlers and calls loadBookDetail. That request fills the shared fields (data, list, bookId,
 * pressId, btnType, resType and the sample-book and sample-chapter flags), and every handler reads
 * those fields later. Most actions first send anonymous users to LoginActivity. They then branch
 * on roleType and on the cached certification status "SGSType". Adding a book to a book list is
 * two steps: loadUserBookList adds a picker dialog fragment, and onDismiss reads its selection and
 * posts addBook2BookList.
 */
package com.fenvonix.student.activity.quickbook;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.bookselect.teacher.TeacherSelectActivity;
import com.fenvonix.student.activity.courser.AddCourseSpaceActivity;
import com.fenvonix.student.activity.file.OpenFileActivity;
import com.fenvonix.student.activity.login.LoginActivity;
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.activity.mine.authentication.student.StudentUnSGSActivity;
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AddCollectBean;
import com.fenvonix.student.bean.TeacherSwitch;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.enums.BookSourceType;
import com.fenvonix.student.bean.quickbook.BookDetailBean;
import com.fenvonix.student.bean.textbook.TempBookListDataBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.databinding.ActivityBookDetailBinding;
import com.fenvonix.student.fragment.quickbook.BookDetailBriefFragment;
import com.fenvonix.student.fragment.quickbook.BookDetailCatalogFragment;
import com.fenvonix.student.fragment.quickbook.BookDetailEvaluateFragment;
import com.fenvonix.student.mvvm.adapter.FragmentPagerAdapter;
import com.fenvonix.student.mvvm.data.bean.PayType;
import com.fenvonix.student.mvvm.ui.book.AddBook2BookListDialogFragment;
import com.fenvonix.student.mvvm.ui.common.ShareDialogFragment;
import com.fenvonix.student.mvvm.ui.pay.CxPayBookActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.FileUtils;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.widget.dialog.ApplySourceDialog;
import com.fenvonix.student.widget.dialog.CheckCertificationStatusDialog;
import com.fenvonix.student.widget.dialog.LoadingDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * userId, roleType, schoolId, binding, context and TAG are used here but not declared, so they
 * come from BaseBindingActivity. The DialogInterface.OnDismissListener implementation is how the
 * book-list picker's selection is read back once it closes.
 */
public class BookDetailActivity extends BaseBindingActivity<ActivityBookDetailBinding> implements DialogInterface.OnDismissListener {

    /**
     * Sentinel compared with the result of FileUtils.parseFormat in the sample-chapter click. When
     * they are equal, preview is refused with a toast instead of calling openSource.
     */
    private final static String FORMAT_UNKNOWN = "unknown";

    /**
     * 链接 type
     */
    private static final String LINK_TYPE = "link_type";
    /**
     * 链接id
     */
    private static final String LINK_UUID = "link_uuid";
    /**
     * 非临时图书加入课程空间时需要传递此参数
     */
    private static final String FLASH_ID = "flash_id";
    /**
     * 出版社id
     */
    private static final String PRESS_ID = "press_id";
    /**
     * 启动类型  1 正常进入 2 临时图书加入课程空间 3 非临时图书加入课程空间
     */
    private static final String START_TYPE = "start_type";
    /**
     * 当从临时图书跳转时,传递进入的类型
     */
    private static final String FLAG = "flag";
    /**
     * 上一个页面的名称
     */
    private static final String LAST_ACT_NAME = "lastActName";
    /**
     * 上一个页面中的位置
     */
    private static final String LAST_ACT_POS = "lastActPos";

    /**
     * Fixed order of brief, catalog and evaluation. The pager index of each page (0, 1, 2) is the
     * index that pickerItem and the three tab-header click listeners use, so reordering this list
     * requires changing both.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as fields, unlike the evaluation fragment, because the detail response pushes data into
     * them after they are created.
     */
    private BookDetailBriefFragment bookDetailBriefFragment;
    private BookDetailCatalogFragment bookDetailCatalogFragment;
    /**
     * linkType and linkUuid come from the launch extras and identify the book for the detail,
     * sample-book and join-course-space requests.
     */
    private String linkType;
    private String linkUuid;
    private String isbn;
    /**
     * Both stay null until the first successful detail response. Handlers such as share, buy,
     * choose-book and sample-book check them before acting. Each reload, including the one from
     * onRestart, replaces them.
     */
    private BookDetailBean data;
    private BookDetailBean.ListBean list;
    //0 不属于课程空间，1非临时图书加入课程空间 2临时图书加入课程空间
    private int isJoinCourseSpace = 0;
    /**
     * Starts as an empty string, so a title shown before the detail loads is blank. It is later
     * used as the title for opened files, web pages and the share dialog.
     */
    private String bookName = "";
    /**
     * Stays 0 until the detail loads. The collection click treats 0 as "not loaded yet" and does
     * nothing.
     */
    private int bookId;
    /**
     * Flash id from the detail response, distinct from the flashId extra. A nonzero value reveals
     * the play badge and makes the cover open FlashPlayActivity.
     */
    private int bookFlashId = 0;
    /**
     * Set first from the launch extra, then replaced by the server's press id after loading. The
     * sample-book press check and the course-space launch therefore see the loaded value.
     */
    private String pressId;
    //为 1 时表示学校未开启教材选用
    private int teacherSwitch = 1;
    //1 以临时图书加入课程空间入口进入  2 其他入口
    private int addType = 2;

    /**
     * Launch-supplied id. It is sent with the detail request, handed to the evaluation fragment
     * and forwarded to AddCourseSpaceActivity.
     */
    private String flashId;
    private String lastActName;
    /**
     * Forwarded unchanged to getBookDetail together with lastActName. It is -1 when the caller
     * supplied no position.
     */
    private int lastActPos;

    /**
     * 1 有样书可申请   0 无
     */
    private int isStylebook;

    /**
     * 样书申请状态：1 已申请，2 显示 addStyleBookMsg 提示，其他 可申请
     */
    private int isStylebookApply;
    /**
     * 无法申请样书时的提示信息
     */
    private String addStyleBookMsg;


    /**
     * 配套资源按钮的状态
     * type  0   暂无配套资源
     * type  1   查看当前 apply_status_name
     * type  2   去申请教师资源页面
     * type  3   按 resType 处理资源
     */
    private int btnType = 0;

    //资源类型：1 本地资源 2 三方链接 3 需要申请资源 4 提示信息
    private int resType;
    //三方链接
    private String resLinkUrl;
    //资源弹窗提示
    private String resLinkPress;

    //是否有样章及样章地址
    private int isReadingChapter;
    /**
     * Sample-chapter address from the detail response. The sample-chapter click passes it to
     * openSource only when isReadingChapter is nonzero and a known format is detected.
     */
    private String readingChapter;

    /**
     * The picker dialog currently added under the tag "bookListFragment", or null when none
     * exists. It is cleared in onDismiss and before the list is reloaded, so at most one such
     * dialog is added at a time.
     */
    private AddBook2BookListDialogFragment addBook2BookListDialogFragment = null;

    /**
     * Packs all arguments into one Bundle of extras. FLAG is not set, so mOnCreate reads the
     * default 0 and addType becomes 2. startType "2" or "3" shows the bottom action bar; "1" hides
     * it.
     */
    public static void startActivity(Context context, String linkType, String linkUuid, String flashId, String pressId, String startType, String lastActName, int lastActPos) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LINK_TYPE, linkType);
        bundle.putString(LINK_UUID, linkUuid);
        bundle.putString(FLASH_ID, flashId);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(START_TYPE, startType);
        bundle.putString(LAST_ACT_NAME, lastActName);
        bundle.putInt(LAST_ACT_POS, lastActPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but also stores FLAG. Passing 1 makes addType 1, and that value is
     * forwarded to AddCourseSpaceActivity when the user joins a course space.
     */
    public static void startActivityForFlash(Context context, String linkType, String linkUuid, String flashId, String pressId, String startType, int flag, String lastActName, int lastActPos) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LINK_TYPE, linkType);
        bundle.putString(LINK_UUID, linkUuid);
        bundle.putString(FLASH_ID, flashId);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(START_TYPE, startType);
        bundle.putInt(FLAG, flag);
        bundle.putString(LAST_ACT_NAME, lastActName);
        bundle.putInt(LAST_ACT_POS, lastActPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Dark status-bar icons on a white, fitted status bar, matching the white top bar drawn
        // below it.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f)
                .fitsSystemWindows(true).statusBarColor(R.color.white).init();

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The share dialog reads list.getCover(), so taps before the detail has loaded are ignored
        // here rather than inside showShareDialog.
        binding.topBar.addRightTextView(R.id.top_bar_right_share, "分享").setOnClickListener(v -> {
            if (list == null) {
                return;
            }
            showShareDialog();
        });

        // Only a flag of exactly 1 selects addType 1. An absent flag (default 0) or any other
        // value gives 2.
        int fl = getIntExtras(FLAG, 0);
        if (fl == 1) {
            addType = 1;
        } else {
            addType = 2;
        }
        linkType = getStringExtras(LINK_TYPE, "");
        linkUuid = getStringExtras(LINK_UUID, "");
        flashId = getStringExtras(FLASH_ID, "");
        pressId = getStringExtras(PRESS_ID, "");
        lastActName = getStringExtras(LAST_ACT_NAME, "");
        lastActPos = getIntExtras(LAST_ACT_POS, -1);

        // "1" hides the bottom bar. "2" and "3" show it and then decide whether the choose-book
        // button appears. Any other value, including the empty default, leaves the layout's own
        // visibility untouched.
        String startType = getStringExtras(START_TYPE, "");
        switch (startType) {
            case "1":
                //正常流程
                binding.clBottom.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
                //加入课程空间
                binding.clBottom.setVisibility(View.VISIBLE);
                checkTeacherSwitch();
                break;
            default:
                break;
        }

        // All three fragments are created before loadBookDetail runs. The evaluation page gets its
        // ids at construction, while brief and catalog wait for setData from the response.
        bookDetailBriefFragment = BookDetailBriefFragment.newInstance();
        bookDetailCatalogFragment = BookDetailCatalogFragment.newInstance();
        BookDetailEvaluateFragment bookDetailEvaluateFragment = BookDetailEvaluateFragment.newInstance(flashId, linkUuid, pressId);
        fragments.add(bookDetailBriefFragment);
        fragments.add(bookDetailCatalogFragment);
        fragments.add(bookDetailEvaluateFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(this, fragments);
        binding.vpBookDetail.setAdapter(fragmentPagerAdapter);
        // With the limit equal to the page count (3), the pager keeps every page's fragment
        // instead of dropping pages that are off screen.
        binding.vpBookDetail.setOffscreenPageLimit(fragments.size());
        // Swipes reach pickerItem so the tab headers' colour, weight and underline follow the
        // visible page.
        binding.vpBookDetail.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pickerItem(position);
            }
        });
        // Only roleType 1 sees the add-to-book-list button. Its click handler repeats the same
        // role check.
        if (roleType == 1) {
            binding.tvAdd2BookList.setVisibility(View.VISIBLE);
        } else {
            binding.tvAdd2BookList.setVisibility(View.GONE);
        }
        initClick();
        loadBookDetail();
        // Another screen posts "userAddBookListSuccess" when the user's book lists change.
        // Reloading then rebuilds the picker dialog with fresh lists. The observer is tied to this
        // activity's lifecycle.
        LiveDataBus.INSTANCE.with("userAddBookListSuccess", String.class).observe(this, s -> {
            loadUserBookList();
        });
    }

    /**
     * 请求图书详情
     */
    private void loadBookDetail() {
        // The progress indicator is hidden again in onNext, onError and onComplete, so it is
        // cleared however the request ends.
        showProgress(true);
        RetrofitClient.getInStance().getService()
                .getBookDetail(userId, roleType, schoolId, linkType, linkUuid, flashId, lastActName, lastActPos)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetailBean> bean) {
                        Log.e(TAG, "onNext: ");
                        showProgress(false);
                        // 200 is the success code. Any other code only shows the server message,
                        // and every field keeps its previous value.
                        if (bean.getError() == 200) {
                            data = bean.getData();
                            list = data.getList();
                            isbn = list.getISBN();
                            bookId = list.getBook_id();
                            // Converted to a string so it can be compared with string literals and
                            // concatenated into later launches.
                            pressId = String.valueOf(list.getPress_id());
                            String author = list.getAuthor();
                            String price = list.getOriginal_price();
                            GlideUtil.loadRoundImg(BookDetailActivity.this, list.getCover(), binding.ivBookDetailCover, 4);
                            binding.tvBookDetailAuthor.setText(MessageFormat.format("作者：{0}", author));
                            // Only the exact string "0.00" counts as "no price". Any other text,
                            // such as "0" or "0.0", is shown after the price label.
                            if ("0.00".equals(price)) {
                                binding.tvBookDetailPrice.setText("暂无定价");
                            } else {
                                binding.tvBookDetailPrice.setText(MessageFormat.format("定价：{0}", price));
                            }
                            bookName = list.getBook_name();
                            binding.tvBookDetailName.setText(list.getBook_name());
                            // A failure inside the brief fragment's setData is logged and
                            // swallowed, so the rest of the page is still filled. The catalog call
                            // below has no such guard.
                            try {
                                bookDetailBriefFragment.setData(data);
                            } catch (Exception e) {
                                Log.e(TAG, "onNext: " + e.getMessage());
                            }
                            bookDetailCatalogFragment.setData(list.getCatalog());
                            //以下为配套资源的处理 start
                            isStylebook = list.getIs_stylebook();
                            isStylebookApply = list.getIs_stylebook_apply();
                            addStyleBookMsg = list.getMsg();
                            /**
                             * 判断教材有无配套资源（0无，1有）
                             */
                            int isResource = list.getIs_resource();
                            /**
                             * 当存在配套资源时，type 类型：1本地资源；2三方链接；3需要申请资源；4提示信息
                             */
                            resType = list.getRes_type();
                            /**
                             * 当 type 为2时，为三方链接地址，{mobile},{isbn} 两个字段需要替换为当前登录用户的手机号、isbn号
                             */
                            resLinkUrl = list.getRes_link_url();
                            /**
                             * 当 type 为3或4时，弹窗中显示的提示信息
                             */
                            resLinkPress = list.getRes_link_press();

                            bookFlashId = list.getFlash_id();
                            // Only ever made visible here. The cover click listener checks the
                            // same nonzero value before opening playback.
                            if (bookFlashId != 0) {
                                binding.ivBookDetailPlay.setVisibility(View.VISIBLE);
                            }
                            int isNewPattern = list.getIs_new_pattern();
                            int isApply = list.getIs_apply();
                            binding.llBookDetailNewPattern.setVisibility(isNewPattern == 1 ? View.VISIBLE : View.GONE);
                            // btnType derivation, which yields only 0, 1 or 3. With no resource
                            // (isResource 0), the result is 1 only when isNewPattern and isApply
                            // are both 1, otherwise 0. With a resource, isApply 1 gives 1 and
                            // anything else gives 3. Example: isResource 1, isApply 0 gives 3, so
                            // clickBtn then branches on resType.
                            if (isResource == 0) {//无
                                if (isNewPattern == 1 && isApply == 1) {//符合
                                    btnType = 1;
                                } else {
                                    btnType = 0;//置灰点击
                                }
                            } else {
                                if (isApply == 1) {//符合
                                    btnType = 1;
                                } else {
                                    btnType = 3;
                                }
                            }

                            /**
                             * 设置配套资源text
                             */
                            BookSourceType sourceType = BookSourceType.getSourceType(btnType);
                            binding.tvBookSupportingSource.setText(sourceType.getText());
                            binding.tvBookSupportingSource.setTextColor(ContextCompat.getColor(context, sourceType.getTextColor()));
                            // Bounds are set from the drawable's minimum size before it is placed
                            // above the label. A missing resource (null) leaves the old icon in
                            // place.
                            Drawable drawSourceBook = ContextCompat.getDrawable(context, sourceType.getIcon());
                            if (drawSourceBook != null) {
                                drawSourceBook.setBounds(new Rect(0, 0, drawSourceBook.getMinimumWidth(), drawSourceBook.getMinimumHeight()));
                                binding.tvBookSupportingSource.setCompoundDrawablesWithIntrinsicBounds(null, drawSourceBook, null, null);
                            }
                            /**
                             * 样书申请判断逻辑
                             */
                            if (isStylebook == 1) {
                                if (isStylebookApply == 1) {
                                    binding.tvApplyStyleBook.setText("已申请");
                                } else {
                                    binding.tvApplyStyleBook.setText("申请样书");
                                }
                                binding.tvApplyStyleBook.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                                binding.tvApplyStyleBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_shen_qing_yang_shu), null, null);
                            } else {
                                binding.tvApplyStyleBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_np_stylebook), null, null);
                                binding.tvApplyStyleBook.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                                binding.tvApplyStyleBook.setText("暂无样书");
                            }
                            /**
                             * 阅读样章
                             */
                            isReadingChapter = list.getIs_reading_chapter();
                            readingChapter = list.getReading_chapter();
                            if (isReadingChapter == 0) {
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                                binding.tvBookSampleChapter.setText("暂无样章");
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_yue_du_enable);
                                if (drawable != null) {
                                    drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
                                    binding.tvBookSampleChapter.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                }
                            } else {
                                binding.tvBookSampleChapter.setText("阅读样章");
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_yue_du);
                                if (drawable != null) {
                                    drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
                                    binding.tvBookSampleChapter.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                }
                            }
                            /**
                             * 0 不属于课程空间，1非临时图书加入课程空间 2临时图书加入课程空间
                             */
                            isJoinCourseSpace = list.getIs_flash_user();
                            // Only 1 is shown as already joined, and the click handler skips
                            // joining only for 1. Values 0 and 2 both present the "join" style.
                            if (isJoinCourseSpace == 1) {
                                binding.tvAdd2CourseSpace.setText("已加入课程空间");
                                binding.tvAdd2CourseSpace.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray2_8dp));
                                binding.tvAdd2CourseSpace.setTextColor(ContextCompat.getColor(context, R.color.black_33));
                            } else {
                                binding.tvAdd2CourseSpace.setText("加入课程空间");
                                binding.tvAdd2CourseSpace.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_blue_8dp));
                                binding.tvAdd2CourseSpace.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                            }
                            // Initial collection icon. collectData later switches the same icon
                            // from the toggle response, without reloading the page.
                            if (list.getIs_collect() == 1) {
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);

                            }
                            // Posted after every successful load, so an onRestart reload records
                            // the view again.
                            putUserBrowsingTrack(isbn, pressId);
                            //判断是否可以购买
                            if (list.getSaleButtonStatus() == 1) {
                                //正常出售
                                binding.tvBuyBook.setTextColor(ContextCompat.getColor(context, R.color.white));
                                binding.tvBuyBook.setText("购买");
                                binding.tvBuyBook.setEnabled(true);
                            } else if (list.getSaleButtonStatus() == 2) {
                                //售罄
                                binding.tvBuyBook.setTextColor(ContextCompat.getColor(context, R.color.black_33));
                                binding.tvBuyBook.setText("售罄");
                                binding.tvBuyBook.setEnabled(false);
                            } else {
                                //隐藏
                                binding.tvBuyBook.setVisibility(View.GONE);
                            }

                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    // Failures are only logged. If the first load fails, data and list stay null,
                    // and the handlers that check them do nothing.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                        showProgress(false);
                    }
                });
    }

    /**
     * 加载用户的书单列表
     */
    private void loadUserBookList() {
        // Fixed request_page value 2 with the current user and role. The capacity 3 matches the
        // three entries.
        Map<String, Object> map = new HashMap<>(3);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("request_page", 2);
        RetrofitClient.getInStance().getService().getMyCreateBookList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TempBookListDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TempBookListDataBean> bean) {
                        if (bean.getError() == 200) {
                            // A visible picker is removed before a new one is added under the same
                            // tag. onDismiss finds the dialog by looking up that tag.
                            if (addBook2BookListDialogFragment != null && addBook2BookListDialogFragment.isVisible()) {
                                getSupportFragmentManager().beginTransaction()
                                        .remove(addBook2BookListDialogFragment)
                                        .commit();
                            }
                            // The lists are passed to the dialog as a JSON string through
                            // newInstance rather than as objects.
                            String bookListDataJson = new Gson().toJson(bean.getData().getList());
                            addBook2BookListDialogFragment = AddBook2BookListDialogFragment.newInstance(bookListDataJson);
                            getSupportFragmentManager().beginTransaction()
                                    .add(addBook2BookListDialogFragment, "bookListFragment")
                                    .commit();
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取书单列表失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查学校是否开启教材选用
     */
    private void checkTeacherSwitch() {
        // Only roleType 1 can see the choose-book button, and only when the cached "school_stake"
        // is 1 (also the default when unset). Only in that case is the switch fetched.
        if (roleType == 1) {
            int schoolStake = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "school_stake", 1);
            if (schoolStake == 1) {
                binding.tvChooseBook.setVisibility(View.VISIBLE);
                loadTeacherSwitch();
            } else {
                binding.tvChooseBook.setVisibility(View.GONE);
            }
        } else {
            binding.tvChooseBook.setVisibility(View.GONE);
        }
    }

    /**
     * 请求教材选用开关
     */
    private void loadTeacherSwitch() {
        // teacherSwitch changes only on a 200 response. On any other code or on error it keeps its
        // initial 1, which the choose-book click treats as "not enabled".
        RetrofitClient.getInStance().getService().checkTeacherSwitchOpen("https://www.textbook-app.example/teacherapp/v1.home/checkTeacherSwitch", userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TeacherSwitch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TeacherSwitch> data) {
                        if (data.getError() == 200) {
                            teacherSwitch = data.getData().getTeacher_switch();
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
     * Tab headers map to pager indexes 0, 1 and 2, the order in which fragments were added.
     */
    private void initClick() {
        binding.rlBookDetailBrief.setOnClickListener(v -> pickerItem(0));
        binding.rlBookDetailCatalog.setOnClickListener(v -> pickerItem(1));
        binding.rlBookDetailEvaluate.setOnClickListener(v -> pickerItem(2));
        binding.tvBookSampleChapter.setOnClickListener(v -> {
            //通过是否存在此章节的方式获取是否可查看
            if (isReadingChapter == 0) {
                return;
            }
            if (readingChapter.isEmpty()) {
                toast("当前文件暂不支持预览");
                return;
            }
            // Files whose format parseFormat cannot identify are refused here. Recognised ones go
            // to openSource, which decides between downloading and opening a web page.
            String extension = FileUtils.parseFormat(readingChapter);
            if (extension.equals(FORMAT_UNKNOWN)) {
                toast("当前文件暂不支持预览");
                return;
            }
            openSource(readingChapter);
        });
        binding.tvApplyStyleBook.setOnClickListener(v -> {
            // Repeated login gate: an anonymous user is sent to LoginActivity and the tap is
            // dropped. The user must tap again after logging in.
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (data == null) {
                return;
            }
            // A sample-book request is made only by roleType 1 when the book has a sample. Every
            // other role gets a toast without any request.
            if (roleType == 1) {
                if (isStylebook == 1) {
                    //有样书时才能申请
                    checkPressCanIssueBook();
                } else {
                    toast("暂无样书可供申请");
                }
            } else {
                toast("学生暂不支持申请样书");
            }
        });
        // Teachers (roleType 1) and everyone else go through separate certification checks. Both
        // paths end in clickBtn when the stored status permits.
        binding.tvBookSupportingSource.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (roleType == 1) {
                checkTeacher();
            } else {
                checkStudent();
            }
        });
        binding.tvAdd2CourseSpace.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (data != null) {
                // The join request and the AddCourseSpaceActivity launch start together. The
                // activity does not wait for the request's outcome, which is ignored. The current
                // isJoinCourseSpace value is forwarded as a string.
                if (isJoinCourseSpace != 1) {
                    toJoinCourseSpace();
                    AddCourseSpaceActivity.startActivity(context, linkType, linkUuid, flashId, isbn, "" + pressId, isJoinCourseSpace + "", addType);
                }
            }
        });
        binding.tvChooseBook.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (list != null) {
                // 1 is both the initial value and the value kept when the switch request fails or
                // is never made. Only a different server value lets the teacher reach
                // TeacherSelectActivity.
                if (teacherSwitch == 1) {
                    toast("您所在学校未开启教材选用");
                    return;
                }
                TeacherSelectActivity.startAct(context, list.getISBN());
            }
        });
        binding.ivBookDetailCover.setOnClickListener(v -> {
            if (bookFlashId != 0) {
                FlashPlayActivity.startAct(context, String.valueOf(bookFlashId));
            }
        });
        binding.tvCollectionBook.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // bookId is 0 until the detail response arrives, so collecting before loading is
            // ignored.
            if (bookId == 0) {
                return;
            }
            collectData();

        });
        binding.tvBuyBook.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (list == null) {
                return;
            }
            // Opens payment for the book's goods id with the BOOK pay type. The buy button's
            // visibility and enabled state already reflect saleButtonStatus.
            CxPayBookActivity.startPayBook(context, list.getGoodsId(), PayType.BOOK);
        });
        binding.tvAdd2BookList.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                // Any existing picker is removed and forgotten before loadUserBookList adds a
                // fresh one, so the dialog always shows freshly loaded lists.
                if (roleType == 1) {
                    if (addBook2BookListDialogFragment != null) {
                        if (addBook2BookListDialogFragment.isVisible()) {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(addBook2BookListDialogFragment)
                                    .commit();
                        }
                        addBook2BookListDialogFragment = null;
                    }
                    loadUserBookList();
                }
            }
        });
    }

    /**
     * 收藏 or 取消
     */
    private void collectData() {
        // A toggle: the same call collects or un-collects, and the response's is_collect (1 =
        // collected) decides both the toast and the icon. The "1" argument is passed unchanged on
        // every call, and bookId must already be loaded.
        RetrofitClient.getInStance().getService().collectData(userId, roleType, "1", String.valueOf(bookId))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AddCollectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AddCollectBean> bean) {
                        if (bean.getError() == 200) {
                            if (bean.getData().getIs_collect() == 1) {
                                toast("收藏成功");
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                toast("已取消");
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);
                            }
                        } else {
                            toast(bean.getErrMsg());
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

    //教师申请样书
    private void checkPressCanIssueBook() {
        // The progress indicator is raised in onSubscribe and cleared in onError or onComplete. A
        // non-200 answer shows the server's reason in a dialog. After a 200 answer, books whose
        // pressId is "269" go to an external web form built from the last login mobile and the
        // book's pk_id, or toast when pk_id is empty. All other books go through the certification
        // check below.
        RetrofitClient.getInStance().getService().getStyleBookReason(linkUuid)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgress(true);
                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        if (bean.getError() == 200) {
                            //出版社 269 跳转三方样书申请页面
                            if ("269".equals(pressId)) {
                                if (TextUtils.isEmpty(list.getPk_id())) {
                                    toast("暂无样书可供申请");
                                } else {
                                    String currentUserMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
                                    String url = Settings.getInstance().getHEPApplyStylebookUrl(currentUserMobile, list.getPk_id());
                                    WebPageActivity.startActivity(context, "申请样书", url, true);
                                }
                                return;
                            }
                            //是否是已认证教师
                            int type = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
                            if (type == 0) {
                                new CheckCertificationStatusDialog(context, 2)
                                        .setOnClickInterface(dialog -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent(context, TeacherUnSGSActivity.class);
                                            startActivity(intent);
                                        }).show();
                            } else if (type == 2) {
                                new CheckCertificationStatusDialog(context, 1)
                                        .setOnClickInterface(dialog -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent(context, TeacherSGSFailActivity.class);
                                            startActivity(intent);
                                        }).show();
                            } else if (type == 3) {
                                if (isStylebookApply == 1) {
                                    StyleBookDetailActivity.startActivity(context, isbn, 0);
                                } else if (isStylebookApply == 2) {
                                    toast(addStyleBookMsg);
                                } else {
                                    StyleBookApplyActivity.startActivity(context, isbn);
                                }
                            } else {
                                if (isStylebookApply == 1) {
                                    StyleBookDetailActivity.startActivity(context, isbn, 0);
                                } else if (isStylebookApply == 2) {
                                    toast(addStyleBookMsg);
                                } else {
                                    StyleBookApplyActivity.startActivity(context, isbn);
                                }
                            }
                        } else {
                            new TipKnowDialog(context, "提示", bean.getErrMsg(), "知道了", Dialog::dismiss).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        toast("暂时无法申请样书");
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    /**
     * 打开资源文件，有可识别的后缀时下载后打开，否则用网页打开
     *
     * @param url
     */
    private void openSource(String url) {
        // A URL whose extension FileUtils recognises is downloaded into the "TbsReaderTemp" folder
        // behind a loading dialog and then opened in OpenFileActivity. Any other URL opens
        // directly as a web page titled with bookName.
        if (FileUtils.isHasSuffix(FileUtils.getExtensionName(url))) {
            LoadingDialog loadingDialog = new LoadingDialog(context, "加载中....", false);
            loadingDialog.show();
            DownloadUtil.get().download(url, "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String filePath, String fileName) {
                    // Each download callback posts its dialog and navigation work through
                    // runOnUiThread. A failed download only dismisses the dialog and shows no
                    // message.
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        OpenFileActivity.startOpenFile(BookDetailActivity.this, bookName, filePath, fileName);
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    // The progress number is appended straight after the label. For example, 42
                    // becomes "加载中....42".
                    runOnUiThread(() -> loadingDialog.upProgress("加载中...." + progress));
                }

                @Override
                public void onDownloadFailed() {
                    runOnUiThread(loadingDialog::dismiss);
                }
            });
        } else {
            WebPageActivity.startActivity(context, bookName, url, false);
        }
    }

    /**
     * Resets all three tab headers to grey, normal weight and a white underline. pickerItem then
     * highlights the selected one, so exactly one header is styled as active for indexes 0 to 2.
     */
    private void setNormal() {
        binding.tvBookDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.tvBookDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.vBookDetailBriefBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        binding.tvBookDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.tvBookDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.vBookDetailCatalogBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        binding.tvBookDetailEvaluate.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.tvBookDetailEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.vBookDetailEvaluate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Moves the pager and restyles the headers. A position outside 0 to 2 leaves every header in
     * the normal style.
     */
    private void pickerItem(int position) {
        binding.vpBookDetail.setCurrentItem(position);
        setNormal();
        switch (position) {
            case 0:
                binding.tvBookDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                binding.tvBookDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.vBookDetailBriefBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                break;
            case 1:
                binding.tvBookDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                binding.tvBookDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.vBookDetailCatalogBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                break;
            case 2:
                binding.tvBookDetailEvaluate.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                binding.tvBookDetailEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.vBookDetailEvaluate.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the detail whenever the user comes back. Changes made on other screens, such as
     * joining a course space, applying for a sample or buying, then show up in the buttons. The
     * browsing track is posted again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadBookDetail();
    }

    /**
     * A missing "SGSType" counts as 0 (not certified) and shows dialog type 5 leading to
     * TeacherUnSGSActivity. Status 2 shows type 6 leading to TeacherSGSFailActivity. Status 3 and
     * every other value go straight to clickBtn.
     */
    private void checkTeacher() {
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 0) {
            //未认证
            new CheckCertificationStatusDialog(context, 5)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, TeacherUnSGSActivity.class));
                    }).show();
        } else if (sgsType == 2) {
            //认证失败
            new CheckCertificationStatusDialog(context, 6)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, TeacherSGSFailActivity.class));
                    }).show();
        } else if (sgsType == 3) {
            clickBtn();
        } else {
            clickBtn();
        }
    }

    /**
     * 按 btnType 处理配套资源按钮的点击
     */
    private void clickBtn() {
        if (btnType == 0) { //没有配套资源
            toast("该教材暂无配套资源");
        } else if (btnType == 1) {
            toast(list.getApply_status_name());
        } else if (btnType == 2) {
            BookSourceApplyActivity.startAct(context, list.getSuit_course(), list.getBook_type_name(), "" + list.getPress_id(), list.getName(), list.getBook_name(), list.getISBN(), "" + list.getBook_parent_type_id(), "" + list.getBook_discipline_id());
        } else if (btnType == 3) {
            if (resType == 1) {
                BookSourceActivity.startAct(context, isbn);
            } else if (resType == 2) {
                String currentUserMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
                // Every occurrence of each placeholder is substituted. For example, a template
                // containing m={mobile}&b={isbn}, with stored mobile M and isbn B, becomes
                // m=M&b=B. An empty stored mobile leaves that parameter blank.
                String newUrl = resLinkUrl.replace("{mobile}", currentUserMobile).replace("{isbn}", isbn);
                WebPageActivity.startActivity(context, bookName, newUrl, false);
            } else if (resType == 3) {
                new ApplySourceDialog(context, 1, resLinkPress)
                        .setOnClickApply((dialog, value) -> {
                            dialog.dismiss();
                            BookSourceApplyActivity.startAct(context, list.getSuit_course(), list.getBook_type_name(), "" + list.getPress_id(), list.getName(), list.getBook_name(), list.getISBN(), "" + list.getBook_parent_type_id(), "" + list.getBook_discipline_id());
                        }).show();
            } else if (resType == 4) {
                new ApplySourceDialog(context, 2, resLinkPress)
                        .setOnClickKnow(Dialog::dismiss).show();
            }
        }
    }

    /**
     * Same rules as checkTeacher but with the student screens. Status 0 shows dialog type 5
     * leading to StudentUnSGSActivity, status 2 shows type 6 leading to StudentSGSFailActivity,
     * and status 4 and all other values call clickBtn.
     */
    private void checkStudent() {
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 0) {
            //未认证
            new CheckCertificationStatusDialog(context, 5)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, StudentUnSGSActivity.class));
                    }).show();
        } else if (sgsType == 2) {
            //认证失败
            new CheckCertificationStatusDialog(context, 6)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, StudentSGSFailActivity.class));
                    }).show();
        } else if (sgsType == 4) {
            clickBtn();
        } else {
            clickBtn();
        }
    }

    /**
     * 上传行为轨迹
     *
     * @param isbn
     * @param pressId
     */
    private void putUserBrowsingTrack(String isbn, String pressId) {
        RetrofitClient.getInStance().getService()
                .userBrowsingTrack(userId, roleType, 0,
                        AppUtils.getDeviceId(), isbn, pressId,
                        "2", "")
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
     * 加入课程空间
     */
    private void toJoinCourseSpace() {
        RetrofitClient.getInStance().getService().toJoinCourseSpace(userId, roleType, linkUuid, linkType)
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
     * A description is added only for certification status 3, and every other status shares with
     * an empty one. The share link is built from isbn. The caller has already checked that list is
     * non-null, since the cover is read from it.
     */
    private void showShareDialog() {
        String des = "";
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 3) {
            des = "我在阅读岛发现了一本不错的书,赶快来看看吧.";
        }
        ShareDialogFragment.newInstance(bookName, des, Settings.getInstance().getShareBookDetails(isbn), list.getCover()).show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * Looks the picker up by the tag used when it was added, then drops the stored reference so a
     * new picker can be added. A selected id of 0 or less means nothing was chosen, and no request
     * is sent.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("bookListFragment");
        if (fragment instanceof AddBook2BookListDialogFragment) {
            addBook2BookListDialogFragment = null;
            int listId = ((AddBook2BookListDialogFragment) fragment).getSelectId();
            if (listId > 0) {
                //添加书籍到书单
                addBook2BookList(listId);
            }
        }
    }

    /**
     * 加入书单
     */
    private void addBook2BookList(int listId) {
        if (list == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("list_id", listId);
        map.put("book_ids", list.getBook_id());
        RetrofitClient.getInStance().getService().addBook2BookList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> response) {
                        if (response.getError() == 200) {
                            toast("加入书单成功");
                        } else {
                            toast(response.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加入书单失败,请稍后");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Readable name of this screen, returned to the base activity.
     */
    @Override
    protected String activityName() {
        return "教材详情页面";
    }
}
