/*
 * Hosts the teacher's textbook-selection screen: two pages in a non-swipeable ViewPager2, switched
 * by two header labels, plus login and not-certified layouts that replace the data area. Each time
 * the fragment is shown again, it waits 500 ms and then picks a layout from the login state and
 * the stored SGSType. For certified users it also re-queries the teacher switch. The switch value
 * from the flag-51 reply gates the public refresh methods for either page, and the right page
 * calls showNoCreLayout when its requests report code 206.
 */
package com.fenvonix.student.ui.bookselect;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.FragmentPagerAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.FragmentTeacherTextbookSelectionBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.widget.dialog.TipKnowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材选用（老师端）
 */
public class TeacherTextbookSelectionFragment extends BaseBindingFragment<FragmentTeacherTextbookSelectionBinding> implements INetResult {
    private RequestBookSelectionApi requestTeacherApi;
    private TeacherSelectBookLeftFragment teacherSelectBookLeftFragment;
    private TeacherSelectBookRightFragment teacherSelectBookRightFragment;
    /**
     * Order matters: index 0 is the left page and 1 the right, matching the header cases in
     * selectedPosition.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only by the flag-51 reply; until then it is 0, so refreshLeftFragment and
     * refreshRightFragment do nothing.
     */
    private int teacherSwitch;
    /**
     * Non-null while a not-certified prompt is open, so showNoCreLayout can avoid stacking a
     * second one.
     */
    private TipKnowDialog tipKnowDialog;

    @Override
    protected void initView() {
        requestTeacherApi = new RequestBookSelectionApi(getActivity(), this);
        initFragment();

        binding.liveDetailBrief.setOnClickListener(view -> selectedPosition(0));
        binding.liveCatalogLayout.setOnClickListener(view -> selectedPosition(1));
        binding.loginBtn.setOnClickListener(view ->
                startActivity(new Intent(context, LoginActivity.class)));
    }

    @Override
    protected FragmentTeacherTextbookSelectionBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTeacherTextbookSelectionBinding.inflate(inflater, container, false);
    }

    private void initFragment() {
        teacherSelectBookLeftFragment = TeacherSelectBookLeftFragment.newInstance();
        teacherSelectBookRightFragment = TeacherSelectBookRightFragment.newInstance();
        fragments.add(teacherSelectBookLeftFragment);
        fragments.add(teacherSelectBookRightFragment);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(requireActivity(), fragments));
        // Swipes are disabled, so pages change only through selectedPosition; an offscreen limit
        // of 2 lets the hidden page stay created.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition(position);
            }
        });
        // Starts on the left page with its header styled as selected.
        selectedPosition(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The try covers creating the handler and posting; the delayed block runs later on the
            // main looper.
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (isLogin()) {
                        // SGSType 0, also the default when the key is absent, shows the
                        // not-certified layout and sends nothing. Other values show data and send
                        // flags 51 and 150, and onRequestSuccess reads only 51.
                        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
                        binding.noLoginLayout.setVisibility(View.GONE);
                        if (sgsType == 0) {
                            binding.dataLayout.setVisibility(View.GONE);
                            binding.noCerLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.dataLayout.setVisibility(View.VISIBLE);
                            binding.noCerLayout.setVisibility(View.GONE);
                            requestTeacherApi.checkTeacherSwitch(51, userId, roleType, schoolId);
                            requestTeacherApi.checkTeacherInfoUnanimous(150, userId, schoolId);
                        }
                    } else {
                        binding.noLoginLayout.setVisibility(View.VISIBLE);
                        binding.dataLayout.setVisibility(View.GONE);
                        binding.noCerLayout.setVisibility(View.GONE);
                    }
                }, 500);
            } catch (Exception e) {
                Log.e(TAG, "onHiddenChanged: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccess(int flag) {
        if (flag == 51) {
            this.teacherSwitch = requestTeacherApi.getTeacherSwitch().getTeacher_switch();
        }
    }

    @Override
    public void onRequestError(int flag, String message, int code, String data) {
        // Returns when detached, since the UI update needs the activity. Code 206 switches to the
        // not-certified layout and opens the prompt; other codes only toast.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (code == 206) {
                binding.noCerLayout.setVisibility(View.VISIBLE);
                binding.dataLayout.setVisibility(View.GONE);
                showNoCreLayout(message);
            } else {
                toast(message);
            }
        });

    }

    @Override
    public void onRequestFailed() {

    }

    private void selectedPosition(int position) {
        // Positions 0 and 1 bold one header label and color its underline while resetting the
        // other; other positions change no header styling.
        binding.viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                //选中简介
                binding.liveDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                binding.liveDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.liveDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));

                binding.liveDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                binding.liveDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.liveCatalogLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 1:
                //选中目录
                binding.liveDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                binding.liveDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.liveCatalogLine.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));

                binding.liveDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                binding.liveDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.liveDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
            default:
                break;
        }
    }


    public void refreshLeftFragment() {
        // A switch value of 2 is the only one that allows a reload, and a logged-out user never
        // triggers one.
        if (isLogin() && teacherSwitch == 2) {
            teacherSelectBookLeftFragment.refreshData();
        }
    }

    public void showNoCreLayout(String message) {
        //隐藏数据页面 展示未认证页面
        if (null != tipKnowDialog && tipKnowDialog.isShowing()) {
            return;
        }
        binding.dataLayout.setVisibility(View.GONE);
        binding.noCerLayout.setVisibility(View.VISIBLE);
        tipKnowDialog = new TipKnowDialog(context,
                "提示",
                message,
                "去修改", true,
                dialog -> {
                    dialog.dismiss();
                    onSGSClick();
                    tipKnowDialog = null;
                });
        tipKnowDialog.show();
    }


    /**
     * 处理身份认证点击动作
     */
    public void onSGSClick() {
        // Maps SGSType 0 to the uncertified page, 2 to failed, 3 to succeeded, and any other
        // value, such as 1, to in-progress.
        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent intent;
        if (sgsType == 0)
            intent = new Intent(context, TeacherUnSGSActivity.class);
        else if (sgsType == 2)
            intent = new Intent(context, TeacherSGSFailActivity.class);
        else if (sgsType == 3)
            intent = new Intent(context, TeacherSGSSuccessActivity.class);
        else
            intent = new Intent(context, TeacherSGSIngActivity.class);
        startActivity(intent);
    }

    public void refreshRightFragment() {
        if (isLogin() && teacherSwitch == 2) {
            teacherSelectBookRightFragment.refreshData();
        }
    }

    public void changeTabToSelectBookRight() {
        selectedPosition(1);
        // Index 3 in the right page is the fourth tab, status "4"; the right page must have run
        // initView for this call to work.
        teacherSelectBookRightFragment.selectTabIndex(3);
    }
}
