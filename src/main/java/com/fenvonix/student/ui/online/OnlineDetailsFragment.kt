/*
 * Shows a course's details from a view model shared with the host activity. When the detail result
 * succeeds, it binds the item, fills the recommended-course list or hides that group, and renders
 * the Base64-encoded brief as HTML text. Tapping a recommended course opens a new detail screen
 * with that course's id and title.
 */
package com.fenvonix.student.ui.online

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.adapter.OnlineCourseListAdapter
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.FragmentOnlineCourseDetailsBinding
import com.fenvonix.student.util.Base64Utils
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineDetailsFragment :
    Hilt_OnlineDetailsFragment<FragmentOnlineCourseDetailsBinding>() {

    companion object {
        fun newInstance(): OnlineDetailsFragment {
            return OnlineDetailsFragment()
        }
    }

    /**
     * Scoped to the activity, so this fragment sees the same detailsData that the activity's view
     * model loads.
     */
    private val vm: OnlineCourseDetailsViewModel by activityViewModels<OnlineCourseDetailsViewModel>()
    override fun initView() {

    }

    override fun startObserve() {
        vm.detailsData.observe(this) { it ->
            it.success?.let {
                val recommendCourseList = it.pressRecommendCourseList
                // The adapter is attached only when there are recommendations. A null or empty
                // list hides the whole group instead.
                if (recommendCourseList != null && recommendCourseList.isNotEmpty()) {
                    binding.rvPressRecommendCourse.adapter = pressRecommendCourseAdapter
                    pressRecommendCourseAdapter.setNewInstance(it.pressRecommendCourseList as MutableList<OnlineCourseItemBean>)
                }else{
                    binding.groupPressRecommendCourse.isVisible(false)
                }
                binding.item = it
                setBrief(it.brief)
            }
        }

    }

    private val pressRecommendCourseAdapter: OnlineCourseListAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                OnlineCourseDetailsActivity.start(context,
                    getItem(position).id,
                    getItem(position).title)
            }
        }

    }

    private fun setBrief(detailsBean: String?) {
        // Treats null, blank, or the literal word "null" (any case, after trimming) as no brief,
        // and hides the section.
        if (detailsBean == null || detailsBean.trim().equals("null", true) || detailsBean.trim()
                .length <= 0
        ) {
            binding.groupCourseBrief.isVisible(false)
        } else {
            binding.groupCourseBrief.isVisible(true)

            // The brief is stored Base64-encoded, so it is decoded before it is checked for image
            // tags.
            val data = Base64Utils.decodeToString(detailsBean)

            val content = if (data!!.contains("<img")) {
                data!!.replace("<img",
                    "<img style=\"width:100%;max-width:100%;\"") // 设置图片自适应屏幕宽度
            } else data

            binding.webCourseBrief.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)


        }
    }
}
