/*
 * Plays a video whose address arrives in the launch intent and reports one view of that item to
 * the server. startAct puts the URL and ID into the intent extras, and mOnCreate reads them back,
 * sets up the player, starts playback and then sends the view-count request. The lifecycle
 * overrides pass resume, pause and release on to the player. A back press goes to the player
 * first.
 */
package com.fenvonix.student.ui.homepage.teacher.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.databinding.ActivityTeacherVideoShowBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/*
 * @description: 视频展示页面
 *
 */
public class TeacherVideoShowActivity extends BaseBindingActivity<ActivityTeacherVideoShowBinding> {
    /**
     * Extra key for the playback address; startAct writes it and mOnCreate reads it, so both sides
     * must use this same constant.
     */
    public static final String VIDEO_URL = "video_url";

    /** 视频ID */
    public static final String FLASH_ID = "flash_id";

    /**
     * 打开视频播放页面
     *
     * @param context  上下文
     * @param videoUrl 视频播放地址
     * @param flashId  视频ID
     */
    public static void startAct(Context context, String videoUrl, String flashId) {
        Intent intent = new Intent(context, TeacherVideoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_URL, videoUrl);
        bundle.putString(FLASH_ID, flashId);
        // Copies the bundle's entries into the intent's own extras rather than nesting the bundle
        // under a key.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // 初始化
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());

        // A missing extra yields an empty string instead of null.
        String videoUrl = getStringExtras(VIDEO_URL, "");

        String flashID = getStringExtras(FLASH_ID, "");

        // The URL, player factory and controller are all set before start(), so playback begins
        // with the ExoPlayer-backed engine and the standard controls.
        binding.player.setUrl(videoUrl); // 设置视频的地址
        binding.player.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        binding.player.setVideoController(controller);
        binding.player.start();
        // Runs once per creation, so rebuilding the activity sends the view request again.
        addFlashView(flashID); // 更新观看数
    }

    @Override
    protected String activityName() {
        return "视频播放页面";
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.player.release();
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the player reports that it did not handle the press
        // itself.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 添加圈子视频浏览量
     *
     * @param videoId 视频ID
     */
    private void addFlashView(String videoId) {
        // Uses the userId and roleType fields from the base activity, and sends an empty string as
        // the last argument; the subscription goes through bindAutoDispose.
        RetrofitClient.getInStance()
                .getService()
                .addFlashView(userId, roleType, videoId, "")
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
