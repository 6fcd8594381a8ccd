/*
 * Shows a sample-book request form for one ISBN and submits it. mOnCreate sets up the transparent
 * status bar, the title bar that fades in on scroll, the click handlers and the purpose picker,
 * then calls loadBookDetail. That request fills the book and teacher views, sets the per-request
 * limit and the default address, and calls getPressRequiredInfo, which decides whether extra
 * publisher fields are shown. Fields such as purposeId, myAddressId, schoolId, professorId and
 * pressNeedInfo are written by these callbacks, the picker and the address result. applyStyleBook
 * reads them, checks them in order, builds the form map, posts it and opens the detail screen on
 * success.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.StylebookRequiredAdapter;
import com.drarero.model.StylebookRequiredSubmitModel;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.bean.quickbook.ApplyStyleBookBean;
import com.fenvonix.student.bean.quickbook.PickerData;
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail;
import com.fenvonix.student.databinding.ActivityStyleBookApplyBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.teacher.widget.ObservableScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StyleBookApplyActivity extends BaseBindingActivity<ActivityStyleBookApplyBinding> implements ObservableScrollView.OnObservableScrollViewListener {


    /**
     * Puts the ISBN in a Bundle under the ISBN key; mOnCreate reads it back with the same key and
     * falls back to an empty string.
     */
    public static void startActivity(Context context, String isbn) {

        Intent intent = new Intent(context, StyleBookApplyActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString(ISBN, isbn);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }


    /**
     * Extra key shared by startActivity and mOnCreate, so both sides must use this constant.
     */
    public static final String ISBN = "isbn";
    /**
     * Empty until mOnCreate reads the extra. It is then sent to the detail request and the submit
     * map, and passed to the detail screen after a successful request.
     */
    private String isbn = "";

    //学校id
    private String schoolId = "";

    //职称id
    private String professorId = "";
    /**
     * Position id taken from the teacher detail and sent as "position".
     */
    private String positionId = "";

    //样书申请用途
    private String purposeId = "";

    //院系名称
    private String facultyName = "";

    //用户收货地址id
    private String myAddressId = "";

    //可申请的样书数量上限
    private int onceApplyMaxSum;

    /**
     * Built once in initPickerStyleBookUse, which runs during mOnCreate before any tap can show
     * it.
     */
    private OptionsPickerView pickerUse;
    /**
     * Title bar height, measured after the first layout pass; it stays zero until then and is the
     * scroll distance over which the title fades in.
     */
    private int mHeight;

    //记录当前出版社是否需要附加信息填写
    private boolean pressNeedInfo = false;
    /**
     * Created only when the publisher returns extra fields; otherwise it stays null.
     */
    private StylebookRequiredAdapter requiredAdapter;

    /**
     * The address chosen in the address list (none when it is left with Back).
     */
    private final ActivityResultLauncher<Integer> selectAddress = registerForActivityResult(
            new UserAddressActivity.SelectAddressContracts(), address -> {
        // A null result means the address list was left without a choice, so the address already
        // shown and its id are kept.
        if (address != null) {

            //设置编辑的地址数据
            binding.styleBookAddressLayout.setVisibility(View.VISIBLE);
            // The id is kept as a string so that the emptiness check in applyStyleBook works;
            // setting it lets that check pass.
            myAddressId = address.getId() + "";
            // Province, city, district and street are joined with no separator between them.
            binding.styleBookUserAddress.setText(String.format("%s%s%s%s", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getAddress()));
            binding.styleBookUserName.setText(address.getName());
            binding.styleBookUserPhone.setText(address.getMobile());
        }
    });


    /**
     * The order matters: the ISBN must be read before loadBookDetail, and the picker must exist
     * before its click handler can run.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        // Pan mode leaves the window size unchanged when the keyboard opens and shifts the content
        // so the focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.topStatusBar.getLayoutParams();
        // The spacer takes the status bar height because the bar is transparent and the layout
        // does not fit system windows.
        layoutParams.height = statusHeight;

        binding.titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is measured only on the first layout.
                binding.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.titleLayout.getHeight();
                // Until this runs mHeight is zero, so any scroll with t above 0 before then takes
                // the fully opaque branch.
                binding.scrollView.setOnObservableScrollViewListener(StyleBookApplyActivity.this);
            }
        });
        binding.scrollView.setOnObservableScrollViewListener(this);

        initClick();
        isbn = getStringExtras(ISBN, "");

        initPickerStyleBookUse();

        loadBookDetail();
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {

        // At the top the title is transparent with white text and a white back icon. Once t
        // reaches the title height it becomes opaque white with black text and a black icon.
        if (t <= 0) {
            binding.titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 255, 255, 255));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_white);
        } else if (t < mHeight) {
            // Between the two limits only the background alpha changes, in a straight line. With
            // mHeight 200 and t 50, alpha is 0.25 × 255 = 63.75, truncated to 63. The text and
            // icon keep whatever the last end branch set.
            binding.titleLayout.setBackgroundColor(Color.argb((int) (((float) t / (float) mHeight) * 255f), 255, 255, 255));
        } else {
            binding.titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 0, 0, 0));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_black);
        }

    }


    /**
     * Each option holds the id sent as "purpose" and the label shown. Id "3" is the one for which
     * applyStyleBook requires a remark.
     */
    private void initPickerStyleBookUse() {
        List<PickerData> styleBookUse = new ArrayList<>();
        styleBookUse.add(new PickerData("1", "备选教材"));
        styleBookUse.add(new PickerData("2", "参考用书"));
        styleBookUse.add(new PickerData("3", "其他"));

        pickerUse = new OptionsPickerBuilder(StyleBookApplyActivity.this, (options1, options2, options3, v) -> {
            // options1 is the index chosen in the single-column list and maps straight into
            // styleBookUse.
            PickerData data = styleBookUse.get(options1);
            purposeId = data.getId();
            binding.styleBookUseText.setText(data.getName());
        }).setTitleText("选择用途")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();

        // Only one column is set, so options2 and options3 carry no meaning in the callback above.
        pickerUse.setPicker(styleBookUse);

    }

    private void initClick() {

        //左侧箭头
        binding.titleLeftImg.setOnClickListener(view -> {
            finish();
        });

        // Passes 1 as the contract input; the chosen address comes back through the selectAddress
        // callback.
        binding.pickerAddressLayout.setOnClickListener(view -> selectAddress.launch(1));

        //选择样书用途
        binding.pickerStyleBookUse.setOnClickListener(view -> pickerUse.show());

        binding.btnApplyStyleBook.setOnClickListener(view -> applyStyleBook());


        //减
        binding.styleBookSubtract.setOnClickListener(view -> {
            // The count never goes below 1. At 1 only the disabled minus icon is applied again,
            // and stepping down to 1 switches to that icon at once.
            int S_count = Integer.parseInt(binding.styleBookCount.getText().toString());
            if (S_count > 1) {
                S_count--;
                if (S_count == 1) {
                    //禁用减
                    binding.styleBookSubtract.setImageResource(R.mipmap.ic_jian_xuan_unlikable);
                } else {
                    binding.styleBookSubtract.setImageResource(R.mipmap.ic_jian_xuan);
                }
                binding.styleBookCount.setText(String.valueOf(S_count));
            } else {
                binding.styleBookSubtract.setImageResource(R.mipmap.ic_jian_xuan_unlikable);
            }
        });

        //加
        binding.styleBookAdd.setOnClickListener(view -> {
            // onceApplyMaxSum is 0 until the detail loads, so before then every tap only shows the
            // limit toast. With a limit of 3, taps take the count from 1 to 2 to 3, and the next
            // tap shows the toast.
            int S_count = Integer.parseInt(binding.styleBookCount.getText().toString());
            if (S_count < onceApplyMaxSum) {
                S_count++;
                binding.styleBookCount.setText(String.valueOf(S_count));
                // After an increment the minus button gets the enabled icon whenever the count has
                // passed 1.
                if (S_count > 1) {
                    binding.styleBookSubtract.setImageResource(R.mipmap.ic_jian_xuan);
                } else {
                    binding.styleBookSubtract.setImageResource(R.mipmap.ic_jian_xuan_unlikable);
                }
            } else {
                toast("该本样书最多一次申请" + onceApplyMaxSum + "本");
            }
        });

    }


    /**
     * 获取样书详情
     */
    private void loadBookDetail() {

        // Sends userId and roleType from the base activity together with the ISBN. Results are
        // observed through RxScheduler.Obs_io_main, and the subscription goes through
        // bindAutoDispose.
        RetrofitManager.getInstance()
                .getApi()
                .getStyleBookDetail(userId, roleType, isbn)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StyleBookDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StyleBookDetail> styleBookDetailBaseObjectBean) {


                        int error = styleBookDetailBaseObjectBean.getError();
                        // Only code 200 fills the screen. Any other code leaves the views and
                        // fields as they are and shows no message.
                        if (error == 200) {

                            StyleBookDetail detail = styleBookDetailBaseObjectBean.getData();

                            //样书详情
                            StyleBookDetail.ListBean list = detail.getList();

                            // The per-request limit is the one the detail returns for this book.
                            onceApplyMaxSum = list.getOnceApplyMaxSum();


                            //获取出版社申请样书的附加填写信息
                            getPressRequiredInfo(list.getPressId());


                            //书的封面
                            GlideUtil.INSTANCE.loadBookImg(list.getCover(), binding.styleBookCover);

                            // Author, publisher, date and price are shown with fixed Chinese
                            // labels, and the price has a yuan sign.
                            binding.styleBookName.setText(list.getBookName());
                            binding.styleBookAuthor.setText(String.format("作者：%s", list.getAuthor()));
                            binding.styleBookPress.setText(String.format("出版社：%s", list.getPressName()));
                            binding.styleBookPublishTime.setText(String.format("出版时间：%s", list.getPublishDate()));
                            binding.styleBookPrice.setText(String.format("¥%s", list.getOriginalPrice()));

                            //教师信息
                            StyleBookDetail.TeacherBean teacherBean = detail.getTeacher();
                            binding.styleBookUserSchool.setText(teacherBean.getSchoolName());
                            binding.styleBookUserFaculty.setText(teacherBean.getFacultyName());
                            binding.styleBookUserMajor.setText(teacherBean.getGbMajorName());
                            binding.styleBookUserProfessional.setText(teacherBean.getProfessorName());
                            binding.styleBookUserPosition.setText(teacherBean.getPositionName());
                            binding.edStyleBookUserCourse.setText(teacherBean.getCourseName());


                            // The teacher values are stored for the submit map as faculty_name,
                            // professor, position and school_id.
                            facultyName = teacherBean.getFacultyName();
                            professorId = teacherBean.getProfessor();
                            positionId = teacherBean.getPosition();
                            // Concatenating with "" turns the numeric school id into the string
                            // sent to the server.
                            schoolId = teacherBean.getSchoolId() + "";

                            //老师默认收货地址，可以为空
                            StyleBookDetail.DefaultAddressBean defaultAddress = detail.getAddressBean();

                            // With no default address the block is hidden and myAddressId stays
                            // empty, so submitting is blocked until an address is picked from the
                            // list.
                            if (defaultAddress == null) {
                                binding.styleBookAddressLayout.setVisibility(View.GONE);
                            } else {
                                binding.styleBookAddressLayout.setVisibility(View.VISIBLE);
                                myAddressId = defaultAddress.getId() + "";
                                binding.styleBookUserAddress.setText(String.format("%s%s%s%s", defaultAddress.getProvinceName(), defaultAddress.getCityName(), defaultAddress.getDistrictName(), defaultAddress.getAddress()));
                                binding.styleBookUserName.setText(defaultAddress.getName());
                                binding.styleBookUserPhone.setText(defaultAddress.getMobile());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast. onceApplyMaxSum then stays 0, so the plus
                        // button cannot raise the count.
                        toast("获取样书详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请样书
     */
    private void applyStyleBook() {


        //选择样书用途
        String applyUse = purposeId;
        // The checks run in this order: purpose, remark, address, course. The first one that fails
        // shows a toast and returns before any request is sent.
        if (applyUse.isEmpty()) {
            toast("请选择样书用途");
            return;
        }

        //样书申请的备注
        String remark = binding.styleBookRemark.getText().toString().trim();
        // Purpose "3" needs a remark that is not empty after trimming; the remark is added to the
        // map only for that purpose.
        if ("3".equals(applyUse)) {
            if (remark.isEmpty()) {
                toast("请填写详细的样书用途");
                return;
            }
        }


        //收货地址,也是获取样书地址
        String addressTag = myAddressId;
        if (addressTag.isEmpty()) {
            toast("请选择收货地址");
            return;
        }

        //开课院系
        String faculty = facultyName;

        //课程名称
        if (binding.edStyleBookUserCourse.getText().toString().trim().length() == 0) {
            toast("请输入您的授课课程名称");
            return;
        }

        //申请样书数量
        String count = binding.styleBookCount.getText().toString().trim();
        // The course is read again after the check, and the trimmed value is what gets sent.
        String course = binding.edStyleBookUserCourse.getText().toString().trim();


        // Publisher fields are merged after these keys, so a key that appears in both takes the
        // publisher value.
        Map<String, Object> map = new HashMap<>(15);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("professor", professorId);
        map.put("position", positionId);
        map.put("isbn", isbn);
        map.put("purpose", applyUse);

        if ("3".equals(applyUse)) {
            map.put("remark", remark);
        }

        map.put("school_id", schoolId);
        map.put("faculty_name", faculty);
        map.put("my_address_id", addressTag);
        map.put("course_name", course);
        map.put("book_sum", count);


        //当前出版社需要填写附加填写信息
        if (pressNeedInfo) {
            if (requiredAdapter != null) {
                //检查用户是否填写了必填项
                Map<String, Object> temp_map = requiredAdapter.getSubmitInfo();
                // A null or empty map from getSubmitInfo counts as unfilled required fields and
                // stops the submit.
                if (temp_map == null || temp_map.size() == 0) {
                    toast("请填写出版社需要统计的信息");
                    return;
                } else {
                    map.putAll(temp_map);
                }
            }
        }


        //提交申请数据
        RetrofitManager.getInstance()
                .getApi()
                .appendStyleBook(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ApplyStyleBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ApplyStyleBookBean> listBaseObjectBean) {
                        int error = listBaseObjectBean.getError();
                        // On 200 it opens the detail screen with the new apply id and closes this
                        // one. Other codes show the server's message and keep the form open.
                        if (error == 200) {
                            toast("申请样书提交成功");
                            StyleBookDetailActivity.startActivity(context, isbn, listBaseObjectBean.getData().getApplyId());
                            finish();
                        } else {
                            toast(listBaseObjectBean.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("申请样书提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Takes the response as a raw string and parses it here with Gson into
     * BaseObjectBean<JsonObject>, so the data part stays a generic JsonObject that the adapter
     * converts into rows.
     */
    private void getPressRequiredInfo(int press_id) {
        RetrofitClient.getInStance().getService().getPressRequireInfo(press_id)
                .compose(RxScheduler.Obs_io_main())
                .to(Objects.requireNonNull(bindAutoDispose()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        try {
                            Type stringType = new TypeToken<BaseObjectBean<JsonObject>>() {
                            }.getType();
                            BaseObjectBean<JsonObject> bean = new Gson().fromJson(s, stringType);
                            // The extra section is shown only on code 200 with data whose JSON
                            // text is not empty; otherwise it is hidden and the flag is cleared.
                            // Null data throws here and is caught below.
                            if (bean.getError() == 200 && !TextUtils.isEmpty(bean.getData().toString())) {
                                JsonObject object = bean.getData();
                                binding.llPressRequiredInfo.setVisibility(View.VISIBLE);
                                pressNeedInfo = true;
                                requiredAdapter = new StylebookRequiredAdapter();
                                // The adapter turns the JSON text into row models. The rows are
                                // later collected by getSubmitInfo when the form is submitted.
                                List<StylebookRequiredSubmitModel> submitData = requiredAdapter.str2StylebookRequiredSubmitData(object.toString());
                                requiredAdapter.setNewInstance(submitData);
                                binding.rvPressRequiredInfo.setAdapter(requiredAdapter);
                            } else {
                                binding.llPressRequiredInfo.setVisibility(View.GONE);
                                pressNeedInfo = false;
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, so pressNeedInfo and the section's
                            // visibility keep their earlier state.
                            Log.e(TAG, "onNext: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; pressNeedInfo stays false, so the
                        // submit goes ahead without publisher fields.
                        toast("获取出版社统计信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns this screen's display name to the base activity.
     */
    @Override
    protected String activityName() {
        return "申请样书页面";
    }
}
