/*
 * Shows one live session's details: setDetailData fills the title, learner count, price or free
 * badge, a time range, the publisher's name and logo, an HTML brief decoded from Base64, and a
 * list of the publisher's hot sessions. initView must run first, because it creates the adapter
 * that setDetailData later refills. Tapping a hot session opens that session's detail screen and
 * closes the current activity.
 */
package com.fenvonix.student.fragment.liveroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.activity.liveroom.LiveDetailActivity;
import com.fenvonix.student.adapter.live.LiveHotAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.drarero.model.LiveDetailBean;
import com.fenvonix.student.databinding.FragmentLiveDetailBinding;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailFragment extends BaseBindingFragment<FragmentLiveDetailBinding> {

    /**
     * Argument key under which newInstance stores the session id and initView reads it back.
     */
    public static final String LIVE_ID = "live_id";

    /**
     * Starts empty and stays empty when the fragment was created without arguments.
     */
    private String liveId = "";

    private LiveHotAdapter liveHotAdapter;

    /**
     * The id travels in the arguments Bundle, not a constructor, so it survives the system
     * recreating the fragment.
     */
    public static LiveDetailFragment newInstance(String liveId) {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_ID, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            liveId  = getArguments().getString(LIVE_ID, "");
        }
        binding.liveRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveHotAdapter = new LiveHotAdapter(new ArrayList<>());
        binding.liveRecycle.setAdapter(liveHotAdapter);
        // The host is finished after the next detail screen starts, so moving between hot sessions
        // does not add one activity per hop to the back stack.
        liveHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveDetailBean.PressHotLiveBean pressHotLiveBean = liveHotAdapter.getItem(position);
            LiveDetailActivity.startActivity(context, pressHotLiveBean.getId() + "");
            requireActivity().finish();
        });
    }

    @Override
    protected FragmentLiveDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLiveDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Needs initView to have run first, since it writes to binding views and to liveHotAdapter.
     */
    public void setDetailData(LiveDetailBean data) {
        binding.liveDetailTitle.setText(data.getTitle());
        binding.liveDetailApply.setText("最近"+data.getApply_num() + "人在学");

        // Only the exact text "0.00" counts as free; any other value, e.g. "12.50", is shown as
        // "¥12.50".
        if ("0.00".equals(data.getPrice())){
            binding.liveDetailFree.setVisibility(View.VISIBLE);
            binding.liveDetailPrice.setVisibility(View.GONE);
        }else {
            binding.liveDetailFree.setVisibility(View.GONE);
            binding.liveDetailPrice.setVisibility(View.VISIBLE);
            binding.liveDetailPrice.setText("¥" + data.getPrice());
        }

        // Start and end times arrive in seconds; multiplying by 1000L gives milliseconds and does
        // the arithmetic in long.
        boolean isStartToday = DateUtils.isToday(data.getStart_time() * 1000L);
        boolean isEndToday = DateUtils.isToday(data.getEnd_time() * 1000L);
        // Four cases pick the format. A start today at 09:00 with an end today at 10:30 gives
        // "时间:今天 09:00 - 10:30", while an end on a later day also shows its month and day.
        if (isStartToday) {
            if (isEndToday) {
                binding.liveDetailDate.setText("时间:" + "今天" + " " + DateUtils.timeStampToDate(data.getStart_time()  * 1000L, "HH:mm") + " - " +  DateUtils.timeStampToDate(data.getEnd_time() * 1000L, "HH:mm"));
            } else {
                binding.liveDetailDate.setText("时间:" + "今天" + " " + DateUtils.timeStampToDate(data.getStart_time()  * 1000L, "HH:mm") + " - " +  DateUtils.timeStampToDate(data.getEnd_time()* 1000L, "MM月dd日 HH:mm"));
            }
        } else {
            // When the start is not today, the end shows only hour and minute if it falls on the
            // start's date, and full month, day and time otherwise.
            boolean isSameDate = DateUtils.isSameDate(data.getStart_time() * 1000L, data.getEnd_time() * 1000L);
            if (isSameDate) {
                binding.liveDetailDate.setText("时间:" + DateUtils.timeStampToDate(data.getStart_time() * 1000L, "MM月dd日 HH:mm") + " - " +  DateUtils.timeStampToDate(data.getEnd_time() * 1000L, "HH:mm"));
            } else {
                binding.liveDetailDate.setText("时间:" + DateUtils.timeStampToDate(data.getStart_time() * 1000L, "MM月dd日 HH:mm") + " - " +  DateUtils.timeStampToDate(data.getEnd_time() * 1000L, "MM月dd日 HH:mm"));
            }
        }

        binding.liveDetailPressName.setText(data.getPress_name());

        GlideUtil.load(context, data.getPress_logo(), binding.liveDetailPressLogo, GlideUtil.getOptions());

        String msg = data.getBrief();
        // An empty brief hides the web view together with its divider line.
        if (msg.isEmpty()){
            binding.webBottomLine.setVisibility(View.GONE);
            binding.liveDetailBrief.setVisibility(View.GONE);
        }else {

            // The brief arrives Base64-encoded and is decoded to HTML before display.
            String content = Base64Utils.decodeToString(msg);
            WebSettings webSettings = binding.liveDetailBrief.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
            webSettings.setJavaScriptEnabled(true);
            // String.replace rewrites every <img tag and adds a width style so each image scales
            // to the view's width; "<img src=x>" becomes "<img style="width:100%;max-width:100%;"
            // src=x>".
            if (content.contains("<img")) {
                content = content.replace("<img", "<img style=\"" + "width:100%;max-width:100%;" + "\"");
            }

            // The HTML is handed over as a string with a null base URL rather than loaded from a
            // page address.
            binding.liveDetailBrief.loadDataWithBaseURL(null, content, "text/html", "UTF-8",null);

        }

        //出版社热门直播
        List<LiveDetailBean.PressHotLiveBean> beans = data.getPress_hot_live();
        // Replaces the whole hot list; the section title is shown only when the list has at least
        // one entry.
        liveHotAdapter.setNewInstance(beans);
        binding.hotTitleLayout.setVisibility(beans.size() > 0 ? View.VISIBLE : View.GONE);

    }

}
