/*
 * Shows one school's results page for a teaching-reform activity: a banner that is either an image
 * or a video, above a three-column grid of books. startAct packs the school and activity ids into
 * the intent extras, and mOnCreate reads them back with empty-string defaults. mOnCreate then
 * prepares the video player and the grid before issuing one request whose response fills both. The
 * banner video view is state shared with the lifecycle callbacks, which resume, pause and release
 * it, and with back handling, which gives the player the first chance to consume the press.
 */
package com.fenvonix.student.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvonix.student.adapter.event.TeachingBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.event.TeachingResultsBean;
import com.fenvonix.student.databinding.ActivityTeachingResultsBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.teacher.widget.recyclerview.SpaceThirdColumnDecoration;
import com.dueeeke.videocontroller.StandardVideoController;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 教学成果展页面
 */
public class TeachingResultsActivity extends BaseBindingActivity<ActivityTeachingResultsBinding> {
    /**
     * Extra keys shared by startAct and mOnCreate; if the two sides used different keys, the id
     * would arrive as the empty default.
     */
    public static final String SCHOOL_ID = "school_id";
    public static final String ACTIVITY_ID = "activity_id";

    private String teachingSchoolId;//要展示的学校id
    private String activityId;//要展示的教改活动id

    /**
     * Created in initRecycler and refilled by loadData's callback, so initRecycler must run before
     * loadData or setNewInstance would find no adapter.
     */
    private TeachingBookAdapter teachingBookAdapter;

    /**
     * @param schoolId   要展示的学校id
     * @param activityId 要展示的教改活动id
     */
    public static void startAct(Context context, String schoolId, String activityId) {
        Intent intent = new Intent(context, TeachingResultsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SCHOOL_ID, schoolId);
        bundle.putString(ACTIVITY_ID, activityId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initClick();

        teachingSchoolId = getStringExtras(SCHOOL_ID, "");
        activityId = getStringExtras(ACTIVITY_ID, "");

        // Order matters here: the video controller and the adapter must both exist before
        // loadData, because its response handler writes to both.
        initVideoView();
        initRecycler();
        loadData();
    }

    private void initClick() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initVideoView() {
        StandardVideoController controller = new StandardVideoController(this);
        // Installs the player's default control set with an empty title.
        controller.addDefaultControlComponent("", false);
        binding.bannerVideo.setVideoController(controller);
        binding.bannerVideo.setScreenScaleType(3);
    }

    private void loadData() {
        // The progress indicator shown here is hidden only in onError or onComplete, not in
        // onNext.
        showProgress(true);
        // userId and roleType are inherited fields; the school and activity ids are the extras
        // read in mOnCreate.
        RetrofitClient.getInStance().getService()
                .getTeachingResults(userId, roleType, teachingSchoolId, activityId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TeachingResultsBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<TeachingResultsBean> bean) {
                        // Any code other than 200 leaves the grid, banner and empty view exactly
                        // as they were.
                        if (bean.getError() == 200) {
                            TeachingResultsBean data = bean.getData();
                            List<TeachingResultsBean.BookListBean> bookListBeans = data.getBook_list();
                            teachingBookAdapter.setNewInstance(bookListBeans);

                            // Worked cases: no books and no banner shows the empty view; no books
                            // with a banner URL hides it because the banner branch resets the
                            // flag; three books and no banner hides it.
                            boolean isShowEmpty = false;
                            if (bookListBeans.size() == 0) {
                                isShowEmpty = true;//没books且没有banner的时候，显示为空
                            }

                            // Type 0 is shown as an image; every other value is treated as a
                            // video.
                            int banner_type = data.getBanner_type();
                            // A null banner and an empty banner are handled the same way: all
                            // three banner views are hidden and the flag keeps the value computed
                            // from the books.
                            if (data.getBanner() == null) {
                                binding.bannerTitle.setVisibility(View.GONE);
                                binding.bannerImg.setVisibility(View.GONE);
                                binding.bannerVideo.setVisibility(View.GONE);
                            } else {
                                if (data.getBanner().isEmpty()) {
                                    binding.bannerTitle.setVisibility(View.GONE);
                                    binding.bannerImg.setVisibility(View.GONE);
                                    binding.bannerVideo.setVisibility(View.GONE);
                                } else {
                                    isShowEmpty = false;
                                    binding.bannerTitle.setVisibility(View.VISIBLE);
                                    if (banner_type == 0) {
                                        binding.bannerImg.setVisibility(View.VISIBLE);
                                        binding.bannerVideo.setVisibility(View.GONE);
                                        GlideUtil.INSTANCE.loadBookImg(data.getBanner(), binding.bannerImg);
                                    } else {
                                        binding.bannerImg.setVisibility(View.GONE);
                                        binding.bannerVideo.setVisibility(View.VISIBLE);
                                        // Playback starts as soon as the URL is set; after that,
                                        // onPause and onResume control it.
                                        binding.bannerVideo.setUrl(data.getBanner());
                                        binding.bannerVideo.start();
                                    }
                                }
                            }

                            if (isShowEmpty) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showProgress(false);
                        // On failure the empty view is shown on top of whatever the grid and
                        // banner already held; on a first load both are still empty.
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    private void initRecycler() {
        // Three columns, so books fill rows of three in list order.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpaceThirdColumnDecoration(this, 16, 20));
        teachingBookAdapter = new TeachingBookAdapter();
        binding.recyclerView.setAdapter(teachingBookAdapter);
        teachingBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeachingResultsBean.BookListBean bookListBean = teachingBookAdapter.getItem(position);
            // position + 1 passes a one-based rank, so the first book is sent as 1; the page name
            // comes from activityName.
            BookDetailActivity.startActivity(context, bookListBean.getISBN(), "2", activityName(), position + 1);
        });
    }

    @Override
    protected String activityName() {
        return "教学成果展页面";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner video that was paused in onPause.
        binding.bannerVideo.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bannerVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the page is destroyed, after the base class has done its own
        // teardown.
        binding.bannerVideo.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; the activity closes only when the player does
        // not consume it.
        if (!binding.bannerVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
