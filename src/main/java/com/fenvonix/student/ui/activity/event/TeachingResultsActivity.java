/*
 * Shows one school's teaching results for one activity: a banner that is either an image or an
 * auto-started video, above a three-column grid of books. startAct puts the school and activity
 * ids into the intent, and mOnCreate reads them back, defaulting to empty strings. It then sets up
 * the video player and the grid before making one network request whose response fills both. The
 * video view follows the activity lifecycle and gets first claim on the back key. An empty-state
 * layout appears when the request fails, or when neither a banner nor any book came back.
 */
package com.fenvonix.student.ui.activity.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvonix.student.adapter.event.TeachingBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.event.TeachingResultsBean;
import com.fenvonix.student.databinding.ActivityTeachingResultsBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.widget.recyclerview.SpaceThirdColumnDecoration;
import com.dueeeke.videocontroller.StandardVideoController;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * @Description: 教学成果展页面
 */
public class TeachingResultsActivity extends BaseBindingActivity<ActivityTeachingResultsBinding> {
    /**
     * Intent extra keys; startAct writes them and mOnCreate reads them with getStringExtras.
     */
    public static final String SCHOOL_ID = "school_id";
    public static final String ACTIVITY_ID = "activity_id";
    /**
     * Sent unchanged as request parameters; they are empty strings when the caller passed no
     * extra.
     */
    private String teachingSchoolId;
    private String activityId;
    /**
     * Created in initRecycler; loadData's onNext writes into it.
     */
    private TeachingBookAdapter teachingBookAdapter;

    @Override
    protected String activityName() {
        return "教学成果展页面";
    }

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
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        teachingSchoolId = getStringExtras(SCHOOL_ID, "");
        activityId = getStringExtras(ACTIVITY_ID, "");

        // Order matters: the adapter must exist before loadData, whose response handler calls
        // setNewInstance on it.
        initVideoView();
        initRecycler();
        loadData();
    }

    private void initVideoView() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        binding.bannerVideo.setVideoController(controller);
        binding.bannerVideo.setScreenScaleType(3);
    }

    private void loadData() {
        // The progress indicator is switched off in onComplete or onError.
        showProgress(true);
        RetrofitClient.getInStance().getService()
                .getTeachingResults(userId, roleType, teachingSchoolId, activityId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TeachingResultsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TeachingResultsBean> teachingResultsBean) {
                        // Only code 200 is treated as success; any other code leaves the banner,
                        // grid and empty-state layout as they were.
                        if (teachingResultsBean.getError() == 200) {
                            TeachingResultsBean data = teachingResultsBean.getData();
                            List<TeachingResultsBean.BookListBean> book_list = data.getBook_list();
                            // Replaces the grid contents with the returned list; an empty list
                            // clears the grid.
                            teachingBookAdapter.setNewInstance(book_list);
                            // 是否有教材
                            boolean bookListEmpty = book_list.size() == 0;
                            // 是否有banner数据 0 图片 1 视频
                            boolean bannerEmpty;
                            // A banner type of 0 shows the image view; any other value takes the
                            // video branch, so a type of 1 plays the banner URL as video.
                            int type = data.getBanner_type();
                            // A null banner and an empty banner string both hide the title, image
                            // and video, and both mark the banner as missing.
                            if (data.getBanner() != null) {
                                if (!data.getBanner().isEmpty()) {
                                    bannerEmpty = false;
                                    binding.bannerTitle.setVisibility(View.VISIBLE);
                                    if (type == 0) {
                                        binding.bannerImg.setVisibility(View.VISIBLE);
                                        binding.bannerVideo.setVisibility(View.GONE);
                                        GlideUtil.loadBookImg(context, data.getBanner(), binding.bannerImg);
                                    } else {
                                        binding.bannerImg.setVisibility(View.GONE);
                                        binding.bannerVideo.setVisibility(View.VISIBLE);
                                        binding.bannerVideo.setUrl(data.getBanner());
                                        // Playback starts as soon as the URL is set, with no user
                                        // action.
                                        binding.bannerVideo.start();
                                    }
                                } else {
                                    binding.bannerTitle.setVisibility(View.GONE);
                                    binding.bannerImg.setVisibility(View.GONE);
                                    binding.bannerVideo.setVisibility(View.GONE);
                                    bannerEmpty = true;
                                }
                            } else {
                                binding.bannerTitle.setVisibility(View.GONE);
                                binding.bannerImg.setVisibility(View.GONE);
                                binding.bannerVideo.setVisibility(View.GONE);
                                bannerEmpty = true;
                            }

                            // The empty state needs both parts missing. For example, an empty
                            // banner with 3 books hides it, and a null banner with 0 books shows
                            // it.
                            if (bannerEmpty && bookListEmpty) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is switched off here as well, because RxJava does not call
                        // onComplete after onError.
                        showProgress(false);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    private void initRecycler() {
        // Three columns per row; SpaceThirdColumnDecoration adds spacing built from the two
        // numbers passed to it.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        SpaceThirdColumnDecoration spaceThirdColumnDecoration = new SpaceThirdColumnDecoration(this, 16, 20);
        binding.recyclerView.addItemDecoration(spaceThirdColumnDecoration);

        teachingBookAdapter = new TeachingBookAdapter();
        binding.recyclerView.setAdapter(teachingBookAdapter);

        // Opens the book page with the tapped item's ISBN and this page's name; the 0-based
        // adapter position is sent as 1-based, so the first book sends 1.
        teachingBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeachingResultsBean.BookListBean item = teachingBookAdapter.getItem(position);
            BookDetailActivity.startActivity(context, item.getISBN(), "",
                    "2", activityName(), position + 1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bannerVideo.resume();   //恢复播放
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bannerVideo.pause();    //暂停播放
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.bannerVideo.release();    //释放资源
    }

    @Override
    public void onBackPressed() {
        // When the video view reports that it handled the back key, the activity stays open;
        // otherwise the normal back handling runs.
        if (!binding.bannerVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
