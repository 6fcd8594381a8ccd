/*
 * Plays one video from a URL passed in the launching intent and reports the view to the server
 * under a flash ID. startAct packs both strings into the extras. mOnCreate reads them back, sets
 * up the player with an ExoPlayer backend and standard controls, starts playback and sends the
 * view report. The lifecycle overrides keep the player in step with the activity: it pauses on
 * pause, resumes on resume and is released on destroy, and back presses go to the player first.
 */
package com.fenvonix.student.activity.homepage.teacher.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.databinding.ActivityTeacherVideoShowBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class TeacherVideoShowActivity extends BaseBindingActivity<ActivityTeacherVideoShowBinding> {
    public static final String VIDEO_URL = "video_url";
    public static final String FLASH_ID = "flash_id";

    /**
     * Both values travel as top-level extras under VIDEO_URL and FLASH_ID, and mOnCreate reads
     * them back with empty-string defaults.
     */
    public static void startAct(Context context, String videoUrl, String flashId) {
        Intent intent = new Intent(context, TeacherVideoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_URL, videoUrl);
        bundle.putString(FLASH_ID, flashId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());

        final String videoUrl = getStringExtras(VIDEO_URL, "");
        final String flashId = getStringExtras(FLASH_ID, "");
        binding.player.setUrl(videoUrl);
        // The factory selects ExoPlayer as the playback backend, and it is set before start so
        // playback uses it.
        binding.player.setPlayerFactory(ExoMediaPlayerFactory.create());

        StandardVideoController controller = new StandardVideoController(this);
        // Adds the library's standard control components with an empty title.
        controller.addDefaultControlComponent("", false);
        binding.player.setVideoController(controller);
        binding.player.start();
        addFlashView(flashId);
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
        // The player gets the back press first, and only when it reports it did not handle it does
        // the activity close.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void addFlashView(String flashId) {
        // The outcome of the view report is not used: every observer callback is empty, so a
        // failed request changes nothing on screen.
        RetrofitClient.getInStance().getService().addFlashView(userId, roleType, flashId, "")
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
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
