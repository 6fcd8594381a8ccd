/*
 * Builds a student home screen as a view-binding fragment: a pull-to-refresh scroll page with a
 * banner carousel, a horizontal module row, a two-column grid of up to four quick-book items, an
 * online course list, a live list and a teacher video grid. initView first attaches every list to
 * an empty adapter, then loadData sends the banner, flash and index requests, and their callbacks
 * replace the adapters' contents. Each request is bound to the fragment's auto-dispose.
 * checkOpenActivity asks the server whether a school promotion is open, and then either opens a
 * gift page or shows a promotion dialog and a draggable floating entry. A scroll listener records
 * the vertical offset of each scroll gesture into offsetList, which onPause serializes with the
 * visit's start and end seconds and passes to MainActivity.
 */
package com.fenvonix.student.fragment.homepage.student;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenvonix.student.R;
import com.fenvonix.student.activity.MainActivity;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.homepage.HomeSearchActivity;
import com.fenvonix.student.activity.homepage.teacher.dynamic.TeacherDynamicMoreActivity;
import com.fenvonix.student.activity.homepage.teacher.dynamic.TeacherVideoShowActivity;
import com.fenvonix.student.activity.homepage.teacher.ebook.EBookSortActivity;
import com.fenvonix.student.activity.homepage.teacher.flash.MoreFlashActivity;
import com.fenvonix.student.activity.liveroom.LiveDetailActivity;
import com.fenvonix.student.activity.liveroom.LiveIndexActivity;
import com.fenvonix.student.activity.quickbook.QuickBookActivity;
import com.fenvonix.student.adapter.TeacherVideoAdapter;
import com.fenvonix.student.adapter.homepage.HomePageQuickBookAdapter;
import com.fenvonix.student.adapter.homepage.TeacherHomepageModuleAdapter;
import com.fenvonix.student.adapter.live.LiveIndexAdapter;
import com.fenvonix.student.adapter.online.HomeOnlineAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.SchoolOpenHuaTuActivityBean;
import com.fenvonix.student.bean.ScrollOffsetStatisticsBean;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.HomePageBannerBean;
import com.fenvonix.student.bean.homepage.HomePageFlashBean;
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean;
import com.fenvonix.student.bean.homepage.ModuleData;
import com.fenvonix.student.config.KtSettings;
import com.fenvonix.student.databinding.FragmentStudentHomePageBinding;
import com.fenvonix.student.mvvm.adapter.StudentHomepageBannerAdapter;
import com.fenvonix.student.mvvm.ui.ebook.EBookHomepageActivity;
import com.fenvonix.student.mvvm.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.mvvm.ui.online.OnlineCoursesIndexActivity;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.CxBusinessUtils;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.widget.dialog.HuaTuSpreeHomepageDialog;
import com.fenvonix.student.widget.recyclerview.ColumnDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * binding, context, userId, roleType, schoolId, TAG, toast and bindAutoDispose are not declared
 * here and are used unqualified, so they come from the base class chain.
 */
public class StudentHomePageFragment extends BaseBindingFragment<FragmentStudentHomePageBinding> {

    /**
     * Visit start in epoch seconds, set in every onResume and read in onPause. It stays 0 until
     * the first resume.
     */
    private long startPageTime = 0;

    /**
     * Holds one entry per finished scroll gesture: scrollY at the end minus scrollY at the start.
     * Scrolling from 200 to 950 adds 750, and scrolling back up gives a negative value.
     * onScrollEnd fills it and onPause empties it.
     */
    private final List<Integer> offsetList = new ArrayList<>();

    @Override
    protected void initView() {

        // The banner, quick-book, online and live adapters are created before loadData, because
        // the request callbacks write into them and getTop4Flash touches books at once.
        initRefreshLayout();
        initBanner();
        initModule();
        initQuickBook();
        initOnline();
        initLive();
        initClick();
        loadData();
        initTeacherVideo();
        initScrollView();
        // Flag 0 is the startup mode: it may show the promotion dialog and floating entry instead
        // of opening the gift page.
        checkOpenActivity(0);

    }

    @Override
    protected FragmentStudentHomePageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return FragmentStudentHomePageBinding.inflate(inflater, container, false);
    }

    private void initLive() {
        binding.liveRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveIndexAdapter = new LiveIndexAdapter(new ArrayList<>());
        binding.liveRecycle.setAdapter(liveIndexAdapter);
        liveIndexAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTrainLiveBean.DataBean.LiveListBean bean = liveIndexAdapter.getItem(position);
            // The live id is passed on as a string built by concatenation.
            LiveDetailActivity.startActivity(context, bean.getId() + "");
        });
    }


    /**
     * The three requests are independent and unordered, and each replaces only its own section.
     * The pull-to-refresh handler calls this again.
     */
    private void loadData() {

        getBanner();
        getTop4Flash();
        getTrainAndLive();

    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // The header keeps spinning until refreshSuccess runs, which only the banner and flash
        // callbacks do.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }


    private StudentHomepageBannerAdapter bannerAdapter;

    private void initBanner() {
        bannerAdapter = new StudentHomepageBannerAdapter(new ArrayList<>());
        binding.banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(context))
                .setOnBannerListener((data, position) -> {
                    HomePageBannerBean bean = bannerAdapter.getData(position);
                    // Target type 0 is a URL target. Among the other types only 5 is handled; it
                    // builds an Intent from class name and parameters and starts it only when one
                    // is returned. Any other type does nothing.
                    if (bean.getTarget_type() == 0) {
                        // URLs containing either host prefix get in-app routing. Any other URL
                        // opens with a fixed title and the last flag true.
                        if (bean.getTarget_url().contains("https://admin.vendor.example/")
                                || bean.getTarget_url().contains("https://www.vendor.example/")) {
                            if (bean.getTarget_url().contains("/app/webView/ebookInviteApp")) {
                                // The invite page ignores the banner URL and builds a fresh one
                                // from KtSettings for the current user and role.
                                String url = KtSettings.INSTANCE.getEbookInviteAppUrl(userId, roleType);
                                WebPageActivity.startActivity(context, "", url, true, false);
                            } else if (bean.getTarget_url().contains("https://admin.vendor.example/app/v4.activityIndex/index")) {
                                // The query string is parsed and rebuilt, keeping only press_id
                                // and activity_id and appending user_id, role_type and
                                // openInApp=1. For example, "...index?activity_id=7&press_id=3&x"
                                // gives the map {activity_id=7, press_id=3}; "x" is skipped
                                // because it has no '='. The result is
                                // "...index?press_id=3&activity_id=7&user_id=…&role_type=…&openInApp=1".
                                // A missing key is concatenated as the text "null".
                                if (bean.getTarget_url().contains("?")) {
                                    String url = bean.getTarget_url().substring(0, bean.getTarget_url().indexOf("?"));

                                    String[] param = bean.getTarget_url().substring(bean.getTarget_url().indexOf("?") + 1).split("&");
                                    Map<String, String> map = new HashMap<>();
                                    for (String s : param) {
                                        if (s.indexOf("=") < 0) {
                                            continue;
                                        }
                                        // The split happens at the first '=', so a value may
                                        // itself contain '='. A repeated key keeps its last value.
                                        String key = s.substring(0, s.indexOf("="));
                                        String name = s.substring(s.indexOf("=") + 1);
                                        map.put(key, name);
                                    }
                                    String pressId = map.get("press_id");
                                    String activityId = map.get("activity_id");
                                    String u = url + "?press_id=" + pressId + "&activity_id=" + activityId + "&user_id=" + userId + "&role_type=" + roleType + "&openInApp=1";
                                    WebPageActivity.startActivity(context, "", u, true);
                                } else {
                                    // Without a query string the banner URL opens unchanged, with
                                    // the flag false.
                                    WebPageActivity.startActivity(context, "", bean.getTarget_url(), false);
                                }

                            } else {
                                WebPageActivity.startActivity(context, "", bean.getTarget_url(), false);
                            }
                        } else {
                            WebPageActivity.startActivity(context, "网页浏览", bean.getTarget_url(), true);
                        }
                    } else {
                        if (bean.getTarget_type() == 5) {
                            Intent intent = CxBusinessUtils.openJsonClass(context, bean.getAndroid_class_name(), bean.getAndroid_bundle_param(), bean.getAndroid_param());
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        }
                    }

                });
    }


    /**
     * The click handler dispatches by position, so the order of the adds below must match its
     * switch cases.
     */
    private List<ModuleData> moduleList;

    private void initModule() {
        moduleList = new ArrayList<>();
        moduleList.add(new ModuleData("福利专区", R.mipmap.ic_welfare_zone, true));
        moduleList.add(new ModuleData("电子书", R.mipmap.ic_cx_dzs_icon));
        moduleList.add(new ModuleData("在线课程", R.mipmap.ic_kqpx));
        moduleList.add(new ModuleData("直播 ", R.mipmap.ic_zb));
        moduleList.add(new ModuleData("电子教材", R.mipmap.ic_dzs));

        moduleAdapter = new TeacherHomepageModuleAdapter(moduleList);

        moduleAdapter.setDisplayWidth(DisplayUtil.getDisplayWidth(getActivity()));
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // The first module does not open a screen directly. It first fetches the gift
                    // page URL from the server through flag 1. Positions 1 to 4 start screens
                    // directly, and any other position is ignored.
                    checkOpenActivity(1);
                    break;
                case 1:
                    startActivity(new Intent(context, EBookHomepageActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(context, OnlineCoursesIndexActivity.class));
                    break;
                case 3:
                    LiveIndexActivity.startActivity(context, "", "", "");
                    break;
                case 4:
                    startActivity(new Intent(context, EBookSortActivity.class));
                    break;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.moduleRecycler.setAdapter(moduleAdapter);
        binding.moduleRecycler.setLayoutManager(layoutManager);

    }


    /**
     * This list is the same instance passed to quickBookAdapter, so clearing or filling it and
     * then calling notifyDataSetChanged redraws the grid. The click handler also reads it by
     * position.
     */
    private List<HomePageFlashBean.DataEntity> books;
    private HomePageQuickBookAdapter quickBookAdapter;


    private void initQuickBook() {


        books = new ArrayList<>();
        quickBookAdapter = new HomePageQuickBookAdapter(books);
        quickBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageFlashBean.DataEntity dataEntity = books.get(position);
            // The first argument is fixed to "1". Page, item and id are converted to strings, and
            // the trailing arguments are empty.
            QuickBookActivity.startActivityFromIndex(context,
                    "1",
                    dataEntity.getCurrent_page() + "",
                    dataEntity.getCurrent_item() + "",
                    dataEntity.getId() + "",
                    "",
                    "",
                    ""
            );
        });
        quickBookAdapter.setHasStableIds(true);
        // Two columns with at most four items gives at most two rows.
        binding.quickFlashRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        binding.quickFlashRecycle.setAdapter(quickBookAdapter);


    }


    private HomeOnlineAdapter homeOnlineAdapter;


    private LiveIndexAdapter liveIndexAdapter;


    private TeacherHomepageModuleAdapter moduleAdapter;


    private TeacherVideoAdapter teacherVideoAdapter;

    private void initTeacherVideo() {
        binding.teacherVideoRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.teacherVideoRecycler.addItemDecoration(new ColumnDecoration(context, 16, 12));
        teacherVideoAdapter = new TeacherVideoAdapter(new ArrayList<>());
        binding.teacherVideoRecycler.setAdapter(teacherVideoAdapter);
        teacherVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTrainLiveBean.DataBean.TeacherFlashListBean bean = teacherVideoAdapter.getItem(position);
            // Opens the video from its storage URI, with the id converted to a string.
            TeacherVideoShowActivity.startAct(context, bean.getStorage_uri(), String.valueOf(bean.getId()));
        });
    }

    private void initClick() {
        binding.searchLayout.setOnClickListener(v -> startActivity(new Intent(context, HomeSearchActivity.class)));

        // Students cannot add dynamics here; the button only shows a toast.
        binding.ivAddDynamic.setOnClickListener(v -> toast("暂不支持学生上传"));

        binding.tvMoreFlash.setOnClickListener(v -> MoreFlashActivity.start(context, "", "", ""));

        binding.tvMoreOnline.setOnClickListener(v -> startActivity(new Intent(context, OnlineCoursesIndexActivity.class)));

        binding.tvMoreLive.setOnClickListener(v -> LiveIndexActivity.startActivity(context, "", "", ""));

        binding.tvTeacherMoreDynamic.setOnClickListener(v -> startActivity(new Intent(context, TeacherDynamicMoreActivity.class)));
        // Makes the floating entry draggable. On down it stores the finger's position inside the
        // view and on screen. On move it shifts the view by the difference in local coordinates.
        // On up it measures the total displacement on screen.
        binding.ivGetMaterial.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX, downRawY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float newX = event.getX();
                float newY = event.getY();
                float x, y;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // lastX and lastY are class fields shared with nothing else and are set only
                    // here. They are not updated on move: once the view has been shifted by the
                    // delta, the finger's local position relative to the moved view returns to the
                    // down point, so the down point stays the right reference.
                    lastX = newX;
                    lastY = newY;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    // Example: down at local x 20, finger moves 5 px right, so getX gives 25 and
                    // the view shifts 5 right. On the next event the finger is again at local 20
                    // plus any new movement.
                    x = newX - lastX;
                    y = newY - lastY;
                    binding.ivGetMaterial.layout((int) (binding.ivGetMaterial.getLeft() + x), (int) (binding.ivGetMaterial.getTop() + y),
                            (int) (binding.ivGetMaterial.getRight() + x), (int) (binding.ivGetMaterial.getBottom() + y));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Raw screen coordinates are used because local ones move with the view and
                    // would read near zero after a drag.
                    x = event.getRawX() - downRawX;
                    y = event.getRawY() - downRawY;

                    Log.e(TAG, "initClick: " + x + "   y=" + y);

                    // A release after movement beyond the touch slop consumes the event, so a drag
                    // does not also fire the click listener set in checkOpenActivity. A tap within
                    // the touch slop returns false and the click goes through.
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(x) > slop || Math.abs(y) > slop) {
                        return true;
                    }
                }
                // Returning false on down and move leaves those events to the view's own handling,
                // which is what lets a tap reach the click listener.
                return false;
            }
        });


    }

    private void initOnline() {

        homeOnlineAdapter = new HomeOnlineAdapter(new ArrayList());
        binding.onlineRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.onlineRecycle.setAdapter(homeOnlineAdapter);
        homeOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens course details with the course id and title.
            HomeTrainLiveBean.DataBean.OnlineCourseListBean bean = homeOnlineAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, bean.getId(), bean.getTitle());
        });
    }

    private void getBanner() {

        RetrofitManager.getInstance().getApi()
                .getBanner(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomePageBannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<HomePageBannerBean> bean) {
                        // Only a 200 value in the error field counts as success. Any other value
                        // shows the server message, and null data leaves the banner unchanged.
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                // The carousel is hidden when the server returns an empty list and
                                // shown again when a later refresh brings items.
                                binding.banner.setVisibility(bean.getData().size() > 0 ? View.VISIBLE : View.GONE);
                                bannerAdapter.setDatas(bean.getData());

                            }
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A failed banner request also ends the refresh, so the header does not
                        // hang.
                        refreshSuccess();
                    }

                    @Override
                    public void onComplete() {
                        // The refresh header is finished when the banner or flash request
                        // completes or fails, and getTrainAndLive never finishes it.
                        refreshSuccess();
                    }
                });


    }


    private void getTop4Flash() {
        // Emptying the grid before the request keeps it empty while loading and leaves it empty if
        // the request fails.
        books.clear();
        quickBookAdapter.notifyDataSetChanged();
        RetrofitManager.getInstance().getApi()
                .getFlash(userId, roleType, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomePageFlashBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<HomePageFlashBean> bean) {
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                // Clearing again makes each response replace the grid. Without it,
                                // two overlapping refreshes would both append.
                                books.clear();
                                List<HomePageFlashBean.DataEntity> list = bean.getData().getData();
                                // Keeps at most the first four items: ten items give items 0 to 3,
                                // and three items give all three.
                                if (list.size() < 4) {
                                    books.addAll(list);
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        books.add(list.get(i));
                                    }
                                }

                                quickBookAdapter.notifyDataSetChanged();
                            } else {
                                // Success with null data also shows the server message.
                                toast(bean.getErrMsg());
                            }

                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取推荐快闪失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                        refreshSuccess();


                    }

                    @Override
                    public void onComplete() {
                        refreshSuccess();
                    }
                });
    }

    /**
     * A single index request fills the live list, the online list and the teacher video grid.
     * setNewInstance swaps in the returned lists. A non-200 result or an error leaves the previous
     * contents in place.
     */
    private void getTrainAndLive() {
        RetrofitClient.getInStance().getService()
                .getAppIndex(userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeTrainLiveBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeTrainLiveBean> bean) {
                        if (bean.getError() == 200) {
                            liveIndexAdapter.setNewInstance(bean.getData().getData().getLive_list());
                            homeOnlineAdapter.setNewInstance(bean.getData().getData().getOnline_course_list());
                            // The teacher video section is hidden when the returned list is empty.
                            binding.teacherVideoLayout.setVisibility(bean.getData().getData().getTeacher_flash_list().size() > 0 ? View.VISIBLE : View.GONE);
                            teacherVideoAdapter.setNewInstance(bean.getData().getData().getTeacher_flash_list());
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
     * Flag 1 opens the gift page from the returned URL. Any other flag acts only when is_show is
     * 1: it loads the mini image into the floating entry and fetches the cover image for the
     * dialog.
     */
    public void checkOpenActivity(int flag) {

        RetrofitClient.getInStance().getService()
                .checkSchoolOpenHuaTuActivity(userId, roleType, schoolId, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SchoolOpenHuaTuActivityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SchoolOpenHuaTuActivityBean> bean) {
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                if (flag == 1) {
                                    WebPageActivity.startActivity(context, "福利包", bean.getData().getGiftBagIndexUrl(), true, false);
                                } else {
                                    if (bean.getData().is_show() == 1) {
                                        // The mini image is loaded only when its URL is non-empty.
                                        if (bean.getData().getEntrance_info() != null
                                                && !TextUtils.isEmpty(bean.getData().getEntrance_info().getShowMimiImg())) {
                                            GlideUtil.load(context, bean.getData().getEntrance_info().getShowMimiImg(), binding.ivGetMaterial, GlideUtil.getOptions());
                                        }
                                        if (bean.getData().getEntrance_info() != null) {
                                            Observable.create(new ObservableOnSubscribe<Drawable>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Drawable> emitter) throws Throwable {
                                                    // Glide's submit().get() blocks until the image is
                                                    // ready. That is why this runs on the io scheduler,
                                                    // and the result is observed on the main thread. If
                                                    // the load fails, the empty onError below means no
                                                    // dialog and no click listener.
                                                    emitter.onNext(Glide.with(context).load(bean.getData().getEntrance_info().getCover()).submit().get());
                                                    emitter.onComplete();
                                                }
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .to(bindAutoDispose())
                                                    .subscribe(new Observer<Drawable>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {

                                                        }

                                                        @Override
                                                        public void onNext(Drawable drawable) {
                                                            // The dialog gets the popup window URL and the
                                                            // downloaded cover drawable.
                                                            HuaTuSpreeHomepageDialog dialog = new HuaTuSpreeHomepageDialog(context, bean.getData().getHomepagePopupWindowUrl(), drawable);
                                                            // The click listener is set only when the entrance
                                                            // URL is non-null, but the click opens the homepage
                                                            // mini URL from the response. A drag on the entry is
                                                            // kept from triggering it by the touch listener in
                                                            // initClick.
                                                            if (bean.getData().getEntrance_info().getUrl() != null) {
                                                                binding.ivGetMaterial.setOnClickListener(v -> {
                                                                    WebPageActivity.startActivity(context, "福利包", bean.getData().getHomepageMiniUrl(), true, true);
                                                                });
                                                            }
                                                            dialog.setOnDismissListener(dialog1 -> {
                                                                // The floating entry is made visible only after the
                                                                // dialog is dismissed.
                                                                binding.ivGetMaterial.setVisibility(View.VISIBLE);
                                                            });
                                                            dialog.show();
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
                                }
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

    private void refreshSuccess() {
        // Both the banner and flash callbacks call this, so one refresh can finish the header
        // twice.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * 检测NestedScrollView上下滚动
     */

    private int startScrollY;
    /**
     * A scroll counts as ended once no change event has arrived for more than this many
     * milliseconds.
     */
    private final long delayMillis = 100;
    /**
     * -1 means no scroll is in progress. Any other value is the time of the latest change event.
     */
    private long lastScrollUpdate = -1;
    private float lastX = 0, lastY = 0;

    private void initScrollView() {
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The first change event after idle records the start position and starts the polling
            // task. Later events only update the timestamp.
            if (lastScrollUpdate == -1) {
                onScrollStart();
                binding.nestedScrollView.postDelayed(scrollerTask, delayMillis);
            }
            lastScrollUpdate = System.currentTimeMillis();
        });
    }

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself every 100 ms until the gap exceeds the delay. For
            // example, with the last event at t=1000, the check at 1050 sees a 50 ms gap and
            // reschedules. The check at 1150 sees 150, which is over 100, so the scroll ends.
            if (System.currentTimeMillis() - lastScrollUpdate > delayMillis) {
                // Resetting to -1 before onScrollEnd lets the next change event start a new
                // gesture.
                lastScrollUpdate = -1;
                onScrollEnd();
            } else {
                binding.nestedScrollView.postDelayed(this, delayMillis);
            }
        }
    };

    private void onScrollStart() {
        // The start position is read during the first change callback, so it is scrollY after that
        // first event.
        startScrollY = binding.nestedScrollView.getScrollY();

    }

    private void onScrollEnd() {
        int scrollY = binding.nestedScrollView.getScrollY();
        offsetList.add(scrollY - startScrollY);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Stored in whole seconds to match endTime in onPause.
        startPageTime = System.currentTimeMillis() / 1000L;
    }

    @Override
    public void onPause() {
        super.onPause();

        long endTime = System.currentTimeMillis() / 1000L;


        List<ScrollOffsetStatisticsBean> uploadList = new ArrayList<>();

        // Each pause builds one record with the visit's start and end seconds, the device id, the
        // host activity's class name, the user and the role. Its offset list is replaced on the
        // next line.
        ScrollOffsetStatisticsBean scrollOffsetStatisticsBean = new ScrollOffsetStatisticsBean(startPageTime, endTime, "2", AppUtils.getDeviceId() , "intoExit", getActivity().getLocalClassName(), userId, roleType, "", new ScrollOffsetStatisticsBean.RequestParamsBean(1, new ArrayList<>()));
        // The offsets are serialized before the clear below, so the string already sent is not
        // affected by clearing.
        scrollOffsetStatisticsBean.getRequestParams().setSlideOffset(offsetList);
        uploadList.add(scrollOffsetStatisticsBean);

        Gson gson = new Gson();
        String str = gson.toJson(uploadList);
        // Data is sent only when at least one scroll gesture was recorded, so a visit without
        // scrolling uploads nothing. The cast requires the host activity to be MainActivity.
        if (offsetList.size() > 0) {
            ((MainActivity) getActivity()).sendData(str);
        }
        // Clearing makes the next resumed visit start with no offsets.
        offsetList.clear();
        uploadList.clear();


    }

}
