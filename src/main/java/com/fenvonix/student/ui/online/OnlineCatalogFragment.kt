/*
 * Shows a course's chapter catalog in an expandable list and decides, for each tapped lesson,
 * whether to open a player or offer a purchase. Two observers on the activity-scoped view model
 * feed it. detailsData sets the free and access flags plus the title, cover, price and video type.
 * catalogData builds the adapter, expands every group and sizes the list. Either may arrive first,
 * so the flags are pushed into the adapter from both sides. Allowed taps launch a player chosen by
 * videoType, and other taps open a dialog that posts "toBuy" on LiveDataBus.
 */
package com.fenvonix.student.ui.online

import android.app.Dialog
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.student.databinding.FragmentOnlineCourseCatalogBinding
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCatalogFragment : Hilt_OnlineCatalogFragment<FragmentOnlineCourseCatalogBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads the same details and catalog data as any
     * other fragment of that activity.
     */
    private val vm: OnlineCourseDetailsViewModel by activityViewModels()
    /**
     * Filled by newInstance; it stays untyped here and is cast to Int only when a player is
     * started.
     */
    private val courseId by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(KEY_COURSE_ID) }
    private var courseTitle = ""
    private var courseCover = ""
    private var coursePrice: String = ""
    private lateinit var adapter: OnlineCourseCatalogAdapter
    private var isEntered: Int = 0
    private var haveBuy: Int = 0
    /**
     * 1 opens the MP4 player, 4 the Bilibili player, and any other value the Polyv player; it
     * stays 0 until details arrive, so an earlier tap goes to Polyv.
     */
    private var videoType = 0
    private var isFree = true      //是否免费
    private var bugStake = false //是否有权观看（已报名或已购买课程）

    override fun initView() {
        binding.elCatalog.setGroupIndicator(null)
        binding.elCatalog.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val childBean = adapter.data[groupPosition].childList[childPosition]
            // A lesson opens if the whole course is free, the user has bought or entered it, or
            // that lesson allows preview (previewStake == 1).
            if (isFree || bugStake || childBean.previewStake == 1) {
                openOnlineCourse(groupPosition, childPosition)
            } else {
                showBuyDialog()
            }
            // Returning false reports the click as not handled to the ExpandableListView.
            return@setOnChildClickListener false
        }
    }

    override fun startObserve() {
        vm.detailsData.observe(this) { response ->
            response.success?.let {
                //价格为0则视为免费课程,不为0则为收费课程
                isFree = it.price == "0.00"
                //是否已经购买或者已经报名
                bugStake = it.buyStake == 1 || it.enteredStake == 1
                // The catalog may not have arrived yet; its observer applies the current flags
                // when it creates the adapter.
                if (this::adapter.isInitialized) {
                    adapter.setControlInfo(isFree, bugStake)
                }
                videoType = it.videoType
                courseTitle = it.title
                courseCover = it.cover
                coursePrice = it.price
                isEntered = it.enteredStake
                haveBuy = it.buyStake
            }
        }
        vm.catalogData.observe(this) { response ->
            response.success?.let {
                // Each catalog emission replaces the adapter, so it is rebuilt with the flags
                // known at that moment.
                adapter = OnlineCourseCatalogAdapter(it).apply { setControlInfo(isFree, bugStake) }
                binding.elCatalog.setAdapter(adapter)
                // Every group is expanded, so all lessons are visible at once.
                for (index in 0 until it.size) {
                    binding.elCatalog.expandGroup(index)
                }
                // Must run after setAdapter, because the height is computed from the adapter
                // attached to the list.
                setExpandableListViewHeightBasedOnChildren(binding.elCatalog)
            }
        }
    }

    private fun openOnlineCourse(groupPosition: Int, childPosition: Int) {
        when (videoType) {
            1 -> {
                //如果是mp4类型的普通视频
                PlayMP4VideoActivity.start(
                    currentContext, courseTitle, courseId as Int, groupPosition, childPosition, isFree, bugStake
                )
            }
            4 -> {
                PlayBilibiliVideoActivity.start(
                    currentContext, courseTitle, courseId as Int, groupPosition, childPosition, isFree, bugStake
                )
            }
            else -> {
                PolyvPlayerActivity.start(
                    currentContext, courseTitle, courseId as Int, courseCover, isFree, bugStake, groupPosition, childPosition
                )
            }
        }
    }

    private fun showBuyDialog() {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.black))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                }
            }).show()
    }

    /**
     * 在开始应用程序时，加载手风琴菜单的高度被重新定义，以显示所有的子数据。
     */
    private fun setExpandableListViewHeightBasedOnChildren(expandableListView: ExpandableListView) {

        // Get list adapter of the expandable list view
        val listAdapter = expandableListView.expandableListAdapter as OnlineCourseCatalogAdapter

        // Set height of parent items
        var totalHeight = 0
        // Starts at the group count, and each group's children are added below, so that every row
        // is counted once for dividers.
        var itemCount = listAdapter.groupCount

        // Each row is measured with measure(0, 0), which is an UNSPECIFIED spec, so it reports its
        // natural height regardless of the list's width.
        for (i in 0 until listAdapter.groupCount) {

            // Count the children of this group as list items
            itemCount += listAdapter.getChildrenCount(i)

            // Set child item height
            for (j in 0 until listAdapter.getChildrenCount(i)) {

                // Get child item list view
                val listItem = listAdapter.getChildView(i, j, false, null, expandableListView)

                // Set child item height
                listItem.measure(0, 0)

                // Add child item height to the total height
                totalHeight += listItem.measuredHeight
            }
            // Get parent item list view
            val listItem = listAdapter.getGroupView(i, false, null, expandableListView)

            // Set parent height
            listItem.measure(0, 0)

            // Add parent item height to the total height
            totalHeight += listItem.measuredHeight
        }

        // Calculate height of expandable list view
        val params = expandableListView.layoutParams
        // One divider sits between each pair of rows: two groups with 3 and 1 children give
        // itemCount 6, which adds five dividers.
        val height = totalHeight + expandableListView.dividerHeight * (itemCount - 1)

        // Set height of expandable list view
        params.height = height
        expandableListView.layoutParams = params
    }

    companion object {
        private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * The id is stored under KEY_COURSE_ID and read back lazily by courseId.
         */
        fun newInstance(courseId: Int): Fragment = OnlineCatalogFragment().apply {
            arguments = bundleOf(KEY_COURSE_ID to courseId)
        }
    }
}
