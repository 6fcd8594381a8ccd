/*
 * Fills the brief tab of a book detail screen from a BookDetailBean. initView creates the list
 * adapters and click handlers once, and setData must run after it: setData writes the text fields,
 * shows or hides each section and fills those adapters. setData also starts two asynchronous jobs.
 * One is a similar-book request whose result can replace the recommend list. The other parses the
 * introduction HTML on an IO thread, fetching its images through Glide. The ISBN, press name and
 * press id are kept in fields by setData and read later by the click handlers, so those handlers
 * act on the last book passed in.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.BookLevelAdapter;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.adapter.quickbook.BaiduResourceItemBinder;
import com.fenvonix.student.adapter.quickbook.BookDetailLevelTagAdapter;
import com.fenvonix.student.adapter.quickbook.CxResourceItemBinder;
import com.fenvonix.student.adapter.textbook.BookDetailsRecommendBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.quickbook.BookDetailBean;
import com.fenvonix.student.bean.textbook.SimilarBookBean;
import com.fenvonix.student.databinding.FragmentBookDetailBriefBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.book.BookCheckRootsActivity;
import com.fenvonix.student.ui.activity.courseware.CourseWareMoreActivity;
import com.fenvonix.student.ui.activity.press.PressActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.widget.recyclerview.SpaceThirdColumnDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class BookDetailBriefFragment extends BaseBindingFragment<FragmentBookDetailBriefBinding> {

    /**
     * Starts false, meaning the author text is collapsed to five lines; each tap on the toggle
     * flips it, and the click handler restyles the text from the new value.
     */
    private boolean authorIsShowMaxLine = false; // 作者简介是不是最大行   默认不是  false

    private BookDetailsRecommendBookAdapter recommendAdapter;

    private BookDetailLevelTagAdapter bookDetailLevelTagAdapter;
    /**
     * Written by setData and read by the school and press click handlers; until setData runs they
     * hold null.
     */
    private String bookIsbn, pressName; // 当前教材信息的isbn
    /**
     * Stays 0 until setData copies the press id; the press click handler turns it into a string by
     * concatenation.
     */
    private int pressId;

    /**
     * Holds items of two bean classes at once; each item's binder is chosen by its class, as
     * registered in initView.
     */
    private BaseBinderAdapter recommendResourceAdapter;

    public static BookDetailBriefFragment newInstance() {
        BookDetailBriefFragment detailBriefFragment = new BookDetailBriefFragment();
        return detailBriefFragment;
    }

    @Override
    protected void initView() {

        binding.rvRecommendBook.addItemDecoration(new SpaceThirdColumnDecoration(context, 16, 32));
        recommendAdapter = new BookDetailsRecommendBookAdapter();
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookDetailBean.ListBean.RecommendBean data = recommendAdapter.getItem(position);
            // Opens the detail screen for the tapped book, passing position + 1 so the first item
            // is reported as 1.
            BookDetailActivity.startActivity(context, data.getIsbn(), data.getPress_id().toString(), "2", "教材详情页面-同类教材", position + 1);
        });
        binding.rvRecommendBook.setAdapter(recommendAdapter);

        // setData only shows this toggle row when the author text wraps past four lines.
        binding.authorFiveLineLayout.setOnClickListener(view -> {
            // 展示 作者简介  五行显示布局
            authorIsShowMaxLine = !authorIsShowMaxLine;
            if (authorIsShowMaxLine) {
                // 展示收起布局 // 是最大行数 修改收起布局
                binding.authorFoldText.setText("收起");
                // Integer.MAX_VALUE lifts the line cap so the whole author text shows.
                binding.authorBriefIntroduction.setMaxLines(Integer.MAX_VALUE);
                // 更换为收起图标
                binding.authorFoldImg.setImageResource(R.mipmap.ic_show_menu);
            } else {
                // 不是最大行数 修改展开布局
                binding.authorBriefIntroduction.setMaxLines(5);
                // Collapsing back to five lines ends the last visible line with an ellipsis.
                binding.authorBriefIntroduction.setEllipsize(TextUtils.TruncateAt.END);
                binding.authorFoldText.setText("查看全部");
                // 更换为展开图标
                binding.authorFoldImg.setImageResource(R.mipmap.ic_close_menu);
            }
        });

        // 全部学校 的点击事件
        binding.lookUseSchool.setOnClickListener(view -> {
            // Passes the ISBN stored by the last setData call.
            BookSelectSchoolActivity.startAct(context, bookIsbn);
        });

        // 其他教材 出版社 点击
        binding.rlLookPress.setOnClickListener(view -> {
            PressActivity.startAct(context, pressId + "", pressName);
        });

        binding.tvMoreResource.setOnClickListener(view ->{
            CourseWareMoreActivity.startAct(context);
        });


        // Each addItemBinder call ties one bean class to its binder; setData feeds this adapter a
        // mixed list of exactly these two classes.
        recommendResourceAdapter = new BaseBinderAdapter();
        recommendResourceAdapter.addItemBinder(BookDetailBean.ListBean.Resource_listBean.class, new CxResourceItemBinder());
        recommendResourceAdapter.addItemBinder(BookDetailBean.ListBean.Baidu_listBean.class, new BaiduResourceItemBinder());
        binding.rvRecommendResource.setAdapter(recommendResourceAdapter);
    }

    @Override
    protected FragmentBookDetailBriefBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBookDetailBriefBinding.inflate(inflater, container, false);
    }

    /**
     * Reads everything from data.getList() except the excellent list, which sits on data itself.
     * It first fires the similar-book request. When that response has books, it calls
     * setNewInstance on the same recommend adapter, so it and the list set below replace each
     * other.
     */
    public void setData(BookDetailBean data) {
        BookDetailBean.ListBean bean = data.getList();
        // 请求同类教材
        getSimilarBook(bean.getISBN(), bean.getBook_id());

        // The press name shown here and later passed to PressActivity is read from bean.getName().
        pressName = bean.getName();
        pressId = bean.getPress_id();
        binding.tvBookPressName.setText(pressName); // 教材出版社
        binding.bookBriefPublishTime.setText("出版时间：" + bean.getPublish_date()); // 教材出版时间
        bookIsbn = bean.getISBN();  // 教材isbn
        binding.bookBriefIsbn.setText("ISBN：" + bookIsbn);
        binding.bookBriefVersion.setText("版次：第" + bean.getBook_version() + "版"); // 教材版次
        binding.bookBriefParentType.setText(bean.getBook_parent_type());  // 教材所属模块 如 通识类 核心课类
        binding.bookBriefType.setText(bean.getBook_type());    // 教材子模块 如 基础课 专业课

        // 推荐教材
        recommendAdapter.setNewInstance(bean.getRecommend());

        // 教材被选和老师选用 小标题 默认全部显示， 如果选用学校数量和老师数量都为0 则隐藏
        if (bean.getSelect_school_num() == 0 &&
                bean.getUsed_num() == 0) {
            // 全部为0 隐藏
            binding.briefSelectInfo.setVisibility(View.GONE);
        } else {
            // At least one count is non-zero at this point; each zero count hides only its own
            // row.
            binding.briefSelectInfo.setVisibility(View.VISIBLE);

            if (bean.getSelect_school_num() == 0) {
                // 选中学校没有 隐藏
                binding.bookSelectLayout.setVisibility(View.GONE);
            }
            if (bean.getUsed_num() == 0) {
                // 使用老师数量没有 隐藏
                binding.bookBriefUsedNum.setVisibility(View.GONE);
            }
        }

        // For a count of 3 the full text is "被3所学校选用过" and the fragment passed alongside it is
        // "3所".
        SpannableString schoolNums = CommonUtil.matcherSearchTitle(Color.parseColor("#CC000000"), "被" + bean.getSelect_school_num() + "所学校选用过",
                bean.getSelect_school_num() + "所");
        binding.bookBriefSelectedNum.setText(schoolNums);
        // For 12 teachers the text is "被12位老师选用过" and the fragment is "12位".
        SpannableString teacherNums = CommonUtil.matcherSearchTitle(Color.parseColor("#CC000000"), "被" + bean.getUsed_num() + "位老师选用过",
                bean.getUsed_num() + "位");
        binding.bookBriefUsedNum.setText(teacherNums);

        // 教材级别
        binding.bookBriefLevelName.setText(bean.getBook_level_name());
        // A non-empty excellent list takes priority. It is shown as a vertical list, book_level is
        // not consulted, and this method leaves the visibility of the two level layouts untouched.
        if (data.getBookExcellentList().size() > 0) {
            BookLevelAdapter adapter = new BookLevelAdapter();
            // Registers tvLookDetails so that its taps reach the child click listener below.
            adapter.addChildClickViewIds(R.id.tvLookDetails);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int id = view.getId();
                if (id == R.id.tvLookDetails) {
                    BookDetailBean.BookExcellentBean item = adapter.getItem(position);
                    // 查看详情
                    try {
                        // sourceType arrives as a string and is parsed here; a non-numeric value
                        // throws, the exception is caught and printed, and nothing opens.
                        BookCheckRootsActivity.start(context, Integer.parseInt(item.getSourceType()),item.getSourceJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            adapter.addData(data.getBookExcellentList());
            binding.bookBriefTagRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.bookBriefTagRecycler.setAdapter(adapter);
        } else {
            // 有则显示 没有隐藏
            switch (bean.getBook_level()) {
                // Level 0 hides both level layouts and does not touch the tag list.
                case 0: {
                    binding.bookBriefLevelLayout.setVisibility(View.GONE);
                    binding.bookBriefLevelLayoutTop.setVisibility(View.GONE);
                    break;
                }
                // Level 1 can show six tags. It adds 马工程 and 思政课 ahead of the four tags shared
                // with other levels, in the fixed order of these checks.
                case 1: {
                    binding.bookBriefLevelLayout.setVisibility(View.VISIBLE);
                    binding.bookBriefLevelLayoutTop.setVisibility(View.VISIBLE);
                    // Tags flow with FlowLayoutManager, and each flag equal to exactly 1 adds one
                    // tag.
                    binding.bookBriefTagRecycler.setLayoutManager(new FlowLayoutManager());
                    bookDetailLevelTagAdapter = new BookDetailLevelTagAdapter();
                    if (bean.getIs_politic() == 1) {
                        // 马工程
                        bookDetailLevelTagAdapter.addData("马工程");
                    }
                    if (bean.getIs_lesson() == 1) {
                        // 思政课
                        bookDetailLevelTagAdapter.addData("思政课");
                    }
                    if (bean.getIs_planning() == 1) {
                        // 规划
                        bookDetailLevelTagAdapter.addData("规划");
                    }
                    if (bean.getIs_award() == 1) {
                        // 获奖
                        bookDetailLevelTagAdapter.addData("获奖");
                    }
                    if (bean.getIs_excellent() == 1) {
                        // 精品
                        bookDetailLevelTagAdapter.addData("精品");
                    }
                    if (bean.getIs_recommend() == 1) {
                        // 推荐
                        bookDetailLevelTagAdapter.addData("推荐");
                    }
                    binding.bookBriefTagRecycler.setAdapter(bookDetailLevelTagAdapter);
                    break;
                }
                // Any other level, e.g. 2, checks only the last four flags, so a level-2 book with
                // is_politic = 1 shows no 马工程 tag.
                default: {
                    binding.bookBriefLevelLayout.setVisibility(View.VISIBLE);
                    binding.bookBriefLevelLayoutTop.setVisibility(View.VISIBLE);
                    binding.bookBriefTagRecycler.setLayoutManager(new FlowLayoutManager());
                    bookDetailLevelTagAdapter = new BookDetailLevelTagAdapter();
                    if (bean.getIs_planning() == 1) {
                        // 规划
                        bookDetailLevelTagAdapter.addData("规划");
                    }
                    if (bean.getIs_award() == 1) {
                        // 获奖
                        bookDetailLevelTagAdapter.addData("获奖");
                    }
                    if (bean.getIs_excellent() == 1) {
                        // 精品
                        bookDetailLevelTagAdapter.addData("精品");
                    }
                    if (bean.getIs_recommend() == 1) {
                        // 推荐
                        bookDetailLevelTagAdapter.addData("推荐");
                    }
                    binding.bookBriefTagRecycler.setAdapter(bookDetailLevelTagAdapter);
                }
            }
        }


        binding.bookBriefAwards.setText(bean.getAwards());  // 教材获奖情况
        // An empty or null introduction hides its block and spacer. Otherwise setIntroduction
        // parses the HTML off the main thread and sets the text when it is ready.
        if (TextUtils.isEmpty(bean.getIntroduction())) {
            binding.llContent.setVisibility(View.GONE);
            binding.spaceContent.setVisibility(View.GONE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.spaceContent.setVisibility(View.VISIBLE);
            setIntroduction(bean.getIntroduction(), binding.bookBriefIntroduction);
        }

        if (TextUtils.isEmpty(bean.getAuthor_introduction())) {
            // 隐藏
            binding.llAuthor.setVisibility(View.GONE);
            binding.spaceAuthor.setVisibility(View.GONE);
        } else {
            binding.llAuthor.setVisibility(View.VISIBLE);
            binding.spaceAuthor.setVisibility(View.VISIBLE);

            // The author HTML is parsed here on the main thread with no image getter, unlike the
            // introduction.
            binding.authorBriefIntroduction.setText(Html.fromHtml(bean.getAuthor_introduction()));
            // The line count is read in a posted runnable, so it reflects the layout after setText.
            // More than 4 lines shows the toggle, e.g. 5 lines shows it and 4
            // hides it.
            binding.authorBriefIntroduction.post(() -> {
                // The runnable runs after this method returns, so the binding may have been set to
                // null by then.
                if (binding == null) {
                    return;
                }
                if (binding.authorBriefIntroduction.getLineCount() > 4) {
                    binding.authorFiveLineLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.authorFiveLineLayout.setVisibility(View.GONE);
                }
            });
        }

        // A raw List because it mixes Resource_listBean and Baidu_listBean items for the binder
        // adapter.
        List resourceList = new ArrayList();


        if (bean.getResource_list() != null) {
            resourceList.addAll(bean.getResource_list());
        }
        // Baidu items are only added when there are fewer than six own resources, and the result
        // is not trimmed: 5 own plus 4 Baidu gives 9 items, while 6 own gives 6.
        if (resourceList.size() < 6 && bean.getBaidu_list() != null) {
            resourceList.addAll(bean.getBaidu_list());
        }

        // When both lists are null or empty, the whole recommend-resource card is hidden.
        if (resourceList.isEmpty()) {
            binding.clRecommendResource.setVisibility(View.GONE);
        } else {
            binding.clRecommendResource.setVisibility(View.VISIBLE);
            // setList replaces the adapter's previous items.
            recommendResourceAdapter.setList(resourceList);
        }
    }

    /**
     * Parses the HTML on an IO thread because the image getter blocks on Glide for each img
     * source. The Spanned result is then set on the main thread.
     */
    private void setIntroduction(String introduction, TextView textView) {
        Observable.create((ObservableOnSubscribe<Spanned>) emitter -> {
            // API 24 and up use the flags overload with FROM_HTML_MODE_LEGACY; older versions use
            // the two-argument form with the same image logic.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                emitter.onNext(Html.fromHtml(introduction, Html.FROM_HTML_MODE_LEGACY, source -> {
                    try {
                        // submit().get() waits for the download. Only ExecutionException and
                        // InterruptedException fall through to the error image; any other
                        // exception thrown here ends the stream through onError.
                        Drawable drawable = Glide.with(context).load(source).submit().get();
                        // The bounds run from x 0 to the TextView's width at parse time, and from
                        // y dp2px(8) to the drawable's intrinsic height.
                        drawable.setBounds(0, DisplayUtil.dp2px(context, 8), textView.getWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        Log.e(TAG, "setIntroduction: " + e.getMessage());
                    }
                    // A failed load falls back to ic_error with the same bounds.
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_error);
                    drawable.setBounds(0, DisplayUtil.dp2px(context, 8), textView.getWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }, null));
            } else {
                emitter.onNext(Html.fromHtml(introduction, source -> {
                    try {
                        Drawable drawable = Glide.with(context).load(source).submit().get();
                        drawable.setBounds(0, DisplayUtil.dp2px(context, 8), textView.getWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        Log.e(TAG, "setIntroduction: " + e.getMessage());
                    }
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_error);
                    drawable.setBounds(0, DisplayUtil.dp2px(context, 8), textView.getWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }, null));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(bindAutoDispose()).subscribe(new Observer<Spanned>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Spanned charSequence) {
                textView.setText(charSequence);
                CharSequence text = textView.getText();
                textView.setText(text);
                textView.invalidate();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the TextView keeps whatever text it had.
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the ISBN as keyword together with the book id and a pageSize of 12.
     */
    private void getSimilarBook(String isbn, int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", isbn);
        params.put("pageSize", 12);
        params.put("book_id", bookId);
        RetrofitClient.getInStance().getService().getSimilarBook(params).compose(RxScheduler.Obs_io_main()).to(
                bindAutoDispose()
        ).subscribe(new Observer<BaseObjectBean<SimilarBookBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<SimilarBookBean> result) {

                // Only error code 200 counts as success; any other code leaves the section's
                // visibility as it was.
                if (result.getError() == 200) {
                    // 有数据
                    if (result.getData().getBook_list().size() > 0) {
                        // A non-empty list shows the section and replaces whatever setData put in
                        // the recommend adapter.
                        binding.llRecommendBook.setVisibility(View.VISIBLE);
                        recommendAdapter.setNewInstance(result.getData().getBook_list());
                    } else {
                        binding.llRecommendBook.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the recommended-book section.
                binding.llRecommendBook.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
