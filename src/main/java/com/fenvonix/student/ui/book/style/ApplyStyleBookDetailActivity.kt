/*
 * Shows the details of one sample-book application. The static starter puts an ISBN and a numeric
 * id into the intent, and the activity reads both back lazily when it requests the detail. On
 * create, it makes the status bar transparent, sizes a spacer to match it and requests the detail
 * with userId, roleType, ISBN and id. The first entry of a successful response fills the book,
 * audit, applicant, logistics and press-tip views. Scroll callbacks are registered only after the
 * title bar has been measured, and they fade the bar from clear to white, then switch the title
 * and back icon to dark.
 */
package com.fenvonix.student.ui.book.style

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.quickbook.StyleBookApplyDetailEntity
import com.fenvonix.student.databinding.ActivityApplyStyleBookDetailBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.ObservableScrollView
import com.drarero.interface1.PageName
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

//样书申请详情界面

@PageName("申请样书详情")
class ApplyStyleBookDetailActivity : BaseBindingActivity<ActivityApplyStyleBookDetailBinding>(), ObservableScrollView.OnObservableScrollViewListener {

    companion object {
        private const val KET_APPLY_BOOK_ISBN = "keyApplyBookIsbn"
        private const val KEY_APPLY_BOOK_ID = "keyApplyBookId"
        /**
         * JvmStatic lets Java callers write ApplyStyleBookDetailActivity.startActivity without
         * going through Companion.
         */
        @JvmStatic
        fun startActivity(context: Context, isbn: String, id: Int) {
            val intent = Intent(context,
                ApplyStyleBookDetailActivity::class.java)
            // Both extras go into one bundle under the same keys the lazy properties below read.
            val bundle = Bundle()
            bundle.putString(KET_APPLY_BOOK_ISBN,isbn)
            bundle.putInt(KEY_APPLY_BOOK_ID,id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var mHeight = 0
    /**
     * A missing extra, or one that is not a String, falls back to an empty ISBN instead of
     * throwing.
     */
    private val isbn: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KET_APPLY_BOOK_ISBN) as? String ?: ""
    }

    private val applyBookId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra gives 0, which is still sent to the request as the id.
        intent?.extras?.get(KEY_APPLY_BOOK_ID) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        //设置状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        // The bar is transparent and does not fit system windows, so content starts under the
        // status bar; the spacer takes the bar's height to push the title row below it.
        val statusHeight: Int = ImmersionBar.getStatusBarHeight(this)
        binding!!.llTopStatusBar.layoutParams.height = statusHeight
        binding!!.llTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the height is read once, after the first layout
                // pass, when it is no longer 0.
                binding!!.llTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mHeight = binding!!.llTitle.height
                //标题栏高度确定后再监听滑动
                binding!!.scrollView.setOnObservableScrollViewListener(this@ApplyStyleBookDetailActivity)
            }
        })

        binding!!.ivBack.setOnClickListener {
            finish()
        }
        loadBookDetail()
    }

    //监听ScrollView的滑动
    override fun onObservableScrollViewListener(l: Int, t: Int, i: Int, h: Int) {
        //按滑动的百分比调整标题栏透明度
        if (t<=0){
            // At the top, the bar is fully clear, with white text and a white back icon over the
            // content.
            binding!!.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding!!.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            binding!!.ivBack.setImageResource(R.mipmap.ic_back_white)
        }
        else if (t < mHeight) {
            // Alpha grows with scroll depth; for example, mHeight 200 and t 50 give 255 * 0.25 =
            // 63.75, truncated to 63. Text and icon keep whatever colors the last outer branch
            // set.
            val argb = (255 * (t.toFloat() / mHeight)).toInt()
            binding!!.llTitle.setBackgroundColor(Color.argb(argb, 255, 255, 255))
        } else {
            // Once the scroll reaches the title height, the bar is opaque white and the title and
            // icon turn dark.
            binding!!.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding!!.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            binding!!.ivBack.setImageResource(R.mipmap.ic_back_black)
        }
    }

    private fun loadBookDetail() {
        val api = RetrofitManager.getInstance().api
        val call: Observable<BaseArrayBean<StyleBookApplyDetailEntity>> = api.getMyStyleBookDetail(userId, roleType, isbn, applyBookId)
        call.compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<BaseArrayBean<StyleBookApplyDetailEntity>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: BaseArrayBean<StyleBookApplyDetailEntity>) {
                    // Only a 200 result with at least one entry fills the views; any other code
                    // or an empty list leaves the layout as inflated.
                    if (bean.error == 200 && !bean.data.isNullOrEmpty()) {
                        // Only the first element of the list is shown; any further entries are
                        // ignored.
                        val entity: StyleBookApplyDetailEntity = bean.data[0]
                        //书本信息
                        GlideUtil.loadBookImg(context, entity.cover, binding!!.ivBookCover)
                        binding!!.tvBookName.text = entity.bookName
                        binding!!.tvBookAuthor.text = String.format("作者：%s", entity.author)
                        binding!!.tvBookPress.text = String.format("出版社：%s", entity.pressName)
                        binding!!.tvBookPubTime.text = String.format("出版时间：%s", entity.publishTime)
                        binding!!.tvBookPrice.text = String.format("¥%s", entity.originalPrice)
                        binding!!.tvBookCount.text = entity.bookSum.toString()

                        //审核信息
                        binding!!.tvStyleBookAuditStatus.text = entity.statusName
                        // A null remark leaves the layout's text in place rather than clearing it.
                        if (entity.handleRemark!=null){
                            binding!!.tvStyleBookAuditIdea.text = entity.handleRemark
                        }
                        //设置审核状态
                        when(entity.status){
                            1->{
                                //申请通过
                                binding!!.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_round_check_passed)
                                binding!!.tvStyleBookAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_green))
                            }
                            0->{
                                //申请中
                                binding!!.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_round_check_audit)
                                binding!!.tvStyleBookAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_blue))
                            }
                            -1->{
                                //拒绝申请
                                binding!!.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_round_check_reject)
                                binding!!.tvStyleBookAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.tag_status_red))
                            }
                        }

                        //申请时间,申请人信息...
                        binding!!.tvApplyStyleBookApplyTime.text = entity.addDate
                        binding!!.tvApplyStyleBookApplyName.text = entity.receiveName
                        binding!!.tvApplyStyleBookApplyPhone.text = entity.receiveMobile
                        binding!!.tvApplyStyleBookApplyAddress.text = entity.postAddress
                        binding!!.tvStyleBookAuditTime.text = entity.updateDate

                        //快递单号
                        if (entity.logistics!=null && entity.logistics.isNotEmpty()){
                            binding!!.tvApplyStyleBookExpressOrder.text = entity.logistics
                        }else{
                            binding!!.tvApplyStyleBookExpressTitle.text = "暂无物流信息"
                        }

                        //出版社申请提示
                        if (entity.pressApplyTipStr!=null && entity.pressApplyTipStr.trim().equals("null",true).not()
                            && entity.pressApplyTipStr.trim().isNotEmpty()
                        ){
                            binding!!.tvPressTipInfo.text = entity.pressApplyTipStr
                        }
                    }
                }

                // A failed request only shows a short retry toast; the views stay as inflated.
                override fun onError(e: Throwable) {
                    Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Returns the page's display name as a fixed string.
     */
    override fun activityName(): String {
        return "申请样书详情页面"
    }
}
