/*
 * Hosts the home search results under five tabs: all, books, short videos, live lessons and online
 * courses. Each tab is a fragment placed in one shared container. startAct passes the query and
 * the starting tab, and mOnCreate fills the search box and highlights that tab. It then adds all
 * five fragments once and shows only the chosen one with hide and show. The query reaches the
 * fragments only through RefreshHomeSearch events on the default EventBus: one posted a second
 * after creation, and another for each non-empty search the user submits. Tab taps and
 * fragmentJump both go through switchTo, which keeps the tab highlight and the visible fragment
 * matched.
 */
package com.fenvonix.student.ui.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.HomeTabAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.databinding.ActivityHomeSearchResultBinding;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.CenterLayoutManager;
import com.fenvonix.student.widget.recyclerview.HorizontalSpaceItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 首页搜索结果页面
 */
public class HomeSearchResultActivity extends BaseBindingActivity<ActivityHomeSearchResultBinding> implements TextView.OnEditorActionListener {
    /**
     * Intent extra keys; FRAGMENT_POSITION selects the starting tab by index into tabArray.
     */
    public static final String SEARCH = "search";
    public static final String FRAGMENT_POSITION = "fragmentPosition";
    /**
     * Holds the query from the intent, which the delayed event sends; later searches use a local
     * variable and do not change it.
     */
    private String search;
    private int fragmentPosition;

    /**
     * Index order here must match the case numbers in switchTo: 0 is all, 1 books, 2 short video,
     * 3 live, 4 online courses.
     */
    private final String[] tabArray = {"全部", "教材", "短视频", "直播课", "在线课程"};
    private HomeTabAdapter homeTabAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * All five are created and added once in initFragment; switching tabs only hides and shows
     * them, so each keeps its state while hidden.
     */
    private SearchAllResultFragment searchAllResultFragment;
    private SearchBookResultFragment searchBookResultFragment;
    private SearchVideoResultFragment searchVideoResultFragment;
    private SearchLiveResultFragment searchLiveResultFragment;
    private SearchOnlineResultFragment searchOnlineResultFragment;

    @Override
    protected String activityName() {
        return "首页搜索结果页面";
    }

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
        // initBundle must run first, because initTab and initFragment both read fragmentPosition.
        initBundle();
        initTab();
        initFragment();
        initClick();
        initListener();
    }

    private void initListener(){
        binding.searchEdit.setOnEditorActionListener(this);

        // 延时发送通知
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs once on the main thread 1000 ms after creation and carries the starting query
            // to every subscriber of RefreshHomeSearch; it is posted even when the query is empty.
            EventBus.getDefault().post(new RefreshHomeSearch(search));
        }, 1000);
    }

    private void initBundle() {
        search = getStringExtras(SEARCH, "");
        // A missing extra defaults to 0, the all-results tab.
        fragmentPosition = getIntExtras(FRAGMENT_POSITION, 0);

        binding.searchEdit.setText(search);
    }

    private void initTab() {
        // Arrays.asList gives a fixed-size list backed by tabArray.
        List<String> categoryBeans = Arrays.asList(tabArray);
        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.tabRecycler.setLayoutManager(centerLayoutManager);
        HorizontalSpaceItemDecoration itemDecoration = new HorizontalSpaceItemDecoration(context, 24);
        binding.tabRecycler.addItemDecoration(itemDecoration);
        homeTabAdapter = new HomeTabAdapter();
        binding.tabRecycler.setAdapter(homeTabAdapter);
        homeTabAdapter.setNewInstance(categoryBeans);
        homeTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap centers the tapped tab, moves the highlight to it and shows the matching
            // fragment.
            centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new RecyclerView.State(), position);
            homeTabAdapter.setSelectPosition(position);
            switchTo(position);
        });
        // On start the strip scrolls to the tab from the intent and highlights it, without a tap.
        centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new RecyclerView.State(), fragmentPosition);
        homeTabAdapter.setSelectPosition(fragmentPosition);
    }

    private void initFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        searchAllResultFragment = SearchAllResultFragment.newInstance();
        searchBookResultFragment = SearchBookResultFragment.newInstance();
        searchVideoResultFragment = SearchVideoResultFragment.newInstance();
        searchLiveResultFragment = SearchLiveResultFragment.newInstance();
        searchOnlineResultFragment = SearchOnlineResultFragment.newInstance();

        fragmentTransaction.add(R.id.frameLayout, searchAllResultFragment, "searchAllResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchBookResultFragment, "searchBookResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchVideoResultFragment, "searchVideoResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchLiveResultFragment, "searchLiveResultFragment");
        fragmentTransaction.add(R.id.frameLayout, searchOnlineResultFragment, "searchOnlineResultFragment");
        // commit only queues the transaction; the one opened in switchTo is queued after it, so
        // the hide and show calls act on fragments that have already been added.
        fragmentTransaction.commit();
        switchTo(fragmentPosition);
    }

    /**
     * Positions 0 to 4 each show one fragment and hide the other four; any other value matches no
     * case, so nothing is committed and nothing changes.
     */
    private void switchTo(int position){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (position) {
            case 0:
                // The visibility hint is set alongside hide and show: false for the four hidden
                // fragments and true for the shown one.
                searchBookResultFragment.setUserVisibleHint(false);
                searchVideoResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchAllResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchVideoResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchAllResultFragment);
                // commitAllowingStateLoss lets a switch go through even after the activity state
                // has been saved; that change is then missing from the saved state.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                searchAllResultFragment.setUserVisibleHint(false);
                searchVideoResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchVideoResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchBookResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 2:
                searchAllResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchVideoResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchVideoResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 3:
                searchAllResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(false);
                searchVideoResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchVideoResultFragment);
                fragmentTransaction.hide(searchOnlineResultFragment);
                fragmentTransaction.show(searchLiveResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 4:
                searchAllResultFragment.setUserVisibleHint(false);
                searchBookResultFragment.setUserVisibleHint(false);
                searchVideoResultFragment.setUserVisibleHint(false);
                searchLiveResultFragment.setUserVisibleHint(false);
                searchOnlineResultFragment.setUserVisibleHint(true);

                fragmentTransaction.hide(searchAllResultFragment);
                fragmentTransaction.hide(searchBookResultFragment);
                fragmentTransaction.hide(searchVideoResultFragment);
                fragmentTransaction.hide(searchLiveResultFragment);
                fragmentTransaction.show(searchOnlineResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtil.hideSoftKeyboard(this);
            // This local search shadows the field, so the field keeps the query the activity was
            // opened with.
            String search = binding.searchEdit.getText().toString().trim();
            // Blank input only shows a prompt; the fragments get no event and keep their current
            // results.
            if(search.isEmpty()) {
                toast("请输入搜索关键字");
            } else {
                EventBus.getDefault().post(new RefreshHomeSearch(search));
            }
        }
        // Returning false leaves the action unconsumed, so the text view's default handling still
        // runs.
        return false;
    }

    private void initClick(){
        binding.close.setOnClickListener(v -> finish());
    }

    /**
     * fragment之间跳转
     * @param position fragment对应的position
     */
    public void fragmentJump(int position){
        // Public entry point that moves both the highlight and the visible fragment to the given
        // index, the same as a tab tap but without scrolling the tab strip.
        homeTabAdapter.setSelectPosition(position);
        switchTo(position);
    }
}
