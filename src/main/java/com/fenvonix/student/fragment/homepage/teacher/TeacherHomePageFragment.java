/*
 * Builds the teacher home screen: a scrolling page with a top banner, an ad banner, a row of
 * shortcut modules, live and online-course lists, recommended presses, recommended textbooks
 * grouped by course, and recommended book lists. initView creates every section's adapter and
 * click handler first, then refreshHomePage fires two independent network requests whose responses
 * replace adapter contents on the main thread. The index request is issued again on
 * pull-to-refresh, on a successful CommitSuccessData event and on a personalise-flag LiveDataBus
 * message. A scroll listener records the distance of each scroll gesture, and onPause serializes
 * those distances with the page's visible time and hands them to the host activity. Actions that
 * need an account show a yes/no dialog leading to login or teacher verification instead.
 */
package com.fenvonix.student.fragment.homepage.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.MainActivity;
import com.fenvonix.teacher.ui.common.WebPageActivity;
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity;
import com.fenvonix.student.ui.homepage.HomeSearchActivity;
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicMoreActivity;
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity;
import com.fenvonix.student.ui.homepage.teacher.ebook.EBookSortActivity;
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity;
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.teacher.ui.press.PressActivity;
import com.fenvonix.teacher.ui.press.PressListActivity;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity;
import com.fenvonix.student.adapter.booklist.RecommendBookListAdapter;
import com.fenvonix.student.adapter.homepage.HomepageRecommendPressAdapter;
import com.fenvonix.student.adapter.homepage.TeacherHomepageModuleAdapter;
import com.fenvonix.student.adapter.live.LiveIndexAdapter;
import com.fenvonix.student.adapter.online.HomeOnlineAdapter;
import com.fenvonix.teacher.adapter.RecommendBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.ScrollOffsetStatisticsBean;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.homepage.HomePageBannerBean;
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean;
import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean;
import com.fenvonix.student.bean.homepage.ModuleData;
import com.drarero.model.RecommendBookAndCourseNameData;
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean;
import com.fenvonix.teacher.bean.textbook.RecommendBookItemBean;
import com.fenvonix.student.config.CxAnimatorManager;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.teacher.config.KtSettings;
import com.fenvonix.student.databinding.FragmentTeacherHomePageBinding;
import com.fenvonix.student.mvvm.adapter.HomepageAdBannerAdapter;
import com.fenvonix.student.adapter.StudentHomepageBannerAdapter;
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseActivity;
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity;
import com.fenvonix.student.ui.ebook.EBookHomepageActivity;
import com.fenvonix.teacher.ui.mine.TaskCenterActivity;
import com.fenvonix.teacher.ui.mine.UserSignInActivity;
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity;
import com.drarero.online.ui.OnlineIndexActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.util.AppUtils;
import com.fenvonix.teacher.config.CxBusinessUtils;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.LiveDataBus;
import com.drarero.ui.widget.banner.NumIndicator;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师首页
 */
public class TeacherHomePageFragment extends BaseBindingFragment<FragmentTeacherHomePageBinding> {
    /**
     * Adapter of the top banner; getBanner replaces its data, and the banner click listener reads
     * the tapped bean back from it by position.
     */
    private StudentHomepageBannerAdapter bannerAdapter;
    private HomeOnlineAdapter homeOnlineAdapter;
    private LiveIndexAdapter liveIndexAdapter;
    private RecommendBookAdapter recommendBookAdapter;
    private HomepageRecommendPressAdapter recommendPressAdapter;
    /**
     * Adapter of the ad banner; getAppIndex fills it only when ad_list is non-empty, so an empty
     * or null list leaves the previous ads on screen.
     */
    private HomepageAdBannerAdapter adBannerAdapter;
    private RecommendBookListAdapter recommendBookListAdapter;

    /**
     * Passed to BookDetailActivity as the source page name when a recommended textbook is opened.
     */
    private final String activityName = "教师首页页面";

    /**
     * 推荐教材元数据List
     */
    private List<RecommendBookAndCourseNameData> recommendBookData;
    /**
     * Maps a position in the course-name strip to an index in recommendBookData, because groups
     * without a course name are kept in the data but left out of the strip. Example: course names
     * "", "Math", "Physics" give strip ["Math", "Physics"] and this list [1, 2], so tapping "Math"
     * (position 0) shows recommendBookData.get(1).
     */
    private final List<Integer> courseNameDataIndex = new ArrayList<>();

    /**
     * Order matters: every adapter is created before refreshHomePage, because the response
     * callbacks write straight into those fields and would hit null otherwise.
     */
    @Override
    protected void initView() {
        // Paired with the guarded unregister in onDestroy; changeInfo only receives events while
        // registered.
        EventBus.getDefault().register(this);
        // Created before the course-name listener or any index response can read or fill it.
        recommendBookData = new ArrayList<>();
        initBanner();
        initModule();
        initOnline();
        initLive();
        initScrollView();
        initRefreshLayout();
        initRecommendPress();
        initRecommendBook();
        initRecommendBookList();
        initClick();
        refreshHomePage();
        // Observed with this fragment as lifecycle owner; a personalise change reloads only the
        // index data, not the top banner, and the message value itself is ignored.
        LiveDataBus.INSTANCE.with("userPersonaliseFlagChange", String.class).
                observe(this, personaliseType -> getAppIndex());
        CxAnimatorManager.addDynamicIconAnimator(binding.ivAddDynamic);
    }

    @Override
    protected FragmentTeacherHomePageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTeacherHomePageBinding.inflate(inflater, container, false);
    }


    /**
     * Sets up both banners with empty adapters; their contents arrive later from getBanner and
     * getAppIndex.
     */
    private void initBanner() {
        bannerAdapter = new StudentHomepageBannerAdapter(new ArrayList<>());
        // The banner is tied to this fragment's lifecycle and uses a dot indicator; the listener
        // ignores its data argument and re-reads the bean from the adapter by position.
        binding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(context))
                .setOnBannerListener((data, position) -> {
                    HomePageBannerBean bannerData = bannerAdapter.getData(position);
                    // Target type 0 opens the banner's address in WebPageActivity; only when the
                    // address contains one of the two listed hosts are special paths checked. Type
                    // 5 builds an intent from class name and parameters carried by the bean. Any
                    // other type does nothing on tap.
                    if (bannerData.getTarget_type() == 0) {
                        //内跳网页
                        if (bannerData.getTarget_url().contains("https://admin.campus-books.example/") ||
                                bannerData.getTarget_url().contains("https://www.campus-books.example/")) {
                            // For the ebook-invite path the banner's own address is not used; the
                            // page address comes from KtSettings built from userId and roleType,
                            // with an empty title.
                            if (bannerData.getTarget_url().contains("/app/webView/ebookInviteApp")) {
                                //电子书邀请活动,跳到活动页面
                                WebPageActivity.startActivity(context, "", KtSettings.INSTANCE.getEbookInviteAppUrl(userId, roleType), true, false);
                            } else if (bannerData.getTarget_url().contains("campus-books.example/app/v4.activityIndex/activitySchool")) {
                                //学校活动
                                WebPageActivity.startActivity(context, bannerData.getAd_title(), bannerData.getTarget_url(), bannerData.getShare_describe(), true, true);
                            } else {
                                WebPageActivity.startActivity(context, bannerData.getAd_title(), bannerData.getTarget_url(), bannerData.getShare_describe(), true, true);
                            }
                        } else {
                            WebPageActivity.startActivity(context, bannerData.getAd_title(), bannerData.getTarget_url(), bannerData.getShare_describe(), true, true);
                        }
                    } else if (bannerData.getTarget_type() == 5) {
                        // openJsonClass can return null, in which case the tap is silently
                        // ignored.
                        Intent intent = CxBusinessUtils.openJsonClass(context, bannerData.getAndroid_class_name(), bannerData.getAndroid_bundle_param(), bannerData.getAndroid_param());
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }
                });

        //广告
        adBannerAdapter = new HomepageAdBannerAdapter(new ArrayList<>());
        // The ad banner shows a number indicator aligned right, with a translucent black
        // background colour and the black_99 text colour.
        binding.bannerAd.setAdapter(adBannerAdapter)
                .setIndicator(new NumIndicator(context, null, 0, Color.parseColor("#33000000"), ContextCompat.getColor(context, R.color.black_99)))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setOnBannerListener((data, position) -> {
                    HomeTrainLiveBean.DataBean.HomepageAdListBean bannerData = adBannerAdapter.getData(position);
                    // Type 1 passes link_uuid to WebPageActivity as the page address; type 2
                    // passes it to BookDetailActivity as the book identifier; other types do
                    // nothing.
                    if (bannerData.getType() == 1) {
                        //打开网页
                        WebPageActivity.startActivity(context, "", bannerData.getLink_uuid(), false);
                    } else if (bannerData.getType() == 2) {
                        //打开图书详情
                        BookDetailActivity.startActivity(context, "1", bannerData.getLink_uuid(),
                                "0", "0", "3", "", 1);
                    }
                });
    }

    /**
     * Pull-to-refresh reloads both banner and index; the spinner is stopped only by getAppIndex's
     * onComplete or onError, never by getBanner.
     */
    private void initRefreshLayout() {
        // 设置 Header 为 ClassicsHeader
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshHomePage());
    }

    /**
     * The "more" link and each press item both open press screens; the item click converts the
     * numeric press id to a String for PressActivity.
     */
    private void initRecommendPress() {
        //更多
        binding.tvMorePress.setOnClickListener(v -> startActivity(new Intent(context, PressListActivity.class)));
        //设置适配器
        recommendPressAdapter = new HomepageRecommendPressAdapter();
        //出版社item点击
        recommendPressAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomepageRecommendPressItemBean bean = recommendPressAdapter.getItem(position);
            PressActivity.startAct(context, String.valueOf(bean.getPressId()), bean.getPressName());
        });
        binding.rvRecommendPress.setAdapter(recommendPressAdapter);
    }

    /**
     * Textbook cards show one course group at a time; the course-name strip chooses which group
     * recommendBookData supplies to the adapter.
     */
    private void initRecommendBook() {
        //设置适配器
        recommendBookAdapter = new RecommendBookAdapter();
        //推荐教材item点击
        recommendBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendBookItemBean bean = recommendBookAdapter.getItem(position);
            // position + 1 is passed as a 1-based rank, so the first card reports 1.
            BookDetailActivity.startActivity(context, "1", bean.getBookIsbn(),
                    "0", String.valueOf(bean.getPressId()), "2", activityName, position + 1);
        });
        binding.rvRecommendBook.setAdapter(recommendBookAdapter);
        // The strip position goes through courseNameDataIndex before indexing recommendBookData,
        // so skipped unnamed groups do not shift the selection.
        binding.rhCourseNameView.setOnCourseNameClickListener((courseName, position) -> {
            //改变推荐的数据
            recommendBookAdapter.setNewInstance(recommendBookData.get(courseNameDataIndex.get(position)).getBookList());
        });
    }

    /**
     * Each book list item opens a web page whose address KtSettings builds from the item's id,
     * titled with the item's title.
     */
    private void initRecommendBookList() {
        //设置适配器
        recommendBookListAdapter = new RecommendBookListAdapter();
        //推荐书单item点击
        recommendBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendBookListItemBean bean = recommendBookListAdapter.getItem(position);
            String url = KtSettings.INSTANCE.getBookListUrl(bean.getId());
            WebPageActivity.startActivity(context, bean.getTitle(), url, true, true);
        });
        binding.rvRecommendBookList.setAdapter(recommendBookListAdapter);
    }

    /**
     * Runs on the main thread; only a successful commit refetches the index data, a failed one is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInfo(CommitSuccessData commitSuccessData) {
        if (commitSuccessData.isSuccess()) {
            getAppIndex();
        }
    }

    /**
     * 初始化顶部快捷模块
     */
    private void initModule() {
        //初始化数据
        List<ModuleData> moduleData = new ArrayList<>();
        // The order of this list must match the case numbers in the click switch below; moving an
        // entry without changing its case opens the wrong screen.
        moduleData.add(new ModuleData("教材", R.mipmap.ic_search_textbook));
        moduleData.add(new ModuleData("出版社", R.mipmap.ic_search_press));
        moduleData.add(new ModuleData("书单", R.mipmap.ic_book_list));
        moduleData.add(new ModuleData("电子教材", R.mipmap.ic_dzs));
        moduleData.add(new ModuleData("电子书", R.mipmap.ic_cx_dzs_icon,true));
        moduleData.add(new ModuleData("直播", R.mipmap.ic_zb));
        moduleData.add(new ModuleData("在线课程", R.mipmap.ic_kqpx));
        moduleData.add(new ModuleData("资源库", R.mipmap.ic_kczy));
        //适配器
        TeacherHomepageModuleAdapter moduleAdapter = new TeacherHomepageModuleAdapter(moduleData);
        // The adapter is given the screen width measured from the host activity.
        moduleAdapter.setDisplayWidth(DisplayUtil.getDisplayWidth(requireActivity()));
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions 0 to 7 match the eight entries above in order; any other position falls
            // through without action.
            switch (position) {
                case 0:
                    //教材
                    startActivity(new Intent(context, SearchTextbookV2Activity.class));
                    break;
                case 1:
                    //出版社
                    startActivity(new Intent(context, PressListActivity.class));
                    break;
                case 2:
                    //书单
                    startActivity(new Intent(context, BookListIndexActivity.class));
                    break;
                case 3:
                    //电子教材
                    startActivity(new Intent(context, EBookSortActivity.class));
                    break;
                case 4:
                    //电子书
                    startActivity(new Intent(context, EBookHomepageActivity.class));
                    break;
                case 5:
                    //直播
                    LiveIndexActivity.startActivity(context, "", "", "");
                    break;
                case 6:
                    //在线课程
                    startActivity(new Intent(context, OnlineIndexActivity.class));
                    break;
                case 7:
                    //资源库
                    CourseWareMoreActivity.startAct(context);
                    break;
                default:
                    break;
            }
        });
        // Horizontal layout so the modules form a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.moduleRecycler.setAdapter(moduleAdapter);
        binding.moduleRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Wires the fixed buttons; sign-in, dynamics, posting, task centre and new-book actions check
     * isLogin and fall back to the login dialog.
     */
    private void initClick() {
        //点击搜索
        binding.searchLayout.setOnClickListener(v -> startActivity(new Intent(context, HomeSearchActivity.class)));
        //签到
        binding.ivSignIn.setOnClickListener(v -> {
            if (isLogin()) {
                startActivity(new Intent(context, UserSignInActivity.class));
            } else {
                showTip2Login();
            }
        });
        //点击更多动态
        binding.tvTeacherMoreDynamic.setOnClickListener(v -> {
            if (isLogin()) {
                startActivity(new Intent(context, TeacherDynamicMoreActivity.class));
            } else {
                showTip2Login();
            }
        });
        //点击发动态
        binding.ivAddDynamic.setOnClickListener(v -> {
            if (isLogin()) {
                // A missing SGSType value reads as 0, so a user with nothing stored gets the first
                // verification prompt.
                int type = KVManager.INSTANCE.getInt("SGSType", 0);
                // Only type 3 opens the posting screen; 0 and 2 open the unverified and failed
                // screens through a dialog.
                if (type == 3) {
                    startActivity(new Intent(context, TeacherSendDynamicActivity.class));
                } else if (type == 0) {
                    showTip2Sgs("发动态需要进行教师认证,是否前去认证?", TeacherUnSGSActivity.class);
                } else if (type == 2) {
                    showTip2Sgs("教师认证失败,是否前去修改?", TeacherSGSFailActivity.class);
                } else {
                    // Any other value, including 1 or unexpected numbers, is sent to the
                    // in-progress screen.
                    showTip2Sgs("教师认证中,是否前去修改?", TeacherSGSIngActivity.class);
                }
            } else {
                showTip2Login();
            }
        });
        //点击买课本更多
        binding.tvMoreBook.setOnClickListener(v -> startActivity(new Intent(context, RecommendBookByCourseActivity.class)));
        //点击更多书单
        binding.tvMoreBookList.setOnClickListener(v -> startActivity(new Intent(context, BookListIndexActivity.class)));
        //点击积分任务中心
        binding.ivTaskCenter.setOnClickListener(v -> {
            if (isLogin()) {
                startActivity(new Intent(context, TaskCenterActivity.class));
            } else {
                showTip2Login();
            }
        });
        //点击新书推荐
        binding.ivNewBookRecommend.setOnClickListener(v -> {
            if (isLogin()) {
                // The address comes from KtSettings and the page title is fixed.
                String url = KtSettings.INSTANCE.getNewBookUrl();
                WebPageActivity.startActivity(context, "新书推荐", url, true, false);
            } else {
                showTip2Login();
            }
        });
        //点击在线课程更多
        binding.tvMoreOnline.setOnClickListener(v -> {
            context.startActivity(new Intent(context, OnlineIndexActivity.class));
        });
        //直播更多
        binding.tvMoreLive.setOnClickListener(v -> {
            LiveIndexActivity.startActivity(context, "", "", "");
        });
    }


    /**
     * Loads the top banner; the result is delivered to onNext, where views are updated, and the
     * chain goes through bindAutoDispose from the base class.
     */
    private void getBanner() {
        RetrofitClient.getInStance().getService()
                .getBanner(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomePageBannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<HomePageBannerBean> bannerBeanBaseBean) {
                        // Only error code 200 counts as success; null data leaves the banner
                        // untouched, while an empty list hides it and a non-empty one shows it.
                        if (bannerBeanBaseBean.getError() == 200) {
                            if (bannerBeanBaseBean.getData() != null) {
                                binding.banner.setVisibility(bannerBeanBaseBean.getData().size() > 0 ? View.VISIBLE : View.GONE);
                                bannerAdapter.setDatas(bannerBeanBaseBean.getData());
                            }
                        } else {
                            // Any other code shows the server's message as a toast and keeps the
                            // old banner.
                            toast(bannerBeanBaseBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the banner keeps whatever it showed before.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Online courses use a vertical list; tapping one opens its details by id and title.
     */
    private void initOnline() {
        binding.onlineRecycle.setLayoutManager(new LinearLayoutManager(context));
        homeOnlineAdapter = new HomeOnlineAdapter(new ArrayList<>());
        binding.onlineRecycle.setAdapter(homeOnlineAdapter);
        homeOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTrainLiveBean.DataBean.OnlineCourseListBean item = homeOnlineAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
        });
    }

    /**
     * Live entries use a vertical list; the numeric id is turned into a String for
     * LiveDetailActivity.
     */
    private void initLive() {
        binding.liveRecycle.setLayoutManager(new LinearLayoutManager(context));
        liveIndexAdapter = new LiveIndexAdapter(new ArrayList<>());
        binding.liveRecycle.setAdapter(liveIndexAdapter);
        liveIndexAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTrainLiveBean.DataBean.LiveListBean item = liveIndexAdapter.getItem(position);
            LiveDetailActivity.startActivity(context, "" + item.getId());
        });
    }

    /**
     * The two requests run independently, so either may finish first; only getAppIndex ends the
     * pull-to-refresh spinner.
     */
    private void refreshHomePage() {
        getBanner();
        getAppIndex();
    }

    /**
     * Loads every section except the top banner from one response. schoolId is sent alongside
     * userId and roleType.
     */
    private void getAppIndex() {
        RetrofitClient.getInStance().getService()
                .getAppIndex(userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeTrainLiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeTrainLiveBean> bean) {
                        // A code other than 200 is dropped without a message, but onComplete still
                        // ends the refresh.
                        if (bean.getError() == 200) {
                            //直播列表数据
                            liveIndexAdapter.setNewInstance(bean.getData().getData().getLive_list());
                            //在线课程列表数据
                            homeOnlineAdapter.setNewInstance(bean.getData().getData().getOnline_course_list());
                            //广告列表数据
                            if (bean.getData().getData().getAd_list() != null && bean.getData().getData().getAd_list().size() > 0) {
                                // setDatas replaces all ads only when the list has items.
                                adBannerAdapter.setDatas(bean.getData().getData().getAd_list());
                            }
                            //推荐出版社
                            List<HomepageRecommendPressItemBean> recommendPress = new ArrayList<>();
                            // Browsed presses come first, then recommended ones; either null part
                            // is simply skipped.
                            if (bean.getData().getPress_list().getBrowse_press_list() != null) {
                                recommendPress.addAll(bean.getData().getPress_list().getBrowse_press_list());
                            }
                            if (bean.getData().getPress_list().getRe_press_list() != null) {
                                recommendPress.addAll(bean.getData().getPress_list().getRe_press_list());
                            }
                            // The combined list replaces the previous one even when both parts
                            // were null, leaving the section empty.
                            recommendPressAdapter.setNewInstance(recommendPress);
                            //推荐书单列表数据
                            recommendBookListAdapter.setNewInstance(bean.getData().getR_book_list());
                            // Three cases: logged in with personalise_flag 1, logged in otherwise,
                            // and logged out. Only the middle case builds the course-name strip;
                            // the other two switch the strip to its closed or logged-out state and
                            // show the first group's books.
                            if (isLogin()) {
                                if (bean.getData().getPersonalise_flag() == 1) {
                                    //隐藏课程列表
                                    binding.rhCourseNameView.setUserClosePersonaliseService();
                                    //改变推荐数据
                                    if (bean.getData().getIndex_re_books() != null) {
                                        // Cleared before refilling so groups from an earlier
                                        // response do not remain; a null index_re_books leaves the
                                        // old groups in place.
                                        recommendBookData.clear();
                                        for (HomeTrainLiveBean.IndexReBooksBean bookBean : bean.getData().getIndex_re_books()) {
                                            recommendBookData.add(new RecommendBookAndCourseNameData(bookBean.getCourse_name(), bookBean.getData().getBook_list()));
                                        }
                                        // Only the first group is displayed; with zero groups the
                                        // adapter keeps its previous books.
                                        if (recommendBookData.size() >= 1) {
                                            recommendBookAdapter.setNewInstance(recommendBookData.get(0).getBookList());
                                        }
                                    }
                                } else {
                                    //展示课程列表
                                    List<String> courseName = new ArrayList<>();
                                    if (bean.getData().getIndex_re_books() != null) {
                                        recommendBookData.clear();
                                        // Both lists are cleared together so indices in
                                        // courseNameDataIndex always point into the current
                                        // recommendBookData.
                                        courseNameDataIndex.clear();
                                        for (HomeTrainLiveBean.IndexReBooksBean bookBean : bean.getData().getIndex_re_books()) {
                                            // The index is taken before the add, so it is the slot
                                            // this group is about to occupy; unnamed groups are
                                            // still added to the data but get no strip entry.
                                            if (!TextUtils.isEmpty(bookBean.getCourse_name())) {
                                                courseName.add(bookBean.getCourse_name());
                                                courseNameDataIndex.add(recommendBookData.size());
                                            }
                                            recommendBookData.add(new RecommendBookAndCourseNameData(bookBean.getCourse_name(), bookBean.getData().getBook_list()));
                                        }
                                        //展示推荐的课程数据
                                        if (recommendBookData.size() >= 1) {
                                            recommendBookAdapter.setNewInstance(recommendBookData.get(0).getBookList());
                                        }
                                        // With no named course the strip shows its no-course
                                        // state, covering unverified teachers and non-teacher
                                        // accounts.
                                        if (courseName.isEmpty()) {
                                            //未认证教师或者非教师账号没有课程
                                            binding.rhCourseNameView.setUserNoCourseOrUnSgs();
                                        } else {
                                            binding.rhCourseNameView.setCourseNameList(courseName);
                                        }
                                    }
                                }
                            } else {
                                //非登录用户隐藏课程列表
                                binding.rhCourseNameView.setUserUnLogin();
                                //改变推荐数据
                                if (bean.getData().getIndex_re_books() != null) {
                                    recommendBookData.clear();
                                    for (HomeTrainLiveBean.IndexReBooksBean bookBean : bean.getData().getIndex_re_books()) {
                                        recommendBookData.add(new RecommendBookAndCourseNameData(bookBean.getCourse_name(), bookBean.getData().getBook_list()));
                                    }
                                    if (recommendBookData.size() >= 1) {
                                        recommendBookAdapter.setNewInstance(recommendBookData.get(0).getBookList());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "index: " + e.getMessage());
                        // Ends the spinner on failure too; without this a failed pull would leave
                        // it spinning.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A successful or non-200 response both end here, so the spinner always
                        // stops once the request completes.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Scroll position captured when a gesture starts; onScrollEnd subtracts it from the final
     * position.
     */
    private int startScrollY;
    /**
     * Updated on every scroll callback; read by the host through isCanToTop.
     */
    private boolean isCanToTop = false;

    /**
     * The display height is read once here, and each scroll callback compares its first argument
     * against it.
     */
    private void initScrollView() {
        int displayHeight = DisplayUtil.getDisplayHeight(requireActivity());
        binding.scrollView.setPostYScrollViewListener((l, t, clamedTranslate) -> {
            // The flag is true only while that argument exceeds the display height, and turns
            // false again when it drops back.
            if (l > displayHeight) {
                isCanToTop = true;
            } else {
                isCanToTop = false;
            }

            //滑动开始时记录起点并开始检测滑动结束
            if (lastScrollUpdate == -1) {
                // lastScrollUpdate of -1 means no gesture is being tracked, so the first callback
                // of a new gesture records the start and schedules the end check.
                onScrollStart();
                binding.scrollView.postDelayed(scrollerTask, delayMillis);
            }
            // Every callback refreshes the timestamp, pushing back the moment the gesture counts
            // as finished.
            lastScrollUpdate = System.currentTimeMillis();
        });
    }


    /**
     * Example: a gesture starting at scrollY 200 stores 200 here.
     */
    private void onScrollStart() {
        startScrollY = binding.scrollView.getScrollY();
    }

    /**
     * Continuing the example, an end at scrollY 950 appends 750; scrolling up gives a negative
     * value.
     */
    private void onScrollEnd() {
        int endScrollY = binding.scrollView.getScrollY();
        offsetList.add(endScrollY - startScrollY);
    }

    /**
     * Set in onResume in seconds; onPause uses it as the start of the visible period.
     */
    private long startPageTime = 0;
    /**
     * Holds one distance per finished gesture since the last onPause.
     */
    private final List<Integer> offsetList = new ArrayList<>();
    /**
     * Quiet period in milliseconds after which a gesture counts as ended, and also the polling
     * interval of scrollerTask.
     */
    private final long delayMillis = 100L;
    /**
     * Millisecond time of the latest scroll callback, or -1 when idle.
     */
    private long lastScrollUpdate = -1L;

    /**
     * Polls every 100 ms: if more than 100 ms passed since the last callback the gesture ends,
     * otherwise it reschedules itself. Example: last callback at t=1000 and check at t=1050
     * reposts; check at t=1150 ends the gesture.
     */
    private final Runnable scrollerTask = new Runnable() {
        public void run() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastScrollUpdate > delayMillis) {
                // Reset before recording so the next callback starts a new gesture instead of
                // extending this one.
                lastScrollUpdate = -1;
                onScrollEnd();
            } else {
                binding.scrollView.postDelayed(this, delayMillis);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Whole seconds; fractions are dropped by integer division.
        startPageTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: resumed at second 1000 and paused at 1060 gives a record spanning 60 seconds.
        long endPageTime = System.currentTimeMillis() / 1000;
        List<ScrollOffsetStatisticsBean> statisticsBeanList = new ArrayList<>();
        // The record carries start and end seconds, device id, the host activity's local class
        // name, userId and roleType, with an empty offset list that is replaced below.
        ScrollOffsetStatisticsBean statisticsBean = new ScrollOffsetStatisticsBean(startPageTime, endPageTime,
                "2", AppUtils.getDeviceId(), "into_exit", requireActivity().getLocalClassName(), userId,
                roleType, "", new ScrollOffsetStatisticsBean.RequestParamsBean(1, new ArrayList<>()));
        // The live offsetList is set into the record, so the JSON must be produced before
        // offsetList is cleared below.
        statisticsBean.getRequestParams().setSlideOffset(offsetList);
        statisticsBeanList.add(statisticsBean);
        String data = new Gson().toJson(statisticsBeanList);
        // Nothing is sent when no gesture finished; sending assumes the context is a MainActivity.
        if (offsetList.size() > 0) {
            ((MainActivity) context).sendData(data);
        }
        // Cleared so the next visible period starts counting from zero.
        offsetList.clear();
        statisticsBeanList.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregistering an object that is not registered is not allowed by
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 回到顶部
     */
    public void backToTop() {
        // Scrolls the page to its top edge; it does not reset isCanToTop itself.
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * 是否可以返回到顶部
     *
     * @return boolean
     */
    public boolean isCanToTop() {
        // Returns the value last set by the scroll listener or by setCanToTop.
        return isCanToTop;
    }

    public void setCanToTop(boolean canToTop) {
        // A value set here holds only until the next scroll callback overwrites it.
        isCanToTop = canToTop;
    }

    /**
     * "否" just closes the dialog; "是" closes it and opens the login screen.
     */
    private void showTip2Login() {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
        multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black));
        multipleChoiceDialog.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("否").setRightText("是")
                .setTitleText("是否前去登录？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                });
        multipleChoiceDialog.show();
    }

    /**
     * Same dialog as the login prompt, but with the given title and target screen, so one helper
     * serves all three verification states.
     */
    private void showTip2Sgs(String tipTitle, Class<?> cls) {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
        multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black));
        multipleChoiceDialog.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("否").setRightText("是")
                .setTitleText(tipTitle)
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(context, cls));
                    }
                });
        multipleChoiceDialog.show();
    }
}
