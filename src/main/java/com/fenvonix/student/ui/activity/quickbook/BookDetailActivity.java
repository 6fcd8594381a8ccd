/*
 * Shows the detail screen for one book. It reads the launch extras and builds a three-page pager
 * whose header tabs follow the selected page. It then requests the book detail; the response fills
 * the header, the bottom action buttons and the brief and catalog pages, and stores the fields
 * that later click handlers read. Those handlers branch on login state, role type and the SGSType
 * value kept in key-value storage, and they open other screens, show dialogs or send requests for
 * collecting, sample books, resources, buying and book lists. The detail is requested again on
 * every restart, so the screen reflects changes made elsewhere. Adding to a book list is a cycle:
 * a request builds a dialog fragment tagged "bookListFragment", and onDismiss later reads its
 * selected id and sends the add request.
 */
package com.fenvonix.student.ui.activity.quickbook;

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
import com.fenvonix.student.adapter.FragmentPagerAdapter;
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
import com.fenvonix.student.data.bean.PayType;
import com.fenvonix.student.databinding.ActivityBookDetailBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.WebPageActivity;
import com.fenvonix.student.ui.activity.book.AddBook2BookListDialogFragment;
import com.fenvonix.student.ui.activity.bookselect.teacher.TeacherSelectActivity;
import com.fenvonix.student.ui.activity.common.ShareDialogFragment;
import com.fenvonix.student.ui.activity.file.OpenFileActivity;
import com.fenvonix.student.ui.activity.login.LoginActivity;
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentUnSGSActivity;
import com.fenvonix.student.ui.activity.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.activity.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.ui.activity.pay.CxPayBookActivity;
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
 * Implements the dismiss listener so the book-list dialog's closing is handled here; onDismiss
 * finds that dialog by its fragment tag and does not use the dialog argument it is given.
 */
public class BookDetailActivity extends BaseBindingActivity<ActivityBookDetailBinding>
        implements DialogInterface.OnDismissListener {
    //筛选条件 link_type
    private static final String LINK_TYPE = "link_type";
    //isbn
    private static final String LINK_UUID = "link_uuid";
    //flash_id 可以为空
    private static final String FLASH_ID = "flash_id";
    //press_id
    private static final String PRESS_ID = "press_id";
    //开始的类型 "start_type"
    private static final String START_TYPE = "start_type";
    //上个页面的名称
    private static final String LAST_ACT_NAME = "lastActName";
    //上个页面的位置
    private static final String LAST_ACT_POS = "lastActPos";

    /**
     * Compared with the result of FileUtils.parseFormat in the sample-chapter click; a match means
     * the chapter cannot be previewed, so only a toast is shown.
     */
    private static final String FORMAT_UNKNOWN = "unknown";

    /**
     * Pager pages in tab order. Indexes 0, 1 and 2 must match the cases in pickerItem and the
     * three header clicks in initClick, or the tabs and pages drift apart.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private BookDetailBean data;
    /**
     * Both stay null until the first successful detail response. The share, choose-book, buy and
     * add-to-list paths check for null before reading them, and the sample-book click checks data.
     */
    private BookDetailBean.ListBean list;

    /**
     * Neither static starter puts LINK_TYPE, so launches through them take the "1" default read in
     * mOnCreate, and that value is sent to getBookDetail.
     */
    private String linkType = "1", linkUuid;
    private String flashId = "", bookName = "";
    /**
     * All four are filled from the detail response and stay 0 until it arrives. A bookId of 0
     * makes the collect click return early, and a bookFlashId of 0 keeps the play icon hidden and
     * makes the cover click do nothing.
     */
    private int bookId, isStylebook, isStylebookApply, bookFlashId = 0;
    /**
     * pressId first comes from the extras and is then replaced by the response's press id as a
     * string. The "269" comparison in checkPressCanIssueBook and the browsing track both use the
     * replaced value.
     */
    private String isbn, pressId;
    /**
     * Shown as a toast when the sample-book click finds isStylebookApply equal to 2.
     */
    private String addStyleBookMsg;
    private String lastActName;
    /**
     * Both are forwarded unchanged to getBookDetail; lastActPos is -1 when the extra is absent.
     */
    private int lastActPos;
    private String readingChapter;
    /**
     * Set together on each detail load. A flag of 0 makes the sample-chapter click return
     * silently; any other value lets it go on to check readingChapter itself.
     */
    private int isReadingChapter;


    private BookDetailBriefFragment bookDetailBriefFragment;
    private BookDetailCatalogFragment bookDetailCatalogFragment;

    /**
     * Derived in the detail response from is_resource, is_new_pattern and is_apply. It picks the
     * BookSourceType styling and the branch in clickBtn. Because it starts at 0, a resource click
     * before the response arrives shows the "no resources" toast.
     */
    private int btnType = 0;
    private int resType;
    /**
     * resType picks the action in clickBtn when btnType is 3. resLinkUrl is a template whose
     * {mobile} and {isbn} placeholders are replaced before it opens, and resLinkPress is handed to
     * ApplySourceDialog.
     */
    private String resLinkUrl;
    private String resLinkPress;

    //教材选用开关  1关闭   2开启
    private int teacherSwitch = 1;

    /**
     * Puts all five keys in the bundle but no flash id, so mOnCreate reads FLASH_ID as "" and
     * sends an empty flash id with the detail request.
     */
    public static void startActivity(Context context, String linkUuid, String pressId, String startType, String lastActName, int lastActPos) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LINK_UUID, linkUuid);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(START_TYPE, startType);
        bundle.putString(LAST_ACT_NAME, lastActName);
        bundle.putInt(LAST_ACT_POS, lastActPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores the isbn under the LINK_UUID key, so the detail request and the evaluate page receive
     * the isbn as their link uuid, along with the given flash id.
     */
    public static void startActivityForFlash(Context context, String isbn, String flashId, String pressId,
                                             String startType, String lastActName, int lastActPos) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LINK_UUID, isbn);
        bundle.putString(FLASH_ID, flashId);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(START_TYPE, startType);
        bundle.putString(LAST_ACT_NAME, lastActName);
        bundle.putInt(LAST_ACT_POS, lastActPos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The book-list dialog currently added, if any. onDismiss and the add-to-list click set it to
     * null, and loadUserBookList removes the old dialog only when it is still visible before
     * adding a new one.
     */
    private AddBook2BookListDialogFragment addBook2BookListDialogFragment = null;

    /**
     * The steps run in order: the status bar and top bar are set up, the extras are read, the
     * bottom bar is configured by startType, then the pager, the role-based button, the clicks,
     * the first detail request and the bus observer follow. The extras must come first because the
     * evaluate page and the request both use them.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 1f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        binding.topBar.addLeftBackImgButton()
                .setOnClickListener(view -> finish());
        binding.topBar.addRightTextView(R.id.top_bar_right_share, "分享")
                .setOnClickListener(v -> {
                    // Sharing does nothing until the detail has loaded, because showShareDialog
                    // reads the cover from list.
                    if (list == null) return;
                    showShareDialog();
                });
        // Read before the fragments and the request below, since both consume these values.
        linkType = getStringExtras(LINK_TYPE, "1");
        linkUuid = getStringExtras(LINK_UUID, "");
        flashId = getStringExtras(FLASH_ID, "");
        pressId = getStringExtras(PRESS_ID, "");
        lastActName = getStringExtras(LAST_ACT_NAME, "");
        lastActPos = getIntExtras(LAST_ACT_POS, -1);
        String startType = getStringExtras(START_TYPE, "");
        // A startType of "1" hides the bottom bar, and "2" or "3" show it and check the teacher
        // switch. Any other value, including the "" read when the extra is missing, leaves the
        // bottom bar as the layout defines it.
        switch (startType) {
            case "1":
                binding.clBottom.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
                binding.clBottom.setVisibility(View.VISIBLE);
                checkTeacherSwitch();
                break;
            default:
                break;
        }

        bookDetailBriefFragment = BookDetailBriefFragment.newInstance();
        bookDetailCatalogFragment = BookDetailCatalogFragment.newInstance();
        // The evaluate page gets its ids when it is created. The brief and catalog pages get their
        // content later through setData in the detail response, which is why those two are kept in
        // fields.
        BookDetailEvaluateFragment bookDetailEvaluateFragment = BookDetailEvaluateFragment.newInstance(flashId, linkUuid, pressId);
        fragments.add(bookDetailBriefFragment);
        fragments.add(bookDetailCatalogFragment);
        fragments.add(bookDetailEvaluateFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(this, fragments);

        binding.vpBookDetail.setAdapter(fragmentPagerAdapter);
        // With the limit equal to the page count (3), all pages stay loaded instead of being
        // recreated as the user swipes.
        binding.vpBookDetail.setOffscreenPageLimit(fragments.size());
        binding.vpBookDetail.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes land here and header clicks call pickerItem directly, so the header
                // styling follows the page either way.
                pickerItem(position);
            }
        });

        // Only role type 1 sees the add-to-book-list button; its click handler checks the role
        // again.
        if (roleType == 1) {
            binding.tvAdd2BookList.setVisibility(View.VISIBLE);
        } else {
            binding.tvAdd2BookList.setVisibility(View.GONE);
        }

        initClick();
        loadBookDetail();

        // Each "userAddBookListSuccess" event fetches the user's book lists again, which rebuilds
        // the book-list dialog. The observer is tied to this activity's lifecycle.
        LiveDataBus.INSTANCE
                .with("userAddBookListSuccess", String.class)
                .observe(this, value -> {
                    loadUserBookList();
                });

    }
    /**
     * Called from mOnCreate and onRestart, so every return to the screen refills all fields and
     * views from a fresh response. Only error code 200 counts as success; any other code shows the
     * server message and leaves the earlier state as it was.
     */
    private void loadBookDetail() {
        // The progress indicator shown here is hidden in onNext, onError and onComplete, so it
        // closes whichever way the request ends.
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
                    public void onNext(BaseObjectBean<BookDetailBean> data) {
                        Log.e(TAG, "onNext: ");
                        showProgress(false);
                        if (data.getError() == 200) {
                            BookDetailActivity.this.data = data.getData();
                            list = BookDetailActivity.this.data.getList();
                            isbn = list.getISBN();
                            bookId = list.getBook_id();//书籍id，收藏书籍接口使用
                            // This overwrites the pressId taken from the extras; the sample-book
                            // branch and the browsing track use this value.
                            pressId = String.valueOf(list.getPress_id());//出版社ID

                            String author = list.getAuthor();//作者
                            String originalPrice = list.getOriginal_price();//原价
                            GlideUtil.loadBookRoundImg(binding.ivBookDetailCover, list.getCover(), 4);
                            binding.tvBookDetailAuthor.setText(MessageFormat.format("作者：{0}", author));
                            // This is an exact string match. For example, "0.00" shows the
                            // no-price text, while "39.80" shows as "定价：39.80", and so do "0" or
                            // "0.0".
                            if ("0.00".equals(originalPrice)) {
                                binding.tvBookDetailPrice.setText("暂无定价");
                            } else {
                                binding.tvBookDetailPrice.setText(MessageFormat.format("定价：{0}", originalPrice));
                            }
                            bookName = list.getBook_name();
                            binding.tvBookDetailName.setText(list.getBook_name());
                            // A failure while passing data to the brief page is only logged, so
                            // the rest of the header and buttons still fill in.
                            try {
                                bookDetailBriefFragment.setData(BookDetailActivity.this.data);
                            } catch (Exception e) {
                                Log.e(TAG, "onNext: " + e.getMessage());
                            }

                            bookDetailCatalogFragment.setData(list.getCatalog());
                            isStylebook = list.getIs_stylebook();//是否是样书
                            isStylebookApply = list.getIs_stylebook_apply();//是否申请样书 0:未申请  1:已申请  2:申请等待中
                            addStyleBookMsg = list.getMsg();
                            int isResource = list.getIs_resource();
                            resType = list.getRes_type();
                            resLinkUrl = list.getRes_link_url();
                            resLinkPress = list.getRes_link_press();
                            bookFlashId = list.getFlash_id();//获取当前图书的flashId
                            // The play icon is only ever made visible here. Once a response with a
                            // nonzero flash id shows it, it stays visible across reloads.
                            if (bookFlashId != 0) {
                                binding.ivBookDetailPlay.setVisibility(View.VISIBLE);
                            }
                            int isNewPattern = list.getIs_new_pattern();//是否是新模式  1是 0否
                            int isApply = list.getIs_apply();//是否是启用中
                            binding.llBookDetailNewPattern.setVisibility(isNewPattern == 1 ? View.VISIBLE : View.GONE);
                            // Trace of btnType. With is_resource 0, it is 1 only when
                            // is_new_pattern and is_apply are both 1, and otherwise 0; for
                            // example, 0, 1, 0 gives 0. With any other is_resource, is_apply 1
                            // gives 1 and anything else gives 3; for example, 1 with apply 0 gives
                            // 3, and clickBtn then acts by resType.
                            if (isResource == 0) {
                                if (isNewPattern == 1 && isApply == 1) {
                                    btnType = 1;
                                } else {
                                    btnType = 0;
                                }
                            } else {
                                if (isApply == 1) {
                                    btnType = 1;
                                } else {
                                    btnType = 3;
                                }
                            }
                            // The derived btnType supplies the text, colour and top icon of the
                            // resources button in one lookup.
                            BookSourceType sourceType = BookSourceType.getSourceType(btnType);
                            binding.tvBookSupportingSource.setText(sourceType.getText());
                            binding.tvBookSupportingSource.setTextColor(ContextCompat.getColor(context, sourceType.getTextColor()));
                            Drawable drawable = ContextCompat.getDrawable(context, sourceType.getIcon());
                            if (drawable != null) {
                                drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
                                binding.tvBookSupportingSource.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }

                            // Whenever a sample book exists, the button is styled as active. Only
                            // apply status 1 changes its text, so status 2 (waiting) shows the
                            // same text as status 0.
                            if (isStylebook == 1) {
                                //是否有样书  0没有  1有
                                if (isStylebookApply == 1) {
                                    //是否申请样书 0:未申请  1:已申请  2:申请等待中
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

                            //阅读样章
                            isReadingChapter = list.getIs_reading_chapter();
                            readingChapter = list.getReading_chapter();
                            // A flag of 0 shows the disabled icon and text; any nonzero value
                            // shows the enabled look, matching the checks in the sample-chapter
                            // click.
                            if (isReadingChapter == 0) {
                                //没有样章
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                                binding.tvBookSampleChapter.setText("暂无样章");
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                                Drawable yueDu = ContextCompat.getDrawable(context, R.mipmap.ic_yue_du_enable);
                                if (yueDu != null) {
                                    yueDu.setBounds(new Rect(0, 0, yueDu.getMinimumWidth(), yueDu.getMinimumHeight()));
                                    binding.tvBookSampleChapter.setCompoundDrawablesWithIntrinsicBounds(null, yueDu, null, null);
                                }
                            } else {
                                binding.tvBookSampleChapter.setText("阅读样章");
                                binding.tvBookSampleChapter.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                                Drawable yueDu = ContextCompat.getDrawable(context, R.mipmap.ic_yue_du);
                                if (yueDu != null) {
                                    yueDu.setBounds(new Rect(0, 0, yueDu.getMinimumWidth(), yueDu.getMinimumHeight()));
                                    binding.tvBookSampleChapter.setCompoundDrawablesWithIntrinsicBounds(null, yueDu, null, null);
                                }
                            }

                            // The collect icon reflects the server's is_collect on every load, and
                            // the collect request later overrides it with the state the server
                            // returns.
                            if (list.getIs_collect() == 1) {
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null,
                                        ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null,
                                        ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);
                            }
                            //添加用户浏览轨迹
                            putUserBrowsingTrack(isbn, pressId);

                            // A status of 1 makes the buy button active and 2 shows it disabled as
                            // sold out. Any other status hides it, and this code has no branch
                            // that shows it again.
                            if (list.getSaleButtonStatus() == 1) {
                                binding.tvBuyBook.setTextColor(ContextCompat.getColor(context, R.color.white));
                                binding.tvBuyBook.setText("购买");
                                binding.tvBuyBook.setEnabled(true);
                            } else if (list.getSaleButtonStatus() == 2) {
                                binding.tvBuyBook.setTextColor(ContextCompat.getColor(context, R.color.black_33));
                                binding.tvBuyBook.setText("售罄");
                                binding.tvBuyBook.setEnabled(false);
                            } else {
                                binding.tvBuyBook.setVisibility(View.GONE);
                            }
                        } else {
                            // Failure keeps whatever an earlier successful load had already stored
                            // and shown.
                            toast(data.getErrMsg());
                        }
                    }

                    // Errors only log and hide the progress indicator; no message is shown and the
                    // current state is kept.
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

    //获取书单列表
    private void loadUserBookList() {
        // Sends the user id, role type and a fixed request_page of 2. The capacity of 3 matches
        // the three keys put in the map.
        Map<String, Object> params = new HashMap<>(3);
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("request_page", 2);
        RetrofitClient.getInStance().getService()
                .getMyCreateBookList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TempBookListDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<TempBookListDataBean> bean) {
                        if (bean.getError() == 200) {
                            // A visible older dialog is removed first, so the fragment that
                            // onDismiss finds by the "bookListFragment" tag is the new one added
                            // below.
                            if (addBook2BookListDialogFragment != null && addBook2BookListDialogFragment.isVisible()) {
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .remove(addBook2BookListDialogFragment)
                                        .commit();
                            }
                            // The returned lists are passed to the dialog as a single JSON string.
                            String gsonStr = new Gson().toJson(bean.getData().getList());
                            addBook2BookListDialogFragment = AddBook2BookListDialogFragment.newInstance(gsonStr);
                            // The tag added here is the one onDismiss looks up to read the user's
                            // choice.
                            getSupportFragmentManager()
                                    .beginTransaction()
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
     * The choose-book button is shown only for role type 1 with a stored school_stake of 1, which
     * is also the default when the key is unset; only then is the switch fetched. In every other
     * case the button is hidden.
     */
    private void checkTeacherSwitch() {
        if (roleType != 1) {
            binding.tvChooseBook.setVisibility(View.GONE);
            return;
        }
        int schoolStake = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "school_stake", 1);
        if (schoolStake == 1) {
            binding.tvChooseBook.setVisibility(View.VISIBLE);
            loadTeacherSwitch();
        } else {
            binding.tvChooseBook.setVisibility(View.GONE);
        }
    }

    private void loadTeacherSwitch() {
        String url = "https://www.app.example/teacherapp/v1.home/checkTeacherSwitch";
        RetrofitClient.getInStance().getService()
                .checkTeacherSwitchOpen(url, userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TeacherSwitch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TeacherSwitch> data) {
                        // The switch is updated only on code 200. On any other code or an error it
                        // stays at 1, and the choose-book click then shows the "not enabled"
                        // toast.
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
     * Each handler reads fields that loadBookDetail fills in, and most of them send a user who is
     * not logged in to the login screen before doing anything else.
     */
    private void initClick() {
        // These indexes follow the order in which the fragments were added in mOnCreate.
        binding.rlBookDetailBrief.setOnClickListener(view -> pickerItem(0));
        binding.rlBookDetailCatalog.setOnClickListener(view -> pickerItem(1));
        binding.rlBookDetailEvaluate.setOnClickListener(view -> pickerItem(2));

        // The checks run in order. A flag of 0 returns with no message, an empty path shows a
        // toast, and a format reported as FORMAT_UNKNOWN shows the same toast. Only a path that
        // passes all three reaches openSource.
        binding.tvBookSampleChapter.setOnClickListener(view -> {
            if (isReadingChapter == 0) {
                return;
            }
            if (readingChapter.isEmpty()) {
                toast("当前文件暂不支持预览");
                return;
            }
            if (FileUtils.parseFormat(readingChapter).equals(FORMAT_UNKNOWN)) {
                toast("当前文件暂不支持预览");
                return;
            }
            openSource(readingChapter);
        });

        // The checks go login, then a loaded detail, then role type 1, then whether a sample book
        // exists. Only when all pass does the server check in checkPressCanIssueBook run.
        binding.tvApplyStyleBook.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (data == null) {
                return;
            }
            if (roleType != 1) {
                toast("学生暂不支持申请样书");
                return;
            }
            if (isStylebook == 1) {
                checkPressCanIssueBook();
            } else {
                toast("暂无样书可供申请");
            }
        });

        // Teachers (role type 1) and all other roles go through separate verification checks, and
        // both end in clickBtn.
        binding.tvBookSupportingSource.setOnClickListener(view -> {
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

        binding.tvChooseBook.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (list == null) {
                return;
            }
            // Any value other than 1, such as a switch value returned by the server, lets the
            // teacher open selection with the loaded ISBN.
            if (teacherSwitch == 1) {
                toast("您所在学校未开启教材选用");
                return;
            }
            TeacherSelectActivity.startAct(context, list.getISBN());
        });

        binding.ivBookDetailCover.setOnClickListener(view -> {
            // The cover opens the flash player only when the detail gave a nonzero flash id.
            if (bookFlashId == 0) {
                return;
            }
            FlashPlayActivity.startAct(context, String.valueOf(bookFlashId));
        });

        binding.tvCollectionBook.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // A bookId of 0 means the detail has not loaded successfully, so there is nothing to
            // collect yet.
            if (bookId == 0) {
                return;
            }
            //收藏书籍
            collectData();
        });

        binding.tvBuyBook.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (list == null) {
                return;
            }
            // Buying uses the goods id from the loaded detail with the BOOK pay type.
            CxPayBookActivity.startPayBook(context, list.getGoodsId(), PayType.BOOK);
        });

        binding.tvAdd2BookList.setOnClickListener(v -> {
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // The old reference is dropped, and a visible dialog removed, before the lists are
            // fetched, so loadUserBookList always builds a fresh dialog.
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
        });
    }

    /**
     * The same request is sent whether or not the book is already collected. The is_collect value
     * in the response decides the toast and the icon, so the screen follows the server's state.
     */
    private void collectData() {
        RetrofitClient.getInStance().getService()
                .collectData(userId, roleType, "1", String.valueOf(bookId))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AddCollectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AddCollectBean> data) {
                        if (data.getError() == 200) {
                            if (data.getData().getIs_collect() == 1) {
                                toast("收藏成功");
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null,
                                        ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                toast("已取消");
                                binding.tvCollectionBook.setCompoundDrawablesWithIntrinsicBounds(null,
                                        ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);
                            }
                        } else {
                            toast(data.getErrMsg());
                        }
                    }

                    // Errors are ignored, so the icon keeps its previous state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Progress is shown when the request subscribes and hidden on error or completion. On code 200
     * the flow branches first on pressId, then on SGSType, then on isStylebookApply. Any other
     * code shows the server message in a dialog.
     */
    private void checkPressCanIssueBook() {
        RetrofitClient.getInStance().getService()
                .getStyleBookReason(linkUuid)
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
                            // pressId here is the value taken from the detail response, not the
                            // launch extra.
                            if ("269".equals(pressId)) {
                                // Without a pk_id there is no web application page to open, so
                                // only a toast is shown.
                                if (TextUtils.isEmpty(list.getPk_id())) {
                                    toast("暂无样书可供申请");
                                    return;
                                }
                                String lastLoginMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
                                String url = Settings.getInstance().getHEPApplyStylebookUrl(lastLoginMobile, list.getPk_id());
                                WebPageActivity.startActivity(context, "申请样书", url, true);
                            } else {
                                // SGSType defaults to 0 when it is not stored, which leads to the
                                // dialog that opens the verification screen.
                                int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
                                if (sgsType == 0) {
                                    //未认证
                                    CheckCertificationStatusDialog notAuthenticatedDialog = new CheckCertificationStatusDialog(context, 2);
                                    notAuthenticatedDialog.setOnClickInterface(dialog -> {
                                        dialog.dismiss();
                                        //去认证
                                        Intent intent = new Intent(context, TeacherUnSGSActivity.class);
                                        startActivity(intent);
                                    }).show();
                                } else if (sgsType == 2) {
                                    //认证失败
                                    CheckCertificationStatusDialog failedDialog = new CheckCertificationStatusDialog(context, 1);
                                    failedDialog.setOnClickInterface(dialog -> {
                                        dialog.dismiss();
                                        //去认证
                                        Intent intent = new Intent(context, TeacherSGSFailActivity.class);
                                        startActivity(intent);
                                    }).show();
                                } else if (sgsType == 3) {
                                    // An apply status of 1 opens the existing application, 2 shows
                                    // the server's message, and any other value, including 0,
                                    // opens a new application for this isbn.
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
                            }
                        } else {
                            // A non-200 code shows the server's message in a dialog with a single
                            // button that closes it.
                            new TipKnowDialog(context, "提示", bean.getErrMsg(), "知道了", true, Dialog::dismiss).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("暂时无法申请样书");
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    /**
     * Urls whose extension FileUtils.isHasSuffix accepts are downloaded under "TbsReaderTemp" and
     * then opened as a file; any other url opens in the web page screen. Each download callback
     * runs its work through runOnUiThread, so the loading dialog is always updated on the main
     * thread.
     */
    private void openSource(String url) {
        if (FileUtils.isHasSuffix(FileUtils.getExtensionName(url))) {
            LoadingDialog loadingDialog = new LoadingDialog(context, "加载中....", false);
            loadingDialog.show();
            DownloadUtil.get().download(url, "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String filePath, String fileName) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        OpenFileActivity.startOpenFile(BookDetailActivity.this, bookName, filePath, fileName);
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    // The progress number is appended to the label, so 45 shows as "加载中....45".
                    runOnUiThread(() -> loadingDialog.upProgress("加载中...." + progress));
                }

                @Override
                public void onDownloadFailed() {
                    // On failure the loading dialog is only dismissed; no message is shown.
                    runOnUiThread(loadingDialog::dismiss);
                }
            });
        } else {
            WebPageActivity.startActivity(context, bookName, url, false);
        }
    }

    /**
     * Resets all three headers to grey, normal weight text with a white underline; pickerItem
     * calls this before highlighting one of them.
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
     * The pager is moved, all headers are reset, and then only the selected one is highlighted. A
     * position outside 0 to 2 leaves every header in the normal style.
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
        }
    }

    /**
     * Loads the detail again when the user comes back, so the collect, sample-book and resource
     * states changed on other screens show up here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadBookDetail();
    }

    /**
     * An SGSType of 0 offers the teacher verification screen, and 2 offers the teacher failure
     * screen. Any other value goes straight to clickBtn.
     */
    private void checkTeacher() {
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 0) {
            //未认证
            CheckCertificationStatusDialog notAuthenticatedDialog = new CheckCertificationStatusDialog(context, 5);
            notAuthenticatedDialog.setOnClickInterface(dialog -> {
                dialog.dismiss();
                //去认证
                Intent intent = new Intent(context, TeacherUnSGSActivity.class);
                startActivity(intent);
            })
                    .show();
        } else if (sgsType == 2) {
            //认证失败
            CheckCertificationStatusDialog failedDialog = new CheckCertificationStatusDialog(context, 6);
            failedDialog.setOnClickInterface(dialog -> {
                dialog.dismiss();
                //去认证
                Intent intent = new Intent(context, TeacherSGSFailActivity.class);
                startActivity(intent);
            }).show();
        } else if (sgsType == 3) {
            clickBtn();
        } else {
            clickBtn();
        }
    }

    /**
     * Acts on the btnType derived in the detail response. A btnType of 0 or 1 only shows a toast,
     * 2 opens the application form, and 3 hands over to resType.
     */
    private void clickBtn() {
        if (btnType == 0) {
            toast("该教材暂无配套资源");
        } else if (btnType == 1) {
            //启用中
            toast(list.getApply_status_name());
        } else if (btnType == 2) {
            //未申请
            BookSourceApplyActivity.startAct(context, list.getSuit_course(), list.getBook_type_name(), "" + list.getPress_id(), list.getName(),
                    list.getBook_name(), list.getISBN(), "" + list.getBook_parent_type_id(), "" + list.getBook_discipline_id());
        } else if (btnType == 3) {
            // A resType of 1 opens the resource list, 2 opens the link, 3 asks for an application
            // in a dialog, and 4 shows a not-enabled notice; any other value does nothing.
            if (resType == 1) {
                BookSourceActivity.startAct(context, isbn);
            } else if (resType == 2) {
                //打开资源链接
                String lastLoginMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
                // For example, the template "a/{mobile}/{isbn}" with the stored mobile "M" and
                // isbn "I" becomes "a/M/I". When no mobile is stored, "" is inserted in its place.
                String url = resLinkUrl.replace("{mobile}", lastLoginMobile).replace("{isbn}", isbn);
                WebPageActivity.startActivity(context, bookName, url, false);
            } else if (resType == 3) {
                //弹窗申请资源
                new ApplySourceDialog(context, 1, resLinkPress)
                        .setOnClickApply((dialog, mobile) -> {
                            dialog.dismiss();
                            BookSourceApplyActivity.startAct(context, list.getSuit_course(), list.getBook_type_name(), "" + list.getPress_id(), list.getName(),
                                    list.getBook_name(), list.getISBN(), "" + list.getBook_parent_type_id(), "" + list.getBook_discipline_id());
                        })
                        .show();
            } else if (resType == 4) {
                //弹窗提示资源未启用
                new ApplySourceDialog(context, 2, resLinkPress)
                        .setOnClickKnow(Dialog::dismiss)
                        .show();
            }
        }
    }

    /**
     * Mirrors checkTeacher with the student verification screens. An SGSType of 0 or 2 shows a
     * dialog, and any other value goes straight to clickBtn.
     */
    private void checkStudent() {
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 0) {
            //未认证
            CheckCertificationStatusDialog notAuthenticatedDialog = new CheckCertificationStatusDialog(context, 5);
            notAuthenticatedDialog.setOnClickInterface(dialog -> {
                dialog.dismiss();
                //去认证
                Intent intent = new Intent(context, StudentUnSGSActivity.class);
                startActivity(intent);
            })
                    .show();
        } else if (sgsType == 2) {
            //认证失败
            CheckCertificationStatusDialog failedDialog = new CheckCertificationStatusDialog(context, 6);
            failedDialog.setOnClickInterface(dialog -> {
                dialog.dismiss();
                //去认证
                Intent intent = new Intent(context, StudentSGSFailActivity.class);
                startActivity(intent);
            }).show();
        } else if (sgsType == 4) {
            clickBtn();
        } else {
            clickBtn();
        }
    }

    //添加用户浏览轨迹
    private void putUserBrowsingTrack(String linkUUID, String pressId) {
        // Runs after every successful detail load, including reloads from onRestart, and sends the
        // device id with the isbn and press id. All callbacks are empty, so the outcome of this
        // request never affects the screen.
        RetrofitClient.getInStance().getService()
                .userBrowsingTrack(userId, roleType, 0, AppUtils.getDeviceId(), linkUUID, pressId, "2", "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {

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
     * The description is filled only when SGSType is 3 and is "" otherwise. It relies on list
     * being non-null, which the share click makes sure of.
     */
    private void showShareDialog() {
        String url = Settings.getInstance().getShareBookDetails(isbn);
        String desc = "";
        int sgsType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        if (sgsType == 3) {
            desc = "我在示例书屋发现了一本不错的书,赶快来看看吧.";
        }
        ShareDialogFragment shareDialogFragment =
                ShareDialogFragment.newInstance(bookName, desc, url, list.getCover());
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog is looked up by its tag rather than through the argument, so this only acts
        // on the book-list dialog.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag("bookListFragment");
        if (mFragment instanceof AddBook2BookListDialogFragment) {
            addBook2BookListDialogFragment = null;
            int select = ((AddBook2BookListDialogFragment) mFragment).getSelectId();
            // A selected id greater than 0 means a list was chosen; 0 or less adds nothing.
            if (select > 0) {
                addBook2BookList(select);
            }
        }
    }

    /**
     * Adds the current book to the chosen list by sending its book id as book_ids; nothing is sent
     * before the detail has loaded.
     */
    private void addBook2BookList(final int selectId) {
        if (list == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("list_id", selectId);
        map.put("book_ids", list.getBook_id());
        RetrofitClient.getInStance().getService()
                .addBook2BookList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> bean) {
                        // On code 200 a success toast is shown; any other code shows the server
                        // message, and an error shows a fixed failure toast.
                        if (bean.getError() == 200) {
                            toast("加入书单成功");
                        } else {
                            toast(bean.getErrMsg());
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
     * Returns this screen's label to the base activity.
     */
    @Override
    protected String activityName() {
        return "教材详情页面";
    }
}
