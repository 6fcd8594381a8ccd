/*
 * Lets a teacher attach the book identified by the ISBN extra to one of their claimed courses. On
 * creation it fetches the book details to fill the book card and obtain bookId. The course picker
 * returns the course id and whether teacher books are allowed through onActivityResult, and the
 * two purpose rows set bookType. Submitting calls selectBook, whose reply arrives in
 * onRequestSuccess as request type 66: code 200 shows the success dialog, while 405, 407 and 408
 * ask the user to confirm, set the matching ensure flag and resubmit. A submission needs a picked
 * course and purpose, and bookId comes from the detail load.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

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

/**
 * 老师课程选择教材页面
 */
public class TeacherSelectActivity extends BaseBindingActivity<ActivityTeacherSelectBinding> implements INetResult {

    //教材ISBN
    public static final String BOOK_ISBN = "isbn";

    //服务端提示后用户确认、重新提交时置为1的标记
    private int ensureType = 0;
    /**
     * Year-confirmation flag sent by selectBook; it starts at -1 and becomes 1 once the user
     * confirms a 405 response, after which the request is resent. Nothing resets it, so later
     * submissions from this screen keep sending 1.
     */
    private int ensureYear = -1;
    /**
     * Book-confirmation flag sent by selectBook; it becomes 1 after the user confirms a 408
     * response and, like the other ensure flags, is never set back to 0.
     */
    private int ensureBookNew = 0;
    //选教材请求
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * Book purpose sent to the server: empty until a purpose row is tapped, "1" for student use
     * and "2" for teacher use. The submit button refuses to send while it is empty, and picking a
     * new course clears it again.
     */
    private String bookType = "";
    //当前选择的课程ID
    private String courseTeacherId;
    //为1时学校未开启教师用书
    private int isTeacherBook;
    //教材ID
    private String bookId;

    /**
     * Opens this screen for one book; the ISBN travels as an intent extra under BOOK_ISBN, which
     * loadBookData reads back with an empty-string default.
     */
    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, TeacherSelectActivity.class);
        Bundle b = new Bundle();
        intent.putExtra(BOOK_ISBN, isbn);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle saveInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The activity is both context and result listener, so replies to selectBook come back
        // through onRequestSuccess and onRequestError.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        loadBookData();
        binding.addCourseSpaceBtn.setOnClickListener(v -> {
            // Only onActivityResult fills the course name text, so empty text means no course has
            // been picked yet.
            if (binding.courseNameText.getText().toString().isEmpty()) {
                toast("请选择课程");
                return;
            }
            if (bookType.isEmpty()) {
                toast("请选择教材用途");
                return;
            }
            selectBook();
        });
        // The course list answers with result code 1003, which onActivityResult handles.
        binding.pickerCourseLayout.setOnClickListener(view -> TeacherCourseActivity.startActForResult(context));

        binding.bookUseTeacherLayout.setOnClickListener(v -> {
            // isTeacherBook comes from the picked course; when it is 1 the teacher purpose cannot
            // be chosen and bookType keeps its previous value.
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
            // When teacher books are disabled, the teacher row keeps the disabled icon set in
            // onActivityResult, so only the enabled case is switched back to unselected.
            if (isTeacherBook != 1) {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_unselect);
            }
            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_select);
        });

    }

    /**
     * 加载教材信息
     */
    private void loadBookData() {
        // An empty ISBN is still sent, and the server reply then decides between the error toast
        // and the filled book card.
        String isbn = getStringExtras(BOOK_ISBN, "");
        RetrofitClient.getInStance().getService()
                .getBookDetail(userId, roleType, schoolId, "1", isbn, "", "", 0)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetailBean> bookDetailBeanBaseObjectBean) {
                        // Code 200 marks success; any other code shows the server's message and
                        // leaves bookId null, so a later submit passes no book id.
                        if (bookDetailBeanBaseObjectBean.getError() == 200) {
                            BookDetailBean.ListBean bean = bookDetailBeanBaseObjectBean.getData().getList();
                            // The numeric id is turned into a string by concatenation, e.g. 1024
                            // becomes "1024", the form selectBook sends.
                            bookId = bean.getBook_id() + "";
                            binding.courseBookName.setText(bean.getBook_name());
                            binding.courseBookAuthor.setText(MessageFormat.format("作者：{0}", bean.getAuthor()));
                            binding.courseBookPress.setText(MessageFormat.format("出版社：{0}", bean.getName()));
                            binding.courseBookPublishTime.setText(MessageFormat.format("出版时间：{0}", bean.getPublish_date()));
                            binding.courseBookPrice.setText(MessageFormat.format("定价：{0}", bean.getOriginal_price()));
                            GlideUtil.loadBookImg(context, bean.getCover(), binding.courseBookCover);
                        } else {
                            toast(bookDetailBeanBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("教材信息加载失败");
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        // This runs only when the request completes. On failure onError shows a
                        // message and hides the progress indicator instead.
                        showProgress(false);
                    }
                });
    }


    @Override
    protected String activityName() {
        return "教材详情选用教材->已认领课程页面";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the result code the course list uses for a picked course; any other result
        // leaves the current choice as it was.
        if (resultCode == 1003) {
            String courseName = data.getStringExtra("course_name");
            courseTeacherId = data.getStringExtra("course_teacher_id");
            isTeacherBook = data.getIntExtra("is_teacher_book", 0);
            // The purpose rows stay hidden until a course is picked; both radios are reset and
            // bookType is cleared so a purpose chosen for a previous course is not reused.
            binding.bookUseLayout.setVisibility(View.VISIBLE);
            if (isTeacherBook == 1) {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_enable_2);
            } else {
                binding.bookUseTeacherStatus.setImageResource(R.mipmap.ic_radio_normal);
            }
            binding.bookUseStudentStatus.setImageResource(R.mipmap.ic_radio_normal);
            bookType = "";
            binding.courseNameText.setText(courseName);
        }
    }


    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestSuccess(int requestType) {
        // 66 is the request type passed by selectBook; the progress indicator is hidden before the
        // reply code is examined.
        if (requestType == 66) {
            showProgress(false);
            SelectBookResultBean bean = requestBookSelectionApi.getSelectBookResultBean();
            // On 200 the left button leaves the screen, while the right one posts
            // SelectBookCallData with the course id on the default EventBus and keeps this screen
            // open.
            if (bean.getError() == 200) {
                SelectBookSuccessDialog2 selectBookSuccessDialog = new SelectBookSuccessDialog2(context);
                selectBookSuccessDialog.show();
                selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog2.OnClickInterface() {
                    @Override
                    public void clickLeft() {
                        selectBookSuccessDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void clickRight() {
                        selectBookSuccessDialog.dismiss();
                        EventBus.getDefault().post(new SelectBookCallData(courseTeacherId));
                    }
                });


            } else if (bean.getError() == 405) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(bean.getMessage())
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
            } else if (bean.getError() == 407) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(bean.getMessage())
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
            } else if (bean.getError() == 408) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(bean.getMessage())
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
    public void onRequestError(int requestType, String error, int state, String msg) {
        // Errors reported by the request helper show its error text and clear the progress that
        // selectBook showed.
        toast(error);
        showProgress(false);
    }


    /**
     * 选教材请求
     */
    private void selectBook() {
        // The indicator stays visible until onRequestSuccess or onRequestError hides it.
        showProgress(true);
        // The arguments in order are request type 66 (matched in onRequestSuccess), the user and
        // school, a constant "1", the picked course and book, the purpose, the three confirmation
        // flags, and a trailing -1.
        requestBookSelectionApi.selectBook(
                66,
                userId,
                schoolId,
                "1",
                courseTeacherId,
                bookId,
                bookType,
                ensureType,
                ensureYear,
                ensureBookNew,
                -1);
    }

}
