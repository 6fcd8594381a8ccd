/*
 * Brief page of the live detail pager: it has no request of its own and is filled only when the
 * activity passes a LiveDetailBean to setDetailData. That call sets the title, learner count,
 * price or free tag, the time range, the publisher, the HTML brief in a WebView and a list of
 * related hot lives. Choosing a hot live opens a new detail screen for it and closes the current
 * one.
 */
package com.fenvonix.student.ui.liveroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.adapter.live.LiveHotAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.drarero.model.LiveDetailBean;
import com.fenvonix.student.databinding.FragmentLiveDetailBinding;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.GlideUtil;

import java.util.List;

public class LiveDetailFragment extends BaseBindingFragment<FragmentLiveDetailBinding> {
    public static final String LIVE_ID = "live_id";
    private LiveHotAdapter liveHotAdapter;

    /**
     * Stores the live id in the fragment arguments under LIVE_ID.
     */
    public static LiveDetailFragment newInstance(String liveId) {
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_ID, liveId);
        liveDetailFragment.setArguments(bundle);
        return liveDetailFragment;
    }

    @Override
    protected void initView() {
        binding.liveRecycle .setLayoutManager(new LinearLayoutManager(getActivity()));
        liveHotAdapter = new LiveHotAdapter();
        binding.liveRecycle .setAdapter(liveHotAdapter);
        // Opens the detail for the chosen hot live by its id, then finishes the host activity so
        // that detail screens replace each other instead of stacking.
        liveHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveDetailBean.PressHotLiveBean pressHotLiveBean = liveHotAdapter.getItem(position);
            LiveDetailActivity.startActivity(context, "" + pressHotLiveBean.getId());
            requireActivity().finish();
        });
    }

    @Override
    protected FragmentLiveDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLiveDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Needs the view binding and liveHotAdapter from initView, so the host must call it only after
     * this page's view has been created.
     */
    public void setDetailData(LiveDetailBean liveDetailBean) {
        binding.liveDetailTitle.setText(liveDetailBean.getTitle());

        binding.liveDetailApply.setText("最近" + liveDetailBean.getApply_num() + "人在学");

        // Uses the same exact "0.00" test as the activity, so the free tag and the free sign-up
        // button agree.
        if ("0.00".equals(liveDetailBean.getPrice())) {
            binding.liveDetailFree.setVisibility(View.VISIBLE);
            binding.liveDetailPrice.setVisibility(View.GONE);
        } else {
            binding.liveDetailFree.setVisibility(View.GONE);
            binding.liveDetailPrice.setVisibility(View.VISIBLE);
            binding.liveDetailPrice.setText("¥" + liveDetailBean.getPrice());
        }

        // Times are in seconds and are scaled to milliseconds. There are four layouts: starting
        // and ending today gives "今天 09:00 - 11:00"; starting today and ending later adds month
        // and day to the end; starting on another day shows the full start, and the end also shows
        // month and day unless it falls on the same date.
        boolean startToDay = DateUtils.isToday(liveDetailBean.getStart_time() * 1000);
        boolean endToDay = DateUtils.isToday(liveDetailBean.getEnd_time() * 1000);
        if (startToDay) {
            if (endToDay) {
                binding.liveDetailDate.setText("时间:今天 " + DateUtils.timeStampToDate(liveDetailBean.getStart_time() * 1000, "HH:mm") + " - "
                        + DateUtils.timeStampToDate(liveDetailBean.getEnd_time() * 1000, "HH:mm"));
            } else {
                binding.liveDetailDate.setText("时间:今天 " + DateUtils.timeStampToDate(liveDetailBean.getStart_time() * 1000, "HH:mm") + " - "
                        + DateUtils.timeStampToDate(liveDetailBean.getEnd_time() * 1000, "MM月dd日 HH:mm"));
            }
        } else {
            if (DateUtils.isSameDate(liveDetailBean.getStart_time() * 1000, liveDetailBean.getEnd_time() * 1000)) {
                binding.liveDetailDate.setText("时间:" + DateUtils.timeStampToDate(liveDetailBean.getStart_time() * 1000, "MM月dd日 HH:mm") + " - "
                        + DateUtils.timeStampToDate(liveDetailBean.getEnd_time() * 1000, "HH:mm"));
            } else {
                binding.liveDetailDate.setText("时间:" + DateUtils.timeStampToDate(liveDetailBean.getStart_time() * 1000, "MM月dd日 HH:mm") + " - "
                        + DateUtils.timeStampToDate(liveDetailBean.getEnd_time() * 1000, "MM月dd日 HH:mm"));
            }
        }

        binding.liveDetailPressName.setText(liveDetailBean.getPress_name());
        GlideUtil.load(context, liveDetailBean.getPress_logo(), binding.liveDetailPressLogo, GlideUtil.getOptions());

        String content = liveDetailBean.getBrief();

        // The brief must be non-null here; an empty brief hides the WebView and the line under it.
        if (content.isEmpty()) {
            binding.webBottomLine.setVisibility(View.GONE);
            binding.liveDetailBrief.setVisibility(View.GONE);
        } else {
            // The brief arrives Base64-encoded and decodes to HTML. JavaScript and wide-viewport
            // overview mode are turned on before loading.
            content = Base64Utils.decodeToString(content);
            WebSettings settings = binding.liveDetailBrief.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            //判断网页中是否存在img标签，设置图片大小的css样式
            if (content.contains("<img")) {
                // For example, <img src="a.png"> becomes <img style="width:100%;max-width:100%;"
                // src="a.png">, so each image fits the view width.
                content = content.replace("<img", "<img style=\"width:100%;max-width:100%;\"");
            }
            binding.liveDetailBrief.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

        // Replaces the hot list with the new data; an empty list also hides its heading, and the
        // list must be non-null for the isEmpty check.
        List<LiveDetailBean.PressHotLiveBean> data = liveDetailBean.getPress_hot_live();
        liveHotAdapter.setNewInstance(data);
        binding.hotTitleLayout.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
