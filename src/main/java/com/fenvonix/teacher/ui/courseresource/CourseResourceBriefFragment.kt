/*
 * Shows the brief section of a course resource: its suitable object, its course list and an HTML
 * introduction, all taken from detail data in an activity-scoped view model. initView wires the
 * expand/collapse toggle, and startObserve fills the views whenever new detail data arrives. After
 * each new introduction is laid out, the fragment decides whether the toggle is shown.
 */
package com.fenvonix.teacher.ui.courseresource

import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentCourseResourceBriefBinding
import com.drarero.base.binding.PageName
import com.drarero.model.CxgResourceDetailBean
import com.drarero.model.ResultModel
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程资源简介")
@AndroidEntryPoint
class CourseResourceBriefFragment : Hilt_CourseResourceBriefFragment<FragmentCourseResourceBriefBinding>() {

    /**
     * activityViewModels scopes the model to the host activity, so this fragment reads the detail
     * data held at activity level.
     */
    private val vm: CourseResourceViewModel by activityViewModels()

    /**
     * False means collapsed, so the first click expands the introduction.
     */
    private var introductionIsShowMaxLine: Boolean = false

    override fun initView() {
        binding.rlLookAllBrief.setOnClickListener {
            introductionIsShowMaxLine = !introductionIsShowMaxLine
            if (introductionIsShowMaxLine) {
                binding.tvLookAllBrief.text = "收起"
                binding.tvCxgResourceIntroduction.maxLines = Int.MAX_VALUE
            } else {
                // Collapsing reapplies a five-line cap with an ellipsis at the end.
                binding.tvCxgResourceIntroduction.maxLines = 5
                binding.tvCxgResourceIntroduction.ellipsize = TextUtils.TruncateAt.END
                binding.tvLookAllBrief.text = "查看全部"
            }
        }
    }

    override fun startObserve() {
        vm.cxgResourceDetailData.observe(this) {
            // Only a non-null success payload updates the views; otherwise the current content
            // stays.
            it.success?.let { cxgResourceDetailBean ->
                binding.tvCxgResourceType.text = cxgResourceDetailBean.suitObjName
                binding.tvCxgResourceParentType.text = cxgResourceDetailBean.suitCourseArr

                if (cxgResourceDetailBean.brief.isNotEmpty()) {
                    binding.tvCxgResourceIntroduction.text =
                        HtmlCompat.fromHtml(cxgResourceDetailBean.brief, 0)
                    val introductionView = binding.tvCxgResourceIntroduction
                    val lookAllView = binding.rlLookAllBrief
                    // lineCount is only valid after layout, so the check is posted to run once the
                    // new text is measured.
                    introductionView.post {
                        // The toggle appears only for more than four lines; for example, a
                        // three-line brief hides it.
                        if (introductionView.lineCount > 4) {
                            lookAllView.visibility = View.VISIBLE
                        } else {
                            lookAllView.visibility = View.GONE
                        }
                    }

                } else {
                    // An empty brief shows placeholder text and always hides the toggle.
                    binding.tvCxgResourceIntroduction.text = "当前资源暂无简介"
                    binding.rlLookAllBrief.visibility = View.GONE
                }
            }
        }
    }
}
