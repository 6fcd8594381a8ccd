/*
 * Lets a teacher enter a textbook by hand and then attach it to a class course. Submit sends an
 * add request (code 64) built from the form. The reply either lists similar books in a popup
 * (error 405) or confirms the new book (200). Both paths set bookType, bookId and bookIsbn and
 * then call selectBook, which sends request code 66. A 405, 407 or 408 reply to that request asks
 * the teacher to confirm, sets the matching ensure flag and sends it again. On success the page
 * shows a dialog or opens BookEvaluateActivity, and the publisher is picked in PickerPressActivity
 * and comes back through onActivityResult.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.bookselect.AddBookResultBean;
import com.fenvonix.student.bean.bookselect.SelectBookResultBean;
import com.fenvonix.student.databinding.ActivityAddBookBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.ActivityTaskManager;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.AddBookSuccessDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.teacher.widget.dialog.SelectBookSuccessDialog;
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog;
import com.fenvonix.student.widget.popupwindow.AddBookPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：补录教材页面
 */

public class AddBookActivity extends BaseBindingActivity<ActivityAddBookBinding> implements INetResult {
    /**
     * Extra keys read back by getStringExtras. Only COURSE_TEACHER_ID is read on this page.
     */
    public static final String COURSE_TEACHER_ID = "courseTeacherId";
    public static final String COURSE_NAME = "courseName";

    /**
     * Request code for PickerPressActivity. onActivityResult accepts the reply only when it comes
     * with result code 10011.
     */
    public static final int REQUEST_CODE = 10010;

    private RequestBookSelectionApi requestBookSelectionApi;
    private OptionsPickerView<String> pickerVersion; // 教材版次选择器
    /**
     * pressId stays "" until a publisher is picked. isSchoolUser only ever holds "0" or "1",
     * flipped by bookUserSchoolBtn and sent unchanged with the add request.
     */
    private String pressId = "", isSchoolUser = "0"; // 出版社id、是否是本校使用
    private AddBookPopupWindow addBookPopupWindow;
    /**
     * Set together just before every selectBook call. bookIsbn is "" for a book created by a
     * successful add, and this later decides between a success dialog and the evaluation page.
     */
    private String bookType, bookId, bookIsbn;

    private String courseTeacherId; // 对应班级课程id

    private int ensureType = 0; // 类型确认（0、未确认；1、已确认）
    /**
     * Unlike the other two flags this one starts at -1. All three go with every selectBook call
     * and are never reset, so once confirmed they stay set for later retries on this page.
     */
    private int ensureYear = -1; // 重复选书确认（1、已确认）
    private int ensureBookNew = 0; // 新版图书确认（0、未确认；1、已确认）

    /**
     * courseName is packed into the extras but this class never reads it.
     */
    public static void startAct(Context context, String courseTeacherId, String courseName) {
        Intent intent = new Intent(context, AddBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putString(COURSE_NAME, courseName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // Registered under the key that BookEvaluateActivity passes to removeActivity. onDestroy
        // removes it again.
        ActivityTaskManager.getInstance().putActivity("AddBookActivity", this);
        // The activity is both the context and the INetResult callback, so every reply comes back
        // to onRequestSuccess or onRequestError with its request code.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        // pickerVersion and addBookPopupWindow must exist before a click shows the picker or a 64
        // reply fills the popup.
        initBundle();
        initPickerVersion();
        initPopup();

        binding.pickerBookVersionLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            pickerVersion.show();
        });
        binding.pickerPressLayout.setOnClickListener(v -> {
            PickerPressActivity.startAct(context, REQUEST_CODE);
        });
        binding.submitBtn.setOnClickListener(v -> {
            // "0" marks a first attempt. The popup's continue action sends the same form again
            // with "1" after the similar books have been shown.
            addBook("0");
        });
        binding.bookUserSchoolBtn.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            // Each tap flips the flag and swaps the icon to match, so the icon always shows the
            // value that will be sent.
            if ("0".equals(isSchoolUser)) {
                isSchoolUser = "1";
                binding.bookUserSchoolBtn.setImageResource(R.mipmap.ic_address_set_selected);
            } else {
                isSchoolUser = "0";
                binding.bookUserSchoolBtn.setImageResource(R.mipmap.ic_address_set_normal);
            }
        });
    }

    private void initBundle() {
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");
    }

    /**
     * Fixed choices "1" to "10". The picker returns an index, so options1 = 2 writes "3" into
     * bookVersion.
     */
    private void initPickerVersion() {
        List<String> versionList = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            versionList.add(i + "");
        }
        pickerVersion = new OptionsPickerBuilder(this, ((options1, options2, options3, v) -> {
            String version = versionList.get(options1);
            binding.bookVersion.setText(version);
        })).setTitleText("选择版次")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
        // The choices are attached after build(). The callback above reads versionList by the same
        // index.
        pickerVersion.setPicker(versionList);
    }

    private void initPopup() {
        addBookPopupWindow = new AddBookPopupWindow(this, new AddBookPopupWindow.PopupListener() {
            @Override
            public void onContinue() {
                // 继续补录
                addBook("1");
            }

            @Override
            public void onSelectBook(int selectPosition) {
                // 选择教材
                if (selectPosition == -1) {
                    toast("请选择教材");
                } else {
                    // The book is captured before the type dialog opens. Here bookIsbn comes from
                    // the listed book, so a non-empty ISBN later sends a successful select to
                    // BookEvaluateActivity.
                    AddBookResultBean.ListBean bean = addBookPopupWindow.getAlikeBookAdapter().getItem(selectPosition);

                    SelectBookTypeDialog dialog = new SelectBookTypeDialog(AddBookActivity.this);
                    dialog.show();
                    dialog.setOnClickInterface(type -> {
                        dialog.dismiss();
                        bookType = type;
                        bookId = bean.getBook_id();
                        bookIsbn = bean.getIsbn();

                        selectBook();
                    });
                }
            }

            @Override
            public void onDismiss() {
                // 窗体关闭
                recoveryAlpha();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is used only when it carries the matching request code, the result code 10011
        // and intent data. The publisher name is shown, and its id is kept for the add request.
        if (requestCode == REQUEST_CODE && resultCode == 10011 && data != null) {
            String pressName = data.getStringExtra("press_name");
            pressId = data.getStringExtra("press_id");
            binding.bookPress.setText(pressName);
        }
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // 64 is the add reply sent by addBook. 66 is the select reply sent by selectBook.
        if (requestCode == 64) {
            AddBookResultBean addBookResultBean = requestBookSelectionApi.getAddBookResultBean();
            if (addBookResultBean.getError() == 405) {
                // 存在相似教材，展示给老师选择或继续补录
                List<AddBookResultBean.ListBean> list = addBookResultBean.getList();
                // The popup's list is replaced with this reply's books. The popup is shown at the
                // bottom, and the page is dimmed until onDismiss restores it.
                addBookPopupWindow.getAlikeBookAdapter().setNewInstance(list);
                addBookPopupWindow.showAtLocation(binding.bookName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                addAlpha();
            } else if (addBookResultBean.getError() == 200) {
                // 补录成功，取第一条结果进行选书
                List<AddBookResultBean.ListBean> list = addBookResultBean.getList();
                // Only the first returned entry is used. Its numeric id becomes bookId as a
                // string.
                AddBookResultBean.ListBean bean = list.get(0);

                AddBookSuccessDialog dialog = new AddBookSuccessDialog(this);
                dialog.show();
                dialog.setOnClickInterface(type -> {
                    dialog.dismiss();
                    bookType = type;
                    bookId = bean.getId() + "";
                    // A hand-added book has no ISBN here, so a successful select shows the dialog
                    // and does not open the evaluation page.
                    bookIsbn = "";
                    selectBook();
                });
            }
        } else if (requestCode == 66) {
            SelectBookResultBean selectBookResultBean = requestBookSelectionApi.getSelectBookResultBean();
            if (selectBookResultBean.getError() == 200) {
                // 选书成功
                String id = selectBookResultBean.getCourse_book_id();
                // When is_need_evaluate is 1, the dialog is shown whatever the ISBN. Only the
                // other case branches on bookIsbn.
                if (selectBookResultBean.getIs_need_evaluate() == 1) {
                    SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
                    selectBookSuccessDialog.show();
                    selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                        @Override
                        public void clickLeft() {
                            selectBookSuccessDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void clickRight() {
                            selectBookSuccessDialog.dismiss();
                            // The right button calls closeAllActivity. The left button only
                            // finishes this page.
                            ActivityTaskManager.getInstance().closeAllActivity();
                        }
                    });

                } else {
                    // 无isbn时弹出成功提示，否则进入评价页面
                    if (bookIsbn.isEmpty()) {
                        SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
                        selectBookSuccessDialog.show();
                        selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                            @Override
                            public void clickLeft() {
                                selectBookSuccessDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void clickRight() {
                                selectBookSuccessDialog.dismiss();
                                ActivityTaskManager.getInstance().closeAllActivity();
                            }
                        });
                    } else {
                        // Passes from = "2", so the evaluation page's left button takes its
                        // non-"1" branch.
                        BookEvaluateActivity.startAct(context, bookId, bookIsbn, courseTeacherId, id, "2");
                    }
                }

            } else if (selectBookResultBean.getError() == 405) {
                // 确认后重新选书
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(selectBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // Only this flag changes. Flags confirmed on earlier retries are
                                // still sent.
                                ensureYear = 1;
                                selectBook();
                            }
                        }).show();
            } else if (selectBookResultBean.getError() == 407) {
                // 确认类型后重新选书
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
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
                // 确认新版图书后重新选书
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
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
    public void onRequestError(int requestCode, String errMessage, int errNumber, String e) {
        // Failures only show the server message. The form and ensure flags are kept, so the
        // teacher can try again.
        toast(errMessage);
    }

    /**
     * ensureAskActionType is "0" from the submit button and "1" from the popup's continue action.
     */
    private void addBook(String ensureAskActionType) {
        String bookName = binding.bookName.getText().toString().trim(); // 教材名称
        String bookAuthor = binding.bookAuthor.getText().toString().trim(); // 作者
        String bookPress = binding.bookPress.getText().toString().trim(); // 出版社
        // This local variable hides the bookIsbn field, so adding a book never changes the ISBN
        // used for routing after a select.
        String bookIsbn = binding.bookIsbn.getText().toString().trim(); // isbn
        String bookVersion = binding.bookVersion.getText().toString().trim(); // 版次
        // Only name, author and publisher are required. ISBN and version may be "", for example
        // when no version was picked.
        if (bookName.isEmpty() || bookAuthor.isEmpty() || bookPress.isEmpty()) {
            toast("请输入必填信息");
        } else {
            // Uses code 64 so the reply lands in the add branch of onRequestSuccess. pressId is ""
            // if the publisher text never came from the picker.
            requestBookSelectionApi.addBook(64, userId, schoolId, "1",
                    bookName, bookIsbn, bookAuthor, bookVersion, pressId, isSchoolUser, ensureAskActionType);
        }
    }

    private void recoveryAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A full alpha of 1 makes the page opaque again. Both this method and addAlpha only add
        // FLAG_DIM_BEHIND and never clear it.
        lp.alpha = 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void addAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.6 lightens the page behind the popup while it is showing.
        lp.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void selectBook() {
        // Sends the current value of all three ensure flags. The last argument is always -1 from
        // this page.
        requestBookSelectionApi.selectBook(66, userId, schoolId, "1",
                courseTeacherId, bookId, bookType,
                ensureType, ensureYear, ensureBookNew, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as in mOnCreate, so the manager stops holding this page once it is
        // destroyed.
        ActivityTaskManager.getInstance().removeActivity("AddBookActivity");
    }

    @Override
    protected String activityName() {
        return "补录教材页面";
    }
}
