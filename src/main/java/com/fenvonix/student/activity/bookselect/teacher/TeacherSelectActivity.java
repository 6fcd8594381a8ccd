/*
 * Shows a textbook looked up by ISBN and lets a teacher attach it to one of their courses for a
 * chosen use. loadBookData fills the book card and bookId. The course picker returns
 * course_teacher_id and is_teacher_book through onActivityResult, and the two radio rows set
 * bookType. The submit button checks all three before selectBook sends request 66.
 * onRequestSuccess reads the result back from the same RequestBookSelectionApi: 200 opens a
 * success dialog, while 405, 407 and 408 ask the user to confirm, set the matching ensure flag to
 * 1 and resubmit.
 */
package com.fenvonix.student.activity.bookselect.teacher;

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
import com.fenvonix.student.bean.quickbook.BookDetailBean;
import com.fenvonix.student.databinding.ActivityTeacherSelectBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.GlideUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class TeacherSelectActivity extends BaseBindingActivity<ActivityTeacherSelectBinding> implements INetResult {
    /**
     * Intent extra key for the ISBN; loadBookData reads it back with an empty-string default, so a
     * missing extra sends an empty ISBN to the detail request.
     */
    public static final String BOOK_ISBN = "isbn";
    /**
     * Stays null until the detail request answers with 200; the submit click refuses to send while
     * it is null.
     */
    private String bookId; //教材id
    private String courseTeacherId; //课程id
    /**
     * Sent with every selectBook call. It is set to 1 only by the confirm button of the 407 dialog
     * and is never reset, so later submissions on this screen keep it.
     */
    private int ensureType = 0; //是否确认提交0-不确认1-确认
    /**
     * Starts at -1 and is sent with every selectBook call. It becomes 1 only when the user
     * confirms the 405 dialog, and stays 1 afterwards.
     */
    private int ensureYear = -1; //是否确认，-1未确认1-确认
    /**
     * Sent with every selectBook call. It becomes 1 only when the user confirms the 408 dialog,
     * and stays 1 afterwards.
     */
    private int ensureBookNew = 0; //是否确认，0不确认 1确认
    /**
     * "1" means student use and "2" means teacher use. Empty means no use is chosen yet, which
     * blocks submitting; onActivityResult clears it whenever a new course is picked.
     */
    private String bookType = "";
    /**
     * Copied from the picker result. While it is 1, the teacher-use row only shows a toast and its
     * icon keeps the disabled look.
     */
    private int isTeacherBook; //为1时学校未开启教师用书
    /**
     * Built in mOnCreate from this activity; onRequestSuccess reads the selection result back from
     * it with getSelectBookResultBean.
     */
    private RequestBookSelectionApi requestBookSelectionApi;

    /**
     * 跳转到选用教材页面
     *
     * @param context
     * @param bookIsbn 教材isbn号
     */
    public static void startAct(Context context, String bookIsbn) {
        Intent intent = new Intent(context, TeacherSelectActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(BOOK_ISBN, bookIsbn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // Must exist before any click can reach selectBook, which calls it.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        loadBookData();

        // Checks run in the order course, use, book, so the toast names the first missing input;
        // the request goes out only when all three pass.
        binding.addCourseSpaceBtn.setOnClickListener(v -> {
            String courseName = binding.courseNameText.getText().toString();
            if (courseName.isEmpty()) {
                toast("请选择课程");
                return;
            }
            if (bookType.isEmpty()) {
                toast("请选择教材用途");
                return;
            }
            // bookId is still null here when the detail call failed or returned a non-200 code.
            if (bookId == null) {
                toast("教材信息获取失败");
                return;
            }

            selectBook();
        });

        // The picked course comes back through onActivityResult with result code 1003.
        binding.pickerCourseLayout.setOnClickListener(v -> TeacherCourseActivity.startActForResult(context));

        binding.bookUseTeacherLayout.setOnClickListener(v -> {
            // Teacher use is blocked when the school has it turned off. bookType is left unchanged
            // in that case, so an earlier student choice still stands.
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

            // When teacher use is disabled, its icon is left alone so the disabled look set in
            // onActivityResult stays.
            if (isTeacherBook != 1)
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_unselect);
            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_select);
        });

    }

    /**
     * 获取教材信息
     */
    private void loadBookData() {
        String book_isbn = getStringExtras(BOOK_ISBN, "");

        // Fetches the book by ISBN. Only a 200 reply fills the card and sets bookId; any other
        // code just shows the server message.
        RetrofitClient.getInStance()
                .getService()
                .getBookDetail(userId, roleType, schoolId, "1", book_isbn, "", "", 0)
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
                            // Concatenating with an empty string gives the id's text form, which
                            // is what selectBook sends.
                            bookId = bookBean.getBook_id() + "";
                            binding.courseBookName.setText(bookBean.getBook_name());
                            // When an argument is a Number, MessageFormat formats it with the
                            // locale's grouping; for example, a value of 1234 shows as 1,234.
                            binding.courseBookAuthor.setText(MessageFormat.format("作者：{0}", bookBean.getAuthor()));
                            binding.courseBookPress.setText(MessageFormat.format("出版社：{0}", bookBean.getName()));
                            binding.courseBookPublishTime.setText(MessageFormat.format("出版时间：{0}", bookBean.getPublish_date()));
                            binding.courseBookPrice.setText(MessageFormat.format("定价：{0}", bookBean.getOriginal_price()));
                            GlideUtil.loadBookImg(context, bookBean.getCover(), binding.courseBookCover);
                        } else {
                            toast(responseBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden here as well as in onComplete, because RxJava does
                        // not call onComplete after onError.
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

        // 1003 is the code the course picker returns. Any other code, including a cancelled pick
        // (code 0), leaves the current course as it was.
        if (resultCode == 1003) {
            String courseName = data.getStringExtra("course_name");
            courseTeacherId = data.getStringExtra("course_teacher_id");
            // Defaults to 0, which treats teacher use as available.
            isTeacherBook = data.getIntExtra("is_teacher_book", 0);
            // The use rows only appear once a course has been chosen.
            binding.bookUseLayout.setVisibility(View.VISIBLE);
            if (isTeacherBook == 1)
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_enable_2);
            else
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_normal);

            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_normal);

            // Changing the course clears the use choice, so the user must pick the use again
            // before submitting for the new course.
            bookType = "";
            binding.courseNameText.setText(courseName);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // 66 is the request code that selectBook passes; other codes get no handling here.
        if (requestCode == 66) {
            showProgress(false);

            SelectBookResultBean selectBookResultBean = requestBookSelectionApi.getSelectBookResultBean();

            // Replies other than 200, 405, 407 and 408 only end the progress indicator and show
            // nothing.
            if (selectBookResultBean.getError() == 200) {
                SelectBookSuccessDialog2 dialog = new SelectBookSuccessDialog2(context);
                dialog.show();
                dialog.setOnClickInterface(new SelectBookSuccessDialog2.OnClickInterface() {
                    // Left closes both the dialog and this screen.
                    @Override
                    public void clickLeft() {
                        dialog.dismiss();
                        finish();
                    }

                    // Right posts the course id on the EventBus and keeps this screen open.
                    @Override
                    public void clickRight() {
                        dialog.dismiss();
                        EventBus.getDefault().post(new SelectBookCallData(courseTeacherId));
                    }
                });
            } else if (selectBookResultBean.getError() == 405) {
                // For example, the first send carries ensureYear -1 and the server answers 405
                // with a message. If the user taps confirm, the second send carries ensureYear 1
                // and every other value unchanged. Cancel only closes the dialog.
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                dialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText(selectBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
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
                        }).show();
            } else if (selectBookResultBean.getError() == 407) {
                // Same flow as 405, but confirming sets ensureType to 1 before resending.
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                dialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText(selectBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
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
                        }).show();
            } else if (selectBookResultBean.getError() == 408) {
                // Same flow as 405, but confirming sets ensureBookNew to 1 before resending.
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                dialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText(selectBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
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
                        }).show();
            }
        }
    }

    @Override
    public void onRequestError(int requestCode, String errorInfo, int errorCode, String data) {
        // Shows the error text and ends the progress indicator started in selectBook.
        toast(errorInfo);

        showProgress(false);
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * Turns progress on before the call; it is turned off in onRequestSuccess for code 66 or in
     * onRequestError. The three ensure flags carry every confirmation the user has given so far on
     * this screen.
     */
    private void selectBook() {
        showProgress(true);
        requestBookSelectionApi.selectBook(66,
                userId, schoolId, "1", courseTeacherId, bookId, bookType, ensureType, ensureYear, ensureBookNew, -1);

    }

    @Override
    protected String activityName() {
        return "教材详情选用教材->已认领课程页面";
    }
}
