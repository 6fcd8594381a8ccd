/*
 * Shows the student's orders as a horizontal tab strip over a ViewPager2 holding six fragments,
 * linked by index. The KVManager flag "studentPrepay" chooses the status codes of the first two
 * tabs. Tab i always maps to fragment i, because the tab list and the fragments list use the same
 * order. Tab taps and sticky OrderTabSelectData events both select the tab, center it in the strip
 * and switch the page. Swiping is turned off, so these are the only ways the page changes. A
 * separate request may reveal a banner that opens a web page. The public methods let other callers
 * read the prepay flag and drive the dialog, the mail-address row and the certification screens.
 */
package com.fenvonix.student.ui.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.drarero.base.general.recycle.FragmentPagerAdapter;
import com.fenvonix.teacher.adapter.SelectBookTabAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.bean.bookselect.CourseTabBean;
import com.drarero.model.CommonCodeTabIntBean;
import com.fenvonix.student.bean.eventbus.OrderTabSelectData;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.ActivityStudentOrder2Binding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.WebPageActivity;
import com.fenvonix.student.ui.mine.OrderAllFragment;
import com.fenvonix.student.ui.mine.OrderIssuedFragment;
import com.fenvonix.student.ui.mine.OrderObligationFragment;
import com.fenvonix.student.ui.mine.OrderOrderedFragment;
import com.fenvonix.student.ui.mine.OrderReturnBookFragment;
import com.fenvonix.student.ui.mine.OrderSpendFragment;
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSSuccessActivity;
import com.fenvonix.student.ui.student.StudentPostAddressActivity;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.fenvonix.student.widget.recyclerview.CenterLayoutManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生我的-订单 ui
 */
public class StudentOrder2Activity extends BaseBindingActivity<ActivityStudentOrder2Binding> {
    private SelectBookTabAdapter tabAdapter;
    /**
     * The order of this list must match the order of the tabs built in initStakeRecycler, because
     * both are addressed by the same index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field so tab taps and onRefresh can scroll the strip to the selected tab.
     */
    private CenterLayoutManager centerLayoutManager;
    /**
     * Non-null while a tip dialog built here is open, so a second request does not stack another
     * dialog on top.
     */
    private TipKnowDialog tipKnowDialog;

    /**
     * 当前用户是否为预付学生
     * true 为预付
     */
    private boolean isNeedDeposit = false;

    public boolean isNeedDeposit() {
        return isNeedDeposit;
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Read before initStakeRecycler, which uses it to choose the codes of the first two tabs.
        isNeedDeposit = KVManager.INSTANCE.getBoolean("studentPrepay", false);
        //设置邮寄字段点击事件
        binding.tvMaliAddress.setOnClickListener(v -> startActivity(new Intent(context, StudentPostAddressActivity.class)));
        //顶部栏
        initTopBar();
        //初始化mTab
        initStakeRecycler();
        //viewPager切换
        initViewPage();
        //检查开学礼包活动是否开启
        checkOpenActivity();

        // Registered last, because sticky events are delivered as soon as registration happens.
        // onRefresh then needs tabAdapter, centerLayoutManager and the pager to exist already.
        EventBus.getDefault().register(this);
    }

    /**
     * 标题栏
     */
    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * 初始化mTab
     */
    private void initStakeRecycler() {
        List<CourseTabBean> courseTabs = new ArrayList<>();
        // Prepay students get status codes 7 and 8 for the first two tabs, others get 2 and 4. The
        // remaining four tabs are the same for both.
        if (isNeedDeposit) {
            courseTabs.add(new CourseTabBean("已预订", "7"));
            courseTabs.add(new CourseTabBean("待付款","8"));
        } else {
            courseTabs.add(new CourseTabBean("已预订","2"));
            courseTabs.add(new CourseTabBean("待付款","4"));
        }
        courseTabs.add(new CourseTabBean("待发放","5"));
        courseTabs.add(new CourseTabBean("已发放","9"));
        courseTabs.add(new CourseTabBean("退书","6"));
        courseTabs.add(new CourseTabBean("全部","1"));

        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        tabAdapter = new SelectBookTabAdapter();
        // Each tab's status string is parsed to an int; for example, "已发放" carries "9" and becomes
        // 9. Every status above is a numeric literal, so the parse succeeds.
        for (CourseTabBean tab : courseTabs) tabAdapter.addData(new CommonCodeTabIntBean(tab.getTitle(), Integer.parseInt(tab.getStatus())));
        // Registering tab_name as a child click view is what makes the child click listener below
        // fire.
        tabAdapter.addChildClickViewIds(R.id.tab_name);
        tabAdapter.setOnItemChildClickListener((baseQuickAdapter, v, i) -> {
            //切换tab
            if (R.id.tab_name == v.getId()) {
                // Tab index i doubles as the page index, which depends on the matching order in
                // initViewPage.
                tabAdapter.setSelectPosition(i);
                centerLayoutManager.smoothScrollToPosition(binding.orderStakeRecycler, new RecyclerView.State(), i);
                binding.viewPage.setCurrentItem(i);
            }
        });
        binding.orderStakeRecycler.setLayoutManager(centerLayoutManager);
        binding.orderStakeRecycler.setAdapter(tabAdapter);
    }
    /**
     * 设置ViewPage 将fragment添加到FragmentPagerAdapter 关联RecyclerView
     */
    private void initViewPage() {
        fragments.add(new OrderOrderedFragment());//已预订
        fragments.add(new OrderObligationFragment());//待付款
        fragments.add(new OrderSpendFragment());//待发放
        fragments.add(new OrderIssuedFragment());//已发放
        fragments.add(new OrderReturnBookFragment());//退书
        fragments.add(new OrderAllFragment());//全部

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(this, fragments);
        binding.viewPage.setAdapter(pagerAdapter);
        binding.viewPage.setUserInputEnabled(false);
        // A limit equal to the fragment count, 6, keeps every page alive. Jumping from tab 0 to
        // tab 5 then does not recreate fragments.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
    }
    /**
     * 检查开学礼包活动是否开启
     */
    private void checkOpenActivity() {
        RetrofitClient.getInStance().getService().checkSchoolOpenHuaTuActivity(userId,roleType,schoolId,2)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SchoolOpenGiftBagActivityBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<SchoolOpenGiftBagActivityBean> schoolOpenGiftBagActivityBeanBaseObjectBean) {
                        //获取到开学活动规则,则显示领取学习资料提示
                        if (schoolOpenGiftBagActivityBeanBaseObjectBean.getError() == 200){
                            SchoolOpenGiftBagActivityBean data = schoolOpenGiftBagActivityBeanBaseObjectBean.getData();
                            // With a 200 reply but no data, the banner stays at its layout
                            // default.
                            if (data != null){
                                binding.clGetMaterial.setVisibility(View.VISIBLE);
                                //点击领取资料
                                binding.vGetMaterial.setOnClickListener(v -> {
                                    // The URL is read from the captured reply when the banner is
                                    // tapped.
                                    String dialogSkipUrl = data.getDialogSkipUrl();
                                    WebPageActivity.startActivity(context,"福利包领取",dialogSkipUrl,true,false);
                                });
                                //提示条关闭事件
                                binding.vCloseGetMaterial.setOnClickListener(v -> {
                                    // Closing only hides the banner for this screen instance;
                                    // nothing is stored.
                                    binding.clGetMaterial.setVisibility(View.GONE);
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 切换tab
     * @param tabSelectData 选择tab
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(OrderTabSelectData tabSelectData) {
        // The sticky event is removed once handled, so it is not delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(tabSelectData);
        // The index is used for the tab strip, the scroll and the pager alike, so it selects
        // matching positions in all three.
        int tabIndex = tabSelectData.getTabIndex();
        tabAdapter.setSelectPosition(tabIndex);
        centerLayoutManager.smoothScrollToPosition(binding.orderStakeRecycler, new RecyclerView.State(), tabIndex);
        binding.viewPage.setCurrentItem(tabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in mOnCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示提示弹框
     * @param showMsg 弹窗提示信息
     */
    public void showTipInfoChangeDialog(String showMsg) {
        // Returns early while a previous dialog is still showing. A dialog closed other than
        // through its button leaves the field set but not showing, so a new one can still open.
        if (tipKnowDialog != null && tipKnowDialog.isShowing()){
            return;
        }
        // The button dismisses the dialog, opens the certification screen through onSGSClick and
        // clears the field.
        tipKnowDialog = new TipKnowDialog(context,"提示",showMsg,"去修改",true,dialog -> {
            dialog.dismiss();
            onSGSClick();
            tipKnowDialog = null;
        });
        tipKnowDialog.show();
    }

    /**
     * @param isMustShow 是否显示邮寄地址模块
     * @param showMsg 提示信息
     */
    public void showMaintenanceMailAddress(boolean isMustShow,String showMsg){
        // The message is shown only together with a visible row. Hiding the row leaves the old
        // text in place.
        if (isMustShow){
            binding.llMailAddress.setVisibility(View.VISIBLE);
            binding.tvMaliAddress.setText(showMsg);
        }else{
            binding.llMailAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 修改认证
     */
    public void onSGSClick() {
        // Picks the screen by the stored type: 0 opens UserUnSGSSearchActivity, 2 opens
        // StudentSGSFailActivity and 4 opens StudentSGSSuccessActivity. Any other value, such as 1
        // or 3, opens StudentSGSIngActivity.
        int SGSType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent sgsIntent;
        if (SGSType == 0){
            sgsIntent = new Intent(context, UserUnSGSSearchActivity.class);
        }else if (SGSType == 2){
            sgsIntent = new Intent(context, StudentSGSFailActivity.class);
        }else if (SGSType == 4){
            sgsIntent = new Intent(context, StudentSGSSuccessActivity.class);
        }else{
            sgsIntent = new Intent(context, StudentSGSIngActivity.class);
        }
        startActivity(sgsIntent);
    }

    @Override
    protected String activityName() {
        return "学生我的订单页面";
    }

}
