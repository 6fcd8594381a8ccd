/*
 * Fills a course's introduction page from the shared details reply: title, learner count, price,
 * publisher logo and name, an optional list of the publisher's recommended courses and an HTML
 * brief. All binding happens in the detailsData observer. setBrief decodes the Base64 brief and
 * renders it as HTML.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentOnlineCourseDetailsBinding
import com.fenvonix.teacher.adapter.OnlineCourseListAdapter
import com.drarero.model.OnlineCourseItemBean
import com.cyronia.base.ext.isNotNullOrEmpty
import com.cyronia.base.ext.isVisible
import com.cyronia.base.utils.Base64Utils
import com.cyronia.base.utils.GlideUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseDetailsIntroductionFragment :
    Hilt_OnlineCourseDetailsIntroductionFragment<FragmentOnlineCourseDetailsBinding>() {

    companion object {
        fun newInstance(): OnlineCourseDetailsIntroductionFragment = OnlineCourseDetailsIntroductionFragment()
    }

    /**
     * Shared with the host activity, which loads detailsData.
     */
    private val vm: OnlineDetailsViewModel by activityViewModels()

    private val pressRecommendCourseAdapter: OnlineCourseListAdapter by lazy {
        OnlineCourseListAdapter().apply {
            // Each recommended course opens its own details page.
            setOnItemClickListener { _, _, position ->
                OnlineCourseDetailsActivity.start(
                    context,
                    getItem(position).id,
                    getItem(position).title
                )
            }
        }
    }

    override fun initView() {

    }

    override fun startObserve() {
        vm.detailsData.observe(this) {
            it.success?.let { model ->
                if (model.pressRecommendCourseList.isNullOrEmpty().not()) {
                    binding.groupPressRecommendCourse.isVisible(true)
                    binding.rvPressRecommendCourse.adapter = pressRecommendCourseAdapter
                    pressRecommendCourseAdapter.setNewInstance(model.pressRecommendCourseList as MutableList<OnlineCourseItemBean>)
                } else
                    binding.groupPressRecommendCourse.isVisible(false)

                binding.courseName.text = model.title
                binding.learnCount.text = "最近在学${model.applyNum}人"
                // Example: a price of 0.00 shows 免费, and a price of 19.90 shows ¥ 19.90.
                binding.price.text = if (model.price == "0.00") "免费" else "¥ ${model.price}"
                GlideUtil.loadPressCover(model.pressLogo, binding.pressLogo)

                binding.tvPressName.text = model.pressName

                setBrief(model.brief)
            }
        }
    }

    private fun setBrief(brief: String?) {
        // A null or empty brief hides the whole brief group.
        if (brief.isNotNullOrEmpty()) {
            binding.groupCourseBrief.isVisible(true)
            var decodeBrief = Base64Utils.decodeToString(brief!!)
            // Scale inline images to the available width
            if (decodeBrief.contains("<img"))
                decodeBrief = decodeBrief.replace(
                    "<img",
                    "<img style=\"width:100%;max-width:100%;\""
                )
            // Legacy mode renders the decoded HTML into styled text for the view.
            binding.webCourseBrief.text = HtmlCompat.fromHtml(decodeBrief, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.groupCourseBrief.isVisible(false)
        }
    }
}
