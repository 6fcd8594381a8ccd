/*
 * Lets a teacher set how a course book is ordered: by class, using a server-fetched list of
 * classes that can be deleted or opened, or as a single typed quantity. start packs the course
 * teacher id, name, mode flag, course book id, quantity and book id into a nested bundle, and
 * getBundle reads it back in mOnCreate. The flag showPressByClass is shared state. orderByClass
 * and orderByPersonNum set it along with the tab styling, and submitData reads it to decide
 * whether to just close or to post the quantity. When request 91 succeeds, onRequestSuccess
 * records whether original classes exist, which decides the screen addClass opens, and it may
 * force class mode.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.ManagerClassAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.BaseObjectBodyBean;
import com.fenvonix.student.bean.bookselect.ManagerClassBean;
import com.fenvonix.student.databinding.ActivityManagerClassBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements INetResult so that requestBookSelectionApi, built with this as its callback, reports
 * back through onRequestSuccess, onRequestFailed and onRequestError.
 */
public class ManagerClassActivity extends BaseBindingActivity<ActivityManagerClassBinding> implements INetResult {

    /**
     * These keys are used only between start and getBundle, and every value travels inside one
     * nested bundle stored under ORDER_BUNDLE rather than as direct intent extras.
     */
    private static final String COURSE_NAME = "courseName";
    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    private static final String ORDER_TYPE = "orderType";
    private static final String COURSE_BOOK_ID = "courseBookId";
    private static final String ORDER_NUM = "orderNum";
    private static final String BOOK_ID = "book_id";
    private static final String ORDER_BUNDLE = "orderBundle";

    /**
     * True means class mode and false means per-person mode; both mode methods keep this in step
     * with which tab and layout are shown.
     */
    private boolean showPressByClass;
    /**
     * Set to 1 when the list from request 91 is non-empty, otherwise 0. It stays 0 until that
     * request succeeds, so addClass tapped earlier opens SearchClassActivity.
     */
    private int hasOriginalClass = 0;
    private String courseTeacherId;
    private String courseName;
    private int courseBookId, bookId;
    private int orderNum;
    /**
     * The same list object is handed to the adapter, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ManagerClassBean.ListEntity> classList;
    private ManagerClassAdapter adapter;
    private RequestBookSelectionApi requestBookSelectionApi;

    /**
     * The caller passes orderNum to prefill the quantity field and bookId for the per-person
     * submit; courseBookId selects which classes are fetched.
     */
    public static void start(Context context, String courseTeacherId, String courseName, boolean showPressByClass,
                             int courseBookId, int orderNum, int bookId) {
        Intent intent = new Intent(context, ManagerClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_NAME, courseName);
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putBoolean(ORDER_TYPE, showPressByClass);
        bundle.putInt(COURSE_BOOK_ID, courseBookId);
        bundle.putInt(ORDER_NUM, orderNum);
        bundle.putInt(BOOK_ID, bookId);
        intent.putExtra(ORDER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "教师选书管理班级、人员页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Set before getBundle so that class mode remains the default when the intent carries no
        // bundle.
        showPressByClass = true;
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        getBundle();
        initTopBar();
        binding.tvCourseName.setText(courseName);
        initAdapter();
        initClick();

        // Class mode styles the tabs and fetches the list. Per-person mode only prefills the
        // quantity field from the passed orderNum, and no list is fetched.
        if (showPressByClass) {
            orderByClass();
            getClassData();
        } else {
            orderByPersonNum();
            binding.edOrderNum.setText(String.valueOf(orderNum));
        }
        // Runs in both modes; its callback can still switch the screen into class mode after this
        // point.
        loadOriginalClass();
    }

    private void getBundle() {
        // With no bundle every field keeps its Java default, so the strings stay null and the ints
        // stay 0.
        Bundle bundle = getIntent().getBundleExtra(ORDER_BUNDLE);
        if (bundle != null) {
            courseTeacherId = bundle.getString(COURSE_TEACHER_ID, "");
            courseName = bundle.getString(COURSE_NAME, "");
            showPressByClass = bundle.getBoolean(ORDER_TYPE, true);
            courseBookId = bundle.getInt(COURSE_BOOK_ID, 0);
            orderNum = bundle.getInt(ORDER_NUM, 0);
            bookId = bundle.getInt(BOOK_ID, 0);
        }
    }

    private void initTopBar() {
        // The right-hand confirm button goes through submitData, while the back button closes the
        // screen without sending anything.
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "确定")
                .setOnClickListener(v -> submitData());
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initAdapter() {
        classList = new ArrayList<>();
        adapter = new ManagerClassAdapter(classList);

        // Only the views registered here are reported to the child-click listener below.
        adapter.addChildClickViewIds(R.id.tvClassOrderAndAllPerson, R.id.tvDelete);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            // Deleting asks for confirmation first; the position captured at click time is the one
            // used when the right button is pressed.
            if (id == R.id.tvDelete) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setTitleText("确定要删除此班级吗?")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                deleteClass(position);
                            }
                        })
                        .show();

            } else if (id == R.id.tvClassOrderAndAllPerson) {
                // Opens the detail screen with the tapped class's id, name and count; when the
                // user comes back, onRestart refetches the list.
                ChangeClassDetailActivity.startAct(context, String.valueOf(classList.get(position).getCourse_class_id()),
                        classList.get(position).getClass_name(), classList.get(position).getClass_count());
            }
        });

        binding.classRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.classRecycler.setAdapter(adapter);
    }


    private void initClick() {
        binding.tvPressByClass.setOnClickListener(v -> {
            // Tapping the tab that is already selected does nothing; only a real switch asks for
            // confirmation.
            if (!showPressByClass) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText("确认切换至班级选书？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // Switching to class mode refetches the list from the server.
                                // Switching to per-person mode below does not clear the list, it
                                // only hides it.
                                orderByClass();
                                getClassData();
                            }
                        })
                        .show();
            }
        });

        binding.tvPressByNum.setOnClickListener(v -> {
            if (showPressByClass) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText("确认切换至按人数选书？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                orderByPersonNum();
                            }
                        })
                        .show();
            }
        });
    }

    private void getClassData() {
        // On a 200 response the list contents are replaced, and a null list leaves it empty; any
        // other code leaves the list as it was. hasData runs in onComplete, which RxJava does not
        // call after onError, so a failed fetch does not update the empty or non-empty layout.
        RetrofitManager.getInstance().getSelection()
                .getCourseDetailsClass(userId, courseBookId, schoolId, "11")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ManagerClassBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<ManagerClassBean> managerClassBeanBaseObjectBean) {
                        if (managerClassBeanBaseObjectBean.getError() == 200) {
                            classList.clear();
                            if (managerClassBeanBaseObjectBean.getData().getList() != null) {
                                classList.addAll(managerClassBeanBaseObjectBean.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取班级内容失败");
                    }

                    @Override
                    public void onComplete() {
                        hasData();
                    }
                });
    }

    /**
     * The empty layout depends only on list size. Because orderByClass also calls this, on first
     * open the list is still empty and the "no class" layout shows until the fetch completes.
     */
    private void hasData() {
        if (classList.size() == 0) {
            binding.noClassLayout.setVisibility(View.VISIBLE);
            binding.hasClassLayout.setVisibility(View.GONE);
        } else {
            binding.noClassLayout.setVisibility(View.GONE);
            binding.hasClassLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按班级选中
     */
    private void orderByClass() {
        binding.tvPressByClass.setBackgroundResource(R.mipmap.ic_press_class_selected);
        binding.tvPressByNum.setBackgroundResource(R.mipmap.ic_press_num_unselected);
        binding.tvPressByClass.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        binding.tvPressByClass.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvPressByNum.setTextColor(ContextCompat.getColor(context, R.color.black_66));
        binding.tvPressByNum.setTypeface(Typeface.DEFAULT);

        binding.pressClassLayout.setVisibility(View.VISIBLE);
        binding.pressNumLayout.setVisibility(View.GONE);

        hasData();

        showPressByClass = true;
    }

    /**
     * 按人数选中
     */
    private void orderByPersonNum() {
        binding.tvPressByClass.setBackgroundResource(R.mipmap.ic_press_class_unselected);
        binding.tvPressByNum.setBackgroundResource(R.mipmap.ic_press_num_selected);
        binding.tvPressByNum.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        binding.tvPressByNum.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvPressByClass.setTextColor(ContextCompat.getColor(context, R.color.black_66));
        binding.tvPressByClass.setTypeface(Typeface.DEFAULT);

        binding.pressClassLayout.setVisibility(View.GONE);
        binding.pressNumLayout.setVisibility(View.VISIBLE);

        showPressByClass = false;
    }

    /**
     * With at least one original class the user picks from OriginalClassActivity; otherwise
     * SearchClassActivity is opened.
     */
    public void addClass(View v) {
        if (hasOriginalClass == 1) {
            OriginalClassActivity.startAct(context, courseTeacherId, String.valueOf(courseBookId));
        } else {
            SearchClassActivity.startAct(context,courseTeacherId,String.valueOf(courseBookId),"2");
        }

    }


    /**
     * 删除某个班级
     */
    private void deleteClass(int pos) {
        // The id is read before the request. After a successful delete the whole list is refetched
        // rather than the row being removed locally.
        int course_class_id = classList.get(pos).getCourse_class_id();
        // The progress indicator is hidden on each outcome: success, a non-200 reply, and onError.
        showProgress(true);
        RetrofitManager.getInstance().getSelection()
                .deleteClass(userId, course_class_id, schoolId, Integer.parseInt(courseTeacherId), "11")
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBodyBean baseObjectBodyBean) {
                        if (baseObjectBodyBean.getError() == 200) {
                            showProgress(false);
                            toast("删除成功");
                            getClassData();
                        } else {
                            showProgress(false);
                            toast(baseObjectBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                        toast("删除失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // In class mode nothing is sent, so confirming only closes the screen.
        if (showPressByClass) {
            finish();
        } else {
            // This local variable shadows the orderNum field, so the field keeps the value passed
            // to start. For example, input "12 " trims to "12" and parses to 12.
            String orderNum = binding.edOrderNum.getText().toString().trim();
            int num;
            try {
                num = Integer.parseInt(orderNum);
            } catch (Exception e) {
                e.printStackTrace();
                toast("请输入正确的订购数量");
                return;
            }

            RetrofitManager.getInstance().getSelection()
                    .submitClassOrderBookSun(String.valueOf(userId), schoolId, "11",
                            courseTeacherId, bookId, num)
                    .compose(RxScheduler.Obs_io_main())
                    .to(bindAutoDispose())
                    .subscribe(new Observer<BaseObjectBodyBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBodyBean baseObjectBodyBean) {
                            // Only success closes the screen; a server error keeps it open and
                            // shows the server's message so the user can retry.
                            if (baseObjectBodyBean.getError() == 200) {
                                toast("提交成功");
                                finish();
                            } else {
                                toast(baseObjectBodyBean.getErrMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("提交失败,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user returns from the detail, original-class or search screens, so
        // added or changed classes appear. It also runs in per-person mode, where the list stays
        // hidden.
        getClassData();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // 91 is the request code passed in loadOriginalClass, so this branch handles only that
        // response.
        if (requestCode == 91) {
            // A non-empty list gives 1 and an empty one gives 0; addClass reads this value.
            hasOriginalClass = requestBookSelectionApi.getOriginalClassList().size() > 0 ? 1 : 0;
            // When per-person ordering is not allowed, class mode is forced and its tab is made
            // INVISIBLE, so it keeps its space in the layout. If the screen was in per-person mode,
            // the class list is fetched here as well.
            if (!requestBookSelectionApi.isShowManagerOrderByNum()) {
                // The mode is captured before orderByClass, because that call always sets
                // showPressByClass to true and would hide whether a fetch is still needed.
                boolean wasByClass = showPressByClass;
                orderByClass();
                if (!wasByClass) {
                    getClassData();
                }
                binding.tvPressByNum.setVisibility(View.INVISIBLE);
                binding.pressNumLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures are ignored, so hasOriginalClass stays 0 and both tabs remain available.
     */
    @Override
    public void onRequestFailed() {

    }

    /**
     * Errors are likewise ignored, leaving the mode chosen in mOnCreate in place.
     */
    @Override
    public void onRequestError(int requestCode, String errorInfo, int errorCode, String data) {

    }


    private void loadOriginalClass() {
        // The request code 91 passed here is the one onRequestSuccess checks to handle this
        // response.
        requestBookSelectionApi.getInitCourseClassList(91, userId, schoolId, courseTeacherId, "1");
    }


}
