/*
 * Lets the user toggle any number of eight fixed resource types, shown as flow-laid tags, and
 * submit the choice as one id string. Tapping a tag flips its selected flag and redraws the list.
 * Tapping submit walks the adapter's data in order and passes the ids of the selected items to the
 * PopupClick set by setPopupClick, which has to be set before submit is tapped. Outside taps do
 * not dismiss it.
 */
package com.fenvonix.student.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.courseware.ResourceTypeAdapter;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.bean.ResourceTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceTypePopupWindow extends PopupWindow {

    private View view;
    private PopupClick popupClick;
    private ResourceTypeAdapter resourceTypeAdapter;
    private List<ResourceTypeBean> resourceTypeBeans = new ArrayList<>();

    public interface PopupClick {
        void clickSubmit(String ids);
    }

    public void setPopupClick(PopupClick popupClick) {
        this.popupClick = popupClick;
    }

    public ResourceTypePopupWindow(Context context) {
        super(context);

        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_resource_type, null);

        // The types carry ids "1" to "8", and their order here is the order the ids appear in the
        // submitted string.
        resourceTypeBeans.add(new ResourceTypeBean("其他", "1"));
        resourceTypeBeans.add(new ResourceTypeBean("外链", "2"));
        resourceTypeBeans.add(new ResourceTypeBean("压缩包", "3"));
        resourceTypeBeans.add(new ResourceTypeBean("PPT", "4"));
        resourceTypeBeans.add(new ResourceTypeBean("WORD", "5"));
        resourceTypeBeans.add(new ResourceTypeBean("IMAGE", "6"));
        resourceTypeBeans.add(new ResourceTypeBean("PDF", "7"));
        resourceTypeBeans.add(new ResourceTypeBean("短视频", "8"));

        RecyclerView recyclerView = view.findViewById(R.id.sort_recycler);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        resourceTypeAdapter = new ResourceTypeAdapter();
        recyclerView.setAdapter(resourceTypeAdapter);
        resourceTypeAdapter.setNewInstance(resourceTypeBeans);
        // The lambda's view parameter shadows the field, and the handler uses only the position.
        resourceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResourceTypeBean resourceTypeBean = resourceTypeAdapter.getItem(position);
            if (resourceTypeBean.isIs_selected()) {
                resourceTypeBean.setIs_selected(false);
            } else {
                resourceTypeBean.setIs_selected(true);
            }
            // A full refresh redraws every tag so the toggled state shows.
            resourceTypeAdapter.notifyDataSetChanged();
        });

        view.findViewById(R.id.submit).setOnClickListener(v -> {

            // Reads the adapter's current data, including the selection flags set by the item
            // handler.
            List<ResourceTypeBean> resourceTypeBeans = resourceTypeAdapter.getData();
            StringBuilder stringBuilder = new StringBuilder();
            for (ResourceTypeBean resourceTypeBean: resourceTypeBeans) {
                if (resourceTypeBean.isIs_selected()) {
                    stringBuilder.append(resourceTypeBean.getId()).append(",");
                }
            }
            // Each selected id is followed by a comma, so the last comma is cut: ids 4 and 7 give
            // "4,7," and then "4,7". With nothing selected the builder is empty, so "0" is sent
            // instead.
            String temp = stringBuilder.toString();
            int len = temp.length();
            if (len > 0) {
                temp = temp.substring(0, len-1);
            } else {
                temp = "0";
            }
            popupClick.clickSubmit(temp);
        });
    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
