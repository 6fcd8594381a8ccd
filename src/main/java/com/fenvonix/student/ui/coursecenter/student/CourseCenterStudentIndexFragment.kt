/*
 * Shows the student's course center: a header with the batch name, a membership panel, a list of
 * the student's courses and a grid of featured courses. `initView` asks the view model for index
 * data and wires the click handlers and both adapters. When `indexData` emits, the observer in
 * `startObserve` fills the header, the membership panel and both lists. The operation button's
 * tag, set by that observer, decides which web page a click opens. A "createCourseSuccess" event
 * on `LiveDataBus` reloads the same data with the same parameters.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.CourseListItemBean
import com.fenvonix.student.data.bean.StudentCourseCenterFeaturedCourseItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterStudentIndexBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.LiveDataBus
import com.cyronia.base.utils.SpanUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 功能 ：我的课程中心
 */
@AndroidEntryPoint
class CourseCenterStudentIndexFragment : Hilt_CourseCenterStudentIndexFragment<FragmentCourseCenterStudentIndexBinding>() {

    /**
     * Scoped to this fragment through `viewModels`, so the request and the reload below share one
     * instance and one `indexData` stream.
     */
    private val vm by viewModels<StudentCourseCenterHelperViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): CourseCenterStudentIndexFragment {
            return CourseCenterStudentIndexFragment()
        }
    }

    /**
     * Built lazily on first access in `initView`. A tapped row opens details titled "name( code
     * )", for example "Math( M1 )" for name Math and code M1, and passes the row's `dataId`.
     */
    private val courseAdapter by lazy {
        CourseListAdapter()
                .apply {
                    setOnItemClickListener { adapter, view, position ->
                        val item = getItem(position)
                        StudentCourseDetailsActivity.start(
                                context, "${item.courseName}( ${item.courseCode} )", item.dataId)
                    }
                }
    }

    /**
     * 推荐课程班级
     */
    private val featuredCourseAdapter by lazy {
        FeaturedCourseAdapter()
                .apply {
                    // The tapped item's numeric `id` is passed to the recommendation screen as a
                    // string, together with its title.
                    setOnItemClickListener { adapter, view, position ->
                        ClassifyEmphasisRecommendActivity.start(
                                context,
                                getItem(position).title,
                                getItem(position).id.toString())
                    }
                }

    }


    override fun initView() {
        // The same `defaultParamMap` is passed again on reload, so a refresh repeats this exact
        // request.
        vm.loadIndexData(KtSettings.defaultParamMap)

        binding.tvOperation.setOnClickListener {
            // The observer sets tag "1" for members and "2" for non-members. Any other tag value,
            // including one the observer has not set yet, only shows the contact-admin toast.
            when (it.tag) {
                "1" -> {
                    WebPageActivity.startActivity(
                            currentContext, "资源中心",
                            KtSettings.gaoDunResCenterUrl,
                            true)
                }
                "2" -> {
                    WebPageActivity.startActivity(
                            currentContext, "购买会员",
                            KtSettings.buyGaoDunVipUrl,
                            true)
                }
                else -> {
                    toast("请联系管理员")
                }
            }
        }

        // The spacing is 8 dp converted to pixels and truncated by `toInt`. For example, a density
        // of 2.75 gives 22 px.
        binding.rvFeaturedCourse.addItemDecoration(
                GridLayoutSpaceItemDecoration((currentContext.resources.displayMetrics.density * 8).toInt(), 2))

        binding.rvCourseList.adapter = courseAdapter
        binding.rvFeaturedCourse.adapter = featuredCourseAdapter

        binding.btnCreateCourse.setOnClickListener {
            startActivity(Intent(currentContext, CreateCourseActivity::class.java))
        }
    }

    override fun startObserve() {
        vm.indexData.observe(this) {
            // The UI is updated only when `success` is non-null. `tipErrorMsg` and `errorMsg` are
            // checked independently afterwards, so one emission can show both toasts.
            it.success?.run {
                binding.tvBatchName.text = "我的课程 (${this.batchName})"
                //判断是否为会员
                if (this.vipInfo.status == 1) {
                    //已经是会员
                    binding.tvOperation.text = "去学习"
                    binding.tvOperation.tag = "1"
                    binding.tvVipTitle.text = "已获得会员卡"
                    binding.tvVipInfo.text = "有效期至:${this.vipInfo.expireTime}"
                } else {
                    //没有会员
                    binding.tvOperation.text = "立即购买"
                    binding.tvVipTitle.text = "承包你大学四年所有学习需求"
                    binding.tvOperation.tag = "2"

                    //显示价格的
                    this.vipInfo.defaultCardInfo.run {
                        // Builds "限时特卖" followed by the sale price in orange at absolute size 48,
                        // then "元", and shows it in `tvVipInfo`.
                        SpanUtil.create()
                                .addSection("限时特卖")
                                .addForeColorSection(this.salePrice, Color.parseColor("#FFFF5700"))
                                .setAbsSize(this.salePrice, 48)
                                .addSection("元")
                                .showIn(binding.tvVipInfo)
                    }
                }
                //课程列表数据
                this@CourseCenterStudentIndexFragment.courseAdapter.setNewInstance(this.courseList as MutableList<CourseListItemBean>)
                //特色课程数据
                this@CourseCenterStudentIndexFragment.featuredCourseAdapter.setNewInstance(this.featuredList as MutableList<StudentCourseCenterFeaturedCourseItemBean>)
            }
            //普通提示信息
            it.tipErrorMsg?.run {
                toast(this)
            }
            //错误信息提示
            it.errorMsg?.run {
                // The server's error text is appended directly after the fixed message, with no
                // separator.
                toast("请求出错,请稍后重试$this")
            }
        }

        // The fragment is the lifecycle owner here, so creating a course elsewhere triggers a
        // reload through this observer.
        LiveDataBus.with<Any>("createCourseSuccess").observe(this@CourseCenterStudentIndexFragment) {
            vm.loadIndexData(KtSettings.defaultParamMap)
        }
    }

    /**
     * 课程列表
     */
    private inner class CourseListAdapter : BaseQuickAdapter<CourseListItemBean, BaseViewHolder>(R.layout.item_student_couse_type_1) {
        override fun convert(holder: BaseViewHolder, item: CourseListItemBean) {
            // Row text is "name (code)", with a space before the bracket, unlike the title passed
            // to the details screen.
            holder.setText(R.id.tvCourseName, "${item.courseName} (${item.courseCode})")
        }
    }

    /**
     * 特征课程（这个地方需要根据课程的ID进行判断背景色）
     */
    private inner class FeaturedCourseAdapter : BaseQuickAdapter<StudentCourseCenterFeaturedCourseItemBean, BaseViewHolder>(R.layout.item_student_couse_type_2) {
        override fun convert(holder: BaseViewHolder, item: StudentCourseCenterFeaturedCourseItemBean) {
            holder
                    .setText(R.id.tvCourseName, item.title)
                    .setText(R.id.tvCourseIntro, item.subTitle)

            // Only id 1 gets `ic_student_course_bg_2`; every other id gets
            // `ic_student_course_bg_3`.
            holder.itemView.background = ContextCompat.getDrawable(context, if (item.id == 1) {
                R.mipmap.ic_student_course_bg_2
            } else {
                R.mipmap.ic_student_course_bg_3
            })
        }
    }
}
