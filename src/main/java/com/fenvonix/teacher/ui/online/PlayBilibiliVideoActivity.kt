/*
 * Plays the videos of one online course in an embedded web view, beside an expandable catalog of
 * its chapters. The start method packs the course id, the start group and child, and the free and
 * bought flags into one nested bundle, which mOnCreate unpacks before requesting the catalog. When
 * the catalog arrives, startObserve builds the adapter, highlights the start chapter and creates
 * the web view on that chapter's URL. Chapter clicks go through a paywall check before they load a
 * new URL.
 */
package com.fenvonix.teacher.ui.online

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPlayBilibiliVideoBinding
import com.fenvonix.teacher.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.just.agentweb.AgentWeb
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 播放哔哩哔哩视频的页面
 */
@AndroidEntryPoint
class PlayBilibiliVideoActivity : Hilt_PlayBilibiliVideoActivity<ActivityPlayBilibiliVideoBinding>() {

    /**
     * Catalog results come back through vm.data, which startObserve observes.
     */
    private val vm: OnlineCourseCatalogViewModel by viewModels()

    /**
     * Assigned only when a successful catalog result arrives in startObserve.
     */
    private lateinit var adapter: OnlineCourseCatalogAdapter

    // 课程id
    private var courseId = 0

    // 选中的group
    private var groupPosition = 0

    // 选中的child
    private var childPosition = 0

    // 课程是否作为试听课程，或者付费教程
    private var isFree = true

    // 是否已购买课程
    private var buyStake = false

    /**
     * Created only once the catalog has loaded, so the lifecycle overrides check isInitialized
     * before using it.
     */
    private lateinit var web: AgentWeb

    companion object {

        const val KEY_COURSE_ID = "courseId"

        const val KEY_GROUP_POSITION = "groupPosition"

        const val KEY_CHILD_POSITION = "childPosition"

        const val EXT_BUNDLE = "extBundle"

        const val KEY_COURSE_IS_FREE = "courseIsFree"

        const val KEY_COURSE_BUY_STAKE = "courseBuyStake"

        @JvmStatic
        fun start(context: Context, courseId: Int, isFree: Boolean, buyStake: Boolean) {
            // Opens the first child of the first group.
            start(context, courseId, 0, 0, isFree, buyStake)
        }

        @JvmStatic
        fun start(
            context: Context, courseId: Int,
            groupPosition: Int, childPosition: Int,
            isFree: Boolean, buyStake: Boolean
        ) {
            val intent = Intent(context, PlayBilibiliVideoActivity::class.java)
            // All values sit under EXT_BUNDLE rather than as separate extras, and mOnCreate reads
            // them back from that bundle.
            intent.putExtra(EXT_BUNDLE, bundleOf(
                KEY_COURSE_ID to courseId,
                KEY_GROUP_POSITION to groupPosition,
                KEY_CHILD_POSITION to childPosition,
                KEY_COURSE_IS_FREE to isFree,
                KEY_COURSE_BUY_STAKE to buyStake
            ))
            context.startActivity(intent)
        }

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("在线课程")

        // If the bundle is missing, courseId stays 0, no catalog request is made, and the field
        // defaults remain.
        intent.getBundleExtra(EXT_BUNDLE)?.let {
            courseId = it.getInt(KEY_COURSE_ID)
            vm.getCatalog(courseId)

            groupPosition = it.getInt(KEY_GROUP_POSITION, 0)
            childPosition = it.getInt(KEY_CHILD_POSITION, 0)

            isFree = it.getBoolean(KEY_COURSE_IS_FREE, true)
            buyStake = it.getBoolean(KEY_COURSE_BUY_STAKE, false)
        }

        binding.topBar.setLeftBackImgClick {
            finish()
        }


        // For a paid course that has not been bought, only chapters whose previewStake is 1 may
        // play. For example, a chapter with previewStake 0 shows the buy dialog and leaves the
        // current video playing. Free or bought courses play any chapter.
        binding.elCatalog.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (!isFree && !buyStake) {
                // 收费课程且未购买
                if ((adapter.data[groupPosition] as OnlineCourseCatalogItemBean).childList[childPosition].previewStake != 1) {
                    // 不可以预览
                    showTipBuyDialog()
                    // Returning false leaves the list's default click handling in place.
                    return@setOnChildClickListener false
                }
            }
            adapter.setSelectPosition(groupPosition, childPosition)
            web.urlLoader.loadUrl((adapter.data[groupPosition] as OnlineCourseCatalogItemBean)
                .childList[childPosition].videoUri)
            return@setOnChildClickListener false
        }
    }

    override fun startObserve() {
        vm.data.observe(this) { result ->
            result.success?.let {
                // Each successful result replaces the adapter with one built from the new list.
                adapter = OnlineCourseCatalogAdapter(it)
                adapter.setControlInfo(isFree, buyStake)
                binding.elCatalog.setAdapter(adapter)

                // Expands every group so that all chapters are visible at once.
                for (i in 0 until it.size) {
                    binding.elCatalog.expandGroup(i)
                }


                // Start positions missing from the loaded catalog, or an empty catalog, play
                // nothing instead of failing.
                val playUrl = it.getOrNull(groupPosition)?.childList?.getOrNull(childPosition)?.videoUri ?: ""
                // Highlights the start chapter, even when the lookup above found nothing.
                adapter.setSelectPosition(groupPosition, childPosition)

                // The web view fills the container, since -1 is MATCH_PARENT for both width and
                // height. It loads playUrl straight away, with a progress bar in the app's theme
                // colour.
                web = AgentWeb.with(this)
                    .setAgentWebParent(
                        binding.container, LinearLayout.LayoutParams(-1, -1)
                    )
                    .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    .createAgentWeb()
                    .ready()
                    .go(playUrl)

            }

        }
    }

    override fun onPause() {
        // The web view is paused before the activity, and resumed before it in onResume.
        if (::web.isInitialized) web.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (::web.isInitialized) web.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        if (::web.isInitialized) web.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * Asks whether to leave and buy the course. The left button only closes the dialog.
     */
    private fun showTipBuyDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, com.drarero.ui.R.color.black))
            .setRightColor(ContextCompat.getColor(context, com.folioreader.R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {

                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Posts "toBuy" on the "buyOnlineCourse" channel before finishing, so
                    // whichever observer listens there can start the purchase.
                    LiveDataBus.with("buyOnlineCourse", String::class.java)
                        .postValue("toBuy")
                    finish()
                }

            })
            .show()

    }

}
