/*
 * Hosts search results in four tabbed fragments (all, books, live courses and online courses) that
 * share one FrameLayout. startAct passes the launch query and a starting tab index, and mOnCreate
 * reads them, builds the tab strip, adds all four fragments once and shows the chosen one. The
 * fragments do not get the query directly: the activity posts RefreshHomeSearch events on the
 * default EventBus. It posts once a second after start with the launch query, and again each time
 * the user submits a non-empty keyword. Tab taps and fragmentJump both go through switchTo, which
 * hides three fragments and shows one.
 */
package com.fenvonix.student.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.HomeTabAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.databinding.ActivityHomeSearchResultBinding;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.recyclerview.CenterLayoutManager;
import com.fenvonix.student.widget.recyclerview.HorizontalSpaceItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果 activity
 */
public class HomeSearchResultActivity extends BaseBindingActivity<ActivityHomeSearchResultBinding>
        implements TextView.OnEditorActionListener {
    public static final String SEARCH = "search";
    public static final String FRAGMENT_POSITION = "fragmentPosition";

    /**
     * Index order matches the switchTo cases 0 to 3 and the meaning of fragmentPosition.
     */
    private final String[] tabArray = {"全部", "教材", "直播课", "在线课程"};

    private String search;//搜索内容
    /**
     * Expected to be 0 to 3; switchTo has no default case, so any other value leaves the
     * transaction empty and no fragment is shown.
     */
    private int fragmentPosition;//Fragment 显示位置
    private HomeTabAdapter homeTabAdapter;

    /**
     * All four are created once in initFragment and never replaced, so switchTo can be used only
     * after initFragment has run.
     */
    private SearchAllResultFragment searchAllResultFragment;
    private SearchBookResultFragment searchBookResultFragment;
    private SearchLiveResultFragment searchLiveResultFragment;
    private SearchOnlineResultFragment searchOnlineResultFragment;

    /**
     * Kept as a field so that tab taps can scroll the tapped tab into the centre of the strip.
     */
    private CenterLayoutManager centerLayoutManager;

    public static void startAct(Context context, String search, int fragmentPosition) {
        Intent intent = new Intent(context, HomeSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH, search);
        bundle.putInt(FRAGMENT_POSITION, fragmentPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // initBundle must run first because both initTab and initFragment read fragmentPosition;
        // initFragment must run before any tab tap reaches switchTo.
        initBundle();
        initTab();
        initFragment();
        initClick();
        initListener();
    }

    private void initListener() {
        binding.searchEdit.setOnEditorActionListener(this);
        //页面初始化之后，延迟一秒用传入的search发送一次搜索
        Handler handler = new Handler(Looper.getMainLooper());
        // A plain EventBus post reaches only subscribers registered at that moment, and here it is
        // delayed until after the fragments are committed. The launch query is posted even if it
        // is empty, unlike a keyboard search.
        handler.postDelayed(() -> {
            EventBus.getDefault().post(new RefreshHomeSearch(search));
        }, 1000);
    }

    private void initBundle() {
        search = getStringExtras(SEARCH, "");
        fragmentPosition = getIntExtras(FRAGMENT_POSITION, 0);
        // Prefills the box so that the launch query is visible and can be edited and resubmitted.
        binding.searchEdit.setText(search);
    }

    private void initTab() {
        // Arrays.asList gives a fixed-size list backed by tabArray.
        List<String> tabList = Arrays.asList(tabArray);
        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.tabRecycler.setLayoutManager(centerLayoutManager);
        binding.tabRecycler.addItemDecoration(new HorizontalSpaceItemDecoration(context, 24));
        homeTabAdapter = new HomeTabAdapter();
        binding.tabRecycler.setAdapter(homeTabAdapter);
        homeTabAdapter.setNewInstance(tabList);
        homeTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new RecyclerView.State(), position);
            homeTabAdapter.setSelectPosition(position);
            switchTo(position);
        });

        // Highlights and scrolls to the starting tab so the strip matches the fragment shown by
        // initFragment.
        centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new RecyclerView.State(), fragmentPosition);
        homeTabAdapter.setSelectPosition(fragmentPosition);
    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        searchAllResultFragment = SearchAllResultFragment.newInstance();
        searchBookResultFragment = SearchBookResultFragment.newInstance();
        searchLiveResultFragment = SearchLiveResultFragment.newInstance();
        searchOnlineResultFragment = SearchOnlineResultFragment.newInstance();

        // All four fragments go into the same container with tags; switching then hides and shows
        // them, so each keeps its own views and state.
        fragmentTransaction.add(R.id.frameLayout, searchAllResultFragment, "searchAllResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchBookResultFragment, "searchBookResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchLiveResultFragment, "searchLiveResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchOnlineResultFragment, "searchOnlineResultFragment");
        // commit is asynchronous, but the transaction queued by switchTo runs after this one, so
        // hide and show act on fragments that are already added.
        fragmentTransaction.commit();

        switchTo(fragmentPosition);
    }

    /**
     * oldPosition is the tab to show. Each case marks that fragment visible through
     * setUserVisibleHint, marks the other three not visible and hides them. For example,
     * switchTo(2) shows only searchLiveResultFragment.
     */
    private void switchTo(int oldPosition) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (oldPosition) {
            case 0:
                searchBookResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchAllResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchAllResultFragment);
                // commitAllowingStateLoss lets a switch go through even after the activity state
                // is saved; such a change may be lost if the activity is later restored.
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 1:
                searchAllResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchBookResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 2:
                searchAllResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchLiveResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case 3:
                searchAllResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.show(searchOnlineResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 当按了搜索之后关闭软键盘
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtil.hideSoftKeyboard(this);
            // The text is trimmed, so input made only of spaces is rejected by the empty check
            // below.
            String search_key = binding.searchEdit.getText().toString().trim();
            if (search_key.isEmpty()) {
                toast("请输入搜索关键字");
            } else {
                //通过 EventBus 通知Fragment去搜索
                EventBus.getDefault().post(new RefreshHomeSearch(search_key));
            }
        }
        // Returning false leaves the event unconsumed for the system's default handling.
        return false;
    }


    private void initClick() {
        binding.close.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected String activityName() {
        return "首页搜索结果页面";
    }

    /**
     * fragment 跳转
     *
     * @param position 1-书本 3-在线课程
     */
    public void fragmentJump(int position) {
        homeTabAdapter.setSelectPosition(position);
        switchTo(position);
    }

}
