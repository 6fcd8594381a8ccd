/*
 * Shows the detail screen for one resource, identified by the id in the intent extras. On create
 * it records a view and loads the detail from the server. The flags that come back decide which
 * action buttons are visible and what tapping them does. Two fragments in a ViewPager2 form brief
 * and evaluation tabs, and pickerItem keeps the tab header highlight in step with both swipes and
 * header taps. The fields filled by loadResourceDetail are shared state that next() and
 * applyRescource read later, and the detail is reloaded on onRestart and after a successful apply.
 */
package com.fenvonix.student.ui.courseware;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.base.general.recycle.FragmentPagerAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AddCollectBean;
import com.fenvonix.teacher.bean.ApplyResourceBean;
import com.fenvonix.student.bean.ResourceDetailBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.teacher.config.KtSettings;
import com.fenvonix.student.databinding.ActivityCourseWareDetailBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.WebPageActivity;
import com.fenvonix.teacher.ui.common.OpenFileActivity;
import com.fenvonix.teacher.ui.file.VideoShowActivity;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentUnSGSActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.teacher.util.DownloadUtil;
import com.drarero.base.utils.FileUtils;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.teacher.widget.dialog.ApplyResourceDialog;
import com.fenvonix.teacher.widget.dialog.CheckCertificationStatusDialog;
import com.fenvonix.teacher.widget.dialog.SendResourceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源 详情页面
 */
public class CourseWareDetailActivity extends BaseBindingActivity<ActivityCourseWareDetailBinding> {

    /**
     * Extra keys that mOnCreate reads back through getStringExtras and getIntExtras; the two
     * startActivity helpers write them, so launching through those keeps the keys consistent.
     */
    public static final String RESOURCE_ID = "resource_id";
    public static final String FLAG = "flag";

    /**
     * Pages for the ViewPager2: index 0 is the brief fragment and index 1 the evaluate fragment,
     * matching the indexes used by pickerItem and the header click handlers.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the intent, with "" when the extra is absent, and passed to every server call
     * here and to both fragments.
     */
    private String resourceId;
    /**
     * This field and the next five are copied from the last successful detail response; they stay
     * 0 until it arrives, and with needApply and isOneLineView both 0, next() does nothing.
     */
    private int isOneLineView;
    private int needApply;
    private int isApply;
    private int typeId;
    private int applyId;
    private int suitObjId;
    /**
     * Where the resource content lives; next() hands it to the matching viewer according to
     * typeId.
     */
    private String storageUri = "";
    /**
     * title and resourceTitle both receive data.getTitle(); title goes to WebPageActivity in
     * next(), while resourceTitle labels the viewers opened by openSource and stays null until the
     * first load succeeds.
     */
    private String title = "";
    private String resourceTitle;
    private int isFlashUser = 0;
    /**
     * Set in mOnCreate from FLAG: 1 when the flag is 1, otherwise 2.
     */
    private int addType = 2;


    /**
     * Launches without FLAG, so mOnCreate reads the default 0 and addType becomes 2.
     */
    public static void startActivity(Context context, String resourceId) {
        Intent intent = new Intent(context, CourseWareDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(RESOURCE_ID, resourceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also stores FLAG; passing 1 gives addType 1, and any other value gives 2.
     */
    public static void startActivity(Context context, String resourceId, int flag) {
        Intent intent = new Intent(context, CourseWareDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(RESOURCE_ID, resourceId);
        bundle.putInt(FLAG, flag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        int flag = getIntExtras(FLAG, 0);
        if (flag == 1) {
            addType = 1;
        } else {
            addType = 2;
        }


        // The view is recorded before the pages are built; addResourceView ignores its result, so
        // a failed call does not change the screen.
        resourceId = getStringExtras(RESOURCE_ID, "");
        addResourceView(resourceId);
        CourseWareBriefFragment courseWareBriefFragment = CourseWareBriefFragment.newInstance(resourceId);
        // Only resourceId is given to this fragment; its first and third arguments are empty
        // strings.
        CourseWareEvaluateFragment courseWareEvaluateFragment = CourseWareEvaluateFragment.newInstance("", resourceId, "");
        fragments.add(courseWareBriefFragment);
        fragments.add(courseWareEvaluateFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this, fragments);
        binding.courseWarePage.setAdapter(adapter);

        // onPageSelected fires for swipes and for setCurrentItem alike, so the header highlight
        // follows the visible page either way.
        binding.courseWarePage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pickerItem(position);
            }
        });
        // Until this response arrives, the state fields are 0, so a tap on the open button passes
        // the gates but next() takes no action.
        loadResourceDetail();

        binding.courseWareBriefLayout.setOnClickListener(v -> {
            // The highlight is set at once; the page callback then runs pickerItem again with the
            // same position, which repaints the same state.
            pickerItem(0);
            binding.courseWarePage.setCurrentItem(0);
        });

        binding.courseWareEvaluateLayout.setOnClickListener(v -> {
            pickerItem(1);
            binding.courseWarePage.setCurrentItem(1);
        });

        // Open button: a user who is not logged in is sent to LoginActivity; otherwise roleType 1
        // is checked against the teacher certification screens and any other value against the
        // student ones.
        binding.courseWareOpen.setOnClickListener(v -> {

            if (!isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (roleType == 1) {
                checkTeacher();
            } else {
                checkStudent();
            }

        });
        binding.courseWareToEmail.setOnClickListener(v -> {

            if (!isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                return;
            }

            // Reads the same stored SGSType key as checkStudent, with 0 when missing, and routes
            // to the same student screens; only a status other than 0 or 2 reaches the send
            // dialog.
            int SGSType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
            //  0 = 未认证, 1 = 通过, 2 = 未通过
            if (SGSType == 0) {
                new CheckCertificationStatusDialog(context, 7)
                        .setOnClickInterface(dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(context, StudentUnSGSActivity.class));
                        })
                        .show();
            } else if (SGSType == 2) {
                new CheckCertificationStatusDialog(context, 8)
                        .setOnClickInterface(dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(context, StudentSGSFailActivity.class));
                        })
                        .show();
            } else {

                // The entered email is saved under "lastInputEmail" in the settings store before
                // the request starts, so it is kept even if sending fails.
                SendResourceDialog sendResourceDialog = new SendResourceDialog(this)
                        .setOnClickApply(email -> {
                            KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", email);
                            sendToEmail(email);
                        });
                sendResourceDialog.show();
            }
        });


        binding.addCollectBtn.setOnClickListener(v -> {
            if (!isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                return;
            }
            collectData();
        });


    }


    // 收藏
    private void collectData() {
        // Sends a collect request for this resource; the icon then follows the is_collect value
        // the server returns rather than the previous icon state.
        RetrofitClient.getInStance()
                .getService()
                .collectData(userId, roleType, "2", resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AddCollectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<AddCollectBean> responseBody) {
                        // 200 is the success code here; any other code shows the server's message
                        // and leaves the icon as it was.
                        if (responseBody.getError() == 200) {
                            // For example, is_collect 1 shows "收藏成功" with the selected icon; 0 or
                            // any other value shows "已取消" with the normal icon.
                            if (responseBody.getData().getIs_collect() == 1) {
                                toast("收藏成功");
                                binding.addCollectBtn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                toast("已取消");
                                binding.addCollectBtn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);
                            }
                        } else {
                            toast(responseBody.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error only a toast appears; the icon keeps its previous
                        // state.
                        toast("收藏失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * The email is sent as given, with no local check; a non-200 reply shows the server's message.
     */
    private void sendToEmail(String email) {
        RetrofitClient.getInStance()
                .getService()
                .sendToEmail(userId, roleType, email, resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean responseBody) {
                        if (responseBody.getError() == 200) {
                            toast("发送成功，请前往邮箱查看");
                        } else {
                            toast(responseBody.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("发送失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Status comes from the locally stored SGSType, which defaults to 0 when absent. For example,
     * 0 shows dialog 7 leading to StudentUnSGSActivity, 2 shows dialog 8 leading to
     * StudentSGSFailActivity, and 1 or any other value proceeds to next().
     */
    private void checkStudent() {
        int SGSType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        //  0 = 未认证, 1 = 通过, 2 = 未通过
        if (SGSType == 0) {
            new CheckCertificationStatusDialog(context, 7)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, StudentUnSGSActivity.class));
                    })
                    .show();
        } else if (SGSType == 2) {
            new CheckCertificationStatusDialog(context, 8)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, StudentSGSFailActivity.class));
                    })
                    .show();
        } else {
            next();
        }
    }

    /**
     * Same routing as checkStudent, but the dialogs lead to the teacher certification screens.
     */
    private void checkTeacher() {
        int SGSType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getDefaultKv(), "SGSType", 0);
        //  0 = 未认证, 1 = 通过, 2 = 未通过
        if (SGSType == 0) {
            new CheckCertificationStatusDialog(context, 7)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, TeacherUnSGSActivity.class));
                    })
                    .show();
        } else if (SGSType == 2) {
            new CheckCertificationStatusDialog(context, 8)
                    .setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, TeacherSGSFailActivity.class));
                    })
                    .show();
        } else {
            next();
        }
    }

    /**
     * Chooses the open action from the state filled by loadResourceDetail. When needApply is 1,
     * isApply picks the dialog: 0 collects an email and applies, 1 and 2 link to the application
     * detail, and other values show nothing. Otherwise the resource opens only when isOneLineView
     * is 1, and typeId picks the viewer; type ids not listed, 3 among them, do nothing.
     */
    private void next() {
        if (needApply == 1) {
            //需要申请
            if (isApply == 0) {
                ///未申请

                new ApplyResourceDialog(context, 1)
                        .setOnClickApply((dialog, email) -> {
                            // The dialog is dismissed before the request starts; the server's
                            // reply then drives the next refresh.
                            dialog.dismiss();
                            applyRescource(email);
                        })
                        .show();


            } else if (isApply == 1) {
                //申请中

                new ApplyResourceDialog(context, 2)
                        .setOnClickKnow(dialog -> {
                            // applyId comes from the last detail load; before any load it is 0 and
                            // is passed as "0".
                            dialog.dismiss();
                            ApplyDetailActivity.startAct(context, String.valueOf(applyId));
                        })
                        .show();

            } else if (isApply == 2) {
                //已拒绝

                new ApplyResourceDialog(context, 3)
                        .setOnClickKnow(dialog -> {
                            dialog.dismiss();
                            ApplyDetailActivity.startAct(context, String.valueOf(applyId));
                        })
                        .show();

            }
        } else {
            // 不需要申请
            if (isOneLineView == 1) {
                // 可以在线查看
                if (typeId == 1 || typeId == 2) {
                    // Types 1 and 2 open storageUri directly in the web page screen.
                    WebPageActivity.startActivity(this, title, storageUri, false, false);
                } else if (typeId == 4 || typeId == 5) {
                    // Types 4 and 5 go through openSource, which either downloads the file or
                    // falls back to a web page.
                    openSource(storageUri);
                } else if (typeId == 7) {
                    // Type 7 wraps storageUri with KtSettings.getCxgPDFReaderUrl before loading it
                    // in the web page screen.
                    WebPageActivity.startActivity(this, title, KtSettings.INSTANCE.getCxgPDFReaderUrl(storageUri), false, false);
                } else if (typeId == 6) {
                    toast("当前资源无法查看,请联系系统管理员进行反馈");
                } else if (typeId == 8) {
                    // 视频播放
                    VideoShowActivity.startAct(context, storageUri);
                }
            }
        }

    }

    /**
     * Applies for access using suitObjId as a string plus the entered email; the other blank
     * arguments are sent as empty strings.
     */
    private void applyRescource(String email) {
        RetrofitClient.getInStance()
                .getService()
                .applyRescource(userId, roleType, "2", resourceId, email, "", String.valueOf(suitObjId), "", "", "", "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ApplyResourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<ApplyResourceBean> responseBody) {
                        if (responseBody.getError() == 200) {
                            toast("申请成功,请耐心等待出版社审核");
                            // The reload refreshes isApply and the button text, for example from
                            // "申请资源" to "已申请" once the server records the application.
                            loadResourceDetail();
                        } else {
                            toast(responseBody.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the state is not reloaded, so a later tap shows the
                        // apply dialog again.
                        toast("申请失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 打开文件
     */
    private void openSource(String url) {
        // Files whose extension FileUtils.isHasSuffix accepts are downloaded under "TbsReaderTemp"
        // with a progress dialog and then opened in OpenFileActivity; other URLs open in the web
        // page screen.
        String extensionName = FileUtils.INSTANCE.getExtensionName(url);
        if (FileUtils.INSTANCE.isHasSuffix(extensionName)) { // 是否有后缀
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // Touches outside the dialog do not close it while the download runs.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中....");
            // 设置进度条的形式为水平进度条
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgress(0);
            progressDialog.show();

            DownloadUtil.get().download(url, "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String currentFilePath, String currentFileName) {
                    // The progress dialog is closed before the viewer starts, using the local path
                    // and name the downloader reports.
                    progressDialog.dismiss();
                    OpenFileActivity.startOpenFile(CourseWareDetailActivity.this, resourceTitle, currentFilePath, currentFileName);

                }

                @Override
                public void onDownloading(int progress) {
                    // Each progress value from the downloader is passed straight to the horizontal
                    // bar.
                    progressDialog.setProgress(progress);
                }

                @Override
                public void onDownloadFailed() {
                    // A failed download only closes the dialog; no message is shown.
                    progressDialog.dismiss();
                }
            });
        } else {
            // This is the four-argument WebPageActivity.startActivity, which takes resourceTitle
            // rather than title.
            WebPageActivity.startActivity(context, resourceTitle, url, false);
        }
    }

    /**
     * Resets both tab headers to the unselected look: grey text, normal weight and a white
     * underline.
     */
    private void setNormal() {
        binding.courseWareBriefText.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.courseWareBriefText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.courseWareBriefBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.courseWareEvaluateText.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.courseWareEvaluateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.courseWareEvaluateBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * pickerItem resets both tabs first, so only one header ends up highlighted: 0 is the brief
     * tab and 1 the evaluate tab. Any other value leaves both tabs unselected.
     */
    private void pickerItem(int type) {
        setNormal();
        switch (type) {
            case 0:
                binding.courseWareBriefText.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                binding.courseWareBriefText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.courseWareBriefBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                break;
            case 1:
                binding.courseWareEvaluateText.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                binding.courseWareEvaluateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.courseWareEvaluateBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                break;
            default:
                break;
        }
    }


    /**
     * Fills the shared state and sets which buttons are visible. With needApply 1, only the open
     * button shows, labelled "申请资源" when isApply is 0 and "已申请" when it is 1 or 2. Otherwise, with
     * isOneLineView 1, types 1 and 2 show only the open button, type 3 only the email button, and
     * other types both. With any other isOneLineView value, only the email button shows.
     */
    private void loadResourceDetail() {
        RetrofitClient.getInStance()
                .getService()
                .resourceDetails(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<ResourceDetailBean> responseBody) {
                        if (responseBody.getError() == 200) {
                            ResourceDetailBean data = responseBody.getData();
                            // The cover is loaded through GlideUtil's book-image helper into the
                            // cover view.
                            GlideUtil.INSTANCE.loadBookImg(data.getCover(), binding.courseWareCover);
                            resourceTitle = data.getTitle();
                            binding.courseWareName.setText(data.getTitle());
                            // The type label uses the readable type text, while typeId below
                            // drives the logic.
                            binding.courseWareType.setText("类型：" + data.getType());
                            applyId = data.getApply_id();

                            // The collect icon is set from the server each time the detail loads,
                            // including every reload.
                            if (data.getIs_collect() == 1) {
                                binding.addCollectBtn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_select), null, null);
                            } else {
                                binding.addCollectBtn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_collect_normal), null, null);
                            }

                            // These copies are read later by next() and applyRescource; they
                            // change only on a response with code 200.
                            isApply = data.getIs_apply();
                            needApply = data.getNeed_apply();
                            isOneLineView = data.getIs_oneline_view();
                            typeId = data.getType_id();
                            storageUri = data.getStorage_uri();
                            title = data.getTitle();
                            suitObjId = data.getSuit_obj_id();
                            // Each branch sets the visibility of both buttons, so a reload fully
                            // replaces what an earlier response showed.
                            if (needApply == 1) {
                                binding.courseWareToEmail.setVisibility(View.GONE);
                                binding.courseWareOpen.setVisibility(View.VISIBLE);
                                // 需要申请
                                if (isApply == 0) {
                                    ///未申请
                                    binding.courseWareOpen.setText("申请资源");
                                } else if (isApply == 1 || isApply == 2) {
                                    //申请中 or 已拒绝
                                    binding.courseWareOpen.setText("已申请");
                                }
                            } else {
                                // 不需要申请
                                if (isOneLineView == 1) {
                                    // Defaults for the online-view case, then overridden per
                                    // typeId below; the button label is "查看资源".
                                    binding.courseWareToEmail.setVisibility(View.GONE);
                                    binding.courseWareOpen.setVisibility(View.VISIBLE);
                                    binding.courseWareOpen.setText("查看资源");
                                    // 可以在线查看
                                    if (typeId == 1 || typeId == 2) {
                                        binding.courseWareToEmail.setVisibility(View.GONE);
                                        binding.courseWareOpen.setVisibility(View.VISIBLE);
                                    } else if (typeId == 3) {
                                        binding.courseWareToEmail.setVisibility(View.VISIBLE);
                                        binding.courseWareOpen.setVisibility(View.GONE);
                                    } else {
                                        binding.courseWareToEmail.setVisibility(View.VISIBLE);
                                        binding.courseWareOpen.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //不能查看
                                    binding.courseWareToEmail.setVisibility(View.VISIBLE);
                                    binding.courseWareOpen.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // On a non-200 code the fields keep their previous values, so the
                            // buttons still act on the last good detail.
                            toast(responseBody.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; the earlier state and buttons stay
                        // as they were.
                        toast("加载失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    protected void onRestart() {
        // Reloading here means that returning from the login, certification, application or viewer
        // screens shows the current apply and collect state.
        super.onRestart();
        loadResourceDetail();
    }

    @Override
    protected String activityName() {
        return "资源详情页面";
    }

    /**
     * Records one view for the resource; every callback is empty, so the reply and any error have
     * no effect on the screen.
     */
    private void addResourceView(String resourceId) {
        RetrofitClient.getInStance()
                .getService()
                .resourceAddView(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean responseBody) {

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
