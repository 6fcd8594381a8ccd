/*
 * Shows the detail of one sample-book application: the caller passes an ISBN and an id as extras,
 * and the page fetches the record once and fills every field from it. On create, the status bar is
 * made transparent and a spacer is sized to its height. Once the title bar has been measured, the
 * scroll listener is attached. From then on, each scroll event fades the title bar from
 * transparent to opaque white over a distance equal to its own height. The back icon closes the
 * page.
 */
package com.fenvonix.student.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.quickbook.StyleBookApplyDetail;
import com.fenvonix.student.databinding.ActivityStyleBookDetailBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.widget.ObservableScrollView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 申请样书详情
 */
public class StyleBookDetailActivity extends BaseBindingActivity<ActivityStyleBookDetailBinding>
        implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Extra keys shared by startActivity, which writes them, and loadBookDetail, which reads them
     * back.
     */
    public static final String ID = "id", ISBN = "isbn";
    /**
     * Stays 0 until the first global layout pass, and the scroll callback divides by it, which is
     * why the scroll listener is registered only after this field is set.
     */
    private int mHeight; //titleLayout高度
    /**
     * Packs the ISBN and the application id into the intent extras under ISBN and ID, then starts
     * this page from the given context.
     */
    public static void startActivity(Context context, String isbn, int id){
        Intent intent = new Intent(context, StyleBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ISBN, isbn);
        bundle.putInt(ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "申请样书详情页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //标题栏透明
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false)
                .transparentBar().init();
        //state bar高度
        int mStatusHeight = ImmersionBar.getStatusBarHeight(this);
        //设置高度
        binding.topStatusBar.getLayoutParams().height = mStatusHeight;
        //获取titleLayout的高度
        ViewTreeObserver viewTreeObserver = binding.titleLayout.getViewTreeObserver();
        // Runs once after layout. It stores the measured title bar height and only then registers
        // the scroll listener, so the fade never runs with a height of 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layout passes from re-measuring and
                // registering the scroll listener again.
                binding.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.titleLayout.getHeight();
                binding.scrollView.setOnObservableScrollViewListener(StyleBookDetailActivity.this);
            }
        });

        initClick();

        // The request starts straight away and does not wait for the layout callback above.
        loadBookDetail();
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At the top of the page the bar is fully transparent, with white title text and the white
        // back icon.
        if(t <= 0) {
            binding.titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 255,255,255));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_white);
        } else if (t < mHeight) {
            // Alpha grows in proportion to the distance scrolled. With mHeight 200 and t 50,
            // percent is 0.25 and alpha is (int) 63.75 = 63. Text colour and icon are not touched
            // in this band, so they keep whatever the last outer band set.
            float percent = (float) t / mHeight;
            int alpha = (int) (255 * percent);
            binding.titleLayout.setBackgroundColor(Color.argb(alpha,255,255,255));

        } else { //滑过标题栏高度时设置标题栏背景颜色为纯白，字体颜色改为黑
            binding.titleLayout.setBackgroundColor(Color.argb(255,255,255,255));
            binding.titleCenterText.setTextColor(Color.argb(255, 0,0,0));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_black);
        }
    }

    private void initClick(){
        binding.titleLeftImg.setOnClickListener(view -> finish());
    }

    /**
     * 加载样书申请详情
     */
    private void loadBookDetail(){
        // When the extras are missing, the ISBN defaults to an empty string and the id to 0.
        String isbn = getStringExtras(ISBN, "");
        int id = getIntExtras(ID, 0);
        // userId and roleType are not declared in this class, so they are inherited. The thread
        // switch comes from RxScheduler and the subscription is passed through bindAutoDispose().
        RetrofitManager.getInstance().getApi().getMyStyleBookDetail(userId, roleType, isbn, id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<StyleBookApplyDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<StyleBookApplyDetail> styleBookApplyDetailBaseArrayBean) {
                        // Only error code 200 fills the page. Any other code, and onError below,
                        // leave the views as the layout defines them.
                        if (styleBookApplyDetailBaseArrayBean.getError() == 200){
                            // Only the first element of the returned list is shown.
                            StyleBookApplyDetail detail = styleBookApplyDetailBaseArrayBean.getData().get(0);
                            //封面
                            GlideUtil.loadBookImg(context, detail.getCover(), binding.styleBookDetailCover);
                            //书名
                            binding.styleBookDetailName.setText(detail.getBook_name());
                            //作者
                            binding.styleBookDetailAuthor.setText(String.format("作者：%s", detail.getAuthor()));
                            //出版社
                            binding.styleBookDetailPress.setText(String.format("出版社：%s", detail.getPress_name()));
                            //出版时间
                            binding.styleBookDetailPublishTime.setText(String.format("出版时间：%s", detail.getPublish_time()));
                            //价格
                            binding.styleBookDetailPrice.setText(String.format("¥%s", detail.getOriginal_price()));
                            //册数
                            binding.styleBookDetailCount.setText(String.valueOf(detail.getBook_sum()));
                            //状态(0:待审核；1：申请通过；-1：申请不通过)
                            binding.styleBookDetailStatus.setText(detail.getStatus_name());
                            //审核意见
                            if (detail.getHandle_remark() != null){
                                // The review remark is set only when it is non-null. Otherwise the
                                // view keeps its layout text.
                                binding.styleBookDetailIdea.setText(detail.getHandle_remark());
                            }

                            // The displayed text comes from status_name. The numeric status only
                            // picks the badge style: 0 is blue, 1 is green and -1 is red. Any
                            // other value keeps the layout's default style.
                            if (detail.getStatus() == 0){
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_audit);
                                binding.styleBookDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_blue));
                            } else if (detail.getStatus() == 1){
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_passed);
                                binding.styleBookDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_green));
                            } else if (detail.getStatus() == -1){
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_reject);
                                binding.styleBookDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_red));
                            }

                            //申请时间
                            binding.styleBookDetailApplyTime.setText(detail.getAdddate());
                            //领取人
                            binding.styleBookDetailApplyName.setText(detail.getReceive_name());
                            //领取人手机号
                            binding.styleBookDetailApplyPhone.setText(detail.getReceive_mobile());
                            //领取地址
                            binding.styleBookDetailApplyAddress.setText(detail.getPost_address());
                            //审核时间
                            binding.styleBookDetailAuditTime.setText(detail.getUpdatedate());
                            //物流信息
                            if (detail.getLogistics() != null && !detail.getLogistics().isEmpty()){
                                // Shows the logistics text only when it is non-null and non-empty.
                                // Otherwise a "no logistics info" placeholder is shown.
                                binding.styleBookDetailApplyOrder.setText(detail.getLogistics());
                            } else {
                                binding.styleBookDetailApplyOrder.setText("暂无物流信息");
                            }
                        }
                    }

                    // Failures are ignored, so the page stays unfilled with no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
