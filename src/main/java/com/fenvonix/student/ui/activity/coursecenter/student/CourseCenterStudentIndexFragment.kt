/*
 * Shows a student's course-center home: a header with the batch name and membership state, a list
 * of the student's own courses, and a two-column grid of featured courses. initView requests the
 * index data once, and the "createCourseSuccess" bus event requests it again. Each result reaches
 * the observer registered in startObserve, which fills the header and replaces the contents of
 * both adapters. The tag that the observer writes on the operation button decides which web page a
 * click opens. Tapping an item in either list opens a screen for that entry.
 */
package com.fenvonix.student.ui.activity.coursecenter.student

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.CourseListItemBean
import com.fenvonix.student.data.bean.StudentCourseCenterFeaturedCourseItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterStudentIndexBinding
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.util.LiveDataBus
import com.drarero.base.utils.SpanUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterStudentIndexFragment :
        Hilt_CourseCenterStudentIndexFragment<FragmentCourseCenterStudentIndexBinding>() {

    /**
     * Fragment-scoped, so loads started from initView and from the bus event both report to the
     * single indexData observer below.
     */
    private val vm: StudentCourseCenterHelperViewModel by viewModels()

    override fun startObserve() {
        // success, tipErrorMsg and errorMsg are checked one after another, so a result carrying
        // more than one of them acts on each.
        vm.indexData.observe(this, {
            it.success?.apply {
                binding.tvBatchName.text = "我的课程 (${this.batchName})"
                // Status 1 gives the button tag "1", which opens the resource center. Any other
                // status gives tag "2", which opens the purchase page.
                if (this.vipInfo.status == 1) {
                    binding.tvOperation.text = "去学习"
                    binding.tvOperation.tag = "1"

                    binding.tvVipTitle.text = "已获得会员卡"
                    binding.tvVipInfo.text = "有效期至:${vipInfo.expireTime}"
                } else {
                    binding.tvOperation.text = "立即购买"
                    binding.tvVipTitle.text = "承包你大学四年所有学习需求"
                    binding.tvOperation.tag = "2"
                    // When defaultCardInfo is null, tvVipInfo is left unchanged. It may still show
                    // an expiry line from an earlier status-1 result.
                    this.vipInfo.defaultCardInfo?.apply {
                        // Builds the text "限时特卖", then salePrice in orange with an absolute size
                        // of 48, then "元".
                        SpanUtil.create()
                                .addSection("限时特卖")
                                .addForeColorSection(
                                        salePrice,
                                        Color.parseColor("#FFFF5700")
                                )
                                .setAbsSize(salePrice, 48)
                                .addSection("元")
                                .showIn(binding.tvVipInfo)
                    }
                }
                // setNewInstance swaps in the whole list rather than appending, so a reload after
                // a course is created shows only the fresh data.
                courseAdapter.setNewInstance(this.courseList as MutableList<CourseListItemBean>)
                featuredCourseAdapter.setNewInstance(this.featuredList as MutableList<StudentCourseCenterFeaturedCourseItemBean>)
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }

            it.errorMsg?.apply {
                toast("请求出错,请稍后重试$this")
            }
        })

        // Tied to this fragment's lifecycle; each event repeats the same load that initView
        // performs.
        LiveDataBus.with("createCourseSuccess")
                .observe(this, { vm.loadIndexData(KtSettings.defaultParamMap) })
    }

    override fun initView() {
        vm.loadIndexData(KtSettings.defaultParamMap)
        binding.tvOperation.setOnClickListener {
            // Tags are matched as strings. Any other value, including no tag at all, shows the
            // contact-administrator toast.
            when (it.tag) {
                "1" -> {
                    WebPageActivity.startActivity(
                            currentContext,
                            "资源中心",
                            KtSettings.gaoDunResCenterUrl,
                            true
                    )
                }
                "2" -> {
                    WebPageActivity.startActivity(
                            currentContext,
                            "购买会员",
                            KtSettings.buyGaoDunVipUrl,
                            true
                    )
                }
                else -> {
                    toast("请联系管理员")
                }
            }
        }
        // 8dp spacing in a two-column grid
        binding.rvFeaturedCourse.addItemDecoration(
                GridLayoutSpaceItemDecoration(
                        (8 * currentContext.resources.displayMetrics.density).toInt(),
                        2
                )
        )
        // Reading courseAdapter here triggers its lazy creation, and its item-click listener is
        // attached at that moment.
        binding.rvCourseList.adapter = courseAdapter
        binding.rvFeaturedCourse.adapter = featuredCourseAdapter
        binding.btnCreateCourse.setOnClickListener {
            startActivity(Intent(currentContext, CreateCourseActivity::class.java))
        }
    }

    private val courseAdapter by lazy {
        CourseListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The title is written as "name( code )", which differs from the row text built in
                // convert; dataId identifies the course.
                StudentCourseDetailsActivity.start(context,"${item.courseName}( ${item.courseCode} )",item.dataId)
            }
        }
    }

    private inner class CourseListAdapter :
        BaseQuickAdapter<CourseListItemBean, BaseViewHolder>(R.layout.item_student_couse_type_1) {
        override fun convert(holder: BaseViewHolder, item: CourseListItemBean) {
            holder.setText(
                    R.id.tvCourseName,
                    "${item.courseName} (${item.courseCode})"
            )
        }

    }

    private val featuredCourseAdapter by lazy {
        FeaturedCourseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                ClassifyEmphasisRecommendActivity.start(context, getItem(position).title ,getItem(position).id.toString())
            }
        }
    }

    private inner class FeaturedCourseAdapter :
            BaseQuickAdapter<StudentCourseCenterFeaturedCourseItemBean, BaseViewHolder>(
                    R.layout.item_student_couse_type_2
            ) {
        override fun convert(
                holder: BaseViewHolder,
                item: StudentCourseCenterFeaturedCourseItemBean
        ) {
            holder.setText(R.id.tvCourseName, item.title)
                    .setText(R.id.tvCourseIntro, item.subTitle)
            // Id 1 gets bg_2 and every other id gets bg_3. The background is set on every bind, so
            // a recycled row never keeps the previous item's image.
            holder.itemView.background = ContextCompat.getDrawable(
                    context,
                    if (item.id == 1) R.mipmap.ic_student_course_bg_2
                    else R.mipmap.ic_student_course_bg_3
            )
        }

    }

    companion object {

        /**
         * Takes no arguments, because the fragment reads nothing from its arguments bundle.
         */
        @JvmStatic
        fun newInstance(): CourseCenterStudentIndexFragment {
            return CourseCenterStudentIndexFragment()
        }
    }
}
