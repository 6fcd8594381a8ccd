/*
 * Lets the user add one resource to a course space by naming the course, either by typing it or
 * through a course space list screen. On create it reads the resource id and add type from the
 * launching extras, fills the header with the resource's cover, title and type, and wires the
 * submit button and the picker row. Submitting sends the course name together with that resource
 * id and add type. On a 200 response it posts an event and offers a dialog that either closes the
 * page or posts an event toward the course space. A returned result with code 10086 fills the name
 * field.
 */
package com.fenvonix.student.activity.courseware;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.courser.CourseSpaceListActivity;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ResourceDetailBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.teacher.bean.eventbus.ActivityDataEvent;
import com.fenvonix.student.bean.eventbus.AddCourseToCouseSpaceData;
import com.fenvonix.student.databinding.ActivityAddResourceSpaceBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AddResourceSpaceActivity extends BaseBindingActivity<ActivityAddResourceSpaceBinding> {

    /**
     * Extra keys written by startAct and read back in mOnCreate, so both sides must use these same
     * constants.
     */
    public static final String RESOURCE_ID = "resource_id";
    public static final String ADD_TYPE = "add_type";

    /**
     * Sent with both requests; it is the empty string when the launching intent lacks the extra.
     */
    private String resourceId;

    /**
     * Defaults to 0 when absent and is passed unchanged to flashPreChoose.
     */
    private int addType;

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void startAct(Context context, String resourceId, int addType) {
        Intent intent = new Intent(context, AddResourceSpaceActivity.class);
        Bundle extras = new Bundle();
        extras.putString(RESOURCE_ID, resourceId);
        extras.putInt(ADD_TYPE, addType);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // The extras must be read before loadResourceDetail, because that request sends
        // resourceId.
        addType = getIntExtras(ADD_TYPE, 0);
        resourceId = getStringExtras(RESOURCE_ID, "");

        loadResourceDetail();

        binding.addCourseSpaceBtn.setOnClickListener(v -> {
            String courseName = binding.courseNameEdit.getText().toString();
            // The text is not trimmed, so only a truly empty field is rejected with the prompt
            // toast, and a name of spaces is submitted.
            if (courseName.isEmpty()) {
                toast("请输入课程名称");
                return;
            }
            flashPreChoose(courseName);
        });

        binding.pickerCourseLayout.setOnClickListener(v -> {
            // Opens the course space list with the argument "2"; the name field changes later only
            // if onActivityResult receives code 10086 with data.
            CourseSpaceListActivity.startActivityForResult(context, "2");
        });
    }

    private void flashPreChoose(String courseName) {
        // Sends the base class's user, role and school ids, empty strings in three other fields,
        // then the course name, resource id and add type.
        RetrofitClient.getInStance().getService()
                .flashPreChoose(userId, roleType, schoolId, "",
                        courseName, "", "", resourceId, addType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean noBodyBean) {
                        // Only error code 200 counts as success; any other code shows the server's
                        // own message.
                        if (noBodyBean.getError() == 200) {
                            // Posted before the dialog appears, so subscribers learn of the
                            // addition whichever button the user then presses.
                            EventBus.getDefault().post(new AddCourseToCouseSpaceData(true));
                            new MultipleChoiceDialog(context)
                                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                    .setLeftText("返回")
                                    .setRightText("去课程空间")
                                    .setTitleText("提交成功")
                                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                        @Override
                                        public void onLeftClick(Dialog dialog) {
                                            dialog.dismiss();
                                            // Returning closes this page as well as the dialog.
                                            finish();
                                        }

                                        @Override
                                        public void onRightClick(Dialog dialog) {
                                            // This button does not finish the page; it only
                                            // dismisses the dialog and posts ActivityDataEvent(3)
                                            // for subscribers to act on.
                                            dialog.dismiss();
                                            // 去课程空间
                                            EventBus.getDefault().post(new ActivityDataEvent(3));
                                        }
                                    })
                                    .show();

                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a transport failure no event is posted and no dialog is shown.
                        toast("提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 加载所加入课程空间的资源详情信息
    private void loadResourceDetail() {
        RetrofitClient.getInStance().getService()
                .resourceDetails(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceDetailBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ResourceDetailBean> resourceDetailBeanBaseObjectBean) {
                        // Only code 200 fills the cover, title and type label; any other code
                        // leaves the header empty and shows the server message.
                        if (resourceDetailBeanBaseObjectBean.getError() == 200) {
                            ResourceDetailBean data = resourceDetailBeanBaseObjectBean.getData();
                            GlideUtil.INSTANCE.loadBookImg(data.getCover(), binding.courseBookCover);
                            binding.courseBookName.setText(data.getTitle());
                            binding.courseBookAuthor.setText(String.format("类型：%s", data.getType()));
                        } else {
                            toast(resourceDetailBeanBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any returning screen that
        // sends 10086 with data sets the name.
        if (resultCode == 10086 && data != null) {
            String courseName = data.getStringExtra("course_name");
            binding.courseNameEdit.setText(courseName);
            // Moves the cursor to the end of the inserted name so typing continues after it.
            binding.courseNameEdit.setSelection(courseName.length());
        }
    }

    @Override
    protected String activityName() {
        return "加入课程空间页面";
    }
}
