/*
 * Fetches a book by ISBN to fill the header, then lets a teacher rate it 1 to 5 stars on six fixed
 * criteria and add a required text before submitting. mOnCreate registers the activity with
 * ActivityTaskManager, reads the extras, starts the book request, builds the six rows and wires
 * the star clicks and the top bar. submit reads the rows back by position and sends them as a
 * one-element JSON array under tag 61. Success opens a dialog whose buttons decide, using `from`,
 * which registered activities to close, and onDestroy unregisters this one.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.EvaluateAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.EvaluateBean;
import com.fenvonix.student.bean.quickbook.BookDetailsEntity;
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
 * 教师选书教材评价
 */
public class BookEvaluateActivity extends BaseBindingActivity<ActivityBookEvaluateBinding> implements INetResult {

    /**
     * Holds the six criterion rows; submit reads them back by index 0 to 5.
     */
    private EvaluateAdapter evaluateAdapter;
    /**
     * Created in mOnCreate with this activity as the listener, so results arrive in
     * onRequestSuccess and onRequestError carrying the tag passed to each call.
     */
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * Row order is fixed: index 0 is thought level and index 5 is cost performance, and submit
     * depends on this order.
     */
    List<EvaluateBean> list = new ArrayList<>();

    /**
     * startAct writes these keys and mOnCreate reads them, so the two must stay the same.
     */
    public static final String BOOK_ISBN = "bookISBN";
    public static final String BOOK_ID = "bookId";
    public static final String COURSE_TEACHER_ID = "courseTeacherId";
    public static final String COURSE_BOOK_ID = "courseBookId";
    public static final String FROM = "from";
    private String bookId;
    private String courseTeacherId;
    private String courseBookId;
    /**
     * Only "1" makes the success dialog's left button finish just this screen; any other value,
     * including the "" default, removes this activity and "AddBookActivity" from the task manager.
     */
    private String from;

    public static void startAct(Context context, String bookId, String bookISBN, String courseTeacherId, String courseBookId, String from) {
        Intent intent = new Intent(context, BookEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BOOK_ID, bookId);
        bundle.putString(BOOK_ISBN, bookISBN);
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putString(COURSE_BOOK_ID, courseBookId);
        bundle.putString(FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered under its simple class name, the same key that the dialog callbacks and
        // onDestroy use to remove it.
        ActivityTaskManager.getInstance().putActivity(this.getClass().getSimpleName(), this);
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        // An absent extra becomes "" through the default argument.
        bookId = getStringExtras(BOOK_ID, "");
        String bookISBN = getStringExtras(BOOK_ISBN, "");
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");
        courseBookId = getStringExtras(COURSE_BOOK_ID, "");
        from = getStringExtras(FROM, "");
        // The request is asynchronous, so the header fills in after the list below is already
        // shown.
        getBook(bookISBN);

        // Every row starts at 1 star and the click handler sets only 1 to 5, so each submitted
        // level is in 1..5.
        list.add(new EvaluateBean(1, "思想水平", "（思想性、逻辑性）"));
        list.add(new EvaluateBean(1, "科学水平", "（先进性、系统性、理论性）"));
        list.add(new EvaluateBean(1, "教学水平", "（教学实用性、任职规律性、结构完整性）"));
        list.add(new EvaluateBean(1, "文图水平", "（语言文字、图表符号）"));
        list.add(new EvaluateBean(1, "出版质量", "（设计、校对、印刷、装订）"));
        list.add(new EvaluateBean(1, "性价比", "（价格是否合理）"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        evaluateAdapter = new EvaluateAdapter(list);
        evaluateAdapter.addChildClickViewIds(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5);
        // Tapping the fourth star of row 2 sets that row to 4; a view id outside the five stars
        // leaves the count as it is.
        evaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            EvaluateBean item = evaluateAdapter.getItem(position);
            if(R.id.star1 == id){
                item.setStarCount(1);
            }else if(R.id.star2 == id){
                item.setStarCount(2);
            }else if(R.id.star3 == id){
                item.setStarCount(3);
            }else if(R.id.star4 == id){
                item.setStarCount(4);
            }else if(R.id.star5 == id){
                item.setStarCount(5);
            }
            // Puts the changed item back at its position so that only that row redraws its stars.
            evaluateAdapter.setData(position, item);
        });
        binding.recyclerView.setAdapter(evaluateAdapter);

        binding.topBar.addLeftBackImgButton().setOnClickListener(v->{
            finish();
        });
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "提交").setOnClickListener(v->{
            submit();
        });

    }

    private void getBook(String isbn) {
        // userId and roleType come from the base class; the subscription goes through
        // bindAutoDispose() so that it is tied to this activity.
        RetrofitClient.getInStance().getService().getEvaluateBook(userId, roleType, isbn, "1")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookDetailsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BookDetailsEntity> baseObjectBean) {
                        // The header is filled only when the response code is 200. Any other code
                        // leaves it blank without telling the user; an error shows a toast.
                        if(baseObjectBean.getError() == 200){
                            // With code 200, the data and its info object must both be present;
                            // each field is read again from the response.
                            binding.bookName.setText(baseObjectBean.getData().getInfo().getBookName());
                            // String.format writes a null author as the text "null".
                            binding.bookAuthor.setText(String.format("作者：%s", baseObjectBean.getData().getInfo().getAuthor()));
                            binding.bookPressName.setText(String.format("出版社：%s", baseObjectBean.getData().getInfo().getPressName()));
                            binding.bookPublishDate.setText(String.format("出版时间：%s", baseObjectBean.getData().getInfo().getPublishDate()));
                            GlideUtil.loadBookImg(context, baseObjectBean.getData().getInfo().getCover(), binding.bookCover);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取教材信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires the adapter to still hold the six rows in the order they were added.
     */
    private void submit() {
        //思想水平
        int thoughtLevel = evaluateAdapter.getItem(0).getStarCount();
        //科学水平
        int scienceLevel = evaluateAdapter.getItem(1).getStarCount();
        //教学水平
        int teachingLevel = evaluateAdapter.getItem(2).getStarCount();
        //文图水平
        int venturiLevel = evaluateAdapter.getItem(3).getStarCount();
        //出版质量
        int publishingQuality = evaluateAdapter.getItem(4).getStarCount();
        //性价比
        int costPerformance = evaluateAdapter.getItem(5).getStarCount();

        String evaluateContent = binding.evaluateInput.getText().toString();
        // Only an empty string is rejected; text made of spaces is sent as it is.
        if(evaluateContent.isEmpty()){
            toast("请输入评价内容");
            return;
        }

        JSONObject args = new JSONObject();
        try {
            args.put("thought_level", thoughtLevel);
            args.put("science_level", scienceLevel);
            args.put("teaching_level", teachingLevel);
            args.put("venturi_level", venturiLevel);
            args.put("publishing_quality", publishingQuality);
            args.put("cost_performance", costPerformance);
            args.put("book_id", bookId);
            args.put("evaluate_content", evaluateContent);
            args.put("course_teacher_id", courseTeacherId);
            args.put("course_book_id", courseBookId);

            // The object is wrapped in brackets to form a one-element array string, for example
            // [{"thought_level":5,…}]; tag 61 is the value onRequestSuccess checks.
            requestBookSelectionApi.evaluateBook(61, userId, schoolId, "1", "["+args+"]");
        } catch (JSONException e) {
            // A JSON error is only printed, so no request is sent and the user sees no message.
            e.printStackTrace();
        }


    }

    @Override
    public void onRequestSuccess(int tag) {
        // Only tag 61 is handled; any other tag is ignored.
        if(tag == 61){
            toast("评价成功");
            SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
            selectBookSuccessDialog.show();
            selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                @Override
                public void clickLeft() {
                    selectBookSuccessDialog.dismiss();
                    if("1".equals(from)){
                        finish();
                    }else{
                        ActivityTaskManager.getInstance().removeActivity(BookEvaluateActivity.this.getClass().getSimpleName());
                        ActivityTaskManager.getInstance().removeActivity("AddBookActivity");
                    }
                }

                @Override
                public void clickRight() {
                    selectBookSuccessDialog.dismiss();
                    // The right button closes every activity the task manager holds, not just this
                    // screen.
                    ActivityTaskManager.getInstance().closeAllActivity();
                }
            });
        }
    }

    @Override
    public void onRequestError(int tag, String msg, int error, String token_over_time) {
        // Every failing tag shows the server message as it is.
        toast(msg);
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    protected String activityName() {
        return "教师选书教材评价页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that mOnCreate added under the same key.
        ActivityTaskManager.getInstance().removeActivity(this.getClass().getSimpleName());
    }
}
