/*
 * Lets the user pick a course and a usage for one book, then submits that choice to the server.
 * The book is fetched by the ISBN in the starting intent, which fills the header views and sets
 * bookId. The course comes back from TeacherCourseActivity through onActivityResult, and the usage
 * comes from two radio rows. Submitting runs job 66 on RequestBookSelectionApi, and its outcome
 * arrives through the INetResult callbacks. A 200 opens a success dialog, while 405, 407 or 408
 * asks for confirmation and, if accepted, sets one ensure flag and resubmits.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.SelectBookResultBean;
import com.fenvonix.student.bean.eventbus.SelectBookCallData;
import com.fenvonix.student.bean.quickbook.BookDetailsEntity;
import com.fenvonix.student.databinding.ActivityTeacherSelectBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.drarero.base.utils.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherSelectActivity extends BaseBindingActivity<ActivityTeacherSelectBinding> implements INetResult {

    /**
     * Intent extra key for the ISBN; loadBookData reads it back and falls back to an empty string
     * when it is absent.
     */
    public static final String BOOK_ISBN = "isbn";
    private String bookId;

    /**
     * Built in mOnCreate with this activity as its result listener, so its replies land in
     * onRequestSuccess and onRequestError, which read the selection result back from it.
     */
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * The three ensure flags go to 1 only after the user accepts the matching 407, 405 or 408
     * prompt. Picking a course resets them, so only later submissions for the same course carry
     * earlier confirmations.
     */
    private int ensureType = 0;
    /**
     * Unlike the other two flags, this one starts at -1 and is reset to -1, not 0, when a course
     * is picked.
     */
    private int ensureYear = -1;
    private int ensureBookNew = 0;
    /**
     * "1" for student and "2" for teacher, as set by the radio rows; it stays empty until one is
     * tapped, and submitting is refused while it is empty.
     */
    private String bookType = "";
    /**
     * Comes from the course picker result and is sent with each selection request and with the
     * event posted after success.
     */
    private String courseTeacherId;
    /**
     * Comes from the course picker and defaults to 0; a value of 1 blocks the teacher row and
     * keeps the icon that was set when the course was picked.
     */
    private int isTeacherBook;

    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, TeacherSelectActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(BOOK_ISBN, isbn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "教材详情选用教材->已认领课程页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> {
            finish();
        });
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        loadBookData();
        binding.addCourseSpaceBtn.setOnClickListener(v -> {
            // The checks run in this order, and the first failure toasts and stops: no course
            // shown, no usage picked, then book details not yet loaded.
            if (binding.courseNameText.getText().toString().isEmpty()) {
                toast("请选择课程");
                return;
            }
            if (bookType.isEmpty()) {
                toast("请选择教材用途");
                return;
            }
            if (bookId == null) {
                toast("教材信息获取失败");
                return;
            }
            selectBook();
        });
        binding.pickerCourseLayout.setOnClickListener(v -> {
            // The picked course returns through onActivityResult with result code 1003.
            TeacherCourseActivity.startActForResult(context);
        });
        binding.bookUseTeacherLayout.setOnClickListener(v -> {
            // The teacher usage is refused when the picked course reports 1; otherwise it becomes
            // "2" and the two radios switch over.
            if (isTeacherBook == 1) {
                toast("学校未开启教师用书");
            } else {
                bookType = "2";
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_select);
                binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_unselect);
            }
        });
        binding.bookUseStudentLayout.setOnClickListener(v -> {
            bookType = "1";
            // The student usage is always allowed; the teacher icon is left alone when it is
            // blocked, so the look set on course pick stays.
            if (isTeacherBook != 1) {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_unselect);
            }
            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_select);
        });
    }

    private void loadBookData() {
        String isbn = getStringExtras(BOOK_ISBN, "");
        Map<String, Object> params = new HashMap<>();
        // userId, roleType and schoolId are inherited fields; link_uuid carries the ISBN read
        // above, even when that is "".
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("school_id", schoolId);
        params.put("link_type", "1");
        params.put("link_uuid", isbn);
        params.put("pre_action_name", "");
        params.put("click_item_index", 0);
        RetrofitClient.getInStance().getService()
                .getBookDetails(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetailsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetailsEntity> bookDetailsEntityBaseObjectBean) {
                        // Any other code leaves bookId null and shows the server's message, so
                        // submitting stays blocked.
                        if (bookDetailsEntityBaseObjectBean.getError() == 200) {
                            // The ID is held as a string for the selection request. It stays null
                            // until this response succeeds, and submitting is refused until then.
                            bookId = bookDetailsEntityBaseObjectBean.getData().getInfo().getBookId() + "";
                            binding.courseBookName.setText(bookDetailsEntityBaseObjectBean.getData().getInfo().getBookName());
                            binding.courseBookAuthor.setText(MessageFormat.format("作者：{0}", bookDetailsEntityBaseObjectBean.getData().getInfo().getAuthor()));
                            binding.courseBookPress.setText(MessageFormat.format("出版社：{0}", bookDetailsEntityBaseObjectBean.getData().getInfo().getPressName()));
                            binding.courseBookPublishTime.setText(MessageFormat.format("出版时间：{0}", bookDetailsEntityBaseObjectBean.getData().getInfo().getPublishDate()));
                            binding.courseBookPrice.setText(MessageFormat.format("定价：{0}", bookDetailsEntityBaseObjectBean.getData().getInfo().getOriginalPrice()));

                            GlideUtil.INSTANCE.loadBookImg(bookDetailsEntityBaseObjectBean.getData().getInfo().getCover(),
                                    binding.courseBookCover);
                        } else {
                            toast(bookDetailsEntityBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        toast("教材信息获取失败");
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003) {
            String courseName = data.getStringExtra("course_name");
            courseTeacherId = data.getStringExtra("course_teacher_id");
            isTeacherBook = data.getIntExtra("is_teacher_book", 0);
            binding.bookUseLayout.setVisibility(View.VISIBLE);
            // A new course resets both radios to the unpicked look, and the teacher row gets its
            // blocked icon when teacher books are off.
            if (isTeacherBook == 1) {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_enable_2);
            } else {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_normal);
            }
            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_normal);
            // Clearing the usage forces it to be picked again for each course.
            bookType = "";
            ensureType = 0;
            ensureYear = -1;
            ensureBookNew = 0;

            binding.courseNameText.setText(courseName);
        }
    }

    @Override
    public void onRequestSuccess(int jobId) {
        if (jobId == 66) {
            // Progress is hidden before branching, so a code other than 200, 405, 407 or 408 ends
            // quietly with no dialog.
            showProgress(false);
            SelectBookResultBean bookResultBean = requestBookSelectionApi.getSelectBookResultBean();
            if (bookResultBean.getError() == 200) {
                // The left button closes the dialog and this screen; the right button only closes
                // the dialog and posts SelectBookCallData with the course ID, so the screen stays
                // open.
                SelectBookSuccessDialog2 dialog = new SelectBookSuccessDialog2(context);
                dialog.show();
                dialog.setOnClickInterface(new SelectBookSuccessDialog2.OnClickInterface() {
                    @Override
                    public void clickLeft() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void clickRight() {
                        dialog.dismiss();
                        //发送选书回调事件
                        EventBus.getDefault().post(new SelectBookCallData(courseTeacherId));
                    }
                });
            } else if (bookResultBean.getError() == 405) {
                // Accepting sets ensureYear and resubmits at once; cancelling keeps the flags and
                // sends nothing. Example: a 407 that is accepted resubmits with ensureType 1; if
                // that returns 405 and is accepted, the third request carries ensureType 1 and
                // ensureYear 1, with ensureBookNew still 0.
                MultipleChoiceDialog dialog2 = new MultipleChoiceDialog(context);
                dialog2.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定").setTitleText(bookResultBean.getMessage()).setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                ensureYear = 1;
                                selectBook();
                            }
                        })
                        .show();
            } else if (bookResultBean.getError() == 407) {
                // The same prompt as for 405, but accepting sets ensureType.
                MultipleChoiceDialog dialog2 = new MultipleChoiceDialog(context);
                dialog2.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定").setTitleText(bookResultBean.getMessage()).setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                ensureType = 1;
                                selectBook();
                            }
                        })
                        .show();
            } else if (bookResultBean.getError() == 408) {
                // The same prompt again; accepting sets ensureBookNew.
                MultipleChoiceDialog dialog2 = new MultipleChoiceDialog(context);
                dialog2.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定").setTitleText(bookResultBean.getMessage()).setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                ensureBookNew = 1;
                                selectBook();
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void onRequestError(int jobId, String msg, int errorCode, String errorBody) {
        toast(msg);
        showProgress(false);
    }

    @Override
    public void onRequestFailed() {
    }

    //选用教材
    private void selectBook() {
        // This progress is hidden by onRequestSuccess for job 66 or by onRequestError.
        showProgress(true);
        // The three flags are sent as they stand, so a resubmission keeps every confirmation
        // already given for this course; the "1" and the trailing -1 are the same on every call.
        requestBookSelectionApi.selectBook(66, userId,
                schoolId,
                "1",
                courseTeacherId,
                bookId,
                bookType,
                ensureType, ensureYear, ensureBookNew, -1);
    }
}
