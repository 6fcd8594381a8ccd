/*
 * Shows a student's book orders as six tabs. A horizontal tab strip drives a ViewPager2 whose
 * pages are in the same order, so a tab position is also the page index. The first two tabs'
 * status codes depend on the stored studentPrepay flag. On create, the activity also asks the
 * server whether a material banner should appear. It then registers with EventBus so that a sticky
 * OrderTabSelectData can switch the tab, and it unregisters on destroy. Public methods let other
 * code show a tip dialog leading to a verification screen chosen by the stored SGSType, or toggle
 * the mail address bar.
 */
package com.fenvonix.student.activity.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.mine.authentication.UserUnSGSSearchActivity;
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSIngActivity;
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSSuccessActivity;
import com.fenvonix.student.adapter.bookselect.SelectBookTabAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.SchoolOpenHuaTuActivityBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.CourseTabBean;
import com.fenvonix.student.bean.eventbus.OrderTabSelectData;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityStudentOrder2Binding;
import com.fenvonix.student.fragment.mine.student.OrderAllFragment;
import com.fenvonix.student.fragment.mine.student.OrderIssuedFragment;
import com.fenvonix.student.fragment.mine.student.OrderObligationFragment;
import com.fenvonix.student.fragment.mine.student.OrderOrderedFragment;
import com.fenvonix.student.fragment.mine.student.OrderReturnBookFragment;
import com.fenvonix.student.fragment.mine.student.OrderSpendFragment;
import com.fenvonix.student.mvvm.adapter.FragmentPagerAdapter;
import com.fenvonix.student.mvvm.ui.student.StudentPostAddressActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.widget.CenterLayoutManager;
import com.fenvonix.student.widget.dialog.TipKnowDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentOrder2Activity extends BaseBindingActivity<ActivityStudentOrder2Binding> {

    /**
     * Both this adapter and centerLayoutManager are created in initStakeRecycler and used by
     * onRefresh, so they must exist before EventBus registration delivers a sticky event.
     */
    private SelectBookTabAdapter tabAdapter;

    private CenterLayoutManager centerLayoutManager;
    /**
     * Read from stored data at the start of mOnCreate, before initStakeRecycler uses it to choose
     * tab codes. isNeedDeposit() exposes the same value.
     */
    private boolean isNeedDeposit = false;

    public boolean isNeedDeposit() {
        return isNeedDeposit;
    }

    /**
     * The order must match the tab list in initStakeRecycler, because a tab position is used
     * directly as the page index.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private TipKnowDialog tipKnowDialog;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        isNeedDeposit = KVManager.INSTANCE.getBoolean("studentPrepay", false);
        // Tapping the address text opens the address page.
        binding.tvMaliAddress.setOnClickListener(view -> {
            Intent intent = new Intent(context, StudentPostAddressActivity.class);
            startActivity(intent);
        });
        initTopBar();
        initStakeRecycler();
        initViewPage();
        checkOpenActivity();
        // After the tabs and pages exist, because a sticky tab event is delivered at once.
        EventBus.getDefault().register(this);
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initStakeRecycler() {
        List<CourseTabBean> list = new ArrayList<>();
        // Only the first two tab codes depend on the flag: true gives "7" and "8", false gives "2"
        // and "4". The other four tabs are the same either way.
        if (isNeedDeposit) {
            list.add(new CourseTabBean("已预订", "7"));
            list.add(new CourseTabBean("待付款", "8"));
        } else {
            list.add(new CourseTabBean("已预订", "2"));
            list.add(new CourseTabBean("待付款", "4"));
        }
        list.add(new CourseTabBean("待发放", "5"));
        list.add(new CourseTabBean("已发放", "9"));
        list.add(new CourseTabBean("退书", "6"));
        list.add(new CourseTabBean("全部", "1"));
        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tabAdapter = new SelectBookTabAdapter(list);
        // Clicks are registered only on the tab_name child view, which is why the listener checks
        // that id.
        tabAdapter.addChildClickViewIds(R.id.tab_name);
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tab_name == view.getId()) {
                tabAdapter.setSelectPosition(position);
                // smoothScrollToPosition requires a RecyclerView.State argument, so a fresh one is
                // passed.
                centerLayoutManager.smoothScrollToPosition(
                        binding.orderStakeRecycler,
                        new RecyclerView.State(),
                        position
                );
                // The position doubles as the page index. For example, tapping the fifth tab
                // (position 4) shows OrderReturnBookFragment.
                binding.viewPage.setCurrentItem(position);
            }
        });
        binding.orderStakeRecycler.setLayoutManager(centerLayoutManager);
        binding.orderStakeRecycler.setAdapter(tabAdapter);
    }

    private void initViewPage() {
        fragments.add(new OrderOrderedFragment());
        fragments.add(new OrderObligationFragment());
        fragments.add(new OrderSpendFragment());
        fragments.add(new OrderIssuedFragment());
        fragments.add(new OrderReturnBookFragment());
        fragments.add(new OrderAllFragment());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this, fragments);
        binding.viewPage.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through the tab strip or onRefresh,
        // which keeps the selected tab and the page in step.
        binding.viewPage.setUserInputEnabled(false);
        // The limit equals the page count (6), so every order page stays loaded.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
    }

    private void checkOpenActivity() {
        RetrofitClient.getInStance().getService().checkSchoolOpenHuaTuActivity(
                userId,
                roleType,
                schoolId,
                2
        ).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SchoolOpenHuaTuActivityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SchoolOpenHuaTuActivityBean> bean) {
                        // The banner appears only for code 200 with non-null data and is_show
                        // equal to 1. Otherwise it keeps its layout visibility.
                        if (bean.getError() == 200 && bean.getData() != null) {
                            if (bean.getData().is_show() == 1) {
                                binding.clGetMaterial.setVisibility(View.VISIBLE);
                                // Each tap reads the URL again from the reply and does nothing if
                                // entrance_info is null.
                                binding.vGetMaterial.setOnClickListener(view -> {
                                    if (bean.getData().getEntrance_info() != null) {
                                        String url = bean.getData().getEntrance_info().getUrl();
                                        WebPageActivity.startActivity(context, "福利包领取", url, true, false);
                                    }
                                });
                                // Closing the banner hides it only for this screen instance,
                                // because checkOpenActivity runs again on each create.
                                binding.vCloseGetMaterial.setOnClickListener(view -> binding.clGetMaterial.setVisibility(View.GONE));
                            }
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

    /**
     * Because the subscription is sticky, an event posted before this screen existed is delivered
     * when it registers, on the main thread. The tab index must be a valid position from 0 to 5.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(OrderTabSelectData data) {
        int curPosition = data.getTabIndex();
        tabAdapter.setSelectPosition(curPosition);
        centerLayoutManager.smoothScrollToPosition(
                binding.orderStakeRecycler,
                new RecyclerView.State(),
                curPosition
        );
        // The strip selection, its scroll and the page all use the same index, so they stay in
        // step the same way a tab click keeps them.
        binding.viewPage.setCurrentItem(curPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showTipInfoChangeDialog(String tipMsg) {
        // While a tip dialog is showing, further calls are ignored, so dialogs never stack.
        if (tipKnowDialog != null && tipKnowDialog.isShowing()) {
            return;
        }
        tipKnowDialog = new TipKnowDialog(context, "提示", tipMsg, "去修改",
                dialog -> {
                    dialog.dismiss();
                    onSGSClick();
                    // Clearing the field lets the next call build a new dialog. Without this, the
                    // dismissed instance would be checked again.
                    tipKnowDialog = null;
                });
        tipKnowDialog.show();
    }

    /**
     * When isShow is true, the bar becomes visible and shows tipMsg. When it is false, the bar is
     * hidden and its text is left unchanged.
     */
    public void showMaintenanceMailAddress(boolean isShow, String tipMsg) {
        if (isShow) {
            binding.llMailAddress.setVisibility(View.VISIBLE);
            binding.tvMaliAddress.setText(tipMsg);
        } else {
            binding.llMailAddress.setVisibility(View.GONE);
        }
    }

    public void onSGSClick() {
        // Stored SGSType values 0, 2 and 4 each open their own screen. Any other value, including
        // a missing one stored as something other than 0, opens StudentSGSIngActivity.
        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent intent;
        if (sgsType == 0) {
            // 未认证
            intent = new Intent(context, UserUnSGSSearchActivity.class);
        } else if (sgsType == 2) {
            // 失败
            intent = new Intent(context, StudentSGSFailActivity.class);
        } else if (sgsType == 4) {
            // 成功
            intent = new Intent(context, StudentSGSSuccessActivity.class);
        } else {
            // 审核中
            intent = new Intent(context, StudentSGSIngActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "学生我的订单页面";
    }
}
