/*
 * Shows a book's details, fetched by ISBN, and collects six star ratings plus a written comment
 * for it. Ratings live in EvaluateBean rows that the star taps update. submit() reads them back by
 * position and posts a one-element JSON array with request code 61. A successful reply shows a
 * dialog whose left button depends on the from extra and whose right button closes all tracked
 * activities.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.EvaluateAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.BookDetail;
import com.fenvonix.student.bean.bookselect.EvaluateBean;
import com.fenvonix.student.databinding.ActivityBookEvaluateBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.ActivityTaskManager;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教材评价页面
 */
public class BookEvaluateActivity extends BaseBindingActivity<ActivityBookEvaluateBinding> implements INetResult {
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * Extra keys. Each is read back in mOnCreate with "" as the default.
     */
    public static final String COURSE_BOOK_ID = "courseBookId";
    public static final String BOOK_ID = "bookId";
    public static final String BOOK_ISBN = "bookISBN";

    /**
     * AddBookActivity passes "2". Only "1" makes the left button of the success dialog simply
     * finish this page.
     */
    public static final String FROM = "from";  // "2"从补录书籍页面进入

    public static final String COURSE_TEACHER_ID = "courseTeacherId";
    private String bookId, courseBookId, courseTeacherId, from;
    private EvaluateAdapter evaluateAdapter;

    /**
     * Row order matters. submit() reads ratings by index 0 to 5 in the order the rows are added.
     */
    List<EvaluateBean> list = new ArrayList<>();

    public static void startAct(Context context, String bookId, String bookIsbn, String courseTeacherId, String courseBookId, String from) {
        Intent intent = new Intent(context, BookEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BOOK_ID, bookId);
        bundle.putString(BOOK_ISBN, bookIsbn);
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putString(COURSE_BOOK_ID, courseBookId);
        bundle.putString(FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered under the key that clickLeft and onDestroy remove.
        ActivityTaskManager.getInstance().putActivity("BookEvaluateActivity", this);
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        bookId = getStringExtras(BOOK_ID, "");
        String bookIsbn = getStringExtras(BOOK_ISBN, "");
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");
        courseBookId = getStringExtras(COURSE_BOOK_ID, "");
        from = getStringExtras(FROM, "");

        // The request runs asynchronously. The rating list below is built without waiting for it.
        getBook(bookIsbn);

        // Rows at indices 0 to 5 are thought, science, teaching, text and figures, publishing
        // quality and value for money, and each starts with 1 as its first argument.
        list.add(new EvaluateBean(1, "思想水平", "（思想性、逻辑性）"));
        list.add(new EvaluateBean(1, "科学水平", "（先进性、系统性、理论性）"));
        list.add(new EvaluateBean(1, "教学水平", "（教学实用性、任职规律性、结构完整性）"));
        list.add(new EvaluateBean(1, "文图水平", "（语言文字、图表符号）"));
        list.add(new EvaluateBean(1, "出版质量", "（设计、校对、印刷、装订）"));
        list.add(new EvaluateBean(1, "性价比", "（价格是否合理）"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateAdapter(list);
        // Only these five star views report child clicks to the listener below.
        evaluateAdapter.addChildClickViewIds(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5);
        evaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            EvaluateBean item = evaluateAdapter.getItem(position);
            // Star N sets the row's count to N, so tapping star3 on row 2 makes the teaching level
            // 3. setData then redraws that row.
            if (R.id.star1 == id) {
                item.setStarCount(1);
            } else if (R.id.star2 == id) {
                item.setStarCount(2);
            } else if (R.id.star3 == id) {
                item.setStarCount(3);
            } else if (R.id.star4 == id) {
                item.setStarCount(4);
            } else if (R.id.star5 == id) {
                item.setStarCount(5);
            }
            evaluateAdapter.setData(position, item);
        });
        binding.recyclerView.setAdapter(evaluateAdapter);

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The right top-bar text is the only way to send the evaluation.
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "提交").setOnClickListener(v -> {
            submit();
        });
    }

    private void getBook(String bookISBN) {
        // Looks the book up with userId, roleType, the ISBN and "1". Work runs off the main
        // thread, results are delivered on it, and the subscription is disposed with the page.
        RetrofitClient.getInStance().getService().getEvaluateBook(userId, roleType, bookISBN, "1")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetail> bookDetailBaseObjectBean) {
                        // Only error 200 fills the views. Other codes and failures leave the book
                        // fields blank.
                        if (bookDetailBaseObjectBean.getError() == 200) {
                            BookDetail bookDetail = bookDetailBaseObjectBean.getData();
                            binding.bookName.setText(bookDetail.getBook_name());
                            binding.bookAuthor.setText(String.format("作者：%s", bookDetail.getAuthor()));
                            binding.bookPressName.setText(String.format("出版社：%s", bookDetail.getName()));
                            binding.bookPublishDate.setText(String.format("出版时间：%s", bookDetail.getPublish_date()));
                            GlideUtil.loadBookImg(context, bookDetail.getCover(), binding.bookCover);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void submit() {
        // Indices 0 to 5 match the order of the rows added in mOnCreate.
        int thoughtLevel = evaluateAdapter.getItem(0).getStarCount();
        int scienceLevel = evaluateAdapter.getItem(1).getStarCount();
        int teachingLevel = evaluateAdapter.getItem(2).getStarCount();
        int venturiLevel = evaluateAdapter.getItem(3).getStarCount();
        int publishingQuality = evaluateAdapter.getItem(4).getStarCount();
        int costPerformance = evaluateAdapter.getItem(5).getStarCount();
        // The text is not trimmed, so input of only spaces passes the empty check.
        String evaluateContent = binding.evaluateInput.getText().toString();

        if (evaluateContent.isEmpty()) {
            toast("请输入评价内容");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("thought_level", thoughtLevel);
                jsonObject.put("science_level", scienceLevel);
                jsonObject.put("teaching_level", teachingLevel);
                jsonObject.put("venturi_level", venturiLevel);
                jsonObject.put("publishing_quality", publishingQuality);
                jsonObject.put("cost_performance", costPerformance);
                jsonObject.put("book_id", bookId);
                jsonObject.put("evaluate_content", evaluateContent);
                jsonObject.put("course_teacher_id", courseTeacherId);
                jsonObject.put("course_book_id", courseBookId);

                // The single object is wrapped in brackets so the request carries a one-element
                // JSON array. Code 61 matches onRequestSuccess.
                requestBookSelectionApi.evaluateBook(61, userId, schoolId, "1", "[" + jsonObject.toString() + "]");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 61) {
            toast("评价成功");
            SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
            selectBookSuccessDialog.show();
            selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                @Override
                public void clickLeft() {
                    selectBookSuccessDialog.dismiss();
                    // Any value other than "1", such as the "2" from AddBookActivity, calls
                    // removeActivity for both this page's key and the add-book page's key.
                    if ("1".equals(from)) {
                        finish();
                    } else {
                        ActivityTaskManager.getInstance().removeActivity("BookEvaluateActivity");
                        ActivityTaskManager.getInstance().removeActivity("AddBookActivity");
                    }
                }

                @Override
                public void clickRight() {
                    selectBookSuccessDialog.dismiss();
                    ActivityTaskManager.getInstance().closeAllActivity();
                }
            });
        }
    }

    @Override
    public void onRequestError(int requestCode, String errMessage, int errNumber, String e) {
        // Errors only show the message. Ratings and text stay, so the teacher can submit again.
        toast(errMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same key as in mOnCreate, so the manager stops holding this page once it is
        // destroyed.
        ActivityTaskManager.getInstance().removeActivity("BookEvaluateActivity");
    }

    @Override
    protected String activityName() {
        return "教师选书教材评价页面";
    }
}
