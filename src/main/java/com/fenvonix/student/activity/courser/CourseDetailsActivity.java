/*
 * Shows one course's details: a list of its periods above a two-page pager of resource fragments.
 * Launch data travels through start() as a nested Bundle, which getBundle() unpacks into fields.
 * The view setup then runs, and getInfo() fills the shared periods list, either from a local
 * placeholder or from the course-details request. A local broadcast, "editCoursePeriod", swaps in
 * a new courseId and reruns getInfo(). A 1002/8888 activity result refreshes both fragments
 * through refreshData().
 */
package com.fenvonix.student.activity.courser;

import android.animation.ArgbEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.course.CoursePeriodAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.course.CourseDetailsBean;
import com.fenvonix.student.bean.eventbus.SendCourseNameData;
import com.fenvonix.student.databinding.ActivityCourseDetailsBinding;
import com.fenvonix.student.fragment.course.RecommendResFragment;
import com.fenvonix.student.fragment.course.SelectResFragment;
import com.drarero.base.general.recycle.FragmentPagerAdapter;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.widget.AppBarSlidingDistanceListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailsActivity extends BaseBindingActivity<ActivityCourseDetailsBinding> {

    /**
     * Every argument goes into an inner Bundle stored under KEY_BUNDLE, not as top-level extras,
     * because getBundle() reads only that inner Bundle.
     */
    public static void start(Context context, int courseType, String courseName,
                             String courseId, int batchId, String courseSemester,
                             String courseShowSelect) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COURSE_TYPE, courseType);
        bundle.putInt(KEY_BATCH_ID, batchId);
        bundle.putString(KEY_COURSE_NAME, courseName);
        bundle.putString(KEY_COURSE_ID, courseId);
        bundle.putString(KEY_COURSE_SEMESTER, courseSemester);
        bundle.putString(KEY_COURSE_SHOW_SELECT, courseShowSelect);
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    private static final String KEY_BUNDLE = "param";
    private static final String KEY_COURSE_TYPE = "courseType";
    private static final String KEY_BATCH_ID = "batch_id";
    private static final String KEY_COURSE_NAME = "courseName";
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_COURSE_SEMESTER = "course_semester";
    private static final String KEY_COURSE_SHOW_SELECT = "course_show_select";

    /**
     * Null until getInfo() builds a placeholder or a successful response replaces it; the edit
     * button ignores clicks while it is null.
     */
    private CourseDetailsBean detailsBean;
    private RecommendResFragment recommendResFragment;
    private SelectResFragment selectResFragment;
    private CoursePeriodAdapter periodAdapter;
    /**
     * The same list instance is handed to periodAdapter, so getInfo() must mutate it in place
     * rather than reassign it, or the adapter would keep showing the old list.
     */
    private List<CourseDetailsBean.PeriodBean> periods;
    private String courseId;
    private int batchId;
    private int courseType;
    /**
     * Index order must match the fragment order in initViewPage(): position 0 is selectResFragment
     * and position 1 is recommendResFragment.
     */
    private final String[] title = {"我的资源", "推荐"};
    private String courseName;
    private EditPeriodReceiver editPeriodReceiver;
    private String courseSemester;
    private String courseShowSelect;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // The receiver is registered before anything else and unregistered in onDestroy();
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within the app.
        editPeriodReceiver = new EditPeriodReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("editCoursePeriod");
        ContextCompat.registerReceiver(this, editPeriodReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // getBundle() has to run first because initViewPage() passes courseName and
        // courseShowSelect to the fragments, and getInfo() dereferences courseId.
        getBundle();
        initView();
        // initPeriod() must precede getInfo(), which clears periods and notifies periodAdapter.
        initPeriod();
        initViewPage();
        getInfo();
        initClick();
        // Posted sticky, so a subscriber that registers after this call, such as a fragment
        // created later, still receives the course name.
        EventBus.getDefault().postSticky(new SendCourseNameData(courseName));
    }

    private void getBundle() {
        Bundle bundleExtra = getIntent().getBundleExtra(KEY_BUNDLE);
        // Without the inner Bundle every field keeps its default, and courseId stays null, which
        // getInfo() then calls isEmpty() on; the activity is therefore expected to be opened
        // through start().
        if (bundleExtra != null) {
            courseType = bundleExtra.getInt(KEY_COURSE_TYPE, 0);
            batchId = bundleExtra.getInt(KEY_BATCH_ID, 0);
            courseName = bundleExtra.getString(KEY_COURSE_NAME, "");
            courseSemester = bundleExtra.getString(KEY_COURSE_SEMESTER,"");
            courseShowSelect = bundleExtra.getString(KEY_COURSE_SHOW_SELECT,"");
            // This title is provisional; a successful detail request overwrites it with the
            // server's course name.
            binding.topBar.setTitle(courseName);
            courseId = bundleExtra.getString(KEY_COURSE_ID, "");
        }
    }

    private void initView() {

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        binding.appbarLayout.addOnOffsetChangedListener(new AppBarSlidingDistanceListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, float slidingDistance) {
                // slidingDistance is used as the ArgbEvaluator fraction: 0 gives the light grey
                // (247, 247, 250) and 1 gives white, with blended shades in between.
                int backColor = (int) new ArgbEvaluator().evaluate(slidingDistance, Color.argb(255, 247, 247, 250), Color.WHITE);
                binding.tabLayout.setBackgroundColor(backColor);
            }
        });

        binding.tvEditCourse.setOnClickListener(v -> {
            if (detailsBean == null) return;

            // The whole bean, including its periods, is serialized to JSON so the edit screen
            // receives it as a single string extra.
            String toJson = new Gson().toJson(detailsBean);
            EditCourseDetailsActivity.start(context, toJson, courseType, courseName);
        });

    }

    private void initPeriod() {

        periods = new ArrayList<>();
        periodAdapter = new CoursePeriodAdapter(periods);
        binding.periodRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.periodRecycle.setAdapter(periodAdapter);
    }

    private void initViewPage() {

        // Raw List because FragmentPagerAdapter is constructed from it as is; the add order below
        // fixes which fragment sits at each tab position.
        List fragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>(Arrays.asList(title));
        selectResFragment = SelectResFragment.newInstance(courseName, courseShowSelect);
        recommendResFragment = RecommendResFragment.newInstance(courseName);
        fragments.add(selectResFragment);
        fragments.add(recommendResFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this, fragments);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The limit equals the page count (2), so both fragments stay created and refreshData()
        // can reach either one whichever tab is showing.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setText(mTitles.get(tab.getPosition()));
                // The custom view is created lazily the first time a tab changes state; the layout
                // must contain a TextView with id android.R.id.text1, or the lookup below returns
                // null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextAppearance(context, R.style.TabLayoutTextSelectStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(mTitles.get(tab.getPosition()));
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextAppearance(R.style.TabLayoutTextUnSelectSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The mediator assigns each tab's text from mTitles by position; attach() links tab clicks
        // and page swipes in both directions.
        new TabLayoutMediator(binding.tabLayout, binding.viewPage, (tab, i) -> tab.setText(mTitles.get(i)))
                .attach();

    }


    private void getInfo() {

        // Clearing first means a reload triggered by EditPeriodReceiver replaces the periods
        // instead of appending to the previous ones.
        periods.clear();
        periodAdapter.notifyDataSetChanged();

        // No saved course yet: build a local placeholder with one empty period
        if (courseId.isEmpty() || "0".equals(courseId)) {
            // The placeholder keeps the launch batchId and semester; its single period has empty
            // teacher and address, which gives the edit screen one blank row. tvSemester is not
            // set on this path.
            detailsBean = new CourseDetailsBean();
            detailsBean.setBatch_id(batchId);
            detailsBean.setCourse_semester(courseSemester);
            CourseDetailsBean.PeriodBean bean = new CourseDetailsBean.PeriodBean();
            bean.setTeacher_name("");
            bean.setAddress("");
            periods.add(bean);
            // The placeholder period list is the same periods instance the adapter shows, so both
            // point at one list.
            detailsBean.setPeriod(periods);
            periodAdapter.notifyDataSetChanged();

            return;
        }

        // userId and roleType come from the base activity. The result is delivered on whatever
        // thread RxScheduler.Obs_io_main() selects, before it touches views.
        RetrofitManager.getInstance().getCourseService()
                .getCourseDetails(userId, roleType, courseId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CourseDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CourseDetailsBean> listBaseObjectBean) {
                        // Only error code 200 counts as success. Any other code leaves the period
                        // list empty, with no message.
                        if (listBaseObjectBean.getError() == 200) {
                            // detailsBean, the title and batchId all switch to server values here,
                            // so a later edit click serializes the fetched course rather than the
                            // launch arguments.
                            detailsBean = listBaseObjectBean.getData();
                            binding.tvSemester.setText(listBaseObjectBean.getData().getCourse_semester());
                            binding.topBar.setTitle(detailsBean.getCourse_name());
                            batchId = listBaseObjectBean.getData().getBatch_id();

                            // A null period list from the server leaves periods empty, which was
                            // already cleared above.
                            if (listBaseObjectBean.getData().getPeriod() != null) {
                                periods.addAll(listBaseObjectBean.getData().getPeriod());
                                periodAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a toast and logs, and leaves the
                        // cleared period list empty.
                        toast("获取课程信息失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initClick() {
        binding.btnAddRes.setOnClickListener(v -> {
            // Request code 1002 is the value onActivityResult() checks for.
            CourseSelectTextbookV2Activity.startActivityForResult(context,
                    1002, courseName, "1");
        });
    }

    @Override
    protected String activityName() {
        return "课程空间详情页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in mOnCreate().
        unregisterReceiver(editPeriodReceiver);
    }

    /**
     * Both fragment fields are set only in initViewPage(), so this must not be called before
     * mOnCreate() has run.
     */
    public void refreshData() {
        selectResFragment.refreshData();
        recommendResFragment.refreshData();
    }

    public void refreshRecommendData() {
        recommendResFragment.refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8888 from the 1002 request counts as a resource change; any other
        // result is ignored.
        if (requestCode == 1002 && resultCode == 8888) {
            refreshData();

        }
    }

    // Reloads the course details after its periods were edited elsewhere
    private class EditPeriodReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without "idBundle" is ignored. An empty or "0" course_schedule_id sends
            // getInfo() down the placeholder path.
            Log.e("EditPeriodReceiver", "刷新时段: ");
            Bundle idBundle = intent.getBundleExtra("idBundle");
            if (idBundle == null) return;
            courseId = idBundle.getString("course_schedule_id", "");
            getInfo();
        }
    }

}
