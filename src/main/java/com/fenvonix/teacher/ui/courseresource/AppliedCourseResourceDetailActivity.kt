/*
 * Shows the details of one course-resource application, whose id comes from the launching intent.
 * On create it asks the view model for the details, and the observer fills the text fields once a
 * non-null success value arrives. The status area has two layouts: for applyType 1 with
 * handleStatus 1, a filtered handle list feeds a RecyclerView adapter, and every other case shows
 * a single coloured dot with a text row. A transparent header becomes opaque as the scroll view
 * moves, using the header height measured once after the first layout. Closing returns result code
 * 1111, the same number startAct uses as its request code.
 */
package com.fenvonix.teacher.ui.courseresource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAppliedCourseResourceDetailBinding
import com.fenvonix.teacher.adapter.HandlerResultAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.widget.ObservableScrollView
import com.drarero.base.binding.PageName
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ApplyResourcePressHandleItemBean
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("已申请资源详情")
class AppliedCourseResourceDetailActivity : Hilt_AppliedCourseResourceDetailActivity<ActivityAppliedCourseResourceDetailBinding>(),
    ObservableScrollView.OnObservableScrollViewListener {

    private val vm by viewModels<CourseResourceViewModel>()
    /**
     * Falls back to an empty string when the extra is missing, and the request is still sent with
     * that value.
     */
    private val applyId by intentExtras<String>(KET_APPLY_ID, "")
    private val handlerResultAdapter: HandlerResultAdapter by lazy {
        HandlerResultAdapter()
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        setStatusBar()
        binding.rvApplyResult.adapter = handlerResultAdapter
        binding.ivClose.setOnClickListener {
            // The result carries no extras; only the code 1111 tells the caller this screen was
            // closed.
            setResult(1111, Intent().apply {})
            finish()
        }
        // Kotlin's Map plus lets the right-hand entry win, so apply_id replaces any apply_id
        // already in the default parameters.
        vm.getApplyDetails(
            AppSettings.defaultParamMap + mapOf(
                "apply_id" to applyId
            )
        )
    }

    override fun startObserve() {
        vm.applyResourceDetailData.observe(this) {
            val data = it.getSuccess()
            data?.run {
                GlideUtil.loadBookImg(cover, binding.ivResourceCover)
                binding.tvResourceTitle.text = title
                binding.tvApplyResourceTime.text = createTime
                binding.tvApplyResourceNo.text = orderSn
                binding.tvApplyResourceEmail.text = email
                binding.tvApplyResourceClassify.text = suitObjName
                binding.tvApplyResourceSuitCourse.text = suitCourse
                // applyType 1 may involve several handlers and shows a list, while any other type
                // shows one result row.
                if (applyType == 1) {
                    when (handleStatus) {
                        1 -> {
                            // Shadows the outer data and keeps only handle items whose status is
                            // 1.
                            val data = handleList.filter {
                                it.status==1
                            }
                            handlerResultAdapter.setNewInstance(data as MutableList<ApplyResourcePressHandleItemBean>)
                            binding.llApplyResourcePressMore.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.llApplyResourcePressSingle.visibility = View.VISIBLE
                            binding.llApplyResourcePressMore.visibility = View.GONE
                            binding.ivApplyStatus.setBackgroundResource(R.drawable.bg_dot_yellow)
                            binding.tvApplyResult.text = "等待出版社处理"
                        }
                    }
                } else {
                    binding.llApplyResourcePressSingle.visibility = View.VISIBLE
                    when (handleStatus) {
                        1 -> {
                            binding.ivApplyStatus.setBackgroundResource(R.drawable.bg_dot_blue)
                            // Inserts pressName before the fixed text telling the user to download
                            // the resource from their email.
                            binding.tvApplyResult.text = String.format("%s已处理，请至邮箱下载", pressName)
                        }
                        else -> {
                            binding.ivApplyStatus.setBackgroundResource(R.drawable.bg_dot_yellow)
                            binding.tvApplyResult.text = "等待出版社处理"
                        }
                    }
                }

            }
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private fun setStatusBar() {
        val statusBarHeight1 = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.llTopStatusBar.layoutParams
        layoutParams.height = statusBarHeight1
        //监听布局加载完成，设置标题的背景
        binding.llTop.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this block run only once, even though global
                // layout fires repeatedly.
                binding.llTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mHeight = binding.llTop.height
                // The scroll listener is attached only after mHeight holds the measured header
                // height, so the fade below uses a real height.
                binding.scrollView.setOnObservableScrollViewListener(this@AppliedCourseResourceDetailActivity)
            }
        })
    }

    private var mHeight = 0
    override fun onObservableScrollViewListener(l: Int, t: Int, oldX: Int, oldY: Int) {
        // At the top, the header is fully transparent and the title and back icon are white, so
        // they stay visible over the cover area.
        if (t <= 0) {
            binding.llTop.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            binding.ivClose.setImageResource(com.drarero.core.ui.R.mipmap.ic_back_white)
        } else if (t < mHeight) {
            // Worked example: with mHeight 200 and t 50, scale is 0.25 and the alpha is (255 *
            // 0.25).toInt() = 63. Only the background alpha changes here; the title and icon keep
            // their last colours.
            val scale = t.toFloat() / mHeight
            binding.llTop.setBackgroundColor(Color.argb((255 * scale).toInt(), 255, 255, 255))
        } else {
            // Once scrolled past the header height, the header is opaque white with a black title
            // and a dark back arrow.
            binding.llTop.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            binding.ivClose.setImageResource(com.drarero.core.ui.R.drawable.ic_arrow_left_36)
        }
    }

    companion object {

        /**
         * The same key is used for writing the extra in startAct and for reading it through
         * intentExtras.
         */
        private const val KET_APPLY_ID = "apply_id"

        @JvmStatic
        fun startAct(context: Context, applyId: String) {
            val bundle = bundleOf(KET_APPLY_ID to applyId)
            val intent = Intent(context, AppliedCourseResourceDetailActivity::class.java).apply {
                putExtras(bundle)
            }
            // Only an Activity context can receive a result, so other contexts start the screen
            // without a request code.
            if (context is Activity) context.startActivityForResult(intent, 1111) else context.startActivity(intent)
        }
    }
}
