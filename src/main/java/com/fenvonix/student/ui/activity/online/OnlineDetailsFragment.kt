/*
 * Shows one online course's details inside a host activity. It observes detailsData from the
 * activity-scoped ViewModel, binds the course to the layout, fills the recommended course list and
 * renders the Base64-encoded HTML brief. Only a non-null success updates the view.
 */
package com.fenvonix.student.ui.activity.online

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.adapter.OnlineCourseListAdapter
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.FragmentOnlineCourseDetailsBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.Base64Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineDetailsFragment : Hilt_OnlineDetailsFragment<FragmentOnlineCourseDetailsBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads the same instance and data the activity
     * loads.
     */
    private val vm: OnlineCourseDetailsViewModel by activityViewModels()

    private val pressRecommendCourseAdapter by lazy {
        OnlineCourseListAdapter().apply {
            // Tapping a recommended course opens a new details screen for that item's id and
            // title.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }


    override fun initView() {
    }

    override fun startObserve() {
        vm.detailsData.observe(this) {
            when {
                it.success != null -> {
                    // A null or empty recommendation list hides the whole recommendation group.
                    // Otherwise the adapter is attached and given the list.
                    if (it.success!!.pressRecommendCourseList.isNullOrEmpty()) {
                        binding.groupPressRecommendCourse.isVisible(false)
                    } else {
                        binding.rvPressRecommendCourse.adapter =
                            pressRecommendCourseAdapter
                        pressRecommendCourseAdapter.setNewInstance(
                            it.success!!.pressRecommendCourseList as MutableList<OnlineCourseItemBean>
                        )
                    }
                    binding.item = it.success!!
                    setBrief(it.success!!.brief)
                }
            }
        }
    }

    private fun setBrief(brief: String?) {
        // Hides the brief when it is null, blank, or the text null in any letter case. For
        // example, " NULL " trims to NULL and matches.
        if (brief.isNullOrEmpty()||brief.trim().equals("null",true)||brief.trim().isEmpty()) {
            binding.groupCourseBrief.isVisible(false)
        } else {
            binding.groupCourseBrief.isVisible(true)
            // The brief arrives Base64 encoded and is decoded to an HTML string before rendering.
            var briefHtml = Base64Utils.decodeToString(brief)
            // Stretch embedded images to the view width
            if (briefHtml.contains("<img")) {
                briefHtml =
                    briefHtml.replace("<img", "<img style=\"width:100%;max-width:100%;\"")
            }
            binding.webCourseBrief.text = (HtmlCompat.fromHtml(briefHtml, 0))
        }
    }

    companion object {
        fun newInstance(): OnlineDetailsFragment {
            return OnlineDetailsFragment()
        }
    }
}
