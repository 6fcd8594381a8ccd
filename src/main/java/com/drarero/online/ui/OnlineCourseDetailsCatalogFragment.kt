/*
 * Shows a course's chapter catalog in an ExpandableListView and decides, for each tapped chapter,
 * whether to open a video player or offer the purchase dialog. Both data sources come from the
 * shared OnlineDetailsViewModel: detailsData supplies price, purchase state, title, cover and
 * videoType, and catalogData supplies the groups that build the adapter. The two replies may
 * arrive in either order, so each one pushes the free and bought flags into the adapter when it
 * exists. Opening a chapter picks one of three player activities by videoType, and the list is
 * resized to its full content height after each catalog load.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.PlayMP4VideoActivity
import com.fenvonix.teacher.ui.online.PlayBilibiliVideoActivity
import android.app.Dialog
import android.view.View
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentOnlineCourseCatalogBinding
import com.fenvonix.teacher.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogChildItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.arguments
import com.dylanc.longan.withArguments
import com.folioreader.R
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc : 视频目录
 */
@AndroidEntryPoint
class OnlineCourseDetailsCatalogFragment :
    Hilt_OnlineCourseDetailsCatalogFragment<FragmentOnlineCourseCatalogBinding>() {

    companion object {
        private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * 新建此fragment实例的方法
         */
        fun newInstance(
            courseId: Int
        ): OnlineCourseDetailsCatalogFragment {
            // Stores courseId in the arguments bundle so it survives re-creation of the fragment.
            return OnlineCourseDetailsCatalogFragment().withArguments(
                KEY_COURSE_ID to courseId
            )
        }
    }

    /**
     * Scoped to the host activity, so this fragment only observes data that the activity's own
     * calls load.
     */
    private val vm: OnlineDetailsViewModel by activityViewModels()

    /**
     * Read back from the arguments. It is 0 if the fragment was not created through newInstance.
     */
    private val courseId by arguments(KEY_COURSE_ID, 0)
    /**
     * Starts true, so a chapter tapped before the details arrive passes the check and opens.
     */
    private var isFree: Boolean = true// 是否是免费课程
    private var bugStake: Boolean = false//是否已经购买/报名此课程
    private lateinit var adapter: OnlineCourseCatalogAdapter//目录的自定义adapter

    /**
     * These fields are copied from the details reply and handed to the player launchers.
     */
    private var courseTitle = ""
    private var courseCover = ""
    private var coursePrice = ""
    private var isEntered = 0
    private var haveBuy = 0
    private var videoType: Int = 0 //1:mp4;4:哔哩哔哩;其他:polyv

    override fun initView() {

        // Removes the default group arrow.
        binding.elCatalog.setGroupIndicator(null);
        binding.elCatalog.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val bean: OnlineCourseCatalogChildItemBean =
                (adapter.data[groupPosition] as OnlineCourseCatalogItemBean).childList[childPosition]
            // Example: in a paid course the user has not bought, a chapter whose previewStake is 1
            // still opens; any other chapter shows the buy dialog.
            if (isFree || bugStake || bean.previewStake == 1) {//免费课程、已购买或可试看
                openOnlineCourse(groupPosition, childPosition)
            } else {//收费课程且该用户没有购买
                showBuyDialog()
            }
            // Returning false leaves the click unconsumed for the list's default handling.
            return@setOnChildClickListener false
        }
    }


    override fun startObserve() {
        vm.detailsData.observe(this, { response ->
            response.success?.apply {
                // This is an exact string match: only the price text 0.00 counts as free.
                isFree = price == "0.00"// 是否是免费课程
                bugStake = buyStake == 1 || enteredStake == 1//是否购买
                //是否免费和是否购买后,为adapter设置相关参数
                if (this@OnlineCourseDetailsCatalogFragment::adapter.isInitialized) {
                    adapter.setControlInfo(isFree, bugStake)
                }

                this@OnlineCourseDetailsCatalogFragment.videoType = videoType//1:mp4;4:哔哩哔哩;其他:polyv
                courseTitle = title
                courseCover = cover
                coursePrice = price
                isEntered = enteredStake
                haveBuy = buyStake
            }
        })
        vm.catalogData.observe(this, { response ->
            response.success?.apply {
                // Each catalog reply builds a new adapter from the group list.
                adapter = OnlineCourseCatalogAdapter(this).also {//创建自定义adapter并设置相关参数
                        it.setControlInfo(isFree, bugStake)
                    }
                binding.elCatalog.setAdapter(adapter)
                // Every group is expanded so all chapters show without tapping.
                val groupCount = this.size// 展开所有group
                for (i in 0 until groupCount) {
                    binding.elCatalog.expandGroup(i)
                }
                // Runs after setAdapter so the measurement sees the new adapter.
                setExpandableListViewHeightBasedOnChildren(binding.elCatalog)
            }
        })
    }


    /**
     * 播放视频
     */
    private fun openOnlineCourse(groupPosition: Int, childPosition: Int) {
        // The launchers take different arguments. Only the MP4 player gets the title, only the
        // polyv player gets the cover, and the polyv player takes the positions last.
        when (videoType) {
            1 -> {//mp4
                PlayMP4VideoActivity.start(
                    currentContext,
                    courseTitle,
                    courseId,
                    groupPosition,
                    childPosition,
                    isFree, bugStake
                )
            }
            4 -> {//bilibili
                PlayBilibiliVideoActivity.start(
                    currentContext,
                    courseId,
                    groupPosition,
                    childPosition,
                    isFree, bugStake
                )

            }
            else -> {//POLYV
                PlayPolyvVideoActivity.start(
                    currentContext, courseId, courseCover, isFree, bugStake,
                    groupPosition, childPosition
                )
            }
        }
    }

    /**
     * 显示收费课程对话框供用户选择是否前往付费
     */
    private fun showBuyDialog() {
        // The left button only closes the dialog. The right button closes it and posts toBuy on
        // the buyOnlineCourse bus channel, leaving the purchase to whoever observes that channel.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, com.drarero.ui.R.color.black))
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
     * 根据所有group和child的高度动态设置ExpandableListView高度
     */
    private fun setExpandableListViewHeightBasedOnChildren(listView: ExpandableListView) {
        // Assumes the adapter is an OnlineCourseCatalogAdapter, as set in the catalog observer.
        val listAdapter = listView.expandableListAdapter as OnlineCourseCatalogAdapter
        var totalHeight = 0
        val groupCount = listAdapter.groupCount
        // Counts groups and children. Each adjacent pair of rows has one divider, so there are
        // itemCount - 1 dividers. Example: 2 groups of 3 chapters give itemCount 8 and 7 dividers.
        var itemCount = groupCount// group与child的总数,用于计算分隔线高度
        for (i in 0 until groupCount) {
            val groupCountChild = listAdapter.getChildrenCount(i)
            val listItem: View = listAdapter.getGroupView(i, false, null, listView)
            // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its unconstrained
            // height.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
            itemCount += groupCountChild
            // Children are counted whether or not their group is expanded, which matches the state
            // after the observer expands every group.
            for (j in 0 until groupCountChild) {
                val listChildItem: View = listAdapter.getChildView(i, j, false, null, listView)
                listChildItem.measure(0, 0)
                totalHeight += listChildItem.measuredHeight
            }
        }
        val params = listView.layoutParams
        params.height = (totalHeight
                + listView.dividerHeight * (itemCount - 1))
        listView.layoutParams = params
    }
}
