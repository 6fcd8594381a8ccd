/*
 * Plays one video from a URL passed in the launch intent and reports a view of it to the server.
 * startAct puts the URL and a flash id into the intent extras, and mOnCreate reads them back,
 * using an empty string if either is absent. mOnCreate then sets up the player with an Exo-based
 * factory and a standard controller, starts playback and sends the view report. The lifecycle
 * overrides pause, resume and release the player along with the activity, and a back press goes to
 * the player first.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.dynamic;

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
     * Both values go in under the VIDEO_URL and FLASH_ID keys, which are the same keys mOnCreate
     * reads.
     */
    public static void startAct(Context context, String video_url,
                                String flash_id) {
        Intent intent = new Intent(context, TeacherVideoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_URL, video_url);
        bundle.putString(FLASH_ID, flash_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        String video_url = getStringExtras(VIDEO_URL, "");
        String flash_id = getStringExtras(FLASH_ID, "");
        binding.player.setUrl(video_url);
        // The factory and the controller are set before start(), so playback uses them from its
        // first frame.
        binding.player.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        binding.player.setVideoController(controller);
        binding.player.start();
        // The view report is sent once per creation, whether or not playback succeeds.
        addFlashView(flash_id);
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
        // The player is released here so it holds nothing after the activity is gone.
        binding.player.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first, and the activity closes only when the player
        // returns false.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void addFlashView(String flash_id) {
        // Every callback is empty, so the response and any error are ignored and nothing is shown
        // to the user.
        RetrofitClient.getInStance().getService().addFlashView(userId, roleType, flash_id, "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean liveVideoDetailsBean) {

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
