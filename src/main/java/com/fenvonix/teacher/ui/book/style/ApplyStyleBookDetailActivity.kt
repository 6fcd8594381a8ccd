/*
 * Shows the detail of one book application, opened through startActivity with an ISBN and an
 * application id. mOnCreate makes the status bar transparent, sizes a spacer to match it, and
 * calls loadBookDetail, which merges both ids into AppSettings.defaultParamMap and passes the map
 * to the view model. startObserve renders the first item of applyStyleBookDetailData, choosing
 * badge style, remark, logistics, read times and address block by status and flags. After the
 * title bar's first layout its height is stored in mHeight, and scroll offsets then fade that bar
 * from clear to opaque white.
 */
package com.fenvonix.teacher.ui.book.style

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityApplyStyleBookDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.widget.ObservableScrollView
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_3bc44e
import com.drarero.base.ext.color_f74a3e
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@PageName("申请样书详情")
@AndroidEntryPoint
class ApplyStyleBookDetailActivity :
    Hilt_ApplyStyleBookDetailActivity<ActivityApplyStyleBookDetailBinding>(),
    ObservableScrollView.OnObservableScrollViewListener {
    override fun getStatusBarColor(): Int = color_main_color_blue

    private val vm by viewModels<ApplyStyleBookViewModel>()
    /**
     * Title bar height in pixels, still 0 until the first global layout. The scroll listener is
     * attached only after this is set.
     */
    private var mHeight = 0

    /**
     * Both extras fall back to defaults when absent: an empty ISBN here and application id 0
     * below. Either default is still sent in the request.
     */
    private val isbn by intentExtras(KET_APPLY_BOOK_ISBN, "")
    private val applyBookId by intentExtras(KEY_APPLY_BOOK_ID, 0)

    companion object {
        private const val KEY_APPLY_BOOK_ID = "keyApplyBookId"
        private const val KET_APPLY_BOOK_ISBN = "keyApplyBookIsbn"

        @JvmStatic
        fun startActivity(context: Context, isbn: String, applyBookId: Int) {
            context.startActivity(Intent(context, ApplyStyleBookDetailActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(KET_APPLY_BOOK_ISBN, isbn)
                bundle.putInt(KEY_APPLY_BOOK_ID, applyBookId)
                putExtras(bundle)
            })
        }
    }

    /**
     * The steps run in order: window insets first, then the one-shot layout listener, then the
     * network request.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0F)
            fitsSystemWindows(false)
            transparentBar()
            init()
        }
        // With a transparent bar and fitsSystemWindows(false), content starts under the status
        // bar. This spacer takes the status bar height so the title row sits below it.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.llTopStatusBar.layoutParams
        layoutParams.height = statusBarHeight
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llTitle.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the height is read and the scroll
                    // listener attached once, not on every layout pass.
                    binding.llTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mHeight = binding.llTitle.height
                    binding.scrollView.setOnObservableScrollViewListener(
                        this@ApplyStyleBookDetailActivity
                    )
                }
            })
        loadBookDetail()
    }

    override fun startObserve() {
        // Each emission may carry success data, a tip message and a coded error. All three are
        // checked on their own, so one update can both render data and show a toast.
        vm.applyStyleBookDetailData.observe(this) {
            it.success?.takeIf { list -> list.isNotEmpty() }?.apply {
                // Only the first element is shown; an empty success list leaves the views as they are.
                val styleBookDetail = this[0]
                GlideUtil.loadBookImg(styleBookDetail.cover, binding.ivBookCover)
                binding.tvBookName.text = styleBookDetail.bookName
                binding.tvBookIsbn.text = String.format("ISBN：%s", styleBookDetail.isbn)
                binding.tvBookAuthor.text = String.format("作者：%s", styleBookDetail.author)
                binding.tvBookPress.text = String.format("出版社：%s", styleBookDetail.pressName)
                binding.tvBookPubTime.text = String.format(
                    "出版时间：%s",
                    styleBookDetail.publishTime ?: "暂无出版时间"
                )
                if (styleBookDetail.pressApplyTipStr.isNotNullOrEmpty()) {
                    binding.tvPressTipInfo.text = styleBookDetail.pressApplyTipStr
                }
                binding.tvStyleBookAuditStatus.text = styleBookDetail.statusName
                // Status 1 styles the badge green, 0 blue and -1 red. Any other value only sets
                // the status text and leaves the badge, remark, logistics and read-time rows as
                // they were.
                when (styleBookDetail.status) {
                    1 -> {
                        //审核通过
                        binding.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_round_check_passed)
                        binding.tvStyleBookAuditStatus.setTextColor(color_3bc44e)
                        if (styleBookDetail.handleRemark.isNotNullOrEmpty()) {
                            binding.tvStyleBookAuditIdea.isVisible(true)
                            binding.tvStyleBookAuditIdea.text =
                                "审核意见:${styleBookDetail.handleRemark}"
                        } else {
                            binding.tvStyleBookAuditIdea.isVisible(false)
                        }
                        // Logistics text is shown only for status 1 and only when it is non-empty.
                        if (styleBookDetail.logistics.isNullOrEmpty()) {
                            binding.tvApplyStyleBookExpressOrder.isVisible(false)
                        } else {
                            binding.tvApplyStyleBookExpressOrder.isVisible(true)
                            binding.tvApplyStyleBookExpressOrder.text = styleBookDetail.logistics
                        }
                        //电子样书
                        if (styleBookDetail.digitalBookFlag == 1) {
                            binding.llCanReadAllTime.isVisible(true)
                            binding.tvCanReadAllTime.text = styleBookDetail.canReadAllTime

                            binding.llCanReadEndTime.isVisible(true)
                            binding.tvCanReadEndTime.text = styleBookDetail.canReadEndTime
                        } else {
                            binding.llCanReadAllTime.isVisible(false)
                            binding.llCanReadEndTime.isVisible(false)
                        }
                    }
                    0 -> {
                        //审核中
                        binding.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_blue_border_round_corner_8dp)
                        binding.tvStyleBookAuditStatus.setTextColor(color_main_color_blue)
                        binding.tvStyleBookAuditIdea.isVisible(false)
                        binding.tvApplyStyleBookExpressOrder.isVisible(false)
                        //电子样书
                        binding.llCanReadAllTime.isVisible(false)
                        binding.llCanReadEndTime.isVisible(false)
                    }
                    -1 -> {
                        //审核拒绝
                        binding.tvStyleBookAuditStatus.setBackgroundResource(R.drawable.bg_round_check_reject)
                        binding.tvStyleBookAuditStatus.setTextColor(color_f74a3e)
                        if (styleBookDetail.handleRemark.isNotNullOrEmpty()) {
                            binding.tvStyleBookAuditIdea.isVisible(true)
                            binding.tvStyleBookAuditIdea.text =
                                "审核意见:${styleBookDetail.handleRemark}"
                        } else {
                            binding.tvStyleBookAuditIdea.isVisible(false)
                        }

                        binding.tvApplyStyleBookExpressOrder.isVisible(false)
                        //电子样书
                        binding.llCanReadAllTime.isVisible(false)
                        binding.llCanReadEndTime.isVisible(false)
                    }
                }
                binding.tvApplyCourse.text = styleBookDetail.applyCourseName
                // Only purpose 3 touches the remark row, making it visible and filling it. Other
                // purposes leave that row's visibility unchanged, and unknown values give an empty
                // label.
                val applyTitle = when (styleBookDetail.applyPurpose) {
                    1 -> {
                        "备用教材"
                    }
                    2 -> {
                        "教辅参考"
                    }
                    3 -> {
                        binding.llApplyRemark.isVisible(true)
                        binding.tvApplyUseRemark.text = styleBookDetail.remark
                        "其他"
                    }
                    else -> {
                        ""
                    }
                }
                binding.tvApplyUseName.text = applyTitle
                // bookSum is shown as a number string, for example 2 becomes "2".
                binding.tvApplyCount.text = styleBookDetail.bookSum.toString()
                binding.tvApplyTime.text = styleBookDetail.addDate

                //显示电子书
                binding.ivBookType.isVisible(styleBookDetail.digitalBookFlag == 1)

                // The address is hidden only for an e-book (flag 1) that needs no address (0).
                // Every other combination shows the recipient name, phone and address, including a
                // paper book whatever its address flag.
                if (styleBookDetail.digitalBookFlag == 1 && styleBookDetail.digitalNeedSelectAddress == 0) {
                    //电子样书不需要地址，直接隐藏
                    binding.llAddressParent.isVisible(false)
                } else {
                    //不是电子样书，或者电子样书需要填写地址
                    binding.llAddressParent.isVisible(true)
                    binding.tvUserSelectAddressName.text = styleBookDetail.receiveName
                    binding.tvUserSelectAddressPhone.text = styleBookDetail.receiveMobile
                    binding.tvUserSelectAddressInfo.text = styleBookDetail.postAddress
                }
            }
            // Error messages go straight to a toast.
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                toast(this.msg)
            }
        }
    }

    /**
     * Only t, the vertical offset, is used. For t <= 0 the bar is fully clear with a white title
     * and white back icon. For t >= mHeight it is opaque white with black text and a dark arrow.
     */
    override fun onObservableScrollViewListener(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (t <= 0) {
            binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            binding.ivBack.setImageResource(com.drarero.core.ui.R.mipmap.ic_back_white)
        } else if (t < mHeight) {
            // Example: with mHeight 200 and t 50, scale is 0.25, and 255 × 0.25 = 63.75 truncates
            // to alpha 63. This branch changes only the background, so title colour and icon keep
            // whatever the last edge branch set.
            val scale = (t.toFloat() / mHeight)
            val alpha = (255 * scale).toInt()
            binding.llTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        } else {
            binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            binding.ivBack.setImageResource(com.drarero.core.ui.R.drawable.ic_arrow_left_36)
        }
    }


    /**
     * Builds the request body for the detail query; no result is returned here, and the outcome
     * arrives through the observer in startObserve.
     */
    private fun loadBookDetail() {
        // Map plus keeps the right-hand entries on a key clash, so "isbn" and "apply_id" replace
        // any same-named defaults.
        val jsonBody = AppSettings.defaultParamMap + mapOf(
            "isbn" to isbn,
            "apply_id" to applyBookId
        )
        vm.getApplyStyleBookDetail(jsonBody)
    }

    /**
     * Returns true for this page; it is overridden alongside getStatusBarColor.
     */
    override fun isFullScreenPage(): Boolean = true

}
