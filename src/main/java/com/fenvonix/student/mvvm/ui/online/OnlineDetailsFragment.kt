/*
 * Shows the details part of an online course from a view model shared with the host activity. Each
 * successful result is bound to the layout as its item. The result also sets the
 * recommended-course list and the course brief, which arrives Base64-encoded and is decoded into
 * HTML for a text view. Tapping a recommended course opens another detail screen for that course.
 */
package com.fenvonix.student.mvvm.ui.online

import android.text.Html
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentOnlineCourseDetailsBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.adapter.OnlineCourseListAdapter
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.mvvm.vm.online.OnlineCourseDetailsViewModel
import com.fenvonix.student.util.Base64Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineDetailsFragment : Hilt_OnlineDetailsFragment<FragmentOnlineCourseDetailsBinding>() {
    private val vm: OnlineCourseDetailsViewModel by activityViewModels()
    companion object {
        fun newInstance(): OnlineDetailsFragment {
            return OnlineDetailsFragment()
        }
    }

    /**
     * Created lazily, so the adapter is only built once a result with recommendations arrives.
     */
    private val pressRecommendCourseAdapter by lazy {
        OnlineCourseListAdapter().apply {
            setOnItemClickListener { adapter,view,position->
                OnlineCourseDetailsActivity.start(context,getItem(position).id,getItem(position).title)
            }
        }
    }


    override fun initView() {
    }


    override fun startObserve() {
        vm.detailsData.observe(this) { result ->
            result.success?.let {
                // A null or empty list hides the group. Otherwise the adapter is attached again
                // and refilled on every result.
                if (it.pressRecommendCourseList.isNullOrEmpty()) {
                    binding.groupPressRecommendCourse.isVisible(false)
                } else {
                    binding.rvPressRecommendCourse.adapter = pressRecommendCourseAdapter
                    pressRecommendCourseAdapter.setNewInstance(it.pressRecommendCourseList as MutableList<OnlineCourseItemBean>)
                }
                binding.item = it
                setBrief(it.brief)
            }
        }
    }

    /**
     * The brief is hidden when it is null, when trimmed it equals "null" in any case (so "  NULL "
     * hides it), or when it is blank. Only other values are decoded and shown.
     */
    private fun setBrief(brief: String?) {
        if (brief == null) {
            binding.groupCourseBrief.isVisible(false)
        } else if (brief.trim().equals("null", true)) {
            binding.groupCourseBrief.isVisible(false)
        } else if (brief.trim().length > 0) {
            binding.groupCourseBrief.isVisible(true)

            // The untrimmed value is decoded, so the trim above only affects the checks.
            val html = Base64Utils.decodeToString(brief)
            var resultHtml = html
            // Each "<img" occurrence gets an inline style attribute placed before its own
            // attributes, and HTML without images is passed on unchanged.
            if(html.contains("<img")){
                resultHtml  = html.replace("<img","<img style=\"width:100%;max-width:100%;\"")
            }

            binding.webCourseBrief.text = Html.fromHtml(resultHtml)
        } else {
            binding.groupCourseBrief.isVisible(false)
        }
    }

}
