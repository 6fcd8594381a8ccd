/*
 * Shows the lesson catalog of one live course in an ExpandableListView with every group expanded,
 * and decides what tapping a lesson does. The live id comes from the fragment arguments; purchase,
 * sign-up, replay, price and goods fields arrive separately through setDetailData, while isLive
 * comes from the catalog response, so click decisions use whatever both sources have set so far. A
 * tap either opens a web page for the live or recorded URL, shows a toast while the recording is
 * missing, or prompts the user to buy or sign up. A confirmed free sign-up asks the hosting
 * activity to refresh.
 */
package com.fenvonix.student.ui.liveroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.LiveCatalogAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.live.LiveCatalogBean;
import com.drarero.model.LiveDetailBean;
import com.fenvonix.student.data.bean.PayType;
import com.fenvonix.student.databinding.FragmentLiveCatalogBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.ui.pay.CxPayActivity;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveCatalogFragment extends BaseBindingFragment<FragmentLiveCatalogBinding> {

    private LiveCatalogAdapter liveCatalogAdapter;
    /**
     * Defaults to the empty string so a missing argument still leaves a non-null id for the
     * requests.
     */
    private String liveId = "";

    //标识是否购买直播
    private int haveBuy;
    //标识是否报名免费直播
    private int isEntered;
    //是否支持回播
    private int isBackSee;
    //是否正在直播
    private int isLive;
    //直播标题
    private String liveTitle;
    /**
     * Price text from the detail data; only the exact string "0.00" counts as free and leads to
     * the sign-up prompt instead of the purchase prompt.
     */
    private String price;
    /**
     * Parsed as an int when the payment screen is started, so it must hold a decimal integer
     * string by then.
     */
    private String goodsId;
    private String liveImage;
    /**
     * Argument key under which newInstance stores the live id and initView reads it back.
     */
    public final static String LIVE_ID = "live_id";

    public static LiveCatalogFragment newInstance(String liveId) {
        LiveCatalogFragment liveCatalogFragment = new LiveCatalogFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_ID, liveId);
        liveCatalogFragment.setArguments(args);
        return liveCatalogFragment;
    }

    @Override
    protected FragmentLiveCatalogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {

        return FragmentLiveCatalogBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            liveId = getArguments().getString(LIVE_ID, "");
        }
        // The catalog request starts here, before the adapter below is created; its handler fills
        // that adapter.
        geLiveCatalog();

        liveCatalogAdapter = new LiveCatalogAdapter(context, new ArrayList<>());
        binding.expandedMenu.setAdapter(liveCatalogAdapter);
        // Removes the default expand/collapse arrow; groups are expanded programmatically once the
        // catalog loads.
        binding.expandedMenu.setGroupIndicator(null);
        binding.expandedMenu.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Without login every lesson tap goes to the login screen and no access rules are
            // checked.
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                LiveCatalogBean.CatalogBean.ListBean child = liveCatalogAdapter.getChild(groupPosition, childPosition);
                String title = child.getTitle();
                int preview = child.getIs_preview();
                int liveStatus = child.getLive_status();
                int playType = child.getPlay_type();

                String playUrl = child.getPlayer_url();
                String recordedUrl = child.getRecorded_url();

                // Users who have neither bought nor signed up (any value other than 1 means no)
                // only get playback for lessons marked as preview.
                if (haveBuy != 1 && isEntered != 1) {
                    if (preview == 1) {
                        //说明支持试看
                        if (playType == 1) {
                            //直播
                            if (liveStatus == 1 || liveStatus == 2) {
                                //直播进行中或者直播已结束
                                WebPageActivity.startActivity(context, child.getTitle(), playUrl, false);
                            } else {
                                // A live lesson that is neither in progress nor ended still opens
                                // if the course allows replay; otherwise the price picks the
                                // prompt, e.g. price "0.00" shows the sign-up dialog and "9.90"
                                // the purchase dialog.
                                if (isBackSee == 1) {
                                    //说明支持回播
                                    WebPageActivity.startActivity(context, child.getTitle(), playUrl, false);
                                } else {
                                    if ("0.00".equals(price)) {
                                        //价格为0显示报名课程
                                        showSignUpCourseTipDialog();
                                    } else {
                                        //显示购买课程
                                        showBuyGoodsTipDialog();
                                    }
                                }
                            }
                        } else if (playType == 2) {
                            //录播
                            if (recordedUrl != null) {
                                // A null and an empty recorded URL both mean the recording is not
                                // available yet and show the same toast.
                                if (!recordedUrl.isEmpty()) {
                                    WebPageActivity.startActivity(context, child.getTitle(), recordedUrl, false);
                                } else {
                                    toast("回放视频正在上传中");
                                }
                            } else {
                                toast("回放视频正在上传中");
                            }

                        }
                    } else {
                        //不支持试看
                        if ("0.00".equals(price)) {
                            //价格为0显示报名课程
                            showSignUpCourseTipDialog();
                        } else {
                            //显示购买课程
                            showBuyGoodsTipDialog();
                        }
                    }
                } else {
                    // Bought or signed-up users go through the same live and recorded rules,
                    // without the preview check or any purchase prompt.
                    if (playType == 1) {
                        //直播
                        if (liveStatus == 1 || liveStatus == 2) {
                            //直播进行中或者直播已结束
                            WebPageActivity.startActivity(context, child.getTitle(), playUrl, false);
                        } else {
                            if (isBackSee == 1) {
                                //说明支持回播
                                WebPageActivity.startActivity(context, title, playUrl, false);
                            } else {
                                // When the lesson cannot be played and isLive is 1, the user is
                                // asked whether to switch to the running live, and confirming
                                // opens this lesson's player URL; with isLive not 1 the tap does
                                // nothing.
                                if (isLive == 1) {
                                    MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                            .setLeftText("取消")
                                            .setRightText("确认")
                                            .setTitleText("是否切换至正在直播的课程？")
                                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                                @Override
                                                public void onLeftClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onRightClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    WebPageActivity.startActivity(context, title, playUrl, false);
                                                }
                                            }).show();
                                }
                            }
                        }
                    } else if (playType == 2) {
                        //录播
                        if (recordedUrl != null) {
                            if (!recordedUrl.isEmpty()) {
                                WebPageActivity.startActivity(context, child.getTitle(), recordedUrl, false);
                            } else {
                                toast("回放视频正在上传中");
                            }
                        } else {
                            toast("回放视频正在上传中");
                        }

                    }
                }
            }
            // Returning false reports the click as not consumed to the ExpandableListView.
            return false;
        });
    }

    /**
     * Sets the list's height to its full content: every group row and every child row is built
     * from the adapter and measured, the heights are summed, and one divider is added between
     * consecutive rows. For example two groups holding three and one children give six rows and
     * five dividers. Children are counted for every group regardless of its expansion state.
     */
    public static void setExpandableListViewHeightBasedOnChildren(ExpandableListView expandableListView) {
        // The cast requires the list's adapter to be a LiveCatalogAdapter; a list with no adapter
        // is left unchanged.
        LiveCatalogAdapter listAdapter = (LiveCatalogAdapter) expandableListView.getExpandableListAdapter();
        if (listAdapter == null) {
            return;
        }
        int itemCount = 0;
        int totalHeight = 0;
        int groupCount = listAdapter.getGroupCount();
        itemCount += groupCount;
        for (int i = 0; i < groupCount; i++) {
            int childCount = listAdapter.getChildrenCount(i);
            View groupItem = listAdapter.getGroupView(i, false, null, expandableListView);
            // measure(0, 0) passes an unspecified measure spec for both axes, so each row reports
            // its natural size.
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();
            itemCount += childCount;
            for (int j = 0; j < childCount; j++) {
                View listItem = listAdapter.getChildView(i, j, false, null, expandableListView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
        int height = totalHeight + (expandableListView.getDividerHeight() * (itemCount - 1));
        params.height = height;
        expandableListView.setLayoutParams(params);
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reloads the catalog, which also refreshes isLive and re-expands and resizes the list.
        geLiveCatalog();
    }

    /**
     * 给对话框设置信息
     *
     * @param liveDetailBean 详情信息
     */
    public void setDetailData(LiveDetailBean liveDetailBean) {
        // These fields drive the click rules in initView; until this is called they keep 0 and
        // null, which route taps to the not-bought branch and, with a null price, to the purchase
        // prompt.
        haveBuy = liveDetailBean.getHave_buy();
        isEntered = liveDetailBean.getIs_entered();
        isBackSee = liveDetailBean.getIs_back_see();
        goodsId = liveDetailBean.getGoods_id();
        liveTitle = liveDetailBean.getTitle();
        price = liveDetailBean.getPrice();
        liveImage = liveDetailBean.getCover();
    }

    private void showBuyGoodsTipDialog() {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
        multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("是否购买该直播课程？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();

                        // The goods id string is converted to an int here for the payment screen.
                        CxPayActivity.start(context, Integer.parseInt(goodsId), PayType.LIVE,
                                liveTitle, liveImage, price);
                    }
                }).show();
    }

    private void showSignUpCourseTipDialog() {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
        multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("是否报名该直播课程？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The sign-up request is only sent after the user confirms.
                        signLive();
                    }
                }).show();
    }

    private void geLiveCatalog() {
        RetrofitClient.getInStance().getService().liveDetailCatalog(userId, roleType, liveId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LiveCatalogBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<LiveCatalogBean> liveCatalogBeanBaseObjectBean) {
                        // Only code 200 updates the list; other codes and network errors leave the
                        // previously shown catalog in place.
                        if (liveCatalogBeanBaseObjectBean.getError() == 200) {
                            LiveCatalogBean liveCatalogBean = liveCatalogBeanBaseObjectBean.getData();
                            LiveCatalogBean.LiveInfoBean liveInfo = liveCatalogBean.getLive_info();
                            // isLive is the only click-rule flag taken from this response rather
                            // than from setDetailData.
                            isLive = liveInfo.getIs_live();
                            List<LiveCatalogBean.CatalogBean> parentList = liveCatalogBean.getCatalog();
                            liveCatalogAdapter.setNewData(parentList);
                            // Every group is expanded so all lessons show, matching the height
                            // computed next, which counts every child.
                            for (int i = 0; i < parentList.size(); i++) {
                                binding.expandedMenu.expandGroup(i);
                            }

                            setExpandableListViewHeightBasedOnChildren(binding.expandedMenu);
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

    private void signLive() {
        RetrofitClient.getInStance().getService().freeSignUp(userId, roleType, liveId).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<NoBodyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoBodyBean noBodyBean) {
                if (noBodyBean.getError() == 200) {
                    // The hosting activity must be a LiveDetailActivity for this cast; its refresh
                    // reloads the course state after a successful sign-up.
                    LiveDetailActivity activity = (LiveDetailActivity) requireActivity();
                    activity.refreshData();
                } else {
                    toast("报名失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("报名失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
