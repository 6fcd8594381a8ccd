/*
 * Shows a book's details and lets the user submit a course name, either adding the book to a
 * course space or renaming an existing entry. getBookDetail loads the card from the intent extras.
 * For a flash user (is_flash_user "1"), a 200 reply also stores fuId and prefills the course name.
 * The submit button calls flashPreChoose while fuId is 0 and editFlashCourse otherwise, and both
 * post AddCourseToCouseSpaceData on success. The name field can also be filled from
 * CourseSpaceListActivity through onActivityResult.
 */
package com.fenvonix.student.activity.courser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.teacher.bean.eventbus.ActivityDataEvent;
import com.fenvonix.student.bean.eventbus.AddCourseToCouseSpaceData;
import com.fenvonix.student.bean.quickbook.BookDetailBean;
import com.fenvonix.student.databinding.ActivityAddCourseSpaceBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AddCourseSpaceActivity extends BaseBindingActivity<ActivityAddCourseSpaceBinding> {
    /**
     * Intent extra keys. mOnCreate reads each one back with an empty-string default, or 0 for
     * ADD_TYPE.
     */
    public static final String LINK_TYPE = "link_type";
    public static final String LINK_UUID = "link_uuid";
    public static final String FLASH_ID = "flash_id";
    public static final String ISBN = "isbn";
    public static final String PRESS_ID = "press_id";
    public static final String IS_FLASH_USER = "is_flash_user";
    public static final String ADD_TYPE = "add_type";

    /**
     * Kept from the intent for flashPreChoose. Link type and uuid are needed only once, so
     * mOnCreate keeps them local and hands them to getBookDetail.
     */
    private String flashId;
    private String isbn;
    private String pressId;
    private String isFlashUser;
    private int addType;
    /**
     * Starts at 0 and changes only when getBookDetail succeeds for a flash user; while it is 0,
     * submitting goes to flashPreChoose instead of editFlashCourse.
     */
    private int fuId; //闪电用户id

    /**
     * 跳转到添加课程空间页面
     *
     * @param context
     * @param isbn 教材isbn号
     */
    public static void startActivity(Context context, String linkType, String linkUuid,
                                     String flashId, String isbn, String pressId,
                                     String isFlashUser, int addType) {
        Intent intent = new Intent(context, AddCourseSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LINK_TYPE, linkType);
        bundle.putString(LINK_UUID, linkUuid);
        bundle.putString(FLASH_ID, flashId);
        bundle.putString(ISBN, isbn);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(IS_FLASH_USER, isFlashUser);
        bundle.putInt(ADD_TYPE, addType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        String link_type = getStringExtras(LINK_TYPE, "");
        String linkUuid = getStringExtras(LINK_UUID, "");
        flashId = getStringExtras(FLASH_ID, "");
        isbn = getStringExtras(ISBN, "");
        pressId = getStringExtras(PRESS_ID, "");
        isFlashUser = getStringExtras(IS_FLASH_USER, "");
        addType = getIntExtras(ADD_TYPE, 0);

        // Only an empty name is rejected; a name made of spaces passes.
        binding.addCourseSpaceBtn.setOnClickListener(v -> {
            String courseName = binding.courseNameEdit.getText().toString();
            if (courseName.isEmpty()) {
                toast("请输入课程名称");
                return;
            }
            // For example, a flash user whose detail returned fu_id 12 renames entry 12. Everyone
            // else, and any case where the load did not set fuId, creates a new entry through
            // flashPreChoose.
            if (fuId == 0)
                flashPreChoose(courseName);
            else
                editFlashCourse(courseName);
        });

        // "2" is passed to the list screen; the picked name comes back with result code 10086.
        binding.pickerCourseLayout.setOnClickListener(v -> CourseSpaceListActivity.startActivityForResult(context, "2"));

        getBookDetail(link_type, linkUuid);
    }

    /**
     * 获取教材信息
     */
    private void getBookDetail(String link_type, String linkUuid) {
        // Looks the book up by the link type, uuid and flash id from the intent; only a 200 reply
        // fills the card.
        RetrofitClient.getInStance()
                .getService()
                .getBookDetail(userId, roleType, schoolId, link_type, linkUuid, flashId, "", 0)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetailBean> responseBean) {
                        if (responseBean.getError() == 200) {
                            BookDetailBean.ListBean bookBean = responseBean
                                    .getData()
                                    .getList();
                            binding.courseBookName.setText(bookBean.getBook_name());
                            binding.courseBookAuthor.setText("作者：" + bookBean.getAuthor());
                            binding.courseBookPress.setText("出版社：" + bookBean.getName());
                            binding.courseBookPublishTime.setText("出版时间：" + bookBean.getPublish_date());
                            binding.courseBookPrice.setText("定价：" + bookBean.getOriginal_price());

                            GlideUtil.INSTANCE.loadBookImg(bookBean.getCover(), binding.courseBookCover);
                            // Only flash users take fuId and the saved course name from the reply,
                            // and that switches the submit button to editing.
                            if ("1".equals(isFlashUser)) {
                                fuId = bookBean.getFu_id();
                                binding.courseNameEdit.setText(bookBean.getFu_course_name());
                            }
                        } else {
                            toast(responseBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        toast("网络请求失败");
                        // For a flash user, the button is disabled so nothing can be submitted
                        // while fuId is still 0, which would create an entry instead of editing
                        // one.
                        if ("1".equals(isFlashUser))
                            binding.addCourseSpaceBtn.setEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                        // The progress indicator is hidden on completion or on error.
                        showProgress(false);
                    }
                });
    }

    /**
     * 修改用户自己的课程信息
     *
     * @param courseName 课程名称
     */
    private void editFlashCourse(String courseName) {
        // Renames the entry with id fuId. On 200 it posts AddCourseToCouseSpaceData(true) and
        // closes the screen; this call shows no progress indicator.
        RetrofitClient.getInStance()
                .getService()
                .editFlashCourse(userId, schoolId, roleType, fuId, courseName)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            toast("修改成功");
                            EventBus.getDefault().post(new AddCourseToCouseSpaceData(true));
                            finish();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    // On a network error only a toast appears, and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        toast("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 闪电添加课程空间
     *
     * @param courseName 课程名称
     */
    private void flashPreChoose(String courseName) {
        // Sends the isbn, press id and flash id from the intent together with the typed name and
        // addType. The event is posted before the dialog appears, so it goes out whichever button
        // the user then taps.
        RetrofitClient.getInStance()
                .getService()
                .flashPreChoose(userId, roleType, schoolId, isbn, courseName, pressId, flashId, "0", addType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            EventBus.getDefault().post(new AddCourseToCouseSpaceData(true));
                            MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                            dialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                    .setLeftText("返回").setRightText("去课程空间")
                                    .setTitleText("提交成功")
                                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                        // Left closes both the dialog and this screen.
                                        @Override
                                        public void onLeftClick(Dialog dialog) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                        // Right posts ActivityDataEvent(3) and leaves this screen
                                        // open.
                                        @Override
                                        public void onRightClick(Dialog dialog) {
                                            dialog.dismiss();
                                            EventBus.getDefault().post(new ActivityDataEvent(3));
                                        }
                                    }).show();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10086 comes from the course-space list, and a null intent is skipped.
        if (resultCode == 10086) {
            //课程空间列表点选完课程回调，填入课程名称
            if (data != null) {
                String courseName1 = data.getStringExtra("course_name");
                binding.courseNameEdit.setText(courseName1);
                // Puts the cursor after the inserted name; for example, a 6-character name leaves
                // it at index 6.
                binding.courseNameEdit.setSelection(courseName1.length());
            }
        }
    }

    @Override
    protected String activityName() {
        return "加入课程空间页面";
    }
}
