/*
 * Lets the user filter classes by faculty, major, grade and search keyword, select some or all of
 * them, and return the selection to the calling screen. Tapping each filter row fetches its
 * options into a field list, loads them into a picker and shows it. Confirming a picker updates
 * the filter fields and calls loadClass, which replaces the adapter data and resets the selection
 * display. Selection lives on each ClassBean; checkSelectedCount and selectAllClass keep
 * allIsSelected, the all-select icon and the count text consistent with those flags. A faculty
 * must be chosen before majors can be fetched, because the major request is keyed by
 * currentFacultyId.
 */
package com.fenvonix.student.activity.courser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.course.ClassAdapter;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.CommonListBean;
import com.fenvonix.student.bean.course.ClassBean;
import com.fenvonix.student.bean.bookselect.FacultyBean;
import com.fenvonix.student.bean.bookselect.MajorBean;
import com.fenvonix.student.databinding.ActivitySelectClassBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*****************************************************
 * 课程空间搜索班级                                                                      <br>
 *****************************************************/
public class SelectClassActivity extends BaseBindingActivity<ActivitySelectClassBinding> {

   /**
    * Result code passed to setResult in checkSubmit; the caller compares it in its
    * onActivityResult.
    */
   public static final int RESULT_CLASS_CODE=0x236;

    /**
     * These three lists back the three pickers. Each fetch clears and refills its list, and the
     * confirm callbacks index into it with options1, so picker positions match the latest
     * response.
     */
    private final List<FacultyBean> facultyBeans=new ArrayList<>();
    private final List<MajorBean> majorBeans=new ArrayList<>();
    private final List<String> gradeBeans=new ArrayList<>();

    private OptionsPickerView<FacultyBean> pickerFaculty;
    private OptionsPickerView<MajorBean> pickerMajor;
    private OptionsPickerView<String> pickerGrade;

   private ClassAdapter classAdapter;

   /**
    * Received from the caller and only echoed back in the result intent, so the caller can tell
    * which of its entries the classes belong to.
    */
   private int parentPos;
   /**
    * A value of 0 means no faculty is chosen; the major row refuses to open until it changes.
    */
   private int currentFacultyId;
   private int majorId;
   private String grade="";
   private String keyword="";

   /**
    * Tracks whether every loaded class is selected. selectAllClass flips it, so loadClass and each
    * item toggle must keep it accurate.
    */
   private boolean allIsSelected=false;

   /**
    * The context must be an Activity, because it is cast to call startActivityForResult. parentPos
    * travels inside a nested Bundle under "paramBundle".
    */
   public static void startActivityForResult(Context context,int requestCode,int parentPos){
       Intent intent=new Intent(context, SelectClassActivity.class);
       Bundle bundle=new Bundle();
       bundle.putInt("parentPos", parentPos);
       intent.putExtra("paramBundle", bundle);
       ((Activity)context).startActivityForResult(intent, requestCode);
   }

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {

       binding.topBar.addLeftBackImgButton().setOnClickListener(v -> {
           finish();
       });

       // Both must run before the listeners below are used, since the listeners rely on
       // classAdapter and the three pickers.
       initRecycler();
       initPicker();

       Bundle bundle=getIntent().getBundleExtra("paramBundle");
       // Defaults to 0 when the key is missing from the bundle.
       parentPos=bundle.getInt("parentPos",0);

       binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
           if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is stored in a field, so every later loadClass, including those
                // triggered by the pickers, still filters by it.
                keyword=binding.searchEdit.getText().toString().trim();
               loadClass();
               CommonUtil.hideSoftKeyboard(this);
               // Returning true consumes the search action; any other editor action returns false
               // and is handled by default.
               return true;
           }
           return false;
       });

       binding.pickerFacultyLayout.setOnClickListener(v -> {
           CommonUtil.hideSoftKeyboard(this);
           getFaculty();
       });

       binding.pickerGradeLayout.setOnClickListener(v -> {
           CommonUtil.hideSoftKeyboard(this);
           getGradeList();
       });

       binding.pickerMajorLayout.setOnClickListener(v -> {
           CommonUtil.hideSoftKeyboard(this);
           // Majors belong to a faculty, so without one the request would have no faculty id to
           // send.
           if(currentFacultyId==0){
               toast("请选择学院");
               return;
           }
           getMajorList();
       });

       binding.selectAllClass.setOnClickListener(v -> {
           // With no classes loaded the tap does nothing, so allIsSelected never flips over an
           // empty list.
           if(classAdapter.getData().size()>0){
               selectAllClass();
           }
       });

       binding.submit.setOnClickListener(v -> {
           checkSubmit();
       });
   }

    @Override
    protected String activityName() {
        return "课程空间搜索班级页面";
    }

   /**获取学院列表*/
   private void getFaculty() {
       RetrofitClient.getInStance().getService()
               .getFaculty(userId,roleType,schoolId)
               .compose(RxScheduler.Obs_io_main())
               .to(bindAutoDispose())
               .subscribe(new Observer<BaseObjectBean<List<FacultyBean>>>() {
                   @Override
                   public void onSubscribe(@NonNull Disposable d) {

                   }

                   @Override
                   public void onNext(@NonNull BaseObjectBean<List<FacultyBean>> bean) {
                        // Only code 200 refills the list and opens the picker; on other codes the
                        // picker stays closed and nothing is shown.
                        if(bean.getError()==200){
                            facultyBeans.clear();
                            List<FacultyBean> data=bean.getData();
                            facultyBeans.addAll(data);
                            pickerFaculty.setPicker(facultyBeans);
                            pickerFaculty.show();
                        }
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {
                       toast("获取学院列表失败");
                   }

                   @Override
                   public void onComplete() {

                   }
               });
   }

    /**获取专业列表*/
    private void getMajorList() {
        RetrofitClient.getInStance()
                .getService()
                .getMajor(userId,roleType,schoolId,currentFacultyId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CommonListBean<MajorBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<CommonListBean<MajorBean>> bean) {
                        if(bean.getError()==200){
                            majorBeans.clear();
                            List<MajorBean> list=bean.getData().getList();
                            majorBeans.addAll(list);
                            pickerMajor.setPicker(majorBeans);
                            pickerMajor.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("获取专业列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**获取年级列表*/
    private void getGradeList() {
        RetrofitClient.getInStance()
                .getService()
                .getGrade(userId,roleType,schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CommonListBean<String>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<CommonListBean<String>> bean) {
                        if(bean.getError()==200){
                            gradeBeans.clear();
                            List<String> list=bean.getData().getList();
                            gradeBeans.addAll(list);
                            pickerGrade.setPicker(gradeBeans);
                            pickerGrade.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("获取年级列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
    * 初始化recycleView*/
    private void initRecycler() {
        binding.classRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.classRecycler.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context,1)));
        classAdapter=new ClassAdapter(new ArrayList<>());
        binding.classRecycler.setAdapter(classAdapter);
        classAdapter.setEmptyView(R.layout.view_empty_view);
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassBean classBean=classAdapter.getItem(position);
            // The selected flag is stored on the bean itself. After toggling, the whole list is
            // refreshed and recounted; for example, selecting the last of 3 rows sets
            // allIsSelected to true.
            classBean.setSelected(!classBean.isSelected());
            classAdapter.notifyDataSetChanged();
            checkSelectedCount();
        });
    }

    /**
    * 初始化pickerview*/
    private void initPicker() {
        // Confirming a faculty resets majorId to 0 and grade to "" before loading, so the class
        // query never combines the new faculty with a major or grade picked under the old one.
        pickerFaculty=new OptionsPickerBuilder(this,(options1, options2, options3, v) -> {
           // The size check keeps a confirm on an empty picker from indexing into an empty list.
           if(facultyBeans.size()>0){
               FacultyBean facultyBean=facultyBeans.get(options1);
               currentFacultyId=facultyBean.getId();
               binding.selectFacultyName.setText(facultyBean.getFaculty_name());
               majorId=0;
               binding.selectMajorName.setText("选择专业");
               grade="";
               binding.selectGradeName.setText("选择年级");

               loadClass();
           }
       }).setTitleText("选择学院")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
                .build();

        pickerMajor=new OptionsPickerBuilder(this,(options1, options2, options3, v) -> {
            if(majorBeans.size()>0){
                MajorBean majorBean=majorBeans.get(options1);
                // Changing the major keeps the current faculty, grade and keyword, and reloads
                // classes with them.
                majorId=majorBean.getMajor_id();
                binding.selectMajorName.setText(majorBean.getMajor_name());
                loadClass();
            }
        }).setTitleText("选择专业")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
                .build();

        pickerGrade=new OptionsPickerBuilder(this,(options1, options2, options3, v) -> {
            if(gradeBeans.size()>0){
                grade=gradeBeans.get(options1);
                binding.selectGradeName.setText(grade);
                loadClass();
            }
        }).setTitleText("选择年级")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
                .build();
    }

    private void loadClass(){
       RetrofitClient.getInStance()
               .getService()
               .getClasses(userId,roleType,schoolId,currentFacultyId,majorId,grade,keyword)
               .compose(RxScheduler.Obs_io_main())
               .to(bindAutoDispose())
               .subscribe(new Observer<BaseObjectBean<CommonListBean<ClassBean>>>() {
                   @Override
                   public void onSubscribe(@NonNull Disposable d) {

                   }

                   @Override
                   public void onNext(@NonNull BaseObjectBean<CommonListBean<ClassBean>> bean) {
                        if(bean.getError()==200){
                            List<ClassBean> list=bean.getData().getList();
                            // The adapter takes the new list as its data. The all-select state and
                            // count are then forced to off and 0, whatever flags the new beans
                            // carry.
                            classAdapter.setNewInstance(list);
                            allIsSelected=false;
                            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
                            binding.selectClassCount.setText(String.valueOf(0));
                        }
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {
                       toast("获取班级列表失败");
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

    private void checkSubmit(){
       List<ClassBean> selectedList=new ArrayList<>();
       // Selected classes are collected in adapter order.
       List<ClassBean> originList=classAdapter.getData();
       for(int i=0;i<originList.size();i++){
           ClassBean origin=originList.get(i);
           if(origin.isSelected()){
               selectedList.add(origin);
           }
       }
       // With nothing selected the screen stays open and shows a prompt.
       if(selectedList.size()>0){
           Intent intent=new Intent();
           // The caller receives the list's string form under "classZ", not the objects, so its
           // format depends on ClassBean.toString.
           intent.putExtra("classZ",selectedList.toString());
           intent.putExtra("parentPos",parentPos);
           setResult(RESULT_CLASS_CODE,intent);
           finish();
       }else{
           toast("请选择班级");
       }
    }

    private void checkSelectedCount(){

        List<ClassBean> classBeans=classAdapter.getData();
        int count=0;
        for(ClassBean bean:classBeans){
            if(bean.isSelected()){
                count++;
            }
        }
        // Three cases: 5 of 5 selected gives the selected icon and "5"; 2 of 5 gives the normal
        // icon and "2"; 0 gives the normal icon and "0".
        if(count>0){
            if(count==classBeans.size()){
                allIsSelected=true;
                binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_selected);
            }else{
                allIsSelected=false;
                binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
            }
        }else{
            allIsSelected=false;
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
        }

        binding.selectClassCount.setText(String.valueOf(count));
    }

    private void selectAllClass(){

        // The flip means a partly selected list, for example 2 of 5, becomes fully selected. Only
        // a fully selected list is cleared by the tap.
        allIsSelected=!allIsSelected;
        List<ClassBean> classBeans=classAdapter.getData();
        for(ClassBean bean:classBeans){
            bean.setSelected(allIsSelected);
        }
        classAdapter.notifyDataSetChanged();

        if(allIsSelected){
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_selected);
            // When everything is selected the count is simply the list size, formatted as a
            // decimal with Locale.CHINA.
            binding.selectClassCount.setText(String.format(Locale.CHINA,"%d",classBeans.size()));
        }else{
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
            binding.selectClassCount.setText(String.valueOf(0));
        }
    }
}
